package com.talrator.tu.base.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.util.ToastUtil;

/**
 * Fragment template with a presenter. onCreateView inflates getLayout(), then runs initInject,
 * attaches mPresenter, and runs initView(root), initEvent and initData. lazyFetchData runs once,
 * the first time the fragment is shown (resumed, not hidden, and the visible pager page). The
 * presenter is detached when the view goes away.
 */
public abstract class BaseMvpFragment<T> extends Fragment implements BaseView {

    protected Context mContext;
    protected T mPresenter;

    private boolean lazyFetched;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(getLayout(), container, false);
        initInject();
        if (mPresenter instanceof BasePresenter) {
            ((BasePresenter) mPresenter).attachView(this);
        }
        initView(root);
        initEvent();
        initData();
        return root;
    }

    protected abstract int getLayout();

    protected abstract void initInject();

    protected abstract void initView(View root);

    protected abstract void initEvent();

    protected void initData() {
    }

    /** The first load of a fragment that loads only once it is visible. */
    protected void lazyFetchData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        checkLazyFetch();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        checkLazyFetch();
    }

    /** A ViewPager with the old adapter behaviour marks the pages beside the current one as not visible. */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        checkLazyFetch();
    }

    private void checkLazyFetch() {
        if (!lazyFetched && isResumed() && !isHidden() && getUserVisibleHint()) {
            lazyFetched = true;
            lazyFetchData();
        }
    }

    @Override
    public void showError(String msg) {
        if (mContext != null) {
            ToastUtil.showShort(mContext, msg);
        }
    }

    @Override
    public void onDestroyView() {
        if (mPresenter instanceof BasePresenter) {
            ((BasePresenter) mPresenter).detachView();
        }
        lazyFetched = false;
        super.onDestroyView();
    }
}
