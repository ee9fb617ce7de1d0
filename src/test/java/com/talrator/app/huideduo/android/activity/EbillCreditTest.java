/*
 * Opens the e-bill screen and switches to its 待还账 tab, then opens the credit message list and its
 * detail screen, checking only that each one opens or shows its expected text.
 */
package com.talrator.app.huideduo.android.activity;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import com.talrator.app.huideduo.android.AppSession;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 电子账单 and 赊账消息, which no screen of the app opens: they load from the stand-in and switch their tabs. */
@RunWith(RobolectricTestRunner.class)
public class EbillCreditTest {

    @Rule
    public AppSession app = new AppSession();

    @Test
    public void theEbillAndCreditScreensOpen() throws Exception {
        app.signIn("13800000185");
        Activity ebill = app.open(EbillingActivity.class);
        app.waitForText(ebill, "待还账");
        // The tab is pressed by its label, and 累计赊账 appears once that page has loaded.
        app.press(AppSession.find(ebill.getWindow().getDecorView(), "待还账"));
        assertNotNull(app.waitForText(ebill, "累计赊账"));

        Activity credit = app.open(CreditActivity.class);
        assertNotNull(app.waitForText(credit, "赊账消息"));
        assertNotNull(app.open(CreditInfoActivity.class));
    }
}
