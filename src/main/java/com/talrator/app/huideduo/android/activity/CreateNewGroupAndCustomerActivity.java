/*
 * Customer picker that runs in one of three modes, chosen from the launching intent: a non-null
 * title2 means a new group, a serializable bean means removing from a group, and otherwise
 * customers are added to group id. Removal lists come straight from the intent. The add and
 * new-group cases ask the presenter for candidate customers and fill the shared customers list in
 * updataaddNewGroupData. Confirm joins the checked ids and calls that mode's presenter request,
 * and every success path goes through done, which returns result 120 and finishes.
 */
package com.talrator.app.huideduo.android.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.ada.RemoveCustomerAdapter;
import com.talrator.app.huideduo.android.apiBean.PostParams;
import com.talrator.app.huideduo.android.bean.CustomerDataBean;
import com.talrator.app.huideduo.android.bean.CustomerTradeBean;
import com.talrator.app.huideduo.android.bean.MyCustomerDataBean;
import com.talrator.app.huideduo.android.contract.MyCustomerListBean;
import com.talrator.app.huideduo.android.contract.MyNewCustomerContract;
import com.talrator.app.huideduo.android.presenter.MyNewCustomerPresenter;
import com.talrator.app.huideduo.android.sdk.base.BasePresenter;
import com.talrator.app.huideduo.android.sdk.base.activity.BaseMVPActivity;
import com.talrator.app.huideduo.android.sdk.util.AppUtils;
import com.talrator.app.huideduo.android.sdk.util.DesUtil;
import com.talrator.app.huideduo.android.sdk.util.Loading;
import com.talrator.app.huideduo.android.sdk.util.StringUtil;
import com.talrator.app.huideduo.android.sdk.util.StringUtils;
import com.talrator.app.huideduo.android.sdk.util.ToastUtils;
import com.talrator.app.huideduo.android.sdk.view.LoadDataView;
import com.talrator.app.huideduo.android.sdk.view.TMBlueToolbar;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 选择顾客，三种用法：
 * 新建群组（群组页传 title2、NewGroupname）：填群组名、勾选顾客后建组；
 * 添加顾客（群组详情传 id、title）：勾选不在该组的顾客加入；
 * 移除顾客（群组详情另传 bean，即组内顾客）：勾选后移出该组。
 * 成功后返回 120，调用方刷新。
 */
public class CreateNewGroupAndCustomerActivity extends BaseMVPActivity<MyNewCustomerContract.ICustomerPresenter, MyNewCustomerContract.ICustomerModel> implements MyNewCustomerContract.ICustomerView {

    private EditText etName;
    private TextView tvChoose;
    private TextView tvConfirm;
    private RecyclerView mRcy;
    /**
     * Backing list handed to RemoveCustomerAdapter; each row's isChecked flag is the selection
     * state read in confirm.
     */
    private final List<MyCustomerListBean.RowsBean> customers = new ArrayList<>();
    /**
     * Group id from the intent, or -1 when absent; with -1 the candidate request carries no
     * groupId.
     */
    private int id;
    private boolean isNewGroup;
    private boolean isRemove;
    /**
     * Running count of checked rows, kept up to date from adapter callbacks rather than recounted.
     */
    private int nums;

    @Override
    public BasePresenter initPresenter() {
        return new MyNewCustomerPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_group_customer;
    }

    @Override
    protected ViewGroup loadDataViewLayout() {
        return null;
    }

    @Override
    protected void getLoadView(LoadDataView loadDataView) {

    }

    @Override
    protected void initData() {
        super.initData();
        TMBlueToolbar tmToolBar = findViewById(R.id.tmToolBar);
        etName = findViewById(R.id.etName);
        tvChoose = findViewById(R.id.tvChoose);
        tvConfirm = findViewById(R.id.tvConfirm);
        mRcy = findViewById(R.id.mRcy);
        mRcy.setLayoutManager(new LinearLayoutManager(this));
        tmToolBar.getBtnLeft().setOnClickListener(v -> finish());
        id = getIntent().getIntExtra("id", -1);
        // isNewGroup depends only on title2 being present, never on its value.
        isNewGroup = getIntent().getStringExtra("title2") != null;
        MyCustomerListBean groupCustomers = (MyCustomerListBean) getIntent().getSerializableExtra("bean");
        isRemove = groupCustomers != null;
        if (isNewGroup) {
            tmToolBar.getTvTitle().setText("新建群组");
            findViewById(R.id.llName).setVisibility(View.VISIBLE);
            etName.setText(getIntent().getStringExtra("NewGroupname"));
        } else {
            tmToolBar.getTvTitle().setText(getIntent().getStringExtra("title"));
        }
        tvConfirm.setOnClickListener(v -> confirm());
        if (isRemove) {
            if (groupCustomers.rows != null) {
                for (MyCustomerListBean.RowsBean row : groupCustomers.rows) {
                    // Flags are cleared so the list starts unchecked, matching nums, which starts
                    // at zero.
                    row.isChecked = false;
                    customers.add(row);
                }
            }
            showList();
        } else {
            // 可加入群组的顾客
            Map<String, String> map = new ArrayMap<>();
            // With a group id the server is asked for candidates for that group; without one the
            // map is sent empty.
            if (id != -1) {
                map.put("groupId", id + "");
            }
            mPresenter.addNewCustomer(params(map));
        }
    }

    private void showList() {
        // A new adapter is built on each call, reusing the same customers list.
        RemoveCustomerAdapter adapter = new RemoveCustomerAdapter(this, customers);
        adapter.setOnItemClickListeners(checked -> {
            // The adapter reports each toggle: a check adds one and an uncheck subtracts one.
            // Three checks and one uncheck show 已选2 and 确认(2).
            nums += checked ? 1 : -1;
            tvChoose.setText("已选" + nums);
            tvConfirm.setText("确认(" + nums + ")");
        });
        mRcy.setAdapter(adapter);
    }

    private void confirm() {
        // Checked ids are joined with commas, so rows 5 and 9 checked give "5,9"; nothing checked
        // gives an empty string.
        StringBuilder ids = new StringBuilder();
        for (MyCustomerListBean.RowsBean row : customers) {
            if (row.isChecked) {
                if (ids.length() > 0) {
                    ids.append(",");
                }
                ids.append(row.id);
            }
        }
        Map<String, String> map = new ArrayMap<>();
        map.put("customerIds", ids.toString());
        // A new group needs only a name, because the empty-selection check below is never reached
        // in this branch. A group can therefore be created with empty customerIds.
        if (isNewGroup) {
            String name = etName.getText().toString().trim();
            if (StringUtil.isEmpty(name)) {
                ToastUtils.showToast("请输入群组名称");
                return;
            }
            map.put("name", name);
            Loading.show(this);
            mPresenter.addNewGroup(params(map));
            return;
        }
        // Adding and removing both require at least one checked customer.
        if (ids.length() == 0) {
            ToastUtils.showToast("请选择顾客");
            return;
        }
        map.put("groupId", id + "");
        Loading.show(this);
        if (isRemove) {
            mPresenter.removeCustomer(params(map));
        } else {
            mPresenter.addNewCustomers(params(map));
        }
    }

    private Map<String, String> params(Map<String, String> map) {
        PostParams postParams = new PostParams();
        postParams.setuNo(StringUtils.getuNo());
        postParams.setdNo(StringUtils.getdNo());
        // The request map is serialized to JSON, encoded by DesUtil with StringUtils.getKey(), and
        // set as data beside uNo and dNo. The whole PostParams then goes through
        // AppUtils.base64Params and is sent as the single field data.
        postParams.setData(DesUtil.encode(StringUtils.getKey(), new Gson().toJson(map)));
        Map<String, String> data = new ArrayMap<>();
        data.put("data", AppUtils.base64Params(postParams));
        return data;
    }

    private void done(String msg) {
        // An empty message skips the toast, but the result is still set and the screen still
        // finishes.
        if (!StringUtil.isEmpty(msg)) {
            ToastUtils.showToast(msg);
        }
        setResult(120);
        finish();
    }

    /**
     * 添加模式下是可选顾客列表；移除模式下是移除结果
     */
    @Override
    public void updataaddNewGroupData(String json) {
        // In remove mode this callback carries the server's message, so it ends the screen instead
        // of loading a list.
        if (isRemove) {
            done(json);
            return;
        }
        // A null bean or null rows leaves the list empty and still shows the adapter.
        MyCustomerListBean bean = getGson().fromJson(json, MyCustomerListBean.class);
        customers.clear();
        if (bean != null && bean.rows != null) {
            customers.addAll(bean.rows);
        }
        showList();
    }

    @Override
    public void addGroupSucess(String msg) {
        // The server message is ignored here; a fixed success text is shown.
        done("创建成功");
    }

    @Override
    public void addCustomerSucess(String msg) {
        // Adding and removing both end here, showing the server's message as it is.
        done(msg);
    }

    @Override
    public void updateAddError() {

    }

    @Override
    public void updataCustomerListdata(MyCustomerListBean beans) {

    }

    @Override
    public void updataCustomerInfodata(MyCustomerDataBean data) {

    }

    @Override
    public void updataCustomerData(CustomerDataBean data) {

    }

    @Override
    public void updataGroupUserListData(MyCustomerListBean beans) {

    }

    @Override
    public void updataGroupListdata(MyCustomerListBean beans) {

    }

    @Override
    public void isHasPsw(String msg) {

    }

    @Override
    public void pdPsw(String msg) {

    }

    @Override
    public void updataCustomerTradeListData(CustomerTradeBean data) {

    }

    @Override
    public void updateCustomerGroupDiscount(String msg) {

    }

    @Override
    public void pdwError() {

    }
}
