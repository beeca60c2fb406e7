/*
 * Holds one practice test's summary for the list: state, title, subtitle, allowed mistakes, score,
 * questions completed and correct, plus a status code. The full constructor derives the status,
 * while the setters change fields without recomputing it.
 */
package com.aries.software.dmv;

public class TestListItemData {
	private String state;
	private String title;
	public static int  NOT_START_YET = 0;
	public static int  PASSED = 1;
	public static int  FAILED = 2;
	/**
	 * An item made with the no-argument constructor keeps NOT_START_YET until setStatus is called.
	 */
	private int status = NOT_START_YET;
	private int allowMistake = 0;
	private String subTitle;
	private int correct;
	private int complete;
	private int score;

	public TestListItemData(String state, String title,  String subTitle, int allow, int score, int complete, int correct) {
		this.state = state;
		this.title = title;
		this.allowMistake = allow;
		this.score = score;
		this.subTitle = subTitle;
		this.complete = complete;
		this.correct = correct;

		// Counts every question not answered correctly against the allowance. With 8 allowed, 33
		// correct gives 7 and PASSED, while 31 correct gives 9 and FAILED. So this constructor
		// never leaves NOT_START_YET, even when nothing is completed.
		this.status = 40 - correct > allowMistake ? FAILED : PASSED;
	}

	public TestListItemData() {
	}

	public int getAllowMistake() {
		return allowMistake;
	}

	public int getComplete() {
		return complete;
	}

	public int getCorrect() {
		return correct;
	}

	public int getScore() {
		return score;
	}

	public String getState() {
		return state;
	}

	public int getStatus() {
		return status;
	}

	public String getStatusString() {
		return status == FAILED ? "FAIL!" :  status == PASSED ? "PASS" : "NOT START YET";
	}

	public String getSubTitle() {
		return subTitle;
	}

	public String getTitle() {
		return title;
	}

	public void setAllowMistake(int allowMistake) {
		this.allowMistake = allowMistake;
	}

	public void setComplete(int complete) {
		this.complete = complete;
	}

	public void setCorrect(int correct) {
		this.correct = correct;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public void setState(String state) {
		this.state = state;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setSubTitle(String subTitle) {
		this.subTitle = subTitle;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	@Override
	public String toString()
	{
		// allowMistake and correct are not included in this text.
		return "TestListItemData{" +
				"state='" + state + '\'' +
				", title='" + title + '\'' +
				", status=" + status +
				", subTitle='" + subTitle + '\'' +
				", complete=" + complete +
				", score=" + score +
				'}';
	}

}
