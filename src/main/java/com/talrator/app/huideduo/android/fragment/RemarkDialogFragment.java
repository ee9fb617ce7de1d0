/*
 * Builds a dialog with a text field and cancel and confirm buttons. newInstance stores the id in
 * the arguments so it survives recreation, and confirm passes the trimmed text with that id to the
 * listener. Both buttons ignore fast repeated taps through ClickUtil.
 */
package com.talrator.app.huideduo.android.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.presenter.RemarkListener;
import com.talrator.app.huideduo.android.sdk.util.ClickUtil;
import com.talrator.app.huideduo.android.sdk.util.ToastUtils;

/**
 * 修改备注弹窗：输入备注后把备注和传入的 id 交给 RemarkListener
 */
public class RemarkDialogFragment extends DialogFragment {

    private RemarkListener listener;

    public static RemarkDialogFragment newInstance(String id) {
        Bundle args = new Bundle();
        args.putString("id", id);
        RemarkDialogFragment fragment = new RemarkDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setListener(RemarkListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Transparent window background, so only the inflated layout's own shape shows.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.dialog_fragment_remark, null);
        EditText etRemark = view.findViewById(R.id.et_remark);
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            if (ClickUtil.isFastClick()) {
                return;
            }
            // With a listener set, cancel leaves closing to the listener; the dialog dismisses
            // itself only when no listener exists.
            if (listener != null) {
                listener.cancel();
            } else {
                dismiss();
            }
        });
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            if (ClickUtil.isFastClick()) {
                return;
            }
            String remark = etRemark.getText().toString().trim();
            // Blank or whitespace-only input is refused before the listener runs, so confirm never
            // receives an empty remark.
            if (remark.isEmpty()) {
                ToastUtils.showToast("请输入备注");
                return;
            }
            if (listener != null) {
                listener.confirm(remark, getArguments().getString("id"));
            }
            // Runs whether or not a listener exists, unlike the cancel path.
            dismiss();
        });
        return view;
    }
}
