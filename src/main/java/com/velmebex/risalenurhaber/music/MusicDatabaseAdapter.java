/*
 * A single shared gateway to the tbl_music table, reached through a DataBaseHelper. Callers call
 * open before insertIntoMusic, deleteMusic or getFavoriteMusicList, and close afterwards, since
 * those methods work on the sqliteDb that open assigns. The string fields hold the table and
 * column names used in every query.
 */
package com.velmebex.risalenurhaber.music;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.velmebex.risalenurhaber.DO.Music;
import com.velmebex.risalenurhaber.database.DataBaseHelper;

import java.io.IOException;
import java.util.ArrayList;

public class MusicDatabaseAdapter {
	private String Key_Table = "tbl_music";
	private String Key_ID = "id";
	private String key_Name="music_name";
	private String key_Path="music_path";
	private String key_Album="album_name";
	private String key_AlbumUrl="album_url";
	private String key_Singer="singer_name";
	private String key_IsFavorite="isFavorite";
	/**
	 * Static, so the helper and context outlive any one caller.
	 */
	static DataBaseHelper dbHelper;
	SQLiteDatabase sqliteDb;
	static Context context;
	private static MusicDatabaseAdapter dbAdapter = null;

	private MusicDatabaseAdapter() {
		// This constructor is empty
	}

	/**
	 * context is replaced on every call, but the helper is built only on the first call and is
	 * kept after that.
	 */
	public static MusicDatabaseAdapter getDatabaseAdapterInstance(Context con) {
		context = con;
		if (dbAdapter == null) {
			dbAdapter = new MusicDatabaseAdapter();
			try {
				dbHelper = new DataBaseHelper(context);

			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return dbAdapter;

	}
	public void open() {

		sqliteDb = dbHelper.getWritableDatabase();
	}

	/**
	 * Closing the helper closes its database; sqliteDb cannot be used again until open is called.
	 */
	public void close() {
		dbHelper.close();
	}

	/**
	 * SQLiteDatabase.insert returns the new row id, or -1 when the insert fails.
	 */
	public long insertIntoMusic(Music musicObj ) {

		ContentValues value = new ContentValues();
		value.put(key_Name, musicObj.getName());
		value.put(key_Path, musicObj.getAudioPath());
		value.put(key_Album, musicObj.getAlbum());
		value.put(key_AlbumUrl, musicObj.getAlbumPath());
		value.put(key_Singer, musicObj.getSinger());
		value.put(key_IsFavorite, musicObj.isFavorite());
		

		long musicId = sqliteDb.insert(Key_Table, null, value);

		return musicId;
	}
	public boolean deleteMusic(int id){
		boolean isDeleted=false;

		// delete returns the number of rows removed, so deleting an id that is already gone
		// returns 0 and gives false.
		if (sqliteDb.delete(Key_Table, Key_ID + "=" + id, null) > 0){
			isDeleted=true;
		}
		return isDeleted;
	}
	/**
	 * Returns every row of tbl_music. isFavorite is stored as 1 or 0, so any value but 0 is true.
	 */
	public ArrayList<Music> getFavoriteMusicList() {
		ArrayList<Music> musicList = new ArrayList<Music>();
		String que = "select * from tbl_music";
		Log.v("Query", que);
		Cursor mCursor = sqliteDb.rawQuery(que, null);

		// An empty table fails moveToFirst and returns an empty list.
		if (mCursor.moveToFirst()) {

			do {
				Music musicObj=new Music();
				musicObj.setId(mCursor.getInt(mCursor.getColumnIndex(Key_ID)));
				musicObj.setName(mCursor.getString(mCursor.getColumnIndex(key_Name)));
				musicObj.setAudioPath(mCursor.getString(mCursor.getColumnIndex(key_Path)));
				musicObj.setAlbum(mCursor.getString(mCursor.getColumnIndex(key_Album)));
				musicObj.setAlbumPath(mCursor.getString(mCursor.getColumnIndex(key_AlbumUrl)));
				musicObj.setSinger(mCursor.getString(mCursor.getColumnIndex(key_Singer)));
				boolean isFavorite=mCursor.getInt(mCursor.getColumnIndex(key_IsFavorite))!=0;
				Log.e("is isFavorite", String.valueOf(isFavorite));
				musicObj.setFavorite(isFavorite);
				
				musicList.add(musicObj);

			} while (mCursor.moveToNext());
		}
		if (mCursor != null && !mCursor.isClosed()) {
			mCursor.close();
		}
		return musicList;
	}
}
