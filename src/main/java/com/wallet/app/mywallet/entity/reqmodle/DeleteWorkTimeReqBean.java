package com.wallet.app.mywallet.entity.reqmodle;

import com.google.gson.annotations.SerializedName;

public class DeleteWorkTimeReqBean {
    @SerializedName("UserWorkHoursId")
    public long UserWorkHoursId;

    /**
     * Gson writes the long id under "UserWorkHoursId". The only constructor takes it, and the
     * public field can also be changed directly.
     */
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
