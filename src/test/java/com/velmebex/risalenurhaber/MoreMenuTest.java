/*
 * Robolectric test that walks all 18 rows of the More menu. A row with a screen must leave that
 * screen current in MoreGroup, and after going back the menu's own view must be shown again. A row
 * with null in SCREENS must instead raise exactly one under-construction toast. SCREENS is indexed
 * by row, so its order must follow the menu's.
 */
package com.velmebex.risalenurhaber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;

import com.velmebex.risalenurhaber.calender.CalendarActivity;
import com.velmebex.risalenurhaber.email.EmailActivity;
import com.velmebex.risalenurhaber.feedback.FeedbackActivity;
import com.velmebex.risalenurhaber.map.ShowingMapActivity;
import com.velmebex.risalenurhaber.music.MusicActivity;
import com.velmebex.risalenurhaber.notes.NotesActivity;
import com.velmebex.risalenurhaber.quran.QuranActivity;
import com.velmebex.risalenurhaber.recording.RecordActivity;
import com.velmebex.risalenurhaber.settings.SettingActivity;
import com.velmebex.risalenurhaber.sms.SmsActivity;
import com.velmebex.risalenurhaber.social.CustomUI;
import com.velmebex.risalenurhaber.todo.TodoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The More menu: every row opens its screen inside MoreGroup, and back returns to the menu. */
@RunWith(RobolectricTestRunner.class)
public class MoreMenuTest {

	/** Rows in menu order; null for the rows that are under construction. */
	static final Class<?>[] SCREENS = { PodcastActivity.class, CalendarActivity.class,
			ShowingMapActivity.class, CustomUI.class, WeatherActivity.class, QuranActivity.class,
			SalatActivity.class, QiblaDetector.class, EmailActivity.class, NotesActivity.class,
			SettingActivity.class, null, FeedbackActivity.class, SmsActivity.class,
			MusicActivity.class, RecordActivity.class, TodoActivity.class, null };

	@Test
	public void eachRowOpensItsScreenAndBackReturnsToTheMenu() throws Exception {
		MoreTab.start();
		View menuView = MoreTab.current().getWindow().getDecorView();
		ListView menu = (ListView) menuView.findViewById(R.id.listView1);
		// The count guards SCREENS: a menu with more or fewer rows fails here before any row is
		// clicked.
		assertEquals(18, menu.getAdapter().getCount());
		for (int row = 0; row < 18; row++) {
			// Remembers the toast count so the null rows can check that one, and only one, new
			// toast appeared.
			int toasts = ShadowToast.shownToastCount();
			shadowOf(menu).performItemClick(row);
			MoreTab.idle();
			if (SCREENS[row] == null) {
				assertEquals(toasts + 1, ShadowToast.shownToastCount());
				assertEquals("This page under construction", ShadowToast.getTextOfLatestToast());
			} else {
				assertEquals(SCREENS[row], MoreTab.current().getClass());
				View back = MoreTab.current().findViewById(R.id.backBtn);
				// Screens without a backBtn are sent back through MoreGroup directly.
				if (back != null) {
					back.performClick();
				} else {
					MoreGroup.group.back();
				}
				MoreTab.idle();
			}
			// Compares by identity with the decor view taken before the loop, so the same menu
			// view must be shown again, not a rebuilt one.
			assertSame("row " + row, menuView, MoreTab.shown());
		}
	}
}
