/*
 * Base fragment that inflates the subclass layout, binds its views with ButterKnife and wraps the
 * layout in a LoadDataView, which is returned as the fragment view. Once the view exists it calls
 * initUI and then initData. The fragment is registered on the default EventBus from onCreate to
 * onDestroy and provides a lazily built Gson.
 */
package com.talrator.app.huideduo.android.sdk.base.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.talrator.app.huideduo.android.sdk.manager.MessageEvent;
import com.talrator.app.huideduo.android.sdk.view.LoadDataView;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import butterknife.ButterKnife;

/**
 * Fragment 基类：加载布局并绑定控件，整个布局包在 LoadDataView 中，然后依次调用 initUI 与 initData。
 */
public abstract class BaseFragment extends Fragment {

    protected Context mContext;
    private View mContentView;
    private Gson mGson;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // mContext is null before onAttach; onCreateView relies on it to build the LoadDataView.
        mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration spans the whole fragment life, not just the view's, so events can arrive
        // while no view exists.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        mContentView = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, mContentView);
        LoadDataView loadDataView = new LoadDataView(mContext, mContentView);
        // Hands the wrapper to the subclass before it is returned, e.g. so it can keep it for
        // switching load states.
        getLoadView(loadDataView);
        return loadDataView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view argument here is the LoadDataView wrapper, so initUI is given the inflated
        // layout instead.
        initUI(mContentView, savedInstanceState);
        initData();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public abstract int getLayoutId();

    public abstract void getLoadView(LoadDataView loadDataView);

    public abstract void initUI(View view, Bundle savedInstanceState);

    public void initData() {
    }

    /**
     * Empty default; subclasses override it to react to MessageEvent posts.
     */
    @Subscriber
    public void onMainEvent(MessageEvent event) {
    }

    public Gson getGson() {
        // Built on the first call and then reused for the fragment's lifetime.
        if (mGson == null) {
            mGson = new Gson();
        }
        return mGson;
    }
}
