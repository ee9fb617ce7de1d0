package com.talrator.app.huideduo.android.activity.coldchain;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.talrator.app.huideduo.android.App;
import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.bean.WareHouseBean;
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

/** The warehouse list opens the order detail of a tapped row. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class WareHouseActivityTest {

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
    public void tappedRowOpensTheDetailWithItsOrderAndState() {
        ActivityController<WareHouseActivity> controller = Robolectric.buildActivity(WareHouseActivity.class).setup();
        WareHouseActivity activity = controller.get();
        activity.updateDepotList(new Gson().fromJson("{\"code\":0,\"data\":{\"list\":["
                + "{\"orderId\":\"31\",\"orderCode\":\"KF0031\",\"deliveryMode\":\"1\",\"goodsNum\":\"2\"},"
                + "{\"orderId\":\"32\",\"orderCode\":\"KF0032\",\"deliveryMode\":\"2\",\"goodsNum\":\"1\"}]}}",
                WareHouseBean.class));
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rcy = activity.findViewById(R.id.rcy);
        rcy.measure(0, 0);
        rcy.layout(0, 0, 1080, 1920);

        rcy.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.llContent).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(WareHouseInfoActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("32", started.getStringExtra("order_id"));
        assertEquals("1", started.getStringExtra("whout_state"));
        controller.pause().stop().destroy();
    }
}
