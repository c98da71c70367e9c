package app.calendar.model;

import com.wallet.app.mywallet.entity.resmodle.GetRetrunFeeListResBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * One cell of the month grid: its date, whether it lies in the shown month, and the clock and
 * return-fee data merged into it. Serializable, because it is handed to the return-fee screens in
 * the extra "bean".
 */
public class ReturnFeeDateBean implements Serializable {

    private Date date;
    /**
     * 0: day of the shown month, -1: previous month, 1: next month.
     */
    private int monthType;
    /**
     * True for days after today.
     */
    private boolean disabled;
    /**
     * "卡" both punches, "上" clock-in only, "下" clock-out only; null when there is no punch.
     */
    private String type;
    private String moneyText;
    /**
     * Punch times as the server sends them, "yyyy-MM-dd HH:mm:ss".
     */
    private String clockInTime;
    private String clockOutTime;
    private int clockInType;
    private int clockOutType;
    /**
     * Credit subsidy of the day in whole yuan (negative for a cut).
     */
    private int subsidy;
    /**
     * Advance pay of the day without the subsidy, in whole yuan.
     */
    private int difference;
    /**
     * Pay status of the day (0, 6 and 12 are normal).
     */
    private int status;
    /**
     * Pay suggestion text that goes with the status.
     */
    private String message;
    /**
     * Return-fee badge: 1 red, 2 grey, 0 none.
     */
    private int redOrBlack;
    private List<GetRetrunFeeListResBean.RecordsBean> records = new ArrayList<>();

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public int getMonthType() {
        return monthType;
    }

    public void setMonthType(int monthType) {
        this.monthType = monthType;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMoneyText() {
        return moneyText;
    }

    public void setMoneyText(String moneyText) {
        this.moneyText = moneyText;
    }

    public String getClockInTime() {
        return clockInTime;
    }

    public void setClockInTime(String clockInTime) {
        this.clockInTime = clockInTime;
    }

    public String getClockOutTime() {
        return clockOutTime;
    }

    public void setClockOutTime(String clockOutTime) {
        this.clockOutTime = clockOutTime;
    }

    public int getClockInType() {
        return clockInType;
    }

    public void setClockInType(int clockInType) {
        this.clockInType = clockInType;
    }

    public int getClockOutType() {
        return clockOutType;
    }

    public void setClockOutType(int clockOutType) {
        this.clockOutType = clockOutType;
    }

    public int getSubsidy() {
        return subsidy;
    }

    public void setSubsidy(int subsidy) {
        this.subsidy = subsidy;
    }

    public int getDifference() {
        return difference;
    }

    public void setDifference(int difference) {
        this.difference = difference;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getRedOrBlack() {
        return redOrBlack;
    }

    public void setRedOrBlack(int redOrBlack) {
        this.redOrBlack = redOrBlack;
    }

    /**
     * Never null; callers add to it in place.
     */
    public List<GetRetrunFeeListResBean.RecordsBean> getRecords() {
        return records;
    }
}
