/*
 * Tests the main tab host under Robolectric. Clicking each of the five tab buttons must make its
 * tab current and give only that button the selected text colour. Each of the first four tab pages
 * must show its tab label as its title.
 */
package com.velmebex.risalenurhaber;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the app: the tab host, its five buttons, and the tab pages. */
@RunWith(RobolectricTestRunner.class)
public class MainTabHostTest {

	/**
	 * Parallel arrays in tab order: index i of each belongs to tab i.
	 */
	static final int[] BUTTONS = { R.id.first, R.id.second, R.id.third, R.id.fourth, R.id.fifth };
	static final int[] LABELS = { R.string.tab_media, R.string.tab_news, R.string.tab_videos,
			R.string.tab_life, R.string.tab_more };

	@Test
	public void buttonsHighlightThemselvesAloneAndSwitchTabs() {
		MainTabHost host = Robolectric.buildActivity(MainTabHost.class).setup().get();
		assertSelected(host, 0);
		// Going from 4 down to 0 makes every click change the tab, since the host starts on tab 0.
		for (int i = 4; i >= 0; i--) {
			((Button) host.findViewById(BUTTONS[i])).performClick();
			assertSelected(host, i);
		}
	}

	/** Tab shows, and its button alone has the selected text colour; all keep their labels. */
	private static void assertSelected(MainTabHost host, int tab) {
		assertEquals(tab, MainTabHost.tabHost.getCurrentTab());
		int selected = host.getResources().getColor(R.color.tab_btn_selected_text);
		for (int b = 0; b < 5; b++) {
			Button button = (Button) host.findViewById(BUTTONS[b]);
			assertEquals(host.getString(LABELS[b]), button.getText().toString());
			// Comparing two booleans fails both when the chosen button lacks the colour and when
			// another button has it.
			assertEquals(b == tab, button.getCurrentTextColor() == selected);
		}
	}

	@Test
	public void eachTabPageShowsItsTitle() {
		Class<?>[] pages = { MediaGroup.class, NewsGroup.class, VideosGroup.class, LifeGroup.class };
		for (int i = 0; i < pages.length; i++) {
			@SuppressWarnings("unchecked")
			Activity page = Robolectric.buildActivity((Class<Activity>) pages[i]).setup().get();
			TextView title = (TextView) page.findViewById(R.id.textView1);
			assertEquals(page.getString(LABELS[i]), title.getText().toString());
		}
	}
}
