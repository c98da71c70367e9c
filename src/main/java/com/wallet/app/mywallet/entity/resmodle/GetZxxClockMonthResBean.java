package com.wallet.app.mywallet.entity.resmodle;

import java.util.List;

public class GetZxxClockMonthResBean {

    private List<MonthCalenderBean> MonthCalender;

    public List<MonthCalenderBean> getMonthCalender() {
        return MonthCalender;
    }

    public static class MonthCalenderBean {

        private int Year;
        private int Month;

        public int getYear() {
            return Year;
        }

        public int getMonth() {
            return Month;
        }
    }
}
