/*
 * Plain holder for one check-list record: creation time, batch number, subject, category, state
 * and type codes, a description and a receipts URL, all kept as strings behind matching getters
 * and setters with no conversion.
 */
package com.talrator.app.huideduo.android.bean;

public class OrderCheckListBean {

    /**
     * Creation time is text here, unlike the long times in OrderDetailsBean, so formatting or
     * parsing is left to the caller.
     */
    private String create_time;
    private String sc_type;
    private String batch_number;
    private String sc_state;
    private String subject;
    private String category;
    private String dic_desc;
    /**
     * Stored as given; nothing here checks its form or whether it is null.
     */
    private String receiptsUrl;

    public String getReceiptsUrl() {
        return receiptsUrl;
    }

    public void setReceiptsUrl(String receiptsUrl) {
        this.receiptsUrl = receiptsUrl;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getSc_type() {
        return sc_type;
    }

    public void setSc_type(String sc_type) {
        this.sc_type = sc_type;
    }

    public String getBatch_number() {
        return batch_number;
    }

    public void setBatch_number(String batch_number) {
        this.batch_number = batch_number;
    }

    public String getSc_state() {
        return sc_state;
    }

    public void setSc_state(String sc_state) {
        this.sc_state = sc_state;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getDic_desc() {
        return dic_desc;
    }

    public void setDic_desc(String dic_desc) {
        this.dic_desc = dic_desc;
    }
}
