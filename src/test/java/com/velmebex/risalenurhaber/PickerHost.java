package com.velmebex.risalenurhaber;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;

/**
 * Test helper: stands in for the gallery and contacts apps (any column of content://picker/X
 * reads X); view() and list() reach into the screen MoreGroup shows.
 */
public class PickerHost extends ContentProvider {

	public static void setup() {
		Robolectric.setupContentProvider(PickerHost.class, "picker");
	}

	/** Answers the picker the screen started through MoreGroup; returns the picker's intent. */
	public static Intent pick(String item) {
		Intent started = shadowOf(MoreGroup.group).getNextStartedActivity();
		shadowOf(MoreGroup.group).receiveResult(started, Activity.RESULT_OK,
				new Intent().setData(Uri.parse("content://picker/" + item)));
		MoreTab.idle();
		return started;
	}

	/** A TextView of the screen MoreGroup shows. */
	public static TextView view(int id) {
		return (TextView) MoreTab.shown(id);
	}

	/** The list of the screen MoreGroup shows, its rows laid out. */
	public static ListView list() {
		ListView list = (ListView) MoreTab.shown(R.id.listView1);
		shadowOf(list).populateItems();
		return list;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String s, String[] a, String o) {
		MatrixCursor c = new MatrixCursor(projection);
		c.addRow(new Object[] { uri.getLastPathSegment() });
		return c;
	}

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues v) {
		return null;
	}

	@Override
	public int delete(Uri uri, String s, String[] a) {
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues v, String s, String[] a) {
		return 0;
	}
}
