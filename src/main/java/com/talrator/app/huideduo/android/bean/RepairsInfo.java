/*
 * Holds one repair record: merchant and stall, contact phone, user name, repair type, four time
 * strings, a free flag and a money amount, behind plain getters and setters.
 */
package com.talrator.app.huideduo.android.bean;

public class RepairsInfo {

    /**
     * All four time fields are strings, so no parsing or ordering happens here.
     */
    private String aTime;
    private String linkmanPhoneMobile;
    /**
     * An int rather than a boolean; the class does not limit it to any set of values, and it is 0
     * when unset.
     */
    private int isFree;
    /**
     * A double, so amounts carry binary floating-point rounding.
     */
    private double money;
    private String stallNumber;
    private String repairsType;
    private String cTime;
    private int id;
    private String userName;
    private String sTime;
    private String oTime;
    private String merchantName;

    /**
     * Under the JavaBeans naming rules a name whose first two letters are capitals keeps them, so
     * bean tools read getATime as a property "ATime" while the field is aTime; the same holds for
     * CTime, STime and OTime.
     */
    public String getATime() {
        return aTime;
    }

    public void setATime(String aTime) {
        this.aTime = aTime;
    }

    public String getLinkmanPhoneMobile() {
        return linkmanPhoneMobile;
    }

    public void setLinkmanPhoneMobile(String linkmanPhoneMobile) {
        this.linkmanPhoneMobile = linkmanPhoneMobile;
    }

    public int getIsFree() {
        return isFree;
    }

    public void setIsFree(int isFree) {
        this.isFree = isFree;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public String getStallNumber() {
        return stallNumber;
    }

    public void setStallNumber(String stallNumber) {
        this.stallNumber = stallNumber;
    }

    public String getRepairsType() {
        return repairsType;
    }

    public void setRepairsType(String repairsType) {
        this.repairsType = repairsType;
    }

    public String getCTime() {
        return cTime;
    }

    public void setCTime(String cTime) {
        this.cTime = cTime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getSTime() {
        return sTime;
    }

    public void setSTime(String sTime) {
        this.sTime = sTime;
    }

    public String getOTime() {
        return oTime;
    }

    public void setOTime(String oTime) {
        this.oTime = oTime;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }
}
