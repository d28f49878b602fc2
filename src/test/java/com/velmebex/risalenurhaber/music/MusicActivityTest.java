/*
 * Tests the music screen, item 14 of the More menu, against Library, a fake provider registered
 * under the "media" authority. Library answers album queries with one art row and any other query
 * with count tracks, so count must be set before the screen opens. pick taps Pick and pumps the
 * main looper until the progress dialog closes. tap and icon press row buttons and read the
 * drawable they show, and saved counts favourites in MusicDatabaseAdapter. The tests cover
 * scanning, play and pause with completion and error, favouring, the favourites list, deletion,
 * and the toasts for an empty library.
 */
package com.velmebex.risalenurhaber.music;

import static com.velmebex.risalenurhaber.MoreTab.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.velmebex.risalenurhaber.MoreTab;
import com.velmebex.risalenurhaber.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MusicActivityTest {

	/** Stands in for the device's MediaStore: tracks 1..count, each with its album art row. */
	public static class Library extends ContentProvider {
		/**
		 * Number of tracks the next non-album query returns. It is static because Robolectric
		 * creates the provider instance itself.
		 */
		static int count;

		@Override
		public Cursor query(Uri uri, String[] cols, String sel, String[] args, String sort) {
			// The cursor takes whatever column list the caller asks for, so the values in each row
			// must match the screen's projection by position.
			MatrixCursor c = new MatrixCursor(cols);
			// Album queries echo the first selection argument with an art path built from it, e.g.
			// "7" gives "/art/7.png". Other queries give track i the name "Song i", the path
			// "/music/i.mp3", album, singer and i as the last column.
			if (uri.getPath().contains("albums"))
				c.addRow(new Object[] { args[0], "/art/" + args[0] + ".png" });
			else
				for (int i = 1; i <= count; i++)
					c.addRow(new Object[] { "Song " + i, "/music/" + i + ".mp3", "Album " + i, "Singer " + i, i });
			return c;
		}

		public boolean onCreate() { return true; }
		public String getType(Uri u) { return null; }
		public Uri insert(Uri u, ContentValues v) { return null; }
		public int delete(Uri u, String s, String[] a) { return 0; }
		public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
	}

	ListView list;

	private Activity openMusic(int tracks) throws Exception {
		Library.count = tracks;
		// "media" is the MediaStore authority, so the screen's queries reach Library.
		Robolectric.setupContentProvider(Library.class, "media");
		MoreTab.start();
		Activity music = MoreTab.open(14);
		list = (ListView) music.findViewById(R.id.listView1);
		return music;
	}

	/** Taps Pick and waits for the scan thread's message to reach the main thread. */
	private void pick(Activity music) throws Exception {
		music.findViewById(R.id.pickBtn).performClick();
		Dialog progress = ShadowDialog.getLatestDialog();
		// Polls at most 500 rounds of 10 ms sleep plus 10 ms of looper time. The scan runs on its
		// own thread, and only the main looper delivers its result and closes the dialog.
		for (int i = 0; i < 500 && progress.isShowing(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
		}
		MoreTab.idle();
	}

	private View tap(int row, int id) {
		View v = list.getChildAt(row).findViewById(id);
		v.performClick();
		return v;
	}

	private static int icon(View image) {
		// Resource id the shown drawable was created from, compared against R.drawable values.
		return shadowOf(((ImageView) image).getDrawable()).getCreatedFromResId();
	}

	private boolean playing() {
		// Reads the adapter's shared player, the one MediaPlayer behind every row.
		return ((MusicListViewCustomAdapter) list.getAdapter()).player.isPlaying();
	}

	private int saved() {
		MusicDatabaseAdapter db = MusicDatabaseAdapter.getDatabaseAdapterInstance(MoreTab.current());
		db.open();
		int n = db.getFavoriteMusicList().size();
		db.close();
		return n;
	}

	/**
	 * Row 0 plays to its end and is tapped off; then row 1 plays, ends, and row 0 plays again; that
	 * one fails, and row 1 plays after it.
	 */
	private void endThenPlayAnother(MediaPlayer player) {
		tap(0, R.id.play);
		// After its completion row 0 still shows pause, so this tap turns it to play instead of
		// starting it again.
		shadowOf(player).invokeCompletionListener();
		assertEquals(R.drawable.play, icon(tap(0, R.id.play)));
		tap(1, R.id.play);
		assertTrue(player.isPlaying());
		shadowOf(player).invokeCompletionListener();
		tap(0, R.id.play);
		assertTrue(player.isPlaying());
		shadowOf(player).invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
		// row 1 still shows pause since its end, so the first tap turns it off
		assertEquals(R.drawable.play, icon(tap(1, R.id.play)));
		tap(1, R.id.play);
		assertTrue(player.isPlaying());
	}

	@Test
	public void pickPlayFavouriteAndDeleteFavourite() throws Exception {
		Activity music = openMusic(2);
		pick(music);
		assertEquals(2, list.getCount());
		View row = list.getChildAt(1);
		assertEquals("Song 2", text(row, R.id.name));
		assertEquals("Singer 2", text(row, R.id.singer));
		assertEquals("Album 2", text(row, R.id.album));

		// Every data source reports 60000 ms, so preparing any track succeeds.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(60000, 0));
		assertEquals(R.drawable.pause, icon(tap(0, R.id.play)));
		assertTrue(playing());
		assertEquals(R.drawable.play, icon(tap(0, R.id.play)));
		assertFalse(playing());
		MediaPlayer player = ((MusicListViewCustomAdapter) list.getAdapter()).player;
		// EMULATE makes calls in a wrong player state behave as on a device, reporting through the
		// error path instead of throwing.
		shadowOf(player).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
		endThenPlayAnother(player);

		// favorite toggles: the first tap gives the hover icon and one saved row, and the second
		// gives the plain icon and none.
		assertEquals(R.drawable.favorite_hover, icon(tap(0, R.id.favorite)));
		assertEquals(1, saved());
		assertEquals(R.drawable.favorite, icon(tap(0, R.id.favorite)));
		assertEquals(0, saved());
		// Both rows are favoured again, so the favourites list shows two tracks.
		tap(0, R.id.favorite);
		tap(1, R.id.favorite);

		music.findViewById(R.id.favoriteBtn).performClick();
		MoreTab.idle();
		assertEquals(2, list.getCount());
		endThenPlayAnother(player);
		// Delete asks through a dialog, and searchAgainBtn confirms it. Song 2 stays both in the
		// list and in the saved favourites.
		tap(0, R.id.delete);
		ShadowDialog.getLatestDialog().findViewById(R.id.searchAgainBtn).performClick();
		MoreTab.idle();
		assertEquals(1, list.getCount());
		assertEquals("Song 2", text(list.getChildAt(0), R.id.name));
		assertEquals(1, saved());
	}

	@Test
	public void emptyLibraryAndNoFavouritesShowToasts() throws Exception {
		Activity music = openMusic(0);
		pick(music);
		// No tracks leaves the list without an adapter and shows a toast.
		assertNull(list.getAdapter());
		assertEquals("There has no music in your sdcard", ShadowToast.getTextOfLatestToast());
		pick(music);
		// A second pick must also close its progress dialog.
		assertFalse("a second pick finishes too", ShadowDialog.getLatestDialog().isShowing());
		music.findViewById(R.id.favoriteBtn).performClick();
		// The favourites button with none saved leaves the list at 0 rows and shows its own toast.
		assertEquals(0, list.getCount());
		assertEquals("There have no favorite songs", ShadowToast.getTextOfLatestToast());
	}
}
