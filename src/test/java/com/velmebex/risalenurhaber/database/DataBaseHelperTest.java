/*
 * Exercises the Quran, note, music and recording database adapters directly under Robolectric,
 * with no screen involved. It checks the seeded surah and ayat tables, the order the note list
 * returns rows in, and insert/read/delete round trips for notes, favourite music and recordings
 * with their audio bytes. Each adapter is obtained from the application context, opened before its
 * queries and closed after them.
 */
package com.velmebex.risalenurhaber.database;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.velmebex.risalenurhaber.DO.Ayat;
import com.velmebex.risalenurhaber.DO.Music;
import com.velmebex.risalenurhaber.DO.Record;
import com.velmebex.risalenurhaber.MoreTab;
import com.velmebex.risalenurhaber.music.MusicDatabaseAdapter;
import com.velmebex.risalenurhaber.notes.NoteDatabaseAdapter;
import com.velmebex.risalenurhaber.quran.QuranDatabaseAdapter;
import com.velmebex.risalenurhaber.recording.RecordDatabaseAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class DataBaseHelperTest {

	/**
	 * Application context from Robolectric; every adapter factory in these tests receives it.
	 */
	Context con;

	@Before
	public void freshDatabase() throws Exception {
		// Runs ahead of every test, before any adapter instance is requested, so each test gets
		// its adapters after MoreTab has reset them.
		MoreTab.resetDatabaseAdapters();
		con = RuntimeEnvironment.getApplication();
	}

	@Test
	public void quranSeedListsAlFatihaWithItsAyat() {
		QuranDatabaseAdapter db = QuranDatabaseAdapter.getDatabaseAdapterInstance(con);
		db.open();
		// The first surah returned by getAllSurah must be Al-Fatiha; getAyat then takes raw SQL
		// that reads both translation tables for surah_id 1.
		assertEquals("Al-Fatiha", db.getAllSurah().get(0).getSurahName());
		ArrayList<Ayat> english = db.getAyat("select * from tbl_quran_english where surah_id=1");
		ArrayList<Ayat> turkish = db.getAyat("select * from tbl_quran_turkish where surah_id=1");
		db.close();
		// Al-Fatiha has seven ayat in each language, and the row at index 6 carries ayat number 7,
		// so numbering starts at 1.
		assertEquals(7, english.size());
		assertEquals(7, turkish.size());
		assertEquals(7, english.get(6).getAyatNo());
	}

	@Test
	public void notesMusicAndRecordingsRoundTrip() {
		NoteDatabaseAdapter notes = NoteDatabaseAdapter.getDatabaseAdapterInstance(con);
		notes.open();
		// Timestamps are in milliseconds. The later one is inserted first, yet "earlier" comes
		// back at index 0, so the list is ordered by the stored time and not by insertion order.
		long later = notes.insertIntoNote("later", 2000000000000L);
		notes.insertIntoNote("earlier", 1000000000000L);
		assertEquals("earlier", notes.getNoteList().get(0).getName());
		// Deleting the same id twice returns true and then false, because no row matches the
		// second time; one note remains.
		assertTrue(notes.deleteNote((int) later));
		assertFalse(notes.deleteNote((int) later));
		assertEquals(1, notes.getNoteList().size());
		notes.close();

		MusicDatabaseAdapter music = MusicDatabaseAdapter.getDatabaseAdapterInstance(con);
		Music song = new Music();
		song.setName("song");
		song.setAudioPath("/music/song.mp3");
		music.open();
		// The insert returns the new row id as a long, and it is narrowed to int for deleteMusic.
		int id = (int) music.insertIntoMusic(song);
		assertEquals("/music/song.mp3", music.getFavoriteMusicList().get(0).getAudioPath());
		assertTrue(music.deleteMusic(id));
		assertEquals(0, music.getFavoriteMusicList().size());
		music.close();

		RecordDatabaseAdapter records = RecordDatabaseAdapter.getDatabaseAdapterInstance(con);
		Record record = new Record();
		record.setName("talk");
		record.setRecordeDuration("00:00:03");
		record.setRecordData(new byte[] { 1, 2, 3 });
		records.open();
		// The three bytes and the duration string must come back unchanged through getRecordList,
		// and the list must be empty after the delete.
		id = (int) records.insertRecord(record, 0);
		Record read = records.getRecordList().get(0);
		assertArrayEquals(new byte[] { 1, 2, 3 }, read.getRecordData());
		assertEquals("00:00:03", read.getRecordeDuration());
		assertTrue(records.deleteRecord(id));
		assertEquals(0, records.getRecordList().size());
		records.close();
	}
}
