/*
 * Runs one quiz of a fixed number of questions drawn from a question pool that each concrete
 * subclass supplies. onCreate reads the pool into a list, takes the subclass's chosen group of
 * list positions, and restores the answers already saved under the test title. Each tap on an
 * answer marks it right or wrong, saves it to the answer table and updates the running correct and
 * incorrect counts. The next and previous buttons step through the group. On leaving or finishing,
 * a single status row per title is rewritten, and the last question opens the result screen.
 */
package com.aries.software.dmv;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aries.software.dmv.common.GoogleAdmobBannerAd;
import com.aries.software.dmv.common.MyAppCompatActivity;
import com.aries.software.dmv.common.MyDebug;
import com.aries.software.dmv.common.Utils;
import com.aries.software.dmv.components.AnswerTextView;
import com.aries.software.dmv.database.Decoder;
import com.aries.software.dmv.database.MyAnswer;
import com.aries.software.dmv.database.MyCompleteStatus;
import com.aries.software.dmv.database.QuizItem;
import com.aries.software.dmv.provider.DatabaseHelper.DmvCompletedTestStatusTable;
import com.aries.software.dmv.provider.DatabaseHelper.DmvCompletedTestTable;
import com.aries.software.dmv.provider.DatabaseHelper.DmvTestFavoriateTable;
import com.aries.software.dmv.testhelper.PickedState;
import com.aries.software.ny_dmv_test.R;
import com.squareup.picasso.Picasso;

import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Vector;

import org.greenrobot.eventbus.EventBus;

import cn.pedant.SweetAlert.SweetAlertDialog;

public abstract class BaseQuizActivity extends MyAppCompatActivity implements
        View.OnClickListener {

    @Bind(R.id.tvQuestion) TextView tvQuestion;
    @Bind(R.id.tvAnswerA) AnswerTextView tvAnswerA;
    @Bind(R.id.tvAnswerB) AnswerTextView tvAnswerB;
    @Bind(R.id.tvAnswerC) AnswerTextView tvAnswerC;
    @Bind(R.id.tvAnswerD) AnswerTextView tvAnswerD;
    @Bind(R.id.ivRoadSign) ImageView ivRoadSign;
    @Bind(R.id.btnNext) Button btnNext;
    @Bind(R.id.btnPrev) Button btnPrev;

    @Bind(R.id.tvCorrect) TextView tvCorrect;
    @Bind(R.id.tvIncorrect) TextView tvIncorrect;

    /**
     * Holds every question from the pool in cursor order; curQuestionGroup entries are positions
     * in this list.
     */
    private Vector<QuizItem> allQuizItem = new Vector<>();
    /**
     * Position within curQuestionGroup, not within allQuizItem; it runs from 0 to
     * QUESTION_GROUP_SIZE - 1.
     */
    private int curIndex = 0;
    private int[] curQuestionGroup;
    /**
     * Maps answer numbers 1 to 4 to the four answer views, so a stored correct or selected number
     * finds its view directly.
     */
    private HashMap<Integer, AnswerTextView> atvMap = new HashMap<>();
    /**
     * Keyed by question id, so each question has at most one answer; it holds both restored and
     * newly given answers.
     */
    private HashMap<Integer, MyAnswer> myAnswerMap = new HashMap<>();

    private Cursor cursor;
    private ContentResolver mResolver;
    /**
     * Replaced in onCreate by the subclass's group size before any title or result uses it.
     */
    private int QUESTION_GROUP_SIZE = 40;

    private GoogleAdmobBannerAd gAd; // Google Ad

    private void addIntoFavorite(final QuizItem item) {
        new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("Are you sure?")
                .setContentText("Add this question into your favorites list. You can review it later.")
                .setCancelText("No").setConfirmText("Yes").showCancelButton(true)
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog dialog) {
                        dialog.dismissWithAnimation();
                        // Reached only through the confirm click listener, so nothing is stored
                        // unless the user confirms.
                        addIntoFavoriteDB(item);
                    }
                }).show();
    }

    final void addIntoFavoriteDB(QuizItem item) {
        getContentResolver().insert(DmvTestFavoriateTable.CONTENT_URI, item.getContentValues());
    }

    /**
     * Counts entries whose selected answer equals the correct one; e.g. 5 answers with 3 matches
     * returns 3.
     */
    private int getCountOfMyCorrectAnswer() {
        int count = 0;
        for (Integer key : myAnswerMap.keySet()) {
            MyAnswer temp = myAnswerMap.get(key);
            count = temp.getSelectedAnswer() == temp.getCorrectAnswer() ? count+1 : count;
        }
        return count;
    }

    public abstract Uri getAnswerTableUri();

    public abstract int getCurrentProgress();

    /**
     * Two-step lookup: groupIndex picks an entry of curQuestionGroup, and that entry picks the
     * question in allQuizItem.
     */
    private QuizItem getCurrentQuiz(int groupIndex) {
        int index = curQuestionGroup[groupIndex];
        return allQuizItem.get(index);
    }

    public abstract int getGroupNumber();

    public abstract int getQuestionGroupSize();

    public abstract int getSelecctedNumber();

    public abstract int[] getSelectQuestionGroup();

    public abstract int getTestType();

    public abstract String getTestTitle();

    /**
     * True only when every question in the group already has an answer; an empty group also yields
     * true.
     */
    private boolean isCompletedQuiz() {
        for (int index : curQuestionGroup) {
            MyAnswer temp = myAnswerMap.get(allQuizItem.get(index).getId());
            if (temp == null) return false;
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // Saves progress first so leaving in the middle of a quiz still records how far it got.
        updateMyCompleteStatus();
        super.onBackPressed();
    }

    // User select one of these answers.
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvAnswerA:
            case R.id.tvAnswerB:
            case R.id.tvAnswerC:
            case R.id.tvAnswerD:
                // block further clicks
                disableAnswerItemClickEvent();

                QuizItem item = getCurrentQuiz(curIndex);
                int correctAnswer = item.getCorrectanswer();
                MyAnswer myAnswer = myAnswerMap.get(item.getId());
                // An existing answer is never overwritten, so the first choice for a question
                // stays final.
                if (myAnswer != null) break;

                MyAnswer answer = new MyAnswer();
                answer.setTestId(item.getId());
                answer.setTestTitle(getTestTitle());
                answer.setCorrectAnswer(correctAnswer);
                if (view.getId() == R.id.tvAnswerA) {
                    btnNext.setEnabled(true);
                    if (correctAnswer == 1) {
                        tvAnswerA.showAsCorrect();
                    } else {
                        tvAnswerA.showAsIncorrect();
                        // With a wrong pick, the correct option is highlighted as well, through
                        // atvMap using the stored answer number.
                        atvMap.get(correctAnswer).showAsCorrect();
                    }
                    answer.setSelectedAnswer(1);
                }
                if (view.getId() == R.id.tvAnswerB) {
                    btnNext.setEnabled(true);
                    if (correctAnswer == 2) {
                        tvAnswerB.showAsCorrect();
                    } else {
                        tvAnswerB.showAsIncorrect();
                        atvMap.get(correctAnswer).showAsCorrect();
                    }
                    answer.setSelectedAnswer(2);
                }
                if (view.getId() == R.id.tvAnswerC) {
                    btnNext.setEnabled(true);
                    if (correctAnswer == 3) {
                        tvAnswerC.showAsCorrect();
                    } else {
                        tvAnswerC.showAsIncorrect();
                        atvMap.get(correctAnswer).showAsCorrect();
                    }
                    answer.setSelectedAnswer(3);
                }
                if (view.getId() == R.id.tvAnswerD) {
                    btnNext.setEnabled(true);
                    if (correctAnswer == 4) {
                        tvAnswerD.showAsCorrect();
                    } else {
                        tvAnswerD.showAsIncorrect();
                        atvMap.get(correctAnswer).showAsCorrect();
                    }
                    answer.setSelectedAnswer(4);
                }
                // Written to the subclass's answer table before being added to the map, so the
                // counts shown by updateResult include it.
                answer.insertIntoDatabase(getAnswerTableUri(), mResolver);
                myAnswerMap.put(item.getId(), answer);
                updateResult();
                break;
            default:
                ;
        }
    }

    // Click next question button
    @OnClick(R.id.btnNext)
    public void onClickNext() {
        // With a group of 40, index 38 moves to 39; a press at 39 takes the else branch and ends
        // the quiz.
        if (curIndex < QUESTION_GROUP_SIZE - 1) {
            btnPrev.setEnabled(true);
            curIndex++;
            clearAnswerComponents();
            showQuestionByIndex(curIndex);
        } else {
            btnNext.setEnabled(false);
            if (curIndex == QUESTION_GROUP_SIZE - 1) {
                // The last question
                updateMyCompleteStatus();
                showResultActivity();
                finish();
            }
        }
    }

    // Click previous question button
    @OnClick(R.id.btnPrev)
    public void onClickPrev() {
        // At index 0 the button is only disabled; the index never goes below zero.
        if (curIndex > 0) {
            btnNext.setEnabled(true);
            curIndex--;
            clearAnswerComponents();
            showQuestionByIndex(curIndex);
        } else {
            btnPrev.setEnabled(false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.quiz_activity);
        ButterKnife.bind(this);
        gAd = new GoogleAdmobBannerAd(this, R.id.google_ad);
        // Must run before showQuestionByIndex, which puts this size in the title.
        QUESTION_GROUP_SIZE = getQuestionGroupSize();

        mResolver = getContentResolver();
        // The cursor is read fully into allQuizItem and closed right after, so later code uses
        // only the list.
        cursor = selectQuestionPool(mResolver);
        MyDebug.log("cursor count >>>>"+cursor.getCount());

        // Initialize all quiz items

        readAllQuizQuestions();
        cursor.close();
        // Taken after allQuizItem is filled, since its entries index into that list.
        curQuestionGroup = getSelectQuestionGroup();
        MyDebug.log("Select Group >>>>" + Arrays.toString(curQuestionGroup));

        tvAnswerA.setOnClickListener(this);
        tvAnswerB.setOnClickListener(this);
        tvAnswerC.setOnClickListener(this);
        tvAnswerD.setOnClickListener(this);

        // Filled before the first question is shown, because showing an answered question looks
        // its views up here.
        atvMap.put(1, tvAnswerA);
        atvMap.put(2, tvAnswerB);
        atvMap.put(3, tvAnswerC);
        atvMap.put(4, tvAnswerD);

        // Initialize completed quiz items
        readCompletedTestItem(); // Read all completed items first

        // Resumes at the position the subclass reports rather than at the first question.
        curIndex = getCurrentProgress();
        showQuestionByIndex(curIndex);

        if (isCompletedQuiz()) {
            Toast.makeText(this, "This is a competed quiz.", Toast.LENGTH_SHORT).show();
        }
        updateResult();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.favorite, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        if(gAd != null) {
            gAd.destroy();
        }
        ButterKnife.unbind(this);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for the favorite item to mark the event as handled; other items go to the
        // superclass.
        boolean result = true;
        switch (item.getItemId()) {
            case R.id.menuBtnFavorite:
                addIntoFavorite(getCurrentQuiz(curIndex));
                break;
            default:
                result =  super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Override
    public void onPause() {
        super.onPause();
        if(gAd != null) {
            gAd.pause();
        }
    }

    private void readAllQuizQuestions() {
        while (cursor.moveToNext()) {
            QuizItem one = new QuizItem(cursor);
            allQuizItem.add(one);
        }
        MyDebug.log("allQuizItem count = "+allQuizItem.size());
    }

    private void readCompletedTestItem() {
        // Matches saved answers by test title; e.g. title T yields the clause title=? with T as
        // its argument.
        String where = String.format("%s=?", "title");
        Cursor tempcursor = mResolver.query(DmvCompletedTestTable.CONTENT_URI,
                DmvCompletedTestTable.projects,
                where,
                new String[]{getTestTitle()},
                "test_id");
        while (tempcursor.moveToNext()) {
            MyAnswer one = new MyAnswer(tempcursor);
            MyDebug.log(one.toString());
            // Rows come sorted by test_id; a second row for the same id replaces the first in the
            // map.
            myAnswerMap.put(one.getTestId(), one);
        }
        tempcursor.close();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(gAd != null) {
            gAd.resume();
        }
    }

    public abstract Cursor selectQuestionPool(ContentResolver resolver);

    private void showCurrentQuestion(QuizItem item) {
        // Every text field is stored encoded and passes through Decoder before display.
        tvQuestion.setText(Decoder.decodeToString(item.getQuestion()));
        tvAnswerA.setText(Decoder.decodeToString(item.getAnswerA()));
        tvAnswerB.setText(Decoder.decodeToString(item.getAnswerB()));

        String tempstr = Decoder.decodeToString(item.getAnswerC());
        tvAnswerC.setText(tempstr);
        // Blank or missing C and D texts hide their views, so questions with fewer options show
        // only those present.
        if (tempstr == null || tempstr.trim().isEmpty()) {
            tvAnswerC.setVisibility(View.GONE);
        } else {
            tvAnswerC.setVisibility(View.VISIBLE);
        }

        tempstr = Decoder.decodeToString(item.getAnswerD());
        tvAnswerD.setText(tempstr);
        if (tempstr == null || tempstr.trim().isEmpty()) {
            tvAnswerD.setVisibility(View.GONE);
        } else {
            tvAnswerD.setVisibility(View.VISIBLE);
        }

        tempstr = Decoder.decodeToString(item.getImageurl());
        if (tempstr == null || tempstr.trim().isEmpty()) {
            ivRoadSign.setVisibility(View.GONE);
        } else {
            // A sign question replaces the decoded question text with a fixed string and loads the
            // named image from the app's roadsign assets.
            tvQuestion.setText(R.string.question_traffic_sign);
            ivRoadSign.setVisibility(View.VISIBLE);
            String assetImage = "file:///android_asset/roadsign/" + tempstr;
            MyDebug.log(">>>Loaded image>>>" + assetImage);
            Picasso.with(this).load(assetImage).into(ivRoadSign);
        }

        MyAnswer myAnswer = myAnswerMap.get(item.getId());
        if (myAnswer != null) {
            // Marking the selected option wrong and then the correct one right works for both
            // cases: if they are the same view, the second call wins and it shows as correct.
            atvMap.get(myAnswer.getSelectedAnswer()).showAsIncorrect();
            atvMap.get(item.getCorrectanswer()).showAsCorrect();
            btnNext.setEnabled(true);
        } else {
            btnNext.setEnabled(false);
        }
    }

    private void showQuestionByIndex(int index) {
        setTitle(String.format("Question: %d/%d", index + 1, QUESTION_GROUP_SIZE));
        showCurrentQuestion(getCurrentQuiz(index));
    }

    /**
     * Posts the summary as a sticky event so ResultActivity can still read it after it starts.
     */
    private void showResultActivity() {
        String title = getTestTitle();
        int countOfCorrect = getCountOfMyCorrectAnswer();
        PickedState ps = Utils.getPickedState(this);
        // Integer division truncates; e.g. 33 correct of 40 gives 3300 / 40 = 82, not 82.5.
        int percent = countOfCorrect * 100 / QUESTION_GROUP_SIZE;
        TestListItemData tempData =  new TestListItemData(
                ps.getState(), title, "",
                ps.getAllowedMistake(), percent, QUESTION_GROUP_SIZE, countOfCorrect);
        EventBus.getDefault().postSticky(tempData);
        Intent intent = new Intent(this, ResultActivity.class);
        intent.putExtra("GroupNumber", getGroupNumber());
        intent.putExtra("SelectedNumber", getSelecctedNumber());
        intent.putExtra("TestType", getTestType());
        startActivity(intent);
    }

    /**
     * Deleting the title's rows before inserting replaces earlier status rows for this test
     * instead of adding another.
     */
    private void updateMyCompleteStatus() {
        String title = getTestTitle();
        String where = String.format("%s=?", "title");
        mResolver.delete(DmvCompletedTestStatusTable.CONTENT_URI, where, new String[]{title});
        MyCompleteStatus mycomplete = new MyCompleteStatus(
                title,
                getQuestionGroupSize(),
                myAnswerMap.size(),
                getCountOfMyCorrectAnswer(),
                Calendar.getInstance().getTimeInMillis());
        MyDebug.log("Insert Complete Status =>"+mycomplete.toString());
        mResolver.insert(DmvCompletedTestStatusTable.CONTENT_URI, mycomplete.getContentValues());
    }

    private void updateResult() {
        int countOfCorrect = getCountOfMyCorrectAnswer();
        tvCorrect.setText("" + countOfCorrect);
        // Incorrect is derived as answered minus correct; e.g. 5 answered with 3 correct shows 2.
        tvIncorrect.setText("" + (myAnswerMap.size() - countOfCorrect));
    }

    /**
     * Resets all four answer views to their neutral look before another question is drawn.
     */
    public void clearAnswerComponents() {
        tvAnswerA.showAsDefault();
        tvAnswerB.showAsDefault();
        tvAnswerC.showAsDefault();
        tvAnswerD.showAsDefault();
    }

    public void disableAnswerItemClickEvent() {
        tvAnswerA.disableClickEvent();
        tvAnswerB.disableClickEvent();
        tvAnswerC.disableClickEvent();
        tvAnswerD.disableClickEvent();
    }
}
