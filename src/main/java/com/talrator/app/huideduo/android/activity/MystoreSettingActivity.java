/*
 * Screen with two on/off switches whose values live on the server. It reads both flags from
 * sys/getPowerState, draws each one as a checked or unchecked icon, and caches the raw strings and
 * matching booleans in fields. Tapping a row posts both flags to sys/setPower, with the tapped
 * flag inverted and the other copied from the cache. On success it reads the state again instead
 * of flipping the icon itself. Writes are ignored until the first read succeeds, so the cache's
 * "0" defaults are never sent over real server values.
 */
package com.talrator.app.huideduo.android.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.api.AppApi;
import com.talrator.app.huideduo.android.apiBean.PostParams;
import com.talrator.app.huideduo.android.bean.MystoreStateBean;
import com.talrator.app.huideduo.android.sdk.apiHelper.RetrofitCreateHelper;
import com.talrator.app.huideduo.android.sdk.apiHelper.RxHelper;
import com.talrator.app.huideduo.android.sdk.base.BasePresenter;
import com.talrator.app.huideduo.android.sdk.base.activity.BaseMVPActivity;
import com.talrator.app.huideduo.android.sdk.base.bean.BaseBean;
import com.talrator.app.huideduo.android.sdk.baseApi.BaseErrorObserver;
import com.talrator.app.huideduo.android.sdk.baseApi.BaseObserver;
import com.talrator.app.huideduo.android.sdk.util.AppUtils;
import com.talrator.app.huideduo.android.sdk.util.DesUtil;
import com.talrator.app.huideduo.android.sdk.util.Loading;
import com.talrator.app.huideduo.android.sdk.util.StringUtils;
import com.talrator.app.huideduo.android.sdk.view.LoadDataView;
import com.talrator.app.huideduo.android.sdk.view.TMBlueToolbar;

import java.util.Map;

public class MystoreSettingActivity extends BaseMVPActivity {

    @BindView(R.id.tmToolBar)
    TMBlueToolbar tmToolBar;
    @BindView(R.id.ll_set_unitgoodsprice)
    LinearLayout llSetUnitgoodsprice;
    @BindView(R.id.ll_set_orderprice)
    LinearLayout llSetOrderprice;
    @BindView(R.id.ivChangeState1)
    ImageView ivChangeState1;
    @BindView(R.id.ivChangeState2)
    ImageView ivChangeState2;

    @Override
    protected void initData() {
        super.initData();
        tmToolBar.getTvTitle().setTextColor(getResources().getColor(R.color.text_black));
        // The toolbar's left button closes the screen.
        tmToolBar.getBtnLeft().setOnClickListener(v -> {
            finish();
        });
        // Starts the first read. Until it succeeds, stateLoaded stays false and both row taps
        // below do nothing.
        getunitcheckedstate();
        // Sends the opposite of the first flag: price true sends "0" and false sends "1". The icon
        // changes only after the server accepts the write and the next read returns.
        llSetUnitgoodsprice.setOnClickListener(v -> {
            if (price) {
                setchecked(1, "0");
            } else {
                setchecked(1, "1");
            }
        });
        // Same toggle for the second flag, based on order.
        llSetOrderprice.setOnClickListener(v -> {
            if (order) {
                setchecked(2, "0");
            } else {
                setchecked(2, "1");
            }
        });
    }

    /**
     * Last raw flag strings from the server. Each write sends the untouched flag from here
     * unchanged. Both are "0" until the first successful read.
     */
    private String mProductAuthState = "0";
    private String mOrderAuthSate = "0";
    /**
     * These booleans mirror the icons. Each is true only when its flag last read back as "1".
     */
    private boolean price;
    private boolean order;
    /**
     * Set once the first read succeeds. setchecked checks it before sending anything.
     */
    private boolean stateLoaded;

    /**
     * Posts both flags together. Type 1 replaces product_auth_state with orderstate, type 2
     * replaces order_auth_state, and any other type sends an empty map. Example: type 2 with
     * orderstate "1" and a cached product flag of "0" sends product_auth_state "0" and
     * order_auth_state "1".
     */
    private void setchecked(int type, String orderstate) {
        if (!stateLoaded) {
            return;
        }
        PostParams postParams = new PostParams();
        postParams.setuNo(StringUtils.getuNo());
        postParams.setdNo(StringUtils.getdNo());
        Map<String, Object> map = new ArrayMap<>();
        if (type == 1) {
            map.put("product_auth_state", orderstate);
            map.put("order_auth_state", mOrderAuthSate);
        }
        if (type == 2) {
            map.put("product_auth_state", mProductAuthState);
            map.put("order_auth_state", orderstate);
        }
        // The flag map is turned into JSON by Gson and encrypted by DesUtil with the session key.
        // It is then placed in PostParams beside uNo and dNo, the whole object is base64-encoded,
        // and it is posted as the single "data" form field.
        String data = DesUtil.encode(StringUtils.getKey(), getGson().toJson(map));
        postParams.setData(data);
        String json = AppUtils.base64Params(postParams);
        Map<String, String> map1 = new ArrayMap<>();
        map1.put("data", json);
        // The loading indicator appears before the call and is dismissed in setData once a
        // response body arrives.
        Loading.show(this);
        RetrofitCreateHelper.createApi(AppApi.class, "https://api.example/").post("sys/setPower", map1)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void setData(BaseBean baseBean) {
                        // The response data is decrypted by AppUtils.desDatas and parsed into a
                        // second BaseBean. Its state and msg decide the outcome.
                        String decode = AppUtils.desDatas(baseBean.getData());
                        BaseBean bean = new Gson().fromJson(decode, BaseBean.class);
                        Loading.dismiss();
                        if (bean.getState().equals("0000")) {
                            showToast(bean.getMsg());
                            // Reads again rather than trusting orderstate, so the icons, booleans
                            // and cache all come from the server.
                            getunitcheckedstate();
                        } else {
                            showToast(bean.getMsg());
                        }
                    }

                }, new BaseErrorObserver());
    }

    /**
     * Reads both flags. The request carries only uNo and dNo, with no encrypted payload.
     */
    private void getunitcheckedstate() {
        PostParams postParams = new PostParams();
        postParams.setuNo(StringUtils.getuNo());
        postParams.setdNo(StringUtils.getdNo());
        String json = AppUtils.base64Params(postParams);
        Map<String, String> map = new ArrayMap<>();
        map.put("data", json);
        RetrofitCreateHelper.createApi(AppApi.class, "https://api.example/").post("sys/getPowerState", map)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void setData(BaseBean baseBean) {
                        String decode = AppUtils.desDatas(baseBean.getData());
                        BaseBean bean = getGson().fromJson(decode, BaseBean.class);
                        if (bean.getState().equals("0000")) {
                            // The inner data is decrypted a second time, this time with the
                            // one-argument DesUtil.decode, before it is parsed as
                            // MystoreStateBean.
                            String decode1 = DesUtil.decode(bean.getData());
                            Log.e("json", decode1);
                            MystoreStateBean moduleStateBean = getGson().fromJson(decode1, MystoreStateBean.class);

                            // The cache is updated before the icon checks. A value other than "0"
                            // or "1" is still stored and sent back on the next write, while its
                            // icon and boolean keep their previous state.
                            mProductAuthState = moduleStateBean.getProductAuthState();
                            mOrderAuthSate = moduleStateBean.getOrderAuthState();
                            stateLoaded = true;
                            if (moduleStateBean.getOrderAuthState().equals("0")) {
                                ivChangeState2.setImageResource(R.mipmap.icon_switchuncheed);
                                order = false;
                            } else if (moduleStateBean.getOrderAuthState().equals("1")) {
                                ivChangeState2.setImageResource(R.mipmap.icon_switchcheed);
                                order = true;
                            }

                            if (moduleStateBean.getProductAuthState().equals("0")) {
                                ivChangeState1.setImageResource(R.mipmap.icon_switchuncheed);
                                price = false;

                            } else if (moduleStateBean.getProductAuthState().equals("1")) {
                                ivChangeState1.setImageResource(R.mipmap.icon_switchcheed);
                                price = true;

                            }
                        } else {
                            // When the state is not "0000", only the message is shown and
                            // stateLoaded keeps its value.
                            showToast(bean.getMsg());
                        }
                    }

                }, new BaseErrorObserver());
    }

    @Override
    protected ViewGroup loadDataViewLayout() {
        // Returns no container for a LoadDataView.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mystoresetting;
    }

    /**
     * No presenter; both requests are sent directly from this activity.
     */
    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to the views in the layout.
        ButterKnife.bind(this);
    }

    @Override
    protected void getLoadView(LoadDataView loadDataView) {
    }
}
