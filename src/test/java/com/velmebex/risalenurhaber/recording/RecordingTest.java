/*
 * Tests the recordings screen, item 15 of the More menu. AddRecordActivity records, shows the
 * elapsed time, plays back and saves; the list shows the saved rows; RecordDetailsActivity plays
 * and deletes one. Since the host's recorder writes no audio, the first test writes sound1.mp3 to
 * external storage itself, and those bytes must come back as the saved record's data. Other tests
 * check that leaving mid-recording clears the recorder and timer flags, and that long-press
 * deletes rows until the menu shows again.
 */
package com.velmebex.risalenurhaber.recording;

import static com.velmebex.risalenurhaber.MoreTab.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.media.MediaPlayer;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.velmebex.risalenurhaber.DO.Record;
import com.velmebex.risalenurhaber.MoreGroup;
import com.velmebex.risalenurhaber.MoreTab;
import com.velmebex.risalenurhaber.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class RecordingTest {

	@Test
	public void recordSaveOpenPlayAndDelete() throws Exception {
		MoreGroup group = MoreTab.start();
		Activity more = MoreTab.current();
		click(MoreTab.open(15), R.id.addBtn);
		AddRecordActivity add = (AddRecordActivity) MoreTab.current();
		// Before recording, only the start button shows; stop and play stay hidden.
		assertEquals(View.VISIBLE, add.findViewById(R.id.startBtn).getVisibility());
		assertEquals(View.GONE, add.findViewById(R.id.stopeBtn).getVisibility());
		assertEquals("nothing to play yet", View.GONE, add.findViewById(R.id.playBtn).getVisibility());
		click(add, R.id.startBtn);
		assertTrue(add.isRecorderOn);
		// Waits up to 500 rounds for the timer text, sleeping real time, so it must then read
		// between 00:00:01 and 00:00:09.
		for (int i = 0; i < 500 && text(add, R.id.textView2).isEmpty(); i++) {
			Thread.sleep(10);
			MoreTab.idle();
		}
		assertTrue(text(add, R.id.textView2).matches("00:00:0[1-9]"));
		// what the device's recorder would have written
		byte[] sound = { 1, 2, 3, 4 };
		// Written before stop, which is when the screen reads the file into its data.
		Files.write(new File(Environment.getExternalStorageDirectory(), "sound1.mp3").toPath(), sound);
		click(add, R.id.stopeBtn);
		assertEquals(View.VISIBLE, add.findViewById(R.id.playBtn).getVisibility());
		String shown = text(add, R.id.textView2);
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		click(add, R.id.playBtn);
		assertTrue(add.mediaPlayer.isPlaying());
		MediaPlayer first = add.mediaPlayer;
		// Pressing play again ends the first player (state END) and starts a new one.
		click(add, R.id.playBtn);
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
		assertTrue(add.mediaPlayer.isPlaying());

		// A title is required; done with an empty title only shows a toast.
		click(add, R.id.doneBtn);
		assertEquals("Please put a title", ShadowToast.getTextOfLatestToast());
		((EditText) add.findViewById(R.id.editText1)).setText("Talk");
		click(add, R.id.doneBtn);
		Activity list = MoreTab.current();
		assertTrue(showing(list));
		ListView rows = (ListView) list.findViewById(R.id.listView1);
		assertEquals(1, rows.getCount());
		assertEquals("Talk", text(rows.getChildAt(0), R.id.nameTxt));
		assertTrue(text(rows.getChildAt(0), R.id.dateTxt).matches("\\d\\d-\\d\\d-\\d{4}"));
		// The length column repeats the duration shown when recording stopped.
		assertEquals(shown, text(rows.getChildAt(0), R.id.lengthTxt));
		click(list, R.id.backBtn);
		assertTrue(showing(more));
		// Back from the list returns to the More menu while the group activity keeps running.
		assertFalse(group.isFinishing());

		// Reopens the recordings list through item 15 of the More menu, then opens its first row.
		shadowOf((ListView) more.findViewById(R.id.listView1)).performItemClick(15);
		MoreTab.idle();
		String date = text(rows.getChildAt(0), R.id.dateTxt);
		shadowOf(rows).performItemClick(0);
		MoreTab.idle();
		RecordDetailsActivity details = (RecordDetailsActivity) MoreTab.current();
		assertEquals("Talk", text(details, R.id.textView2));
		assertEquals(date, text(details, R.id.dateTxt));
		assertEquals(shown, text(details, R.id.messageTxt));
		// The details screen holds the stored bytes, equal to those written to the file.
		assertArrayEquals(sound, details.data);
		click(details, R.id.playBtn);
		// The play button's label toggles between Stop and Play along with the player.
		assertEquals("Stop", text(details, R.id.playBtn));
		assertTrue(details.mediaPlayer.isPlaying());
		click(details, R.id.playBtn);
		assertEquals("Play", text(details, R.id.playBtn));
		assertFalse(details.mediaPlayer.isPlaying());
		first = details.mediaPlayer;
		// Play after a stop also ends the old player and starts a fresh one.
		click(details, R.id.playBtn);
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
		assertTrue(details.mediaPlayer.isPlaying());
		click(details, R.id.deleteBtn);
		// Delete returns to the list, which is now empty.
		assertTrue(showing(MoreTab.current()));
		assertEquals(0, ((ListView) MoreTab.current().findViewById(R.id.listView1)).getCount());
	}

	@Test
	public void stopWithNoFileThenBackOrDoneWhileRecordingStopsTheRecorder() throws Exception {
		MoreTab.start();
		RecordActivity list = (RecordActivity) MoreTab.open(15);
		AddRecordActivity add = (AddRecordActivity) click(list, R.id.addBtn);
		// the host's recorder writes no file
		click(add, R.id.startBtn);
		click(add, R.id.stopeBtn);
		// With no file written, recordData is an empty array.
		assertEquals(0, add.recordData.length);
		click(add, R.id.startBtn);
		click(add, R.id.backBtn);
		// Back during recording stops both the recorder and the timer.
		assertFalse(add.isRecorderOn || add.isTimerOn);
		add = (AddRecordActivity) click(list, R.id.addBtn);
		click(add, R.id.startBtn);
		((EditText) add.findViewById(R.id.editText1)).setText("Talk");
		click(add, R.id.doneBtn);
		// Done while recording also stops both, and it saves the record, leaving one row.
		assertFalse(add.isRecorderOn || add.isTimerOn);
		assertEquals(1, ((ListView) MoreTab.current().findViewById(R.id.listView1)).getCount());
	}

	@Test
	public void longPressDeleteRemovesRowsThenLeavesEmptyList() throws Exception {
		MoreTab.start();
		Activity more = MoreTab.current();
		RecordDatabaseAdapter db = RecordDatabaseAdapter.getDatabaseAdapterInstance(more);
		db.open();
		for (String name : new String[] { "First", "Second" }) {
			Record r = new Record();
			r.setName(name);
			// insertRecord's second argument is the name's length here, 5 then 6.
			db.insertRecord(r, name.length());
		}
		db.close();
		ListView rows = (ListView) MoreTab.open(15).findViewById(R.id.listView1);
		for (int left = 1; left >= 0; left--) {
			// Each round long-presses row 0 and picks the first dialog item. First goes before
			// Second, and after the last delete the menu shows.
			rows.getChildAt(0).performLongClick();
			shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
			MoreTab.idle();
			assertEquals(left, rows.getCount());
			if (left == 1)
				assertEquals("Second", text(rows.getChildAt(0), R.id.nameTxt));
		}
		assertTrue(showing(more));
	}
}
