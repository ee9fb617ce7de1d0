/*
 * Write-only holder of a top-entry count, a date range and a current date, all as strings.
 */
package com.talrator.app.huideduo.android.apiBean;

/**
 * Request body for the statistics between two dates; query_top is how many top entries to return.
 */
public class PostDataTotalBean {

    /**
     * The count is a string, not a number, so it goes out as whatever text the caller sets.
     */
    private String query_top;
    private String start_date;
    private String end_date;
    /**
     * curr_date is set on its own. Nothing here ties it to start_date or end_date.
     */
    private String curr_date;

    public void setQuery_top(String query_top) {
        this.query_top = query_top;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public void setCurr_date(String curr_date) {
        this.curr_date = curr_date;
    }
}
