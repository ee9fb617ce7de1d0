/*
 * Lists the specifications for one category and unit in a three-column grid, lets the user add or
 * delete one, and returns the chosen one to the caller. Every request goes through params together
 * with its endpoint path. Add and delete replies are decoded and, on success, trigger a fresh list
 * load, and each list load clears the current choice. The selected field holds the single
 * highlighted item, which both delete and OK require. OK returns its id as normCode and its value
 * as normName under RESULT_NORM.
 */
package com.talrator.app.huideduo.android.activity.coldchain;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.ada.AddNormAda;
import com.talrator.app.huideduo.android.apiBean.PostParamsClod;
import com.talrator.app.huideduo.android.bean.AddNormBean;
import com.talrator.app.huideduo.android.bean.BatchListBean;
import com.talrator.app.huideduo.android.bean.CategoryListBean;
import com.talrator.app.huideduo.android.bean.DefultBean;
import com.talrator.app.huideduo.android.bean.InventoryManageClodBean;
import com.talrator.app.huideduo.android.contract.InventoryClodContract;
import com.talrator.app.huideduo.android.presenter.InventoryClodPresenter;
import com.talrator.app.huideduo.android.sdk.base.BasePresenter;
import com.talrator.app.huideduo.android.sdk.base.activity.BaseMVPActivity;
import com.talrator.app.huideduo.android.sdk.util.AppUtils;
import com.talrator.app.huideduo.android.sdk.util.ClickUtil;
import com.talrator.app.huideduo.android.sdk.util.DesUtil;
import com.talrator.app.huideduo.android.sdk.util.StringUtils;
import com.talrator.app.huideduo.android.sdk.view.LoadDataView;
import com.talrator.app.huideduo.android.sdk.view.TMBlueToolbar;

import java.util.Map;

/**
 *    desc   :  选择规格：一个小类的规格列表，可新增、删除，选中一个后返回 normCode / normName
 */
public class AddNormActivity extends BaseMVPActivity<InventoryClodContract.IInventoryClodPresenter, InventoryClodContract.IInventoryClodModel> implements InventoryClodContract.IInventoryClodView {
    private static final String TAG = "AddNormActivity";
    //AddWHClodcActivity 只认这个结果码
    static final int RESULT_NORM = 133;
    @BindView(R.id.tmToolBar)
    TMBlueToolbar tmToolBar;
    @BindView(R.id.et_add)
    EditText etAdd;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.rcy)
    RecyclerView rcy;
    @BindView(R.id.tv_del)
    TextView tvDel;
    @BindView(R.id.tv_ok)
    TextView tvOk;

    private AddNormAda addNormAda;
    /**
     * Both come from the launching intent. They scope the list request and are sent again with
     * every new specification.
     */
    private String categoryId;
    private String unit;
    //选中的规格
    private AddNormBean.DataBean selected;

    @Override
    protected void initData() {
        super.initData();
        categoryId = getIntent().getStringExtra("categoryId");
        unit = getIntent().getStringExtra("unit");
        tmToolBar.getBtnLeft().setOnClickListener(v -> finish());
        tmToolBar.getTvTitle().setTextColor(getResources().getColor(R.color.text_black));

        addNormAda = new AddNormAda();
        rcy.setLayoutManager(new GridLayoutManager(this, 3));
        rcy.setAdapter(addNormAda);
        // Single choice: every item's flag is cleared before the tapped one is set. The whole list
        // is then redrawn so the old highlight disappears.
        addNormAda.setOnItemClickListeners((bean, position) -> {
            for (AddNormBean.DataBean item : addNormAda.getDataList()) {
                item.setSelect(false);
            }
            bean.setSelect(true);
            selected = bean;
            addNormAda.notifyDataSetChanged();
        });

        tvAdd.setOnClickListener(v -> {
            if (ClickUtil.isFastClick()) {
                return;
            }
            String specsVal = etAdd.getText().toString().trim();
            // Blank input is rejected before any request is sent; because the text is trimmed,
            // input of only spaces also counts as blank.
            if (specsVal.isEmpty()) {
                showToast("请输入规格");
                return;
            }
            addSpecs(specsVal);
        });
        tvDel.setOnClickListener(v -> {
            if (ClickUtil.isFastClick()) {
                return;
            }
            if (selected == null) {
                showToast("请选择规格");
                return;
            }
            // Deletes by the selected item's specsId. The list reload that follows a successful
            // delete clears selected.
            delSpecs(selected.getSpecsId());
        });
        tvOk.setOnClickListener(v -> {
            if (selected == null) {
                showToast("请选择规格");
                return;
            }
            // For example, an item with specsId "5" and specsVal "10kg" is returned as normCode
            // "5" and normName "10kg".
            setResult(RESULT_NORM, new Intent()
                    .putExtra("normCode", selected.getSpecsId())
                    .putExtra("normName", selected.getSpecsVal()));
            finish();
        });
        getSpecsList();
    }

    /**
     * Request envelope. The map is JSON-serialised and DES-encoded with the StringUtils key, then
     * wrapped with the user and device numbers and the endpoint path. The whole object is
     * base64-encoded into a single data entry.
     */
    private Map<String, String> params(String url, Map<String, String> map) {
        PostParamsClod postParamsClod = new PostParamsClod();
        postParamsClod.setuNo(StringUtils.getuNo());
        postParamsClod.setdNo(StringUtils.getdNo());
        postParamsClod.setUrl(url);
        postParamsClod.setData(DesUtil.encode(StringUtils.getKey(), new Gson().toJson(map)));
        Map<String, String> params = new ArrayMap<>();
        params.put("data", AppUtils.base64Params(postParamsClod));
        return params;
    }

    /**
     * 规格列表
     */
    private void getSpecsList() {
        Map<String, String> map = new ArrayMap<>();
        map.put("categoryId", categoryId);
        map.put("unit", unit);
        mPresenter.getSpecsList(params("/repertory/specsList", map));
    }

    private void addSpecs(String specsVal) {
        Map<String, String> map = new ArrayMap<>();
        map.put("categoryId", categoryId);
        map.put("unit", unit);
        map.put("specsVal", specsVal);
        mPresenter.getAddSpecs(params("/repertory/addSpecs", map));
    }

    private void delSpecs(String specsId) {
        Map<String, String> map = new ArrayMap<>();
        map.put("specsId", specsId);
        mPresenter.getDelSpecs(params("/repertory/delSpecs", map));
    }

    @Override
    public void updateSpecsListUi(String json) {
        Log.e(TAG, "json:" + json);
        // The list reply is parsed as it arrives, with no DES decode step.
        AddNormBean bean = getGson().fromJson(json, AddNormBean.class);
        if (bean.getCode() != 0) {
            showToast(bean.getMsg());
            return;
        }
        // Any earlier choice is dropped, because the rebuilt list holds newly parsed item objects.
        // The user must pick again after every add or delete.
        selected = null;
        addNormAda.resetItems(bean.getData());
    }

    @Override
    public void updateAddSpecsUi(String data) {
        // Add and delete replies arrive DES-encoded with the StringUtils key and are decoded
        // before parsing; code 0 means success.
        DefultBean bean = getGson().fromJson(DesUtil.decode(StringUtils.getKey(), data), DefultBean.class);
        if (bean.getCode() == 0) {
            // The input is cleared only on success, so a rejected value stays in the field for
            // editing.
            etAdd.setText("");
            getSpecsList();
        } else {
            showToast(bean.getMsg());
        }
    }

    @Override
    public void updateDelSpecsUi(String data) {
        DefultBean bean = getGson().fromJson(DesUtil.decode(StringUtils.getKey(), data), DefultBean.class);
        if (bean.getCode() == 0) {
            getSpecsList();
        } else {
            showToast(bean.getMsg());
        }
    }

    /**
     * The category, goods and batch callbacks of the shared inventory view interface have empty
     * bodies here.
     */
    @Override
    public void updateCategoryListUi(CategoryListBean categoryListBean) {

    }

    @Override
    public void updateSubCategoryListUi(InventoryManageClodBean subCategoryListBean) {

    }

    @Override
    public void updateSaveGoodsUi(String data) {

    }

    @Override
    public void updateBatchListUi(BatchListBean batchListBean) {

    }

    @Override
    public void updateBatchDetailsUi(String data) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_norm;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    protected ViewGroup loadDataViewLayout() {
        return null;
    }

    @Override
    protected void getLoadView(LoadDataView loadDataView) {

    }

    @Override
    public BasePresenter initPresenter() {
        return new InventoryClodPresenter();
    }
}
