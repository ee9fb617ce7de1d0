/*
 * Holds the full detail of one declaration as public fields: location, vehicle, goods, market and
 * merchant data, upload and expiry flags, three fee breakdowns in nested classes and a header map
 * of units. Several fields that DeclareInfo.EntranceMapBean holds as numbers are strings here, so
 * code moving values between the two must convert them.
 */
package com.talrator.app.huideduo.android.bean;

import java.util.List;

public class DeclareInfoDetailsBean {


    public int id;

    public int merchant_id;

    public String province;

    public String city;

    public String district_county;

    public String street_details;

    public int car_type_id;

    public String car_type;

    public int car_weight;

    /**
     * A string here but an int in DeclareInfo.EntranceMapBean.
     */
    public String jctcategory;

    public int goods_number;

    public String goods_weight;

    public String category;

    public String sub_category;

    public int market_id;

    public int bscId;

    public String car_no;

    public String declaration_weight;

    public String declaration_type;

    public String unit_weight;

    public String calculateStandard;

    public int calculate_standard;

    public String large_name;
    public String linkman_name;
    public String stall_number;

    public int cfs_upload_flag;
    public int cfs_expire_flag;
    public int blis_upload_flag;
    public int blis_expire_flag;


    /**
     * An untyped list whose entries come back as Object and need casting.
     */
    public List<?> deviceList;


    public String market_name;
    public long entry_time;
    public String cc_type;
    public String fee_type;
    /**
     * An int here, whereas DeclareLogBean rows hold over_time as formatted text.
     */
    public int over_time;
    public San san;
    public Tan tan;
    public Park park;
    public String transactionFeePattern;
    public String sanFeePattern;
    public String parkingFeePattern;
    public String sumCost;
    public String bscCode;
    public int is_perfect_info;
    public int pay_fee_sign;
    public String merchant_name;
    public String sub_name;
    public String headimgurl;
    public String placeOrigin;


    /**
     * San, Tan and Park each pair a fee string with a formula string. Each holder is null until
     * set, so reading its fields needs a null check on the holder first.
     */
    public static class San {
        public String SanCountFee;
        public String Sanformula;
    }


    public static class Tan {
        public String tanCarInfo;
        public String tanCountFee;
        public String tanformula;
    }

    public static class Park {
        public String parkingFee;
        public String parkingFormula;

    }
    public HeaderMapBean headerMap;

    public static class HeaderMapBean {
        /**
         * modelCollect : 0
         * numUnit : 个
         * goodsWeightUnit : 公斤
         */

        public int modelCollect;
        public String numUnit;
        public String goodsWeightUnit;
    }
}
