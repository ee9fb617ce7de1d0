/*
 * Builds the merchant profile screen: it shows the shop's photo, name and rating, and lists the
 * menu entries that open other screens. The profile is fetched again on every `onResume`, so edits
 * made elsewhere appear when the user comes back. The menu is fetched once in `initUI`, and only
 * when the authorization value is not "3". Both requests use the same envelope. The parameters are
 * base64-wrapped under a "data" key, and the reply is decoded in two layers. The inner payload is
 * parsed only when the state equals "0000".
 */
package com.talrator.app.huideduo.android.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.activity.AccountManagementActivity;
import com.talrator.app.huideduo.android.activity.BusinessRegisterActivity;
import com.talrator.app.huideduo.android.activity.ChangePhotoActivity;
import com.talrator.app.huideduo.android.activity.EquipmentManageActivity;
import com.talrator.app.huideduo.android.activity.MyNotifyMessageListActivity;
import com.talrator.app.huideduo.android.activity.MyStoreActivity;
import com.talrator.app.huideduo.android.activity.SettingActivity;
import com.talrator.app.huideduo.android.activity.SmartPropertyActivity;
import com.talrator.app.huideduo.android.activity.coldchain.AccountManaActivity;
import com.talrator.app.huideduo.android.ada.UserAdapter;
import com.talrator.app.huideduo.android.api.AppApi;
import com.talrator.app.huideduo.android.apiBean.PostParams;
import com.talrator.app.huideduo.android.bean.MenuBean;
import com.talrator.app.huideduo.android.bean.MenuListBean;
import com.talrator.app.huideduo.android.bean.StoreInfoBean;
import com.talrator.app.huideduo.android.sdk.apiHelper.RetrofitCreateHelper;
import com.talrator.app.huideduo.android.sdk.apiHelper.RxHelper;
import com.talrator.app.huideduo.android.sdk.base.bean.BaseBean;
import com.talrator.app.huideduo.android.sdk.base.fragment.BaseFragment;
import com.talrator.app.huideduo.android.sdk.baseApi.BaseErrorObserver;
import com.talrator.app.huideduo.android.sdk.baseApi.BaseObserver;
import com.talrator.app.huideduo.android.sdk.util.AppUtils;
import com.talrator.app.huideduo.android.sdk.util.ClickUtil;
import com.talrator.app.huideduo.android.sdk.util.DesUtil;
import com.talrator.app.huideduo.android.sdk.util.GlideLoadUtil;
import com.talrator.app.huideduo.android.sdk.util.SP;
import com.talrator.app.huideduo.android.sdk.util.StringUtils;
import com.talrator.app.huideduo.android.sdk.util.ToastUtils;
import com.talrator.app.huideduo.android.sdk.view.LoadDataView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class UserFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_up)
    LinearLayout tvUp;
    @BindView(R.id.iv_photo)
    CircleImageView ivPhoto;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.viewSetting)
    LinearLayout viewSetting;
    @BindView(R.id.rat_bar)
    RatingBar rat_bar;
    @BindView(R.id.msg_layout)
    RelativeLayout msg_layout;
    /**
     * Holds the last non-empty merchant photo URL and is passed to `ChangePhotoActivity`. It stays
     * "" until a profile response supplies one, and an empty URL in a later response leaves the
     * previous value in place.
     */
    private String imgUrl="";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_user;
    }

    /**
     * The arguments bundle is empty, so the fragment needs no input and reads everything from
     * `StringUtils`, `SP` and the network.
     */
    public static UserFragment newInstance() {
        Bundle args = new Bundle();

        UserFragment fragment = new UserFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Wires the click handlers and chooses between the two layouts. Only the non-"3" branch gives
     * the `RecyclerView` a layout manager and loads the menu, so with authorization "3" the list
     * stays empty and the upgrade entry is shown instead.
     */
    @Override
    public void initUI(View view, Bundle savedInstanceState) {
        viewSetting.setOnClickListener(this);
        tvUp.setOnClickListener(this);
        if (StringUtils.getAuthorization().equals("3")) {
            tvUp.setVisibility(View.VISIBLE);

        } else {
            // `INVISIBLE` rather than `GONE` keeps the hidden entry's space in the layout.
            tvUp.setVisibility(View.INVISIBLE);
            recycle.setLayoutManager(new LinearLayoutManager(getActivity()));
            getMenuList();
        }
        msg_layout.setOnClickListener(v -> {
            startActivity(new Intent(mContext,MyNotifyMessageListActivity.class));
        });
        //变更商户头像
        ivPhoto.setOnClickListener(v -> {
            // Opens the photo screen with the current URL, which may still be "" if the profile
            // has not loaded yet.
            startActivity(new Intent(mContext, ChangePhotoActivity.class).putExtra("imgUrl",imgUrl));
        });
    }

    @Override
    public void getLoadView(LoadDataView mLoadDataView) {

    }


    /**
     * Refreshes the profile on each return to this screen, for example after a new photo is set in
     * `ChangePhotoActivity`.
     */
    @Override
    public void onResume() {
        super.onResume();
        getUserInfo();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_up:
                // Both branches drop the tap when `ClickUtil` reports a fast repeat, so a double
                // tap does not open two copies of the same screen.
                if (ClickUtil.isFastClick()) return;
                startActivity(new Intent(mContext, BusinessRegisterActivity.class));
                break;
            case R.id.viewSetting:
                if (ClickUtil.isFastClick()) return;
                startActivity(new Intent(mContext, SettingActivity.class));
                break;
        }
    }

    /**
     * Maps a menu code from the adapter to a screen. Codes not listed here, such as "1001", fall
     * into `default` and do nothing.
     */
    private void clickMenu(String menu_code) {
        switch (menu_code) {
            case "1000":
                startActivity(new Intent(mContext, EquipmentManageActivity.class));
                break;
            case "1002":
                startActivity(new Intent(mContext, MyStoreActivity.class));
                break;
            case "1003":
                // Code "1003" depends on the stored "coldchain" flag, which defaults to 0. A 0
                // opens `AccountManagementActivity` and a 1 opens `AccountManaActivity`. Any other
                // stored value opens nothing.
                if ((int) SP.get("coldchain",0) == 0){
                    startActivity(new Intent(mContext, AccountManagementActivity.class));
                }else if ((int) SP.get("coldchain",0) == 1){
                    startActivity(new Intent(mContext, AccountManaActivity.class));
                }
                break;
            case "1026":
                startActivity(new Intent(mContext, SmartPropertyActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Requests the shop profile for the stored `uNo` and `dNo`. This request sets no inner encoded
     * data, unlike `getMenuList`.
     */
    private void getUserInfo() {
        PostParams params = new PostParams();
        params.setuNo(StringUtils.getuNo());
        params.setdNo(StringUtils.getdNo());
        // The whole `PostParams` object is base64-encoded by `AppUtils` and sent as the single
        // "data" form field.
        String paramss = AppUtils.base64Params(params);
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("data", paramss);
        RetrofitCreateHelper.createApi(AppApi.class, "http://backend.example/")
                .post("merchant/getShopInfoOptimized", map)
                .compose(RxHelper.rxSchedulerHelper()).subscribe(new BaseObserver<BaseBean>() {
            @Override
            public void setData(BaseBean bean) {
                // The reply is unwrapped twice. `AppUtils.desDatas` decodes the outer data into a
                // `BaseBean` JSON. If its state is "0000", `DesUtil.decode` decodes that bean's
                // data into the `StoreInfoBean` JSON.
                String json = AppUtils.desDatas(bean.getData());
                BaseBean baseBean = new Gson().fromJson(json, BaseBean.class);
                // Any state other than "0000" is ignored here with no toast, so the screen keeps
                // showing the previous values.
                if (baseBean.getState().equals("0000")){
                    String json2 = baseBean.getData();
                    String dData = DesUtil.decode(json2);
                    StoreInfoBean storeInfo = new Gson().fromJson(dData, StoreInfoBean.class);

                    // Photo and name are updated only when non-null and non-empty, so a blank
                    // field in the reply never clears what is already shown.
                    if (storeInfo.getShopInfo().getMerchantUrl()!=null&&!storeInfo.getShopInfo().getMerchantUrl().isEmpty()){
                        imgUrl=storeInfo.getShopInfo().getMerchantUrl();
                        GlideLoadUtil.loadCirclePhoto(ivPhoto, storeInfo.getShopInfo().getMerchantUrl());
                    }
                    if (storeInfo.getShopInfo().getMerchantName()!=null&& !storeInfo.getShopInfo().getMerchantName().isEmpty()){
                        tvNickname.setText(storeInfo.getShopInfo().getMerchantName());
                    }
                    // The level string is parsed directly. A null level throws
                    // `NullPointerException`, and a non-numeric one throws `NumberFormatException`
                    // inside the observer. A value such as "4.5" fills four and a half stars.
                    rat_bar.setRating(Float.parseFloat(storeInfo.getShopInfo().getLevel()));
                }
            }
        }, new BaseErrorObserver());
    }


    /**
     * 获取列表
     *
     */
    private void getMenuList() {
        // Requests the menu tree. Unlike the profile call, the filter JSON (pId "0", type "0") is
        // first encoded with `DesUtil.encode` under `StringUtils.getKey()` and then wrapped with
        // the ids in the base64 envelope.
        PostParams params = new PostParams();
        params.setuNo(StringUtils.getuNo());
        params.setdNo(StringUtils.getdNo());
        params.setData(DesUtil.encode(StringUtils.getKey(), "{\"pId\":\"0\",\"type\":\"0\"}"));
        String paramss = AppUtils.base64Params(params);
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("data", paramss);
        RetrofitCreateHelper.createApi(AppApi.class, "http://backend.example/")
                .post("login/menuListOptimized", map)
                .compose(RxHelper.rxSchedulerHelper()).subscribe(new BaseObserver<BaseBean>() {
            @Override
            public void setData(BaseBean bean) {
                String json = AppUtils.desDatas(bean.getData());
                BaseBean baseBean = new Gson().fromJson(json, BaseBean.class);
                if (baseBean.getState().equals("0000")) {
                    String json2 = baseBean.getData();
                    String dData = DesUtil.decode(json2);
                    Log.e("UserFragment", "json:" + dData);
                    // Parsed with a `TypeToken` because the payload is a JSON array of
                    // `MenuListBean` groups, not a single object.
                    List<MenuListBean> list = getGson().fromJson(dData, new TypeToken<List<MenuListBean>>() {
                    }.getType());


                    // Collects the children of every group whose name equals the literal. Several
                    // matching groups are concatenated in order, and no match gives an empty list
                    // and an empty adapter.
                    List<MenuListBean.ListBean> listBeans = new ArrayList<>();
                    for (MenuListBean b : list) {
                        if (b.getName().equals("我的")) {
                            listBeans.addAll(b.getList());
                        }
                    }
                    // A new adapter replaces any previous one, so the list always reflects only
                    // the latest response.
                    UserAdapter adapter = new UserAdapter(getActivity(), listBeans);
                    recycle.setAdapter(adapter);
                    adapter.setOnItemClickListeners(new UserAdapter.OnItemClickListeners() {
                        @Override
                        public void setOnItemClickListeners(String menu_code) {
                            // Item taps are debounced the same way as the fixed buttons before
                            // being routed through `clickMenu`.
                            if (ClickUtil.isFastClick()) return;
                            clickMenu(menu_code);
                        }
                    });
                } else {
                    // Unlike the profile request, a failed menu state shows the server message to
                    // the user.
                    ToastUtils.showToast(baseBean.getMsg());

                }
            }
        }, new BaseErrorObserver());
    }

    private void setMenu(ImageView itemImage, MenuBean bean) {
        switch (bean.getMenu_code()) {
            case "1000":
                itemImage.setImageResource(R.mipmap.user_equipment_management);
                break;
            case "1001":
                itemImage.setImageResource(R.mipmap.user_data_form);
                break;
            case "1002":
                itemImage.setImageResource(R.mipmap.user_my_store);
                break;
            case "1003":
                itemImage.setImageResource(R.mipmap.user_account_management);
                break;
            case "1009":
                itemImage.setImageResource(R.mipmap.user_scan_code);
                break;
            case "1004":
                itemImage.setImageResource(R.mipmap.icon_my_gk);
                break;
            case "1005":
                itemImage.setImageResource(R.mipmap.user_inventory_management);
                break;
        }
    }
}
