/*
 * Holds a score detail: an int score, a string level, an int overdue status and a remark string.
 */
package com.wallet.app.mywallet.entity.resmodle;

public class GetSincerityScoreDetailRspBean {

	private int OverdueSts;

	private String Remark;
	
	/**
	 * Score and ScoreLevel are stored separately; nothing here derives one from the other.
	 */
	private int Score;
	
	private String ScoreLevel;

	public int getOverdueSts() {
		return OverdueSts;
	}

	public String getRemark() {
		return Remark;
	}

	public int getScore() {
		return Score;
	}

	public String getScoreLevel() {
		return ScoreLevel;
	}

	public void setOverdueSts(int overdueSts) {
		OverdueSts = overdueSts;
	}

	public void setRemark(String remark) {
		Remark = remark;
	}

	public void setScore(int score) {
		Score = score;
	}

	public void setScoreLevel(String scoreLevel) {
		ScoreLevel = scoreLevel;
	}
	
	
}
