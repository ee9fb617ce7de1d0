package com.wildma.pictureselector;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the PictureSelector library's PictureBean (com.github.wildma:PictureSelector), which no
 * registry here serves. The chosen picture: the path of a local file holding it.
 */
public class PictureBean implements Parcelable {

    private final String path;

    public PictureBean(String path) {
        this.path = path;
    }

    protected PictureBean(Parcel in) {
        path = in.readString();
    }

    public String getPath() {
        return path;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PictureBean> CREATOR = new Creator<PictureBean>() {
        @Override
        public PictureBean createFromParcel(Parcel in) {
            return new PictureBean(in);
        }

        @Override
        public PictureBean[] newArray(int size) {
            return new PictureBean[size];
        }
    };
}
