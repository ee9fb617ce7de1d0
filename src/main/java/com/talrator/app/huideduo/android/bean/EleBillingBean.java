/*
 * Holds a list of electricity fee bill entries. Gson's SerializedName annotations bind each key to
 * a field whose name adds an X suffix.
 */
package com.talrator.app.huideduo.android.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EleBillingBean {

    /**
     * eleFeeBill : [{"createTime":"2022-03-10","eleFeePayState":"0","elePriceId":4,"eleTotal":"10","eleUse":"5","id":6},{"createTime":"2022-03-10","eleFeePayState":"0","elePriceId":4,"eleTotal":"10","eleUse":"5","id":7}]
     */

    public List<EleFeeBillBean> eleFeeBill;

    public static class EleFeeBillBean {
        /**
         * createTime : 2022-03-10
         * eleFeePayState : 0
         * elePriceId : 4
         * eleTotal : 10
         * eleUse : 5
         * id : 6
         */

        @SerializedName("createTime")
        public String createTimeX;
        /**
         * The annotation decides which key is read, so a field can be renamed freely, but changing
         * the annotation string breaks its mapping to the response key.
         */
        @SerializedName("eleFeePayState")
        public String eleFeePayStateX;
        @SerializedName("elePriceId")
        public int elePriceIdX;
        @SerializedName("eleTotal")
        public String eleTotalX;
        /**
         * eleUse is a double but eleTotal is a string, so the two need different handling before
         * they can be compared.
         */
        @SerializedName("eleUse")
        public double eleUseX;
        @SerializedName("id")
        public int idX;
        @SerializedName("linkmanName")
        public String linkmanNameX;
        @SerializedName("merchantName")
        public String merchantNameX;
    }
}
