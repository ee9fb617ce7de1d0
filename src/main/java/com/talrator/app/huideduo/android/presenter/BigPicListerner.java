/*
 * Single-method callback interface; implementers receive a url string through clickBigPic.
 */
package com.talrator.app.huideduo.android.presenter;

public interface BigPicListerner {
    void clickBigPic(String url);
}
