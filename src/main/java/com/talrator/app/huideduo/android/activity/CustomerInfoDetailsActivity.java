/*
 * Customer detail screen that fills its views from the RowsBean passed as bean, then loads
 * per-date spending rows with getCustomerData. Renaming opens a bottom input dialog and calls
 * changeName. Changing the discount first goes through a password flow: isHasPsw checks that a
 * payment password exists, pdPsw verifies it, and only its success opens the discount dialog. On
 * success, edits are shown from mName and mDiscount and set isChange, which back() turns into
 * result 120 whether the user leaves by the toolbar or the back key. Presenter callbacks named for
 * groups are reused here for the rename and discount results.
 */
package com.talrator.app.huideduo.android.activity;

import android.content.Intent;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.google.gson.Gson;
import com.talrator.app.huideduo.android.R;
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
import com.talrator.app.huideduo.android.sdk.util.DesUtil;
import com.talrator.app.huideduo.android.sdk.util.GlideLoadUtil;
import com.talrator.app.huideduo.android.sdk.util.Loading;
import com.talrator.app.huideduo.android.sdk.util.StringUtil;
import com.talrator.app.huideduo.android.sdk.util.StringUtils;
import com.talrator.app.huideduo.android.sdk.util.ToastUtils;
import com.talrator.app.huideduo.android.sdk.view.BottomDialog;
import com.talrator.app.huideduo.android.sdk.view.LoadDataView;
import com.talrator.app.huideduo.android.sdk.view.MyPopupWindow;
import com.talrator.app.huideduo.android.sdk.view.PopWindowHelp;
import com.talrator.app.huideduo.android.sdk.view.TMBlueToolbar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.MessageFormat;
import java.util.Map;

/**
 * 顾客详情：顾客资料、消费统计，可改备注名、改折扣（需验证支付密码），可查看交易记录。
 * 有修改时返回 120，列表页据此刷新。
 */
public class CustomerInfoDetailsActivity extends BaseMVPActivity<MyNewCustomerContract.ICustomerPresenter, MyNewCustomerContract.ICustomerModel> implements MyNewCustomerContract.ICustomerView {

    private TextView tvName;
    private TextView tvDiscount;
    private LinearLayout llData;
    private TextView tvTs;
    private EditText etInput;
    /**
     * Created on first use and then kept, so later opens reuse the same popup view.
     */
    private MyPopupWindow pswPopup;
    /**
     * Last bottom dialog shown; changed() dismisses it after a successful edit.
     */
    private BottomDialog mBottomDialog;
    private MyCustomerListBean.RowsBean bean;
    /**
     * Password typed in the popup, kept so the second step, pdPsw, can resend it after isHasPsw
     * answers.
     */
    private String mPsw;
    /**
     * mName and mDiscount hold the submitted values until the success callback displays them; they
     * are never written back into bean.
     */
    private String mName;
    private String mDiscount;
    /**
     * Set by any successful edit and read only by back().
     */
    private boolean isChange;

    @Override
    public BasePresenter initPresenter() {
        return new MyNewCustomerPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_info_details;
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
        // The bean extra is required: every field below reads from it without a null check.
        bean = (MyCustomerListBean.RowsBean) getIntent().getSerializableExtra("bean");
        TMBlueToolbar tmToolBar = findViewById(R.id.tmToolBar);
        tmToolBar.getBtnLeft().setOnClickListener(v -> back());
        tvName = findViewById(R.id.tvName);
        tvDiscount = findViewById(R.id.tvDiscount);
        llData = findViewById(R.id.llData);
        GlideLoadUtil.loadCirclePhoto((CircleImageView) findViewById(R.id.ivIcon), bean.headimgurl);
        tvName.setText(bean.name);
        ((TextView) findViewById(R.id.tvPhone)).setText(bean.phone_number);
        // The exclusive badge shows only when exclusive_state is 1.
        findViewById(R.id.tvExclusive).setVisibility(bean.exclusive_state == 1 ? View.VISIBLE : View.GONE);
        ((TextView) findViewById(R.id.tvGroup)).setText(StringUtil.isEmpty(bean.groupName) ? "未分组" : bean.groupName);
        // showDiscount normalizes the discount text, and the next statement shows an empty
        // total_fee as ￥0.00.
        showDiscount(bean.discount);
        ((TextView) findViewById(R.id.tvTotalFee)).setText(MessageFormat.format("￥{0}",
                StringUtil.isEmpty(bean.total_fee) ? "0.00" : bean.total_fee));
        ((TextView) findViewById(R.id.tvLastSale)).setText(bean.last_sale);
        ((TextView) findViewById(R.id.tvCreateTime)).setText(bean.create_time);
        tvName.setOnClickListener(v -> showNameDialog());
        tvDiscount.setOnClickListener(v -> showPswDialog());
        // The trade log is keyed by openid, the same key getCustomerData uses.
        findViewById(R.id.tvTradeLog).setOnClickListener(v ->
                startActivity(new Intent(this, MyCustomerTradeLogActivity.class).putExtra("openid", bean.openid)));
        getCustomerData();
    }

    private void showDiscount(String discount) {
        // The placeholder text itself is accepted, so it passes through unchanged. Any other value
        // gets 折 appended, so 9.5 shows as 9.5折.
        if (StringUtil.isEmpty(discount) || discount.equals("暂无折扣")) {
            tvDiscount.setText("暂无折扣");
        } else {
            tvDiscount.setText(MessageFormat.format("{0}折", discount));
        }
    }

    private void getCustomerData() {
        Map<String, String> map = new ArrayMap<>();
        map.put("openid", bean.openid);
        mPresenter.getCustomerData(params(map));
    }

    private Map<String, String> params(Map<String, String> map) {
        PostParams postParams = new PostParams();
        postParams.setuNo(StringUtils.getuNo());
        postParams.setdNo(StringUtils.getdNo());
        // Same wrapping as the other screens: the JSON map is encoded with StringUtils.getKey(),
        // placed beside uNo and dNo, and the PostParams is sent as one base64 data field.
        postParams.setData(DesUtil.encode(StringUtils.getKey(), new Gson().toJson(map)));
        Map<String, String> data = new ArrayMap<>();
        data.put("data", AppUtils.base64Params(postParams));
        return data;
    }

    /**
     * 底部输入框：改备注名或折扣共用 dialog_changename
     */
    private void showInputDialog(String title, String typeName, View.OnClickListener confirm) {
        // A fresh view and BottomDialog are built on each call, and etInput is repointed to the
        // new field. Confirm handlers therefore always read the dialog that is showing.
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_changename, null);
        mBottomDialog = new BottomDialog(inflate, false);
        ((TextView) inflate.findViewById(R.id.tvTitleAndCount)).setText(title);
        ((TextView) inflate.findViewById(R.id.tvTypeName)).setText(typeName);
        // The close icon dismisses the dialog without sending anything.
        inflate.findViewById(R.id.iv_point).setOnClickListener(v -> mBottomDialog.dismiss());
        inflate.findViewById(R.id.tvConfirm).setOnClickListener(confirm);
        etInput = inflate.findViewById(R.id.etChangName);
        mBottomDialog.show(getSupportFragmentManager(), "dialog");
    }

    private void showNameDialog() {
        showInputDialog("顾客备注", "备注名称", v -> {
            // Only empty text is rejected, and the name is sent untrimmed.
            if (StringUtil.isEmpty(etInput.getText().toString())) {
                ToastUtils.showToast("请输入要修改的名称");
                return;
            }
            mName = etInput.getText().toString();
            Map<String, String> map = new ArrayMap<>();
            map.put("id", bean.id + "");
            map.put("name", mName);
            Loading.show(this);
            mPresenter.changeName(params(map));
        });
    }

    private void showDiscountDialog() {
        showInputDialog("顾客折扣", "折扣（0.1~10折）", v -> {
            double discount;
            // Text that cannot be parsed becomes 0, so it falls into the range check below; "abc"
            // or an empty field is rejected with the range hint.
            try {
                discount = Double.parseDouble(etInput.getText().toString());
            } catch (NumberFormatException e) {
                discount = 0;
            }
            // Accepted values are above 0 and at most 10. For example, 10 is sent as 1000 and 0.5
            // as 50.
            if (discount <= 0 || discount > 10) {
                ToastUtils.showToast("请输入0.1~10之间的折扣");
                return;
            }
            // The displayed value comes from the raw text through StringUtil.trimZero, while the
            // request uses the parsed number.
            mDiscount = StringUtil.trimZero(etInput.getText().toString());
            Map<String, String> map = new ArrayMap<>();
            map.put("id", bean.id + "");
            // 与群组折扣一致：9.5 折传 950
            map.put("discount", (int) Math.round(discount * 100) + "");
            Loading.show(this);
            mPresenter.changUserDiscount(params(map));
        });
        // This must run after showInputDialog, because only then does etInput point at this
        // dialog's field. The name dialog keeps the layout's default input type.
        etInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    }

    private void showPswDialog() {
        if (pswPopup == null) {
            // The popup is anchored to llTop.
            pswPopup = PopWindowHelp.getSingleton().getMyPopWindow(this, R.layout.dialog_checkpsw, findViewById(R.id.llTop));
        }
        PopWindowHelp.getSingleton().showPop(pswPopup, this);
        // Listeners are reattached on every show, and tvTs is refreshed so pdwError reaches the
        // current popup's hint.
        EditText etPsw = pswPopup.getView().findViewById(R.id.etPsw);
        tvTs = pswPopup.getView().findViewById(R.id.tvTs);
        pswPopup.getView().findViewById(R.id.tv_cancel).setOnClickListener(v -> pswPopup.dismiss());
        pswPopup.getView().findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            if (StringUtil.isEmpty(etPsw.getText().toString())) {
                ToastUtils.showToast("请输入密码");
                return;
            }
            mPsw = etPsw.getText().toString();
            Map<String, String> map = new ArrayMap<>();
            // This is only the first step: isHasPsw sends the password, and the reply decides
            // whether verification follows.
            map.put("password", mPsw);
            Loading.show(this);
            mPresenter.isHasPsw(params(map));
        });
        pswPopup.getView().findViewById(R.id.tvGosetting).setOnClickListener(v -> startActivity(SettingPwdActivity.class));
    }

    @Override
    public void isHasPsw(String user) {
        // An empty reply ends the flow here with no message.
        if (StringUtil.isEmpty(user)) {
            return;
        }
        IsHasPswBean hasPswBean = getGson().fromJson(user, IsHasPswBean.class);
        // Only the exact string "true" continues to verification. Anything else, including a null
        // flag, sends the user to set a password.
        if ("true".equals(hasPswBean.getFlag())) {
            Map<String, String> map = new ArrayMap<>();
            map.put("password", mPsw);
            mPresenter.pdPsw(params(map));
        } else {
            startActivity(SettingPwdActivity.class);
        }
    }

    @Override
    public void pdPsw(String msg) {
        // The popup is closed before the discount dialog opens, so the two are not stacked.
        if (pswPopup != null && pswPopup.isShowing()) {
            pswPopup.dismiss();
        }
        showDiscountDialog();
    }

    @Override
    public void pdwError() {
        // tvTs is null if the popup was never shown. Otherwise the error hint becomes visible and
        // the popup stays open for another try.
        if (tvTs != null) {
            tvTs.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 改名成功
     */
    @Override
    public void addCustomerSucess(String msg) {
        tvName.setText(mName);
        changed();
    }

    /**
     * 改折扣成功
     */
    @Override
    public void updataaddNewGroupData(String msg) {
        showDiscount(mDiscount);
        changed();
    }

    private void changed() {
        // The dismiss is guarded because this path is shared by both edits.
        if (mBottomDialog != null) {
            mBottomDialog.dismiss();
        }
        ToastUtils.showToast("修改成功");
        isChange = true;
    }

    @Override
    public void updataCustomerData(CustomerDataBean data) {
        // Old rows are removed first so a reload does not append duplicates.
        llData.removeAllViews();
        // Null data, a null array or an empty array all produce one 暂无消费 row with a blank amount.
        if (data == null || data.array == null || data.array.isEmpty()) {
            addDataRow("暂无消费", "");
            return;
        }
        for (CustomerDataBean.ArrayBean item : data.array) {
            // Each entry becomes a row, with ￥ prefixed to the amount as returned; 12.50 shows as
            // ￥12.50.
            addDataRow(item.date, "￥" + item.amount);
        }
    }

    private void addDataRow(String date, String amount) {
        // Inflated with llData as parent but not attached, so the parent's layout params apply
        // before addView.
        View row = LayoutInflater.from(this).inflate(R.layout.item_customer_data, llData, false);
        ((TextView) row.findViewById(R.id.tvDate)).setText(date);
        ((TextView) row.findViewById(R.id.tvAmount)).setText(amount);
        llData.addView(row);
    }

    private void back() {
        // Result 120 is set only after at least one successful edit; otherwise the caller gets the
        // default result.
        if (isChange) {
            setResult(120);
        }
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is routed through back() so the result is set the same way as for the
        // toolbar button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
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
    public void updataGroupUserListData(MyCustomerListBean beans) {

    }

    @Override
    public void addGroupSucess(String msg) {

    }

    @Override
    public void updataGroupListdata(MyCustomerListBean beans) {

    }

    @Override
    public void updataCustomerTradeListData(CustomerTradeBean data) {

    }

    @Override
    public void updateCustomerGroupDiscount(String msg) {

    }
}
