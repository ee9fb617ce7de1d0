/*
 * Carries a merchant's bond and quota figures as nine private string fields. Each field has a
 * getter and setter pair that stores or returns the value unchanged. No field is parsed, checked
 * or defaulted, so amounts arrive and leave as text, and any field that is never set stays null.
 */
package com.talrator.app.huideduo.android.bean;

public class BondQuoInfoBean {
    /**
     * Held as text like the other amounts, so callers that do arithmetic on it must parse it and
     * handle null.
     */
    private String availableAmount;
    private String merchantId;
    private String registerTime;
    private String amountUsed;
    /**
     * Kept as a string, so a fractional coefficient keeps exactly the digits it was set with.
     */
    private String coefficient;
    private String amountToBeUsed;
    private String bond;
    private String version;
    private String marketId;

    public String getAvailableAmount() {
        return availableAmount;
    }

    public void setAvailableAmount(String availableAmount) {
        this.availableAmount = availableAmount;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getRegisterTime() {
        return registerTime;
    }

    public void setRegisterTime(String registerTime) {
        this.registerTime = registerTime;
    }

    public String getAmountUsed() {
        return amountUsed;
    }

    public void setAmountUsed(String amountUsed) {
        this.amountUsed = amountUsed;
    }

    public String getCoefficient() {
        return coefficient;
    }

    public void setCoefficient(String coefficient) {
        this.coefficient = coefficient;
    }

    public String getAmountToBeUsed() {
        return amountToBeUsed;
    }

    public void setAmountToBeUsed(String amountToBeUsed) {
        this.amountToBeUsed = amountToBeUsed;
    }

    public String getBond() {
        return bond;
    }

    public void setBond(String bond) {
        this.bond = bond;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getMarketId() {
        return marketId;
    }

    public void setMarketId(String marketId) {
        this.marketId = marketId;
    }
}
