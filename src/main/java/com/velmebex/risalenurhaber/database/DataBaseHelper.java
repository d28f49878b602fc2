package com.velmebex.risalenurhaber.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.velmebex.risalenurhaber.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The app's one database. Its schema and seed are the SQL script in res/raw/nurhaber, read when
 * the helper is built and run statement by statement when the database is first created.
 */
public class DataBaseHelper extends SQLiteOpenHelper {

	private static final String DATABASE_NAME = "nurhaber.db";
	private static final int DATABASE_VERSION = 1;

	private final String script;

	public DataBaseHelper(Context context) throws IOException {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		InputStream in = context.getResources().openRawResource(R.raw.nurhaber);
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int n;
			while ((n = in.read(buffer)) > 0) {
				out.write(buffer, 0, n);
			}
			script = out.toString("UTF-8");
		} finally {
			in.close();
		}
	}

	/**
	 * Statements in the script end with a semicolon at the end of a line.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		for (String statement : script.split(";\\s*\\n")) {
			if (statement.trim().length() > 0) {
				db.execSQL(statement);
			}
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
