/*
 * Base for screens that list questions from a content-provider table. Subclasses supply the table
 * Uri, selection, sort order and title text. onCreate sets up the list and starts loader 0,
 * onCreateLoader builds the query from the subclass's criteria, and onLoadFinished rebuilds the
 * adapter with one QuizItem per row. Tapping a row asks for confirmation and then inserts that
 * question into the favorites table. A banner ad follows the activity lifecycle.
 */
package com.aries.software.dmv;

import android.app.LoaderManager;
import android.content.CursorLoader;
import android.content.Loader;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.aries.software.dmv.common.GoogleAdmobBannerAd;
import com.aries.software.dmv.common.MyAppCompatActivity;
import com.aries.software.dmv.common.MyDebug;
import com.aries.software.dmv.database.QuizItem;
import com.aries.software.dmv.provider.DatabaseHelper;
import com.aries.software.ny_dmv_test.R;

import cn.pedant.SweetAlert.SweetAlertDialog;

public abstract class QuestionBankActivity extends MyAppCompatActivity implements LoaderManager.LoaderCallbacks<Cursor>, AdapterView.OnItemClickListener {
    private GoogleAdmobBannerAd gAd;
    protected ListView lvQuestionBank;
    private QuestionBankAdapter mAdapter;

    public abstract String getOrderCriteria();

    public abstract String getSelectionCriteria();

    public abstract String getSubTitle();

    public abstract Uri getTableUri();

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.question_bank_activity);
        this.gAd = new GoogleAdmobBannerAd(this, R.id.google_ad);
        this.mAdapter = new QuestionBankAdapter(this);
        this.lvQuestionBank = (ListView) findViewById(R.id.lvQuestionBank);
        this.lvQuestionBank.setAdapter(this.mAdapter);
        // The adapter is attached before the loader starts, so onLoadFinished always has one to
        // fill. After a configuration change the existing loader is reused and redelivers its
        // cursor.
        getLoaderManager().initLoader(0, null, this);
        this.lvQuestionBank.setOnItemClickListener(this);
    }

    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        String selection = getSelectionCriteria();
        MyDebug.log("Current selection >>>>" + selection);
        // selectionArgs is null, so getSelectionCriteria must write any values directly into the
        // string.
        return new CursorLoader(this, getTableUri(), DatabaseHelper.DmvTestAllStatesTable.projects, selection, null, getOrderCriteria());
    }

    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // Clearing first keeps a reload from appending duplicates of rows already shown.
        this.mAdapter.clear();
        MyDebug.log("Question numbers>>>>" + data.getCount());
        // For example, subtitle S with 25 rows gives the title "S - 25 Q/A.".
        setTitle(getSubTitle() + " - " + data.getCount() + " Q/A.");
        // A redelivered cursor may already stand after its last row, so the walk starts before the first.
        data.moveToPosition(-1);
        while (data.moveToNext()) {
            QuizItem item = new QuizItem(data);
            this.mAdapter.addItem(item);
        }
        this.mAdapter.notifyDataSetChanged();
    }

    public void onLoaderReset(Loader<Cursor> loader) {
        // Only the ListView lets go of the adapter; mAdapter itself still holds its items.
        this.lvQuestionBank.setAdapter(null);
    }

    protected void onResume() {
        super.onResume();
        if (this.gAd != null) {
            this.gAd.resume();
        }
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

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The cast holds because onLoadFinished adds only QuizItem objects to the adapter.
        addIntoFavorite((QuizItem) this.mAdapter.getItem(position));
    }

    private void addIntoFavorite(final QuizItem item) {
        // The insert happens only from the Yes button; No has no listener, so it writes nothing.
        new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE).setTitleText("Are you sure?").setContentText("Add this question into your favorites list. You can review it later.").setCancelText("No").setConfirmText("Yes").showCancelButton(true).setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            public void onClick(SweetAlertDialog dialog) {
                dialog.dismissWithAnimation();
                QuestionBankActivity.this.addIntoFavoriteDB(item);
            }
        }).show();
    }

    final void addIntoFavoriteDB(QuizItem item) {
        // Each confirmed tap issues its own insert, so confirming the same question twice sends
        // two inserts to the provider.
        getContentResolver().insert(DatabaseHelper.DmvTestFavoriateTable.CONTENT_URI, item.getContentValues());
    }
}
