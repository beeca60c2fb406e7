/*
 * Tests the remaining screens through user actions. A new pick in settings changes the practice
 * tests, the question bank and the traffic sign test. A full sign test run ends in a pass, and the
 * sign test then opens its result. The question bank shows its rows and adds a favourite on
 * confirm. The section list leads to that section's questions, and favourites can be listed and
 * deleted by long press. Rows are built with the adapter's getView, and the inherited settle is
 * called before lists are read and after rows are built.
 */
package com.aries.software.dmv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.aries.software.dmv.common.Utils;
import com.aries.software.dmv.provider.DatabaseHelper.DmvTestAllStatesTable;
import com.aries.software.dmv.provider.DatabaseHelper.DmvTestFavoriateTable;
import com.aries.software.ny_dmv_test.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

public class ScreensTest extends UserSteps {

    private static ListView list(Activity activity, int id) throws InterruptedException {
        settle();
        return activity.findViewById(id);
    }

    private static View row(ListView lv, int position) throws InterruptedException {
        View row = lv.getAdapter().getView(position, null, lv);
        settle();
        return row;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void pickedStateChangesThePracticeTestsAndTheQuestionBank() throws Exception {
        SettingActivity settings = open(home, R.id.btnSetting);
        ListView states = settings.findViewById(R.id.lvStates);
        // Row 34 is NY, the state saved by default.
        assertEquals(34, states.getCheckedItemPosition());
        // Row 0 is AK, the state whose home screen opens next.
        states.performItemClick(states.getAdapter().getView(0, null, states), 0, 0);
        assertTrue(settings.isFinishing());
        HomeActivity akHome = next(settings);
        TestListActivity tests = open(akHome, R.id.btnTest);
        ListView lv = tests.findViewById(R.id.lvDMVTestList);
        // AK's bank lists 80 questions, and 80 divided by 40 gives two practice tests.
        assertEquals(2, lv.getAdapter().getCount());
        assertEquals("AK Practice Test 2", ((TestListItemData) lv.getAdapter().getItem(1)).getTitle());
        AllQuestionBankActivity bank = open(akHome, R.id.btnQuestionBank);
        settle();
        assertEquals("Question Bank - 80 Q/A.", bank.getTitle());
        TrafficSignActivity signs = open(akHome, R.id.btnTrafficSign);
        assertEquals("Question: 1/40", signs.getTitle());
        assertEquals(Utils.getTitleForTrafficSignTest("AK"), signs.getTestTitle());
        assertEquals(View.VISIBLE, signs.findViewById(R.id.ivRoadSign).getVisibility());
    }

    @Test
    public void trafficSignTestRunsThroughFortySignsToAPassAndHomeThenOpensItsResult() throws Exception {
        TrafficSignActivity signs = open(home, R.id.btnTrafficSign);
        assertEquals("Question: 1/40", signs.getTitle());
        // Sign questions are the NY rows with a non-empty imageurl, and there must be exactly 40
        // of them.
        int[] right = rightAnswers("province=? and imageurl!=''", "NY");
        assertEquals(40, right.length);
        for (int answer : right) {
            assertEquals(View.VISIBLE, signs.findViewById(R.id.ivRoadSign).getVisibility());
            click(signs, ANSWERS[answer - 1]);
            click(signs, R.id.btnNext);
        }
        ResultActivity result = next(signs);
        assertEquals(Utils.getTitleForTrafficSignTest("NY"), ((TextView) result.findViewById(R.id.tvTitle)).getText());
        assertEquals("100%", ((TextView) result.findViewById(R.id.tvScore)).getText());
        assertEquals("PASS", ((TextView) result.findViewById(R.id.tvStatus)).getText());

        // Once finished, the sign test button opens the result directly, and Review goes back into
        // TrafficSignActivity.
        ResultActivity again = open(home, R.id.btnTrafficSign);
        assertEquals("PASS", ((TextView) again.findViewById(R.id.tvStatus)).getText());
        assertTrue(open(again, R.id.btnReview) instanceof TrafficSignActivity);
    }

    @Test
    public void questionBankListsTheStateNewestFirstAndAddsAFavouriteOnConfirm() throws Exception {
        click(home, R.id.btnQuestionBank);
        ActivityController<AllQuestionBankActivity> screen = Robolectric.buildActivity(AllQuestionBankActivity.class,
                shadowOf(home).getNextStartedActivity()).setup();
        settle();
        // Recreating the activity checks that the list and title are still filled after a rebuild.
        screen.recreate();
        AllQuestionBankActivity bank = screen.get();
        ListView lv = list(bank, R.id.lvQuestionBank);
        assertEquals("Question Bank - 120 Q/A.", bank.getTitle());
        assertEquals(120, lv.getAdapter().getCount());
        View sign = row(lv, 2);
        // Row numbers are position plus one. Row 2 is a sign question, so it shows the shared sign
        // question text and an image.
        assertEquals("3. " + home.getString(R.string.question_traffic_sign), text(sign, R.id.tvQuestionTitle));
        assertNotNull(((ImageView) sign.findViewById(R.id.ivTrafficSign)).getDrawable());
        View plain = row(lv, 0);
        assertEquals("1. When you park on a road with no curb, you should:", text(plain, R.id.tvQuestionTitle));
        assertEquals("A - Park as far from the traffic lane as you can", text(plain, R.id.tvAnswerA));
        assertEquals(Typeface.BOLD, ((TextView) plain.findViewById(R.id.tvAnswerA)).getTypeface().getStyle());
        assertEquals(Typeface.NORMAL, ((TextView) plain.findViewById(R.id.tvAnswerB)).getTypeface().getStyle());
        View twoAnswers = row(lv, 4);
        assertEquals("5. Can cold medicine affect your driving?", text(twoAnswers, R.id.tvQuestionTitle));
        // A question with only two answers hides rows C and D completely.
        assertEquals(View.GONE, twoAnswers.findViewById(R.id.tvAnswerC).getVisibility());
        assertEquals(View.GONE, twoAnswers.findViewById(R.id.tvAnswerD).getVisibility());

        // Tapping a bank row asks before adding a favourite. Declining adds nothing and confirming
        // adds one row.
        lv.performItemClick(plain, 0, 0);
        confirm(false);
        assertEquals(0, count(DmvTestFavoriateTable.CONTENT_URI, null));
        lv.performItemClick(plain, 0, 0);
        confirm(true);
        assertEquals(1, count(DmvTestFavoriateTable.CONTENT_URI, null));
    }

    @Test
    public void sectionsListWithIconsAndOpenTheirQuestions() throws Exception {
        SectionListActivity sections = open(home, R.id.btnSectionQuestionBank);
        ListView lv = list(sections, R.id.lvSectionQuestionBank);
        assertEquals(5, lv.getAdapter().getCount());
        View parking = row(lv, 4);
        assertEquals("Parking", text(parking, R.id.tvSectionTitle));
        assertNotNull(((ImageView) parking.findViewById(R.id.ivSectionImg)).getDrawable());
        lv.performItemClick(parking, 4, 0);
        SectionQuestionBankActivity questions = next(sections);
        ListView qv = list(questions, R.id.lvQuestionBank);
        // The expected count comes from the provider with the same state and section filter, and
        // the title and the list must both match it.
        int expected = count(DmvTestAllStatesTable.CONTENT_URI, "province='NY' and section='Parking'");
        assertTrue(expected > 0);
        assertEquals("Parking - " + expected + " Q/A.", questions.getTitle());
        assertEquals(expected, qv.getAdapter().getCount());
    }

    @Test
    public void favouritesAreKeptOncePerQuestionListedNewestFirstAndDeletedByLongPress() throws Exception {
        TestListActivity tests = open(home, R.id.btnTest);
        QuizActivity quiz = openRow(tests.findViewById(R.id.lvDMVTestList), 0);
        // Favourites the quiz's first question, which is a sign question.
        quiz.onOptionsItemSelected(new RoboMenuItem(R.id.menuBtnFavorite));
        confirm(true);
        ListView bank = list(open(home, R.id.btnQuestionBank), R.id.lvQuestionBank);
        // Adding the same bank question twice still leaves one row for it, so two favourites
        // exist.
        for (int i = 0; i < 2; i++) {
            bank.performItemClick(row(bank, 0), 0, 0);
            confirm(true);
        }
        FavoriteQuestionActivity favorites = open(home, R.id.btnFavorite);
        ListView lv = list(favorites, R.id.lvQuestionBank);
        assertEquals("Favorites - 2 Q/A.", favorites.getTitle());
        // The question added last is listed first, ahead of the sign question added from the quiz.
        assertEquals("1. When you park on a road with no curb, you should:", text(row(lv, 0), R.id.tvQuestionTitle));
        assertEquals("2. " + home.getString(R.string.question_traffic_sign), text(row(lv, 1), R.id.tvQuestionTitle));

        // A long press asks before deleting. Declining keeps both favourites, and confirming drops
        // one and updates the title.
        lv.getOnItemLongClickListener().onItemLongClick(lv, row(lv, 0), 0, 0);
        confirm(false);
        assertEquals(2, count(DmvTestFavoriateTable.CONTENT_URI, null));
        lv.getOnItemLongClickListener().onItemLongClick(lv, row(lv, 0), 0, 0);
        confirm(true);
        settle();
        assertEquals("Favorites - 1 Q/A.", favorites.getTitle());
    }
}
