package com.talrator.app.huideduo.android.activity.coldchain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.talrator.app.huideduo.android.App;
import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.sdk.apiHelper.RetrofitCreateHelper;

import apistub.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Choosing a spec returns it to the goods form as normCode / normName. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class AddNormActivityTest {

    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start(0);
        System.setProperty(RetrofitCreateHelper.API_HOST_PROPERTY, server.url());
    }

    @After
    public void tearDown() {
        System.clearProperty(RetrofitCreateHelper.API_HOST_PROPERTY);
        server.stop();
    }

    @Test
    public void chosenSpecIsReturnedAsNormCodeAndName() {
        Intent intent = new Intent().putExtra("categoryId", "12").putExtra("unit", "1");
        ActivityController<AddNormActivity> controller = Robolectric.buildActivity(AddNormActivity.class, intent).setup();
        AddNormActivity activity = controller.get();
        activity.updateSpecsListUi("{\"code\":0,\"data\":[{\"specsId\":\"7\",\"specsVal\":\"10kg/箱\"},"
                + "{\"specsId\":\"8\",\"specsVal\":\"20kg/箱\"}]}");
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rcy = activity.findViewById(R.id.rcy);
        rcy.measure(0, 0);
        rcy.layout(0, 0, 1080, 1920);

        rcy.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_norm).performClick();
        activity.findViewById(R.id.tv_ok).performClick();

        assertTrue(activity.isFinishing());
        assertEquals(133, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("8", result.getStringExtra("normCode"));
        assertEquals("20kg/箱", result.getStringExtra("normName"));
        controller.pause().stop().destroy();
    }
}
