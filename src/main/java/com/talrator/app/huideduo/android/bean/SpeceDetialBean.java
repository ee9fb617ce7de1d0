/*
 * Holds a response record made of an int code, a text msg and a list of DataBean entries, each a
 * set of per-specification values plus a selection flag. All state lives in private fields behind
 * plain getters and setters. The only logic is in getSprdNum, which turns a missing value into an
 * empty string. Unset fields keep Java defaults: null for strings and the list, 0 for the numbers
 * and false for the flag.
 */
package com.talrator.app.huideduo.android.bean;

import java.util.List;

public class SpeceDetialBean {

    private int code;
    private String msg;
    /**
     * setData and getData pass the list reference through without copying, so changes made by
     * whoever holds that list show up here too.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Values come in mixed types: msrNum and msrdNum are long, while deliveryNum, repertoryNum,
     * totalNum, storyeNum and sprdNum are strings, so arithmetic on the string ones needs parsing
     * first.
     */
    public static class DataBean {

        private String deliveryNum;
        private long msrNum;
        private String repertoryNum;
        private String specsId;
        private String specsVal;
        private String totalNum;
        private String storyeNum;
        private String sprdNum;
        private long msrdNum;
        /**
         * The flag starts false and changes only through setSelect.
         */
        private boolean isSelect;

        public String getSprdNum() {
            // Returns "" instead of null, so callers can call string methods on the result
            // directly. For example, unset gives "" and "3" gives "3". No other getter in this
            // class has such a default.
            return sprdNum==null?"":sprdNum;
        }

        public void setSprdNum(String sprdNum) {
            this.sprdNum = sprdNum;
        }

        public long getMsrdNum() {
            return msrdNum;
        }

        public void setMsrdNum(long msrdNum) {
            this.msrdNum = msrdNum;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public String getDeliveryNum() {
            return deliveryNum;
        }

        public void setDeliveryNum(String deliveryNum) {
            this.deliveryNum = deliveryNum;
        }

        public long getMsrNum() {
            return msrNum;
        }

        public void setMsrNum(long msrNum) {
            this.msrNum = msrNum;
        }

        public String getRepertoryNum() {
            return repertoryNum;
        }

        public void setRepertoryNum(String repertoryNum) {
            this.repertoryNum = repertoryNum;
        }

        public String getSpecsId() {
            return specsId;
        }

        public void setSpecsId(String specsId) {
            this.specsId = specsId;
        }

        public String getSpecsVal() {
            return specsVal;
        }

        public void setSpecsVal(String specsVal) {
            this.specsVal = specsVal;
        }

        public String getStoryeNum() {
            return storyeNum;
        }

        public void setStoryeNum(String storyeNum) {
            this.storyeNum = storyeNum;
        }

        public String getTotalNum() {
            return totalNum;
        }

        public void setTotalNum(String totalNum) {
            this.totalNum = totalNum;
        }
    }
}
