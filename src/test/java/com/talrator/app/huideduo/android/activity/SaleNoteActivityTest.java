package com.talrator.app.huideduo.android.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.bean.InventoryInfoBean;
import com.talrator.app.huideduo.android.sdk.view.TMBlueToolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** 入库批次点“销售记录”：销售记录页标明品类和该批次。 */
@RunWith(RobolectricTestRunner.class)
public class SaleNoteActivityTest {

    @Test
    public void showsWhichBatchTheSalesBelongTo() {
        InventoryInfoBean.RowsBean bean = new InventoryInfoBean.RowsBean();
        bean.setId(31);
        bean.setSupplier_name("绿源蔬菜");
        bean.setTotal_weight_v2("500kg");
        bean.setCurr_weight_v2("120");
        bean.setCurr_remark_v2("kg");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SaleNoteActivity.class)
                .putExtra("bean", bean).putExtra("name", "白菜");
        ActivityController<SaleNoteActivity> controller = Robolectric.buildActivity(SaleNoteActivity.class, intent).setup();
        SaleNoteActivity activity = controller.get();

        assertEquals("白菜销售记录", ((TMBlueToolbar) activity.findViewById(R.id.tmToolBar)).getTvTitle().getText().toString());
        assertEquals("31", ((TextView) activity.findViewById(R.id.tv_number)).getText().toString());
        assertEquals("绿源蔬菜", ((TextView) activity.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("120kg", ((TextView) activity.findViewById(R.id.tv_last_total)).getText().toString());

        controller.destroy();
    }
}
