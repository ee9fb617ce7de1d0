/*
 * Holds one page of push-message rows with paging counters, msg code and state; each RowsBean
 * carries title, picture URL, check and send states, and send and read counts.
 */
package com.talrator.app.huideduo.android.bean;

import java.util.List;

public class PushMessageBean {

    public int total;
    public int pageNum;
    public int pageSize;
    public int pages;
    public int msg;
    public String state;
    public List<RowsBean> rows;

    public static class RowsBean {

        public String pictureUrl;
        public int id;
        public String title;
        public int check_state;
        public String last_sale;
        public String not_through;
        public int sendNum;
        public int readNum;
        public int send_state;
    }
}
