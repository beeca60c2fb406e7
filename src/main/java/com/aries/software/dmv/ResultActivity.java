/*
 * Shows the score of a finished test and lets the user review or restart it. The result arrives as
 * a sticky TestListItemData event handled by onEvent. The group number, selected number and test
 * type come from the launching intent and are sent back when the quiz is reopened. Restarting asks
 * for confirmation, deletes the completed-test rows with the test's title, then reopens the quiz
 * with nothing completed. An AdMob banner follows the activity's pause, resume and destroy calls.
 */
package com.aries.software.dmv;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aries.software.dmv.common.GoogleAdmobBannerAd;
import com.aries.software.dmv.common.MyAppCompatActivity;
import com.aries.software.dmv.common.MyDebug;
import com.aries.software.dmv.provider.DatabaseHelper;
import com.aries.software.ny_dmv_test.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import cn.pedant.SweetAlert.SweetAlertDialog;

public class ResultActivity extends MyAppCompatActivity {

    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.tvScore)
    TextView tvScore;
    @Bind(R.id.tvCorrectNum)
    TextView tvCorrectNum;
    @Bind(R.id.tvIncorrectNum)
    TextView tvIncorrectNum;
    @Bind(R.id.tvStatus)
    TextView tvStatus;
    private TestListItemData itemData;
    private int groupNumber = 0;
    private int selectedNumber = 0;
    private int testType = 0;
    private GoogleAdmobBannerAd gAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.result_activity);
        gAd = new GoogleAdmobBannerAd(this, R.id.google_ad);
        // Views are bound before registering because EventBus delivers an already posted sticky
        // event during register, and onEvent writes to these views.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        groupNumber = getIntent().getIntExtra("GroupNumber", 0);
        selectedNumber = getIntent().getIntExtra("SelectedNumber", 0);
        testType = getIntent().getIntExtra("TestType", 0);
    }

    @Override
    protected void onDestroy() {

        if (gAd != null) {
            gAd.destroy();
        }
        // Pairs with the register call in onCreate, so the bus stops holding this activity once it
        // is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    // Called when a sticky TestListItemData event is posted
    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(TestListItemData itemData) {
        this.itemData = itemData;
        // Only a perfect score of 100 turns the score and status green; other scores keep the
        // layout's colors.
        if (this.itemData.getScore() == 100) {
            tvScore.setTextColor(getResources().getColor(R.color.myGreen));
            tvStatus.setTextColor(getResources().getColor(R.color.myGreen));
        }
        MyDebug.log("Test Result: " + this.itemData.toString());

        tvTitle.setText(this.itemData.getTitle());
        tvScore.setText(this.itemData.getScore() + "%");

        tvCorrectNum.setText("Correct:" + this.itemData.getCorrect());
        // The incorrect count is completed minus correct answers, e.g. 40 completed with 34
        // correct shows Incorrect:6.
        int inCorrectNum = this.itemData.getComplete() - this.itemData.getCorrect();
        tvIncorrectNum.setText("Incorrect:" + inCorrectNum);

        tvStatus.setText(this.itemData.getStatusString());
    }

    @OnClick(R.id.btnReview)
    public void onReviewTest() {
        openQuizActivity();
        finish();
    }

    private void openQuizActivity() {
        Class clazz = QuizActivity.class;
        // Test type 1 reopens TrafficSignActivity; any other value, including the default 0,
        // reopens QuizActivity.
        if (testType == 1) {
            clazz = TrafficSignActivity.class;
        }
        Intent i = new Intent(this, clazz);
        i.putExtra("GroupNumber", groupNumber);
        i.putExtra("SelectedNumber", selectedNumber);
        i.putExtra("TestTitle", itemData.getTitle());
        // Complete 0 gives the reopened quiz a progress of 0; the title relies on itemData already
        // set by onEvent.
        i.putExtra("Complete", 0);
        startActivity(i);
    }

    @OnClick(R.id.btnRestart)
    public void OnRestartTest() {
        new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("Are you sure?")
                .setContentText("To restart the test.All result will be deleted!")
                .setCancelText("No")
                .setConfirmText("Yes")
                .showCancelButton(true)
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog alertDialog) {
                        // restartTest runs only when the user confirms.
                        alertDialog.dismissWithAnimation();
                        restartTest();
                    }
                })
                .show();
    }

    final void restartTest() {
        String where = String.format("%s=?", "title");
        String[] whereArgs = new String[]{String.valueOf(itemData.getTitle())};
        // Removes every completed-test row whose title column equals this test's title; the count
        // is only logged.
        int num = getContentResolver().delete(DatabaseHelper.DmvCompletedTestTable.CONTENT_URI, where, whereArgs);
        MyDebug.log("Deleted records = " + num);
        openQuizActivity();
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (gAd != null) {
            gAd.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (gAd != null) {
            gAd.resume();
        }
    }
}
