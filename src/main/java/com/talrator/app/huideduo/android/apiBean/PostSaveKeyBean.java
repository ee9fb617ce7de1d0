/*
 * Holds eight String fields for one key entry, each with a plain getter and setter. Nothing is
 * derived between them: goods_price, piece_weight and piece_amount are stored separately, and no
 * total is computed. Every field is null until set.
 */
package com.talrator.app.huideduo.android.apiBean;

public class PostSaveKeyBean {

    private String device_id;
    private String key_name;
    private String category_id;
    private String goods_name;
    /**
     * Stored as free text, and no set of allowed values is enforced here.
     */
    private String oper_type;
    /**
     * Price, weight and amount are Strings, so callers control the number formatting and no
     * parsing or rounding happens here.
     */
    private String goods_price;
    private String piece_weight;
    private String piece_amount;

    public String getDevice_id() {
        return device_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public String getKey_name() {
        return key_name;
    }

    public void setKey_name(String key_name) {
        this.key_name = key_name;
    }

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getOper_type() {
        return oper_type;
    }

    public void setOper_type(String oper_type) {
        this.oper_type = oper_type;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public String getPiece_weight() {
        return piece_weight;
    }

    public void setPiece_weight(String piece_weight) {
        this.piece_weight = piece_weight;
    }

    public String getPiece_amount() {
        return piece_amount;
    }

    public void setPiece_amount(String piece_amount) {
        this.piece_amount = piece_amount;
    }
}
