/*
 * Callbacks for the app-collection request; neither one carries response data or an error message.
 */
package com.wallet.app.mywallet.service;

import com.talrator.tu.base.base.BaseView;

interface CollectUserAppsView extends BaseView {

    void collectUserAppsSuccess();

    void collectUserAppsFailed();
}
