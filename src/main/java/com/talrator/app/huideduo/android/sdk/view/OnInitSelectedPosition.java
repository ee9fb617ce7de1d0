package com.talrator.app.huideduo.android.sdk.view;

/*
 * 初始化选中项
 * */
public interface OnInitSelectedPosition {
    /*
     * @param position 当前索引
     * @return true表示默认选中
     */
    boolean isSelectedPosition(int position);
}
