/*
 * Gives fragments a fixed setup order. onCreate stores the host activity in context, and
 * onCreateView returns whatever initView() builds, ignoring the inflater and container.
 * onActivityCreated then calls initData(), which does nothing unless a subclass overrides it. So
 * initView can use context, and initData runs after the view exists.
 */
package com.renvodex.eastjourney.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Fragment 基类：子类在 initView 里创建视图，在 initData 里取数据
 */
public abstract class BaseFragment extends Fragment {

    /** 所在的 Activity */
    protected Context context;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return initView();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
    }

    /**
     * 创建视图
     */
    public abstract View initView();

    /**
     * 取数据
     */
    public void initData() {
    }
}
