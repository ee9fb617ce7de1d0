/*
 * Lets the user pick groups and customers from one list request and hands the picks back to the
 * calling screen. initData wires the toolbar, the search box, the confirm button and the selection
 * popup, then getData sends the request for page 1. updataUserCustomerData fills two master lists
 * (Groupall, allCustomers) and two displayed lists (all, allCustomer) with the same bean objects,
 * so an isChecked flag set through one list is seen through the other. The search copies matching
 * master beans into the displayed lists, the popup edits a snapshot of the checked beans, and
 * confirm reads the master lists to build comma-joined names and ids for setResult.
 */
package com.talrator.app.huideduo.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.ada.GroupAndCustomerAdapter;
import com.talrator.app.huideduo.android.ada.GroupCustomerAdapter2;
import com.talrator.app.huideduo.android.ada.RemoveCustomer2Adapter;
import com.talrator.app.huideduo.android.ada.RemoveCustomer3Adapter;
import com.talrator.app.huideduo.android.apiBean.PostParams;
import com.talrator.app.huideduo.android.bean.GroupAndCustomerListDataBean;
import com.talrator.app.huideduo.android.bean.PushMessageBean;
import com.talrator.app.huideduo.android.bean.PushMessageDetailsBean;
import com.talrator.app.huideduo.android.contract.MessageContract;
import com.talrator.app.huideduo.android.presenter.MessagePresenter;
import com.talrator.app.huideduo.android.sdk.base.BasePresenter;
import com.talrator.app.huideduo.android.sdk.base.activity.BaseMVPActivity;
import com.talrator.app.huideduo.android.sdk.util.AppUtils;
import com.talrator.app.huideduo.android.sdk.util.DesUtil;
import com.talrator.app.huideduo.android.sdk.util.StringUtil;
import com.talrator.app.huideduo.android.sdk.util.StringUtils;
import com.talrator.app.huideduo.android.sdk.view.LoadDataView;
import com.talrator.app.huideduo.android.sdk.view.MyPopupWindow;
import com.talrator.app.huideduo.android.sdk.view.PinyinUtils;
import com.talrator.app.huideduo.android.sdk.view.PopWindowHelp;
import com.talrator.app.huideduo.android.sdk.view.TMBlueToolbar;
import com.talrator.app.huideduo.android.sdk.view.UIUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Acts as the view of the message contract, but only updataUserCustomerData does any work here;
 * every other view callback is empty.
 */
public class ChooseCustomerActivity extends BaseMVPActivity<MessageContract.IMessagePresenter, MessageContract.IMessageModel> implements MessageContract.IMessageView {

    @BindView(R.id.tmToolBar)
    TMBlueToolbar tmToolBar;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.mRcy)
    RecyclerView mRcy;
    /**
     * Shows "已选" plus the count, and is also the view passed to PopWindowHelp when the popup is
     * first made.
     */
    @BindView(R.id.tvChoose)
    TextView tvChoose;

    @BindView(R.id.tvConfirm)
    TextView tvConfirm;
    private GroupAndCustomerAdapter adapter;

    /**
     * Page number sent by getData; nothing here changes it, so only page 1 with a page size of 15
     * is ever requested.
     */
    private int pageNum = 1;
    @BindView(R.id.mRcy2)
    RecyclerView mRcy2;
    private GroupCustomerAdapter2 adapter2;

    /**
     * Groups the first list displays: the current search result, holding the same bean objects as
     * Groupall rather than copies.
     */
    private List<GroupAndCustomerListDataBean.GroupListBean> all = new ArrayList<>();
    @BindView(R.id.llBtn1)
    LinearLayout llBtn1;
    private int id;
    /**
     * Bottom popup listing the current picks; it is created on the first showListDialog call and
     * reused afterwards.
     */
    private MyPopupWindow mRemoveCustomer;
    /**
     * Selected count shown on the confirm and "已选" labels; item clicks change it by one, and
     * select-all and closing the dialog recount it.
     */
    private int nums;

    /**
     * Every group from the response. Confirm, checkedCount and the popup read only this master
     * list and allCustomers, never the filtered lists, so picks hidden by the search still count.
     */
    private List<GroupAndCustomerListDataBean.GroupListBean> Groupall = new ArrayList<>();
    /**
     * Every customer from the response; the master list that filterData2 searches.
     */
    private List<GroupAndCustomerListDataBean.CustomersListBean> allCustomers = new ArrayList<>();
    /**
     * Customers the second list displays, refilled by the search with beans taken from
     * allCustomers.
     */
    private List<GroupAndCustomerListDataBean.CustomersListBean> allCustomer = new ArrayList<>();

    /**
     * Takes the group list's update back to the main thread, because filterData runs on the
     * search worker thread.
     */
    Handler handler = new Handler();

    /**
     * Same main-thread hop for the customer list that filterData2 updates.
     */
    Handler handler2 = new Handler();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_createnewgroup;
    }

    @Override
    public BasePresenter initPresenter() {
        return new MessagePresenter();
    }

    @Override
    protected ViewGroup loadDataViewLayout() {
        return null;

    }

    @Override
    protected void getLoadView(LoadDataView loadView) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //绑定Ui
        ButterKnife.bind(this);
    }

    /**
     * Whether the toolbar's right button last selected everything; it sets the direction of the
     * next tap, and item clicks and the popup never reset it.
     */
    private boolean isCheckeds;
    /**
     * Comma-joined ids of the checked groups, built on confirm; sb3s holds customer names and sb4s
     * customer unionids.
     */
    private String sb1s;
    private String sb3s;
    private String sb4s;
    /**
     * "0" when at least one group is picked, otherwise "1".
     */
    private String groupflag;

    /**
     * Sets up the listeners, makes placeholder adapters over the still-empty lists and sends the
     * customer request. updataUserCustomerData replaces those adapters with ones attached to the
     * RecyclerViews.
     */
    protected void initData() {
        super.initData();
        tmToolBar.getBtnLeft().setOnClickListener(v -> {
            finish();
        });
        tmToolBar.getTvTitle().setTextColor(getResources().getColor(R.color.black));
        tmToolBar.getTvRight().setTextColor(getResources().getColor(R.color.black));
        tmToolBar.getTvRight().setOnClickListener(v -> {
            // Toggles between select-all and clear-all, and only over the currently filtered
            // lists. With 2 groups and 5 customers visible, nums becomes 7, plus any checked rows
            // the search hides.
            if (isCheckeds) {
                // The label shows what the next tap will do: "全选" to select all, "取消" to clear.
                isCheckeds = false;
                tmToolBar.getTvRight().setText("全选");
                for (int i = 0; i < all.size(); i++) {
                    all.get(i).isChecked = false;
                }
                for (int i = 0; i < allCustomer.size(); i++) {
                    allCustomer.get(i).isChecked = false;

                }
                adapter.setClear2();
                adapter2.setClear2();
                nums = checkedCount();
                tvConfirm.setText("确认(" + nums + ")");
                tvChoose.setText("已选" + nums);
            } else {
                isCheckeds = true;
                tmToolBar.getTvRight().setText("取消");
                for (int i = 0; i < all.size(); i++) {
                    all.get(i).isChecked = true;
                }
                for (int i = 0; i < allCustomer.size(); i++) {
                    allCustomer.get(i).isChecked = true;
                }
                adapter.setClear2();
                adapter2.setClear2();
                nums = checkedCount();
                tvConfirm.setText("确认(" + nums + ")");
                tvChoose.setText("已选" + nums);
            }
        });

        id = getIntent().getIntExtra("id", -1);
        // With nothing picked, the screen closes without setResult. Otherwise it joins the checked
        // master beans into four comma-separated strings, drops each trailing comma and returns
        // them with result code 120. Example: groups A (id 3) and B (id 7) checked give sb "A,B",
        // sb1 "3,7" and groupflag "0".
        tvConfirm.setOnClickListener(v -> {
            if (nums != 0) {
                StringBuilder sb = new StringBuilder();
                StringBuilder sb1 = new StringBuilder();
                for (int i = 0; i < Groupall.size(); i++) {
                    if (Groupall.get(i).isChecked) {
                        sb.append(Groupall.get(i).groupName);
                        sb1.append(Groupall.get(i).id + "");
                        sb1.append(",");
                        sb.append(",");
                    }
                }
                StringBuilder sb2 = new StringBuilder();
                StringBuilder sb3 = new StringBuilder();

                for (int i = 0; i < allCustomers.size(); i++) {
                    if (allCustomers.get(i).isChecked) {
                        sb2.append(allCustomers.get(i).name);
                        sb3.append(allCustomers.get(i).unionid + "");
                        sb2.append(",");
                        sb3.append(",");
                    }
                }
                if (sb.length()>0){
                    groupflag = "0";
                }else {
                    groupflag = "1";
                }
                // Confirm always finishes the activity, so a field whose builder stayed empty is
                // still null, and putExtra sends null for that key.
                if(!StringUtil.isEmpty(sb.toString())){
                    sbs = sb.toString().substring(0, sb.toString().length() - 1);
                }
                if(!StringUtil.isEmpty(sb1.toString())){
                    sb1s = sb1.toString().substring(0, sb1.toString().length() - 1);
                }
                if(!StringUtil.isEmpty(sb2.toString())){
                    sb3s = sb2.toString().substring(0, sb2.toString().length() - 1);
                }
                if(!StringUtil.isEmpty(sb3.toString())){
                    sb4s = sb3.toString().substring(0, sb3.toString().length() - 1);
                }

                setResult(120,new Intent().putExtra("sb",sbs)
                        .putExtra("sb1",sb1s).putExtra("groupflag",groupflag)
                        .putExtra("sb3",sb3s).putExtra("sb4",sb4s)
                );
            }
            finish();

        });

        // Empty until the customer answer arrives, so select-all, the search and the dialog have
        // lists to act on before it.
        adapter = new GroupAndCustomerAdapter(this, all);
        adapter2 = new GroupCustomerAdapter2(this, allCustomer);
        // Sends the request now; the lists stay empty until the response is handled.
        getData();

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Each edit starts its own thread that waits 300 ms before filtering. Typing "ab"
                // quickly starts two threads, and the one for "a" changes nothing if the box
                // already reads "ab" when its post runs.
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        try {
                            Thread.sleep(300);
                            // Filtering runs off the main thread; the lists the adapters display
                            // are refilled on the main thread, for the text still in the box.
                            filterData(editable.toString());
                            filterData2(editable.toString());
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }


                    }
                }.start();

            }

        });


        // Opens the popup of current picks, where they can be removed one by one or all at once.
        llBtn1.setOnClickListener(v -> {
            showListDialog();
        });
    }


    /**
     * Builds fresh snapshots of the checked groups and customers each time it opens the popup, and
     * replaces the dismiss listener each time, so onDismiss always applies the latest snapshots.
     * Removals made in the popup take effect only on dismiss.
     */
    private void showListDialog() {
        if (mRemoveCustomer == null) {
            mRemoveCustomer = PopWindowHelp.getSingleton().getMyPopWindow(this, R.layout.dialog_removecustomer, tvChoose);
        }
        PopWindowHelp.getSingleton().showPopBottom(mRemoveCustomer, this);
        mRemoveCustomer.setOutsideTouchable(true);
        LinearLayout iv_points = mRemoveCustomer.getView().findViewById(R.id.iv_points);
        RecyclerView recycle = mRemoveCustomer.getView().findViewById(R.id.recycle);
        RecyclerView recycle2 = mRemoveCustomer.getView().findViewById(R.id.recycle2);
        TextView tvTitleAndCount = mRemoveCustomer.getView().findViewById(R.id.tvTitleAndCount);
        TextView dialogConfirm = mRemoveCustomer.getView().findViewById(R.id.tvConfirm);
        TextView tvClear = mRemoveCustomer.getView().findViewById(R.id.tvClear);

        // Snapshot of the checked groups, hidden by the search or not. The remove adapter edits
        // this copy, and it is applied back to the checked flags only when the popup is dismissed.
        List<GroupAndCustomerListDataBean.GroupListBean> all2s = new ArrayList<>();
        for (int i = 0; i < Groupall.size(); i++) {
            if (Groupall.get(i).isChecked) {
                all2s.add(Groupall.get(i));
            }
        }
        RemoveCustomer2Adapter removeCustomer2Adapter = new RemoveCustomer2Adapter(ChooseCustomerActivity.this, all2s);
        recycle.setLayoutManager(new LinearLayoutManager(this));
        recycle.setAdapter(removeCustomer2Adapter);

        // Same snapshot for the checked customers, taken from the master list.
        List<GroupAndCustomerListDataBean.CustomersListBean> all3s = new ArrayList<>();
        for (int i = 0; i < allCustomers.size(); i++) {
            if (allCustomers.get(i).isChecked) {
                all3s.add(allCustomers.get(i));
            }
        }
        RemoveCustomer3Adapter removeCustomer3Adapter = new RemoveCustomer3Adapter(ChooseCustomerActivity.this, all3s);
        recycle2.setLayoutManager(new LinearLayoutManager(this));
        recycle2.setAdapter(removeCustomer3Adapter);

        // The confirm button and the iv_points area only dismiss the popup; onDismiss applies the
        // changes.
        dialogConfirm.setOnClickListener(v -> {
            mRemoveCustomer.dismiss();
        });
        iv_points.setOnClickListener(v -> {
            mRemoveCustomer.dismiss();

        });
        // Emptying the snapshots makes onDismiss uncheck every row, hidden or not.
        tvClear.setOnClickListener(v -> {
            all2s.clear();
            all3s.clear();
            mRemoveCustomer.dismiss();

            nums = 0;
            tvConfirm.setText("确认(" + nums + ")");
            tvChoose.setText("已选" + nums);
            adapter.setClear();
            adapter2.setClear();
        });

        // Writes the snapshots back by id: each master bean is unchecked, then checked again if
        // its id is still in the snapshot. nums becomes the snapshot sizes, so 1 group and 2
        // customers left give 3. Customers are matched by id here, while confirm returns their
        // unionid.
        mRemoveCustomer.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                UIUtil.brighten(ChooseCustomerActivity.this, true);

                for (int i = 0; i < Groupall.size(); i++) {
                    Groupall.get(i).isChecked = false;
                    for (int a = 0; a < all2s.size(); a++) {
                        if (Groupall.get(i).id == all2s.get(a).id) {
                            Groupall.get(i).isChecked = true;
                        }
                    }
                }
                for (int i = 0; i < allCustomers.size(); i++) {
                    allCustomers.get(i).isChecked = false;
                    for (int a = 0; a < all3s.size(); a++) {
                        if (allCustomers.get(i).id == all3s.get(a).id) {
                            allCustomers.get(i).isChecked = true;
                        }
                    }
                }
                nums = all2s.size() + all3s.size();
                tvConfirm.setText("确认(" + nums + ")");
                tvChoose.setText("已选" + nums);
                adapter.notifyDataSetChanged();
                adapter2.notifyDataSetChanged();


            }
        });

    }

    /**
     * Keeps a customer when its name contains the text, or when PinyinUtils.getFirstSpell of the
     * name, as is, lower-cased or upper-cased, starts with the text. For example, typing "张" keeps
     * "张三" through the contains check. Empty text selects the whole master list. The result is
     * posted through handler2 so allCustomer changes only on the main thread.
     */
    private void filterData2(String filterStr) {
        List<GroupAndCustomerListDataBean.CustomersListBean> filterDateList = new ArrayList<>();

        if (TextUtils.isEmpty(filterStr)) {
            // The master list itself is selected here, but the post copies its beans into
            // allCustomer, so the displayed list never becomes the master list.
            filterDateList = allCustomers;
        } else {
            filterDateList.clear();
            for (GroupAndCustomerListDataBean.CustomersListBean sortModel : allCustomers) {
                String name = sortModel.name;
                if (name.indexOf(filterStr) != -1 || PinyinUtils.getFirstSpell(name).startsWith(filterStr)
                        || PinyinUtils.getFirstSpell(name).toLowerCase().startsWith(filterStr)
                        || PinyinUtils.getFirstSpell(name).toUpperCase().startsWith(filterStr)) {
                    filterDateList.add(sortModel);
                }
            }
        }

        final List<GroupAndCustomerListDataBean.CustomersListBean> result = filterDateList;
        handler2.post(() -> {
            if (filterStr.equals(etSearch.getText().toString())) {
                allCustomer.clear();
                allCustomer.addAll(result);
                adapter2.notifyDataSetChanged();
            }
        });
    }


    /**
     * Applies the same matching as filterData2 to group names from Groupall, and posts the result
     * through handler into all.
     */
    private void filterData(String filterStr) {
        List<GroupAndCustomerListDataBean.GroupListBean> filterDateList = new ArrayList<>();

        if (TextUtils.isEmpty(filterStr)) {
            filterDateList = Groupall;
        } else {
            filterDateList.clear();
            for (GroupAndCustomerListDataBean.GroupListBean sortModel : Groupall) {
                String name = sortModel.groupName;
                if (name.indexOf(filterStr) != -1 || PinyinUtils.getFirstSpell(name).startsWith(filterStr)
                        || PinyinUtils.getFirstSpell(name).toLowerCase().startsWith(filterStr)
                        || PinyinUtils.getFirstSpell(name).toUpperCase().startsWith(filterStr)) {
                    filterDateList.add(sortModel);
                }
            }
        }

        final List<GroupAndCustomerListDataBean.GroupListBean> result = filterDateList;
        handler.post(() -> {
            if (filterStr.equals(etSearch.getText().toString())) {
                all.clear();
                all.addAll(result);
                adapter.notifyDataSetChanged();
            }
        });
    }


    /**
     * Encrypts a JSON object holding pageNum and pageSize "15" with DesUtil and
     * StringUtils.getKey() and sets it as data beside uNo and dNo. AppUtils.base64Params then
     * turns the whole PostParams into the single "data" form field given to the presenter.
     */
    private void getData() {

        PostParams postParams = new PostParams();
        postParams.setuNo(StringUtils.getuNo());
        postParams.setdNo(StringUtils.getdNo());
        Map<String, String> dataMap = new ArrayMap<>();
        dataMap.put("pageNum", pageNum + "");
        dataMap.put("pageSize", "15");
        String s = new Gson().toJson(dataMap);
        String s1 = DesUtil.encode(StringUtils.getKey(), s);
        postParams.setData(s1);
        String dataBean = AppUtils.base64Params(postParams);
        Map<String, String> params = new ArrayMap<>();
        params.put("data", dataBean);
        mPresenter.getUserCustomerData(params);

    }

    /**
     * Comma-joined names of the checked groups, built on confirm.
     */
    private String sbs;

    /**
     * Checked groups and customers, hidden by the search or not.
     */
    private int checkedCount() {
        int count = 0;
        for (GroupAndCustomerListDataBean.GroupListBean group : Groupall) {
            if (group.isChecked) count++;
        }
        for (GroupAndCustomerListDataBean.CustomersListBean customer : allCustomers) {
            if (customer.isChecked) count++;
        }
        return count;
    }

    /**
     * Returns early on an empty response. Otherwise it clears the displayed lists and fills them,
     * appends the same beans to the master lists, and attaches new adapters with click listeners
     * to both RecyclerViews.
     */
    @Override
    public void updataUserCustomerData(String json) {

        // Returns early on an empty response, leaving the empty adapters made in initData.
        if (StringUtils.isEmpty(json)) return;

        GroupAndCustomerListDataBean bean = getGson().fromJson(json, GroupAndCustomerListDataBean.class);
        if (all.size() > 0) {
            all.clear();
        }
        Groupall.addAll(bean.groupList);
        all.addAll(bean.groupList);

        // This new adapter replaces the placeholder from initData, so the toolbar, search and
        // popup code act on it from now on.
        adapter = new GroupAndCustomerAdapter(this, all);
        mRcy.setLayoutManager(new LinearLayoutManager(this));
        mRcy.setAdapter(adapter);

        // A click moves nums by one instead of recounting. Select-all and the popup recount it
        // from the master lists.
        adapter.setOnItemClickListeners(new GroupAndCustomerAdapter.OnItemClickListeners() {
            @Override
            public void setOnItemClickListeners(boolean isChecks) {

                if (isChecks) {
                    nums += 1;
                } else {
                    nums -= 1;
                }
                tvConfirm.setText("确认(" + nums + ")");
                tvChoose.setText("已选" + nums);

            }
        });
        if (allCustomer.size() > 0) {
            allCustomer.clear();
        }
        allCustomer.addAll(bean.customerList);
        allCustomers.addAll(bean.customerList);
        adapter2 = new GroupCustomerAdapter2(this, allCustomer);
        mRcy2.setLayoutManager(new LinearLayoutManager(this));
        mRcy2.setAdapter(adapter2);




        // Same one-step count for customer rows, shared with the group list through nums.
        adapter2.setOnItemClickListeners(new GroupCustomerAdapter2.OnItemClickListeners() {
            @Override
            public void setOnItemClickListeners(boolean isChecks) {

                if (isChecks) {
                    nums += 1;
                } else {
                    nums -= 1;
                }
                tvConfirm.setText("确认(" + nums + ")");
                tvChoose.setText("已选" + nums);
            }
        });

    }

    /**
     * Every callback from here down is empty on this screen.
     */
    @Override
    public void updatePushMsgListUi(PushMessageBean bean) {

    }

    @Override
    public void updateMsgDetailUi(String json) {

    }

    @Override
    public void updateCollMsgUi(String json) {

    }

    @Override
    public void updatePushMsgListDetails(PushMessageDetailsBean bean) {

    }

    @Override
    public void updateSystemMsgUi(String json) {

    }

    @Override
    public void updataDraftDataData(String json) {

    }

    @Override
    public void querymsgmodelSuccess(String json) {

    }

    @Override
    public void updataGroupCustomerData(String json) {

    }

    @Override
    public void updateAddError() {

    }

    @Override
    public void submitmsgSuccess(String json) {

    }

    @Override
    public void changemsgmodelSuccess(String json) {

    }

    @Override
    public void changeReadState(String json) {

    }

    @Override
    public void uploadSuccess(String json) {

    }

    @Override
    public void customerMessageDetail(String json) {

    }
}
