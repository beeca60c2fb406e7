/*
 * Lists the saved favorite questions, newest first, using the question bank screen with the
 * favorites table and no filter. A normal tap on a list row does nothing here, and a long press
 * asks for confirmation and then deletes that question from the favorites table.
 */
package com.aries.software.dmv;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.aries.software.dmv.common.MyDebug;
import com.aries.software.dmv.database.QuizItem;
import com.aries.software.dmv.provider.DatabaseHelper.DmvTestFavoriateTable;

import cn.pedant.SweetAlert.SweetAlertDialog;

public class FavoriteQuestionActivity extends QuestionBankActivity
        implements AdapterView.OnItemLongClickListener {

    @Override
    public String getOrderCriteria() {
        return "timestamp DESC";
    }

    @Override
    public String getSelectionCriteria() {
        return null; // No conditions
    }

    @Override
    public String getSubTitle() {
        return "Favorites";
    }

    @Override
    public Uri getTableUri() {
        return DmvTestFavoriateTable.CONTENT_URI;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lvQuestionBank.setOnItemLongClickListener(this);
        // Clears the item click handler set up by the question bank screen, so only long presses
        // act on rows.
        lvQuestionBank.setOnItemClickListener(null);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view,
                                   int position, long id) {
        Object obj = parent.getAdapter().getItem(position);
        QuizItem item = (QuizItem) obj;
        // Builds a clause on the row id; e.g. an item with id 42 gives _id='42'.
        final String where = String.format("%s='%d'",
                "_id", item.getId());
        new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("Are you sure?")
                .setContentText("Delete the selected question.")
                .setCancelText("No").setConfirmText("Yes").showCancelButton(true)
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog dialog) {
                        dialog.dismissWithAnimation();
                        // Runs only after the user confirms; the number of deleted rows is just
                        // logged.
                        int result = getContentResolver().delete(DmvTestFavoriateTable.CONTENT_URI, where, null);
                        MyDebug.log("Favorite table, delete = " + result);
                    }
                }).show();
        // Returning true consumes the long press so it does not also count as a normal click.
        return true;
    }
}
