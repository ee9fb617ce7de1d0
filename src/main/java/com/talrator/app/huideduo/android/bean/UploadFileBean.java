/*
 * Single-field holder; url stays null if the answer lacks it.
 */
package com.talrator.app.huideduo.android.bean;

/**
 * Answer of a file upload: the url of the stored file.
 */
public class UploadFileBean {

    private String url;

    public String getUrl() {
        return url;
    }
}
