/*
 * Shows one customer group's name, discount and paged member list, and lets the user rename the
 * group, change its discount, add or remove members, or delete it. Every server call builds the
 * same envelope: a field map is turned into JSON, encoded with DesUtil.encode under
 * StringUtils.getKey(), put in a PostParams with uNo and dNo, passed through
 * AppUtils.base64Params, and posted to the presenter as a single "data" entry. Results come back
 * through the ICustomerView callbacks. Discount changes and group deletion share one password
 * chain (showPswDialog, checkPsw, isHasPsw, pdPsw), and the action field picks the final step.
 * Result code 120 tells the caller the group changed, and request code 100 marks child screens
 * whose 120 result triggers a reload.
 */
package com.talrator.app.huideduo.android.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.ada.MyGroupDetailsAdapter;
import com.talrator.app.huideduo.android.apiBean.PostParams;
import com.talrator.app.huideduo.android.bean.CustomerDataBean;
import com.talrator.app.huideduo.android.bean.CustomerTradeBean;
import com.talrator.app.huideduo.android.bean.IsHasPswBean;
import com.talrator.app.huideduo.android.bean.MyCustomerDataBean;
import com.talrator.app.huideduo.android.contract.MyCustomerListBean;
import com.talrator.app.huideduo.android.contract.MyNewCustomerContract;
import com.talrator.app.huideduo.android.presenter.MyNewCustomerPresenter;
import com.talrator.app.huideduo.android.sdk.base.BasePresenter;
import com.talrator.app.huideduo.android.sdk.base.activity.BaseMVPActivity;
import com.talrator.app.huideduo.android.sdk.util.AppUtils;
import com.talrator.app.huideduo.android.sdk.util.CustomDecoration;
import com.talrator.app.huideduo.android.sdk.util.DesUtil;
import com.talrator.app.huideduo.android.sdk.util.Loading;
import com.talrator.app.huideduo.android.sdk.util.NetworkConnectionUtils;
import com.talrator.app.huideduo.android.sdk.util.StringUtil;
import com.talrator.app.huideduo.android.sdk.util.StringUtils;
import com.talrator.app.huideduo.android.sdk.util.ToastUtils;
import com.talrator.app.huideduo.android.sdk.view.BottomDialog;
import com.talrator.app.huideduo.android.sdk.view.BottomRecyclerView;
import com.talrator.app.huideduo.android.sdk.view.LoadDataView;
import com.talrator.app.huideduo.android.sdk.view.MyPopupWindow;
import com.talrator.app.huideduo.android.sdk.view.PopWindowHelp;
import com.talrator.app.huideduo.android.sdk.view.TMBlueToolbar;
import com.talrator.app.huideduo.android.sdk.view.UIUtil;
import com.talrator.app.huideduo.android.sdk.view.wheel.date.DatePickerDialogFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GroupDetailsActivity extends BaseMVPActivity<MyNewCustomerContract.ICustomerPresenter, MyNewCustomerContract.ICustomerModel> implements MyNewCustomerContract.ICustomerView {

    @BindView(R.id.tmToolBar)
    TMBlueToolbar tmToolBar;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvDiscount)
    TextView tvDiscount;
    @BindView(R.id.llTop)
    LinearLayout llTop;
    @BindView(R.id.mRcy)
    BottomRecyclerView rcy;
    @BindView(R.id.Fresh)
    TwinklingRefreshLayout Fresh;
    /**
     * Hint label inside the password popup, kept so pdwError can reveal it; it stays null until
     * showPswDialog has run once.
     */
    private TextView tvTs;
    /**
     * Chooses what pdPsw(String) does after the password passes: 1 opens the discount picker, and
     * any other value (2 from the delete option) removes the group.
     */
    private int action;
    /**
     * Discount text built by showDiscount; addGroupSucess shows it with the 折 suffix when
     * changeType is 1.
     */
    private String Discount;
    private String unusedString;
    /**
     * Name typed in the rename dialog, shown on screen by addGroupSucess when changeType is 2.
     */
    private String mNames;
    /**
     * Set to 1 by the discount tap and 2 by the name tap so addGroupSucess knows which label to
     * update.
     */
    private int changeType;
    /**
     * Group id from the launching intent, or -1 when the extra is absent; it is sent with the
     * list, rename, discount and delete requests.
     */
    private int id;
    private CustomDecoration itemDecoration;
    private MyGroupDetailsAdapter recommendGoodsAdapter;

    /**
     * Recomputed on every scroll event to decide whether the bottom of the list is visible.
     */
    int pastVisiblesItems, visibleItemCount, totalItemCount;
    /**
     * 1-based page that getData requests; pull-to-refresh resets it to 1 and the scroll listener
     * increments it.
     */
    private int pageNum = 1;
    /**
     * List handed to the adapter in initData; it is only cleared and appended to, never
     * reassigned.
     */
    private List<MyCustomerListBean.RowsBean> alldata3 = new ArrayList<>();
    /**
     * True when the last page came back full, meaning another page may exist; the scroll listener
     * clears it before asking for the next page, so one bottom reach sends only one request.
     */
    private boolean isLodingMore = false;
    /**
     * Popups are created on first use and then reused.
     */
    private MyPopupWindow pswPopup, changeCustomerPopup, mRemoveCustomer, mDiscount;
    /**
     * Password from the popup, sent by both checkPsw and pdPsw().
     */
    private String mPsw;
    /**
     * Most recent list response, replaced with each page, and passed to the remove-customer
     * screen.
     */
    private MyCustomerListBean beans = new MyCustomerListBean();
    /**
     * Set after a successful rename or discount change; makes back navigation report 120.
     */
    private boolean isChange;
    /**
     * Rename dialog, recreated by every ChangeName call and dismissed by addGroupSucess on
     * success.
     */
    private BottomDialog mBottomDialog;
    String[] digitStrings = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
    String[] digitStrings2 = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};


    @Override
    protected int getLayoutId() {
        return R.layout.activity_groupdetails;
    }


    @Override
    protected void getLoadView(LoadDataView loadDataView) {

    }

    @Override
    public BasePresenter initPresenter() {
        return new MyNewCustomerPresenter();

    }

    @Override
    protected ViewGroup loadDataViewLayout() {
        return null;
    }

    @Override
    protected void initData() {
        super.initData();
        tmToolBar.getTvTitle().setTextColor(getResources().getColor(R.color.black));
        // The back arrow reports 120 only when the group was edited, the same rule onKeyDown
        // applies.
        tmToolBar.getBtnLeft().setOnClickListener(v -> {
            if (isChange) {
                setResult(120);
            }
            finish();
        });
        tmToolBar.getBtnRight().setOnClickListener(v -> {
            showChangeCustomerDialog();
        });
        // Name and discount are only displayed from the launching screen's extras; no request here
        // fetches them.
        Intent intent = getIntent();
        String name = intent.getStringExtra("name");
        String discount = intent.getStringExtra("discount");
        id = intent.getIntExtra("id", -1);
        tmToolBar.getTvTitle().setText(name);
        tvName.setText(name);
        tvDiscount.setText(discount + "折");
        SinaRefreshView headerView = new SinaRefreshView(this);
        Fresh.setHeaderView(headerView);
        Fresh.setOverScrollRefreshShow(false);
        // Load-more in the refresh layout is off; paging is driven by the scroll listener below
        // instead.
        Fresh.setEnableLoadmore(false);
        Fresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // A refresh always restarts at page 1; updataGroupUserListData then clears the old
                // rows before adding new ones.
                pageNum = 1;
                getList();
            }
        });
        final LinearLayoutManager mLayoutManager = new LinearLayoutManager(AppUtils.getContext());
        // Starting the refresh fires onRefresh, which is how the first page gets loaded.
        Fresh.startRefresh();
        recommendGoodsAdapter = new MyGroupDetailsAdapter(this, alldata3, false);
        rcy.setLayoutManager(mLayoutManager);
        rcy.setAdapter(recommendGoodsAdapter);
        rcy.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                visibleItemCount = mLayoutManager.getChildCount();
                totalItemCount = mLayoutManager.getItemCount();
                pastVisiblesItems = mLayoutManager.findFirstVisibleItemPosition();
                // Example: 15 items with 6 visible starting at position 9 gives 6 + 9 = 15 ≥ 15,
                // so the next page is requested if the previous one was full.
                if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                    if (isLodingMore) {
                        isLodingMore = false;
                        pageNum++;
                        getList();
                    }
                }

            }


        });
        recommendGoodsAdapter.setOnItemChangeDataClickListener(new MyGroupDetailsAdapter.OnItemChangeDataClickListener() {
            @Override
            public void setOnItemChangeDataClickListener(MyCustomerListBean.RowsBean bean) {
                startActivity(new Intent(GroupDetailsActivity.this, CustomerInfoDetailsActivity.class).putExtra("bean", bean));
            }
        });
        tvDiscount.setOnClickListener(v -> {
            // Discount edits go through the password chain with action 1, ending in showDiscount.
            changeType = 1;
            action = 1;
            showPswDialog();
        });
    }

    public void showDiscount() {
        DatePickerDialogFragment d1 = new DatePickerDialogFragment();
        // The picker's year and day are joined with a dot, and month is not used; the result is
        // scaled by 100 and rounded. For example, year 8 and day 5 give "8.5", so 850 is sent.
        d1.setOnDateChooseListener(new DatePickerDialogFragment.OnDateChooseListener() {
            @Override
            public void onDateChoose(int year, int month, int day) {
                Discount = year + "." + day;
                int myFloor = (int) Math.round(Double.parseDouble(Discount) * 100);
                setdiscount(myFloor);
            }
        });
        d1.show(getFragmentManager(), "DatePickerDialogFragment");
    }

    /**
     * Sends the rounded integer discount with the group id and shows the loading indicator while
     * the presenter request runs.
     */
    private void setdiscount(int discount) {
        PostParams postParams = new PostParams();
        postParams.setuNo(StringUtils.getuNo());
        postParams.setdNo(StringUtils.getdNo());
        Map<String, String> hashMap = new ArrayMap<>();
        hashMap.put("discount", discount + "");
        hashMap.put("id", id + "");
        postParams.setData(DesUtil.encode(StringUtils.getKey(), new Gson().toJson(hashMap)));
        String json = AppUtils.base64Params(postParams);
        Map<String, String> hashMap2 = new ArrayMap<>();
        hashMap2.put("data", json);
        Loading.show(this);
        mPresenter.changGroupDiscount(hashMap2);
    }

    private void getList() {
        // With no connection it toasts and stops the refresh spinner so it does not keep spinning;
        // otherwise it fetches.
        if (!NetworkConnectionUtils.isConnected(this)) {
            ToastUtils.showToast(getResources().getString(R.string.net_error_go));
            if (Fresh != null) {
                Fresh.finishRefreshing();
            }
        } else {
            getData();
        }
    }

    private void getData() {
        PostParams postParams = new PostParams();
        postParams.setuNo(StringUtils.getuNo());
        postParams.setdNo(StringUtils.getdNo());
        Map<String, String> hashMap = new ArrayMap<>();
        hashMap.put("pageNum", pageNum + "");
        // The page size of 15 must match the full-page check in updataGroupUserListData.
        hashMap.put("pageSize", "15");
        hashMap.put("id", id + "");
        postParams.setData(DesUtil.encode(StringUtils.getKey(), new Gson().toJson(hashMap)));
        String json = AppUtils.base64Params(postParams);
        Map<String, String> hashMap2 = new ArrayMap<>();
        hashMap2.put("data", json);
        mPresenter.getGroupUserListData(hashMap2);
    }


    private void showChangeCustomerDialog() {
        // The popup is built once, but its click listeners are reattached on every show, replacing
        // the earlier ones.
        if (changeCustomerPopup == null) {
            changeCustomerPopup = PopWindowHelp.getSingleton().getMyPopWindow(this, R.layout.dialog_changcustomer, llTop);
        }
        PopWindowHelp.getSingleton().showPopBottom(changeCustomerPopup, this);
        TextView tvNewAddCustomer = changeCustomerPopup.getView().findViewById(R.id.tvNewAddCustomer);
        TextView tvRemoveCustomer = changeCustomerPopup.getView().findViewById(R.id.tvRemoveCustomer);
        TextView tvDeleteGroup = changeCustomerPopup.getView().findViewById(R.id.tvDeleteGroup);
        TextView tvCancel = changeCustomerPopup.getView().findViewById(R.id.tvCancel);
        tvNewAddCustomer.setOnClickListener(v -> {
            changeCustomerPopup.dismiss();
            // Request code 100 pairs with onActivityResult, which reloads when this screen returns
            // 120.
            startActivityForResult(new Intent(GroupDetailsActivity.this, CreateNewGroupAndCustomerActivity.class).putExtra("id", id).putExtra("title", tvNewAddCustomer.getText().toString()), 100);
        });
        tvRemoveCustomer.setOnClickListener(v -> {
            changeCustomerPopup.dismiss();
            // Removal needs at least one loaded member; the remove screen receives the latest list
            // response.
            if (alldata3 != null && alldata3.size() == 0) {
                ToastUtils.showToast("暂无可删除顾客");
                return;
            }
            startActivityForResult(new Intent(GroupDetailsActivity.this, CreateNewGroupAndCustomerActivity.class).putExtra("id", id).putExtra("title", tvRemoveCustomer.getText().toString()).putExtra("bean", beans), 100);
        });
        tvDeleteGroup.setOnClickListener(v -> {
            changeCustomerPopup.dismiss();
            // Deletion reuses the password chain with action 2, ending in RemoveGroup.
            action = 2;
            showPswDialog();
        });
        tvCancel.setOnClickListener(v -> {
            changeCustomerPopup.dismiss();
        });
    }

    private void showPswDialog() {
        if (pswPopup == null) {
            pswPopup = PopWindowHelp.getSingleton().getMyPopWindow(this, R.layout.dialog_checkpsw, llTop);
        }
        PopWindowHelp.getSingleton().showPop(pswPopup, this);
        ImageView tv_cancel = pswPopup.getView().findViewById(R.id.tv_cancel);
        TextView tv_confirm = pswPopup.getView().findViewById(R.id.tv_confirm);
        TextView tvGosetting = pswPopup.getView().findViewById(R.id.tvGosetting);
        EditText etPsw = pswPopup.getView().findViewById(R.id.etPsw);
        tvTs = pswPopup.getView().findViewById(R.id.tvTs);
        tv_cancel.setOnClickListener(v -> {
            pswPopup.dismiss();
        });
        tv_confirm.setOnClickListener(v -> {
            // Empty input is rejected before anything is sent; otherwise the password is stored
            // for both check steps.
            if (StringUtil.isEmpty(etPsw.getText().toString())) {
                ToastUtils.showToast("请输入密码");
                return;
            }
            mPsw = etPsw.getText().toString();
            checkPsw();
        });
        tvGosetting.setOnClickListener(v -> {
            // Lets the user go set a password from inside the dialog.
            startActivity(SettingPwdActivity.class);
        });
    }

    /**
     * First step of the chain: asks through isHasPsw whether the account has a password, and the
     * answer arrives in isHasPsw(String).
     */
    private void checkPsw() {
        PostParams postParams = new PostParams();
        postParams.setuNo(StringUtils.getuNo());
        postParams.setdNo(StringUtils.getdNo());
        Map<String, String> hashMap = new ArrayMap<>();
        hashMap.put("password", mPsw);

        postParams.setData(DesUtil.encode(StringUtils.getKey(), new Gson().toJson(hashMap)));
        String json = AppUtils.base64Params(postParams);
        Map<String, String> hashMap2 = new ArrayMap<>();
        hashMap2.put("data", json);
        Loading.show(this);
        mPresenter.isHasPsw(hashMap2);
    }

    /**
     * Sends the id under the key "groupId", unlike the other requests, which use "id"; no loading
     * indicator is shown here.
     */
    private void RemoveGroup() {
        PostParams postParams = new PostParams();
        postParams.setuNo(StringUtils.getuNo());
        postParams.setdNo(StringUtils.getdNo());
        Map<String, String> hashMap = new ArrayMap<>();
        hashMap.put("groupId", id + "");
        postParams.setData(DesUtil.encode(StringUtils.getKey(), new Gson().toJson(hashMap)));
        String json = AppUtils.base64Params(postParams);
        Map<String, String> hashMap2 = new ArrayMap<>();
        hashMap2.put("data", json);
        mPresenter.removeGroup(hashMap2);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and the tvName click handler through
        // GroupDetailsActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    public void updataCustomerInfodata(MyCustomerDataBean bean) {

    }

    @Override
    public void updataCustomerData(CustomerDataBean dataBeans) {

    }

    @Override
    public void updataCustomerListdata(MyCustomerListBean beans) {

    }

    @Override
    public void updataGroupListdata(MyCustomerListBean beans) {

    }

    @Override
    public void updataGroupUserListData(MyCustomerListBean beans) {
        this.beans = beans;
        List<MyCustomerListBean.RowsBean> rows = beans.rows;
        // Any response ends the pull-to-refresh spinner.
        if (Fresh != null) {
            Fresh.finishRefreshing();
        }
        // Page 1 replaces the list; later pages append to it.
        if (pageNum == 1 && alldata3.size() > 0) {
            alldata3.clear();
        }
        // Exactly 15 rows means another page may exist; fewer, e.g. 7, stops further scroll
        // loading.
        if (rows.size() == 15) {//判断是否还有下一页
            isLodingMore = true;
        } else {
            isLodingMore = false;
        }
        alldata3.addAll(rows);
        // Tells the adapter whether more pages may follow.
        recommendGoodsAdapter.setType(isLodingMore, true);
    }

    @Override
    public void updataaddNewGroupData(String unUsed) {
        // Reloads from page 1 through the refresh listener.
        Fresh.startRefresh();
    }

    @Override
    public void updataCustomerTradeListData(CustomerTradeBean bean) {

    }

    @Override
    public void addCustomerSucess(String msg) {
        // An empty message is ignored; otherwise it toasts, reports 120 and closes the screen.
        if (StringUtil.isEmpty(msg)) {
            return;
        }
        ToastUtils.showToast(msg);
        setResult(120);
        finish();

    }

    @Override
    public void addGroupSucess(String unUsed) {
        // An empty response leaves the screen unchanged and does not set isChange.
        if (StringUtil.isEmpty(unUsed)) {
            return;
        }
        // Only the field selected by the last tap is refreshed from the stored value.
        if (changeType == 1) {
            if (!StringUtil.isEmpty(Discount)) {
                tvDiscount.setText(Discount + "折");

            }
        } else if (changeType == 2) {
            tvName.setText(mNames);
        }


        if (mBottomDialog != null) {
            mBottomDialog.dismiss();
        }
        ToastUtils.showToast("修改成功");
        isChange = true;
    }

    @Override
    public void updateAddError() {

    }

    @Override
    public void isHasPsw(String user) {
        // Only the exact flag "true" moves on to verifying the entered password; any other flag
        // sends the user to set one.
        if (StringUtil.isEmpty(user)) {
            return;
        }
        IsHasPswBean bean = getGson().fromJson(user, IsHasPswBean.class);
        String flag = bean.getFlag();
        if (!StringUtil.isEmpty(flag) && flag.equals("true")) {
            pdPsw();

        } else {
            startActivity(SettingPwdActivity.class);
        }
    }

    @Override
    public void pdPsw(String msg) {
        // The password was accepted, so the popup closes before the chosen action runs.
        if (pswPopup != null && pswPopup.isShowing()) {
            pswPopup.dismiss();
        }
        if (action == 1) {
            showDiscount();
        } else {
            RemoveGroup();
        }

    }

    /**
     * Second step of the chain: verifies the stored password, and success arrives in pdPsw(String)
     * while failure arrives in pdwError.
     */
    private void pdPsw() {
        PostParams postParams = new PostParams();
        postParams.setuNo(StringUtils.getuNo());
        postParams.setdNo(StringUtils.getdNo());
        Map<String, String> hashMap = new ArrayMap<>();
        hashMap.put("password", mPsw);

        postParams.setData(DesUtil.encode(StringUtils.getKey(), new Gson().toJson(hashMap)));
        String json = AppUtils.base64Params(postParams);
        Map<String, String> hashMap2 = new ArrayMap<>();
        hashMap2.put("data", json);
        mPresenter.pdPsw(hashMap2);
    }

    @Override
    public void pdwError() {
        // The hint appears only if the password popup has been shown at least once.
        if (tvTs != null) {
            tvTs.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only screens started with code 100 that return 120 cause a reload.
        if (requestCode == 100 && resultCode == 120) {
            Fresh.startRefresh();
        }
    }

    @Override
    public void updateCustomerGroupDiscount(String error) {

    }

    @OnClick(R.id.tvName)
    public void onViewClicked() {
        // Marks the edit as a rename so addGroupSucess updates the name label.
        changeType = 2;
        ChangeName();
    }

    private void ChangeName() {
        View inflate = getLayoutInflater().inflate(R.layout.dialog_changename, null);
        mBottomDialog = new BottomDialog(inflate, false);
        TextView tvTitleAndCount = inflate.findViewById(R.id.tvTitleAndCount);
        // This local tvName is the dialog's label and shadows the field of the same name.
        TextView tvName = inflate.findViewById(R.id.tvTypeName);
        EditText etChangName = inflate.findViewById(R.id.etChangName);
        LinearLayout iv_point = inflate.findViewById(R.id.iv_point);
        TextView tvConfirm = inflate.findViewById(R.id.tvConfirm);
        tvTitleAndCount.setText("群组备注");
        tvName.setText("群组名称");
        // Dimming here is undone by the dismiss listener below, whichever way the dialog closes.
        UIUtil.darken(this, true);

        mBottomDialog.show(getSupportFragmentManager(), "dialog");
        iv_point.setOnClickListener(v -> {
            mBottomDialog.dismiss();

        });
        tvConfirm.setOnClickListener(v -> {

            if (StringUtil.isEmpty(etChangName.getText().toString())) {
                ToastUtils.showToast("请输入要修改的名称");
                return;
            }
            // Stored so addGroupSucess can show the new name after the server confirms it.
            mNames = etChangName.getText().toString();

            changName(etChangName.getText().toString());
        });
        mBottomDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                UIUtil.brighten(GroupDetailsActivity.this, true);
            }
        });

    }

    /**
     * Sends the group id and new name, with the loading indicator shown.
     */
    private void changName(String name) {
        PostParams postParams = new PostParams();
        postParams.setuNo(StringUtils.getuNo());
        postParams.setdNo(StringUtils.getdNo());
        Map<String, String> hashMap = new ArrayMap<>();
        hashMap.put("id", id + "");
        hashMap.put("name", name);
        postParams.setData(DesUtil.encode(StringUtils.getKey(), new Gson().toJson(hashMap)));
        String json = AppUtils.base64Params(postParams);
        Map<String, String> hashMap2 = new ArrayMap<>();
        hashMap2.put("data", json);
        Loading.show(this);
        mPresenter.changeGroupName(hashMap2);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key applies the same 120 rule as the toolbar back arrow, then consumes
        // the event.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isChange) {
                setResult(120);
            }
            GroupDetailsActivity.this.finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
