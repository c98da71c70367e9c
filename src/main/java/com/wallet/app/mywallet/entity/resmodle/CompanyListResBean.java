package com.wallet.app.mywallet.entity.resmodle;

import java.io.Serializable;
import java.util.List;

public class CompanyListResBean {

    private List<CompanyListBean> CompanyList;

    public List<CompanyListBean> getCompanyList() {
        return CompanyList;
    }

    public static class CompanyListBean implements Serializable {

        private long EntId;
        private String EntShortName;

        public long getEntId() {
            return EntId;
        }

        public String getEntShortName() {
            return EntShortName;
        }
    }
}
