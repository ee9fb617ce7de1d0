/*
 * Holds the url, title and text of a page to share; the text field keeps the name concent.
 */
package com.talrator.app.huideduo.android.bean;

/**
 * A page to share over WeChat: its url, title and text ("concent").
 */
public class ShareCodeBean {

    private String url;
    private String title;
    private String concent;

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getConcent() {
        return concent;
    }
}
