/*
 * Asks for a remaining stock amount in a dialog and hands the accepted text to a ConfirmListener.
 * The type argument picks the mode. With "1" the field is labelled as a piece count and takes
 * numeric input; with any other value it is labelled as weight and every edit runs through
 * StringUtils.setDispose. Confirm checks the entry against the mode's lower bound and, when one is
 * given, the upper bound in stock_product_weight_bg; on failure it shows a toast and keeps the
 * dialog open. Both buttons ignore taps that ClickUtil.isFastClick flags, and each successful path
 * dismisses the dialog.
 */
package com.talrator.app.huideduo.android.fragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.presenter.ConfirmListener;
import com.talrator.app.huideduo.android.sdk.util.ClickUtil;
import com.talrator.app.huideduo.android.sdk.util.StringUtils;
import com.talrator.app.huideduo.android.sdk.util.ToastUtils;

public class InventoryDialogFragment extends DialogFragment {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.et_count)
    EditText etCount;
    @BindView(R.id.tvUnit)
    TextView tvUnit;
    /**
     * Upper bound as text, read from the arguments in initView. When StringUtils.isEmpty reports
     * it empty, no maximum is checked.
     */
    private String stock_product_weight_bg;

    public InventoryDialogFragment() {
    }

    /**
     * type must not be null, because initView calls equals on it.
     */
    public static InventoryDialogFragment newInstance(String type, String stock_product_weight_bg) {
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putString("stock_product_weight_bg", stock_product_weight_bg);
        InventoryDialogFragment fragment = new InventoryDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private ConfirmListener listener;

    public ConfirmListener getListener() {
        return listener;
    }

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        View view = inflater.inflate(R.layout.dialog_fragment_inventory, null);
        ButterKnife.bind(InventoryDialogFragment.this, view);
        initView();
        return view;
    }

    private void initView() {
        String type = getArguments().getString("type");
        stock_product_weight_bg = getArguments().getString("stock_product_weight_bg");
        if (type.equals("1")) {
            tvUnit.setText("件数");
            etCount.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else {
            tvUnit.setText("重量");
            etCount.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Runs after every edit, but only in weight mode; in piece mode no watcher is
                    // attached and only the numeric input type is set.
                    StringUtils.setDispose(etCount, s, 10, 3);
                }
            });
        }
        tvCancel.setOnClickListener(v -> {
            if (ClickUtil.isFastClick()) return;
            if (listener != null) {
                listener.cancel();
            }
            dismiss();
        });
        tvConfirm.setOnClickListener(v -> {
            if (ClickUtil.isFastClick()) return;
            // Checks run in order: empty text, then the mode's minimum, then the maximum. The
            // first failure shows a toast and returns without calling the listener. In weight mode
            // with bound "5.5", "0.0005" fails the 0.001 minimum, "6" fails the maximum and "3.2"
            // passes.
            if (etCount.getText().toString().trim().isEmpty()) {
                ToastUtils.showToast("请填写剩余库存数量");
                return;
            } else {
                if (getArguments().getString("type").equals("1")) {
                    // In piece mode a value of exactly 1 is accepted, since only values below 1
                    // are rejected.
                    if (Double.parseDouble(etCount.getText().toString().trim()) < 1d) {
                        ToastUtils.showToast("库存数量需大于1件");
                        return;
                    }
                } else {
                    if (Double.parseDouble(etCount.getText().toString().trim()) < 0.001d) {
                        ToastUtils.showToast("库存数量需大于0.001kg");
                        return;
                    }
                }
            }
            if (!StringUtils.isEmpty(stock_product_weight_bg)) {
                if (Double.parseDouble(etCount.getText().toString().trim()) > Double.parseDouble(stock_product_weight_bg)) {
                    ToastUtils.showToast("库存数量不能超过入库数量");
                    return;
                }
            }
            if (listener != null) {
                // The untrimmed text is passed on, so leading or trailing spaces reach the
                // listener even though validation trimmed them.
                listener.confirm(etCount.getText().toString());
            }
            dismiss();
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        Display d = getActivity().getWindowManager().getDefaultDisplay();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams p = window.getAttributes();
        // The window is resized on every resume: height is half the display height, for example
        // 1000 px on a 2000 px display, and width wraps the content.
        p.height = (int) (d.getHeight() * 0.5);
        p.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.CENTER_HORIZONTAL);
        window.setAttributes(p);
    }

}
