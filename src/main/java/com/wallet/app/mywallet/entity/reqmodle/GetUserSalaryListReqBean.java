/*
 * Carries a single audit-status value fixed at construction, with no getter or setter to read or
 * change it.
 */
package com.wallet.app.mywallet.entity.reqmodle;

public class GetUserSalaryListReqBean {
    private int AuditSts;

    public GetUserSalaryListReqBean(int auditSts) {
        AuditSts = auditSts;
    }
}
