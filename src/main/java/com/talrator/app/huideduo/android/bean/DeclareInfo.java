/*
 * Holds one declaration record in three parts: an entry map of location, vehicle, goods and
 * declaration values, a header map of display units, and an untyped list. All fields are public
 * and set directly, with no accessors or checks.
 */
package com.talrator.app.huideduo.android.bean;

import java.util.List;

public class DeclareInfo {

    /**
     * entranceMap : {"id":2038,"merchant_id":3204,"province":"山东省","city":"烟台市","district_county":"芝罘区","car_type_id":0,"car_type":"普通车","car_weight":12,"jctId":3,"goods_number":80,"goods_weight":150,"category":"水果","sub_category":"苹果","market_id":11,"bscId":11,"declaration_weight":2,"declaration_type":"均价","unit_weight":2.8,"calculateStandard":"均价","jctcategory":3,"calculate_standard":32}
     * headerMap : {"modelCollect":0,"numUnit":"个","goodsWeightUnit":"公斤"}
     * selectJidongOrSanCartypeList : []
     */

    public EntranceMapBean entranceMap;
    public HeaderMapBean headerMap;
    /**
     * Declared as List<?>, so entries can only be read as Object and must be cast before use; the
     * sample shows this list empty.
     */
    public List<?> selectJidongOrSanCartypeList;




    public static class EntranceMapBean {
        /**
         * id : 2038
         * merchant_id : 3204
         * province : 山东省
         * city : 烟台市
         * district_county : 芝罘区
         * car_type_id : 0
         * car_type : 普通车
         * car_weight : 12
         * jctId : 3
         * goods_number : 80
         * goods_weight : 150
         * category : 水果
         * sub_category : 苹果
         * market_id : 11
         * bscId : 11
         * declaration_weight : 2
         * declaration_type : 均价
         * unit_weight : 2.8
         * calculateStandard : 均价
         * jctcategory : 3
         * calculate_standard : 32
         */

        public int id;
        public int merchant_id;
        public String province;
        public String city;
        public String district_county;
        /**
         * street_details and car_no do not appear in the sample, so they stay null unless set.
         */
        public String street_details;
        public int car_type_id;
        public String car_type;
        public int car_weight;
        public int jctId;
        public int goods_number;
        public int goods_weight;
        public String category;
        public String sub_category;
        public int market_id;
        public int bscId;
        public String car_no;
        /**
         * declaration_weight and unit_weight are doubles so that fractional values like the
         * sample's 2.8 fit, while goods_weight is an int and cannot hold a fraction.
         */
        public double declaration_weight;
        public String declaration_type;
        public double unit_weight;
        /**
         * calculateStandard is text and calculate_standard is an int. They are separate fields
         * whose names differ only in case and underscore, and the sample gives them different
         * values.
         */
        public String calculateStandard;
        public int jctcategory;
        public int calculate_standard;
    }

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
