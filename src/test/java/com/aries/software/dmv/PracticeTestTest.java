/*
 * Walks through the practice test flow as a user would. It covers the list of tests for the picked
 * state and answering in QuizActivity with marks and counts. It also covers one stored row per
 * answered question, resuming after Back, and the result screen with review and restart. Helpers
 * click through the right answers read from the database. They also lay out a list row so its
 * MaterialLetterIcon tile can be drawn and its colour and text checked. Pure checks cover the pass
 * rule, tile colour levels and QuestionsGroup's blocks of 40.
 */
package com.aries.software.dmv;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.aries.software.dmv.database.QuestionsGroup;
import com.aries.software.dmv.provider.DatabaseHelper.DmvCompletedTestTable;
import com.aries.software.ny_dmv_test.R;
import com.github.ivbaranov.mli.MaterialLetterIcon;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class PracticeTestTest extends UserSteps {
    private ListView openList() throws Exception {
        TestListActivity list = open(home, R.id.btnTest);
        return list.findViewById(R.id.lvDMVTestList);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int background(Activity activity, int id) {
        return ((ColorDrawable) activity.findViewById(id).getBackground()).getColor();
    }

    /** Answers questions from..to-1 of the open test right, moving on with Next. */
    private void answerRight(QuizActivity quiz, int from, int to) {
        // right[i] is the 1-based right answer of the state's i-th question in _id order, and
        // ANSWERS is indexed from 0, hence the -1. Test 2 covers positions 40 to 79, so it is
        // driven with answerRight(quiz, 40, 80).
        int[] right = rightAnswers("province=?", "NY");
        for (int i = from; i < to; i++) {
            click(quiz, ANSWERS[right[i] - 1]);
            click(quiz, R.id.btnNext);
        }
    }

    /** Lays out a list row at a phone's width and draws its score tile into the bitmap. */
    private static MaterialLetterIcon drawTile(View row, Bitmap bitmap) {
        // The row needs a measure and layout pass, at an exact width of 320 and any height, before
        // its tile has a size to draw at.
        row.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        row.layout(0, 0, 320, row.getMeasuredHeight());
        MaterialLetterIcon icon = row.findViewById(R.id.tvState);
        icon.draw(new Canvas(bitmap));
        return icon;
    }

    private int tileColor(TestListItemData item) {
        TestListAdapter adapter = new TestListAdapter(home);
        adapter.addItem(item);
        Bitmap bitmap = Bitmap.createBitmap(56, 56, Bitmap.Config.ARGB_8888);
        drawTile(adapter.getView(0, null, null), bitmap);
        // Reads the pixel at the top middle of the 56 by 56 tile, inside the coloured shape and
        // away from the centred letters.
        return bitmap.getPixel(28, 8);
    }

    /** The text a row's tile shows (the library draws only its first letters) after checking that it fits. */
    private static String tileText(ListView lv, int position) {
        MaterialLetterIcon icon = drawTile(lv.getAdapter().getView(position, null, lv),
                Bitmap.createBitmap(56, 56, Bitmap.Config.ARGB_8888));
        String letter = icon.getLetter();
        // The icon may hold a longer string than it draws, so only the first getLettersNumber
        // characters count as shown.
        String shown = letter.substring(0, Math.min(icon.getLettersNumber(), letter.length()));
        // Checks that the drawn text is narrower than the tile, so a value such as "100%" is not
        // cut off.
        assertTrue(icon.getLetterPaint().measureText(shown) < icon.getWidth());
        return shown;
    }

    @Test
    public void listShowsOneRowPerFortyQuestionsOfTheState() throws Exception {
        ListView lv = openList();
        assertEquals("Driver Permit Practice - NY", ((Activity) lv.getContext()).getTitle());
        // NY's 120 questions divided by 40 give three rows.
        assertEquals(3, lv.getAdapter().getCount());
        TestListItemData second = (TestListItemData) lv.getAdapter().getItem(1);
        assertEquals("NY Practice Test 2", second.getTitle());
        // The 12 comes from the picked NY state, not from the test row.
        assertEquals("12 mistakes allowed / 40 questions", second.getSubTitle());
        assertEquals(home.getResources().getColor(R.color.tile_color_not_start), tileColor(second));
        assertEquals("0%", tileText(lv, 1));
    }

    @Test
    public void answersAreMarkedCountedStoredAndResumedAfterBack() throws Exception {
        QuizActivity quiz = openRow(openList(), 0);
        assertEquals("Question: 1/40", quiz.getTitle());
        assertEquals(home.getString(R.string.question_traffic_sign), text(quiz, R.id.tvQuestion));
        assertEquals(View.VISIBLE, quiz.findViewById(R.id.ivRoadSign).getVisibility());
        // Next stays disabled until an answer is picked.
        assertFalse(quiz.findViewById(R.id.btnNext).isEnabled());
        click(quiz, R.id.tvAnswerA);
        // This colour marks the right answer; the later red-orange one marks a wrong pick.
        assertEquals(Color.rgb(1, 167, 6), background(quiz, R.id.tvAnswerA));
        click(quiz, R.id.btnNext);
        assertEquals("At an intersection with a four-way stop, who goes first?", text(quiz, R.id.tvQuestion));
        assertEquals("The largest vehicle", text(quiz, R.id.tvAnswerA));
        click(quiz, R.id.tvAnswerA);
        click(quiz, R.id.tvAnswerB);
        // After a wrong pick on A, a second pick on B marks B as right while A keeps the wrong
        // colour.
        assertEquals(Color.rgb(255, 54, 0), background(quiz, R.id.tvAnswerA));
        assertEquals(Color.rgb(1, 167, 6), background(quiz, R.id.tvAnswerB));
        // Question 1 was right and question 2's first pick was wrong, which gives 1 and 1. The
        // second pick on question 2 changes neither count.
        assertEquals("1", text(quiz, R.id.tvCorrect));
        assertEquals("1", text(quiz, R.id.tvIncorrect));
        // One stored row per answered question, not per click: two questions give two rows.
        assertEquals(2, count(DmvCompletedTestTable.CONTENT_URI, "title=?", "NY Practice Test 1"));
        // Going back shows question 1 with its stored answer marked again.
        click(quiz, R.id.btnPrev);
        assertEquals("Question: 1/40", quiz.getTitle());
        assertEquals(Color.rgb(1, 167, 6), background(quiz, R.id.tvAnswerA));
        quiz.onBackPressed();

        ListView lv = openList();
        TestListItemData first = (TestListItemData) lv.getAdapter().getItem(0);
        assertEquals(2, first.getComplete());
        assertEquals(1, first.getCorrect());
        // 1 right answer out of 40 is 2.5%, which the tile shows as 2%.
        assertEquals("2%", tileText(lv, 0));
        QuizActivity resumed = openRow(lv, 0);
        // Two answered questions make the test resume at question 3.
        assertEquals("Question: 3/40", resumed.getTitle());
        assertEquals("1", text(resumed, R.id.tvCorrect));
    }

    @Test
    public void finishedTestShowsResultWhichReviewsAndRestarts() throws Exception {
        QuizActivity quiz = openRow(openList(), 1);
        // Answering all 40 right ends the quiz, which finishes and starts ResultActivity.
        answerRight(quiz, 40, 80);
        assertTrue(quiz.isFinishing());
        ResultActivity result = next(quiz);
        assertEquals("NY Practice Test 2", text(result, R.id.tvTitle));
        assertEquals("100%", text(result, R.id.tvScore));
        assertEquals("Correct:40", text(result, R.id.tvCorrectNum));
        assertEquals("Incorrect:0", text(result, R.id.tvIncorrectNum));
        assertEquals("PASS", text(result, R.id.tvStatus));

        // A finished test opens its result from the list.
        ListView lv = openList();
        assertEquals("100%", tileText(lv, 1));
        // A finished test's row opens its result, not the quiz.
        ResultActivity fromList = openRow(lv, 1);
        ShadowToast.reset();
        QuizActivity review = open(fromList, R.id.btnReview);
        assertEquals("This is a competed quiz.", ShadowToast.getTextOfLatestToast());
        assertEquals("Question: 1/40", review.getTitle());

        // Restart asks for confirmation. Declining keeps all 40 stored answers and starts nothing.
        click(result, R.id.btnRestart);
        confirm(false);
        assertEquals(40, count(DmvCompletedTestTable.CONTENT_URI, "title=?", "NY Practice Test 2"));
        assertEquals(null, shadowOf(result).getNextStartedActivity());
        click(result, R.id.btnRestart);
        // Confirming deletes every stored answer of that test and opens a fresh quiz with 0 right.
        confirm(true);
        assertEquals(0, count(DmvCompletedTestTable.CONTENT_URI, "title=?", "NY Practice Test 2"));
        QuizActivity restarted = next(result);
        assertEquals("0", text(restarted, R.id.tvCorrect));
    }

    @Test
    public void testWithOneQuestionLeftResumesThereAndIsNotComplete() throws Exception {
        QuizActivity quiz = openRow(openList(), 0);
        // With 39 of 40 answered the test is not complete. It resumes at question 40 and shows no
        // completed-quiz toast.
        answerRight(quiz, 0, 39);
        quiz.onBackPressed();
        ShadowToast.reset();
        QuizActivity resumed = openRow(openList(), 0);
        assertEquals("Question: 40/40", resumed.getTitle());
        assertNotEquals("This is a competed quiz.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void progressIsCappedAtTheLastQuestion() {
        // Complete values past 40 (45 here, 99 for the sign test) still show question 40/40.
        Intent intent = new Intent(home, QuizActivity.class).putExtra("TestTitle", "NY Practice Test 1")
                .putExtra("GroupNumber", 80).putExtra("Complete", 45);
        assertEquals("Question: 40/40", Robolectric.buildActivity(QuizActivity.class, intent).setup().get().getTitle());
        intent = new Intent(home, TrafficSignActivity.class).putExtra("Complete", 99);
        assertEquals("Question: 40/40", Robolectric.buildActivity(TrafficSignActivity.class, intent).setup().get().getTitle());
    }

    @Test
    public void passNeedsAtMostTheAllowedMistakesOutOfForty() {
        // The arguments are state, title, subtitle, allowed mistakes, score, complete and correct.
        // 28 right of 40 is 12 mistakes, equal to the 12 allowed, so it passes.
        assertEquals("PASS", new TestListItemData("NY", "t", "", 12, 70, 40, 28).getStatusString());
        // 27 right of 40 is 13 mistakes, one more than allowed.
        assertEquals("FAIL!", new TestListItemData("NY", "t", "", 12, 67, 40, 27).getStatusString());
        // Unanswered questions count as mistakes.
        assertEquals("FAIL!", new TestListItemData("NY", "t", "", 12, 50, 20, 20).getStatusString());
    }

    @Test
    public void tileColourTellsFailingAndPassingLevelsApart() {
        // Each case sets complete, correct and score with 8 allowed mistakes. Two failing scores
        // and two passing scores map to different colour levels.
        int[][] cases = { // complete, correct, score, expected colour
                {10, 7, 70, R.color.tile_color_fail_level1}, {10, 5, 50, R.color.tile_color_fail_level2},
                {40, 38, 95, R.color.tile_color_pass_level2}, {10, 9, 90, R.color.tile_color_pass_level1}};
        for (int[] c : cases) {
            TestListItemData item = new TestListItemData("NY", "t", "", 8, c[2], c[0], c[1]);
            assertEquals(home.getResources().getColor(c[3]), tileColor(item));
        }
    }

    @Test
    public void practiceTestsAreConsecutiveBlocksOfForty() {
        QuestionsGroup groups = QuestionsGroup.getInstant();
        // Integer division drops a partial block, so 79 questions give only one test.
        assertEquals(2, groups.getTestGroupNumber(80));
        assertEquals(1, groups.getTestGroupNumber(79));
        // Test index 1 is positions 40 to 79.
        int[] second = groups.getGroupFrom(80, 1);
        assertEquals(40, second.length);
        assertEquals(40, second[0]);
        assertEquals(79, second[39]);
        assertArrayEquals(new int[]{0, 1, 2}, groups.getFullGroup(3));
    }
}
