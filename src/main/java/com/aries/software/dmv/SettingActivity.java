/*
 * Shows the states as a single-choice list with the saved state checked, and stores a new pick
 * when a row is tapped. The pick becomes a PickedState built from three resource arrays, is
 * written as JSON through DataStore, and HomeActivity is started again while this screen finishes.
 * The banner ad is built in onCreate, and the pause, resume and destroy callbacks pass on to it.
 */
package com.aries.software.dmv;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.aries.software.dmv.common.DataStore;
import com.aries.software.dmv.common.GoogleAdmobBannerAd;
import com.aries.software.dmv.common.JsonUtils;
import com.aries.software.dmv.common.MyAppCompatActivity;
import com.aries.software.dmv.common.Utils;
import com.aries.software.dmv.testhelper.PickedState;
import com.aries.software.ny_dmv_test.R;

import java.util.Arrays;

/**
 * Lets the user pick the state. The pick is saved as HomeActivity saves one, and the home screen
 * is created again so that it reads the new state.
 */
public class SettingActivity extends MyAppCompatActivity implements AdapterView.OnItemClickListener {
    private GoogleAdmobBannerAd gAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_activity);
        gAd = new GoogleAdmobBannerAd(this, R.id.google_ad);
        String[] states = getResources().getStringArray(R.array.states);
        ListView lvStates = (ListView) findViewById(R.id.lvStates);
        lvStates.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, states));
        lvStates.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // Finds the checked row by matching the saved state string against the same array the list
        // shows. With the default NY state this is row 34, as ScreensTest expects.
        lvStates.setItemChecked(Arrays.asList(states).indexOf(Utils.getPickedState(this).getState()), true);
        lvStates.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The three arrays are parallel: the same index selects the state, its question count and
        // its allowed mistakes.
        PickedState ps = new PickedState(getResources().getStringArray(R.array.states)[position],
                getResources().getIntArray(R.array.states_test_number)[position],
                getResources().getIntArray(R.array.mistakes_allowed_in_40)[position]);
        // This overwrites any earlier pick under the same key, so only one picked state is ever
        // kept.
        DataStore.save(this, "picked_state", JsonUtils.jsonStringFromObject(ps));
        Intent intent = new Intent(this, HomeActivity.class);
        // Clears any activities stacked above an existing HomeActivity in the task, so the
        // settings screen does not stay under the new home.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        // Finishing here means Back from the new home does not return to the state list.
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        // gAd is only assigned in onCreate, so this guard covers callbacks that arrive when it was
        // never set.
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

    @Override
    public void onDestroy() {
        // The ad is destroyed before super.onDestroy, while the activity it was built with is
        // still alive.
        if (gAd != null) {
            gAd.destroy();
        }
        super.onDestroy();
    }
}
