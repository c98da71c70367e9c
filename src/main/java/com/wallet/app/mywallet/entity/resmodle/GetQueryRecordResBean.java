package com.wallet.app.mywallet.entity.resmodle;

import java.util.List;

/**
 * Work-hour records; hours and wages in hundredths.
 */
public class GetQueryRecordResBean {

    private List<RecordListBean> RecordList;
    private int TotalHours;
    private int TotalWage;

    public List<RecordListBean> getRecordList() {
        return RecordList;
    }

    public int getTotalHours() {
        return TotalHours;
    }

    public int getTotalWage() {
        return TotalWage;
    }

    public static class RecordListBean {

        private long UserWorkHoursId;
        private String ClockDt;
        private int WorkHours;
        private int DayWage;

        public long getUserWorkHoursId() {
            return UserWorkHoursId;
        }

        public String getClockDt() {
            return ClockDt;
        }

        public int getWorkHours() {
            return WorkHours;
        }

        public int getDayWage() {
            return DayWage;
        }
    }
}
