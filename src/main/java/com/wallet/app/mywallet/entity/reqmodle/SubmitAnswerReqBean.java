/*
 * Holds a list of answer records, each a RecordBean tied to a CreditQuestionnaireId. A record
 * keeps up to five answer option texts, a single chosen index, a multi-choice flag and lists of
 * chosen indexes and option strings. The outer list is null until setRecordList is called, while
 * each new record starts with empty lists, index -1 and isMulti false.
 */
package com.wallet.app.mywallet.entity.reqmodle;

import java.util.ArrayList;
import java.util.List;

public class SubmitAnswerReqBean {

    /**
     * Stays null until setRecordList runs; the setter stores the given list reference itself, not
     * a copy.
     */
    private List<RecordBean> RecordList;

    public List<RecordBean> getRecordList() {
        return RecordList;
    }

    public void setRecordList(List<RecordBean> RecordList) {
        this.RecordList = RecordList;
    }

    public static class RecordBean {

        /**
         * Starts at -1 until setIndex is called, so a caller can tell an unset index from index 0.
         */
        private int index = -1;
        /**
         * Both lists start empty rather than null, so the getters return a usable list until a
         * setter replaces it, possibly with null.
         */
        private List<Integer> multiIndexs = new ArrayList<>();
        private List<String> multiOpts = new ArrayList<>();
        private String AnswerOptionText1;
        private String AnswerOptionText2;
        private String AnswerOptionText3;
        private String AnswerOptionText4;
        private String AnswerOptionText5;
        private int CreditQuestionnaireId;
        /**
         * Starts false; nothing in this class ties it to whether the multi lists hold entries.
         */
        private boolean isMulti = false;

        public boolean isMulti() {
            return isMulti;
        }

        public void setMulti(boolean multi) {
            isMulti = multi;
        }

        /**
         * Returns the live list, so adding to the result changes this record.
         */
        public List<Integer> getMultiIndexs() {
            return multiIndexs;
        }

        public List<String> getMultiOpts() {
            return multiOpts;
        }

        public void setMultiIndexs(List<Integer> multiIndexs) {
            this.multiIndexs = multiIndexs;
        }

        public void setMultiOpts(List<String> multiOpts) {
            this.multiOpts = multiOpts;
        }


        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        /**
         * Leaves the questionnaire ID at 0 and all five option texts null.
         */
        public RecordBean() {
        }

        /**
         * Sets only the questionnaire ID; the option texts stay null for later setters.
         */
        public RecordBean(int creditQuestionnaireId) {
            this.CreditQuestionnaireId = creditQuestionnaireId;
        }

        /**
         * The questionnaire ID is the first argument, followed by the five texts in order 1 to 5.
         */
        public RecordBean(int CreditQuestionnaireId, String AnswerOptionText1, String AnswerOptionText2, String AnswerOptionText3, String AnswerOptionText4, String AnswerOptionText5) {
            this.AnswerOptionText1 = AnswerOptionText1;
            this.AnswerOptionText2 = AnswerOptionText2;
            this.AnswerOptionText3 = AnswerOptionText3;
            this.AnswerOptionText4 = AnswerOptionText4;
            this.AnswerOptionText5 = AnswerOptionText5;
            this.CreditQuestionnaireId = CreditQuestionnaireId;
        }

        public String getAnswerOptionText1() {
            return AnswerOptionText1;
        }

        public String getAnswerOptionText2() {
            return AnswerOptionText2;
        }

        public String getAnswerOptionText3() {
            return AnswerOptionText3;
        }

        public String getAnswerOptionText4() {
            return AnswerOptionText4;
        }

        public String getAnswerOptionText5() {
            return AnswerOptionText5;
        }

        public int getCreditQuestionnaireId() {
            return CreditQuestionnaireId;
        }

        public void setAnswerOptionText1(String AnswerOptionText1) {
            this.AnswerOptionText1 = AnswerOptionText1;
        }

        public void setAnswerOptionText2(String AnswerOptionText2) {
            this.AnswerOptionText2 = AnswerOptionText2;
        }

        public void setAnswerOptionText3(String AnswerOptionText3) {
            this.AnswerOptionText3 = AnswerOptionText3;
        }

        public void setAnswerOptionText4(String AnswerOptionText4) {
            this.AnswerOptionText4 = AnswerOptionText4;
        }

        public void setAnswerOptionText5(String AnswerOptionText5) {
            this.AnswerOptionText5 = AnswerOptionText5;
        }

        public void setCreditQuestionnaireId(int CreditQuestionnaireId) {
            this.CreditQuestionnaireId = CreditQuestionnaireId;
        }
    }
}
