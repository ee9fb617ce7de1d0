/*
 * Holds a page of notices as rows; each row carries sender names, times and a flag, all as text.
 * Only the row type is Serializable, so a single notice can be passed on but the page cannot.
 */
package com.talrator.app.huideduo.android.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of notices.
 */
public class SystemMsgBean {

    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * One notice. Serializable because it is handed to the detail screen; flag "1" marks a message
     * sent by the merchant.
     */
    public static class RowsBean implements Serializable {

        private String id;
        private String flag;
        private String poster_name;
        private String sub_poster_name;
        private String timea;
        private String start_time;

        public String getId() {
            return id;
        }

        /**
         * The only setter; every other field keeps whatever the parser put there.
         */
        public void setId(String id) {
            this.id = id;
        }

        public String getFlag() {
            return flag;
        }

        public String getPoster_name() {
            return poster_name;
        }

        public String getSub_poster_name() {
            return sub_poster_name;
        }

        public String getTimea() {
            return timea;
        }

        public String getStart_time() {
            return start_time;
        }
    }
}
