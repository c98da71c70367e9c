/*
 * Holds a list of records, each with three strings: a mobile number, a name and SpName.
 */
package com.wallet.app.mywallet.entity.resmodle;

import java.util.List;

public class GetLaborMobileResBean {

    private List<RecordBean> Record;

    public List<RecordBean> getRecord() {
        return Record;
    }

    /**
     * The parameter name matches the field, so this. is needed; without it the assignment would
     * only rewrite the parameter.
     */
    public void setRecord(List<RecordBean> Record) {
        this.Record = Record;
    }

    /**
     * Static, so records can be built without an outer instance.
     */
    public static class RecordBean {

        private String Mobile;
        private String Name;
        private String SpName;

        public String getMobile() {
            return Mobile;
        }

        public String getName() {
            return Name;
        }

        public String getSpName() {
            return SpName;
        }

        public void setMobile(String Mobile) {
            this.Mobile = Mobile;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setSpName(String SpName) {
            this.SpName = SpName;
        }
    }
}
