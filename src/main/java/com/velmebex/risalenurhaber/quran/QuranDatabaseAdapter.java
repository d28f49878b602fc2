/*
 * Provides a lazily created singleton that reads surah and ayat rows through DataBaseHelper.
 * Callers must call open() before any query and close() afterwards. The queries run on the
 * sqliteDb handle that open() assigns. The helper and the context are static, so every activity
 * that asks for the adapter shares them.
 */
package com.velmebex.risalenurhaber.quran;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.velmebex.risalenurhaber.DO.Ayat;
import com.velmebex.risalenurhaber.DO.Surah;
import com.velmebex.risalenurhaber.database.DataBaseHelper;

import java.io.IOException;
import java.util.ArrayList;

public class QuranDatabaseAdapter {

	static DataBaseHelper dbHelper;
	static Context context;
	private static QuranDatabaseAdapter dbAdapter = null;

	SQLiteDatabase sqliteDb;

	/**
	 * The context is overwritten on every call, but the helper is built only on the first call,
	 * using the first context. If the helper's constructor throws IOException, the trace is
	 * printed, dbHelper stays null and the adapter is still returned.
	 */
	public static QuranDatabaseAdapter getDatabaseAdapterInstance(Context con) {
		context = con;

		if (dbAdapter == null) {

			dbAdapter = new QuranDatabaseAdapter();
			try {
				dbHelper = new DataBaseHelper(context);
			} catch (IOException e) {
				e.printStackTrace();
			}

		}
		return dbAdapter;

	}

	private QuranDatabaseAdapter() {
	}

	public void open() {
		sqliteDb = dbHelper.getWritableDatabase();

	}

	/**
	 * This closes the whole helper, so the handle from open() is no longer used and open() must
	 * run again before the next query.
	 */
	public void close() {
		dbHelper.close();

	}

	/**
	 * Rows are returned in cursor order. An empty table gives an empty list because moveToFirst()
	 * returns false.
	 */
	public ArrayList<Surah> getAllSurah() {
		ArrayList<Surah> surahList = new ArrayList<Surah>();
		String query = "select id,surah_name from tbl_quran";
		Log.v("Query",query);
		Cursor mCursor = sqliteDb.rawQuery(query, null);
		if (mCursor.moveToFirst()) {
			do {

				Surah surahObj = new Surah();
				int id = mCursor.getInt(mCursor.getColumnIndex("id"));
				String surahName = mCursor.getString(mCursor
						.getColumnIndex("surah_name"));

				surahObj.setId(id);
				
				surahObj.setSurahName(surahName);
				
				surahList.add(surahObj);

				Log.v("surahName", surahName);

			} while (mCursor.moveToNext());

		}
		if (mCursor != null && !mCursor.isClosed()) {
			mCursor.close();
		}
		return surahList;
	}

	/**
	 * The sql string must yield the columns ayat_no and title. Each row becomes one Ayat, and the
	 * cursor is closed before returning.
	 */
	public ArrayList<Ayat> getAyat(String sql) {
		ArrayList<Ayat> ayatList = new ArrayList<Ayat>();
		Log.v("Query",sql);
		Cursor mCursor = sqliteDb.rawQuery(sql, null);
		if (mCursor.moveToFirst()) {
			do {

				Ayat ayatObj = new Ayat();

				int ayat_no = mCursor.getInt(mCursor.getColumnIndex("ayat_no"));
				
				String ayatText = mCursor.getString(mCursor
						.getColumnIndex("title"));

				ayatObj.setAyatNo(ayat_no);
				
				ayatObj.setText(ayatText);

				ayatList.add(ayatObj);

			} while (mCursor.moveToNext());

		}
		if (mCursor != null && !mCursor.isClosed()) {
			mCursor.close();
		}
		return ayatList;
	}
	
	
}
