/*
 * Shows a confirmation dialog with a title, a message, a cancel button and a confirm button, and
 * reports the choice to a ConfirmListener set by the caller. newInstance stores the texts and an
 * id in the arguments, and onCreateView inflates the layout, binds the views and fills them in
 * initView. Both buttons ignore rapid repeat taps, call the listener only when one is set, and
 * then dismiss the dialog.
 */
package com.talrator.app.huideduo.android.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.presenter.ConfirmListener;
import com.talrator.app.huideduo.android.sdk.util.ClickUtil;
import com.talrator.app.huideduo.android.sdk.util.ResourcesUtils;

public class ConfirmDialogFragment extends DialogFragment{

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    private ConfirmListener listener;
    /**
     * Title, content and id go into the arguments so they survive recreation of the fragment. The
     * listener is a plain field and is not restored with them.
     */
    public static ConfirmDialogFragment newInstance(String title,String contnet,String id){
        Bundle args=new Bundle();
        args.putString("title",title);
        args.putString("content",contnet);
        args.putString("id",id);
        ConfirmDialogFragment fragment=new ConfirmDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public ConfirmListener getListener() {
        return listener;
    }

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A transparent window background means only the inflated layout's own background shows
        // around the dialog.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view=inflater.inflate(R.layout.dialog_fragment_confirm,null);
        ButterKnife.bind(this,view);
        initView();
        return view;
    }


    private void initView() {
        String title=getArguments().getString("title");
        String content=getArguments().getString("content");
        String id=getArguments().getString("id");
        // Only this exact title string gets the yellow title colour, and any other title keeps the
        // layout's colour.
        if("确定解除绑定设备".equals(title)) {
            tvTitle.setTextColor(ResourcesUtils.getColor(R.color.text_yellow));
        }
        // Only an id equal to this exact text replaces the confirm button's label. Any other id,
        // or no id, keeps the label from the layout.
        if(id != null){
            if(id.equals("设置")){
                tvConfirm.setText("设置");
            }
        }
        tvTitle.setText(title);
        tvContent.setText(content);
        tvCancel.setOnClickListener(view -> {
                // A tap that ClickUtil counts as too fast is dropped completely, so neither the
                // listener nor dismiss runs for it.
                if (ClickUtil.isFastClick()) {
                    return;
                }
            if (listener != null) {
                listener.cancel();
            }
            dismiss();
        });
        tvConfirm.setOnClickListener(view -> {
                if (ClickUtil.isFastClick()) {
                    return;
                }
            if (listener != null) {
                // The id is read back from the arguments, so the listener gets the value passed to
                // newInstance, which may be null.
                listener.confirm(getArguments().getString("id"));
            }
            dismiss();
        });
    }
}
