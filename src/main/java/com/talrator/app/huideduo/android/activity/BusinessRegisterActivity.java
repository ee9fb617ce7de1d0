/*
 * Merchant onboarding screen that keeps one RegisterBussinessCacheBean draft, which every source
 * writes into: the saved cache from the server, the market returned for a typed code, and the
 * category picked in the list. Each user change is shown through showDraft and sent straight back
 * with saveMerchantCache, so the server copy follows the screen. The market code arrives by a
 * local broadcast from InputCodeActivity, which triggers queryMarketInfo. Submit sends the same
 * draft once it has both a market id and a category id.
 */
package com.talrator.app.huideduo.android.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.ada.BusinessCateAda;
import com.talrator.app.huideduo.android.apiBean.PostMarketInfoBean;
import com.talrator.app.huideduo.android.bean.BussinessTypeBean;
import com.talrator.app.huideduo.android.bean.RegisterBussinessCacheBean;
import com.talrator.app.huideduo.android.contract.MerchantContract;
import com.talrator.app.huideduo.android.presenter.MerchantPresenter;
import com.talrator.app.huideduo.android.sdk.base.BasePresenter;
import com.talrator.app.huideduo.android.sdk.base.activity.BaseMVPActivity;
import com.talrator.app.huideduo.android.sdk.util.AppUtils;
import com.talrator.app.huideduo.android.sdk.util.ClickUtil;
import com.talrator.app.huideduo.android.sdk.util.DesUtil;
import com.talrator.app.huideduo.android.sdk.util.Loading;
import com.talrator.app.huideduo.android.sdk.util.StringUtils;
import com.talrator.app.huideduo.android.sdk.view.LoadDataView;
import com.talrator.app.huideduo.android.sdk.view.TMBlueToolbar;

import java.util.List;
import java.util.Map;

/**
 * 商户入驻：输入市场识别码查出所属市场，选经营类别（商品大类），提交注册。填了一半的内容存为
 * 草稿（saveMerchantCache），再进来时读回（queryMerchantCache）。
 */
public class BusinessRegisterActivity extends BaseMVPActivity<MerchantContract.IMerchantPresenter, MerchantContract.IMerchantModel> implements MerchantContract.IMerchantView {

    private TextView tvMarket;
    private TextView tvCate;
    private BusinessCateAda ada;
    /**
     * Starts empty, so submit rejects it until a market and a category are set. It is replaced as
     * a whole when a non-null cache is loaded.
     */
    private RegisterBussinessCacheBean draft = new RegisterBussinessCacheBean();

    // InputCodeActivity（type 2000）把输入的市场识别码用 "Business" 广播发回
    private final BroadcastReceiver marketReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The typed code is wrapped in PostMarketInfoBean, serialized with Gson and passed
            // through AppUtils.postData before querying.
            PostMarketInfoBean bean = new PostMarketInfoBean();
            bean.setMarket_code(intent.getStringExtra("result_string"));
            Loading.show(BusinessRegisterActivity.this);
            mPresenter.queryMarketInfo(AppUtils.postData(getGson().toJson(bean)));
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_business_register;
    }

    @Override
    protected void getLoadView(LoadDataView loadDataView) {

    }

    @Override
    protected ViewGroup loadDataViewLayout() {
        return null;
    }

    @Override
    public BasePresenter initPresenter() {
        return new MerchantPresenter();
    }

    @Override
    protected void initData() {
        super.initData();
        TMBlueToolbar tmToolBar = findViewById(R.id.tmToolBar);
        tvMarket = findViewById(R.id.tv_market);
        tvCate = findViewById(R.id.tv_cate);
        RecyclerView rcyCate = findViewById(R.id.rcy_cate);
        tmToolBar.getBtnLeft().setOnClickListener(v -> finish());
        ada = new BusinessCateAda();
        rcyCate.setLayoutManager(new LinearLayoutManager(this));
        rcyCate.setAdapter(ada);
        ada.setOnItemOnListener((viewId, position) -> {
            // The clicked row's cc_type becomes the draft's largeClassId, which is the value
            // showDraft later matches to mark the selection.
            draft.setLargeClassId(ada.getDataList().get(position).getCc_type());
            showDraft();
            saveDraft();
        });
        tvMarket.setOnClickListener(v -> {
            // Fast repeated taps are dropped so InputCodeActivity is not opened twice.
            if (ClickUtil.isFastClick()) {
                return;
            }
            startActivity(InputCodeActivity.class, new Intent().putExtra("type", "2000"));
        });
        findViewById(R.id.tv_submit).setOnClickListener(v -> {
            // The same guard keeps a double tap from sending two submit requests.
            if (ClickUtil.isFastClick()) {
                return;
            }
            submit();
        });
        IntentFilter filter = new IntentFilter("Business");
        // From Android 13 the receiver is registered with RECEIVER_NOT_EXPORTED, so broadcasts
        // from other apps cannot deliver a market code; older versions use the plain overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(marketReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(marketReceiver, filter);
        }
        // Both requests run in parallel and either may answer first. Each callback calls
        // showDraft, so the category selection is correct once both have arrived.
        mPresenter.queryBusinessCategoryList(AppUtils.postData(null));
        mPresenter.queryMerchantCache(AppUtils.postData(null));
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in initData; without it the receiver would outlive this
        // activity.
        unregisterReceiver(marketReceiver);
        super.onDestroy();
    }

    /**
     * 草稿里的市场和经营类别显示出来，列表里选中草稿的类别。
     */
    private void showDraft() {
        // Selection is recomputed on every call: every row is reset and only rows whose cc_type
        // equals largeClassId are marked. For example, with largeClassId "3" and rows with cc_type
        // "1" and "3", only the second is marked and its cc_name is shown. A null id, or an id not
        // in the list, leaves nothing selected and tvCate blank.
        tvMarket.setText(draft.getMarketName());
        tvCate.setText("");
        for (BussinessTypeBean bean : ada.getDataList()) {
            bean.setSelecte(bean.getCc_type() != null && bean.getCc_type().equals(draft.getLargeClassId()));
            if (bean.isSelecte()) {
                tvCate.setText(bean.getCc_name());
            }
        }
        ada.notifyDataSetChanged();
    }

    private void saveDraft() {
        mPresenter.saveMerchantCache(AppUtils.postData(getGson().toJson(draft)));
    }

    private void submit() {
        // Checks run in order, so with both fields empty only the market prompt is shown.
        if (StringUtils.isEmpty(draft.getMarketId())) {
            showToast("请输入市场识别码");
            return;
        }
        if (StringUtils.isEmpty(draft.getLargeClassId())) {
            showToast("请选择经营类别");
            return;
        }
        Loading.show(this, "提交中...");
        mPresenter.saveMerchantInfo(AppUtils.postData(getGson().toJson(draft)));
    }

    @Override
    public void updateMerchantCacheUi(String t) {
        // A null response gives a null bean, and the current draft is kept.
        RegisterBussinessCacheBean cache = getGson().fromJson(DesUtil.decode(t), RegisterBussinessCacheBean.class);
        if (cache != null) {
            draft = cache;
            showDraft();
        }
    }

    @Override
    public void saveMerchantCacheSuccess() {

    }

    @Override
    public void loginOutSuccess() {

    }

    /**
     * 市场信息按草稿的字段（marketId、marketName）读。
     */
    @Override
    public void updateMarketInfoUi(String t) {
        RegisterBussinessCacheBean market = getGson().fromJson(DesUtil.decode(t), RegisterBussinessCacheBean.class);
        // Only the market fields are copied; the category already chosen in the draft is
        // preserved.
        draft.setMarketId(market.getMarketId());
        draft.setMarketName(market.getMarketName());
        showDraft();
        saveDraft();
    }

    @Override
    public void saveMerchantInfoSuccess() {
        showToast("提交成功");
        finish();
    }

    @Override
    public void updateBusinessCategoryListUi(String t) {
        List<BussinessTypeBean> list = getGson().fromJson(DesUtil.decode(t), new TypeToken<List<BussinessTypeBean>>() {
        }.getType());
        // showDraft after resetItems re-applies the draft's category selection to the new rows.
        ada.resetItems(list);
        showDraft();
    }
}
