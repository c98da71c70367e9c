package com.wallet.app.mywallet.entity.reqmodle;

import d5.c_2;

public class DeleteWorkTimeReqBean {
    /**
     * Public long field. The only constructor requires it.
     */
    @c_2("UserWorkHoursId")
    public long UserWorkHoursId;

    public DeleteWorkTimeReqBean( long userWorkHoursId) {
        UserWorkHoursId = userWorkHoursId;
    }

    public long getUserWorkHoursId() {
        return UserWorkHoursId;
    }

    public void setUserWorkHoursId(long userWorkHoursId) {
        UserWorkHoursId = userWorkHoursId;
    }
}
