/*
 * One row of the completed-test status table, holding a test title, its total, complete and
 * correct counts, and a timestamp. A row can be built from a cursor, turned into ContentValues for
 * inserts and updates, or looked up by title through the content provider with
 * getMyCompleteTestStatus. The column order the cursor constructor expects and the keys that
 * getContentValues writes must both match the table's projection.
 */
package com.aries.software.dmv.database;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;

import com.aries.software.dmv.provider.DatabaseHelper;

public class MyCompleteStatus {
    private String title;
    private int total;
    private int complete;
    private int correct;
    /**
     * Defaults to 0 when the no-argument constructor is used.
     */
    private long timestamp = 0;

    public MyCompleteStatus(){

    }

    public MyCompleteStatus(String _title, int _total, int _complete, int _correct, long _timestamp){
        title = _title;
        total = _total;
        complete = _complete;
        correct = _correct;
        timestamp = _timestamp;
    }

    /**
     * Reads by position, so the cursor must be on a row whose columns 0 to 4 are title, total,
     * complete, correct and timestamp, in that order.
     */
    public MyCompleteStatus(Cursor cursor){

        title = cursor.getString(0);
        total = cursor.getInt(1);
        complete = cursor.getInt(2);
        correct = cursor.getInt(3);
        timestamp = cursor.getLong(4);
    }

    public int getComplete() {
        return complete;
    }

    public ContentValues getContentValues(){
        // The keys are the table's column names, so these values can go straight into an insert or
        // update on the provider.
        ContentValues values = new ContentValues();
        values.put("title", title);
        values.put("total", total);
        values.put("complete", complete);
        values.put("correct", correct);
        values.put("timestamp", timestamp);
        return values;
    }

    public int getCorrect() {
        return correct;
    }

    /**
     * Returns the first row whose title matches, or null if none does. The cursor is closed on
     * both paths.
     */
    public static MyCompleteStatus getMyCompleteTestStatus(
            ContentResolver mContentResolver, String title) {

        // escape single quotes so the value stays inside the SQL string literal
        String escapedTitle = title == null ? null : title.replace("'", "''");
        // Builds a clause of the form title='...'; for example, a title of Joe's test becomes
        // title='Joe''s test'.
        String selection = String.format("%s='%s'", "title", escapedTitle);
        Cursor cursor = mContentResolver.query(DatabaseHelper.DmvCompletedTestStatusTable.CONTENT_URI,
                DatabaseHelper.DmvCompletedTestStatusTable.projects, selection, null, null);

        if (cursor.moveToNext()) {

            MyCompleteStatus status = new MyCompleteStatus(cursor);
            cursor.close();
            return status;
        }

        cursor.close();
        return null;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getTitle() {
        return title;
    }

    public int getTotal() {
        return total;
    }

    public void setComplete(int complete) {
        this.complete = complete;
    }

    public void setCorrect(int correct) {
        this.correct = correct;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    @Override
    public String toString() {
        return "MyCompleteStatus{" +
                "title='" + title + '\'' +
                ", total=" + total +
                ", complete=" + complete +
                ", correct=" + correct +
                ", timestamp=" + timestamp +
                '}';
    }
}
