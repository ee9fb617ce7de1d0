/*
 * Holds registration choices (user id, creation time, large class id, market id and name, merchant
 * type) behind plain getters and setters.
 */
package com.talrator.app.huideduo.android.bean;

public class RegisterBussinessCacheBean {

    /**
     * Int user id; 0 until set.
     */
    private int aosMobileUserId;
    /**
     * Long creation time, 0 until set; no unit is applied here.
     */
    private long createTime;
    private String largeClassId;  // 商品大类id
    /**
     * Market id is kept as a String, unlike the int market ids in the order beans, so comparing
     * with those needs a conversion.
     */
    private String marketId;      // 市场id
    private String marketName;    // 市场名称
    private String merchantType;  // 商户类型

    public int getAosMobileUserId() {
        return aosMobileUserId;
    }

    public void setAosMobileUserId(int aosMobileUserId) {
        this.aosMobileUserId = aosMobileUserId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getLargeClassId() {
        return largeClassId;
    }

    public void setLargeClassId(String largeClassId) {
        this.largeClassId = largeClassId;
    }

    public String getMarketId() {
        return marketId;
    }

    public void setMarketId(String marketId) {
        this.marketId = marketId;
    }

    public String getMarketName() {
        return marketName;
    }

    public void setMarketName(String marketName) {
        this.marketName = marketName;
    }

    public String getMerchantType() {
        return merchantType;
    }

    public void setMerchantType(String merchantType) {
        this.merchantType = merchantType;
    }
}
