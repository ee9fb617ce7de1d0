/*
 * Shows a centered dialog with the details of one order product, passed in as a Serializable
 * argument. newInstance stores the bean under "bean". onCreateView makes the window background
 * transparent and inflates and binds the layout. initView then reads the bean back, fills the text
 * fields, toggles sections by the bean's flags and sets up an image carousel with a position
 * counter. onResume sizes the window to wrap its content.
 */
package com.talrator.app.huideduo.android.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.ada.ConImgAdapter;
import com.talrator.app.huideduo.android.bean.OrderProductNewInfoBean;
import com.talrator.app.huideduo.android.sdk.view.CoverFlowLayoutManger;
import com.talrator.app.huideduo.android.sdk.view.RecyclerCoverFlow;

import java.util.ArrayList;
import java.util.List;

public class ProductInfoDialogFragment extends DialogFragment {


    @BindView(R.id.iv_close)
    ImageView ivClose;

    @BindView(R.id.lings_zsm)
    TextView lingsZsm;
    @BindView(R.id.lings_cdzd)
    TextView lingsCdzd;
    @BindView(R.id.lings_ccname)
    TextView lingsCcname;
    @BindView(R.id.lings_cname)
    TextView lingsCname;
    @BindView(R.id.lings_cnum)
    TextView lingsCnum;
    @BindView(R.id.lings_dcname)
    TextView lingsDcname;
    @BindView(R.id.lings_dname)
    TextView lingsDname;
    @BindView(R.id.lings_dnum)
    TextView lingsDnum;
    @BindView(R.id.info_lings_layout)
    LinearLayout infoLingsLayout;
    @BindView(R.id.list_view)
    RecyclerCoverFlow recyclerView;
    @BindView(R.id.img_num)
    TextView img_num;


    /**
     * Image URLs behind the carousel adapter; cleared at each initView so a rebuilt view does not
     * repeat them.
     */
    private List<String> list = new ArrayList<>();

    public static ProductInfoDialogFragment newInstance(OrderProductNewInfoBean bean) {
        ProductInfoDialogFragment fragment = new ProductInfoDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable("bean", bean);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * The layout is inflated with no parent, so its root layout parameters are not applied; the
     * window size is set in onResume instead.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View rootView = inflater.inflate(R.layout.dialog_fragment_product_new_info, null);
        ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {

        ivClose.setOnClickListener(v -> dismiss());

        // The bean must have been stored by newInstance; a fragment created any other way has no
        // "bean" argument.
        OrderProductNewInfoBean bean = (OrderProductNewInfoBean) getArguments().getSerializable("bean");

        lingsZsm.setText(bean.getKey_combination());
        lingsCdzd.setText(bean.getGoods_place());


        lingsCcname.setText(bean.getWh_market_name());
        lingsCname.setText(bean.getWh_merchant_name());

        // An empty stock id shows placeholder text instead of a blank field; the id must not be
        // null, since equals is called on it.
        if (bean.getStock_id().equals("")) {
            lingsCnum.setText("\u6682\u65e0");
        } else {
            lingsCnum.setText(bean.getStock_id());
        }


        lingsDcname.setText(bean.getMarket_name());
        lingsDname.setText(bean.getMerchant_name());
        lingsDnum.setText(bean.getBatch_number());

        // The extra info section is shown only when the merchant type is "0".
        if (bean.getMerchant_type().equals("0")) {

            infoLingsLayout.setVisibility(View.VISIBLE);

        } else {
            infoLingsLayout.setVisibility(View.GONE);
        }


        // The carousel and its counter are visible only when tr_type is 1, but the carousel is
        // still set up below whenever URLs exist.
        if (bean.getTr_type() == 1){
            recyclerView.setVisibility(View.VISIBLE);
            img_num.setVisibility(View.VISIBLE);
        }else {
            recyclerView.setVisibility(View.GONE);
            img_num.setVisibility(View.GONE);
        }


        list.clear();
        // With no URLs, no layout manager or adapter is set and the counter keeps its layout text.
        if (bean.getUrls().size() > 0) {

            list.addAll(bean.getUrls());

            coverFlowLayoutManger = new CoverFlowLayoutManger(true, false, true, 1.0f);
            recyclerView.setLayoutManager(coverFlowLayoutManger);
            recyclerView.setIntervalRatio(0.8f);
            conImgAdapter = new ConImgAdapter(getActivity(), list);
            recyclerView.setAdapter(conImgAdapter);


            // The counter is one-based and starts at "1/N"; selecting position 2 of 5 images shows
            // "3/5".
            img_num.setText(1 + "/" + list.size());

            recyclerView.setOnItemSelectedListener(new CoverFlowLayoutManger.OnSelected() {
                @Override
                public void onItemSelected(int position, boolean hasOutRange) {
                    img_num.setText((position + 1) + "/" + list.size());
                }
            });

        }
    }


    private ConImgAdapter conImgAdapter;
    private CoverFlowLayoutManger coverFlowLayoutManger;


    /**
     * Each time the dialog resumes, its width is set to wrap content and the window is centered.
     */
    @Override
    public void onResume() {
        super.onResume();
        WindowManager windowManager = getActivity().getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.CENTER);
        window.setAttributes(lp);
    }
}
