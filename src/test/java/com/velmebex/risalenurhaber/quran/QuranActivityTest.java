/*
 * Opens the Quran screen, item 5 of the More menu, chooses the Arabic-English view and reads
 * Al-Fatiha's seven ayat. It then goes back twice and reads the same surah in Turkish. openFatiha
 * checks the surah list's first row, opens it and returns the ayat list now shown.
 */
package com.velmebex.risalenurhaber.quran;

import static com.velmebex.risalenurhaber.MoreTab.shown;
import static com.velmebex.risalenurhaber.MoreTab.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;

import com.velmebex.risalenurhaber.MoreTab;
import com.velmebex.risalenurhaber.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QuranActivityTest {

	/** Opens the first surah from the list showing; returns its ayat rows' list. */
	static ListView openFatiha() {
		ListView surahs = (ListView) shown(R.id.listView1);
		// The row is built straight from the adapter, so the check does not depend on which rows
		// are laid out.
		assertEquals("1. Al-Fatiha", text(surahs.getAdapter().getView(0, null, surahs), R.id.textView1));
		shadowOf(surahs).performItemClick(0);
		MoreTab.idle();
		assertEquals("Al-Fatiha", text(R.id.textView1));
		return (ListView) shown(R.id.listView1);
	}

	@Test
	public void readsAlFatihaInEnglishThenInTurkish() throws Exception {
		MoreTab.start();
		MoreTab.open(5);
		shown(R.id.arabicBtn).performClick();
		ListView ayat = openFatiha();
		assertEquals(7, ayat.getAdapter().getCount());
		View first = ayat.getAdapter().getView(0, null, ayat);
		// The first row holds the Arabic text and the English translation. Every one of the seven
		// rows must be numbered from 1 and have neither text empty.
		assertEquals("بِسْمِ اللَّهِ الرَّحْمَٰنِ الرَّحِيمِ", text(first, R.id.textView2));
		assertEquals("In the name of Allah, the Beneficent, the Merciful.", text(first, R.id.TextView01));
		for (int i = 0; i < 7; i++) {
			View row = ayat.getAdapter().getView(i, null, ayat);
			assertEquals("" + (i + 1), text(row, R.id.textView1));
			assertFalse(text(row, R.id.textView2).isEmpty() || text(row, R.id.TextView01).isEmpty());
		}

		shown(R.id.backBtn).performClick();
		// The first back returns to the surah list and the second to the language choice.
		shown(R.id.backBtn).performClick();
		shown(R.id.turkishBtn).performClick();
		ayat = openFatiha();
		// In Turkish too, Al-Fatiha has seven rows; index 5 is ayat 6.
		assertEquals(7, ayat.getAdapter().getCount());
		assertEquals("Bizi doğru yola ilet.",
				text(ayat.getAdapter().getView(5, null, ayat), R.id.TextView01));
	}
}
