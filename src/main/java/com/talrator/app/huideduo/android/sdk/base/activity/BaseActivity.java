/*
 * onCreate runs a fixed order: store the context, inflate the layout, bind views with ButterKnife,
 * optionally wrap one content layout in a LoadDataView and pass it to getLoadView, register with
 * EventBus, and finally call initData. So initData can use bound views and the load view, and each
 * page receives MessageEvent posts until onDestroy unregisters it.
 */
package com.talrator.app.huideduo.android.sdk.base.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.talrator.app.huideduo.android.sdk.manager.MessageEvent;
import com.talrator.app.huideduo.android.sdk.view.LoadDataView;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import butterknife.ButterKnife;

/**
 * 页面基类：设置布局、绑定控件、包装加载状态视图、注册事件总线，然后调用 initData。
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Context mContext;
    private Gson mGson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(getLayoutId());
        // Must come after setContentView, because binding looks up views in the inflated layout.
        ButterKnife.bind(this);
        ViewGroup layout = loadDataViewLayout();
        if (layout != null) {
            getLoadView(wrapLoadView(layout));
        }
        EventBus.getDefault().register(this);
        initData();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 用 LoadDataView 替换 layout 在父布局中的位置，layout 成为它的内容。
     */
    private LoadDataView wrapLoadView(ViewGroup layout) {
        // Requires the layout to sit inside a parent ViewGroup.
        ViewGroup parent = (ViewGroup) layout.getParent();
        int index = parent.indexOfChild(layout);
        // Saved before removal so the LoadDataView takes the exact slot and layout params the
        // content had, while the content itself fills the wrapper.
        ViewGroup.LayoutParams params = layout.getLayoutParams();
        parent.removeView(layout);
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        LoadDataView loadDataView = new LoadDataView(this, layout);
        parent.addView(loadDataView, index, params);
        return loadDataView;
    }

    protected abstract int getLayoutId();

    /**
     * 需要加载状态（加载中、无数据、出错）的内容布局，不需要时返回 null。
     */
    protected abstract ViewGroup loadDataViewLayout();

    protected abstract void getLoadView(LoadDataView loadDataView);

    protected void initData() {
    }

    /**
     * Empty default; subclasses override it to react to posted MessageEvents.
     */
    @Subscriber
    public void onMainEvent(MessageEvent event) {
    }

    public Gson getGson() {
        if (mGson == null) {
            mGson = new Gson();
        }
        return mGson;
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    /**
     * Reuses the caller's Intent, keeping its extras and only setting the target class.
     */
    public void startActivity(Class<?> cls, Intent intent) {
        intent.setClass(this, cls);
        startActivity(intent);
    }
}
