/*
 * Holds the values for one inventory entry as a mutable set of fields, each with its own getter
 * and setter, and nothing is checked or computed. The two int fields default to 0 and every String
 * field to null until a setter runs, so a caller that skips a setter sends those defaults. No
 * method reads another field, so the setters may be called in any order.
 */
package com.talrator.app.huideduo.android.apiBean;

public class PostAddInventoryBean {
    /**
     * Kept as a String, so the id passes through without numeric parsing or range checks.
     */
    private String goods_class_id;

    /**
     * Primitive int, so an unset value reads back as 0 and cannot be told apart from an explicit
     * 0.
     */
    private int stock_type;
    private String car_number;
    private int stock_goods_type;
    /**
     * The price, count and weight fields in this class are all Strings, so the number format is
     * whatever the caller supplies, with no parsing or rounding here.
     */
    private String stock_goods_price;
    private String piece_num;
    private String supplier_name;
    /**
     * The three code fields are set and read independently, and nothing here keeps them consistent
     * with each other.
     */
    private String province_code;
    private String area_code;
    private String city_code;
    /**
     * This field uses camelCase while its neighbours use underscores, so keep that spelling in
     * mind when matching it to other names.
     */
    private String supplierShopName;

    private String goods_place;
    private String stock_product_weight;
    private String piece_weight;
    /**
     * Both check URL fields are stored exactly as given, with no format validation.
     */
    private String quality_check_url;
    private String animal_check_url;

    /**
     * Returns 0 if setStock_type was never called.
     */
    public int getStock_type() {
        return stock_type;
    }

    public void setStock_type(int stock_type) {
        this.stock_type = stock_type;
    }

    public String getGoods_class_id() {
        return goods_class_id;
    }

    public void setGoods_class_id(String goods_class_id) {
        this.goods_class_id = goods_class_id;
    }

    public String getProvince_code() {
        return province_code;
    }

    public void setProvince_code(String province_code) {
        this.province_code = province_code;
    }

    public String getArea_code() {
        return area_code;
    }

    public void setArea_code(String area_code) {
        this.area_code = area_code;
    }

    public String getGoods_place() {
        return goods_place;
    }

    public void setGoods_place(String goods_place) {
        this.goods_place = goods_place;
    }

    public String getSupplierShopName() {
        return supplierShopName;
    }

    public void setSupplierShopName(String supplierShopName) {
        this.supplierShopName = supplierShopName;
    }

    public String getSupplier_name() {
        return supplier_name;
    }

    public void setSupplier_name(String supplier_name) {
        this.supplier_name = supplier_name;
    }

    /**
     * Returns 0 if setStock_goods_type was never called, the same as for stock_type.
     */
    public int getStock_goods_type() {
        return stock_goods_type;
    }

    public void setStock_goods_type(int stock_goods_type) {
        this.stock_goods_type = stock_goods_type;
    }

    public String getStock_product_weight() {
        return stock_product_weight;
    }

    public void setStock_product_weight(String stock_product_weight) {
        this.stock_product_weight = stock_product_weight;
    }

    public String getPiece_num() {
        return piece_num;
    }

    public void setPiece_num(String piece_num) {
        this.piece_num = piece_num;
    }

    public String getPiece_weight() {
        return piece_weight;
    }

    public void setPiece_weight(String piece_weight) {
        this.piece_weight = piece_weight;
    }

    public String getStock_goods_price() {
        return stock_goods_price;
    }

    public void setStock_goods_price(String stock_goods_price) {
        this.stock_goods_price = stock_goods_price;
    }

    public String getCar_number() {
        return car_number;
    }

    public void setCar_number(String car_number) {
        this.car_number = car_number;
    }

    public String getQuality_check_url() {
        return quality_check_url;
    }

    public void setQuality_check_url(String quality_check_url) {
        this.quality_check_url = quality_check_url;
    }

    public String getAnimal_check_url() {
        return animal_check_url;
    }

    public void setAnimal_check_url(String animal_check_url) {
        this.animal_check_url = animal_check_url;
    }

    public String getCity_code() {
        return city_code;
    }

    public void setCity_code(String city_code) {
        this.city_code = city_code;
    }
}
