package com.aries.software.dmv.testhelper;

/**
 * The state the user practises for, with its question count and the mistakes allowed in 40.
 * Saved as JSON under "picked_state".
 */
public class PickedState {
    private String state;
    private int testQuestionNum;
    private int allowedMistake;

    public PickedState(String state, int testQuestionNum, int allowedMistake) {
        this.state = state;
        this.testQuestionNum = testQuestionNum;
        this.allowedMistake = allowedMistake;
    }

    public String getState() {
        return state;
    }

    public int getTestQuestionNum() {
        return testQuestionNum;
    }

    public int getAllowedMistake() {
        return allowedMistake;
    }

    @Override
    public String toString() {
        return "PickedState{" +
                "state='" + state + '\'' +
                ", testQuestionNum=" + testQuestionNum +
                ", allowedMistake=" + allowedMistake +
                '}';
    }
}
