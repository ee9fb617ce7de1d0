/*
 * Shows a list of inventory items, limited to the category passed in at creation unless that name
 * is empty or the catch-all value. Opening the view starts a pull-to-refresh, whose listener
 * builds an encoded request and passes it to the presenter. The answer returns through
 * updateInventoryManageListUi, which decodes it, toggles the empty-state panel and replaces the
 * adapter's rows. Tapping an item opens InventoryActivity, and the list reloads when that activity
 * returns result code 2 or when an editStock event arrives.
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
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.activity.InventoryActivity;
import com.talrator.app.huideduo.android.ada.InventoryManageAda;
import com.talrator.app.huideduo.android.apiBean.PostInventoryManageListBean;
import com.talrator.app.huideduo.android.apiBean.PostParams;
import com.talrator.app.huideduo.android.bean.InventoryManageBean;
import com.talrator.app.huideduo.android.contract.InventoryContract;
import com.talrator.app.huideduo.android.presenter.InventoryPresenter;
import com.talrator.app.huideduo.android.sdk.base.BasePresenter;
import com.talrator.app.huideduo.android.sdk.base.fragment.BaseMVPFragment;
import com.talrator.app.huideduo.android.sdk.manager.MessageEvent;
import com.talrator.app.huideduo.android.sdk.util.AppUtils;
import com.talrator.app.huideduo.android.sdk.util.DesUtil;
import com.talrator.app.huideduo.android.sdk.util.StringUtils;
import com.talrator.app.huideduo.android.sdk.view.LoadDataView;

import java.util.List;
import java.util.Map;

public class InventoryManageFragment extends
    BaseMVPFragment<InventoryContract.IInventoryPresenter, InventoryContract.IInventoryModel>
    implements InventoryContract.IInventoryView {

  @BindView(R.id.recycle)
  XRecyclerView recycle;
  @BindView(R.id.iv_empty)
  ImageView ivEmpty;
  @BindView(R.id.tv_empty)
  TextView tvEmpty;
  @BindView(R.id.ll_empty)
  LinearLayout llEmpty;
  private InventoryManageAda ada;
  /**
   * The category sent with each request, read from the arguments in initUI.
   */
  private String name;

  /**
   * This is the only place the name argument is set, so a fragment built any other way has no
   * arguments and initUI fails when it reads them.
   */
  public static InventoryManageFragment newInstance(String cateName) {
    Bundle args = new Bundle();
    args.putString("name", cateName);
    InventoryManageFragment fragment = new InventoryManageFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_inventory_manage;
  }

  @Override
  public void initUI(View rootView, Bundle savedInstanceState) {
    tvEmpty.setText("暂时没有上传库存");
    name = getArguments().getString("name");
    ivEmpty.setImageResource(R.mipmap.ic_empty_stock);
    recycle.setLayoutManager(new LinearLayoutManager(mContext));
    ada = new InventoryManageAda();
    ada.setOnItemClickListeners(new InventoryManageAda.OnItemClickListeners() {
      @Override
      public void setOnItemClickListeners(InventoryManageBean bean) {
        // Request code 1 is matched in onActivityResult so the list can reload after the activity
        // returns.
        startActivityForResult(
            new Intent(getActivity(), InventoryActivity.class).putExtra("bean", bean), 1);
      }
    });
    recycle.setAdapter(ada);
    // onLoadMore is empty, so paging stays off and every refresh replaces the whole list.
    recycle.setLoadingMoreEnabled(false);
    recycle.setLoadingListener(new XRecyclerView.LoadingListener() {
      @Override
      public void onRefresh() {
        getDate();
      }

      @Override
      public void onLoadMore() {

      }
    });
    // This runs after the listener is set because refresh() calls onRefresh, which issues the
    // first request.
    recycle.refresh();
  }

  /**
   * Every request carries the values of StringUtils.getuNo and getdNo, is wrapped by
   * AppUtils.base64Params and is sent as the single form field data.
   */
  private void getDate() {
    PostParams postParams = new PostParams();
    postParams.setuNo(StringUtils.getuNo());
    postParams.setdNo(StringUtils.getdNo());
    // An empty name or the literal 全部 leaves data unset, so no category filter is sent; any other
    // name is serialized to JSON and encoded with the key from StringUtils.getKey.
    if (!StringUtils.isEmpty(name) && !name.equals("全部")) {
      PostInventoryManageListBean bean = new PostInventoryManageListBean();
      bean.setCategoryName(name);
      postParams.setData(DesUtil.encode(StringUtils.getKey(), new Gson().toJson(bean)));
    }
    String data = AppUtils.base64Params(postParams);
    Map<String, String> map = new ArrayMap<>();
    map.put("data", data);
    mPresenter.getInventoryManageList(map);
  }

  @Override
  public void updateInventoryManageListUi(String json) {
    // The refresh indicator is stopped before parsing, so it also ends when the result is empty.
    recycle.refreshComplete();
    // The response is decoded with the same key that getDate uses to encode the request.
    json = DesUtil.decode(StringUtils.getKey(), json);
    Log.e("json" ,"库存单项：" + json);
    List<InventoryManageBean> list = getGson().fromJson(json, new TypeToken<List<InventoryManageBean>>() {
    }.getType());
    // An empty result shows the empty-state panel, and the adapter is still reset, so old rows are
    // cleared.
    if (list.size() == 0) {
      llEmpty.setVisibility(View.VISIBLE);
    } else {
      llEmpty.setVisibility(View.GONE);
    }
    ada.resetItems(list);
  }

  @Override
  public BasePresenter initPresenter() {
    return new InventoryPresenter();
  }

  @Override
  public void onMainEvent(MessageEvent messageEvent) {
    super.onMainEvent(messageEvent);
    // addStock is ignored, and only editStock reloads, by calling getDate directly without the
    // pull-to-refresh animation.
    if ("addStock".equals(messageEvent.getMessage())) {
      //添加库存

    } else if ("editStock".equals(messageEvent.getMessage())) {
      //修改库存
      getDate();
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only result code 2 from the request-code-1 launch triggers a reload, and any other result
    // leaves the list as it is.
    if (requestCode == 1 && resultCode == 2) {
      recycle.refresh();
    }
  }

  /**
   * This view only uses the list result, so the remaining contract callbacks do nothing.
   */
  @Override
  public void updateCopyInfo(String s) {

  }

  @Override
  public void updateInventotyList(String s) {

  }

  @Override
  public void getInventoryPendingStorage(String msg) {

  }

  @Override
  public void getLoadView(LoadDataView loadView) {

  }

  @Override
  public void updateInVentoryInfoUi(String json) {

  }

  @Override
  public void updateCateListUi(String json) {

  }

  @Override
  public void saveInventorySuccess() {

  }

  @Override
  public void updateInventorySaleNote(String message) {

  }

  @Override
  public void getInventoryExcee(String msg) {

  }

  @Override
  public void saveOrderToBeWarehoused(String msg) {

  }

  @Override
  public void querySwitchStatus(String msg) {

  }

  @Override
  public void updateStockInfo(String s) {

  }
}
