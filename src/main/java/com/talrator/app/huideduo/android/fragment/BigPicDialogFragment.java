/*
 * Shows a single image full size in a dialog. The caller creates the fragment through newInstance,
 * which stores the image URL in the arguments bundle. onCreateView then inflates the layout, binds
 * the ImageView and loads that URL through GlideLoadUtil.
 */
package com.talrator.app.huideduo.android.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.sdk.util.GlideLoadUtil;

public class BigPicDialogFragment extends DialogFragment {
    @BindView(R.id.iv_big_pic)
    ImageView ivBigPic;

    /**
     * Passing the URL through arguments rather than a field lets it survive the system recreating
     * the fragment.
     */
    public static BigPicDialogFragment newInstance(String url) {
        // 1. 实例化自身
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        BigPicDialogFragment fragment = new BigPicDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fragment_big_pic, null);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        String url = getArguments().getString("url");
        GlideLoadUtil.loadNormalImage(ivBigPic, url);
    }
}
