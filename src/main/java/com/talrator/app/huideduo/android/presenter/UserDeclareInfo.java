/*
 * Plain public-field holder with no logic; any field an answer omits keeps its default, null for
 * strings and 0 for ints.
 */
package com.talrator.app.huideduo.android.presenter;

/**
 * One answer type for every declaration step: the merchant's declaration details, the price
 * (tran_fee), the submit result (isPerfectInfo, url) and the arrears check (owe_fee_sign). Each
 * step fills only its own fields.
 */
public class UserDeclareInfo {

    public String headimgurl;
    public String merchant_name;
    public String linkman_name;
    public String stall_number;
    public String market_name;
    /**
     * "果蔬及其他" or "鲜肉"; it decides which form the declaration screen shows.
     */
    public String cc_type;
    public String category;
    public String sub_category;
    public String numUnit;
    public String goodsWeightUnit;
    public int modelCollect;

    public String tran_fee;
    /**
     * 1: the declaration is complete; 2: details are missing and url is the page to complete them.
     */
    public int isPerfectInfo;
    /**
     * An answer without isPerfectInfo leaves it at 0, which is neither of the two values above.
     */
    public String url;

    /**
     * 0: an earlier declaration is unpaid (its id and transaction_flow_no are set); 1: none.
     */
    public int owe_fee_sign;
    /**
     * id and transaction_flow_no only matter when owe_fee_sign is 0; because an unset int also
     * reads 0, an answer that omits owe_fee_sign looks the same as one that reports an unpaid
     * declaration.
     */
    public int id;
    public String transaction_flow_no;
    public String orderId;
}
