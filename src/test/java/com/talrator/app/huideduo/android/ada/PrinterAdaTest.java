package com.talrator.app.huideduo.android.ada;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.bean.DeviceBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A printer row shows its device and its "associated device" tap reports the row's id as kind "1002". */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PrinterAdaTest {

    @Test
    public void associatedDeviceTapReportsTheRowsPrinter() {
        List<DeviceBean> list = new Gson().fromJson(
                "[{\"id\":3,\"device_id\":\"P-3\",\"bind_count\":1},{\"id\":7,\"device_id\":\"P-7\",\"remark\":\"前台\",\"bind_count\":2}]",
                new TypeToken<List<DeviceBean>>() {
                }.getType());
        List<Object> got = new ArrayList<>();
        PrinterAda ada = new PrinterAda();
        ada.setOnItemClickListeners((id, type) -> got.addAll(Arrays.asList(id, type)));
        ada.resetItems(list);

        RecyclerView.ViewHolder holder = ada.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        ada.onBindViewHolder(holder, 1);
        assertEquals("前台", ((TextView) holder.itemView.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("2台设备", ((TextView) holder.itemView.findViewById(R.id.tv_count)).getText().toString());

        holder.itemView.findViewById(R.id.tv_associated_device).performClick();
        assertEquals(Arrays.asList(7, "1002"), got);
    }
}
