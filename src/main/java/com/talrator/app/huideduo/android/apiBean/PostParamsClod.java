/*
 * Has the same dNo, data and uNo fields as PostParams plus a url String. The two classes share no
 * type, so a change to one is not carried into the other.
 */
package com.talrator.app.huideduo.android.apiBean;

public class PostParamsClod {

    private String dNo;
    private String data;
    private String uNo;
    /**
     * The only field that PostParams lacks, and it is null until setUrl runs.
     */
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getdNo() {
        return dNo;
    }

    public void setdNo(String dNo) {
        this.dNo = dNo;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getuNo() {
        return uNo;
    }

    public void setuNo(String uNo) {
        this.uNo = uNo;
    }
}
