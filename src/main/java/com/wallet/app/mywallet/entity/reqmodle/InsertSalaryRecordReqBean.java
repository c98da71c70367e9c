/*
 * Carries a salary amount as an int, a title and an image URL, all fixed by the constructor; there
 * are no getters or setters.
 */
package com.wallet.app.mywallet.entity.reqmodle;

public class InsertSalaryRecordReqBean {

    private int SalaryAmt;
    private String SalaryTitle;
    private String SalaryImgUrl;

    public InsertSalaryRecordReqBean(int salaryAmt, String salaryTitle, String salaryImgUrl) {
        SalaryAmt = salaryAmt;
        SalaryTitle = salaryTitle;
        SalaryImgUrl = salaryImgUrl;
    }
}
