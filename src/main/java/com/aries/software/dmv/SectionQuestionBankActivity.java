/*
 * Lists the question bank for one section of the picked state, highest _id first. It does this by
 * supplying the selection, order, subtitle and table to QuestionBankActivity. The section comes
 * from the Section extra and is read before the base onCreate runs.
 */
package com.aries.software.dmv;

import android.database.DatabaseUtils;
import android.net.Uri;
import android.os.Bundle;

import com.aries.software.dmv.common.Utils;
import com.aries.software.dmv.provider.DatabaseHelper;
import com.aries.software.dmv.testhelper.PickedState;

public class SectionQuestionBankActivity extends QuestionBankActivity {

    private String sectionSelection;

    @Override
    public String getOrderCriteria() {
        return "_id DESC";
    }

    @Override
    public String getSelectionCriteria() {

        PickedState pickedState = Utils.getPickedState(this);
        // Both values are quoted by sqlEscapeString, so state 5 and section Signs give
        // province='5' and section = 'Signs'.
        String strSelection = String.format("province=%s and section = %s",
                DatabaseUtils.sqlEscapeString(String.valueOf(pickedState.getState())),
                DatabaseUtils.sqlEscapeString(String.valueOf(sectionSelection)));
        return strSelection;
    }

    @Override
    public String getSubTitle() {
        return this.sectionSelection;
    }

    @Override
    public Uri getTableUri() {
        return DatabaseHelper.DmvTestAllStatesTable.CONTENT_URI;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        sectionSelection = getIntent().getStringExtra("Section");
        super.onCreate(savedInstanceState);
    }
}
