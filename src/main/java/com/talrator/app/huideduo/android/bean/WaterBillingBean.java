/*
 * Wraps a list of bill rows in public fields. waterUse is an int while eleUse is a double, and the
 * fee totals and payment states are kept as strings.
 */
package com.talrator.app.huideduo.android.bean;

import java.util.List;

public class WaterBillingBean {


    public List<WaterFeeBillBean> waterFeeBill;

    public static class WaterFeeBillBean {

        public int id;
        public int elePriceId;
        public int waterUse;
        public double eleUse;
        public String createTime;
        public String waElFee;
        public String waterFeePayState;
        public String eleFeePayState;
        public String eleTotal;
        public String waterTotal;
        public String merchantName;
        public String linkmanName;
    }
}
