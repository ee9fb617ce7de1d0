/*
 * Shows a letter-indexed list of product categories for the user to pick from, and returns the
 * pick over EventBus under the tag productCate before closing. The list is read from the ACache
 * entry filterClasses when present. Otherwise getList asks the presenter, and updateProductCateUi
 * decodes, caches and shows the reply. beans holds the full list, while mDateList is the shown
 * list shared with the adapter and title decoration. Typing in the search box filters beans on a
 * worker thread after a 300 ms pause and hands the result back to the main thread to replace
 * mDateList.
 */
package com.talrator.app.huideduo.android.activity;

import android.os.Handler;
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

public class FilterClassActivity extends BaseMVPActivity<ProductCateContract.IProductCatePresenter,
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
     * This is the same instance the adapter and title decoration were given. It is therefore
     * changed in place with clear and addAll, never reassigned.
     */
    private List<ProductCateBean> mDateList=new ArrayList<>();
    /**
     * Full unfiltered list that every search runs over. It is replaced as a whole when data loads.
     */
    private List<ProductCateBean> beans=new ArrayList<>();
    private LinearLayoutManager manager;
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


        tmToolBar.getTvTitle().setTextColor(getResources().getColor(R.color.black));

        tmToolBar.getBtnLeft().setOnClickListener(v -> finish());
        sideBar.setOnTouchLetterChangeListener(new WaveSideBar.OnTouchLetterChangeListener() {

            @Override
            public void onLetterChange(String letter) {
                // Only the first character of the touched letter is used. A result of -1 means no
                // item falls under that letter, so the list does not scroll.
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

            // Every edit starts its own thread and none is cancelled, so several filters can
            // finish out of order. For instance, typing "a" then "ab" within 300 ms yields two
            // results. The text check in filterData's posted task keeps only the one for "ab" if
            // that is still the box's text.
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

        // Runs after the adapter is attached, so the first notifyDataSetChanged reaches it.
        getDatas();

        // Sends the tapped category to subscribers and closes the screen. Any exception from
        // hideKeyboard is ignored.
        mAdapter.setOnItemClickListener((view, position) ->
        {
            EventBus.getDefault().post(new MessageEvent("productCate",mAdapter.getItem(position)));
            finish();
            try {
                hideKeyboard();
            }catch (Exception e){

            }
        });



    }

    /**
     * On a cache hit the list is shown at once. A missing or empty entry falls back to the network
     * request, whose reply is handled in updateProductCateUi.
     */
    private void getDatas() {
        String json= ACache.get(this).getAsString("filterClasses");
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
        // Only the dNo and uNo values are sent. They are wrapped by base64Params and posted under
        // the single key data.
        PostParams params=new PostParams();
        params.setdNo(StringUtils.getdNo());
        params.setuNo(StringUtils.getuNo());
        String pp = AppUtils.base64Params(params);

        Map<String, String> mPostParams = new ArrayMap<>();
        mPostParams.put("data",pp);
        mPresenter.getProductCateList(mPostParams);
    }

    /**
     * 根据输入框中的值来过滤数据并更新RecyclerView
     */
    private void filterData(String filterStr) {
        List<ProductCateBean> filterDateList = new ArrayList<>();

        // An empty query yields beans itself rather than a copy. It is only read afterwards, when
        // the main thread copies it into mDateList with addAll.
        if (TextUtils.isEmpty(filterStr)) {
            filterDateList = beans;
        } else {

            filterDateList.clear();
            for (ProductCateBean sortModel : beans) {
                String name = sortModel.getSub_category();
                // An item matches when its name contains the query anywhere, or when its pinyin
                // initials start with the query as typed, lowercased or uppercased.
                if (name.indexOf(filterStr) != -1 || PinyinUtils.getFirstSpell(name).startsWith(filterStr)
                        ||PinyinUtils.getFirstSpell(name).toLowerCase().startsWith(filterStr)
                        ||PinyinUtils.getFirstSpell(name).toUpperCase().startsWith(filterStr)
                        ) {
                    filterDateList.add(sortModel);
                }
            }
        }

        // Runs on the filter thread, so the list update and adapter refresh are handed to the
        // handler rather than done here.
        final List<ProductCateBean> result = filterDateList;
        handler.post(() -> {
            // Drops the result when the box no longer holds the text it was computed for.
            if (!filterStr.equals(etSearch.getText().toString())) {
                return;
            }
            mDateList.clear();
            mDateList.addAll(result);
            mAdapter.notifyDataSetChanged();
        });

    }

    /**
     * Created while the activity is constructed on the main thread, so it is bound to the main
     * looper and posted tasks run there.
     */
    Handler handler = new Handler();

    @Override
    public void updateProductCateUi(String s) {

        String json= DesUtil.decode(s);
        Log.e("json",json);
        ACache.get(this).put("filterClasses",json);
        beans = new Gson().fromJson(json, new TypeToken<List<ProductCateBean>>() {
        }.getType());

        // Appends rather than replaces. On this path mDateList is still empty, because getDatas
        // only sends the request when it found no cache.
        mDateList.addAll(beans);

        mDecoration = new TitleItemDecoration(this, mDateList);

//如果add两个，那么按照先后顺序，依次渲染。
        mRecyclerView.addItemDecoration(mDecoration);

        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateProductCateNewTypeUi(String s) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_filter_class;
    }

}
