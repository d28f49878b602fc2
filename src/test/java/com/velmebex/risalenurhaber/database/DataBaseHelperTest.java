package com.velmebex.risalenurhaber.database;

import static org.junit.Assert.assertEquals;


import com.velmebex.risalenurhaber.DO.Ayat;
import com.velmebex.risalenurhaber.quran.QuranDatabaseAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class DataBaseHelperTest {

	@Test
	public void quranSeedListsAlFatihaWithItsAyat() {
		QuranDatabaseAdapter db = QuranDatabaseAdapter
				.getDatabaseAdapterInstance(RuntimeEnvironment.getApplication());
		db.open();
		assertEquals("Al-Fatiha", db.getAllSurah().get(0).getSurahName());
		ArrayList<Ayat> english = db.getAyat("select * from tbl_quran_english where surah_id=1");
		db.close();
		assertEquals(7, english.size());
		assertEquals(7, english.get(6).getAyatNo());
	}
}
