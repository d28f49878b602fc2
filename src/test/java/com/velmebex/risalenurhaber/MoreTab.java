package com.velmebex.risalenurhaber;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.ListView;

import com.velmebex.risalenurhaber.email.EmailDatabaseAdapter;
import com.velmebex.risalenurhaber.music.MusicDatabaseAdapter;
import com.velmebex.risalenurhaber.notes.NoteDatabaseAdapter;
import com.velmebex.risalenurhaber.quran.QuranDatabaseAdapter;
import com.velmebex.risalenurhaber.recording.RecordDatabaseAdapter;
import com.velmebex.risalenurhaber.sms.SmsDatabaseAdapter;
import com.velmebex.risalenurhaber.todo.TodoDatabaseAdapter;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;

/**
 * Test helper: starts the More tab as MainTabHost's tab would, and opens its screens as a user
 * does.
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

	public static Activity current() {
		return MoreGroup.group.getLocalActivityManager().getCurrentActivity();
	}

	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}
}
