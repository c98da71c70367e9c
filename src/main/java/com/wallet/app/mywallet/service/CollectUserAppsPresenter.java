/*
 * Presenter contract that sends a CollectUserAppsReqBean and reports the outcome to a
 * CollectUserAppsView.
 */
package com.wallet.app.mywallet.service;

import com.talrator.tu.base.base.BasePresenter;
import com.wallet.app.mywallet.entity.reqmodle.CollectUserAppsReqBean;

interface CollectUserAppsPresenter extends BasePresenter<CollectUserAppsView> {

    void collectUserApps(CollectUserAppsReqBean reqBean);
}
