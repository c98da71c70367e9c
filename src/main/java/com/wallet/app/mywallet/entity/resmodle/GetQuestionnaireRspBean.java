package com.wallet.app.mywallet.entity.resmodle;

import java.util.List;

public class GetQuestionnaireRspBean {

    private List<RecordBean> RecordList;

    public List<RecordBean> getRecordList() {
        return RecordList;
    }

    public static class RecordBean {

        private int CreditQuestionnaireId;
        private String Question;
        /**
         * 1 single choice, 2 multiple choice.
         */
        private int OptionType;
        /**
         * 1 text options, 2 image options, 3 free text.
         */
        private int QuestionOptionType;
        /**
         * 1 square images.
         */
        private int PicSize;
        private String OptionText1;
        private String OptionText2;
        private String OptionText3;
        private String OptionText4;
        private String OptionText5;

        public RecordBean() {
        }

        public int getCreditQuestionnaireId() {
            return CreditQuestionnaireId;
        }

        public String getQuestion() {
            return Question;
        }

        public int getOptionType() {
            return OptionType;
        }

        public int getQuestionOptionType() {
            return QuestionOptionType;
        }

        public int getPicSize() {
            return PicSize;
        }

        public String getOptionText1() {
            return OptionText1;
        }

        public String getOptionText2() {
            return OptionText2;
        }

        public String getOptionText3() {
            return OptionText3;
        }

        public String getOptionText4() {
            return OptionText4;
        }

        public String getOptionText5() {
            return OptionText5;
        }
    }
}
