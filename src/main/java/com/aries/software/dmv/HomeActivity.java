/*
 * Runs the app's home screen. On creation it copies the bundled database, fills Decoder's table
 * from native code, saves a default picked state on first run and then loads the saved state into
 * ps. Button handlers bound through ButterKnife open the other screens, and the traffic-sign
 * handler first checks stored progress so a finished test opens its result. A banner ad follows
 * the activity lifecycle, the rating dialog is started and shown on resume, and an interstitial ad
 * is created shortly after startup and shown from the toolbar menu.
 */
package com.aries.software.dmv;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aries.ratingdialog.EasyRatingDialog;
import com.aries.software.dmv.common.AssetsResource;
import com.aries.software.dmv.common.DataStore;
import com.aries.software.dmv.common.GoogleAdmobBannerAd;
import com.aries.software.dmv.common.GoogleAdmobInteristialAd;
import com.aries.software.dmv.common.JsonUtils;
import com.aries.software.dmv.common.MyDebug;
import com.aries.software.dmv.common.Utils;
import com.aries.software.dmv.database.Decoder;
import com.aries.software.dmv.database.MyCompleteStatus;
import com.aries.software.dmv.testhelper.PickedState;
import com.aries.software.ny_dmv_test.R;

import org.greenrobot.eventbus.EventBus;

public class HomeActivity extends AppCompatActivity {
    private EasyRatingDialog easyRatingDialog;
    private GoogleAdmobBannerAd gAd;
    /**
     * Set in onCreate and read by OnRoadSign, so that handler depends on onCreate having
     * completed.
     */
    private PickedState ps;
    /**
     * Stays null until the delayed runnable in onCreate runs; displayInteristialAd checks for
     * that.
     */
    GoogleAdmobInteristialAd pAd;

    /**
     * The same index selects the name, test count and allowed mistakes from three parallel
     * resource arrays, so those arrays must line up. An index past any array's end throws
     * ArrayIndexOutOfBoundsException. The result is saved as JSON under "picked_state", the key
     * onCreate checks.
     */
    private void setPickState(int state) {
        String[] states = getResources().getStringArray(R.array.states);
        int[] count = getResources().getIntArray(R.array.states_test_number);
        int[] mistakes = getResources().getIntArray(R.array.mistakes_allowed_in_40);
        this.ps = new PickedState(states[state], count[state], mistakes[state]);
        MyDebug.log("Picked state >>>" + this.ps.toString());
        DataStore.save(this, "picked_state", JsonUtils.jsonStringFromObject(this.ps));
    }

    @OnClick({R.id.btnFavorite})
    public void OnFavorite() {
        startActivity(new Intent(this, FavoriteQuestionActivity.class));
    }

    @OnClick({R.id.btnQuestionBank})
    public void OnQuestionBankClick() {
        startActivity(new Intent(this, AllQuestionBankActivity.class));
    }

    @OnClick({R.id.btnTrafficSign})
    public void OnRoadSign() {
        Intent intent = new Intent(this, TrafficSignActivity.class);
        String title = Utils.getTitleForTrafficSignTest(this.ps.getState());
        MyCompleteStatus status = MyCompleteStatus.getMyCompleteTestStatus(getContentResolver(), title);
        // A null status means no progress is stored for this title, so the test screen opens with
        // Complete 0.
        if (status != null) {
            intent.putExtra("Complete", status.getComplete());
            Cursor cursor = Utils.getTrafficSignCursor(getContentResolver(), this.ps.getState());
            // A test counts as finished when the completed count equals the row count, e.g. 20 of
            // 20. Anything less reopens the test screen with the stored count.
            if (status.getComplete() == cursor.getCount()) {
                int correct = status.getCorrect();
                // Integer division truncates, e.g. 17 correct of 20 gives 1700 / 20 = 85, and 2 of
                // 3 gives 200 / 3 = 66.
                int percent = (correct * 100) / status.getTotal();
                TestListItemData data = new TestListItemData(this.ps.getState(), title, "", this.ps.getAllowedMistake(), percent, cursor.getCount(), correct);
                cursor.close();
                // A sticky post is kept by EventBus and delivered to a subscriber that registers
                // later, after the next activity starts.
                EventBus.getDefault().postSticky(data);
                Intent resultActivity = new Intent(this, ResultActivity.class);
                resultActivity.putExtra("TestType", 1);
                startActivity(resultActivity);
                return;
            }
            // Closed here on the unfinished path, because the finished path closes it and returns
            // early.
            cursor.close();
        } else {
            intent.putExtra("Complete", 0);
        }
        startActivity(intent);
    }

    @OnClick({R.id.btnSectionQuestionBank})
    public void OnSectionQuestionBankClick() {
        startActivity(new Intent(this, SectionListActivity.class));
    }

    @OnClick({R.id.btnSetting})
    public void OnSetting() {
        startActivity(new Intent(this, SettingActivity.class));
    }

    @OnClick({R.id.btnTest})
    public void OnTestClick() {
        startActivity(new Intent(this, TestListActivity.class));
    }

    static {
        System.loadLibrary("decode-factor-jni");
    }

    public native int getDecodeFactorSizeJNI();

    public native int getTblValueJNI(int i);

    /**
     * The native side reports the size, and then each entry is fetched one call at a time. idx
     * starts at -1 and is incremented before the bounds check, so it covers 0 through size - 1. A
     * size of 0 yields an empty table.
     */
    public void initDecoderTable() {
        int idx = -1;
        int size = getDecodeFactorSizeJNI();
        int[] tbl = new int[size];
        while (true) {
            idx++;
            if (idx >= size) {
                break;
            }
            tbl[idx] = getTblValueJNI(idx);
        }
        Decoder.setTbl(tbl);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind and findViewById, since both look up
        // views in this layout.
        setContentView(R.layout.activity_home);
        this.gAd = new GoogleAdmobBannerAd(this, R.id.google_ad);
        this.easyRatingDialog = new EasyRatingDialog(this);
        ButterKnife.bind(this);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        // Runs before the state lookup and before any handler can query the content resolver.
        new AssetsResource(getAssets()).importDatabaseFromAsset(this, "dmv_test_allstates.db");
        initDecoderTable();
        // Only when nothing is saved yet, as on first launch, is index 34 stored as the default.
        // Later launches keep the user's saved choice.
        if (DataStore.get(this, "picked_state").isEmpty()) {
            setPickState(34);
        }
        // Read back from the store even right after saving, so ps always comes from the same
        // source.
        this.ps = Utils.getPickedState(this);
        setTitle("New York DMV Test");
        // The Handler posts to the main thread. The runnable runs after onCreate returns and at
        // least 2 ms later, and until then pAd is null.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                pAd = new GoogleAdmobInteristialAd(HomeActivity.this, R.string.home_interstitial_ad, new GoogleAdmobInteristialAd.InteristialAdListener() {
                    // Reloads after each close so the menu button can show another ad later.
                    public void onInteristialAdClose() {
                        pAd.loadAd();
                    }
                });
            }
        }, 2);
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_home, menu);
        return true;
    }

    protected void onStart() {
        super.onStart();
        this.easyRatingDialog.onStart();
    }

    protected void onResume() {
        super.onResume();
        if (this.gAd != null) {
            this.gAd.resume();
        }
        this.easyRatingDialog.showIfNeeded();
    }

    public void onPause() {
        super.onPause();
        if (this.gAd != null) {
            this.gAd.pause();
        }
    }

    public void onDestroy() {
        if (this.gAd != null) {
            this.gAd.destroy();
        }
        super.onDestroy();
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.ad_btn) {
            displayInteristialAd();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void displayInteristialAd() {
        // This covers both the period before the delayed runnable has run and an ad that has not
        // finished loading.
        if (this.pAd == null || !this.pAd.isLoaded()) {
            Toast.makeText(this, "This Ad Promotion is not ready for display.Please try again later..", Toast.LENGTH_SHORT).show();
        } else {
            this.pAd.displayInterstitial();
        }
    }
}
