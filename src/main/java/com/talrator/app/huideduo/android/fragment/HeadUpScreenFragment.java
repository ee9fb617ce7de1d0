/*
 * Lists the user's head-up screen devices and lets each one be bound to or unbound from related
 * devices through a bottom popup. The refresh started in initUI reaches the listener, which calls
 * getList, and updateDeviceListUi fills the main list from the reply. Tapping a row stores its id
 * and type in shared fields and calls getData; updateRelationListUi then shows the related devices
 * in the popup built by showqualipop. Confirming a bind or unbind dialog sends updateRalateDevice,
 * and updateRelationSuccess reloads both lists. Every request is built the same way: a bean is
 * turned into JSON, encoded with DesUtil and the user key, and put in PostParams with uNo and dNo.
 * The PostParams is then passed through base64Params and sent as the single "data" entry.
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
import com.talrator.app.huideduo.android.activity.AddNewEquipmentActivity;
import com.talrator.app.huideduo.android.activity.MyStoreActivity;
import com.talrator.app.huideduo.android.ada.HeadUpScreenAda;
import com.talrator.app.huideduo.android.ada.PrinterAda;
import com.talrator.app.huideduo.android.ada.RalateDeviceNewAda;
import com.talrator.app.huideduo.android.apiBean.PostEquiManageBean;
import com.talrator.app.huideduo.android.apiBean.PostParams;
import com.talrator.app.huideduo.android.apiBean.PostRalateDeviceBean;
import com.talrator.app.huideduo.android.apiBean.UpdateRalateDeviceBean;
import com.talrator.app.huideduo.android.bean.DeviceBean;
import com.talrator.app.huideduo.android.bean.RalateDeviceBean;
import com.talrator.app.huideduo.android.bean.StoreInfoBean;
import com.talrator.app.huideduo.android.contract.DeviceContract;
import com.talrator.app.huideduo.android.presenter.ConfirmListener;
import com.talrator.app.huideduo.android.presenter.DevicePresenter;
import com.talrator.app.huideduo.android.sdk.base.BasePresenter;
import com.talrator.app.huideduo.android.sdk.base.fragment.BaseMVPFragment;
import com.talrator.app.huideduo.android.sdk.manager.MessageEvent;
import com.talrator.app.huideduo.android.sdk.util.AppUtils;
import com.talrator.app.huideduo.android.sdk.util.ClickUtil;
import com.talrator.app.huideduo.android.sdk.util.DesUtil;
import com.talrator.app.huideduo.android.sdk.util.Loading;
import com.talrator.app.huideduo.android.sdk.util.StringUtils;
import com.talrator.app.huideduo.android.sdk.view.LoadDataView;
import com.talrator.app.huideduo.android.sdk.view.MyPopupWindow;
import com.talrator.app.huideduo.android.sdk.view.PopWindowHelp;

import java.util.List;
import java.util.Map;

public class HeadUpScreenFragment extends BaseMVPFragment<DeviceContract.IDevicePresenter, DeviceContract.IDeviceModel>
    implements DeviceContract.IDeviceView, ConfirmListener {

  @BindView(R.id.recycle)
  XRecyclerView recycle;
  @BindView(R.id.iv_empty)
  ImageView ivEmpty;
  @BindView(R.id.tv_empty)
  TextView tvEmpty;
  @BindView(R.id.ll_empty)
  LinearLayout llEmpty;
  @BindView(R.id.llDoc)
  LinearLayout llDoc;
  /**
   * Adapter for the main list; updateDeviceListUi replaces all of its rows at once with
   * resetItems.
   */
  private HeadUpScreenAda ada;
  /**
   * deviceId and type hold the last tapped row. They are set before getData and read again by
   * updateRalateDevice, so a confirmation always acts on the most recently tapped device.
   */
  private String deviceId;
  private String type;
  /**
   * Reset to 0 on every row tap. showqualipop builds the popup only while this is 0; otherwise it
   * just swaps the items, which needs adas to exist already.
   */
  private int index;
  /**
   * The popup is created on first use and kept for later taps, so its inner views are looked up
   * again each time it is shown.
   */
  private MyPopupWindow pp1;

  /**
   * Creates the fragment with an empty argument bundle; no arguments are read back.
   */
  public static HeadUpScreenFragment newInstance() {
    Bundle args = new Bundle();

    HeadUpScreenFragment fragment = new HeadUpScreenFragment();
    fragment.setArguments(args);
    return fragment;
  }
  @Override public int getLayoutId() {
    return R.layout.fragment_equipment_manage;
  }

  @Override public void initUI(View view, Bundle savedInstanceState) {
    // The empty-state layout is shared with other screens, so its text and image are set here.
    tvEmpty.setText("暂无抬头屏，赶快去添加哦");
    ivEmpty.setImageResource(R.mipmap.ic_empty_up);
    //recycleview初始化
    recycle.setLayoutManager(new LinearLayoutManager(mContext));
    ada = new HeadUpScreenAda();
    ada.setOnItemClickListeners(new PrinterAda.OnItemClickListeners() {
      @Override public void setOnItemClickListeners(int id, String typeName) {
        type = typeName;
        // The id arrives as an int and is kept as a string, because the request beans take
        // strings; for example, 15 becomes "15".
        deviceId = id + "";
        index = 0;
        getData();
      }
    });
    recycle.setAdapter(ada);
    // Registered before refresh() so that the refresh started below reaches onRefresh and loads
    // the device list. onLoadMore does nothing, so the list is never paged.
    recycle.setLoadingListener(new XRecyclerView.LoadingListener() {
      @Override public void onRefresh() {
        getList();
      }

      @Override public void onLoadMore() {

      }
    });
    // Starts the first load through the listener rather than by calling getList directly, so the
    // refresh state is entered here and ended by refreshComplete.
    recycle.refresh();
  }

  /**
   * Asks for the devices related to the tapped row, sending the stored type and id as DType and
   * Otherdev_id.
   */
  private void getData() {
    PostParams postParams = new PostParams();
    postParams.setuNo(StringUtils.getuNo());
    postParams.setdNo(StringUtils.getdNo());
    PostRalateDeviceBean equiManageBean = new PostRalateDeviceBean();
    equiManageBean.setDType(type);
    equiManageBean.setOtherdev_id(deviceId);
    Gson gson = new Gson();
    String json = gson.toJson(equiManageBean);
    // Only the inner JSON is encoded with the key; base64Params then wraps the whole PostParams,
    // uNo and dNo included.
    String des = DesUtil.encode(StringUtils.getKey(), json);
    postParams.setData(des);
    String s = AppUtils.base64Params(postParams);
    Map<String, String> map = new ArrayMap<>();
    map.put("data", s);
    mPresenter.getRelationList(map);
  }

  /**
   * Requests the device list filtered by dType "2001", the same value that updateShopInfoUi passes
   * as the "type" extra when opening the add-device screen.
   */
  private void getList() {
    PostParams postParams = new PostParams();
    postParams.setuNo(StringUtils.getuNo());
    postParams.setdNo(StringUtils.getdNo());
    PostEquiManageBean equiManageBean = new PostEquiManageBean();
    equiManageBean.setdType("2001");
    Gson gson = new Gson();
    String json = gson.toJson(equiManageBean);
    String des = DesUtil.encode(StringUtils.getKey(), json);
    postParams.setData(des);
    String s = AppUtils.base64Params(postParams);
    Map<String, String> map = new ArrayMap<>();
    map.put("data", s);
    mPresenter.getDeviceList(map);
  }

  @Override public void updateDeviceListUi(String data) {
    // Ends the refresh first, so the indicator stops even if the decode or parse below throws. An
    // empty list then shows llEmpty, and any other size hides it.
    recycle.refreshComplete();
    String json = DesUtil.decode(StringUtils.getKey(), data);
    Log.e("json", json);
    Gson gson = new Gson();
    List<DeviceBean> list = gson.fromJson(json, new TypeToken<List<DeviceBean>>() {
    }.getType());
    if (list.size() == 0) {
      llEmpty.setVisibility(View.VISIBLE);
    } else {
      llEmpty.setVisibility(View.GONE);
    }
    ada.resetItems(list);
  }

  @Override
  public void updateRelationListUi(String data) {
    recycle.reset();
    String json = DesUtil.decode(data);
    Log.e("json", json);
    List<RalateDeviceBean> list = new Gson().fromJson(json, new TypeToken<List<RalateDeviceBean>>() {
    }.getType());
    showqualipop(list);
  }


  /**
   * Popup adapter. A new one is made every time the popup is built, and the existing one is reused
   * when index is not 0.
   */
  RalateDeviceNewAda adas;

  /**
   * 显示关联设备弹窗
   */
  private void showqualipop(List<RalateDeviceBean> list) {
    // Builds the popup only when index is 0 and shows it at the bottom over llDoc. The confirm
    // button is hidden because each row confirms through its own dialog, and pull refresh is
    // disabled. Both bind and unbind row clicks go to setdialog.
    if (index == 0) {
      if (pp1 == null) {
        pp1 = PopWindowHelp.getSingleton().getMyPopWindow(getActivity(), R.layout.activity_auth_device, llDoc);
      }
      PopWindowHelp.getSingleton().showPopBottom(pp1, getActivity());
      LinearLayout iv_colse = pp1.getView().findViewById(R.id.iv_point);
      XRecyclerView recycle = pp1.getView().findViewById(R.id.recycle);
      TextView tvTitleAndCount = pp1.getView().findViewById(R.id.tvTitleAndCount);
      TextView tvConfirm = pp1.getView().findViewById(R.id.tvConfirm);
      tvConfirm.setVisibility(View.GONE);
      adas = new RalateDeviceNewAda("智能抬头屏");
      recycle.setPullRefreshEnabled(false);
      recycle.setLayoutManager(new LinearLayoutManager(getActivity()));
      recycle.setAdapter(adas);
      adas.resetItems(list);
      tvTitleAndCount.setText("绑定设备");
      adas.setOnBindItemClickListeners(new RalateDeviceNewAda.OnBindItemClickListeners() {
        @Override public void setOnBindItemClickListeners(RalateDeviceBean ralateDeviceBean) {
          setdialog(ralateDeviceBean);
        }
      });
      adas.setOnUnBindItemClickListeners(new RalateDeviceNewAda.OnUnBindItemClickListeners() {
        @Override public void setOnUnBindItemClickListeners(RalateDeviceBean ralateDeviceBean) {
          setdialog(ralateDeviceBean);
        }
      });
      // The close control only dismisses the popup; pp1 stays for reuse on the next tap.
      iv_colse.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          pp1.dismiss();
        }
      });
    } else {
      adas.resetItems(list);
    }

  }




  /**
   * Relate_flag decides only the dialog wording: "0" gives the bind prompt and any other value
   * gives the unbind prompt. Both dialogs carry the device id as their third argument. Both
   * forward the confirmed id to the same updateRalateDevice call, so the request itself never
   * states bind or unbind. Relate_flag must be non-null.
   */
  private void setdialog(RalateDeviceBean ralateDeviceBean) {
    if (ralateDeviceBean.getRelate_flag().equals("0")) {
      ConfirmDialogFragment fragment = ConfirmDialogFragment.newInstance("确定绑定设备", "您即将绑定" + ralateDeviceBean.getRemark() + "电子称设备", ralateDeviceBean.getDevice_id() + "");
      fragment.setListener(new ConfirmListener() {
        @Override public void cancel() {
          fragment.dismiss();
        }

        @Override public void confirm(String id) {
          updateRalateDevice(id);
        }
      });
      fragment.show(getChildFragmentManager(), "dialog");
    } else {
      ConfirmDialogFragment fragment = ConfirmDialogFragment.newInstance("确定解除绑定设备", "您将解除绑定" + ralateDeviceBean.getRemark() + "电子称设备", ralateDeviceBean.getDevice_id() + "");
      fragment.setListener(new ConfirmListener() {
        @Override public void cancel() {
          fragment.dismiss();
        }

        @Override public void confirm(String id) {
          updateRalateDevice(id);
        }
      });
      fragment.show(getChildFragmentManager(), "dialog");
    }
  }


  /**
   * Sends the relation change that pairs the given device id with the stored deviceId and type. A
   * loading indicator is shown before the presenter call.
   */
  private void updateRalateDevice(String id) {
    PostParams postParams = new PostParams();
    postParams.setuNo(StringUtils.getuNo());
    postParams.setdNo(StringUtils.getdNo());
    UpdateRalateDeviceBean updateRalateDeviceBean = new UpdateRalateDeviceBean();
    updateRalateDeviceBean.setDev_id(id);
    updateRalateDeviceBean.setOtherdev_id(deviceId);
    updateRalateDeviceBean.setOtherdev_type(type);
    Gson gson = new Gson();
    String json = gson.toJson(updateRalateDeviceBean);
    String des = DesUtil.encode(StringUtils.getKey(), json);
    postParams.setData(des);
    String s = AppUtils.base64Params(postParams);
    Map<String, String> map = new ArrayMap<>();
    map.put("data", s);
    Loading.show(getActivity());
    mPresenter.updateRelation(map);
  }

  /**
   * After a change, getData reloads the popup's items and refresh() reloads the main list. index
   * keeps its current value, so if it is 0 the popup is rebuilt with the new items.
   */
  @Override
  public void updateRelationSuccess(String data) {
    getData();
    recycle.refresh();
  }

  @Override
  public void updateShopInfoUi(String data) {
    String json = DesUtil.decode(data);
    Log.e("json", json);
    StoreInfoBean bean = new Gson().fromJson(json, StoreInfoBean.class);
    if (bean.getShopInfo().getMerchantName() == null || bean.getShopInfo().getMerchantName().isEmpty()) {
      ConfirmDialogFragment fragment = ConfirmDialogFragment.newInstance("提示", "您的商铺信息不全，请去完善", "设置");
      fragment.setListener(this);
      fragment.show(getChildFragmentManager(), "addDevice");
    } else {
      startActivity(new Intent(mContext, AddNewEquipmentActivity.class).putExtra("type", "2001"));
    }
  }

  @Override
  public BasePresenter initPresenter() {
    return new DevicePresenter();
  }

  /**
   * These view callbacks are required by DeviceContract.IDeviceView but do nothing on this screen.
   */
  @Override
  public void saveDeviceSuccess() {

  }

  @Override
  public void bindDeviceSuccess(String data) {

  }

  @Override public void bindDeviceFail(String code) {

  }

  @Override public void getLoadView(LoadDataView loadDataView) {

  }

  @Override
  public void onMainEvent(MessageEvent event) {
    super.onMainEvent(event);
    if ("addDevice".equals(event.getMessage())) {
      getList();
    }

  }

  @Override
  public void confirm(String id) {
    startActivity(new Intent(getActivity(), MyStoreActivity.class));
  }



  @Override
  public void cancel() {

  }

  /**
   * 添加设备
   */
  public void setAddData() {
    // Fast repeated taps are dropped before any request or loading indicator starts.
    if (ClickUtil.isFastClick()) {
      return;
    }
    // Unlike the other requests, this one has no encoded data payload; only uNo and dNo are
    // base64-wrapped.
    PostParams postParams = new PostParams();
    postParams.setuNo(StringUtils.getuNo());
    postParams.setdNo(StringUtils.getdNo());
    String params = AppUtils.base64Params(postParams);
    Map<String, String> map = new ArrayMap<>();
    map.put("data", params);
    Loading.show(getActivity(), "请求中...");
    mPresenter.getShopInfo(map);
  }
}
