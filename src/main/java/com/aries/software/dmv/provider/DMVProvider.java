/*
 * Runs the app's content provider over one SQLite database that a DatabaseHelper opens. Each
 * insert, query, update and delete first turns its URI into a DatabaseHelper.BaseTable, which
 * supplies the table name and whether the URI names one row by _id. For single-row URIs the _id is
 * combined with the caller's selection. Writes then notify observers of the changed URI, and query
 * cursors watch their request URI, so open cursors learn of changes.
 */
package com.aries.software.dmv.provider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.support.v4.database.DatabaseUtilsCompat;

import com.aries.software.dmv.provider.DatabaseHelper.BaseTable;

public final class DMVProvider extends ContentProvider {
	static final String TAG=DMVProvider.class.getSimpleName();
	
	private DatabaseHelper mOpenHelper;
	
	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		// Throws IllegalArgumentException for any URI the matcher does not know, before the
		// database is opened.
		BaseTable table = BaseTable.createTableClass(uri);
		int count = 0;
        SQLiteDatabase sqlDB = mOpenHelper.getWritableDatabase();
		// For a URI such as .../dmv_completed_test/7 with selection "title=?", the where clause
		// becomes "(_id = 7) AND (title=?)"; a null selection leaves just the id clause.
		if(table.isItem)
			selection=DatabaseUtilsCompat.concatenateWhere(BaseTable._ID + " = " + ContentUris.parseId(uri), selection);
		count = sqlDB.delete(table.getTableName(), selection, selectionArgs);
	    // Notifies even when count is 0.
	    getContext().getContentResolver().notifyChange(uri, null);
		return count;
	}

	@Override
	public String getType(Uri uri) {
		BaseTable table = BaseTable.createTableClass(uri);
		return table.getContentType();
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		BaseTable table=BaseTable.createTableClass(uri);
	    Uri result = null;
        if (table.isItem) {
            throw new IllegalArgumentException("can not insert into item Uri " + uri );
        }
        // Adds the timestamp to the caller's own ContentValues object, so the caller sees it
        // afterwards.
        if(!values.containsKey(BaseTable.TIMESTAMP))
        	values.put(BaseTable.TIMESTAMP, System.currentTimeMillis());
	    SQLiteDatabase sqlDB = mOpenHelper.getWritableDatabase();
		
		
		// replace overwrites any row with the same _id; it returns -1 on failure, which leaves
		// result null and sends no notification.
		long rowId = sqlDB.replace(table.getTableName(), null, values);
		 if ( rowId > 0 ) {
			 result = ContentUris.withAppendedId(table.getContentIdUriBase(),  rowId);
		 	getContext().getContentResolver().notifyChange(result, null);
		 }
		return result;
	}

	@Override
	public boolean onCreate() {
		// SQLiteOpenHelper creates or opens the file only on the first getReadableDatabase or
		// getWritableDatabase call.
		mOpenHelper=new DatabaseHelper(getContext());
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection,  String[] selectionArgs, String sortOrder) {
	    SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
		BaseTable table =BaseTable.createTableClass(uri);
        String[] mSelectionArgs=selectionArgs;
        // Item URIs limit the query to the row whose _id is the last path segment, bound as an
        // argument rather than spliced into SQL. The id clause comes first in the SQL, so its
        // argument comes first too.
        if(table.isItem){
        	qb.appendWhere(BaseTable._ID + "=?");
        	mSelectionArgs=DatabaseUtilsCompat.appendSelectionArgs(new String[]{uri.getLastPathSegment()}, selectionArgs == null ? new String[0] : selectionArgs);
        }
        	
	    qb.setTables(table.getTableName());

	    Cursor c = qb.query(
	    		mOpenHelper.getReadableDatabase(), // The database
	            projection,      // The columns to return from the query
	            selection,       // The columns for the where clause
	            mSelectionArgs,   // The values for the where clause
	            null,            // don't group the rows
	            null,            // don't filter by row groups
	            sortOrder        // The sort order
	        );
	    // The cursor is told of notifyChange calls that insert, update and delete make on this
	    // URI.
	    c.setNotificationUri(getContext().getContentResolver(), uri);
	    return c;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		SQLiteDatabase sqlDB = mOpenHelper.getWritableDatabase();
		BaseTable table =BaseTable.createTableClass(uri);
		int rowsUpdated = 0;
		// Both branches run the same update; the item branch only narrows the selection to the row
		// named by the trailing id.
		if(table.isItem){
			String where = BaseTable._ID + " = " + ContentUris.parseId(uri);
			selection=DatabaseUtilsCompat.concatenateWhere(where, selection);
			rowsUpdated = sqlDB.update(table.getTableName(), values, selection,selectionArgs);
		}else
			rowsUpdated = sqlDB.update(table.getTableName(), values, selection,selectionArgs);
	    getContext().getContentResolver().notifyChange(uri, null);
		return rowsUpdated;
	}
}
