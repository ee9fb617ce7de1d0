/*
 * Hosts RemarkDialogFragment in a bare FragmentActivity and records each listener call as a
 * remark/id string. The main looper is idled after show so the dialog's view exists, and again
 * after the second confirm so the dismissal is processed before isAdded is checked.
 */
package com.talrator.app.huideduo.android.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.presenter.RemarkListener;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** 分管账户点“备注”：空备注不提交；填好后把备注和账户 id 交给调用方并关闭。 */
@RunWith(RobolectricTestRunner.class)
public class RemarkDialogFragmentTest {

    @Test
    public void confirmHandsTheRemarkAndIdBack() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        List<String> confirmed = new ArrayList<>();
        // The id given here is the one the listener must receive back.
        RemarkDialogFragment dialog = RemarkDialogFragment.newInstance("12");
        dialog.setListener(new RemarkListener() {
            @Override
            public void confirm(String remark, String id) {
                confirmed.add(remark + "/" + id);
            }

            @Override
            public void cancel() {
            }
        });
        dialog.show(controller.get().getSupportFragmentManager(), "dialog");
        shadowOf(Looper.getMainLooper()).idle();
        View view = dialog.getView();

        view.findViewById(R.id.tv_confirm).performClick();
        // An empty remark is not passed on, and the dialog stays open for the next attempt.
        assertTrue(confirmed.isEmpty());

        ((EditText) view.findViewById(R.id.et_remark)).setText("收银台");
        view.findViewById(R.id.tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[收银台/12]", confirmed.toString());
        // A confirmed remark also closes the dialog.
        assertFalse(dialog.isAdded());

        // Destroying the host ends the activity the dialog lived in.
        controller.destroy();
    }
}
