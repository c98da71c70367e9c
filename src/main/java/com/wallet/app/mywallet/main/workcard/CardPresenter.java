/*
 * Sends the work-card screen's three network requests through HttpUtil and routes each result to
 * the attached view. For each call it builds a request bean, subscribes with success and failure
 * callbacks, and registers the subscription through addSubscribe. A successful company list is
 * also stored in DataResourceCache before the view hears of it. The three requests report failure
 * in different ways: a message, a bare failure callback, or a fixed text.
 */
package com.wallet.app.mywallet.main.workcard;

import com.talrator.tu.base.base.RxPresenter;
import com.wallet.app.mywallet.entity.reqmodle.CompanyListReqBean;
import com.wallet.app.mywallet.entity.reqmodle.GetUploadFileUrlsReq;
import com.wallet.app.mywallet.entity.reqmodle.UploadWorkCardReqBean;
import com.wallet.app.mywallet.entity.resmodle.CompanyListResBean;
import com.wallet.app.mywallet.entity.resmodle.GetUploadFileUrlsRsp;
import com.wallet.app.mywallet.http.HttpUtil;
import com.wallet.app.mywallet.utils.DataResourceCache;

import rx.functions.Action1;

public class CardPresenter extends RxPresenter<CardContact.View> implements CardContact.Presenter {

    @Override
    public void uploadWorkCard(long entId, String workCardUrl) {

        UploadWorkCardReqBean reqBean = getUploadWorkCardBody(entId,workCardUrl);

        addSubscribe(HttpUtil.get().uploadWorkCard(reqBean, new Action1<String>() {
            @Override
            public void call(String s) {
                // The returned string is ignored; success is signalled by the callback alone.
                mView.uploadWorkCardSuccess();
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // The throwable's message goes through the view's error callback.
                mView.error(throwable.getMessage());
            }
        }));

    }

    private UploadWorkCardReqBean getUploadWorkCardBody(long entId,String workCardUrl){

        UploadWorkCardReqBean bean = new UploadWorkCardReqBean();
        bean.setEntId(entId);
        bean.setWorkCardUrl(workCardUrl);

        return bean;

    }

    @Override
    public void getCompanyList(int[] spTypeList) {

        CompanyListReqBean reqBean = getCompanyListBody(spTypeList);

        addSubscribe(HttpUtil.get().getCompanyList(reqBean, new Action1<CompanyListResBean>() {
            @Override
            public void call(CompanyListResBean body) {

                // The cache is written before the view callback runs, so code reached from
                // getCompanyListSuccess already sees the new list.
                DataResourceCache.getInstance().setCompanyList(body);

                mView.getCompanyListSuccess(body);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // The throwable is dropped; the view learns only that loading failed.
                mView.getCompanyListFailed();
            }
        }));
    }

    private CompanyListReqBean getCompanyListBody(int[] spTypeList){

        CompanyListReqBean bean = new CompanyListReqBean();
        bean.setSpTypeList(spTypeList);

        return bean;

    }

    @Override
    public void getAliyunUploadFileUrls(int bizCode, int uploadFileType, String uploadFileName) {

        // The constructor takes the three values directly, so no builder method is needed here.
        GetUploadFileUrlsReq req = new GetUploadFileUrlsReq(bizCode,uploadFileType,uploadFileName);

        addSubscribe(HttpUtil.get().getAliyunUploadFileUrls(req, new Action1<GetUploadFileUrlsRsp>() {
            @Override
            public void call(GetUploadFileUrlsRsp body) {
                mView.getAliyunUploadFileUrlsSuccess(body);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // A fixed message goes through BaseView's showError rather than this contract's
                // error callback, and the throwable's details are not passed on.
                mView.showError("上传银行卡失败");
            }
        }));

    }

}
