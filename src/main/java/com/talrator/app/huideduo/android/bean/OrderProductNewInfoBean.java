/*
 * Describes one product's origin and checks: merchant and market names, warehouse merchant and
 * market names, batch number, key combination, goods place, stock id, two check URLs and a list of
 * URLs. It implements Serializable, so Java serialization needs every field value to be
 * serializable, and for urls that depends on the concrete list class passed to setUrls. Several
 * getters swap a null field for the placeholder "暂无" while the rest return the raw value, so null
 * handling differs per field.
 */
package com.talrator.app.huideduo.android.bean;

import java.io.Serializable;
import java.util.List;

public class OrderProductNewInfoBean implements Serializable {

    private int merchant_id;
    private String merchant_name;
    private String quality_check_url;
    private String key_combination;
    private String animal_check_url;
    private String batch_number;
    private int tr_type;
    private String subject;
    private String sub_class_id;
    private String category;
    private String goods_place;
    private String wh_merchant_name;
    private String wh_market_name;
    private String market_name;
    private String merchant_type;
    private String stock_id;
    /**
     * Stored and returned as the same reference; may be null, and no placeholder substitution
     * covers it.
     */
    private List<String> urls;

    public String getStock_id() {
        // An unset stock_id reads "暂无" while a set value comes back unchanged; the field itself
        // keeps null, so a reader of the getter cannot tell an unset value from one actually set
        // to "暂无".
        return stock_id == null ? "暂无" : stock_id;
    }

    public void setStock_id(String stock_id) {
        this.stock_id = stock_id;
    }

    public String getMarket_name() {
        return market_name == null ? "暂无" : market_name;
    }

    public void setMarket_name(String market_name) {
        this.market_name = market_name;
    }

    public String getMerchant_name() {
        return merchant_name == null ? "暂无" : merchant_name;
    }

    public void setMerchant_name(String merchant_name) {
        this.merchant_name = merchant_name;
    }

    public String getBatch_number() {
        return batch_number == null ? "暂无" : batch_number;
    }

    public void setBatch_number(String batch_number) {
        this.batch_number = batch_number;
    }

    public String getWh_market_name() {
        return wh_market_name == null ? "暂无" : wh_market_name;
    }

    public void setWh_market_name(String wh_market_name) {
        this.wh_market_name = wh_market_name;
    }

    public String getSubject() {
        // Unlike the name, id and place getters, subject, category, sub_class_id, merchant_type
        // and both check URLs return null when unset.
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public int getMerchant_id() {
        return merchant_id;
    }

    public void setMerchant_id(int merchant_id) {
        this.merchant_id = merchant_id;
    }

    public String getQuality_check_url() {
        return quality_check_url;
    }

    public void setQuality_check_url(String quality_check_url) {
        this.quality_check_url = quality_check_url;
    }

    public String getKey_combination() {
        return key_combination == null ? "暂无" : key_combination;
    }

    public void setKey_combination(String key_combination) {
        this.key_combination = key_combination;
    }

    public String getAnimal_check_url() {
        return animal_check_url;
    }

    public void setAnimal_check_url(String animal_check_url) {
        this.animal_check_url = animal_check_url;
    }

    public int getTr_type() {
        // Plain int with no range check; 0 when unset.
        return tr_type;
    }

    public void setTr_type(int tr_type) {
        this.tr_type = tr_type;
    }

    public String getSub_class_id() {
        return sub_class_id;
    }

    public void setSub_class_id(String sub_class_id) {
        this.sub_class_id = sub_class_id;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getGoods_place() {
        return goods_place == null ? "暂无" : goods_place;
    }

    public void setGoods_place(String goods_place) {
        this.goods_place = goods_place;
    }

    public String getWh_merchant_name() {
        return wh_merchant_name == null ? "暂无" : wh_merchant_name;
    }

    public void setWh_merchant_name(String wh_merchant_name) {
        this.wh_merchant_name = wh_merchant_name;
    }

    public String getMerchant_type() {
        return merchant_type;
    }

    public void setMerchant_type(String merchant_type) {
        this.merchant_type = merchant_type;
    }

    public List<String> getUrls() {
        return urls;
    }

    public void setUrls(List<String> urls) {
        this.urls = urls;
    }
}
