package com.aries.software.dmv;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.aries.software.dmv.common.GoogleAdmobBannerAd;
import com.aries.software.dmv.common.MyAppCompatActivity;
import com.aries.software.ny_dmv_test.R;

/**
 * Lists the question bank sections. Tapping one opens that section's questions.
 */
public class SectionListActivity extends MyAppCompatActivity implements AdapterView.OnItemClickListener {

    private SectionQuestionBankAdapter mAdapter;
    private ListView lvSectionQuestionBank;
    private GoogleAdmobBannerAd gAd;

    private void initSectionList() {
        String[] arrTitle;
        String[] arrImageUrl;
        arrTitle = getResources().getStringArray(R.array.section_array);
        arrImageUrl = getResources().getStringArray(R.array.section_image_array);
        // section_image_array is read by the same index as section_array. It needs at least as
        // many entries, or this loop throws.
        for (int i = 0; i < arrTitle.length; i++) {
            SectionItemData sectionItemData = new SectionItemData(arrTitle[i], arrImageUrl[i]);
            mAdapter.addItem(sectionItemData);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.section_question_bank_activity);
        gAd = new GoogleAdmobBannerAd(this, R.id.google_ad);

        lvSectionQuestionBank = (ListView) findViewById(R.id.lvSectionQuestionBank);
        mAdapter = new SectionQuestionBankAdapter(this);
        // The adapter is attached while still empty. initSectionList fills it and then notifies
        // the list.
        lvSectionQuestionBank.setAdapter(mAdapter);
        initSectionList();
        lvSectionQuestionBank.setOnItemClickListener(this);
    }


    @Override
    public void onDestroy() {

        if (gAd != null) {
            gAd.destroy();
        }
        super.onDestroy();
    }

    /**
     * Callback method to be invoked when an item in this AdapterView has
     * been clicked.
     * <p/>
     * Implementers can call getItemAtPosition(position) if they need
     * to access the data associated with the selected item.
     *
     * @param parent   The AdapterView where the click happened.
     * @param view     The view within the AdapterView that was clicked (this
     *                 will be a view provided by the adapter)
     * @param position The position of the view in the adapter.
     * @param id       The row id of the item that was clicked.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        SectionItemData item = (SectionItemData) mAdapter.getItem(position);
        Intent i = new Intent(SectionListActivity.this, SectionQuestionBankActivity.class);
        // The section name becomes part of the selection built in SectionQuestionBankActivity.
        i.putExtra("Section", item.getName());
        startActivity(i);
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
