/*
 * Carries four Strings, total, goods_class_id, inventorySurplus and type, with plain accessors and
 * no checks. Numeric-looking values such as total stay text, so any arithmetic or format rule
 * lives with the caller.
 */
package com.talrator.app.huideduo.android.apiBean;

public class PostSaveInventoryBean {
    private String total;
    private String goods_class_id;
    /**
     * Named in camelCase, unlike goods_class_id beside it.
     */
    private String inventorySurplus;
    private String type;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getGoods_class_id() {
        return goods_class_id;
    }

    public void setGoods_class_id(String goods_class_id) {
        this.goods_class_id = goods_class_id;
    }

    public String getInventorySurplus() {
        return inventorySurplus;
    }

    public void setInventorySurplus(String inventorySurplus) {
        this.inventorySurplus = inventorySurplus;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
