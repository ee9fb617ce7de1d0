/*
 * Shows the members of one group in a list and filters that list as the user types. initData reads
 * the group id and name from the intent and asks the presenter for the group data.
 * updataGroupCustomerData fills the shown list `all` and the backup `allData` from the response,
 * then builds the adapter. Each text change starts a thread that waits 300 ms, filters `allData`
 * and posts the matches to `handler`. On the main thread, the handler copies them into `all` only
 * if they still match the search box.
 */
package com.talrator.app.huideduo.android.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.ada.GroupCustomerAdapter;
import com.talrator.app.huideduo.android.apiBean.PostParams;
import com.talrator.app.huideduo.android.bean.GroupCustomerBean;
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
import com.talrator.app.huideduo.android.sdk.view.PinyinUtils;
import com.talrator.app.huideduo.android.sdk.view.TMBlueToolbar;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GroupCustomerActivity extends BaseMVPActivity<MessageContract.IMessagePresenter, MessageContract.IMessageModel> implements MessageContract.IMessageView {

    @BindView(R.id.tmToolBar)
    TMBlueToolbar tmToolBar;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.mRcy)
    RecyclerView mRcy;
    @BindView(R.id.tvGroup)
    TextView tvGroup;


    private GroupCustomerAdapter adapter;
    private int id;// 群id
    /**
     * Never changed here, so every request asks for page 1.
     */
    private int pageNum = 1;
    /**
     * The rows on screen. It is only cleared and refilled in place, never reassigned, so the
     * adapter keeps working with the same list object.
     */
    List<GroupCustomerBean.RowsBean> all = new ArrayList<>();
    // 备份数据，用在搜索功能中
    List<GroupCustomerBean.RowsBean> allData = new ArrayList<>();

    @Override
    public BasePresenter initPresenter() {
        return new MessagePresenter();
    }

    @Override
    protected void initData() {
        super.initData();
        tmToolBar.getBtnLeft().setOnClickListener(v -> finish());
        tmToolBar.getTvTitle().setTextColor(getResources().getColor(R.color.black));
        // With no "id" extra this is -1, and getData then sends "-1".
        id = getIntent().getIntExtra("id", -1);
        String groupname = getIntent().getStringExtra("groupname");

        // Without a group name, the label and toolbar title keep their layout text.
        if (!StringUtil.isEmpty(groupname)) {
            tvGroup.setText(groupname);
            tmToolBar.getTvTitle().setText(groupname);
        }
        getData();
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(final Editable editable) {
                // Each keystroke starts its own thread, and none is cancelled. Typing "ab" quickly
                // therefore posts results for both "a" and "ab". The check in the handler drops
                // the "a" result because the box already reads "ab".
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        try {
                            sleep(300);
                            filterData(editable.toString());
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }.start();

            }
        });
    }

    /**
     * A Handler built with no looper argument uses the looper of the thread that creates it. This
     * field is created with the activity, so handleMessage runs on that thread and can touch the
     * views.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.obj != null) {
                // 只采用与当前输入一致的搜索结果
                if (!TextUtils.equals(msg.getData().getString("search"), etSearch.getText().toString())) {
                    return;
                }
                // Clearing and refilling, instead of assigning the posted list, keeps `all` the
                // same object that was handed to the adapter.
                all.clear();
                all.addAll((List<GroupCustomerBean.RowsBean>) msg.obj);
            }
            // 数据尚未加载时没有适配器
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    };

    /**
     * 搜索功能
     */
    private void filterData(String search) {

        List<GroupCustomerBean.RowsBean> filterDataList = new ArrayList<>();
        // An empty search posts `allData` itself, so the handler restores the full backup into
        // `all`.
        if (TextUtils.isEmpty(search)) {
            filterDataList = allData;
        } else {
            filterDataList.clear();
            for (GroupCustomerBean.RowsBean info : allData) {
                String name = info.name;
                // A row matches if its name contains the search text, or if its pinyin initials
                // start with the text as typed, in lower case or in upper case. For example, if
                // the initials came back as "ZS", then "Z", "zs" and "ZS" would all match.
                if (name.indexOf(search) != -1 || PinyinUtils.getFirstSpell(name).startsWith(search)
                        || PinyinUtils.getFirstSpell(name).toLowerCase().startsWith(search)
                        || PinyinUtils.getFirstSpell(name).toUpperCase().startsWith(search)
                        ) {
                    filterDataList.add(info);
                }
            }
        }
        // The search text goes along in the message's data bundle so the handler can compare it
        // with the current input.
        Message message = Message.obtain();
        message.obj = filterDataList;
        message.getData().putString("search", search);
        handler.sendMessage(message);
    }

    /**
     * 获取数据
     */
    private void getData() {
        // The request is layered. The page, size and group id go into a JSON map, which is
        // DES-encoded with StringUtils.getKey(). That ciphertext is wrapped with uNo and dNo in
        // PostParams, base64-encoded, and sent as the single "data" field.
        PostParams postParams = new PostParams();
        postParams.setuNo(StringUtils.getuNo());
        postParams.setdNo(StringUtils.getdNo());
        Map<String, String> param = new ArrayMap<>();
        param.put("pageNum", pageNum + "");//pageNum分页页码:
        param.put("ReciveMessageDetailsActivity", "" + 15);
        param.put("id", id + "");
        String data = new Gson().toJson(param);
        data = DesUtil.encode(StringUtils.getKey(), data);
        postParams.setData(data);
        String s = AppUtils.base64Params(postParams);
        Map<String, String> params = new ArrayMap<>();
        params.put("data", s);
        mPresenter.getGroupCustomerData(params);
    }

    /**
     * This screen handles only updataGroupCustomerData. The other IMessageView callbacks are left
     * empty.
     */
    @Override
    public void querymsgmodelSuccess(String result) {

    }

    @Override
    public void submitmsgSuccess(String result) {

    }

    @Override
    public void updataDraftDataData(String result) {

    }

    @Override
    public void updataGroupCustomerData(String result) {
        // An empty response is ignored, and whatever was shown before stays on screen.
        if (StringUtils.isEmpty(result)) return;
        GroupCustomerBean groupCustomerBean = getGson().fromJson(result, GroupCustomerBean.class);
        // Both lists are replaced, not appended to, so loading again never duplicates rows.
        if (all.size() > 0)
            all.clear();
        all.addAll(groupCustomerBean.rows);
        if (allData.size() > 0) {
            allData.clear();
        }
        allData.addAll(groupCustomerBean.rows);
        // A new adapter and layout manager are attached on every successful load. Until the first
        // load, `adapter` is null, which the handler checks for.
        adapter = new GroupCustomerAdapter(GroupCustomerActivity.this, all);
        mRcy.setLayoutManager(new LinearLayoutManager(this));
        mRcy.setAdapter(adapter);
    }

    @Override
    public void updataUserCustomerData(String result) {

    }

    @Override
    public void updatePushMsgListUi(PushMessageBean pushMessageBean) {

    }

    @Override
    public void updatePushMsgListDetails(PushMessageDetailsBean pushMessageBean) {

    }

    @Override
    public void updateCollMsgUi(String result) {

    }

    @Override
    public void updateMsgDetailUi(String result) {

    }

    @Override
    public void updateSystemMsgUi(String result) {

    }

    @Override
    public void uploadSuccess(String result) {

    }

    @Override
    public void updateAddError() {

    }

    @Override
    public void customerMessageDetail(String result) {

    }

    @Override
    public void changemsgmodelSuccess(String result) {

    }

    @Override
    public void changeReadState(String result) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from the activity's views.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_groupcustomer;
    }

    @Override
    protected void getLoadView(LoadDataView loadDataView) {

    }

    @Override
    protected ViewGroup loadDataViewLayout() {
        // With no container returned, this screen has no separate loading-state area.
        return null;
    }
}
