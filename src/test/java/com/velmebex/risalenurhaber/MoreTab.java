package com.velmebex.risalenurhaber;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.velmebex.risalenurhaber.email.EmailDatabaseAdapter;
import com.velmebex.risalenurhaber.music.MusicDatabaseAdapter;
import com.velmebex.risalenurhaber.notes.NoteDatabaseAdapter;
import com.velmebex.risalenurhaber.quran.QuranDatabaseAdapter;
import com.velmebex.risalenurhaber.recording.RecordDatabaseAdapter;
import com.velmebex.risalenurhaber.sms.SmsDatabaseAdapter;
import com.velmebex.risalenurhaber.todo.TodoDatabaseAdapter;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

/**
 * Test helper: starts the More tab as MainTabHost's tab would, and opens and works its screens
 * as a user does.
 */
public final class MoreTab {

	/**
	 * The database adapters are singletons that keep the first context's database for the whole
	 * JVM, while the host gives every test a new application: each test starts them afresh.
	 */
	public static void resetDatabaseAdapters() throws Exception {
		for (Class<?> c : new Class<?>[] { EmailDatabaseAdapter.class, MusicDatabaseAdapter.class,
				NoteDatabaseAdapter.class, QuranDatabaseAdapter.class, RecordDatabaseAdapter.class,
				SmsDatabaseAdapter.class, TodoDatabaseAdapter.class }) {
			Field f = c.getDeclaredField("dbAdapter");
			f.setAccessible(true);
			f.set(null, null);
		}
	}

	/** Starts the More tab afresh, showing its menu. */
	public static MoreGroup start() throws Exception {
		resetDatabaseAdapters();
		return Robolectric.buildActivity(MoreGroup.class).setup().get();
	}

	/** Taps a row of the More menu, which must be showing. */
	public static Activity open(int row) {
		ListView menu = (ListView) current().findViewById(R.id.listView1);
		shadowOf(menu).performItemClick(row);
		idle();
		return current();
	}

	/** The screen MoreGroup last started. */
	public static Activity current() {
		return MoreGroup.group.getLocalActivityManager().getCurrentActivity();
	}

	/** Runs what the main looper has queued. */
	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The root view of the screen MoreGroup shows now (current() still names one after back()). */
	public static View shown() {
		return ((ViewGroup) MoreGroup.group.findViewById(android.R.id.content)).getChildAt(0);
	}

	/** A view of the screen MoreGroup shows (its root hides its ids from MoreGroup.findViewById). */
	public static View shown(int id) {
		return shown().findViewById(id);
	}

	/** True when MoreGroup shows this screen. */
	public static boolean showing(Activity a) {
		return shown() == a.getWindow().getDecorView();
	}

	/** Taps a view of the screen; returns the current screen afterwards. */
	public static Activity click(Activity a, int id) {
		a.findViewById(id).performClick();
		idle();
		return current();
	}

	/** Taps a view of the screen MoreGroup shows; returns the current screen afterwards. */
	public static Activity click(int id) {
		shown(id).performClick();
		idle();
		return current();
	}

	/** The text of a TextView of the screen. */
	public static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** The text of a TextView in the view (a list row, say). */
	public static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	/** The text of a TextView of the screen MoreGroup shows. */
	public static String text(int id) {
		return text(shown(), id);
	}

	/** Opens the button's picker dialog, sets its pickers (id, value pairs) and taps Done. */
	public static void pick(Activity a, int button, int... idValues) {
		a.findViewById(button).performClick();
		Dialog d = ShadowDialog.getLatestDialog();
		for (int i = 0; i < idValues.length; i += 2)
			((NumberPicker) d.findViewById(idValues[i])).setValue(idValues[i + 1]);
		d.findViewById(R.id.doneBtn).performClick();
	}

	/** Makes this the GPS's last known location. */
	public static void setLocation(double lat, double lng) {
		Location l = new Location(LocationManager.GPS_PROVIDER);
		l.setLatitude(lat);
		l.setLongitude(lng);
		shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(
				Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, l);
	}
}
