/*
 * Holds one push message's details: a MessageBean core, lists of pictures and target customers,
 * plus top-level content, id, count and tempCount stored beside the core fields.
 */
package com.talrator.app.huideduo.android.bean;

import java.util.List;

public class PushMessageDetailsBean {

    public MessageBean message;
    public List<MessagePictureListBean> messagePictureList;
    public List<MessageCustomerListBean> messageCustomerList;
    public String content;
    public int id;
    public int count;
    public int tempCount;

    public static class MessageBean {

        public int id;
        public String title;
        public int checkState;
        public String notThrough;
        public String content;

    }

    public static class MessagePictureListBean {

        public int id;
        public String pictureUrl;
    }

    public static class MessageCustomerListBean {

        /**
         * Customer id is a String here, unlike the int ids elsewhere in this file.
         */
        public String id;
        public String group_flag;
        public String groupId;
        public int count;
        public String name;
    }
}
