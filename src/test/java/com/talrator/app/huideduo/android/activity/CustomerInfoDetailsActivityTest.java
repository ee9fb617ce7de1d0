package com.talrator.app.huideduo.android.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.contract.MyCustomerListBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** 顾客列表点顾客：详情页显示该顾客，点“交易记录”打开他的交易记录。 */
@RunWith(RobolectricTestRunner.class)
public class CustomerInfoDetailsActivityTest {

    @Test
    public void showsTheCustomerAndOpensHisTradeLog() {
        MyCustomerListBean.RowsBean bean = new MyCustomerListBean.RowsBean();
        bean.id = 7;
        bean.openid = "o-7";
        bean.name = "王五";
        bean.phone_number = "13800000000";
        bean.groupName = "老顾客";
        bean.discount = "9.5";
        bean.total_fee = "120.00";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomerInfoDetailsActivity.class).putExtra("bean", bean);
        ActivityController<CustomerInfoDetailsActivity> controller = Robolectric.buildActivity(CustomerInfoDetailsActivity.class, intent).setup();
        CustomerInfoDetailsActivity activity = controller.get();

        assertEquals("王五", ((TextView) activity.findViewById(R.id.tvName)).getText().toString());
        assertEquals("老顾客", ((TextView) activity.findViewById(R.id.tvGroup)).getText().toString());
        assertEquals("9.5折", ((TextView) activity.findViewById(R.id.tvDiscount)).getText().toString());
        assertEquals("￥120.00", ((TextView) activity.findViewById(R.id.tvTotalFee)).getText().toString());

        activity.findViewById(R.id.tvTradeLog).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyCustomerTradeLogActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("o-7", started.getStringExtra("openid"));

        controller.destroy();
    }
}
