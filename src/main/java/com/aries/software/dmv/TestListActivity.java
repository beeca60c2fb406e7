/*
 * Lists the practice tests for the state the user picked and opens one on tap. onCreate binds the
 * views, reads the picked state, builds one row per test group from the progress saved under that
 * test's title, then sets the list's adapter and click listener. onResume clears and rebuilds the
 * rows so results saved while another screen was open show up. A tapped test with 40 questions
 * completed opens the result screen with its item posted as a sticky event; otherwise the quiz
 * screen opens. The ad banner follows the activity's pause, resume and destroy.
 */
package com.aries.software.dmv;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aries.software.dmv.common.GoogleAdmobBannerAd;
import com.aries.software.dmv.common.MyAppCompatActivity;
import com.aries.software.dmv.common.MyDebug;
import com.aries.software.dmv.common.Utils;
import com.aries.software.dmv.database.MyCompleteStatus;
import com.aries.software.dmv.database.QuestionsGroup;
import com.aries.software.dmv.testhelper.PickedState;
import com.aries.software.ny_dmv_test.R;

import org.greenrobot.eventbus.EventBus;

/**
 * show DMV Practice test list
 */
public class TestListActivity extends MyAppCompatActivity implements AdapterView.OnItemClickListener{
    @Bind(R.id.lvDMVTestList) ListView lvDMVTestList;

    private TestListAdapter adapter;
    private PickedState pickedState;
    private GoogleAdmobBannerAd gAd;

    /**
     * Tries the Play Store web link first and falls back to the market scheme when no activity can
     * handle the web link.
     */
    private void OpenGoogleStore()
    {
        final String packageName = getPackageName();
        try {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        } catch (ActivityNotFoundException anfe) {
            startActivity( new Intent( Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName ) ) );
        }
    }

    private void initAdapter(PickedState state) {
        // Takes the group count from the pickedState field but titles from the state parameter, so
        // pickedState must be set before this runs.
        int groupNum = QuestionsGroup.getInstant().getTestGroupNumber(pickedState.getTestQuestionNum());

        for (int i=0; i < groupNum; i++) {
            // The title is also the key for saved progress, e.g. state "NY" and i = 0 give "NY
            // Practice Test 1".
            String title = state.getState() + " Practice Test " + (i+1);

            int correct = 0;
            int completed = 0;
            int score = 0;
            MyCompleteStatus status = MyCompleteStatus.getMyCompleteTestStatus(getContentResolver(), title);
            if (status != null) {
                correct = status.getCorrect();
                completed = status.getComplete();
                // Integer percentage, truncated: 37 correct of 40 total gives 3700 / 40 = 92.
                score = correct * 100 / status.getTotal();
            }
            String subTitle = state.getAllowedMistake() + " mistakes allowed / 40 questions";

            TestListItemData item = new TestListItemData(state.getState(), title, subTitle,  state.getAllowedMistake(),  score, completed, correct);
            adapter.addItem(item);
        }
    }

    private void openQuizeActivity(int itemNum, TestListItemData item) {
        Intent intent;
        // Only exactly 40 completed counts as finished; the sticky post lets the result screen
        // pick up the item after it starts.
        if (item.getComplete() == 40) {
            EventBus.getDefault().postSticky(item);
            intent = new Intent(TestListActivity.this, ResultActivity.class);
            intent.putExtra("GroupNumber", pickedState.getTestQuestionNum());
            intent.putExtra("SelectedNumber", itemNum);
        }
        else {
            MyDebug.log("Item data>>>>" +  item.toString());
            intent = new Intent(TestListActivity.this, QuizActivity.class);
            intent.putExtra("GroupNumber", pickedState.getTestQuestionNum());
            intent.putExtra("SelectedNumber", itemNum);
            intent.putExtra("TestTitle",item.getTitle());
            intent.putExtra("Complete",item.getComplete());
        }
        startActivity(intent);
    }

    private void updateTitle() {
        String title = getString(R.string.app_name) + " - " + pickedState.getState();
        setTitle(title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_list_activity);

        ButterKnife.bind(this);
        gAd = new GoogleAdmobBannerAd(this, R.id.google_ad);
        adapter = new TestListAdapter(this);
        pickedState = Utils.getPickedState(this);
        initAdapter(pickedState);
        lvDMVTestList.setAdapter(adapter);
        lvDMVTestList.setOnItemClickListener(this);
        updateTitle();
    }

    @Override
    public void onDestroy() {
        if (gAd != null)
            gAd.destroy();
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int itemNum, long arg3) {
        TestListItemData item = (TestListItemData)adapter.getItem(itemNum);
        openQuizeActivity(itemNum, item);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (gAd != null)
            gAd.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (gAd != null)
            gAd.resume();
        // Clearing first keeps rows from doubling, because initAdapter only appends and onCreate
        // has already filled the list before the first onResume.
        adapter.clear();
        initAdapter(pickedState);
        adapter.notifyDataSetChanged();
    }
}
