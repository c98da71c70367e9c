package com.wallet.app.mywallet.entity.reqmodle;

import com.wallet.app.mywallet.entity.resmodle.GetRetrunFeeListResBean;

import java.util.List;

/**
 * Request carrying a list of records. Those records are typed as
 * GetRetrunFeeListResBean.RecordsBean, not the nested RecordsBean declared here.
 */
public class GetReturnFeeDetailReqBean {

    /**
     * Set only by the constructor, and the reference is stored as given; there is no getter.
     */
    private List<GetRetrunFeeListResBean.RecordsBean> ReqList;

    public GetReturnFeeDetailReqBean(List<GetRetrunFeeListResBean.RecordsBean> reqList) {
        ReqList = reqList;
    }

    /**
     * Non-static inner class, so creating one needs an enclosing instance, as in outer.new
     * RecordsBean(a, b).
     */
    public class RecordsBean {

        private int NameListId;
        private int RcrtOrderReturnFeeId;

        /**
         * Arguments are nameListId, then rcrtOrderReturnFeeId, both int.
         */
        public RecordsBean(int nameListId, int rcrtOrderReturnFeeId) {
            NameListId = nameListId;
            RcrtOrderReturnFeeId = rcrtOrderReturnFeeId;
        }

        public int getNameListId() {
            return NameListId;
        }

        public int getRcrtOrderReturnFeeId() {
            return RcrtOrderReturnFeeId;
        }

        public void setNameListId(int NameListId) {
            this.NameListId = NameListId;
        }

        public void setRcrtOrderReturnFeeId(int RcrtOrderReturnFeeId) {
            this.RcrtOrderReturnFeeId = RcrtOrderReturnFeeId;
        }
    }
}
