/*
 * Defines the database file, its schema and the table descriptors the provider uses. onCreate
 * builds the completed-test, completed-test-status and favorite tables when the file is first
 * made. BaseTable holds a static UriMatcher that maps each table's collection URI and its "/#" row
 * URI to a pair of codes. createTableClass turns a URI into a fresh descriptor subclass and marks
 * whether it names one row. Each subclass returns its table name, content URIs and MIME types, and
 * most also list column constants and a projection array for callers.
 */
package com.aries.software.dmv.provider;

import android.content.Context;
import android.content.UriMatcher;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.provider.BaseColumns;

public final class DatabaseHelper extends SQLiteOpenHelper {
	public static final String TAG=DatabaseHelper.class.getSimpleName();
	/**
	 * Every CONTENT_URI and every UriMatcher entry below is built from this, so changing it
	 * changes the URIs clients must use.
	 */
	public static final String AUTHORITY = "com.aries.software.ny_dmv";
	private static final String DATABASE_NAME = "dmv_test_allstates.db";
	/**
	 * SQLiteOpenHelper calls onUpgrade when this is raised above the version stored in the file;
	 * onCreate runs only when the file does not yet exist.
	 */
	private static final int DATABASE_VERSION = 1;
	DatabaseHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	/**
	 * IF NOT EXISTS lets each statement run again without error if the table is already there.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		 // Create the tables
		final String SQL_CREATE_TABLE_DMV_COMPLETE_TEST = "CREATE TABLE IF NOT EXISTS "+ DmvCompletedTestTable.TABLE_NAME + "("
				+ DmvCompletedTestTable._ID +  " INTEGER PRIMARY KEY," 
				+ BaseTable.TIMESTAMP + " INTEGER "
				+ ","+ DmvCompletedTestTable.COL_TITLE + " TEXT, " 
				+ DmvCompletedTestTable.COL_TEST_ID + " INTEGER, " 
				+ DmvCompletedTestTable.COL_SELECTED_ANSWER + " INTEGER, " 
				+ DmvCompletedTestTable.COL_CORRECT_ANSWER + " INTEGER "
				+ ");";
		
	
		// INTEGER PRIMARY KEY makes _id the SQLite rowid, so the row id returned by replace in the
		// provider equals _id; the timestamp column is INTEGER here and BIGINT elsewhere, and
		// SQLite gives both INTEGER affinity.
		db.execSQL(SQL_CREATE_TABLE_DMV_COMPLETE_TEST);

		
		final String SQL_CREATE_TABLE_DMV_COMPLETE_TEST_STATUS = "CREATE TABLE IF NOT EXISTS "+ DmvCompletedTestStatusTable.TABLE_NAME + "("
				+ DmvCompletedTestStatusTable._ID +  " INTEGER PRIMARY KEY," 
				+BaseTable.TIMESTAMP + " BIGINT "
				+ "," + DmvCompletedTestStatusTable.COL_TITLE + " TEXT, " 
				+ DmvCompletedTestStatusTable.COL_TOTAL + " INTEGER, " 
				+ DmvCompletedTestStatusTable.COL_COMPLETE + " INTEGER, " 
				+ DmvCompletedTestStatusTable.COL_CORRECT + " INTEGER "
				+ ");";
		
		db.execSQL(SQL_CREATE_TABLE_DMV_COMPLETE_TEST_STATUS);
		
		// The favorite table reuses the column names from DmvTestAllStatesTable, so a favorite row
		// has the same question columns plus its own _id and timestamp.
		final String SQL_CREATE_TABLE_FAVORITE_DMV_TEST = "CREATE TABLE IF NOT EXISTS "+ DmvTestFavoriateTable.TABLE_NAME + "("
				+ DmvTestFavoriateTable._ID +  " INTEGER PRIMARY KEY," 
				+ BaseTable.TIMESTAMP + " BIGINT "
				+ "," + DmvTestAllStatesTable.COL_QUESTION + " TEXT, " 
				+ DmvTestAllStatesTable.COL_ANSWER_A + " TEXT, " 
				+ DmvTestAllStatesTable.COL_ANSWER_B + " TEXT, " 
				+ DmvTestAllStatesTable.COL_ANSWER_C + " TEXT, " 
				+ DmvTestAllStatesTable.COL_ANSWER_D + " TEXT, " 
				+ DmvTestAllStatesTable.COL_CORRECT_ANSWER + " INTEGER, " 
				+ DmvTestAllStatesTable.COL_NOT_ATTEMPTED + " INTEGER, " 
				+ DmvTestAllStatesTable.COL_IMAGE_NAME + " TEXT, " 
				+ DmvTestAllStatesTable.COL_SECTION + " TEXT, " 
				+ DmvTestAllStatesTable.COL_STATE + " TEXT "
				+ ");";
		
		db.execSQL(SQL_CREATE_TABLE_FAVORITE_DMV_TEST);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/**
	 * Descriptor for one table as addressed by a URI; the provider gets a new instance per
	 * request, so the isItem flag is never shared between calls.
	 */
	public static abstract class BaseTable implements BaseColumns {
		/**
		 * Set only by createTableClass; true when the URI ends in a numeric row id.
		 */
		protected boolean isItem=false;
		public static final String TIMESTAMP = "timestamp";
		/**
		 * Static and filled once by the static block below; match looks up entries without
		 * changing the matcher.
		 */
		static UriMatcher mUriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
		/**
		 * Codes come in pairs: odd for a table's collection URI, the next even number for its "/#"
		 * row URI; createTableClass reads isItem from this parity, so new tables must keep the
		 * pattern.
		 */
		private static final int dmvTestTable = 1;
		private static final int dmvTestTableIndex = 2;
		private static final int dmvTestCompleteTable = 3;
		private static final int dmvTestCompleteTableIndex = 4;
		private static final int dmvTestCompleteStatusTable = 5;
		private static final int dmvTestCompleteStatusTableIndex = 6;
		private static final int dmvTestFavoriteTable = 7;
		private static final int dmvTestFavoriteIndex = 8;
		
		static{
		    // "#" matches only a numeric segment, so a URI such as table/abc gets NO_MATCH and
		    // createTableClass throws.
		    mUriMatcher.addURI(DatabaseHelper.AUTHORITY, DmvTestAllStatesTable.TABLE_NAME, dmvTestTable);
		    mUriMatcher.addURI(DatabaseHelper.AUTHORITY, DmvTestAllStatesTable.TABLE_NAME+"/#", dmvTestTableIndex);
		    mUriMatcher.addURI(DatabaseHelper.AUTHORITY, DmvCompletedTestTable.TABLE_NAME, dmvTestCompleteTable);
		    mUriMatcher.addURI(DatabaseHelper.AUTHORITY, DmvCompletedTestTable.TABLE_NAME+"/#", dmvTestCompleteTableIndex);
		    mUriMatcher.addURI(DatabaseHelper.AUTHORITY, DmvCompletedTestStatusTable.TABLE_NAME, dmvTestCompleteStatusTable);
		    mUriMatcher.addURI(DatabaseHelper.AUTHORITY, DmvCompletedTestStatusTable.TABLE_NAME+"/#", dmvTestCompleteStatusTableIndex);
		    mUriMatcher.addURI(DatabaseHelper.AUTHORITY, DmvTestFavoriateTable.TABLE_NAME, dmvTestFavoriteTable);
		    mUriMatcher.addURI(DatabaseHelper.AUTHORITY, DmvTestFavoriateTable.TABLE_NAME+"/#", dmvTestFavoriteIndex);
		
		}
		
		public boolean isItem(){
			return isItem;
		}
		
		/**
		 * Each call builds a new descriptor; any URI that is not registered throws
		 * IllegalArgumentException.
		 */
		public static BaseTable createTableClass(Uri uri){
		    BaseTable bt=null;
			int id=mUriMatcher.match(uri);
			switch(id){
				case dmvTestTable:
				case dmvTestTableIndex:
					bt=new DmvTestAllStatesTable();
					break;
				case dmvTestCompleteTable:
				case dmvTestCompleteTableIndex:
					bt=new DmvCompletedTestTable();
					break;
				case dmvTestCompleteStatusTable:
				case dmvTestCompleteStatusTableIndex:
					bt=new DmvCompletedTestStatusTable();
					break;
				case dmvTestFavoriteTable:
				case dmvTestFavoriteIndex:
					bt=new DmvTestFavoriateTable();
					break;
			default:
				throw new IllegalArgumentException("Unknown URI " + uri);
			}
			// even match codes are the "/#" single-row URIs
			bt.isItem=(id  % 2==0);
			return bt;
		}
		
		/**
		 * Subclasses return the item MIME type when isItem is set and the collection type
		 * otherwise.
		 */
		public abstract String getContentType();
		public abstract String getTableName();
		public abstract Uri getContentUri();
		public abstract Uri getContentIdUriBase();
		public abstract int conflictAlgorithm();

	}

	/**
	 * Describes dmv_completed_test_status; its column constants match the second CREATE TABLE in
	 * onCreate.
	 */
	public static final class DmvCompletedTestStatusTable extends BaseTable {

		public static final String TABLE_NAME = "dmv_completed_test_status";
		public static final Uri CONTENT_URI = Uri.parse("content://"
				+ DatabaseHelper.AUTHORITY + "/" + TABLE_NAME);
		/**
		 * The provider's insert appends the new row id to this base to form the URI it returns and
		 * notifies.
		 */
		public static final Uri CONTENT_ID_URI_BASE = Uri
				.parse("content://" + DatabaseHelper.AUTHORITY + "/" + TABLE_NAME
						+ "/");
		/**
		 * The dir prefix marks a set of rows and the item prefix a single row; getType returns one
		 * of the two.
		 */
		public static final String CONTENT_TYPE = "vnd.android.cursor.dir/"
				+ "com.aries.software.dmv" + "-" + TABLE_NAME;
		public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/"
				+ "com.aries.software.dmv" + "-" + TABLE_NAME;
		public static final String COL_TITLE = "title";
		public static final String COL_TOTAL = "total";
		public static final String COL_COMPLETE = "complete";
		public static final String COL_CORRECT = "correct";

		@Override
		public String getContentType(){
			return isItem() ? CONTENT_ITEM_TYPE : CONTENT_TYPE;
		}

		@Override
		public String getTableName() {
			return TABLE_NAME;
		}

		@Override
		public Uri getContentUri() {
			return CONTENT_URI;
		}

		@Override
		public Uri getContentIdUriBase(){
			return CONTENT_ID_URI_BASE;
		}

		@Override
		public int conflictAlgorithm() {
			return SQLiteDatabase.CONFLICT_REPLACE;
		}

		/**
		 * Column list for queries on this table; it leaves out _id.
		 */
		public static final String[] projects={COL_TITLE,COL_TOTAL,COL_COMPLETE,COL_CORRECT,TIMESTAMP};
		
	}

	public static final class DmvCompletedTestTable extends BaseTable {

		/**
		 * Names dmv_completed_test; its columns are the first CREATE TABLE in onCreate.
		 */
		public static final String TABLE_NAME = "dmv_completed_test";
		public static final Uri CONTENT_URI = Uri.parse("content://"
				+ DatabaseHelper.AUTHORITY + "/" + TABLE_NAME);
		public static final Uri CONTENT_ID_URI_BASE = Uri
				.parse("content://" + DatabaseHelper.AUTHORITY + "/" + TABLE_NAME
						+ "/");
		public static final String CONTENT_TYPE = "vnd.android.cursor.dir/"
				+ "com.aries.software.dmv" + "-" + TABLE_NAME;
		public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/"
				+ "com.aries.software.dmv" + "-" + TABLE_NAME;
		public static final String COL_TITLE = "title";
		public static final String COL_TEST_ID = "test_id";
		public static final String COL_SELECTED_ANSWER = "seleted_answer";
		public static final String COL_CORRECT_ANSWER = "correct_answer";

		@Override
		public String getContentType() {
			return isItem() ? CONTENT_ITEM_TYPE : CONTENT_TYPE;
		}

		@Override
		public String getTableName() {
			return TABLE_NAME;
		}

		@Override
		public Uri getContentUri() {
			return CONTENT_URI;
		}

		@Override
		public Uri getContentIdUriBase() {
			return CONTENT_ID_URI_BASE;
		}

		@Override
		public int conflictAlgorithm() {
			return SQLiteDatabase.CONFLICT_REPLACE;
		}
		/**
		 * Because "DISTINCT " is placed before the first column, SQLite builds SELECT DISTINCT
		 * test_id, title, ... and drops rows that repeat the whole selected tuple, not only
		 * repeated test_id values.
		 */
		public static final String[] projects={"DISTINCT " + COL_TEST_ID,COL_TITLE,COL_SELECTED_ANSWER,COL_CORRECT_ANSWER};

	}

	public static final class DmvTestAllStatesTable extends BaseTable {

		/**
		 * The dmv_test_allstates table is registered in the matcher, and its column constants also
		 * define the favorite table's columns.
		 */
		public static final String TABLE_NAME = "dmv_test_allstates";
		
		public static final Uri CONTENT_URI = Uri.parse("content://"
				+ DatabaseHelper.AUTHORITY + "/" + TABLE_NAME);
		public static final Uri CONTENT_ID_URI_BASE = Uri
				.parse("content://" + DatabaseHelper.AUTHORITY + "/" + TABLE_NAME+ "/");
		public static final String CONTENT_TYPE = "vnd.android.cursor.dir/"
				+ "com.aries.software.dmv" + "-" + TABLE_NAME;
		public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/"
				+ "com.aries.software.dmv" + "-" + TABLE_NAME;
		public static final String COL_QUESTION = "question";
		public static final String COL_ANSWER_A = "answerA";
		public static final String COL_ANSWER_B = "answerB";
		public static final String COL_ANSWER_C = "answerC";
		public static final String COL_ANSWER_D = "answerD";
		public static final String COL_CORRECT_ANSWER = "correctanswer";
		public static final String COL_NOT_ATTEMPTED = "notattempted";
		public static final String COL_IMAGE_NAME = "imageurl";
		public static final String COL_SECTION = "section";
		public static final String COL_STATE = "province";

		@Override
		public String getContentType(){
			return isItem() ? CONTENT_ITEM_TYPE : CONTENT_TYPE;
		}

		@Override
		public String getTableName() {
			return TABLE_NAME;
		}

		@Override
		public Uri getContentUri() {
			return CONTENT_URI;
		}

		@Override
		public Uri getContentIdUriBase(){
			return CONTENT_ID_URI_BASE;
		}

		@Override
		public int conflictAlgorithm() {
			return SQLiteDatabase.CONFLICT_REPLACE;
		}
		/**
		 * "_id" has the same value as BaseColumns._ID, so rows fetched with this list keep their
		 * row id.
		 */
		public static final String[] projects={"_id",COL_QUESTION,COL_ANSWER_A,COL_ANSWER_B,COL_ANSWER_C,COL_ANSWER_D,COL_CORRECT_ANSWER,COL_NOT_ATTEMPTED,
				COL_IMAGE_NAME,COL_SECTION,COL_STATE};
		
	}

	public static final class DmvTestFavoriateTable extends BaseTable {

		/**
		 * Declares no column constants or projection of its own; its columns are named by the
		 * DmvTestAllStatesTable constants.
		 */
		public static final String TABLE_NAME = "dmv_test_favorite_table";
		
		public static final Uri CONTENT_URI = Uri.parse("content://"
				+ DatabaseHelper.AUTHORITY + "/" + TABLE_NAME);
		public static final Uri CONTENT_ID_URI_BASE = Uri
				.parse("content://" + DatabaseHelper.AUTHORITY + "/" + TABLE_NAME+ "/");
		public static final String CONTENT_TYPE = "vnd.android.cursor.dir/"
				+ "com.aries.software.dmv" + "-" + TABLE_NAME;
		public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/"
				+ "com.aries.software.dmv" + "-" + TABLE_NAME;

		@Override
		public String getContentType(){
			return isItem() ? CONTENT_ITEM_TYPE : CONTENT_TYPE;
		}

		@Override
		public String getTableName() {
			return TABLE_NAME;
		}

		@Override
		public Uri getContentUri() {
			return CONTENT_URI;
		}

		@Override
		public Uri getContentIdUriBase(){
			return CONTENT_ID_URI_BASE;
		}

		@Override
		public int conflictAlgorithm() {
			return SQLiteDatabase.CONFLICT_REPLACE;
		}
	}

}
