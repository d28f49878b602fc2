package com.velmebex.risalenurhaber.sms;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.velmebex.risalenurhaber.DO.Sms;
import com.velmebex.risalenurhaber.MoreGroup;
import com.velmebex.risalenurhaber.R;

import java.util.ArrayList;

/**
 * Lists the sent messages. A row opens its details; ticked rows are removed by the delete button.
 * It runs inside MoreGroup, so the parent is the context.
 */
public class SmsActivity extends Activity {

	Context con;
	ListView listView;
	SmsDatabaseAdapter db;
	SmsListViewCustomAdapter adapter;
	ArrayList<Sms> smsList = new ArrayList<Sms>();

	View.OnClickListener onClickBtn = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.backBtn:
				MoreGroup.group.back();
				break;
			case R.id.addBtn:
				// CLEAR_TOP gives a fresh compose screen instead of the one kept under this id.
				Intent i = new Intent(con, AddSmsActivity.class);
				View view = MoreGroup.group.getLocalActivityManager()
						.startActivity("AddSmsActivity", i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)).getDecorView();
				MoreGroup.group.replaceView(view);
				break;
			case R.id.deleteBtn:
				// The adapter holds list positions, so they are turned into message ids here.
				db.open();
				for (int position : adapter.getCheckedIdList())
					db.deletesms(smsList.get(position).getId());
				db.close();
				showList();
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sms_activity);
		con = getParent();
		db = SmsDatabaseAdapter.getDatabaseAdapterInstance(con);
		listView = (ListView) findViewById(R.id.listView1);
		findViewById(R.id.backBtn).setOnClickListener(onClickBtn);
		findViewById(R.id.addBtn).setOnClickListener(onClickBtn);
		findViewById(R.id.deleteBtn).setOnClickListener(onClickBtn);

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Sms sms = smsList.get(position);
				Intent i = new Intent(con, SmsDetailsActivity.class);
				i.putExtra("ID", sms.getId());
				i.putExtra("DATE", sms.getDate());
				i.putExtra("PHONE_NO", sms.getPhoneNo());
				i.putExtra("MESSAGE", sms.getMessage());
				i.putExtra("CHARACTER", sms.getCharacters());
				View detailView = MoreGroup.group.getLocalActivityManager()
						.startActivity("SmsDetailsActivity", i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)).getDecorView();
				MoreGroup.group.replaceView(detailView);
			}
		});
	}

	/**
	 * Reloads on every resume: the add and details screens come back here through the same
	 * activity, which the group only resumes.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		showList();
	}

	private void showList() {
		db.open();
		smsList = db.getsmsList();
		db.close();
		adapter = new SmsListViewCustomAdapter(smsList, con);
		listView.setAdapter(adapter);
	}
}
