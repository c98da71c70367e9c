/*
 * Callbacks for an upload; uploadError receives the error message text.
 */
package com.wallet.app.mywallet.service;

import com.talrator.tu.base.base.BaseView;

interface UploadView extends BaseView {

    void uploadSuccess();

    void uploadError(String e);
}
