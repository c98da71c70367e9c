/*
 * Callbacks for one page of complaint records: the response on success, or an error message on
 * failure.
 */
package com.wallet.app.mywallet.main.complain;

import com.talrator.tu.base.base.BaseView;
import com.wallet.app.mywallet.entity.resmodle.GetComplainListResBean;

interface ComplainListView extends BaseView {

    void getComplainListSuccess(GetComplainListResBean resBean);


    void getComplainListError(String msg);

}
