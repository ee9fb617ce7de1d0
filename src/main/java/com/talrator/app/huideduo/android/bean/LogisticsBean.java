/*
 * Holds a status code and message together with the carrier contact, company and proof image of a
 * shipment.
 */
package com.talrator.app.huideduo.android.bean;

/**
 * Delivery details of a shipped order; code 0 is success, msg the reason otherwise.
 */
public class LogisticsBean {

    /**
     * An int, compared as a number; read data only when it is 0.
     */
    private int code;
    private String msg;
    /**
     * May be null when the request fails; check before use.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Carrier contact, company and the image of the delivery proof (a url).
     */
    public static class DataBean {

        private String relName;
        private String relPhone;
        private String dlCompany;
        /**
         * A url string; the image is loaded from it, not held here.
         */
        private String dlProof;

        public String getRelName() {
            return relName;
        }

        public String getRelPhone() {
            return relPhone;
        }

        public String getDlCompany() {
            return dlCompany;
        }

        public String getDlProof() {
            return dlProof;
        }
    }
}
