/*
 * Holds one declaration record of vehicle, goods, fee and location values in private fields, each
 * with its own plain getter and setter and no checks or defaults. Field declarations are spread
 * among the methods, which Java allows because a field is visible everywhere in its class whatever
 * its position. Many names match UserDeclarePayBean, but some types differ: parking_fee,
 * unit_weight and goods_weight are int here and String there, so values need conversion when moved
 * between the two.
 */
package com.talrator.app.huideduo.android.bean;

public class sdsd {


    /**
     * car_weight and calculate_standard are int, so an unset value reads 0 and cannot be told
     * apart from a stored 0.
     */
    private int car_weight;
    private int calculate_standard;


    private String jctcategory;

    public String getJctcategory() {
        return jctcategory;
    }

    public void setJctcategory(String jctcategory) {
        this.jctcategory = jctcategory;
    }
    /**
     * HeaderMapBean here is its own nested type with private fields. It is distinct from the
     * public-field HeaderMapBean inside UserDeclarePayBean, so an instance of one cannot be
     * assigned to the other.
     */
    private HeaderMapBean headerMap;
    public static class HeaderMapBean {
        private String numUnit;
        private String goodsWeightUnit;

        /**
         * modelCollect is an int and reads 0 when unset, while numUnit and goodsWeightUnit stay
         * null until set.
         */
        private int modelCollect;

        public String getNumUnit() {
            return numUnit;
        }

        public void setNumUnit(String numUnit) {
            this.numUnit = numUnit;
        }

        public String getGoodsWeightUnit() {
            return goodsWeightUnit;
        }

        public void setGoodsWeightUnit(String goodsWeightUnit) {
            this.goodsWeightUnit = goodsWeightUnit;
        }

        public int getModelCollect() {
            return modelCollect;
        }

        public void setModelCollect(int modelCollect) {
            this.modelCollect = modelCollect;
        }
    }

    private String sub_category;
    private String city;
    /**
     * entry_time is a long, the same type as in UserDeclarePayBean, while most other numbers here
     * are int.
     */
    private long entry_time;

    /**
     * unit_weight is declared here, but its getter and setter sit at the end of the class.
     */
    private int unit_weight;

    public String getSub_category() {
        return sub_category;
    }

    public void setSub_category(String sub_category) {
        this.sub_category = sub_category;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public HeaderMapBean getHeaderMap() {
        return headerMap;
    }

    public void setHeaderMap(HeaderMapBean headerMap) {
        this.headerMap = headerMap;
    }
    private int san_fee;

    public int getSan_fee() {
        return san_fee;
    }

    public void setSan_fee(int san_fee) {
        this.san_fee = san_fee;
    }

    /**
     * Reads parking_fee, which is declared further down; field order has no effect on access.
     */
    public int getParking_fee() {
        return parking_fee;
    }

    public void setParking_fee(int parking_fee) {
        this.parking_fee = parking_fee;
    }

    /**
     * parking_fee is an int, so a value such as 12.5 must be converted by the caller before
     * setParking_fee accepts it.
     */
    private int parking_fee;
    private String fee_type;
    private String bscCode;

    public String getFee_type() {
        return fee_type;
    }

    public void setFee_type(String fee_type) {
        this.fee_type = fee_type;
    }

    public String getBscCode() {
        return bscCode;
    }

    public void setBscCode(String bscCode) {
        this.bscCode = bscCode;
    }

    private int transaction_fee;

    private int goods_number;
    private int pay_fee_sign;


    private int over_time;


    /**
     * calculateStandard (String) and calculate_standard (int) are separate fields with separate
     * accessors, so setting one does not change the other.
     */
    private String calculateStandard;

    public int getOver_time() {
        return over_time;
    }

    public void setOver_time(int over_time) {
        this.over_time = over_time;
    }

    public int getPay_fee_sign() {
        return pay_fee_sign;
    }

    public void setPay_fee_sign(int pay_fee_sign) {
        this.pay_fee_sign = pay_fee_sign;
    }

    /**
     * goods_weight is an int, so the caller must round or truncate a weight with a fraction before
     * passing it to setGoods_weight.
     */
    private int goods_weight;

    public int getGoods_weight() {
        return goods_weight;
    }

    public void setGoods_weight(int goods_weight) {
        this.goods_weight = goods_weight;
    }

    public int getCar_weight() {
        return car_weight;
    }

    public void setCar_weight(int car_weight) {
        this.car_weight = car_weight;
    }

    public long getEntry_time() {
        return entry_time;
    }

    public void setEntry_time(long entry_time) {
        this.entry_time = entry_time;
    }

    private int id;

    private String headimgurl;
    private String province;
    private int car_type_id;

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    private String car_type;

    public String getCar_type() {
        return car_type;
    }

    public void setCar_type(String car_type) {
        this.car_type = car_type;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCar_type_id() {
        return car_type_id;
    }

    public void setCar_type_id(int car_type_id) {
        this.car_type_id = car_type_id;
    }

    public String getCalculateStandard() {
        return calculateStandard;
    }

    public void setCalculateStandard(String calculateStandard) {
        this.calculateStandard = calculateStandard;
    }

    public int getTransaction_fee() {
        return transaction_fee;
    }

    public void setTransaction_fee(int transaction_fee) {
        this.transaction_fee = transaction_fee;
    }


    private String district_county;

    public String getDistrict_county() {
        return district_county;
    }

    public void setDistrict_county(String district_county) {
        this.district_county = district_county;
    }

    public int getCalculate_standard() {
        return calculate_standard;
    }

    public void setCalculate_standard(int calculate_standard) {
        this.calculate_standard = calculate_standard;
    }


    public int getGoods_number() {
        return goods_number;
    }

    public void setGoods_number(int goods_number) {
        this.goods_number = goods_number;
    }

    public String getCar_no() {
        return car_no;
    }

    public void setCar_no(String car_no) {
        this.car_no = car_no;
    }

    /**
     * car_no is declared after its accessors and, like every reference field here, is null until
     * its setter runs.
     */
    private String car_no;

    public int getBscId() {
        return bscId;
    }

    public void setBscId(int bscId) {
        this.bscId = bscId;
    }

    private int bscId;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    private String category;


    public int getUnit_weight() {
        return unit_weight;
    }

    public void setUnit_weight(int unit_weight) {
        this.unit_weight = unit_weight;
    }



}
