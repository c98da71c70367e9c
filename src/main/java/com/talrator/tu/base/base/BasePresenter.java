/*
 * Presenter contract: attachView binds a BaseView subtype, and detachView releases it.
 */
package com.talrator.tu.base.base;

public interface BasePresenter<T extends BaseView> {
    void attachView(T view);
    void detachView();
}
