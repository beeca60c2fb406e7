/*
 * Configures BaseQuizActivity for a regular quiz over the picked state's questions through
 * overridden getters. The group size is 40 and the test type is 0. ResultActivity reopens this
 * screen for any type other than 1. onCreate reads the group number, selected number and title
 * from the launching intent, and the picked state from Utils, before calling the base onCreate.
 */
package com.aries.software.dmv;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import com.aries.software.dmv.common.MyDebug;
import com.aries.software.dmv.common.Utils;
import com.aries.software.dmv.database.QuestionsGroup;
import com.aries.software.dmv.provider.DatabaseHelper;
import com.aries.software.dmv.testhelper.PickedState;

public class QuizActivity extends BaseQuizActivity {
    PickedState pickedState;
    int groupNumber = 0;
    int selectedNumber = 0;
    String title;

    @Override
    public int getTestType() {
        return 0;
    }

    @Override
    public Uri getAnswerTableUri() {
        return DatabaseHelper.DmvCompletedTestTable.CONTENT_URI;
    }

    @Override
    public int getCurrentProgress() {
        // Progress is capped at 39, one below the group size of 40. A Complete extra of 45 or 40
        // yields 39, 12 stays 12, and a missing extra gives 0.
        int complete = getIntent().getIntExtra("Complete", 0);
        int progress = complete;
        if (complete >= 40) {
            progress = 39;
        }
        MyDebug.log("complete = " + complete + ", Current progress = " + progress);
        return progress;
    }

    @Override
    public int[] getSelectQuestionGroup() {
        // The int array for this group comes from the QuestionsGroup singleton, keyed by the group
        // and selected numbers taken from the intent.
        return QuestionsGroup.getInstant().getGroupFrom(groupNumber, selectedNumber);
    }

    @Override
    public int getQuestionGroupSize() {
        return 40;
    }

    @Override
    public String getTestTitle() {
        return title;
    }

    @Override
    public int getSelecctedNumber() {
        return selectedNumber;
    }

    @Override
    public int getGroupNumber() {
        return groupNumber;
    }

    @Override
    public Cursor selectQuestionPool(ContentResolver resolver) {
        // Selects rows of the all-states table whose province equals the picked state, passed as a
        // bound argument and ordered by _id.
        String cluster = "province=?";
        String[] clusterArgs = new String[]{String.valueOf(pickedState.getState())};
        MyDebug.log(">>>>" + cluster + " " + clusterArgs[0]);
        return resolver.query(DatabaseHelper.DmvTestAllStatesTable.CONTENT_URI, DatabaseHelper.DmvTestAllStatesTable.projects, cluster, clusterArgs, "_id");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        pickedState = Utils.getPickedState(this);
        groupNumber = getIntent().getIntExtra("GroupNumber", 0);
        selectedNumber = getIntent().getIntExtra("SelectedNumber", 0);
        title = getIntent().getStringExtra("TestTitle");
        MyDebug.log("groupNumber >>>>" + groupNumber + ">>>>selectedNumber>>>>>>" + selectedNumber);
        super.onCreate(savedInstanceState);
    }
}
