/*
 * Process-wide singleton over DataBaseHelper that inserts, deletes and lists rows of tbl_note.
 * Callers must call open() first, which stores a writable database in sqliteDb, and close()
 * afterwards, which closes the helper; each shown caller wraps one operation in that pair. Dates
 * are stored as long values and turned back into display strings when notes are listed.
 */
package com.velmebex.risalenurhaber.notes;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.velmebex.risalenurhaber.DO.Note;
import com.velmebex.risalenurhaber.calender.DateTimeParse;
import com.velmebex.risalenurhaber.database.DataBaseHelper;

import java.io.IOException;
import java.util.ArrayList;

public class NoteDatabaseAdapter {

	/**
	 * Created once, with the first context passed in; later calls replace the static context but
	 * keep this helper.
	 */
	static DataBaseHelper dbHelper;
	private static NoteDatabaseAdapter dbAdapter = null;
	SQLiteDatabase sqliteDb;
	static Context context;

	public static NoteDatabaseAdapter getDatabaseAdapterInstance(Context con)
	{
		context = con;
		if (dbAdapter == null) {
			dbAdapter = new NoteDatabaseAdapter();
			try {
				dbHelper = new DataBaseHelper(context);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		return dbAdapter;
	}

	private NoteDatabaseAdapter() {

	}

	/*
	 * 
	 * Sqlite database open operation
	 */
	public void open() {

		sqliteDb = dbHelper.getWritableDatabase();

	}
	
	/*
	 * 
	 * Sqlite database close operation
	 */
	public void close() {

		dbHelper.close();

	}

	/**
	 * Returns the new row id, or -1 when the insert fails.
	 */
	public long insertIntoNote(String name,long date) {

		  ContentValues value = new ContentValues();
		  
		  value.put("name",name);
		  value.put("date", date);
		  
		  long noteId=sqliteDb.insert("tbl_note", null, value);
		  return noteId;
		  
		 

	}

	public boolean deleteNote(int id) {

		// delete returns the number of rows removed; for example, id 7 builds "id=7", and any
		// count above zero gives true.
		boolean isDeleted = sqliteDb.delete("tbl_note", "id="+id, null) >0;
		return isDeleted;

	}

	/**
	 * Rows come back sorted by the stored long date, oldest first, with each date converted to a
	 * display value.
	 */
	public ArrayList<Note> getNoteList() {//show notes by querying

		ArrayList<Note> noteList = new ArrayList<Note>();
		
		String query="select * from tbl_note order by date ASC";
		Log.v("Query",query);
						
		Cursor mCursor = sqliteDb.rawQuery(query, null);

		// On an empty table moveToFirst is false and an empty list is returned.
		if (mCursor.moveToFirst()) {
			do {

				Note noteObj = new Note();

				noteObj.setId(mCursor.getInt(mCursor
						.getColumnIndex("id")));
				
				noteObj.setName(mCursor
						.getString(mCursor.getColumnIndex("name")));
				
				
				long dtstart = mCursor.getLong(mCursor.getColumnIndex(
						"date"));
				noteObj.setDate(DateTimeParse.getDateFromLong(dtstart));
			
				noteList.add(noteObj);

			} while (mCursor.moveToNext());

		}
		
		 if (mCursor != null && !mCursor.isClosed()) {
		        mCursor.close();
		    }
		 
		return noteList;

	}

}
