/*
 * Moves one row of the completed-test table between a Cursor, a plain object and a ContentValues.
 * The Cursor constructor reads a stored row by column position. The empty constructor with the
 * setters builds a new answer, and insertIntoDatabase hands its four columns to the
 * ContentResolver. Until a setter runs, the ints stay 0 and the title stays null.
 */
package com.aries.software.dmv.database;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.aries.software.dmv.provider.DatabaseHelper.DmvCompletedTestTable;

/**
 * One answered question of a test, keyed by the test title and the question id.
 */
public class MyAnswer {
    private int testId;
    private String testTitle;
    private int selectedAnswer;
    private int correctAnswer;

    public MyAnswer() {
    }

    /**
     * Reads columns by position, in the order of DmvCompletedTestTable.projects: test_id, title,
     * seleted_answer, correct_answer.
     */
    public MyAnswer(Cursor cursor) {
        testId = cursor.getInt(0);
        testTitle = cursor.getString(1);
        selectedAnswer = cursor.getInt(2);
        correctAnswer = cursor.getInt(3);
    }

    /**
     * The keys are DmvCompletedTestTable's column names, so the uri has to reach a table with
     * those columns. Each call inserts a new row and never updates one, so calling it twice stores
     * the answer twice.
     */
    public void insertIntoDatabase(Uri uri, ContentResolver resolver) {
        ContentValues values = new ContentValues();
        values.put(DmvCompletedTestTable.COL_TEST_ID, testId);
        values.put(DmvCompletedTestTable.COL_TITLE, testTitle);
        values.put(DmvCompletedTestTable.COL_SELECTED_ANSWER, selectedAnswer);
        values.put(DmvCompletedTestTable.COL_CORRECT_ANSWER, correctAnswer);
        resolver.insert(uri, values);
    }

    public int getTestId() {
        return testId;
    }

    public void setTestId(int testId) {
        this.testId = testId;
    }

    public void setTestTitle(String testTitle) {
        this.testTitle = testTitle;
    }

    public int getSelectedAnswer() {
        return selectedAnswer;
    }

    public void setSelectedAnswer(int selectedAnswer) {
        this.selectedAnswer = selectedAnswer;
    }

    public int getCorrectAnswer() {
        return correctAnswer;
    }

    public void setCorrectAnswer(int correctAnswer) {
        this.correctAnswer = correctAnswer;
    }

    @Override
    public String toString() {
        return "MyAnswer{" +
                "testId=" + testId +
                ", testTitle='" + testTitle + '\'' +
                ", selectedAnswer=" + selectedAnswer +
                ", correctAnswer=" + correctAnswer +
                '}';
    }
}
