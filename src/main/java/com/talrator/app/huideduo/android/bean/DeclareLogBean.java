/*
 * Holds one page of declaration log rows, together with paging counts and a state string, as
 * public fields with no logic.
 */
package com.talrator.app.huideduo.android.bean;

import java.util.List;

public class DeclareLogBean {

    /**
     * total : 2
     * rows : [{"id":2108,"create_time":1622911091000,"over_time":"2021/09/06 11:45:17","province":"四川省","city":"雅安市","district_county":"宝兴县","street_details":"123123","goods_weight":"123123","category":"生鲜","sub_category":"蔬菜","transaction_flow_no":"0104012102030000002108","declaration_weight":"1","placeOrigin":"喜洲镇","pay_fee_sign":1,"is_perfect_info":0,"sumCost":"0"}]
     * pageNum : 1
     * pageSize : 10
     * msg : 2
     * pages : 1
     * state : success
     */

    public int total;
    public int pageNum;
    public int pageSize;
    /**
     * An int that equals total in the sample, while state carries the status text.
     */
    public int msg;
    public int pages;
    public String state;
    public List<RowsBean> rows;

    public static class RowsBean {
        /**
         * id : 2108
         * create_time : 1622911091000
         * over_time : 2021/09/06 11:45:17
         * province : 四川省
         * city : 雅安市
         * district_county : 宝兴县
         * street_details : 123123
         * goods_weight : 123123
         * category : 生鲜
         * sub_category : 蔬菜
         * transaction_flow_no : 0104012102030000002108
         * declaration_weight : 1
         * placeOrigin : 喜洲镇
         * pay_fee_sign : 1
         * is_perfect_info : 0
         * sumCost : 0
         */

        public int id;
        /**
         * A long because the sample value 1622911091000 has 13 digits, beyond the int maximum of
         * 2147483647.
         */
        public long create_time;
        /**
         * Formatted text here, unlike the int over_time in DeclareInfoDetailsBean.
         */
        public String over_time;
        public String province;
        public String city;
        public String district_county;
        public String street_details;
        public String goods_weight;
        public String category;
        public String sub_category;
        /**
         * Kept as a string because the sample's 22 digits exceed the long maximum of
         * 9223372036854775807, and any numeric type would drop its leading zero.
         */
        public String transaction_flow_no;
        public String car_no;
        public String declaration_weight;
        public String placeOrigin;
        public int pay_fee_sign;
        public int is_perfect_info;
        public String sumCost;
    }
}
