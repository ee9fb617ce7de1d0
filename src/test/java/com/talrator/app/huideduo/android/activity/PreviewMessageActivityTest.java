package com.talrator.app.huideduo.android.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talrator.app.huideduo.android.R;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** 编辑消息页点“预览”：预览页显示正在编辑的标题、内容、图片和发送对象。 */
@RunWith(RobolectricTestRunner.class)
public class PreviewMessageActivityTest {

    @Test
    public void previewShowsTheMessageBeingWritten() {
        ActivityController<UserPushMessageActivity> editor = Robolectric.buildActivity(UserPushMessageActivity.class).setup();
        UserPushMessageActivity edit = editor.get();
        ((EditText) edit.findViewById(R.id.et_title)).setText("周末特价");
        ((EditText) edit.findViewById(R.id.et_info)).setText("全场八折");
        ((TextView) edit.findViewById(R.id.etSendContent)).setText("老顾客");
        edit.findViewById(R.id.tvPreview).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(edit).getNextStartedActivity();
        assertEquals(PreviewMessageActivity.class.getName(), started.getComponent().getClassName());
        // 已上传的图片地址随预览一起给出
        started.putStringArrayListExtra("picList", new ArrayList<>(Arrays.asList("http://127.0.0.1/a.jpg", "http://127.0.0.1/b.jpg")));

        ActivityController<PreviewMessageActivity> preview = Robolectric.buildActivity(PreviewMessageActivity.class, started).setup();
        PreviewMessageActivity activity = preview.get();
        assertEquals("周末特价", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("全场八折", ((TextView) activity.findViewById(R.id.tv_content)).getText().toString());
        assertEquals("老顾客", ((TextView) activity.findViewById(R.id.tv_send_user)).getText().toString());
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.mRcy)).getAdapter().getItemCount());

        preview.destroy();
        editor.destroy();
    }
}
