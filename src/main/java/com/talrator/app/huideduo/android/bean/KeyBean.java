/*
 * Describes one key and its goods. A no-argument constructor creates an empty instance, and a
 * four-argument one fills deviceId, goodsName, goodsPrice and keysName. Every other field is
 * private and set only through its setter. The class implements Serializable, and every field is a
 * String or a primitive.
 */
package com.talrator.app.huideduo.android.bean;

import java.io.Serializable;

public class KeyBean implements Serializable {

    /**
     * Once the four-argument constructor is declared, Java no longer generates a default one, so
     * this empty constructor keeps new KeyBean() available. It leaves every field at 0, 0.0 or
     * null.
     */
    public KeyBean() {
    }

    /**
     * goodsPrice arrives as an int and widens to the double field, so passing 12 stores 12.0. A
     * fractional price can be set only through setGoodsPrice. Fields not named here keep their
     * defaults, such as id 0 and keyId null.
     */
    public KeyBean(String deviceId, String goodsName, int goodsPrice, String keysName) {
        this.deviceId = deviceId;
        this.goodsName = goodsName;
        this.goodsPrice = goodsPrice;
        this.keysName = keysName;
    }

    private String commodityCode;
    /**
     * goodsActivityPrice is a String while goodsPrice is a double, so comparing the two means
     * parsing this one first.
     */
    private String goodsActivityPrice;

    public String getGoodsActivityPrice() {
        return goodsActivityPrice;
    }

    public void setGoodsActivityPrice(String goodsActivityPrice) {
        this.goodsActivityPrice = goodsActivityPrice;
    }

    /**
     * 金额
     */
    private double goodsPrice;

    public double getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(double goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    private String commodityName;
    private long createTime;
    private String deviceId;
    private String goodsActivityType;
    private String goodsName;
    private String goodsPclassName;
    private String goodsPclassNum;
    private String goodsPlace;
    private int id;
    /**
     * keyId is a String and id is an int; the two are independent fields, and setting one does not
     * touch the other.
     */
    private String keyId;
    private String keyState;
    private String keysName;
    /**
     * pieceAmount and pieceWeight are doubles that read as 0.0 until their setters are called.
     */
    private double pieceAmount;
    private double pieceWeight;

    public String getCommodityCode() {
        return commodityCode;
    }

    public void setCommodityCode(String commodityCode) {
        this.commodityCode = commodityCode;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getGoodsActivityType() {
        return goodsActivityType;
    }

    public void setGoodsActivityType(String goodsActivityType) {
        this.goodsActivityType = goodsActivityType;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsPclassName() {
        return goodsPclassName;
    }

    public void setGoodsPclassName(String goodsPclassName) {
        this.goodsPclassName = goodsPclassName;
    }

    public String getGoodsPclassNum() {
        return goodsPclassNum;
    }

    public void setGoodsPclassNum(String goodsPclassNum) {
        this.goodsPclassNum = goodsPclassNum;
    }

    public String getGoodsPlace() {
        return goodsPlace;
    }

    public void setGoodsPlace(String goodsPlace) {
        this.goodsPlace = goodsPlace;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getKeyId() {
        return keyId;
    }

    public void setKeyId(String keyId) {
        this.keyId = keyId;
    }

    public String getKeyState() {
        return keyState;
    }

    public void setKeyState(String keyState) {
        this.keyState = keyState;
    }

    public String getKeysName() {
        return keysName;
    }

    public void setKeysName(String keysName) {
        this.keysName = keysName;
    }

    public double getPieceAmount() {
        return pieceAmount;
    }

    public void setPieceAmount(double pieceAmount) {
        this.pieceAmount = pieceAmount;
    }

    public double getPieceWeight() {
        return pieceWeight;
    }

    public void setPieceWeight(double pieceWeight) {
        this.pieceWeight = pieceWeight;
    }
}
