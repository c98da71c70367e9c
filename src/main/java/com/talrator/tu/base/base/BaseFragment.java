package com.talrator.tu.base.base;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * BaseMvpFragment under the names some fragments use: getLayoutId, createPresenter (assigns
 * presenter), initListener, and the fields context and presenter. Same lifecycle.
 */
public abstract class BaseFragment<T> extends BaseMvpFragment<T> {

    protected Context context;
    protected T presenter;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    protected abstract int getLayoutId();

    protected abstract void createPresenter();

    protected abstract void initListener();

    @Override
    protected int getLayout() {
        return getLayoutId();
    }

    @Override
    protected void initInject() {
        createPresenter();
        mPresenter = presenter;
    }

    @Override
    protected void initEvent() {
        initListener();
    }
}
