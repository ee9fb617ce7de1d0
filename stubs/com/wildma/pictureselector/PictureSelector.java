package com.wildma.pictureselector;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

/**
 * Stand-in for the PictureSelector library (com.github.wildma:PictureSelector), which no registry here
 * serves. Opens PictureSelectActivity, which lets the system's picker choose an image and returns it
 * to the caller's onActivityResult as a PictureBean under PICTURE_RESULT.
 */
public class PictureSelector {

    public static final String PICTURE_RESULT = "picture_result";

    private final Activity mActivity;
    private final Fragment mFragment;
    private final int mRequestCode;

    private PictureSelector(Activity activity, Fragment fragment, int requestCode) {
        mActivity = activity;
        mFragment = fragment;
        mRequestCode = requestCode;
    }

    public static PictureSelector create(Activity activity, int requestCode) {
        return new PictureSelector(activity, null, requestCode);
    }

    public static PictureSelector create(Fragment fragment, int requestCode) {
        return new PictureSelector(null, fragment, requestCode);
    }

    /**
     * 选择图片。裁剪参数（是否裁剪、宽高、比例）不起作用：这里只从相册取图，不裁剪，调用方也都不要求裁剪。
     */
    public void selectPicture(boolean cropEnabled, int cropWidth, int cropHeight, int ratioWidth, int ratioHeight) {
        if (mActivity != null) {
            mActivity.startActivityForResult(new Intent(mActivity, PictureSelectActivity.class), mRequestCode);
        } else {
            mFragment.startActivityForResult(new Intent(mFragment.requireContext(), PictureSelectActivity.class), mRequestCode);
        }
    }
}
