/*
 * Runs the quiz base class over the picked state's traffic-sign questions instead of a numbered
 * practice test. onCreate loads the sign cursor and its row count before calling the superclass,
 * because the group size, question order and pool all depend on them. The pool handed back is that
 * same cursor.
 */
package com.aries.software.dmv;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import com.aries.software.dmv.common.MyDebug;
import com.aries.software.dmv.common.Utils;
import com.aries.software.dmv.database.QuestionsGroup;
import com.aries.software.dmv.provider.DatabaseHelper.DmvCompletedTestTable;
import com.aries.software.dmv.testhelper.PickedState;

public class TrafficSignActivity extends BaseQuizActivity {
	private int groupCount = 0;
	PickedState pickedState;
	private Cursor cursor;

	@Override
	public Uri getAnswerTableUri() {
		return DmvCompletedTestTable.CONTENT_URI;
	}

	@Override
	public int getCurrentProgress() {
		int complete = getIntent().getIntExtra("Complete", 0);

		// Resumes at the saved count but never past the last question, e.g. 12 signs with 12 done
		// gives 11.
		int currentProgress = complete >= groupCount ? groupCount - 1 : complete;
		MyDebug.log("complete = " + complete + ", Current progress = " + currentProgress);
		return currentProgress;
	}

	@Override
	public int getGroupNumber() {
		return 0;
	}
	
	@Override
	public int getQuestionGroupSize() {
		return groupCount;
	}
	
	@Override
	public int getSelecctedNumber() {
		return 0;
	}
	
	@Override
	public int[] getSelectQuestionGroup() {
		return QuestionsGroup.getInstant().getFullGroup(groupCount);
	}
	
	@Override
	public String getTestTitle() {
		return Utils.getTitleForTrafficSignTest(pickedState.getState());
	}

	@Override
	public int getTestType() {
		return 1;
	}

	@Override
	public void onCreate(Bundle b) { 
		pickedState = Utils.getPickedState(this);
		cursor = Utils.getTrafficSignCursor(getContentResolver(), pickedState.getState()); 
		
		// groupCount must be set here, ahead of super.onCreate, since the overrides above read it.
		groupCount = cursor.getCount();

		super.onCreate(b);
	}

	@Override
	public Cursor selectQuestionPool(ContentResolver cr) {
		return cursor;
	}
}
