/*
 * Holds one question row from the all-states table and can turn it back into ContentValues. This
 * lets a question be copied with all its columns into another table. The Cursor constructor reads
 * eleven columns by position. getContentValues writes the same eleven under their column names,
 * with the id under _id. The getters give callers the raw stored text, which they decode
 * themselves.
 */
package com.aries.software.dmv.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.aries.software.dmv.provider.DatabaseHelper.DmvTestAllStatesTable;

/**
 * One question row. The text columns are kept as stored; callers decode them.
 */
public class QuizItem {
    private int id;
    private String question;
    private String answerA;
    private String answerB;
    private String answerC;
    private String answerD;
    private int correctanswer;
    private int notattempted;
    /**
     * Empty for questions without a sign picture. The tests pick out the sign questions with
     * imageurl!=''.
     */
    private String imageurl;
    private String section;
    private String province;

    /**
     * Reads columns by position. The cursor's columns must come in the order of
     * DmvTestAllStatesTable.projects.
     */
    public QuizItem(Cursor cursor) {
        // Reading by index skips column-name lookups. If the projection adds, drops or reorders a
        // column, every value after that point lands in the wrong field without any error.
        id = cursor.getInt(0);
        question = cursor.getString(1);
        answerA = cursor.getString(2);
        answerB = cursor.getString(3);
        answerC = cursor.getString(4);
        answerD = cursor.getString(5);
        correctanswer = cursor.getInt(6);
        notattempted = cursor.getInt(7);
        imageurl = cursor.getString(8);
        section = cursor.getString(9);
        province = cursor.getString(10);
    }

    /**
     * Every column, with _id the question's id, so a favorite keeps one row per question.
     */
    public ContentValues getContentValues() {
        ContentValues values = new ContentValues();
        // Passing the question's own id, and not letting the target table assign one, is what ties
        // a copied row to its source question.
        values.put("_id", id);
        values.put(DmvTestAllStatesTable.COL_QUESTION, question);
        values.put(DmvTestAllStatesTable.COL_ANSWER_A, answerA);
        values.put(DmvTestAllStatesTable.COL_ANSWER_B, answerB);
        values.put(DmvTestAllStatesTable.COL_ANSWER_C, answerC);
        values.put(DmvTestAllStatesTable.COL_ANSWER_D, answerD);
        values.put(DmvTestAllStatesTable.COL_CORRECT_ANSWER, correctanswer);
        values.put(DmvTestAllStatesTable.COL_NOT_ATTEMPTED, notattempted);
        values.put(DmvTestAllStatesTable.COL_IMAGE_NAME, imageurl);
        values.put(DmvTestAllStatesTable.COL_SECTION, section);
        // The province field is written under the state column, so the copy keeps the state filter
        // that queries use.
        values.put(DmvTestAllStatesTable.COL_STATE, province);
        return values;
    }

    public int getId() {
        return id;
    }

    public String getQuestion() {
        return question;
    }

    public String getAnswerA() {
        return answerA;
    }

    public String getAnswerB() {
        return answerB;
    }

    public String getAnswerC() {
        return answerC;
    }

    public String getAnswerD() {
        return answerD;
    }

    public int getCorrectanswer() {
        return correctanswer;
    }

    public String getImageurl() {
        return imageurl;
    }
}
