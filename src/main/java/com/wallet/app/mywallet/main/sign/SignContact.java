/*
 * Defines a package-private presenter/view pair for clock-in signing, with Presenter bound to its
 * sibling View through BasePresenter. Most Presenter requests have a View success/failure pair
 * named after them. Those pairs cover signing, month sign list, server time, credit switch,
 * clock-closed info, subsidy updates, question fetch, ad lists and token exchange. appTrack and
 * uploadURCQuestionSts have no callback here.
 */
package com.wallet.app.mywallet.main.sign;

import com.talrator.tu.base.base.BasePresenter;
import com.talrator.tu.base.base.BaseView;
import com.wallet.app.mywallet.entity.resmodle.GetAdDataForAppRsp;
import com.wallet.app.mywallet.entity.resmodle.GetClockIsClosedInfoResBean;
import com.wallet.app.mywallet.entity.resmodle.GetCreditOnOffResBean;
import com.wallet.app.mywallet.entity.resmodle.GetURCObtainQuestionRsp;
import com.wallet.app.mywallet.entity.resmodle.GetWageSysTokenInfoRes;
import com.wallet.app.mywallet.entity.resmodle.GetZxxClockMonthDetailResBean;
import com.wallet.app.mywallet.entity.resmodle.ServerTimeResBean;
import com.wallet.app.mywallet.entity.resmodle.ZxxClockResBean;

import java.util.List;

public class SignContact {

    interface Presenter extends BasePresenter<View> {
        /**
         * Coordinates come first as doubles, latitude then lnt, followed by the int type and two
         * strings, so callers must keep this argument order.
         */
        void zxxSign(double lat, double lnt, int type, String workAddress, String device);
        /**
         * The end date comes before the start date, the reverse of the usual order, so swapping
         * them silently passes a reversed range.
         */
        void getSignList(String endDt, String startDt);
        void getServerTime();
        void getCreditOnOff();
        void getClockIsClosedInfo();
        void upUserIsSubsidy(int subsidySts);
        void setCreditSubsidy();

        /**
         * No View method answers this call, so callers get no success or failure signal from the
         * contract.
         */
        void appTrack(String code, int operation);

        void getURCObtainQuestion(int scenarioCode);
        void uploadURCQuestionSts(int questionId, int status, int scenarioCode);
        void getPageAdData();
        /**
         * Both ad requests return the same List type, so the view tells page ads from clock ads
         * only by which callback fires.
         */
        void getClockAdData();
        void changeToken(String pageFrom);
    }

    interface View extends BaseView {
        void SignSuccess(ZxxClockResBean result);
        void signError(String s);
        void getSignListSuccess(GetZxxClockMonthDetailResBean info);
        void getSignListError(String s);
        void getServerTimeSuccess(ServerTimeResBean bean);
        void getServerTimeError(String s);
        void getCreditOnOffSuccess(GetCreditOnOffResBean bean);
        void getCreditOnOffError(String message);
        void getClockIsClosedInfoSuccess(GetClockIsClosedInfoResBean bean);
        void getClockIsClosedInfoError(String message);
        void upUserIsSubsidySuccess();
        /**
         * These subsidy failure callbacks take no message, unlike the other failure callbacks in
         * this View.
         */
        void upUserIsSubsidyFailed();
        void setCreditSubsidySuccess();
        void setCreditSubsidyError();

        void getURCObtainQuestionSuccess(GetURCObtainQuestionRsp rsp);
        void getURCObtainQuestionFailed(String e);
        void getPageAdDataSuccess(List<GetAdDataForAppRsp> list);
        void getPageAdDataFailed(String e);
        void getClockAdDataSuccess(List<GetAdDataForAppRsp> list);
        void getClockAdDataFailed(String e);

        void getChangeTokenSuccess(GetWageSysTokenInfoRes res);
        void getChangeTokenFaild(String e);
    }

}
