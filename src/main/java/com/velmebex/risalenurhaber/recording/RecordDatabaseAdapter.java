/*
 * Reads and writes rows of tbl_recording (name, record_date, data, record_duration) through one
 * shared instance built on a DataBaseHelper. Callers call open() to set sqliteDb to a writable
 * database, run insertRecord, deleteRecord or getRecordList, and then call close().
 */
package com.velmebex.risalenurhaber.recording;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.velmebex.risalenurhaber.DO.Record;
import com.velmebex.risalenurhaber.calender.DateTimeParse;
import com.velmebex.risalenurhaber.database.DataBaseHelper;

import java.io.IOException;
import java.util.ArrayList;

public class RecordDatabaseAdapter {

	

	SQLiteDatabase sqliteDb;

	static Context context; 
	static DataBaseHelper dbHelper;
	
	/**
	 * Every call replaces the static context, but the adapter and helper are built only on the
	 * first call. If building the helper fails, the error is only printed and dbHelper stays null.
	 */
	public static RecordDatabaseAdapter getDatabaseAdapterInstance(Context con){

		context=con;
		if(dbAdapter==null)
		{
			dbAdapter=new RecordDatabaseAdapter();
			try {
				dbHelper=new DataBaseHelper(context);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return dbAdapter;
	}
	private RecordDatabaseAdapter()
	{

	}
	public void open()
	{	
		// Must be called before any query method, because they all use sqliteDb.
		sqliteDb = dbHelper.getWritableDatabase();

	}
	public void close()
	{
		// Closes the database through the helper. sqliteDb keeps its reference until the next
		// open().
		dbHelper.close();
	}

	private static RecordDatabaseAdapter dbAdapter=null;
	

	public long insertRecord(Record recordObj,long date){

		ContentValues value=new ContentValues();

		value.put("name", recordObj.getName());
		value.put("record_date", date);
		value.put("data", recordObj.getRecordData());
		value.put("record_duration", recordObj.getRecordeDuration());

		// Gives the new row id, or -1 on failure; AddRecordActivity checks for -1.
		long recordId=sqliteDb.insert("tbl_recording", null, value);
		return recordId;
	}

	public boolean deleteRecord(int id)
	{
		boolean status=false;

		// true only when at least one row with this id was removed.
		if(sqliteDb.delete("tbl_recording","id" +"="+id, null) > 0)
		{
			status=true;
		}
		return status;
	}

	public ArrayList<Record> getRecordList(){

		ArrayList<Record> recordList=new ArrayList<Record>();
		
		// Builds "select * from tbl_recording order by record_date ASC", so the oldest recordings
		// come first.
		String sql = "select * from "+"tbl_recording";
		sql =sql +" order by " ;
		sql +="record_date" + " ASC";

		Log.v("Query",sql);
		Cursor mCursor = sqliteDb.rawQuery(sql, null);
		if (mCursor.moveToFirst()){
			do {

				Record recordObj =new Record();
				// record_date is stored as a long and turned into a display string by
				// DateTimeParse.
				String dateTime = DateTimeParse.getDateFromLong(mCursor.getLong((mCursor.getColumnIndex("record_date"))));
				
				recordObj.setId(mCursor.getInt(mCursor.getColumnIndex("id")));
				recordObj.setName(mCursor.getString(mCursor.getColumnIndex("name")));	
				recordObj.setRecordData(mCursor.getBlob(mCursor.getColumnIndex("data")));
				recordObj.setRecordeDate(dateTime);
				recordObj.setRecordeDuration(mCursor.getString(mCursor.getColumnIndex("record_duration")));
				recordList.add( recordObj);
			} while (mCursor.moveToNext());
		}

		if (mCursor != null && !mCursor.isClosed()) {
			mCursor.close();
		}
		
		return recordList;
	}

	
	

}
