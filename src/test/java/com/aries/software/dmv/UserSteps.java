package com.aries.software.dmv;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.widget.ListView;

import com.aries.software.dmv.provider.DatabaseHelper.DmvTestAllStatesTable;
import com.aries.software.ny_dmv_test.R;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * Each test starts where a user starts, on the home screen, and goes on by clicking.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class UserSteps {
    protected static final int[] ANSWERS = {R.id.tvAnswerA, R.id.tvAnswerB, R.id.tvAnswerC, R.id.tvAnswerD};
    protected HomeActivity home;

    @Before
    public void startHome() {
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /** Clicks and lets the main looper run what the click posted. */
    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Creates the activity that the given one started last, as the system would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    protected static <T extends Activity> T open(Activity from, int buttonId) throws Exception {
        click(from, buttonId);
        return next(from);
    }

    protected static <T extends Activity> T openRow(ListView lv, int row) throws Exception {
        lv.performItemClick(lv.getAdapter().getView(row, null, lv), row, row);
        return next((Activity) lv.getContext());
    }

    /** Lets loaders and picture loading, which run on other threads with delays, finish. */
    protected static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    protected static void answerDialog(int button) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Answers the latest "Are you sure?" dialog with Yes or No. */
    protected static void confirm(boolean yes) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(yes ? cn.pedant.SweetAlert.R.id.confirm_button : cn.pedant.SweetAlert.R.id.cancel_button)
                .performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The right answers of the questions that the selection picks, in the order a quiz loads them. */
    protected int[] rightAnswers(String selection, String... args) {
        try (Cursor c = home.getContentResolver().query(DmvTestAllStatesTable.CONTENT_URI,
                DmvTestAllStatesTable.projects, selection, args, "_id")) {
            int[] answers = new int[c.getCount()];
            while (c.moveToNext()) {
                answers[c.getPosition()] = c.getInt(6);
            }
            return answers;
        }
    }

    protected int count(Uri uri, String selection, String... args) {
        try (Cursor cursor = home.getContentResolver().query(uri, null, selection, args, null)) {
            return cursor.getCount();
        }
    }
}
