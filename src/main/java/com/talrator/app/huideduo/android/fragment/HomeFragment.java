/*
 * Shows the home screen: a message area that opens the notification list, and a menu list fetched
 * from the server. initUI sets up the list and calls getMenuList directly, without a presenter.
 * The reply is decoded in two layers, filtered, and handed to a new UserMoreAdapter. Menu taps are
 * debounced and routed by their id string in clickMenu, which opens the matching activity.
 */
package com.talrator.app.huideduo.android.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.activity.BuyOrderActivity;
import com.talrator.app.huideduo.android.activity.DataReportActivity;
import com.talrator.app.huideduo.android.activity.DeclareActivity;
import com.talrator.app.huideduo.android.activity.InventoryManageActivity;
import com.talrator.app.huideduo.android.activity.KeyboardActivity;
import com.talrator.app.huideduo.android.activity.Repayment;
import com.talrator.app.huideduo.android.activity.MyNewCustomerActivity;
import com.talrator.app.huideduo.android.activity.MyNotifyMessageListActivity;
import com.talrator.app.huideduo.android.activity.PropertyActivity;
import com.talrator.app.huideduo.android.activity.Purchase.PurHomeActivity;
import com.talrator.app.huideduo.android.activity.coldchain.OrdersActivity;
import com.talrator.app.huideduo.android.activity.coldchain.InventoryManageClodActivity;
import com.talrator.app.huideduo.android.activity.coldchain.WareHouseActivity;
import com.talrator.app.huideduo.android.ada.UserMoreAdapter;
import com.talrator.app.huideduo.android.api.AppApi;
import com.talrator.app.huideduo.android.apiBean.PostParams;
import com.talrator.app.huideduo.android.bean.MenuListBean;
import com.talrator.app.huideduo.android.sdk.apiHelper.RetrofitCreateHelper;
import com.talrator.app.huideduo.android.sdk.apiHelper.RxHelper;
import com.talrator.app.huideduo.android.sdk.base.bean.BaseBean;
import com.talrator.app.huideduo.android.sdk.base.fragment.BaseFragment;
import com.talrator.app.huideduo.android.sdk.baseApi.BaseErrorObserver;
import com.talrator.app.huideduo.android.sdk.baseApi.BaseObserver;
import com.talrator.app.huideduo.android.sdk.util.AppUtils;
import com.talrator.app.huideduo.android.sdk.util.ClickUtil;
import com.talrator.app.huideduo.android.sdk.util.DesUtil;
import com.talrator.app.huideduo.android.sdk.util.StringUtils;
import com.talrator.app.huideduo.android.sdk.util.ToastUtils;
import com.talrator.app.huideduo.android.sdk.view.LoadDataView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HomeFragment extends BaseFragment {
    @BindView(R.id.msg_layout)
    RelativeLayout msg_layout;
    @BindView(R.id.recycle)
    RecyclerView recycle;


    /**
     * Empty public constructor, which Android needs in order to recreate the fragment.
     */
    public HomeFragment() {
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void getLoadView(LoadDataView loadDataView) {

    }

    @Override
    public void initUI(View view, Bundle savedInstanceState) {
        // The layout manager is set before getMenuList, so the adapter assigned in the reply can
        // lay out at once.
        recycle.setLayoutManager(new LinearLayoutManager(getActivity()));
        msg_layout.setOnClickListener(v->{
            startActivity(new Intent(mContext, MyNotifyMessageListActivity.class));
        });
        getMenuList();

    }

    /**
     * Sends a fixed JSON payload with pId and type both "0", encoded with the user key and wrapped
     * with uNo and dNo like the other requests. The reply is unwrapped in two layers inside
     * setData.
     */
    private void getMenuList() {
        PostParams postParams = new PostParams();
        postParams.setuNo(StringUtils.getuNo());
        postParams.setdNo(StringUtils.getdNo());
        String json = "{\"pId\":\"0\",\"type\":\"0\"}";
        String des = DesUtil.encode(StringUtils.getKey(), json);
        postParams.setData(des);
        String s = AppUtils.base64Params(postParams);
        Map<String, String> map = new ArrayMap<>();
        map.put("data", s);
        // Network errors go to BaseErrorObserver. A reply whose inner state is not "0000" only
        // shows its msg in a toast and leaves the list untouched.
        RetrofitCreateHelper.createApi(AppApi.class, "http://server.example/").post("login/menuListOptimized", map)
                .compose(RxHelper.rxSchedulerHelper()).subscribe(new BaseObserver<BaseBean>() {
            @Override
            public void setData(BaseBean data) {
                // First layer: AppUtils.desDatas decodes the outer data into another BaseBean,
                // which carries state, msg and a still-encoded data field.
                String decode = AppUtils.desDatas(data.getData());
                BaseBean baseBean = new Gson().fromJson(decode, BaseBean.class);
                if (baseBean.getState().equals("0000")) {
                    // Second layer: the inner data is decoded into a JSON array of menu entries.
                    String json = DesUtil.decode(baseBean.getData());
                    Log.e("HomeFragment" ,"json:" + json);
                    Gson gson = getGson();
                    List<MenuListBean> list = gson.fromJson(json, new TypeToken<List<MenuListBean>>() {
                    }.getType());
                    List<MenuListBean> mList = new ArrayList<>();
                    // Entries named "我的" are left out; every other entry keeps its server order.
                    for (MenuListBean item : list) {
                        if (!item.getName().equals("我的")) {
                            mList.add(item);
                        }
                    }
                    // A new adapter is made on every successful reply, replacing any earlier one.
                    UserMoreAdapter ada = new UserMoreAdapter(getActivity(), mList);
                    recycle.setAdapter(ada);
                    ada.setOnItemClickListeners(new UserMoreAdapter.OnItemClickListeners() {
                        @Override
                        public void setOnItemClickListeners(String menuId) {
                            // Taps that ClickUtil.isFastClick flags are ignored, so one burst of
                            // taps opens only one activity.
                            if (ClickUtil.isFastClick()) {
                                return;
                            }
                            clickMenu(menuId);
                        }
                    });
                } else {
                    ToastUtils.showToast(baseBean.getMsg());
                }


            }
        }, new BaseErrorObserver());

    }

    /**
     * Maps a menu id to its activity; any id not listed here does nothing.
     */
    private void clickMenu(String menuId) {
        switch (menuId) {
            case "1005"://存货管理
                startActivity(new Intent(mContext, InventoryManageActivity.class));
                break;
            case "1009":
                startActivity(new Intent(mContext, Repayment.class));
                break;
            case "1001"://数据中心
                startActivity(new Intent(mContext, DataReportActivity.class));
                break;
            case "1004"://我的客户
                startActivity(new Intent(mContext, MyNewCustomerActivity.class));
                break;
            case "1022"://创建订单
                startActivity(new Intent(mContext, OrdersActivity.class));
                break;
            case "1023"://仓库管理
                startActivity(new Intent(mContext, WareHouseActivity.class));
                break;
            case "1024"://冷链-存货管理
                startActivity(new Intent(mContext, InventoryManageClodActivity.class));
                break;
            case "1027"://我的资产
                startActivity(new Intent(mContext, PropertyActivity.class));
                break;
            case "1025":
                startActivity(new Intent(mContext, KeyboardActivity.class));
                break;
            case "1013"://报单
                startActivity(new Intent(mContext, DeclareActivity.class));
                break;
            case "1020"://采购
                startActivity(new Intent(mContext, PurHomeActivity.class));
                break;
            case "1021"://购买订单
                startActivity(new Intent(mContext, BuyOrderActivity.class));
                break;

        }
    }

    @Override
    public void initData() {
        super.initData();

    }
}
