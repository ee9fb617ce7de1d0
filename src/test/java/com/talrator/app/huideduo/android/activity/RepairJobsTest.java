/*
 * Exercises the repair screen reached through 我的资产. openRepairs signs in and follows the tap from
 * home. The first test feeds a real JPEG back through the picture selector's result intent,
 * submits the form, and checks both the list on screen and the merchant record held by app.server.
 * The second test walks the form's refusals in the order they fire.
 */
package com.talrator.app.huideduo.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.talrator.app.huideduo.android.AppSession;
import com.talrator.app.huideduo.android.R;
import com.wildma.pictureselector.PictureBean;
import com.wildma.pictureselector.PictureSelector;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** 我的资产 - 物业报修: report a repair with a photo, the repair list and a repair's detail; what the form refuses. */
@RunWith(RobolectricTestRunner.class)
public class RepairJobsTest {

    @Rule
    public AppSession app = new AppSession();

    /**
     * Both tests start on a repair list that is empty for their phone, as each one sees 暂无报修记录.
     */
    private Activity openRepairs(String phone) throws Exception {
        app.signIn(phone);
        Activity home = app.open(HomeActivity.class);
        app.tap(home, "我的资产");
        return app.follow(home);
    }

    @Test
    public void aRepairWithAPhotoIsListedAndShowsItsDetail() throws Exception {
        Activity repairs = openRepairs("13800000183");
        app.waitForText(repairs, "暂无报修记录");
        // A real 32×32 JPEG at quality 90 is written to the cache, so the screen has a file it can
        // decode and upload.
        File photo = new File(repairs.getCacheDir(), "pipe.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        app.press(repairs, R.id.iv_photo);
        // The picker launch is answered directly with a PictureBean for that file, the way the
        // picture selector returns a choice.
        shadowOf(repairs).receiveResult(shadowOf(repairs).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra(PictureSelector.PICTURE_RESULT, new PictureBean(photo.getPath())));
        ImageView button = repairs.findViewById(R.id.iv_photo);
        // The photo counts as set once the button no longer shows the icon_addgoods placeholder; a
        // null drawable is accepted too.
        app.waitFor(() -> button.getDrawable() == null || shadowOf(button.getDrawable()).getCreatedFromResId() != R.mipmap.icon_addgoods);
        ((EditText) repairs.findViewById(R.id.et_type)).setText("水管");
        ((EditText) repairs.findViewById(R.id.et_remark)).setText("摊位水管漏水");
        app.idle(1);
        app.press(repairs, R.id.tv_submit);
        app.waitFor(() -> ((ListView) repairs.findViewById(R.id.lv_repairs)).getCount() == 1);
        // The server record shows the upload went through, because imgUrl points under /files/.
        // The contact phone equals the signed-in number even though this test never typed one.
        JsonObject repair = app.server.merchant("13800000183").getAsJsonArray("repairs").get(0).getAsJsonObject();
        assertTrue(repair.get("imgUrl").getAsString().contains("/files/"));
        assertEquals("13800000183", repair.get("linkmanPhoneMobile").getAsString());

        ListView list = repairs.findViewById(R.id.lv_repairs);
        app.idle(1);
        assertTrue(((TextView) list.getChildAt(0)).getText().toString().startsWith("水管"));
        // Clicking the first row opens an AlertDialog whose message lists the repair's fields,
        // including 费用：免费.
        list.performItemClick(list.getChildAt(0), 0, 0);
        app.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        Dialog detail = ShadowDialog.getLatestDialog();
        String message = ((TextView) detail.findViewById(android.R.id.message)).getText().toString();
        assertTrue(message.contains("报修项目：水管"));
        assertTrue(message.contains("费用：免费"));
    }

    @Test
    public void theRepairFormSaysWhatIsMissing() throws Exception {
        Activity repairs = openRepairs("13800000184");
        // Checks fire in form order, the repair item first and then the phone. The phone field is
        // filled in already and has to be cleared to reach its message.
        app.press(repairs, R.id.tv_submit);
        assertEquals("请填写报修项目", ShadowToast.getTextOfLatestToast());
        ((EditText) repairs.findViewById(R.id.et_type)).setText("电路");
        ((EditText) repairs.findViewById(R.id.et_phone)).setText("");
        app.press(repairs, R.id.tv_submit);
        assertEquals("请填写联系电话", ShadowToast.getTextOfLatestToast());
        // Nothing was submitted, so the list still shows its empty text.
        assertNotNull(app.waitForText(repairs, "暂无报修记录"));
    }
}
