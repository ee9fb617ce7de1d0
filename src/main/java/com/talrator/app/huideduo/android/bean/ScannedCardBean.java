/*
 * Carries a scan answer: a text code, a message, a version and the card data. Both the outer class
 * and DataBean are Serializable. Java serialization would throw NotSerializableException if
 * DataBean were not, because the outer object holds it.
 */
package com.talrator.app.huideduo.android.bean;

import java.io.Serializable;

/**
 * Answer to a scanned card; code "500" is an error with msg. Serializable because the whole
 * answer is handed on to the car screen.
 */
public class ScannedCardBean implements Serializable {

    /**
     * Text, so compare with "500" as a string.
     */
    private String code;
    private String msg;
    private String version;
    /**
     * Null when the scan gives no card; check before reading cardType.
     */
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getVersion() {
        return version;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * The card: cardType "1" is a payment card, "2" a car card with its plate and empty weight.
     */
    public static class DataBean implements Serializable {

        /**
         * Text, so compare with "1" or "2".
         */
        private String cardType;
        private String cardIdM;
        private String ele_id;
        /**
         * Only meaningful for a car card; read the plate and empty weight after checking cardType.
         */
        private String carNo;
        /**
         * Text weight; parse before arithmetic.
         */
        private String emptyWeight;

        public String getCardType() {
            return cardType;
        }

        public String getCardIdM() {
            return cardIdM;
        }

        public String getEle_id() {
            return ele_id;
        }

        public String getCarNo() {
            return carNo;
        }

        public String getEmptyWeight() {
            return emptyWeight;
        }
    }
}
