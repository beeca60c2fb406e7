/*
 * Static helpers for the state a user picked and for traffic-sign test data. They read the stored
 * picked state from DataStore as JSON, build per-province test titles, and query the content
 * provider for the sign questions of a province.
 */
package com.aries.software.dmv.common;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;

import com.aries.software.dmv.provider.DatabaseHelper;
import com.aries.software.dmv.testhelper.PickedState;

public class Utils {
    private static final String TRAFFIC_SIGN_TEST_TITLE = "_traffic_sign_test_title";


    public static PickedState getPickedState (Context context){
        // Returns null when the stored text can't be parsed into a PickedState.
        return JsonUtils.objectFromJson(DataStore.get(context, "picked_state"), PickedState.class);
    }

    public static String getTitleForTrafficSignTest(String province){
        // For example, "CA" becomes "CA_traffic_sign_test_title".
        return province + TRAFFIC_SIGN_TEST_TITLE;
    }

    public static Cursor getTrafficSignCursor(ContentResolver contentResolver, String province) {
        // escape single quotes so the value stays inside the SQL string literal
        String escapedProvince = province == null ? null : province.replace("'", "''");
        // Selects only the province's rows with a non-empty imageurl, ordered by _id. For example,
        // O'Brien is embedded as 'O''Brien'. The caller must close the returned cursor.
        String selection = String.format("province='%s' and imageurl !='' ", escapedProvince);
        MyDebug.log(">>>>"+selection);
        Cursor cursor = contentResolver.query(DatabaseHelper.DmvTestAllStatesTable.CONTENT_URI,
                DatabaseHelper.DmvTestAllStatesTable.projects, selection, null, "_id");
        return cursor;
    }
}
