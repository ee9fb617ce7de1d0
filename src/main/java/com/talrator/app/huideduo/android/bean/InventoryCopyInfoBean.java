/*
 * Holds one stock record as a mutable value object. Each private field is read and written only
 * through its paired getter and setter, which store the value without checks or conversion. Unset
 * fields keep Java's defaults: 0, 0.0 or null. Implementing Serializable lets the whole record go
 * through Java object serialization, and since every field is a primitive or a String, nothing
 * else in the object needs to be serializable. No serialVersionUID is declared, so the
 * serialization runtime derives one from the class shape, and adding, removing or retyping a field
 * changes it.
 */
package com.talrator.app.huideduo.android.bean;

import java.io.Serializable;

public class InventoryCopyInfoBean implements Serializable {

    /**
     * The two URL fields are plain Strings stored as given; nothing here checks their format or
     * that they are non-null.
     */
    private String animalCheckUrl;
    private String areaCode;
    private String carNumber;
    private String cityCode;
    /**
     * createTime and sysTime are longs, so values wider than an int fit; when never set, both read
     * as 0.
     */
    private long createTime;
    private String goodsClassId;
    private String goodsPlace;
    /**
     * id and productStockId are separate ints that both default to 0, so a record whose setters
     * were never called cannot be told apart from one holding a real 0.
     */
    private int id;
    private String largeClassId;
    private int merchantBuyerId;
    /**
     * overflowValue is an int, so it cannot hold a fraction; the caller must round or truncate
     * before calling the setter.
     */
    private int overflowValue;
    private int pieceNum;
    /**
     * pieceWeight is a double while pieceNum is an int, so a piece count stays whole but a
     * per-piece weight such as 2.5 keeps its fraction.
     */
    private double pieceWeight;
    private int productStockId;
    private String provinceCode;
    private String qualityCheckUrl;
    /**
     * salesState, stockGoodsType, stockType and traceType are all ints with no meaning assigned in
     * this class; each defaults to 0 until set.
     */
    private int salesState;
    private double stockGoodsPrice;
    private int stockGoodsType;
    /**
     * stockProductNewWeight is an int while stockProductWeight on the next line is a double, so
     * the two weight fields do not share a type. A weight of 12.5 fits the second as 12.5, but it
     * must be cast for the first and is stored as 12.
     */
    private int stockProductNewWeight;
    private double stockProductWeight;
    /**
     * All three sale-weight fields are ints, so any fractional sale weight is narrowed by the
     * caller before the setter accepts it.
     */
    private int stockScalesSaleWeight;
    private int stockShopSaleWeight;
    private int stockStaticSaleWeight;
    private int stockType;
    private String supplierName;
    private String supplierShopName;
    private long sysTime;
    private int traceType;

    public String getAnimalCheckUrl() {
        return animalCheckUrl;
    }

    public void setAnimalCheckUrl(String animalCheckUrl) {
        this.animalCheckUrl = animalCheckUrl;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getCarNumber() {
        return carNumber;
    }

    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getGoodsClassId() {
        return goodsClassId;
    }

    public void setGoodsClassId(String goodsClassId) {
        this.goodsClassId = goodsClassId;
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

    public String getLargeClassId() {
        return largeClassId;
    }

    public void setLargeClassId(String largeClassId) {
        this.largeClassId = largeClassId;
    }

    public int getMerchantBuyerId() {
        return merchantBuyerId;
    }

    public void setMerchantBuyerId(int merchantBuyerId) {
        this.merchantBuyerId = merchantBuyerId;
    }

    public int getOverflowValue() {
        return overflowValue;
    }

    public void setOverflowValue(int overflowValue) {
        this.overflowValue = overflowValue;
    }

    public int getPieceNum() {
        return pieceNum;
    }

    public void setPieceNum(int pieceNum) {
        this.pieceNum = pieceNum;
    }

    public double getPieceWeight() {
        return pieceWeight;
    }

    public void setPieceWeight(double pieceWeight) {
        this.pieceWeight = pieceWeight;
    }

    public int getProductStockId() {
        return productStockId;
    }

    public void setProductStockId(int productStockId) {
        this.productStockId = productStockId;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getQualityCheckUrl() {
        return qualityCheckUrl;
    }

    public void setQualityCheckUrl(String qualityCheckUrl) {
        this.qualityCheckUrl = qualityCheckUrl;
    }

    public int getSalesState() {
        return salesState;
    }

    public void setSalesState(int salesState) {
        this.salesState = salesState;
    }

    public double getStockGoodsPrice() {
        return stockGoodsPrice;
    }

    public void setStockGoodsPrice(double stockGoodsPrice) {
        this.stockGoodsPrice = stockGoodsPrice;
    }

    public int getStockGoodsType() {
        return stockGoodsType;
    }

    public void setStockGoodsType(int stockGoodsType) {
        this.stockGoodsType = stockGoodsType;
    }

    public int getStockProductNewWeight() {
        return stockProductNewWeight;
    }

    /**
     * Takes an int, so a caller holding a double must cast it: (int) 7.9 stores 7, because the
     * cast truncates toward zero.
     */
    public void setStockProductNewWeight(int stockProductNewWeight) {
        this.stockProductNewWeight = stockProductNewWeight;
    }

    public double getStockProductWeight() {
        return stockProductWeight;
    }

    /**
     * Takes a double, so an int argument widens automatically: passing 7 stores 7.0.
     */
    public void setStockProductWeight(double stockProductWeight) {
        this.stockProductWeight = stockProductWeight;
    }

    public int getStockScalesSaleWeight() {
        return stockScalesSaleWeight;
    }

    public void setStockScalesSaleWeight(int stockScalesSaleWeight) {
        this.stockScalesSaleWeight = stockScalesSaleWeight;
    }

    public int getStockShopSaleWeight() {
        return stockShopSaleWeight;
    }

    public void setStockShopSaleWeight(int stockShopSaleWeight) {
        this.stockShopSaleWeight = stockShopSaleWeight;
    }

    public int getStockStaticSaleWeight() {
        return stockStaticSaleWeight;
    }

    public void setStockStaticSaleWeight(int stockStaticSaleWeight) {
        this.stockStaticSaleWeight = stockStaticSaleWeight;
    }

    public int getStockType() {
        return stockType;
    }

    public void setStockType(int stockType) {
        this.stockType = stockType;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public String getSupplierShopName() {
        return supplierShopName;
    }

    public void setSupplierShopName(String supplierShopName) {
        this.supplierShopName = supplierShopName;
    }

    public long getSysTime() {
        return sysTime;
    }

    public void setSysTime(long sysTime) {
        this.sysTime = sysTime;
    }

    public int getTraceType() {
        return traceType;
    }

    public void setTraceType(int traceType) {
        this.traceType = traceType;
    }
}
