/*
 * Checks RalateDeviceAda without putting a list on screen. Rows are built by calling
 * onCreateViewHolder and onBindViewHolder directly with a plain FrameLayout as parent. The
 * adapter's listener is a method reference that appends every bean it receives to a list. The two
 * beans differ in relate_flag, and the test checks which button each row hides and that clicking
 * the visible one passes that row's bean, in click order.
 */
package com.talrator.app.huideduo.android.ada;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.bean.RalateDeviceBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** An unrelated row offers bind, a related one unbind; either tap hands the row's bean to the screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RalateDeviceAdaTest {

    @Test
    public void bindAndUnbindTapsHandTheRowToTheListener() {
        // relate_flag 0 marks the unrelated row and 1 the related one.
        List<RalateDeviceBean> list = new Gson().fromJson(
                "[{\"device_id\":\"S-1\",\"relate_flag\":\"0\",\"rangeval\":\"0\"},"
                        + "{\"device_id\":\"S-2\",\"relate_flag\":\"1\",\"rangeval\":\"30\"}]",
                new TypeToken<List<RalateDeviceBean>>() {
                }.getType());
        List<RalateDeviceBean> got = new ArrayList<>();
        RalateDeviceAda ada = new RalateDeviceAda(got::add);
        ada.resetItems(list);
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());

        // View type 0 is used for both rows, so one layout serves both states and binding alone
        // decides which button shows.
        RecyclerView.ViewHolder unrelated = ada.onCreateViewHolder(parent, 0);
        ada.onBindViewHolder(unrelated, 0);
        assertEquals(View.GONE, unrelated.itemView.findViewById(R.id.tv_del_ralate).getVisibility());
        unrelated.itemView.findViewById(R.id.tv_ralate).performClick();

        RecyclerView.ViewHolder related = ada.onCreateViewHolder(parent, 0);
        ada.onBindViewHolder(related, 1);
        assertEquals(View.GONE, related.itemView.findViewById(R.id.tv_ralate).getVisibility());
        related.itemView.findViewById(R.id.tv_del_ralate).performClick();

        // The order shows row 0's bean came first, from the bind click, followed by row 1's from
        // the unbind click.
        assertEquals(Arrays.asList(list.get(0), list.get(1)), got);
    }
}
