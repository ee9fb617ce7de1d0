/*
 * Fills the report activity's view fields by looking up each id in a source view, which is the
 * window's decor view unless one is given. Each lookup is required and typed. unbind clears the
 * target and then every field, and throws on a second call.
 */
package com.talrator.app.huideduo.android.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.talrator.app.huideduo.android.R;

public class DataReportActivity_ViewBinding implements Unbinder {
    private DataReportActivity target;

    public DataReportActivity_ViewBinding(DataReportActivity target) {
        // Uses the decor view as the source, so the activity's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public DataReportActivity_ViewBinding(DataReportActivity target, View source) {
        this.target = target;

       // findRequiredViewAsType fails when the id is missing or has the wrong view type; the
       // quoted field description names the field in the error.
       target.tvNo =Utils.findRequiredViewAsType(source,R.id.tvNo,"field 'tvNo'",TextView.class);
       target.tvMoney =Utils.findRequiredViewAsType(source,R.id.tvMoney,"field 'tvMoney'",TextView.class);
       target.tvSaleNum =Utils.findRequiredViewAsType(source,R.id.tvSaleNum,"field 'tvSaleNum'",TextView.class);
       target.tvTradeNum =Utils.findRequiredViewAsType(source,R.id.tvTradeNum,"field 'tvTradeNum'",TextView.class);
       target.tvNumberTransactions = Utils.findRequiredViewAsType(source, R.id.tvNumberTransactions, "field 'tvNumberTransactions'", TextView.class);
       target.tvMoney2 = Utils.findRequiredViewAsType(source, R.id.tvMoney2, "field 'tvMoney2'", TextView.class);
       target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tvUnit, "field 'tvUnit'", TextView.class);
       target.tvUnits = Utils.findRequiredViewAsType(source, R.id.tvUnits, "field 'tvUnits'", TextView.class);
       target.tvEqamount = Utils.findRequiredViewAsType(source, R.id.tvEqamount, "field 'tvEqamount'", TextView.class);
       target.lineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'lineChart'", LineChart.class);
       target.lineChart2 = Utils.findRequiredViewAsType(source, R.id.lineChart2, "field 'lineChart2'", LineChart.class);
       target.tvTotalunit = Utils.findRequiredViewAsType(source, R.id.tvTotalunit, "field 'tvTotalunit'", TextView.class);
       target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", LinearLayout.class);
       target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
       target.ivRecords = Utils.findRequiredViewAsType(source, R.id.ivRecords, "field 'ivRecords'", ImageView.class);
       // The layout id eqamount_img is bound to the field eqamountImg.
       target.eqamountImg = Utils.findRequiredViewAsType(source, R.id.eqamount_img, "field 'eqamountImg'", ImageView.class);
    }

    @Override
    public void unbind() {
        DataReportActivity target = this.target;
        // A second unbind finds target already null and throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so any later unbind call hits the guard above.
        this.target = null;

        // Each view reference is set to null so the activity no longer holds its views after
        // unbinding.
        target.tvNo = null;
        target.tvMoney = null;
        target.tvSaleNum = null;
        target.tvTradeNum = null;
        target.tvNumberTransactions = null;
        target.tvMoney2 = null;
        target.tvUnit = null;
        target.tvUnits = null;
        target.tvEqamount = null;
        target.lineChart = null;
        target.lineChart2 = null;
        target.tvTotalunit = null;
        target.tvName = null;
        target.tvTitle = null;
        target.ivRecords = null;
        target.eqamountImg = null;
    }
}
