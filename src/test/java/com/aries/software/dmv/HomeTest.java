/*
 * Robolectric tests of the home screen, run on the inherited home activity. They check the default
 * picked state and that each button starts its own screen. They also cover the ad menu item, which
 * shows a toast until the interstitial is loaded, and the rating prompt after five launches. The
 * other cases are the base64 decoder on edge inputs and that importing the bundled database keeps
 * data already stored.
 */
package com.aries.software.dmv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.DialogInterface;
import android.content.ContentValues;
import android.widget.Button;

import com.aries.software.dmv.common.AssetsResource;
import com.aries.software.dmv.common.Utils;
import com.aries.software.dmv.database.Decoder;
import com.aries.software.dmv.provider.DatabaseHelper.DmvTestFavoriateTable;
import com.aries.software.dmv.testhelper.PickedState;
import com.aries.software.ny_dmv_test.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

public class HomeTest extends UserSteps {

    @Test
    public void homeStartsOnNewYorkAndEachButtonOpensItsScreen() throws Exception {
        assertEquals("New York DMV Test", home.getTitle());
        PickedState ps = Utils.getPickedState(home);
        assertEquals("NY", ps.getState());
        // Both counts come from the parallel resource arrays for NY. 120 questions make three
        // 40-question practice tests, which PracticeTestTest checks in the list.
        assertEquals(120, ps.getTestQuestionNum());
        assertEquals(12, ps.getAllowedMistake());
        // buttons and screens are parallel: button i must start the activity class at index i.
        int[] buttons = {R.id.btnTest, R.id.btnTrafficSign, R.id.btnQuestionBank, R.id.btnSectionQuestionBank,
                R.id.btnFavorite, R.id.btnSetting};
        Class<?>[] screens = {TestListActivity.class, TrafficSignActivity.class, AllQuestionBankActivity.class,
                SectionListActivity.class, FavoriteQuestionActivity.class, SettingActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            assertFalse(((Button) home.findViewById(buttons[i])).getText().toString().isEmpty());
            click(home, buttons[i]);
            // Robolectric removes the intent it returns, so each pass of the loop sees only the
            // intent its own click started.
            Intent intent = shadowOf(home).getNextStartedActivity();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            if (buttons[i] == R.id.btnTrafficSign) {
                // A new traffic sign test is started with 0 answered. The default of -1 makes a
                // missing extra fail this check.
                assertEquals(0, intent.getIntExtra("Complete", -1));
            }
        }
    }

    @Test
    public void menuAdShowsToastUntilTheAdIsReadyThenShowsItAndLoadsTheNext() {
        // Right after creation the interstitial is not made yet.
        HomeActivity fresh = Robolectric.buildActivity(HomeActivity.class).create().get();
        RoboMenuItem adItem = new RoboMenuItem(R.id.ad_btn);
        fresh.onOptionsItemSelected(adItem);
        assertEquals("This Ad Promotion is not ready for display.Please try again later..", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        // Running queued main-looper work for 10 ms lets pAd be built and its ad load, so the next
        // tap shows the ad and not the toast.
        ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
        assertTrue(fresh.pAd.isLoaded());
        fresh.onOptionsItemSelected(adItem);
        assertNull(ShadowToast.getLatestToast());
        // The shown ad closed at once and the listener asked for the next one.
        assertTrue(fresh.pAd.isLoaded());
    }

    @Test
    public void ratingPromptComesAfterFiveLaunchesUntilDeclined() {
        // With the inherited home as launch one, this loop makes launches two to four, and none of
        // them may prompt.
        for (int launch = 2; launch <= 4; launch++) {
            Robolectric.buildActivity(HomeActivity.class).setup();
        }
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // The fifth launch is the first to show the rating dialog.
        Robolectric.buildActivity(HomeActivity.class).setup();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // Declining, then launching once more, shows that the refusal is stored and the prompt
        // stops.
        answerDialog(DialogInterface.BUTTON_NEGATIVE);
        ShadowAlertDialog.reset();
        Robolectric.buildActivity(HomeActivity.class).setup();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void decoderReadsBase64ThroughTheNativeTable() {
        // Covers padded input, unpadded input, spaces and newlines inside the text, blank input
        // and null. The last two both give an empty string.
        assertEquals("Hi", Decoder.decodeToString("SGk="));
        assertEquals("Hello", Decoder.decodeToString("SGVsbG8"));
        assertEquals("Hello", Decoder.decodeToString(" SGVs\nbG8=\n"));
        assertEquals("", Decoder.decodeToString("   "));
        assertEquals("", Decoder.decodeToString(null));
    }

    @Test
    public void importNeverReplacesAnExistingDatabase() {
        ContentValues values = new ContentValues();
        values.put("_id", 1);
        // A row is stored before the import. If it is still there afterwards, the existing data
        // survived the import.
        home.getContentResolver().insert(DmvTestFavoriateTable.CONTENT_URI, values);
        new AssetsResource(home.getAssets()).importDatabaseFromAsset(home, "dmv_test_allstates.db");
        assertEquals(1, count(DmvTestFavoriateTable.CONTENT_URI, null));
    }
}
