/*
 * Configures the inherited question-bank screen to read the all-states question table, sorted by
 * descending _id, showing only rows whose province equals the state returned by
 * Utils.getPickedState.
 */
package com.aries.software.dmv;

import android.net.Uri;

import com.aries.software.dmv.common.Utils;
import com.aries.software.dmv.provider.DatabaseHelper;

public class AllQuestionBankActivity extends QuestionBankActivity {

    @Override
    public Uri getTableUri() {
        return DatabaseHelper.DmvTestAllStatesTable.CONTENT_URI;
    }

    @Override
    public String getOrderCriteria() {
        return "_id DESC";
    }

    @Override
    public String getSubTitle() {
        return "Question Bank";
    }

    @Override
    /*
     * Instead of loading all, we only load those that match the current State.
     */
    public String getSelectionCriteria() {
        // The state is looked up on each call, so changing the picked state changes the selection.
        return String.format("province='%s'", Utils.getPickedState(this).getState());
    }
}
