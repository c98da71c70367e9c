package com.wallet.app.mywallet.entity.resmodle;

import java.io.Serializable;
import java.util.List;

public class GetRetrunFeeListResBean {

    /**
     * 1 shows the fee days on the calendar.
     */
    private int IsDisplay;
    private List<RecordsBean> RecordList;

    public int getIsDisplay() {
        return IsDisplay;
    }

    public List<RecordsBean> getRecordList() {
        return RecordList;
    }

    public static class RecordsBean implements Serializable {

        private int NameListId;
        private int RcrtOrderReturnFeeId;
        /**
         * "yyyy-MM-dd".
         */
        private String FfEndDt;
        /**
         * 1 red, 2 grey.
         */
        private int IsRedOrBlack;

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

        public String getFfEndDt() {
            return FfEndDt;
        }

        public int getIsRedOrBlack() {
            return IsRedOrBlack;
        }
    }
}
