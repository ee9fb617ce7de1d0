/*
 * Models a page of sub accounts nested as data, then list, then one entry per account; callers
 * walk getData().getList() and read each entry. Fields stay as parsed text except the numeric id,
 * and nothing is checked here, so a missing data or list level reaches the caller as null.
 */
package com.talrator.app.huideduo.android.bean;

import java.util.List;

/**
 * One page of sub accounts, read as data.list.
 */
public class SubAccountBean {

    /**
     * Null when the payload has no data object; check it before calling getList.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The page holding the list.
     */
    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One sub account. days is what is left of its health test ("" none, "-1" expired);
         * isPerfect "0" means its details are not complete.
         */
        public static class ListBean {

            /**
             * The only numeric field; it stays 0 if the parser never fills it.
             */
            private int id;
            private String name;
            private String account;
            private String bindingTime;
            private String idCard;
            /**
             * Kept as text so the "" and "-1" markers fit beside day counts; parse it as a number
             * only after ruling those two out.
             */
            private String days;
            private String isPerfect;
            private String testDate;
            private String address;
            private String testReport;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getAccount() {
                return account;
            }

            public String getBindingTime() {
                return bindingTime;
            }

            public String getIdCard() {
                return idCard;
            }

            public String getDays() {
                return days;
            }

            public String getIsPerfect() {
                return isPerfect;
            }

            public String getTestDate() {
                return testDate;
            }

            public String getAddress() {
                return address;
            }

            public String getTestReport() {
                return testReport;
            }
        }
    }
}
