/*
 * Lists five loading states for a data view, each declared with a label string and an integer code
 * from 0 to 4 in declaration order.
 */
package com.talrator.app.huideduo.android.sdk.view;

public enum ViewStatus {
    START("数据加载中",0),

    SUCCESS("获取数据成功",1),

    FAILURE("获取数据失败",2),

    EMPTY("数据集合为空",3),

    NOTNETWORK("无网络访问",4);

    ViewStatus(String values,int code){
        
    }
}
