/*
 * Builds ScanCodeActivity directly with Robolectric rather than through AppSession, then types a
 * code, presses commit and reads back the result the activity set. The open helper does the typing
 * and clicking and idles the main looper, so any work the click posted has finished before the
 * result is read. The test destroys the controller itself when done.
 */
package com.talrator.app.huideduo.android.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.talrator.app.huideduo.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** A typed code goes back to a caller waiting for a result, or on to the add-device screen. */
@RunWith(RobolectricTestRunner.class)
public class ScanCodeActivityTest {

    @Test
    public void returnsTheCodeToACallerWaitingForIt() {
        // Under these extras the screen hands the code back to its caller instead of going on.
        ActivityController<ScanCodeActivity> controller = open(new Intent().putExtra("type", "1002").putExtra("starttype", true));
        Activity screen = controller.get();

        Intent result = shadowOf(screen).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // result_type and result_string are the same keys PurchaseJobsTest feeds back when it
        // fakes a scan.
        assertEquals(1, result.getIntExtra("result_type", 0));
        assertEquals("AB12", result.getStringExtra("result_string"));
        controller.destroy();
    }

    /** Opens the screen with the caller's extras, types AB12 and presses 确定. */
    private static ActivityController<ScanCodeActivity> open(Intent extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScanCodeActivity.class).putExtras(extras);
        ActivityController<ScanCodeActivity> controller = Robolectric.buildActivity(ScanCodeActivity.class, intent).setup();
        ((EditText) controller.get().findViewById(R.id.et_code)).setText("AB12");
        controller.get().findViewById(R.id.tv_commit).performClick();
        // Idling the main looper runs whatever the click posted before the caller reads the
        // result.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }
}
