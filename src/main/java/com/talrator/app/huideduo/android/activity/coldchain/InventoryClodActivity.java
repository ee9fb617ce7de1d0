/*
 * Shows the details of one cold-chain batch, identified by the msrNum intent extra. initData reads
 * that number, titles the toolbar with it, attaches one adapter to each of the two RecyclerViews
 * and then calls getDate. getDate builds an encrypted, base64-wrapped request and hands it to the
 * presenter. The encrypted response is handled in updateBatchDetailsUi, which decrypts and parses
 * it and, by the batch's whinState, reveals either the rk section with a QR code or the drk
 * section, filling that section's adapter. The adapters must exist before the request goes out,
 * because the response handler writes into them.
 */
package com.talrator.app.huideduo.android.activity.coldchain;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.ada.InventoryClodAda;
import com.talrator.app.huideduo.android.ada.InventoryClodDrkAda;
import com.talrator.app.huideduo.android.apiBean.PostParamsClod;
import com.talrator.app.huideduo.android.bean.BatchDetailsBean;
import com.talrator.app.huideduo.android.bean.BatchListBean;
import com.talrator.app.huideduo.android.bean.CategoryListBean;
import com.talrator.app.huideduo.android.bean.InventoryManageClodBean;
import com.talrator.app.huideduo.android.contract.InventoryClodContract;
import com.talrator.app.huideduo.android.presenter.InventoryClodPresenter;
import com.talrator.app.huideduo.android.sdk.base.BasePresenter;
import com.talrator.app.huideduo.android.sdk.base.activity.BaseMVPActivity;
import com.talrator.app.huideduo.android.sdk.util.AppUtils;
import com.talrator.app.huideduo.android.sdk.util.DesUtil;
import com.talrator.app.huideduo.android.sdk.util.StringUtils;
import com.talrator.app.huideduo.android.sdk.view.LoadDataView;
import com.talrator.app.huideduo.android.sdk.view.RQcode;
import com.talrator.app.huideduo.android.sdk.view.TMBlueToolbar;

import java.util.Map;

public class InventoryClodActivity extends BaseMVPActivity<InventoryClodContract.IInventoryClodPresenter, InventoryClodContract.IInventoryClodModel> implements InventoryClodContract.IInventoryClodView, InventoryClodContract.InventoryTypeSelectorInterface {
    private static final String TAG = "InventoryClodActivity";

    @BindView(R.id.tmToolBar)
    TMBlueToolbar tmToolBar;

    /**
     * Batch number from the launching intent, used both as the toolbar title and as the only field
     * of the request payload; it is null if the extra is absent.
     */
    private String msrNum;
    /**
     * Adapter for rk_recycle, filled only in the whinState "1" branch of updateBatchDetailsUi.
     */
    private InventoryClodAda ada;
    @BindView(R.id.rk_recycle)
    RecyclerView rk_recycle;
    @BindView(R.id.drk_recycle)
    RecyclerView drk_recycle;
    /**
     * Adapter for drk_recycle, filled only in the whinState "3" branch of updateBatchDetailsUi.
     */
    private InventoryClodDrkAda dada;
    @BindView(R.id.drk_layout)
    LinearLayout drk_layout;
    @BindView(R.id.rk_layout)
    LinearLayout rk_layout;

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_weight)
    TextView tv_weight;
    @BindView(R.id.item_priceweight)
    TextView item_priceweight;

    @BindView(R.id.clod_ewm)
    ImageView clodEwm;

    @BindView(R.id.ewm_layout)
    LinearLayout ewm_layout;

    @BindView(R.id.total_num)
    TextView totalNum;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_inventory_clod;
    }

    @Override
    protected ViewGroup loadDataViewLayout() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through InventoryClodActivity_ViewBinding, with the window's
        // decor view as the root.
        ButterKnife.bind(this);

    }

    @Override
    protected void initData() {
        super.initData();
        msrNum = getIntent().getStringExtra("msrNum");
        tmToolBar.getBtnLeft().setOnClickListener(v -> {
            finish();
        });
        tmToolBar.getTvTitle().setText(msrNum);
        tmToolBar.getTvTitle().setTextColor(getResources().getColor(R.color.white));

        rk_recycle.setLayoutManager(new LinearLayoutManager(mContext));
        ada = new InventoryClodAda();
        rk_recycle.setAdapter(ada);

        drk_recycle.setLayoutManager(new LinearLayoutManager(mContext));
        dada = new InventoryClodDrkAda();
        drk_recycle.setAdapter(dada);

        // Called last so both adapters are attached before a response can reach their resetItems
        // calls.
        getDate();
    }

    @Override
    protected void getLoadView(LoadDataView mLoadView) {

    }

    @Override
    public BasePresenter initPresenter() {
        return new InventoryClodPresenter();
    }


    /**
     * This and the other empty callbacks below only satisfy the contract interfaces; this screen
     * sends just the batch-details request, so they do nothing.
     */
    @Override
    public void updateBatchListUi(BatchListBean bean) {

    }

    @Override
    public void updateBatchDetailsUi(String json) {
        // Decrypts with the same StringUtils.getKey() key that getDate used to encrypt the request
        // payload, then parses the plaintext into BatchDetailsBean.
        String jsons = DesUtil.decode(StringUtils.getKey(), json);
        Log.e(TAG, "json:" + jsons);
        BatchDetailsBean bean = getGson().fromJson(jsons, BatchDetailsBean.class);
        // Shows the subcategory followed by the category in parentheses; for example, subcategory
        // "A" and category "B" give "A(B)".
        tvName.setText(bean.getData().getSubCategory() + "(" + bean.getData().getCategory() + ")");
        tvAdd.setText(bean.getData().getOrigin());
        totalNum.setText(bean.getData().getSurplus());
        // Only states "3" and "1" change the layout; any other value leaves just name, origin and
        // total filled, with both list sections as the layout declares them. This method only ever
        // makes sections visible and never hides them again.
        if (bean.getData().getWhinState().equals("3")) {
            tvDay.setText("已入库" + bean.getData().getDays() + "天");
            tvTime.setText(bean.getData().getRepertoryTime());
            tvTime.setVisibility(View.VISIBLE);
            drk_layout.setVisibility(View.VISIBLE);
            drk_recycle.setVisibility(View.VISIBLE);
            dada.resetItems(bean.getData().getSpecsList());
        } else if (bean.getData().getWhinState().equals("1")) {
            tvDay.setText("待审核入库");
            tvTime.setVisibility(View.GONE);
            ewm_layout.setVisibility(View.VISIBLE);
            // The QR bitmap is generated from igmUrl; with an empty URL the ImageView keeps
            // whatever the layout gives it.
            if (!bean.getData().getIgmUrl().isEmpty()) {
                clodEwm.setImageBitmap(RQcode.getRQcode(bean.getData().getIgmUrl()));
            }
            rk_layout.setVisibility(View.VISIBLE);
            rk_recycle.setVisibility(View.VISIBLE);
            ada.resetItems(bean.getData().getSpecsList());

            // The first item's unit alone decides the header for the whole list; an empty list
            // keeps the default header and the price-weight column.
            if (bean.getData().getSpecsList().size() > 0 && bean.getData().getSpecsList().get(0).getUnit().equals("0")) {//单位 0 按重量
                tv_weight.setText("重量");
                item_priceweight.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void updateCategoryListUi(CategoryListBean bean) {

    }

    @Override
    public void updateSubCategoryListUi(InventoryManageClodBean bean) {

    }

    @Override
    public void updateAddSpecsUi(String json) {

    }

    @Override
    public void updateSpecsListUi(String json) {
    }

    @Override
    public void updateDelSpecsUi(String json) {

    }

    @Override
    public void updateSaveGoodsUi(String json) {

    }

    @Override
    public void selectorType(int type) {

    }


    /**
     * Layers the request: the map {"msrNum": msrNum} is turned into JSON and encrypted with
     * DesUtil into pb's data. pb, carrying uNo, dNo and the endpoint path, is then base64-encoded
     * by AppUtils, and that string is sent as the single "data" parameter.
     */
    private void getDate() {
        PostParamsClod pb = new PostParamsClod();
        pb.setuNo(StringUtils.getuNo());
        pb.setdNo(StringUtils.getdNo());
        pb.setUrl("/repertory/batchDetails");
        Map<String, String> map = new ArrayMap<>();
        map.put("msrNum", msrNum);
        pb.setData(DesUtil.encode(StringUtils.getKey(), new Gson().toJson(map)));
        String base = AppUtils.base64Params(pb);
        Map<String, String> baseParams = new ArrayMap<>();
        baseParams.put("data", base);
        mPresenter.getBatchDetails(baseParams);
    }
}
