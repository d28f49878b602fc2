/*
 * Shows the saved recordings in a list and lets the user open one, add one, or delete one with a
 * long press. Screens are not started on their own; each one is started in the local activity
 * manager of MoreGroup.group, and its decor view replaces the current view. The list is reloaded
 * from the shared database adapter every time this activity resumes. Row clicks and context-menu
 * deletes use list positions as indexes into recordList, so recordList must match what the list
 * shows. Banner events become message codes that are posted to handler.
 */
package com.velmebex.risalenurhaber.recording;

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
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.velmebex.risalenurhaber.DO.Record;
import com.velmebex.risalenurhaber.MoreGroup;
import com.velmebex.risalenurhaber.R;
import com.inmobi.commons.InMobi;
import com.inmobi.monetization.IMBanner;
import com.inmobi.monetization.IMBannerListener;
import com.inmobi.monetization.IMErrorCode;

import java.util.ArrayList;
import java.util.Map;

public class RecordActivity extends Activity {

	Button addBtn,backBtn;
	ListView listView;
	Context con;
	/**
	 * Replaced by a new list on every reload. Rows are looked up in it by adapter position.
	 */
	ArrayList<Record> recordList=new ArrayList<Record>();
	RecordDatabaseAdapter db;


	/**
	 * Shared by the add and back buttons, and chosen by view id.
	 */
	View.OnClickListener onClickButtonClick=new View.OnClickListener() {

		public void onClick(View v) {

			switch (v.getId()) {
			case R.id.addBtn:
				Intent intent=new Intent(con,AddRecordActivity.class);
				// Starts AddRecordActivity under the id "AddRecordActivity" in the group's
				// activity manager, then puts its decor view in place of this screen.
				View view=MoreGroup.group.getLocalActivityManager().startActivity("AddRecordActivity", intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)).getDecorView();
				MoreGroup.group.replaceView(view);
				break;

			case R.id.backBtn:
				MoreGroup.group.back();
				break;


			default:
				break;
			}
		}
	};




	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.record_activity);
		// The parent activity is used for intents, toasts, list adapters and the database adapter.
		con=getParent();

		backBtn=(Button)findViewById(R.id.backBtn);

		addBtn=(Button)findViewById(R.id.addBtn);
		listView=(ListView)findViewById(R.id.listView1);
		// Needed so that a long press on a row opens the menu built in onCreateContextMenu.
		registerForContextMenu(listView);
		// A singleton that is shared with the other recording screens. Each use is wrapped in
		// open() and close().
		db=RecordDatabaseAdapter.getDatabaseAdapterInstance(con);

		((TextView)findViewById(R.id.textView1)).setText("Recording List");


		addBtn.setOnClickListener(onClickButtonClick);
		backBtn.setOnClickListener(onClickButtonClick);



		InMobi.initialize(this, "YOUR_INMOBI_APP_ID");
		IMBanner banner = (IMBanner) findViewById(R.id.banner);

		adBannerListener = new AdBannerListener();
		banner.setIMBannerListener(adBannerListener);

		banner.loadBanner();
		
		// A tap copies every field of that record, audio bytes included, into intent extras and
		// shows the details screen inside the group.
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {

				Record record=recordList.get(position);
				Intent intent=new Intent(con,RecordDetailsActivity.class);
				intent.putExtra("ID", record.getId());
				intent.putExtra("NAME", record.getName());
				intent.putExtra("DATE", record.getRecordeDate());
				intent.putExtra("DATA", record.getRecordData());
				intent.putExtra("DURATION", record.getRecordeDuration());
				View detailView=MoreGroup.group.getLocalActivityManager().startActivity("RecordDetailsActivity", intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)).getDecorView();
		MoreGroup.group.replaceView(detailView);

			}
		});

	}

	/**
	 * Queries again and replaces recordList. An adapter is set only when there is at least one
	 * row, so an empty result leaves the list's earlier adapter in place.
	 */
	private void getRecordsFromDatabase() {
		
		db.open();
		recordList=db.getRecordList();
		db.close();
		if(recordList.size()>0){
			RecordListViewCustomAdapter adapter=new RecordListViewCustomAdapter(recordList,con);
			listView.setAdapter(adapter);
		}
	}

	/**
	 * Back moves back inside the group instead of finishing this activity. Returning true consumes
	 * the key.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode == KeyEvent.KEYCODE_BACK) {
			MoreGroup.group.back();
			return true;
		} else
			return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume() {
		Log.v("On Resumr","On resume" );
		super.onResume();
		// Loading here rather than in onCreate refreshes the list each time this view comes back,
		// for example after a recording is added.
		getRecordsFromDatabase();
	}


	//Context Menu
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		MenuInflater inflater=getMenuInflater();
		inflater.inflate(R.menu.delete_menu, menu);
	}


	@Override
	public boolean onContextItemSelected(MenuItem item) {
		boolean status=false;

		// position is the row that was long-pressed. It indexes recordList because the adapter was
		// built from that list.
		AdapterView.AdapterContextMenuInfo info=(AdapterView.AdapterContextMenuInfo)item.getMenuInfo();

		switch (item.getItemId()) {
		case R.id.remove_item:

			Record recordObj=recordList.get(info.position);
			int id=recordObj.getId();

			Log.v("onContextItemSelected", id+"");
			db.open();
			// Only a delete that removes a row leads to a new query and a new adapter. If that
			// leaves no rows, the group navigates back.
			boolean flag=db.deleteRecord(id);
			db.close();
			if(flag){
				db.open();
				recordList=db.getRecordList();
				db.close();
				RecordListViewCustomAdapter adapter=new RecordListViewCustomAdapter(recordList,con);
				listView.setAdapter(adapter);

				if(recordList.size()==0)
					MoreGroup.group.back();
			}
			else
				Toast.makeText(con, "No todo exists", 5).show();
			// Marks the item as handled even when no row was deleted.
			status=true;
			break;
		default:

			status=false;
			break;
		}


		return status;
	}

	//Ad Setup
	private AdBannerListener adBannerListener;

	/**
	 * Values of msg.what that the banner listener posts to handler.
	 */
	public static final int AD_REQUEST_SUCCEEDED = 101;
	public static final int AD_REQUEST_FAILED = 102;
	public static final int ON_SHOW_MODAL_AD = 103;
	public static final int ON_DISMISS_MODAL_AD = 104;
	public static final int ON_LEAVE_APP = 105;
	public static final int ON_CLICK = 106;

	// The handler to update the UI when banner request is finished
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {

			// Only the two request outcomes are matched, and neither changes the UI. Every message
			// then goes to the base handler.
			switch (msg.what) {

			case AD_REQUEST_SUCCEEDED:
				break;

			case AD_REQUEST_FAILED:
				// Get the reason for failure
				IMErrorCode error = (IMErrorCode) msg.obj;
				break;
			}
			super.handleMessage(msg);
		}
	};

	// IMBanner listener
	class AdBannerListener implements IMBannerListener {

		// This method is called when an ad is successfully fetched.
		@Override
		public void onBannerRequestSucceeded(IMBanner banner) {
			// Notify the UI that ad request is successful
			handler.sendEmptyMessage(AD_REQUEST_SUCCEEDED);
		}

		// This method is called when an ad request fails to get an ad.
		@Override
		public void onBannerRequestFailed(IMBanner banner, IMErrorCode errorCode) {
			// The error code is carried in msg.obj so handleMessage can read it.
			Message msg = handler.obtainMessage(AD_REQUEST_FAILED);
			msg.obj = errorCode;

			// Notify the UI that ad request failed.
			handler.sendMessage(msg);
		}

		// This method is called when an ad is clicked.
		// params: banner-ad view object, param-user specified data
		@Override
		public void onBannerInteraction(IMBanner banner, Map<String, String> param) {
		}

		// Notifies the application that the full screen modal dialog is dismissed
		@Override
		public void onDismissBannerScreen(IMBanner banner) {
			handler.sendEmptyMessage(ON_DISMISS_MODAL_AD);
		}

		// Notifies the application that the full screen modal dialog is presented
		@Override
		public void onShowBannerScreen(IMBanner banner) {
			handler.sendEmptyMessage(ON_SHOW_MODAL_AD);
		}

		// Notifies the application that user is leaving the application
		@Override
		public void onLeaveApplication(IMBanner banner) {
			handler.sendEmptyMessage(ON_LEAVE_APP);
		}

	}
}
