package com.wallet.app.mywallet.entity.resmodle;

import java.util.List;

/**
 * The credit score records. The record screen also builds one per year (Year plus that year's
 * records) and sorts them newest year first.
 */
public class GetCreditFlowRspBean implements Comparable<GetCreditFlowRspBean> {

    private int Year;
    private List<RecordBean> RecordList;

    public GetCreditFlowRspBean(int year, List<RecordBean> recordList) {
        Year = year;
        RecordList = recordList;
    }

    public int getYear() {
        return Year;
    }

    public List<RecordBean> getRecordList() {
        return RecordList;
    }

    @Override
    public int compareTo(GetCreditFlowRspBean o) {
        return Integer.compare(o.Year, Year);
    }

    public static class RecordBean {

        /**
         * "yyyy-MM-dd ..."; the year and month are read from it.
         */
        private String AddDt;
        private String ShowScore;

        public String getAddDt() {
            return AddDt;
        }

        public String getShowScore() {
            return ShowScore;
        }
    }
}
