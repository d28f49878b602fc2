/*
 * Tests the prayer-times screens and PrayTime under Robolectric. Screen tests go through the More
 * menu, row 10 for settings and row 6 for the times, and read results from SharedPreferences or
 * from the list adapter's rows. PrayTime tests compare getTimes, in decimal hours, with fixed
 * reference values and check format's text. Tests that need a time zone set the default and
 * restore the machine's in finally.
 */
package com.velmebex.risalenurhaber;

import static com.velmebex.risalenurhaber.MoreTab.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class SalatActivityTest {

	/**
	 * One minute in hours, the tolerance for every time compared in decimal hours.
	 */
	static final double MIN = 1 / 60.0;

	/** Each row as "name time". */
	static String[] rows(Activity salat) {
		ListView list = (ListView) salat.findViewById(R.id.listView1);
		String[] rows = new String[list.getAdapter().getCount()];
		for (int i = 0; i < rows.length; i++) {
			// Builds each row straight from the adapter with no view to reuse, so the list need
			// not be laid out.
			View row = list.getAdapter().getView(i, null, list);
			rows[i] = ((TextView) row.findViewById(R.id.textView1)).getText() + " "
					+ ((TextView) row.findViewById(R.id.textView2)).getText();
		}
		return rows;
	}

	/** Minutes of the day of a row, from "h:mm AM" or "HH:mm". */
	static int minutes(String row) {
		// Splitting on spaces and colons, "Dhuhr 1:05 PM" gives Dhuhr, 1, 05, PM, so h = 1 % 12 +
		// 12 = 13 and the result is 785. "Dhuhr 13:05" gives three parts and the same 785. 12 AM
		// becomes hour 0 through h % 12.
		String[] p = row.split("[ :]");
		int h = Integer.parseInt(p[1]);
		if (p.length > 3)
			h = h % 12 + (p[3].equals("PM") ? 12 : 0);
		return h * 60 + Integer.parseInt(p[2]);
	}

	@Test
	public void settingsShowsTheSavedChoicesAndSavesNewOnes() throws Exception {
		MoreTab.start();
		Activity s = MoreTab.open(10);
		assertEquals("Muslim World League(MWL)", text(s, R.id.calculationBtn));
		assertEquals("Shafii", text(s, R.id.adjustBtn));
		assertEquals("Time12", text(s, R.id.timeFormateBtn));
		pick(s, R.id.calculationBtn, R.id.text, 3);
		pick(s, R.id.adjustBtn, R.id.text, 1);
		pick(s, R.id.timeFormateBtn, R.id.text, 1);
		// The zone is changed only around the Done click, and the saved TimeZone must then be
		// Tokyo's offset of 9.
		TimeZone machine = TimeZone.getDefault();
		// as the time zone button's date settings would leave it
		TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo"));
		try {
			s.findViewById(R.id.doneBtn).performClick();
		} finally {
			TimeZone.setDefault(machine);
		}
		assertEquals("Data Saved", ShadowToast.getTextOfLatestToast());
		SharedPreferences p = PreferenceManager.getDefaultSharedPreferences(s);
		assertEquals(9f, p.getFloat("TimeZone", 0), 0);
		assertEquals(3, p.getInt("CalculationMethod", 0));
		assertEquals(1, p.getInt("JuristicMethod", 0));
		assertEquals(1, p.getInt("TimeFormate", 0));

		// Starting the tab again builds a new settings screen, which must show the saved choices
		// as its button text.
		MoreTab.start();
		s = MoreTab.open(10);
		assertEquals("Umm al-Qura University, Makkah(Makkah)", text(s, R.id.calculationBtn));
		assertEquals("Hanafi", text(s, R.id.adjustBtn));
		assertEquals("Time24", text(s, R.id.timeFormateBtn));
	}

	@Test
	public void salatListsTodaysTimesAndTakesNewSettingsFromItsSettingsButton() throws Exception {
		TimeZone machine = TimeZone.getDefault();
		TimeZone.setDefault(TimeZone.getTimeZone("Europe/Istanbul"));
		try {
			setLocation(41.0082, 28.9784);
			MoreTab.start();
			Activity salat = MoreTab.open(6);
			String[] shafii = rows(salat);
			String[] names = { "Fajr", "Sunrise", "Dhuhr", "Asr", "Sunset", "Maghrib", "Isha" };
			assertEquals(7, shafii.length);
			for (int i = 0; i < 7; i++) {
				assertTrue(shafii[i], shafii[i].matches(names[i] + " \\d{1,2}:\\d\\d [AP]M"));
				assertTrue(i == 0 || minutes(shafii[i - 1]) <= minutes(shafii[i]));
			}

			salat.findViewById(R.id.settingsBtn).performClick();
			Activity settings = MoreTab.current();
			pick(settings, R.id.adjustBtn, R.id.text, 1);
			pick(settings, R.id.timeFormateBtn, R.id.text, 1);
			settings.findViewById(R.id.doneBtn).performClick();
			// Done on the settings screen must return to this same salat screen and show its list
			// again with recomputed rows.
			assertSame(salat, MoreTab.current());
			assertSame(salat.findViewById(R.id.listView1), shown(R.id.listView1));
			String[] hanafi = rows(salat);
			assertTrue(hanafi[2], hanafi[2].matches("Dhuhr \\d\\d:\\d\\d"));
			// The juristic choice leaves Dhuhr where it was but must move Asr more than 20 minutes
			// later.
			assertEquals(minutes(shafii[2]), minutes(hanafi[2]));
			assertTrue(minutes(hanafi[3]) > minutes(shafii[3]) + 20);
		} finally {
			TimeZone.setDefault(machine);
		}
	}

	@Test
	public void salatWithoutALocationSaysSoAndListsNothing() throws Exception {
		MoreTab.start();
		Activity salat = MoreTab.open(6);
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Location not found"));
		assertNull(((ListView) salat.findViewById(R.id.listView1)).getAdapter());
	}

	/**
	 * Istanbul, 2024-06-21, UTC+3; per method Fajr, Maghrib, Isha, in hours. Derived independently:
	 * NOAA's solar position, evaluated at each time's own instant.
	 */
	static final double[][] ISTANBUL = { { 3.4040, 20.6643, 22.6383 },
			{ 3.8545, 20.6643, 22.3449 }, { 3.1506, 20.6643, 22.7158 },
			{ 3.3221, 20.6643, 22.1643 }, { 3.4040, 20.6643, 22.7954 },
			{ 3.4520, 21.0582, 22.2066 }, { 3.7109, 21.0034, 22.2066 } };

	/**
	 * Maghrib (t[5]) is the same 20.6643 for the first five methods and differs only for the last
	 * two. Method 3's Isha must be exactly 1.5 hours, 90 minutes, after its Maghrib.
	 */
	@Test
	public void eachMethodTakesItsAnglesAndMakkahItsIshaOffset() {
		for (int m = 0; m < 7; m++) {
			double[] t = PrayTime.getTimes(2024, 6, 21, 41.0082, 28.9784, 3, m, 0);
			assertEquals(ISTANBUL[m][0], t[0], MIN);
			assertEquals(ISTANBUL[m][1], t[5], MIN);
			assertEquals(ISTANBUL[m][2], t[6], MIN);
		}
		double[] makkah = PrayTime.getTimes(2024, 6, 21, 41.0082, 28.9784, 3, 3, 0);
		assertEquals(1.5, makkah[6] - makkah[5], 1e-9);
	}

	@Test
	public void sunTimesAndTheJuristicAsr() {
		// New York, 2030-01-15, UTC-5, derived as above.
		double[] shafii = PrayTime.getTimes(2030, 1, 15, 40.7128, -74.0060, -5, 0, 0);
		assertEquals(7.2975, shafii[1], MIN);
		assertEquals(12.0917, shafii[2], MIN);
		assertEquals(14.5693, shafii[3], MIN);
		assertEquals(16.8911, shafii[4], MIN);
		// The last argument 1 switches Asr to Hanafi, moving it from 14.5693 to 15.2111, about
		// 38.5 minutes later.
		assertEquals(15.2111, PrayTime.getTimes(2030, 1, 15, 40.7128, -74.0060, -5, 0, 1)[3], MIN);
	}

	@Test
	public void aTimeThatDoesNotOccurThatDayShowsDashes() {
		// Tromsø, 2026-12-17, UTC+1: the sun does not rise, yet it is 18 degrees down at night.
		double[] t = PrayTime.getTimes(2026, 12, 17, 69.65, 18.96, 1, 0, 0);
		// Indices 1, 4 and 5 are Sunrise, Sunset and Maghrib, which the polar night leaves without
		// a time; the boolean only picks 12-hour output for Sunrise.
		for (int i : new int[] { 1, 4, 5 })
			assertEquals("-----", PrayTime.format(t[i], i == 1));
		assertTrue(PrayTime.format(t[0], true).matches("\\d{1,2}:\\d\\d AM"));
	}

	@Test
	public void formatsTwelveAndTwentyFourHours() {
		assertEquals("1:30 PM", PrayTime.format(13.5, true));
		assertEquals("13:30", PrayTime.format(13.5, false));
		// 0.0833 hours is 4.998 minutes, which rounds to 5, and hour 0 reads as 12 AM.
		assertEquals("12:05 AM", PrayTime.format(0.0833, true));
		assertEquals("12:00 PM", PrayTime.format(12, true));
		// 23.999 hours rounds up to 24:00, which must wrap to 00:00.
		assertEquals("00:00", PrayTime.format(23.999, false));
	}
}
