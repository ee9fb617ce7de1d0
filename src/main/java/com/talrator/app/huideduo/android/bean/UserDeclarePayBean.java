/*
 * Holds one declaration-and-fee record in public fields with no methods, so any code can read and
 * write every value and nothing checks them. Several values appear twice under different names or
 * types: sumcost is an int while sumCost is a String, and there are also calculate_standard and
 * calculateStandard, car_no and carNo, and sub_category and subCategory. Each copy is a separate
 * field, and writing one leaves the other unchanged.
 */
package com.talrator.app.huideduo.android.bean;

import java.util.List;

public class UserDeclarePayBean {

    public int blis_expire_flag;


    public String large_name;
    public int cfs_upload_flag;
    public int cfs_expire_flag;
    public int blis_upload_flag;
    public int pay_fee_sign;
    public int sumcost;
    public int transaction_fee;
    public int san_fee;
    public String parking_fee;
    public int calculate_standard;
    public int over_time;
    public String fee_type;
    public int bscId;
    public int car_type_id;
    public int market_id;
    public long entry_time;
    public long exit_time;
    public String sub_category;
    public String unit_weight;
    public String category;
    public String bscCode;
    public String car_no;
    public String sumCost;
    public int merchant_id;
    public String calculateStandard;
    public int declaration_type;
    public String linkman_name;
    public String stall_number;
    public String car_type;
    public String market_name;
    public String province;
    public String city;
    public String street_details;
    public String merchant_name;
    public String headimgurl;
    public String transaction_flow_no;
    public String subject;
    public String sub_name;
    public String subCategory;
    public String no_fee_time;
    public String carNo;
    public String cc_type;
    public String transaction_flow_num;
    public String numUnit;
    public String goods_weight;
    public String goodsWeightUnit;
    public int modelCollect;
    public String parkingFeePattern;
    public String sanFeePattern;
    public String transactionFeePattern;

    public String jctcategory;
    public int id;
    public int goods_number;
    public String district_county;
    public int declaration_weight;

    public String free_time;
    public String expression;
    public int orderId;


    /**
     * HeaderMapBean repeats goodsWeightUnit, modelCollect and numUnit, which also exist as
     * top-level fields here; the two sets are independent and may hold different values.
     */
    public HeaderMapBean headerMap;
    /**
     * Because the list is typed List<?>, its elements can only be read as Object and must be cast
     * before use.
     */
    public List<?> deviceList;



    public static class HeaderMapBean {

        public String goodsWeightUnit;
        public int modelCollect;
        public String numUnit;

    }
}
