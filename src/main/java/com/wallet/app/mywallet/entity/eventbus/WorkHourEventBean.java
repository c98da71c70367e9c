package com.wallet.app.mywallet.entity.eventbus;

/**
 * Posted by a work-hour row's delete icon; id is the row's UserWorkHoursId.
 */
public class WorkHourEventBean {

    private long id;

    public WorkHourEventBean(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }
}
