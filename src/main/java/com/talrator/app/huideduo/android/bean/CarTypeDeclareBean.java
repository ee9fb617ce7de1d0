package com.talrator.app.huideduo.android.bean;

/**
 * Fields are public ints and longs, so a missing value reads as zero rather than null.
 */
public class CarTypeDeclareBean {


    /**
     * id : 7
     * car_weight : 3
     * car_type : 三轮车
     * is_enable : 1
     * create_time : 1612416126000
     * market_id : 1
     * category : 生鲜
     * car_type_price : 1
     */

    public int id;
    public int car_weight;
    public String car_type;
    public int is_enable;
    public String create_man;
    /**
     * Epoch milliseconds, as in the sample value shown above.
     */
    public long create_time;
    public int market_id;
    public String category;
    public int car_type_price;


}
