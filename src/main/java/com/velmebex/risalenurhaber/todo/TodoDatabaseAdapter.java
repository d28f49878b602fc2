package com.velmebex.risalenurhaber.todo;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.velmebex.risalenurhaber.DO.Todo;
import com.velmebex.risalenurhaber.calender.DateTimeParse;
import com.velmebex.risalenurhaber.database.DataBaseHelper;

import java.io.IOException;
import java.util.ArrayList;

/**
 * A single shared adapter over tbl_todo. Callers must call open() before any query and close()
 * afterwards.
 */
public class TodoDatabaseAdapter {

	static DataBaseHelper dbHelper;
	private static TodoDatabaseAdapter dbAdapter = null;
	SQLiteDatabase sqliteDb;

	public static TodoDatabaseAdapter getDatabaseAdapterInstance(Context con) {
		if (dbAdapter == null) {
			dbAdapter = new TodoDatabaseAdapter();
			try {
				dbHelper = new DataBaseHelper(con);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return dbAdapter;
	}

	private TodoDatabaseAdapter() {

	}

	public void open() {
		// Each open fetches the database again after an earlier close.
		sqliteDb = dbHelper.getWritableDatabase();
	}

	public void close() {
		dbHelper.close();
	}

	public long insertIntoTodo(String message, String priority, long date) {
		ContentValues value = new ContentValues();
		value.put("message", message);
		value.put("priority", priority);
		value.put("date", date);
		// Returns the new row id, or -1 if SQLite rejects the insert.
		return sqliteDb.insert("tbl_todo", null, value);
	}

	public void deleteTodo(int id) {
		// The id is bound as a query argument, and an id with no matching row deletes nothing.
		sqliteDb.delete("tbl_todo", "id=?", new String[] { String.valueOf(id) });
	}

	public ArrayList<Todo> getTodoList() {// oldest date first

		ArrayList<Todo> todoList = new ArrayList<Todo>();
		Cursor mCursor = sqliteDb.rawQuery("select * from tbl_todo order by date ASC", null);
		// For an empty table the loop is skipped and an empty list is returned.
		if (mCursor.moveToFirst()) {
			do {
				Todo todoObj = new Todo();
				todoObj.setId(mCursor.getInt(mCursor.getColumnIndex("id")));
				todoObj.setMessage(mCursor.getString(mCursor.getColumnIndex("message")));
				todoObj.setPriority(mCursor.getString(mCursor.getColumnIndex("priority")));
				// The stored long is turned back into a date string for display.
				todoObj.setDate(DateTimeParse.getDateFromLong(mCursor.getLong(mCursor
						.getColumnIndex("date"))));
				todoList.add(todoObj);
			} while (mCursor.moveToNext());
		}
		mCursor.close();
		return todoList;
	}

}
