/*
 * Fragment base that defers data loading until its view exists and the fragment is visible.
 * onViewCreated and setUserVisibleHint each record one of the two conditions and call
 * loadDataIfReady, which runs lazyLoad once both hold. Subclasses supply the layout through
 * createView and the loading through lazyLoad. A false hint calls onInvisible instead.
 */
package com.um.qianqian.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jess.arms.base.BaseFragment;

public abstract class LazyLoadFragment extends BaseFragment {
    View rootView;
    Unbinder unbinder;
    private boolean isViewCreated;    // View是否已经创建了
    protected boolean isVisibleToUser = false;    // 当前是否可见
    public abstract View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);


    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reuses an existing root view, so createView runs only while rootView is null, but
        // ButterKnife binding is still redone.
        if (rootView == null) {
            rootView = createView(inflater, container, savedInstanceState);
        }

        unbinder = ButterKnife.bind(this, rootView);

        return rootView;
    }

    /**
     * 初始化控件
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Covers the case where initView never set the root, so the view passed in is bound
        // instead.
        if (rootView == null) {
            rootView = view;
        }

        unbinder = ButterKnife.bind(this, rootView);

        super.onViewCreated(view, savedInstanceState);

        isViewCreated = true;
        loadDataIfReady();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            this.isVisibleToUser = true;
            loadDataIfReady();
        } else {
            this.isVisibleToUser = false;
            onInvisible();
        }
    }

    /**
     * 当view已创建且当前可见时，去加载数据。
     */
    private void loadDataIfReady() {
        if (isVisibleToUser && isViewCreated) {
            lazyLoad();
            // Clearing both flags means lazyLoad reruns only after onViewCreated fires again and a
            // true hint follows.
            isVisibleToUser = false;
            isViewCreated = false;
        }
    }

    /**
     * 懒加载，只初次可见时，才加载数据
     */
    protected abstract void lazyLoad();


    /**
     * 不可见
     */
    public void onInvisible() {
    }


}
