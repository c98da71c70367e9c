package com.wallet.app.mywallet.entity;

import java.util.List;

/**
 * The question-and-answer tree read from the qa json assets.
 */
public class SaveMoneyQaBean {

    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    /**
     * One question: the text to tap and the answer it opens.
     */
    public static class DataBean {

        private String ClickStr;
        private PopMsgBean PopMsg;

        public String getClickStr() {
            return ClickStr;
        }

        public PopMsgBean getPopMsg() {
            return PopMsg;
        }
    }

    /**
     * An answer. Type 0 is plain text; type 1 offers the Options as further questions.
     */
    public static class PopMsgBean {

        private int Type;
        private String Msg;
        private List<DataBean> Options;

        public int getType() {
            return Type;
        }

        public String getMsg() {
            return Msg;
        }

        public List<DataBean> getOptions() {
            return Options;
        }
    }
}
