package com.talrator.app.huideduo.android.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.contract.MyCustomerListBean;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** 群组详情点“移除顾客”：列出组内顾客，勾选时计数。 */
@RunWith(RobolectricTestRunner.class)
public class CreateNewGroupAndCustomerActivityTest {

    @Test
    public void removeListsTheGroupsCustomersAndCountsThePicks() {
        MyCustomerListBean members = new MyCustomerListBean();
        members.rows = new ArrayList<>();
        for (String name : new String[]{"张三", "李四"}) {
            MyCustomerListBean.RowsBean row = new MyCustomerListBean.RowsBean();
            row.name = name;
            members.rows.add(row);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateNewGroupAndCustomerActivity.class)
                .putExtra("id", 3).putExtra("title", "移除顾客").putExtra("bean", members);
        ActivityController<CreateNewGroupAndCustomerActivity> controller =
                Robolectric.buildActivity(CreateNewGroupAndCustomerActivity.class, intent).setup();
        CreateNewGroupAndCustomerActivity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.mRcy);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, list.getAdapter().getItemCount());

        list.getChildAt(1).findViewById(R.id.ivChecked).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("已选1", ((TextView) activity.findViewById(R.id.tvChoose)).getText().toString());
        assertEquals("李四", ((TextView) list.getChildAt(1).findViewById(R.id.tvGroupName)).getText().toString());

        controller.destroy();
    }
}
