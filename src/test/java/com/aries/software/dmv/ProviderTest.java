/*
 * Exercises the app's ContentProvider through the ContentResolver. It covers query, insert, update
 * and delete on table URIs and on URIs ending in a row id. It also checks the MIME type given for
 * each of the four tables and their items. Further cases are the refusal of an unknown URI and of
 * an insert on an item URI, and quotes in titles and state names passed through the status and
 * sign queries.
 */
package com.aries.software.dmv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.aries.software.dmv.common.Utils;
import com.aries.software.dmv.database.MyCompleteStatus;
import com.aries.software.dmv.provider.DatabaseHelper.DmvCompletedTestStatusTable;
import com.aries.software.dmv.provider.DatabaseHelper.DmvCompletedTestTable;
import com.aries.software.dmv.provider.DatabaseHelper.DmvTestAllStatesTable;
import com.aries.software.dmv.provider.DatabaseHelper.DmvTestFavoriateTable;

import org.junit.Test;

public class ProviderTest extends UserSteps {

    /**
     * Builds the smallest completed-test row the tests need: a title and a test_id.
     */
    private static ContentValues answer(String title, int testId) {
        ContentValues values = new ContentValues();
        values.put("title", title);
        values.put("test_id", testId);
        return values;
    }

    @Test
    public void queryInsertUpdateDeleteAndTypesOnTablesAndItems() {
        ContentResolver resolver = home.getContentResolver();
        try (Cursor one = resolver.query(Uri.withAppendedPath(DmvTestAllStatesTable.CONTENT_URI, "3"), null, null, null, null)) {
            assertEquals(1, one.getCount());
            one.moveToFirst();
            assertEquals(3, one.getInt(one.getColumnIndex("_id")));
        }
        // The row id in the URI is combined with the extra selection. Row 3 satisfies _id>2, so
        // one row comes back.
        assertEquals(1, count(Uri.withAppendedPath(DmvTestAllStatesTable.CONTENT_URI, "3"), "_id>?", "2"));
        Uri item = resolver.insert(DmvCompletedTestTable.CONTENT_URI, answer("T", 7));
        // The returned URI is the table URI plus "/" plus the new row id.
        assertEquals(DmvCompletedTestTable.CONTENT_URI + "/" + ContentUris.parseId(item), item.toString());
        resolver.insert(DmvCompletedTestTable.CONTENT_URI, answer("T", 8));
        ContentValues change = new ContentValues();
        change.put("seleted_answer", 2);
        assertEquals(1, resolver.update(item, change, null, null));
        assertEquals(1, count(DmvCompletedTestTable.CONTENT_URI, "seleted_answer=2"));
        // The table update matches both rows titled T, including the row already changed, so 2 are
        // counted.
        assertEquals(2, resolver.update(DmvCompletedTestTable.CONTENT_URI, change, "title=?", new String[]{"T"}));
        // Deleting by item URI removes only that row, leaving the row with test_id 8.
        assertEquals(1, resolver.delete(item, null, null));
        assertEquals(1, count(DmvCompletedTestTable.CONTENT_URI, null));
        assertEquals(1, resolver.delete(DmvCompletedTestTable.CONTENT_URI, "test_id=?", new String[]{"8"}));
        assertEquals(0, count(DmvCompletedTestTable.CONTENT_URI, null));

        Uri[] tables = {DmvTestAllStatesTable.CONTENT_URI, DmvCompletedTestTable.CONTENT_URI,
                DmvCompletedTestStatusTable.CONTENT_URI, DmvTestFavoriateTable.CONTENT_URI};
        for (Uri table : tables) {
            String name = table.getLastPathSegment();
            // Table URIs get the dir type and item URIs the item type. Both end with the table's
            // last path segment.
            assertEquals("vnd.android.cursor.dir/com.aries.software.dmv-" + name, resolver.getType(table));
            assertEquals("vnd.android.cursor.item/com.aries.software.dmv-" + name,
                    resolver.getType(ContentUris.withAppendedId(table, 1)));
        }
    }

    @Test
    public void unknownUriAndInsertIntoAnItemAreRefused() {
        ContentResolver resolver = home.getContentResolver();
        try {
            resolver.query(Uri.parse("content://com.aries.software.ny_dmv/unknown"), null, null, null, null);
            fail();
        } catch (IllegalArgumentException expected) {
            assertTrue(expected.getMessage().startsWith("Unknown URI"));
        }
        try {
            // An insert on an item URI is refused, and the count afterwards shows nothing was
            // written.
            resolver.insert(ContentUris.withAppendedId(DmvCompletedTestTable.CONTENT_URI, 1), answer("T", 1));
            fail();
        } catch (IllegalArgumentException expected) {
            assertEquals(0, count(DmvCompletedTestTable.CONTENT_URI, null));
        }
    }

    @Test
    public void titlesWithQuotesStayInsideTheirSqlStrings() {
        ContentResolver resolver = home.getContentResolver();
        // The apostrophe in the title and in the state name must not break the built SQL. The
        // status is found again, and the sign query returns an empty cursor, not an error.
        resolver.insert(DmvCompletedTestStatusTable.CONTENT_URI,
                new MyCompleteStatus("Driver's Test", 40, 3, 2, 1L).getContentValues());
        MyCompleteStatus status = MyCompleteStatus.getMyCompleteTestStatus(resolver, "Driver's Test");
        assertNotNull(status);
        assertEquals(3, status.getComplete());
        try (Cursor signs = Utils.getTrafficSignCursor(resolver, "N'Y")) {
            assertEquals(0, signs.getCount());
        }
    }
}
