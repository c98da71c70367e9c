/*
 * Holds three int counts, QuestionCnt, RemitCnt and SkillsCnt, each 0 until set.
 */
package com.wallet.app.mywallet.entity.resmodle;

public class GetUserCreditUpInfoRspBean {

	/**
	 * Counts are plain ints and no setter checks their range, so negative values are kept as
	 * given.
	 */
	private int QuestionCnt;

	private int RemitCnt;

	private int SkillsCnt;

	public int getQuestionCnt() {
		return QuestionCnt;
	}

	public int getRemitCnt() {
		return RemitCnt;
	}

	public int getSkillsCnt() {
		return SkillsCnt;
	}

	public void setQuestionCnt(int questionCnt) {
		QuestionCnt = questionCnt;
	}

	public void setRemitCnt(int remitCnt) {
		RemitCnt = remitCnt;
	}

	public void setSkillsCnt(int skillsCnt) {
		SkillsCnt = skillsCnt;
	}
	
}
