/*
 * Holds text details and URL strings for a shop record, each behind its own getter and setter with
 * no checks. The six shopUrl fields are separate members rather than an array or list, so callers
 * address each one by the number in its method name. Adding a seventh URL needs a new field plus
 * its accessors. All fields are null until set.
 */
package com.talrator.app.huideduo.android.apiBean;

public class PostSaveShopInfoBean {

    private String linkman_name;
    private String merchant_name;
    private String stall_number;
    private String remark;
    /**
     * Stored apart from the numbered shopUrl fields and not counted among them.
     */
    private String merchantUrl;
    /**
     * Slots 1 to 6 are independent, so leaving a lower slot null does not shift the later ones.
     */
    private String shopUrl1;
    private String shopUrl2;
    private String shopUrl3;
    private String shopUrl4;
    private String shopUrl5;
    private String shopUrl6;



    public String getLinkman_name() {
        return linkman_name;
    }

    public void setLinkman_name(String linkman_name) {
        this.linkman_name = linkman_name;
    }

    public String getMerchant_name() {
        return merchant_name;
    }

    public void setMerchant_name(String merchant_name) {
        this.merchant_name = merchant_name;
    }

    public String getStall_number() {
        return stall_number;
    }

    public void setStall_number(String stall_number) {
        this.stall_number = stall_number;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getMerchantUrl() {
        return merchantUrl;
    }

    public void setMerchantUrl(String merchantUrl) {
        this.merchantUrl = merchantUrl;
    }

    public String getShopUrl1() {
        return shopUrl1;
    }

    public void setShopUrl1(String shopUrl1) {
        this.shopUrl1 = shopUrl1;
    }

    public String getShopUrl2() {
        return shopUrl2;
    }

    public void setShopUrl2(String shopUrl2) {
        this.shopUrl2 = shopUrl2;
    }

    public String getShopUrl3() {
        return shopUrl3;
    }

    public void setShopUrl3(String shopUrl3) {
        this.shopUrl3 = shopUrl3;
    }

    public String getShopUrl4() {
        return shopUrl4;
    }

    public void setShopUrl4(String shopUrl4) {
        this.shopUrl4 = shopUrl4;
    }

    public String getShopUrl5() {
        return shopUrl5;
    }

    public void setShopUrl5(String shopUrl5) {
        this.shopUrl5 = shopUrl5;
    }

    public String getShopUrl6() {
        return shopUrl6;
    }

    public void setShopUrl6(String shopUrl6) {
        this.shopUrl6 = shopUrl6;
    }
}
