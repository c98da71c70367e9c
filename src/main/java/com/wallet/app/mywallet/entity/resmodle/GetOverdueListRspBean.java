package com.wallet.app.mywallet.entity.resmodle;

import java.util.List;

public class GetOverdueListRspBean {

    private List<GetOverdueListDetail> RecordList;

    public List<GetOverdueListDetail> getRecordList() {
        return RecordList;
    }

    public static class GetOverdueListDetail {

        private String PayName;
        private String PayRate;
        private int PayTyp;

        public String getPayName() {
            return PayName;
        }

        public String getPayRate() {
            return PayRate;
        }

        public int getPayTyp() {
            return PayTyp;
        }
    }
}
