/*
 * Shows one saved recording, plays its audio or deletes it, all inside the activity group held by
 * MoreGroup.group. onCreate fills the date, name and duration labels from Intent extras and keeps
 * the "ID" and "DATA" extras in fields. The shared click listener routes each button: play toggles
 * between playMp3 and stopping the player, delete removes the row through RecordDatabaseAdapter
 * and then reopens RecordActivity, and back stops playback and returns through the group. onStop
 * and onDestroy stop and release the player.
 */
package com.velmebex.risalenurhaber.recording;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.velmebex.risalenurhaber.MoreGroup;
import com.velmebex.risalenurhaber.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class RecordDetailsActivity extends Activity {
	Button playBtn;
	RecordDatabaseAdapter db;
	Context con;
	MediaPlayer mediaPlayer;
	/**
	 * isPlaying true means the play button currently offers to start playback, so the next press
	 * starts it; false means playback was started and the next press stops it.
	 */
	boolean isMediaPlayerOn = false, isPlaying = true;
	int id;
	byte[] data;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.recording_details);
		// The parent activity owns the window inside the group, so it serves as the Context for
		// Toasts and the database adapter.
		con = this.getParent();
		Button backBtn = (Button) findViewById(R.id.backBtn);
		Button deleteBtn = (Button) findViewById(R.id.deleteBtn);
		playBtn = (Button) findViewById(R.id.playBtn);

		backBtn.setOnClickListener(onClickBtn);
		deleteBtn.setOnClickListener(onClickBtn);
		playBtn.setOnClickListener(onClickBtn);

		// A missing "ID" extra gives 0, which the delete branch treats as having no record to
		// remove.
		id = getIntent().getIntExtra("ID", 0);

		Log.v("ID:", id + "duration:" + getIntent().getStringExtra("DURATION"));
		TextView dateTxt = (TextView) findViewById(R.id.dateTxt);
		TextView nameTxt = (TextView) findViewById(R.id.textView2);
		TextView durationTxt = (TextView) findViewById(R.id.messageTxt);
		dateTxt.setText(getIntent().getStringExtra("DATE"));
		nameTxt.setText(getIntent().getStringExtra("NAME"));
		durationTxt.setText(getIntent().getStringExtra("DURATION"));
		// Stays null when no "DATA" extra was sent; the play branch checks for this before
		// playing.
		data = getIntent().getByteArrayExtra("DATA");
	}

	View.OnClickListener onClickBtn = new View.OnClickListener() {

		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.backBtn:
				// The player is stopped only after a start succeeded, because mediaPlayer is still
				// null until the first playMp3 call.
				if (isMediaPlayerOn) {
					mediaPlayer.stop();
				}
				MoreGroup.group.back();
				break;
			case R.id.playBtn:
				if (data != null) {
					if (isPlaying) {
						playBtn.setText(getResources().getString(
								R.string.stop_play));
						isPlaying = false;
						playMp3(data);
					} else {
						playBtn.setText(getResources().getString(
								R.string.play_record));
						isPlaying = true;
						if (isMediaPlayerOn) {
							mediaPlayer.stop();
						}
					}
				} else {
					Toast.makeText(con, "No audio data received", 5).show();
				}

				break;
			case R.id.deleteBtn:
				// The adapter is opened and closed around this single delete, and the screen
				// leaves only when deleteRecord reports success.
				if (id != 0) {
					db = RecordDatabaseAdapter
							.getDatabaseAdapterInstance(con);
					db.open();
					boolean isDeleted = db.deleteRecord(id);
					db.close();
					if (isDeleted) {
						back();
					} else {
						Toast.makeText(con, "Failed to delete", 5).show();
					}

				}
				break;
			default:
				break;
			}

		}
	};

	/**
	 * The bytes are written to a temp file in the cache dir and played through its file
	 * descriptor, then deleted. Every call makes a new file and a new MediaPlayer, releasing the one
	 * before. isMediaPlayerOn is true only once start() has returned.
	 */
	public void playMp3(byte[] mp3SoundByteArray) {
		try {
			// create temp file that will hold byte array
			File tempMp3 = File.createTempFile("kurchina", "mp3",
					getCacheDir());
			tempMp3.deleteOnExit();
			FileOutputStream fos = new FileOutputStream(tempMp3);
			fos.write(mp3SoundByteArray);
			fos.close();

			if (mediaPlayer != null)
				mediaPlayer.release();
			mediaPlayer = new MediaPlayer();

			// play through a file descriptor of the temp file
			FileInputStream fis = new FileInputStream(tempMp3);
			mediaPlayer.setDataSource(fis.getFD());
			fis.close();
			tempMp3.delete();

			mediaPlayer.prepare();
			mediaPlayer.start();
			isMediaPlayerOn = true;
		} catch (IOException ex) {
			isMediaPlayerOn = false;
			ex.printStackTrace();
		}
	}

	private void back() {
		Intent i = new Intent(con, RecordActivity.class);

		// CLEAR_TOP makes the group's LocalActivityManager restart an existing "RecordActivity"
		// rather than reuse it, so its view is built again after the deletion.
		View view = MoreGroup.group
				.getLocalActivityManager()
				.startActivity("RecordActivity",
						i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
				.getDecorView();
		MoreGroup.group.replaceView(view, "d");

	}

	@Override
	protected void onStop() {
		if (isMediaPlayerOn) {
			mediaPlayer.stop();

		}

		super.onStop();
	}

	@Override
	protected void onDestroy() {
		// stop() is not needed before release(); the null check covers a screen whose play button
		// was never pressed.
		if (mediaPlayer != null)
			mediaPlayer.release();
		super.onDestroy();
	}

}
