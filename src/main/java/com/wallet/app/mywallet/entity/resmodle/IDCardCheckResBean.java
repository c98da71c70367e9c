/*
 * Wraps one boolean check result, which reads false until setCheckResult(true) is called, because
 * false is the primitive default.
 */
package com.wallet.app.mywallet.entity.resmodle;

import java.io.Serializable;

public class IDCardCheckResBean implements Serializable {

    /**
     * CheckResult : true
     */

    private boolean CheckResult;

    public boolean isCheckResult() {
        return CheckResult;
    }

    public void setCheckResult(boolean CheckResult) {
        this.CheckResult = CheckResult;
    }
}
