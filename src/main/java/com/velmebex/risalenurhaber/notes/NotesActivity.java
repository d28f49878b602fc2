/*
 * Shows the saved notes in a grid inside the MoreGroup host and lets a long-press context menu
 * delete a note. The grid is reloaded from NoteDatabaseAdapter on each resume. The back button
 * pops the group, and the add button swaps NoteAddActivity into the group's view. noteList is the
 * shared state: every reload replaces both it and the grid's CustomGridViewAdapter, and the
 * context menu indexes it by grid position. Banner ad callbacks become Messages posted to a
 * Handler.
 */
package com.velmebex.risalenurhaber.notes;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.Toast;

import com.velmebex.risalenurhaber.DO.Note;
import com.velmebex.risalenurhaber.MoreGroup;
import com.velmebex.risalenurhaber.R;
import com.inmobi.commons.InMobi;
import com.inmobi.monetization.IMBanner;
import com.inmobi.monetization.IMBannerListener;
import com.inmobi.monetization.IMErrorCode;

import java.util.ArrayList;
import java.util.Map;

public class NotesActivity extends Activity {

	Button backBtn, addBtn;

	GridView listView;

	NoteDatabaseAdapter db;

	Context con;

	Context con2;

	ArrayList<Note> noteList = new ArrayList<Note>();

	/**
	 * One listener serves both buttons and dispatches on view id. Add starts NoteAddActivity under
	 * the key "NoteAddActivity" in the group's local activity manager and shows its decor view in
	 * place of this one.
	 */
	View.OnClickListener onClickButtonClick = new View.OnClickListener() {
		@Override
		public void onClick(View view) {

			switch (view.getId()) {
			case R.id.backBtn:
				MoreGroup.group.back();
				break;
			case R.id.addBtn:
				Intent i = new Intent(con, NoteAddActivity.class);
				View view2 = MoreGroup.group.getLocalActivityManager()
						.startActivity("NoteAddActivity", i).getDecorView();
				MoreGroup.group.replaceView(view2);

				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.notes_activity);

		// This activity runs embedded, so con holds the hosting activity and is used for the
		// database, the adapters and the toasts. con2 keeps this activity itself for the grid
		// adapter.
		con = getParent();
		con2 = this;
		backBtn = (Button) findViewById(R.id.backBtn);
		addBtn = (Button) findViewById(R.id.addBtn);
		listView = (GridView) findViewById(R.id.listView1);

		// Without this registration a long-press on a grid cell would not reach
		// onCreateContextMenu or onContextItemSelected below.
		registerForContextMenu(listView);
		// The adapter is only obtained here; each read below opens it and closes it again.
		db = NoteDatabaseAdapter.getDatabaseAdapterInstance(con);

		addBtn.setOnClickListener(onClickButtonClick);
		backBtn.setOnClickListener(onClickButtonClick);

		InMobi.initialize(this, "YOUR_INMOBI_APP_ID");

		IMBanner banner = (IMBanner) findViewById(R.id.banner);
		// Added banner listener as inner class.
		adBannerListener = new AdBannerListener();
		banner.setIMBannerListener(adBannerListener);
		banner.loadBanner();

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> a, View v, int position,
					long id) {

			}
		});

	}

	/**
	 * Called from onResume, so the grid is rebuilt both on first display and after returning from
	 * NoteAddActivity.
	 */
	private void getNotesFromDatabase() {

		db.open();
		noteList = db.getNoteList();
		db.close();
		listView.setAdapter(new CustomGridViewAdapter(con, noteList, db,
				con2));

	}

	/**
	 * Like getNotesFromDatabase, this replaces the adapter, so an empty list clears the grid before
	 * the toast.
	 */
	public void showNotesAfterDelete() {

		db.open();
		noteList = db.getNoteList();
		db.close();
		listView.setAdapter(new CustomGridViewAdapter(con, noteList, db, con2));
		if (noteList.size() == 0)
			Toast.makeText(con, "There have no note", 5).show();
	}

	/**
	 * Back is routed to the group so it pops this embedded view; returning true consumes the key.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			MoreGroup.group.back();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume() {
		Log.v("On Resumr", "On resume");
		super.onResume();
		getNotesFromDatabase();

	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.delete_menu, menu);
	}

	/**
	 * info.position is the grid position, and it is valid as a noteList index because the current
	 * adapter was built from this same list. For example, deleting position 0 of a one-note list
	 * reloads a list of size 0, so the group goes back. When deleteNote returns false, a toast is
	 * shown and the list is left as it was.
	 */
	@Override
	public boolean onContextItemSelected(MenuItem item) {
		AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item
				.getMenuInfo();

		switch (item.getItemId()) {
		case R.id.remove_item:

			Note noteObj = noteList.get(info.position);
			int id = noteObj.getId();
			Log.v("onContextItemSelected", id + "");
			db.open();
			boolean isDeleted = db.deleteNote(id);
			db.close();
			if (isDeleted) {
				db.open();
				noteList = db.getNoteList();
				db.close();
				listView.setAdapter(new CustomGridViewAdapter(con, noteList,
						db, con2));
				if (noteList.size() == 0) {
					MoreGroup.group.back();
				}
			} else
				Toast.makeText(con, "No note exists", 5).show();

			return true;

		default:
			return false;
		}
	}

	/**
	 * These are the message codes that AdBannerListener posts to handler, and each only has to be
	 * distinct from the others.
	 */
	public static final int AD_REQUEST_SUCCEEDED = 101;
	public static final int AD_REQUEST_FAILED = 102;
	public static final int ON_SHOW_MODAL_AD = 103;
	public static final int ON_DISMISS_MODAL_AD = 104;
	public static final int ON_LEAVE_APP = 105;
	public static final int ON_CLICK = 106;

	/**
	 * The handler is created while the activity is constructed, so it is bound to that thread's
	 * looper and the ad callbacks are handled there.
	 */
	private Handler handler = new Handler() {

		public void handleMessage(Message message) {
			switch (message.what) {
			case AD_REQUEST_SUCCEEDED:

				break;
			case AD_REQUEST_FAILED:

				IMErrorCode errorCode = (IMErrorCode) message.obj;

				break;
			default:
				break;
			}
			super.handleMessage(message);
		}
	};
	private AdBannerListener adBannerListener;

	/**
	 * Each banner callback is turned into a message to handler, except onBannerInteraction, which
	 * sends nothing. On failure the IMErrorCode travels in message.obj, and handleMessage casts it
	 * back.
	 */
	class AdBannerListener implements IMBannerListener {

		@Override
		public void onBannerInteraction(IMBanner banner,
				Map<String, String> params) {

		}

		@Override
		public void onBannerRequestFailed(IMBanner banner, IMErrorCode eCode) {

			Message message = handler.obtainMessage(AD_REQUEST_FAILED);
			message.obj = eCode;
			handler.sendMessage(message);
		}

		@Override
		public void onBannerRequestSucceeded(IMBanner banner) {

			handler.sendEmptyMessage(AD_REQUEST_SUCCEEDED);
		}

		@Override
		public void onDismissBannerScreen(IMBanner banner) {

			handler.sendEmptyMessage(ON_DISMISS_MODAL_AD);
		}

		@Override
		public void onLeaveApplication(IMBanner banner) {

			handler.sendEmptyMessage(ON_LEAVE_APP);
		}

		@Override
		public void onShowBannerScreen(IMBanner banner) {

			handler.sendEmptyMessage(ON_SHOW_MODAL_AD);
		}
	}

}
