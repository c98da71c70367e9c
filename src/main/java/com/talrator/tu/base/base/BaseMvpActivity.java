package com.talrator.tu.base.base;

/**
 * Screen template with a presenter: initInject() assigns mPresenter, which is then attached to
 * this screen before initView, and detached (its requests unsubscribed) in onDestroy.
 */
public abstract class BaseMvpActivity<T> extends BaseActivity implements BaseView {

    protected T mPresenter;

    protected abstract void initInject();

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    void bindPresenter() {
        initInject();
        if (mPresenter instanceof BasePresenter) {
            ((BasePresenter) mPresenter).attachView(this);
        }
    }

    @Override
    protected void onDestroy() {
        if (mPresenter instanceof BasePresenter) {
            ((BasePresenter) mPresenter).detachView();
        }
        super.onDestroy();
    }
}
