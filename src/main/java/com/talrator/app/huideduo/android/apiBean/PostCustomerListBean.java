/*
 * Write-only holder of a name filter, a sort order and paging values.
 */
package com.talrator.app.huideduo.android.apiBean;

/**
 * Paging request for the customer list, filtered by name and sorted "asc" or "desc".
 */
public class PostCustomerListBean {

    private String name;
    /**
     * sort is kept as any string. Nothing here limits it to the two orders.
     */
    private String sort;
    private int pageNum;
    private int pageSize;

    public void setName(String name) {
        this.name = name;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
