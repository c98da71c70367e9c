package com.wallet.app.mywallet.entity.resmodle;

import java.util.List;

public class GetAliPayHistoryRspBean {

    private List<Detail> ReocrdList;

    public List<Detail> getReocrdList() {
        return ReocrdList;
    }

    public static class Detail {

        /**
         * Amount in fen, as a number string.
         */
        private String PayAmt;
        private String PayTm;

        public String getPayAmt() {
            return PayAmt;
        }

        public String getPayTm() {
            return PayTm;
        }
    }
}
