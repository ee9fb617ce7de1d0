/*
 * Carries a status code, an error text and an optional success message; callers check code first,
 * then read either msg or the success text from data.
 */
package com.talrator.app.huideduo.android.bean;

/**
 * The plain cold-chain answer: code 0 is success, msg the error text otherwise.
 */
public class DefultBean {

    /**
     * An int, while GreenPayBean and ScannedCardBean keep their codes as text, so this one is
     * compared as a number.
     */
    private int code;
    private String msg;
    /**
     * Null when the answer has no data object, so check it before calling getSuccessMsg.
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
     * The message shown on success.
     */
    public static class DataBean {

        private String successMsg;

        public String getSuccessMsg() {
            return successMsg;
        }
    }
}
