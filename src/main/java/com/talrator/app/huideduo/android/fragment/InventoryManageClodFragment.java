/*
 * Lists stock subcategories for one category in a pull-to-refresh list and opens a detail screen
 * for a tapped row. newInstance stores the category name. initUI sets up the empty view, the
 * adapter and the refresh listener, then triggers the first load. getDate builds an encoded
 * request for the current pageNum and passes it to the presenter, which answers through
 * updateSubCategoryListUi. Result code 2 from the detail screen, or an "editStock" event, starts
 * another load; the other view callbacks are left empty.
 */
package com.talrator.app.huideduo.android.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.activity.coldchain.InventoryClodListActivity;
import com.talrator.app.huideduo.android.ada.InventoryManageClodAda;
import com.talrator.app.huideduo.android.apiBean.PostParamsClod;
import com.talrator.app.huideduo.android.bean.BatchListBean;
import com.talrator.app.huideduo.android.bean.CategoryListBean;
import com.talrator.app.huideduo.android.bean.InventoryManageClodBean;
import com.talrator.app.huideduo.android.contract.InventoryClodContract;
import com.talrator.app.huideduo.android.presenter.InventoryClodPresenter;
import com.talrator.app.huideduo.android.sdk.base.BasePresenter;
import com.talrator.app.huideduo.android.sdk.base.fragment.BaseMVPFragment;
import com.talrator.app.huideduo.android.sdk.manager.MessageEvent;
import com.talrator.app.huideduo.android.sdk.util.AppUtils;
import com.talrator.app.huideduo.android.sdk.util.DesUtil;
import com.talrator.app.huideduo.android.sdk.util.StringUtils;
import com.talrator.app.huideduo.android.sdk.view.LoadDataView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class InventoryManageClodFragment extends BaseMVPFragment<InventoryClodContract.IInventoryClodPresenter,
        InventoryClodContract.IInventoryClodModel> implements InventoryClodContract.IInventoryClodView {

    private static final String TAG = "InvenManClodFragment";
    @BindView(R.id.recycle)
    XRecyclerView recycle;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    private String name;
    private InventoryManageClodAda ada;
    /**
     * Page that getDate requests; the refresh listener resets it to 1.
     */
    private int pageNum = 1;
    /**
     * Rows received since the last page-1 response. It is cleared when pageNum is 1 and appended
     * to on every response.
     */
    private List<InventoryManageClodBean.DataBean.ListBean> allData = new ArrayList<>();

    public static InventoryManageClodFragment newInstance(String name) {
        Bundle args = new Bundle();
        args.putString("name", name);
        InventoryManageClodFragment fragment = new InventoryManageClodFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_inventory_manage;
    }

    @Override
    public void initUI(View view, Bundle savedInstanceState) {

        tvEmpty.setText("暂时没有上传库存");
        name = getArguments().getString("name");
        ivEmpty.setImageResource(R.mipmap.ic_empty_stock);

        recycle.setLayoutManager(new LinearLayoutManager(mContext));
        ada = new InventoryManageClodAda();

        ada.setOnItemClickListeners(new InventoryManageClodAda.OnItemClickListeners() {
            @Override
            public void setOnItemClickListeners(InventoryManageClodBean.DataBean.ListBean listBean) {
                Log.e(TAG, "categoryId:"+listBean.getCategoryId());
                // Request code 1 here is the one onActivityResult checks for. categoryId is sent
                // as a string by concatenating it with an empty string.
                startActivityForResult(new Intent(getActivity(), InventoryClodListActivity.class)
                        .putExtra("categoryId", "" + listBean.getCategoryId())
                        .putExtra("subcategory_name", listBean.getSubCategory())
                        .putExtra("unit", listBean.getUnit()),1
                );

            }
        });

        recycle.setAdapter(ada);
        // Load-more is switched off, so only the refresh path is expected to request data.
        recycle.setLoadingMoreEnabled(false);
        recycle.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                getDate();
            }

            @Override
            public void onLoadMore() {
                pageNum += 1;
                getDate();
            }
        });
        // Starts the first load through the refresh path, which sets pageNum to 1 and calls
        // getDate.
        recycle.refresh();

    }

    private void getDate() {
        Log.e(TAG,"name:"+name);

        PostParamsClod paramsClod = new PostParamsClod();
        paramsClod.setuNo(StringUtils.getuNo());
        paramsClod.setdNo(StringUtils.getdNo());
        paramsClod.setUrl("/repertory/subCategoryList");

        Map<String, Object> map = new ArrayMap<>();
        // The name "全部" is replaced with an empty string in the field itself. From then on the
        // server gets an empty categoryName on this and every later call, until name is
        // reassigned.
        if (name.equals("全部")) {
           name="";
        }
        map.put("categoryName", name);
        map.put("pageNum", "" + pageNum);
        map.put("pageSize", "" + 15);
        // The request is a map of string values, for example categoryName "", pageNum "1" and
        // pageSize "15". Gson turns it into JSON and DesUtil encodes it with StringUtils.getKey().
        // AppUtils.base64Params then wraps it, together with uNo, dNo and the URL, into the single
        // data field.
        paramsClod.setData(DesUtil.encode(StringUtils.getKey(), new Gson().toJson(map)));
        String base64 = AppUtils.base64Params(paramsClod);
        Map<String, String> maps = new ArrayMap<>();
        maps.put("data", base64);
        mPresenter.getSubCategoryList(maps);
    }

    @Override
    public BasePresenter initPresenter() {
        return new InventoryClodPresenter();
    }

    @Override
    public void getLoadView(LoadDataView loadDataView) {

    }

    @Override
    public void onMainEvent(MessageEvent event) {
        super.onMainEvent(event);
        // This fires only for the message "editStock"; the first condition adds nothing. It resets
        // the filter to this fragment's own category and reloads.
        if (!"addStock".equals(event.getMessage()) && "editStock".equals(event.getMessage())) {
            Log.e("aaaaaaaa","2222222222222");
            name = getArguments().getString("name");
            getDate();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when the activity started from a row tap returns result code 2.
        if (requestCode==1 && resultCode==2){
            recycle.refresh();
        }
    }

    @Override
    public void updateAddSpecsUi(String s) {

    }

    @Override
    public void updateDelSpecsUi(String s) {

    }

    @Override
    public void updateSpecsListUi(String s) {

    }

    @Override
    public void updateCategoryListUi(CategoryListBean categoryListBean) {

    }

    @Override
    public void updateSubCategoryListUi(InventoryManageClodBean categoryListBean) {
        // Ends the refresh indicator before the rows are applied. An empty page shows the
        // empty-state layout.
        recycle.refreshComplete();
        // getData() and its list must be non-null, because size() is called on the list directly.
        List<InventoryManageClodBean.DataBean.ListBean> data = categoryListBean.getData().getList();
        if (data.size() == 0) {
            llEmpty.setVisibility(View.VISIBLE);
        } else {
            llEmpty.setVisibility(View.GONE);
        }
        if (pageNum == 1) {
            if (allData.size() > 0) {
                allData.clear();
            }
        }
        allData.addAll(data);
        // The adapter receives only the list from this response, while allData keeps the
        // accumulated rows.
        ada.resetItems(data);
    }

    @Override
    public void updateBatchListUi(BatchListBean batchData) {

    }

    @Override
    public void updateBatchDetailsUi(String s) {

    }

    @Override
    public void updateSaveGoodsUi(String s) {

    }

}
