/*
 * Stores text messages and their attachment strings in two SQLite tables, and reads them back,
 * through one shared adapter. Callers get the instance, call open to set the writable database,
 * run inserts, deletes or queries, then call close. Every data method uses the handle that open
 * assigns, so calling one before the first open fails on a null handle. Attachment rows point to
 * their message through sms_id. Reads turn each cursor row into an Sms or Attachment object and
 * close the cursor before returning.
 */
package com.velmebex.risalenurhaber.sms;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.velmebex.risalenurhaber.DO.Attachment;
import com.velmebex.risalenurhaber.DO.Sms;
import com.velmebex.risalenurhaber.calender.DateTimeParse;
import com.velmebex.risalenurhaber.database.DataBaseHelper;

import java.io.IOException;
import java.util.ArrayList;

public class SmsDatabaseAdapter {
	
	static DataBaseHelper dbHelper;
	static Context context;

	private static SmsDatabaseAdapter dbAdapter = null;
	SQLiteDatabase sqliteDb;
	
	/**
	 * The static context is replaced on every call, but the helper is built only on the first
	 * call, so later contexts never reach it. If the helper constructor throws IOException, the
	 * stack trace is printed and dbHelper stays null.
	 */
	public static SmsDatabaseAdapter getDatabaseAdapterInstance(Context con) {
		context = con;
		if (dbAdapter == null) {
			dbAdapter = new SmsDatabaseAdapter();
			try {
				dbHelper = new DataBaseHelper(context);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return dbAdapter;
	}
	
	private SmsDatabaseAdapter() {

	}

	public void open() {
		sqliteDb = dbHelper.getWritableDatabase();
	}

	public void close() {
		dbHelper.close();
	}
	
	/**
	 * The date is stored as the caller's long, not taken from the Sms object. Returns the new row
	 * id, or -1 when SQLiteDatabase.insert fails.
	 */
	public long insertIntosms(Sms smsObj,long date){
		
		Log.e("isAttachmentinsert",smsObj.isAttachment()+"");

		ContentValues value = new ContentValues();
		value.put("phone_no", smsObj.getPhoneNo());
		value.put("message", smsObj.getMessage());
		value.put("sms_date", date);
		// The boolean is written as an integer 1 or 0, which getsmsList reads back as the string
		// "1" or "0".
		value.put("isAttachment", smsObj.isAttachment());
		value.put("characters", smsObj.getCharacters());
		long smsId = sqliteDb.insert("tbl_sms", null, value);
		return smsId;
		
	}
	/**
	 * Links one attachment string to a message row by its sms_id and returns the new row id, or -1
	 * on failure.
	 */
	public long insertIntoAttachment(int smsId,String attachment){

		ContentValues value = new ContentValues();
		value.put("sms_id", smsId);
		value.put("attachment", attachment);
		long attachId = sqliteDb.insert("tbl_sms_attachment", null, value);
		return attachId;
	}
	
	/**
	 * Attachments are deleted before the message row. The result reflects only the second delete.
	 * For example, id 7 with no attachments gives 0 rows then 1 row, so the method returns true.
	 */
	public boolean deletesms(int id) {

		boolean isDeleted;
		if (sqliteDb.delete("tbl_sms_attachment", "sms_id=" + id, null) > 0) {
			isDeleted = true;
		} else {
			isDeleted = false;
		}

		Log.v("Is deleted1", isDeleted + "");

		if (sqliteDb.delete("tbl_sms", "sms_id=" + id, null) > 0) {
			isDeleted = true;
		} else {
			isDeleted = false;
		}

		Log.v("Is deleted2", isDeleted + "");
		return isDeleted;
	}
	
	/**
	 * Returns every message, oldest first by sms_date, with the stored long turned into display
	 * text by DateTimeParse. An empty table gives an empty list.
	 */
	public ArrayList<Sms> getsmsList(){
		
		ArrayList<Sms> smsList=new ArrayList<Sms>();
		String query = "select * from tbl_sms order by sms_date ASC";
		Log.v("Query",query);
		Cursor mCursor = sqliteDb.rawQuery(query, null);

		if (mCursor.moveToFirst()) {
			do {
				Sms smsObj=new Sms();

				int id = mCursor.getInt(mCursor.getColumnIndex("sms_id"));
				int characters = mCursor.getInt(mCursor.getColumnIndex("characters"));
				
				Log.v("ID",id+"");
				
				String smsTo = mCursor.getString(mCursor.getColumnIndex("phone_no"));
				long smsDate = mCursor.getLong(mCursor.getColumnIndex("sms_date"));
				String smsMessage = mCursor.getString(mCursor.getColumnIndex("message"));
				
				// the boolean column is stored as "1"/"0"
				String is_attachment = mCursor.getString(mCursor
						.getColumnIndex("isAttachment"));
				// Only "1" becomes "True", so Boolean.parseBoolean yields true. Any other value,
				// such as "0", parses as false.
				if (is_attachment.equals("1")) {
					is_attachment = "True";
				}
				boolean isAttachment = Boolean.parseBoolean(is_attachment);
				
				Log.e("is attachment:is_attachment", isAttachment+":"+is_attachment);
				
				
				String date = DateTimeParse.getDateFromLong(smsDate);
				
				
				
				smsObj.setId(id);
				smsObj.setCharacters(characters);
				smsObj.setPhoneNo(smsTo);
				smsObj.setMessage(smsMessage);
				smsObj.setAttachment(isAttachment);
				smsObj.setDate(date);
				
				smsList.add(smsObj);

				Log.v("sms_to", smsTo+"date"+date+":characters:"+characters);
				
			} while (mCursor.moveToNext());
		}

		if (mCursor != null && !mCursor.isClosed()) {
			mCursor.close();
		}
		return smsList;		
	}
	
	/**
	 * The id is joined straight into the where clause. Each Attachment gets the message's sms_id
	 * as its id, not the attachment row's own id.
	 */
	public ArrayList<Attachment> getAttachList(int id){
		
		ArrayList<Attachment> attachList=new ArrayList<Attachment>();
		String query = "select * from tbl_sms_attachment where sms_id="+id;
		Log.v("Query",query);
		Cursor mCursor = sqliteDb.rawQuery(query, null);

		if (mCursor.moveToFirst()) {
			do {
				Attachment attachObj=new Attachment();
				
				attachObj.setId(mCursor.getInt(mCursor.getColumnIndex("sms_id")));
				attachObj.setAttachText(mCursor.getString(mCursor.getColumnIndex("attachment")));
				
				attachList.add(attachObj);
			} while (mCursor.moveToNext());
		}

		if (mCursor != null && !mCursor.isClosed()) {
			mCursor.close();
		}
		return attachList;		
	}


}
