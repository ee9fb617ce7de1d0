/*
 * Holds one page of drafts, each row an int id and a text title, with the same paging fields as
 * the other paged lists.
 */
package com.talrator.app.huideduo.android.bean;

import java.util.List;

public class DraftBean {

    /**
     * total : 3
     * rows : [{"id":2072,"title":"123"},{"id":2003,"title":"abc"},{"id":2004,"title":"abcd"}]
     * pageNum : 1
     * pageSize : 10
     * msg : 3
     * pages : 1
     * state : success
     */

    public int total;
    public int pageNum;
    public int pageSize;
    public int msg;
    public int pages;
    public String state;
    public List<RowsBean> rows;

    public static class RowsBean {
        /**
         * id : 2072
         * title : 123
         */

        public int id;
        /**
         * The title is text even when it looks numeric, as in the sample.
         */
        public String title;
    }
}
