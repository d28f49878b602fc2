/*
 * Screen for adding a note, run inside the MoreGroup activity group, whose parent activity serves
 * as its context. The date button starts with today's date and opens a date picker; save reads the
 * button's text back as a long, inserts the message and date through NoteDatabaseAdapter, and on
 * success puts a fresh NotesActivity in the group. An ad banner is also loaded, and its listener
 * turns each banner callback into a Message with one of the code constants for the handler.
 */
package com.velmebex.risalenurhaber.notes;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.velmebex.risalenurhaber.MoreGroup;
import com.velmebex.risalenurhaber.R;
import com.velmebex.risalenurhaber.calender.DateTimeParse;
import com.inmobi.commons.InMobi;
import com.inmobi.monetization.IMBanner;
import com.inmobi.monetization.IMBannerListener;
import com.inmobi.monetization.IMErrorCode;

import java.util.Map;

import mahmud.wheel.widget.DateTimeDialogShowClass;

public class NoteAddActivity extends Activity {

	Context con;
	Button dateBtn;
	EditText noteMessageTxt;
	NoteDatabaseAdapter db;
	String[] priorityText = { "High", "Normal" };

	/**
	 * One listener serves all three buttons and branches on the clicked view's id.
	 */
	View.OnClickListener onClickButtonAction = new View.OnClickListener() {
		
		public void onClick(View v) {
			
			switch (v.getId()) {
			case R.id.backBtn:
				MoreGroup.group.back();// back() to previous activity
				break;
			case R.id.saveBtn:
				// An empty message does nothing but show a toast; no row is written.
				if (noteMessageTxt.length() > 0)
				
					insertIntoNoteDatabase();
					// back() is called inside insertIntoNoteDatabase()
					// only after a successful insert
				else
					Toast.makeText(con, "Please put your note", 5).show();

				break;
				
			case R.id.dateBtn:
				DateTimeDialogShowClass.DateSpinnerDialog(dateBtn, con);
				break;

			}

		}
	};

	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.add_note);
		// The group activity hosting this screen; toasts, the database adapter and the back intent
		// all use it.
		con = getParent();
		// Returns the same shared adapter that the note list and details screens use.
		db = NoteDatabaseAdapter.getDatabaseAdapterInstance(con);// get
																		// instance
																		// of
																		// database
																		// file
		Button backBtn = (Button) findViewById(R.id.backBtn);
		Button saveBtn = (Button) findViewById(R.id.saveBtn);
		dateBtn = (Button) findViewById(R.id.dateBtn);
		// This text is later parsed by getLongFromdate, so the button must always hold a date in
		// the format that call can parse.
		dateBtn.setText(DateTimeParse.getDate());
		noteMessageTxt = (EditText) findViewById(R.id.noteNametxt);

		backBtn.setOnClickListener(onClickButtonAction);
		saveBtn.setOnClickListener(onClickButtonAction);
		dateBtn.setOnClickListener(onClickButtonAction);
		// Initialization happens before the banner is found and loaded below.
		InMobi.initialize(this, "YOUR_INMOBI_APP_ID");
		IMBanner banner = (IMBanner) findViewById(R.id.banner);
		adBannerListener = new AdBannerListener();

		banner.setIMBannerListener(adBannerListener);
		banner.loadBanner();

	}
 //insert the note into the database
	private void insertIntoNoteDatabase() {
		long date;

		// The saved date comes only from the button's text, so a date chosen in the picker is used
		// only if it ends up shown on the button.
		date = DateTimeParse.getLongFromdate(dateBtn.getText()
				.toString());
		String noteMessage;
		noteMessage = noteMessageTxt.getText().toString();
	

		db.open();
		// SQLiteDatabase.insert returns -1 on failure, which is the case checked below; the
		// database is closed before either result is shown.
		long id = db.insertIntoNote(noteMessage, date);
		db.close();

		
			Log.e("Insert", id + "");
			if (id == -1)
				Toast.makeText(con, "Insert Problem", Toast.LENGTH_LONG).show();
			else {
				Toast.makeText(con, "Insert Successfully", Toast.LENGTH_SHORT).show();
				back();
			}
       
		
	}

	/**
	 * Starts NotesActivity in the group under the id "NotesActivity" and swaps its decor view in,
	 * so the list shows the new note.
	 */
	private void back() {//common back method 
		Intent i = new Intent(con, NotesActivity.class);
		View view = MoreGroup.group.getLocalActivityManager()
				.startActivity("NotesActivity", i).getDecorView();
		MoreGroup.group.replaceView(view, "d");
	}

	/**
	 * Runs on every return to this screen, so the message box is always empty when the screen
	 * reappears, even after a save.
	 */
	protected void onResume() {

		super.onResume();
		noteMessageTxt.setText("");
	}

	private AdBannerListener adBannerListener;

	/**
	 * Created on the thread that builds the activity, so banner callbacks are handled there; only
	 * a failed request is read, with its error code taken from msg.obj.
	 */
	private Handler handler = new Handler() {
		
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case AD_REQUEST_FAILED:
				IMErrorCode errorCode = (IMErrorCode) msg.obj;
				break;
			}
			super.handleMessage(msg);
		}
	};
	/**
	 * The message codes the banner listener sends to the handler.
	 */
	public static final int AD_REQUEST_SUCCEEDED = 101;
	public static final int AD_REQUEST_FAILED = 102;
	public static final int ON_SHOW_MODAL_AD = 103;
	public static final int ON_DISMISS_MODAL_AD = 104;
	public static final int ON_LEAVE_APP = 105;
	public static final int ON_CLICK = 106;

	class AdBannerListener implements IMBannerListener {

		
		public void onBannerInteraction(IMBanner banner,
				Map<String, String> params) {

		}

		
		/**
		 * The error code travels to the handler in msg.obj.
		 */
		public void onBannerRequestFailed(IMBanner banner, IMErrorCode eCode) {
			Message msg = handler.obtainMessage(AD_REQUEST_FAILED);
			msg.obj = eCode;
			handler.sendMessage(msg);
		}

		
		public void onBannerRequestSucceeded(IMBanner arg0) {
			handler.sendEmptyMessage(AD_REQUEST_SUCCEEDED);
		}

		
		public void onDismissBannerScreen(IMBanner arg0) {
			handler.sendEmptyMessage(ON_DISMISS_MODAL_AD);
		}

		
		public void onLeaveApplication(IMBanner arg0) {
			handler.sendEmptyMessage(ON_LEAVE_APP);
		}

		
		public void onShowBannerScreen(IMBanner arg0) {
			handler.sendEmptyMessage(ON_SHOW_MODAL_AD);
		}
	}
}
