/*
 * Write-only holder of three strings that describe one spec line.
 */
package com.talrator.app.huideduo.android.bean;

/**
 * One spec line of a by-piece stock entry, sent as JSON: spec id, piece count and total weight as
 * typed.
 */
public class AddWHweightBean {

    private String specs_id;
    /**
     * number and weight are strings stored without parsing, so any text the user typed passes
     * through unchanged.
     */
    private String number;
    private String weight;

    public void setSpecs_id(String specs_id) {
        this.specs_id = specs_id;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }
}
