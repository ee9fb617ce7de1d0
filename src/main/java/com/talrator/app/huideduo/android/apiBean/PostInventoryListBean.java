/*
 * Exposes one public field that starts as the literal text "class_id" instead of null.
 */
package com.talrator.app.huideduo.android.apiBean;

public class PostInventoryListBean {

    public String  class_id = "class_id";
}
