/*
 * Holds two string fields, a specs id and a total weight, which the accessors set and return with
 * no checks or conversion.
 */
package com.talrator.app.huideduo.android.bean;

public class AddWHCountBean {
    //标准id
    private String specs_id;
    //总数量
    private String weight;

    public String getSpecs_id() {
        return specs_id;
    }

    public void setSpecs_id(String specs_id) {
        this.specs_id = specs_id;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }
}
