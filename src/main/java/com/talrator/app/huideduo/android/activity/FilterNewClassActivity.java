/*
 * Shows a letter-indexed product-category list for one category type, taken from the intent extra
 * type, and returns the picked item over EventBus under productCate. The list is read from a
 * per-type ACache entry. If that is missing, it is requested with the type through
 * getProductCateNewTypeList and cached by updateProductCateNewTypeUi. beans keeps the full list,
 * and mDateList is the shown one shared with the adapter. Search input is filtered on a worker
 * thread after 300 ms. The result goes as a Message to the main-thread handler, which applies it
 * only if the box still holds the same text.
 */
package com.talrator.app.huideduo.android.activity;

import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.apiBean.PostParams;
import com.talrator.app.huideduo.android.bean.ProductCateBean;
import com.talrator.app.huideduo.android.contract.ProductCateContract;
import com.talrator.app.huideduo.android.presenter.ProductCatePresenter;
import com.talrator.app.huideduo.android.sdk.base.BasePresenter;
import com.talrator.app.huideduo.android.sdk.base.activity.BaseMVPActivity;
import com.talrator.app.huideduo.android.sdk.manager.MessageEvent;
import com.talrator.app.huideduo.android.sdk.util.ACache;
import com.talrator.app.huideduo.android.sdk.util.AppUtils;
import com.talrator.app.huideduo.android.sdk.util.DesUtil;
import com.talrator.app.huideduo.android.sdk.util.StringUtil;
import com.talrator.app.huideduo.android.sdk.util.StringUtils;
import com.talrator.app.huideduo.android.sdk.view.LoadDataView;
import com.talrator.app.huideduo.android.sdk.view.PinyinUtils;
import com.talrator.app.huideduo.android.sdk.view.SortAdapter;
import com.talrator.app.huideduo.android.sdk.view.TMBlueToolbar;
import com.talrator.app.huideduo.android.sdk.view.TitleItemDecoration;
import com.talrator.app.huideduo.android.sdk.view.WaveSideBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;

public class FilterNewClassActivity extends BaseMVPActivity<ProductCateContract.IProductCatePresenter,
        ProductCateContract.IProductCateModel>implements ProductCateContract.IProductCateView {

    @BindView(R.id.tmToolBar)
    TMBlueToolbar tmToolBar;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.sideBar)
    WaveSideBar sideBar;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    private SortAdapter mAdapter;
    private TitleItemDecoration mDecoration;

    /**
     * Same instance the adapter and title decoration read, so it is changed in place and never
     * reassigned.
     */
    private List<ProductCateBean> mDateList=new ArrayList<>();
    /**
     * Full list that searches filter; it is replaced when data loads.
     */
    private List<ProductCateBean> beans=new ArrayList<>();
    private LinearLayoutManager manager;
    /**
     * Category type from the intent. It must be present, since getDatas and
     * updateProductCateNewTypeUi call equals on it. It selects both the cache key and the request
     * parameter.
     */
    private String  type;
    /**
     * Cached JSON read in getDatas; updateProductCateNewTypeUi uses its own local of the same name
     * instead.
     */
    String json;
    @Override
    protected void getLoadView(LoadDataView loadView) {

    }

    @Override
    public BasePresenter initPresenter() {
        return new ProductCatePresenter();
    }
    @Override
    protected ViewGroup loadDataViewLayout() {
        return null;
    }

    @Override
    protected void initData() {
        super.initData();


        tmToolBar.getTvTitle().setTextColor(this.getResources().getColor(R.color.text_black));
        type=getIntent().getStringExtra("type");
        tmToolBar.getBtnLeft().setOnClickListener(v -> finish());
        sideBar.setOnTouchLetterChangeListener(new WaveSideBar.OnTouchLetterChangeListener() {

            @Override
            public void onLetterChange(String letter) {
                // -1 means no item sits under the touched letter, so nothing scrolls.
                int position = mAdapter.getPositionForSection(letter.charAt(0));
                if (position != -1) {
                    manager.scrollToPositionWithOffset(position,0);
                }
            }

        });

        //设置RecyclerView管理器
        manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);

        mAdapter = new SortAdapter(this, mDateList);
        mRecyclerView.setAdapter(mAdapter);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int befor, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // A fresh thread starts per edit with no cancellation. For example, "b" then "bo"
            // within 300 ms both send results, and the handler's text check applies only the one
            // matching the current box text.
            @Override
            public void afterTextChanged(final Editable s) {

                // 延迟300毫秒后在子线程中过滤
                new Thread(){

                    @Override
                    public void run() {
                        super.run();
                        try {
                            Thread.sleep(300);
                            filterData(s.toString());
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }.start();

            }
        });

        getDatas();

        mAdapter.setOnItemClickListener((view, position) ->
        {
            // Posts the tapped category and closes. A failure in hideKeyboard is swallowed.
            EventBus.getDefault().post(new MessageEvent("productCate",mAdapter.getItem(position)));
            finish();
            try {
                hideKeyboard();
            }catch (Exception e){

            }
        });



    }

    private void getDatas() {
        // Any type other than "1" shares the second cache key, so "2" and "3" both read
        // filterClassesType2.
        if (type.equals("1")){
            json=   ACache.get(this).getAsString("filterClassesType1");
        }else {
            json=   ACache.get(this).getAsString("filterClassesType2");
        }

        // A missing or empty cache entry falls back to the network request.
        if (json!=null&&!json.isEmpty()){
            beans = new Gson().fromJson(json, new TypeToken<List<ProductCateBean>>() {
            }.getType());
            mDateList.addAll(beans);
            mDecoration = new TitleItemDecoration(this, mDateList);

//如果add两个，那么按照先后顺序，依次渲染。
            mRecyclerView.addItemDecoration(mDecoration);

            mAdapter.notifyDataSetChanged();
        }else {
            getList();
        }
    }

    /**
     * 获得商品分类列表
     */
    private void getList() {
        PostParams params=new PostParams();
        params.setdNo(StringUtils.getdNo());
        params.setuNo(StringUtils.getuNo());
        // The type is sent only when it is non-empty. This map is turned into JSON, DES-encoded
        // with StringUtils.getKey() and set as data before the whole params object is
        // base64-wrapped.
        Map<String, String> params13 = new ArrayMap<>();
        if (!StringUtil.isEmpty(type))
            params13.put("type", type);
        String data = DesUtil.encode(StringUtils.getKey(), new Gson().toJson(params13));
        params.setData(data);

        String pp = AppUtils.base64Params(params);
        Map<String, String> mPostParams = new ArrayMap<>();
        mPostParams.put("data",pp);
        mPresenter.getProductCateNewTypeList(mPostParams);
    }

    /**
     * 根据输入框中的值来过滤数据并更新RecyclerView
     */
    private void filterData(String filterStr) {
        List<ProductCateBean> filterDateList = new ArrayList<>();

        // An empty query hands over beans itself; the handler only copies from it.
        if (TextUtils.isEmpty(filterStr)) {
            filterDateList = beans;
        } else {

            filterDateList.clear();
            for (ProductCateBean sortModel : beans) {
                String name = sortModel.getSub_category();
                // Matches a name that contains the query anywhere, or whose pinyin initials begin
                // with it as typed, lowercased or uppercased.
                if (name.indexOf(filterStr) != -1 || PinyinUtils.getFirstSpell(name).startsWith(filterStr)
                        ||PinyinUtils.getFirstSpell(name).toLowerCase().startsWith(filterStr)
                        ||PinyinUtils.getFirstSpell(name).toUpperCase().startsWith(filterStr)
                        ) {
                    filterDateList.add(sortModel);
                }
            }
        }

        // This runs on the filter thread, so the list update and adapter refresh are posted through the handler.
        Message msg = Message.obtain();
        // Index 0 carries the query and index 1 the matching list; handleMessage relies on this
        // layout.
        msg.obj = new Object[]{filterStr, filterDateList};
        handler.sendMessage(msg);

    }

    /**
     * Built during activity construction on the main thread, so messages are handled there and the
     * shown list and adapter change on that thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Object[] result = (Object[]) msg.obj;
            // Drops results for text the user has since changed.
            if (!result[0].equals(etSearch.getText().toString())) {
                return;
            }
            mDateList.clear();
            mDateList.addAll((List<ProductCateBean>) result[1]);

            mAdapter.notifyDataSetChanged();
        }
    };

    @Override
    public void updateProductCateUi(String s) {


    }

    @Override
    public void updateProductCateNewTypeUi(String s) {
        // Decodes with DesUtil and caches under the key that matches type, so the next getDatas
        // can skip the request. It then appends the parsed list.
        String json= DesUtil.decode(s);
        Log.e("json",json);
        if (type.equals("1")){
            ACache.get(this).put("filterClassesType1",json);
        }else {
            ACache.get(this).put("filterClassesType2",json);
        }

        beans = new Gson().fromJson(json, new TypeToken<List<ProductCateBean>>() {
        }.getType());

        // mDateList is still empty here, as getDatas only sends the request when no cache was
        // found.
        mDateList.addAll(beans);

        mDecoration = new TitleItemDecoration(this, mDateList);

//如果add两个，那么按照先后顺序，依次渲染。
        mRecyclerView.addItemDecoration(mDecoration);

        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_filter_class;
    }

}
