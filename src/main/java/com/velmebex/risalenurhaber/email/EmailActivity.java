package com.velmebex.risalenurhaber.email;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.velmebex.risalenurhaber.DO.Email;
import com.velmebex.risalenurhaber.MoreGroup;
import com.velmebex.risalenurhaber.R;

import java.util.ArrayList;

/**
 * Lists the sent e-mails. A row opens its details; ticked rows are removed by the delete button.
 * It runs inside MoreGroup, so the parent is the context.
 */
public class EmailActivity extends Activity {

	Context con;
	ListView listView;
	EmailDatabaseAdapter db;
	EmailListViewCustomAdapter adapter;
	ArrayList<Email> emailList = new ArrayList<Email>();

	View.OnClickListener onClickBtn = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.backBtn:
				MoreGroup.group.back();
				break;
			case R.id.addBtn:
				// CLEAR_TOP gives a fresh compose screen instead of the one kept under this id.
				Intent i = new Intent(con, AddEmailActivity.class);
				View view = MoreGroup.group.getLocalActivityManager()
						.startActivity("AddEmailActivity", i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)).getDecorView();
				MoreGroup.group.replaceView(view);
				break;
			case R.id.deleteBtn:
				// The adapter holds list positions, so they are turned into e-mail ids here.
				db.open();
				for (int position : adapter.getCheckedIdList())
					db.deleteEmail(emailList.get(position).getId());
				db.close();
				showList();
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.email_activity);
		con = getParent();
		db = EmailDatabaseAdapter.getDatabaseAdapterInstance(con);
		listView = (ListView) findViewById(R.id.listView1);
		findViewById(R.id.backBtn).setOnClickListener(onClickBtn);
		findViewById(R.id.addBtn).setOnClickListener(onClickBtn);
		findViewById(R.id.deleteBtn).setOnClickListener(onClickBtn);

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Email email = emailList.get(position);
				Intent i = new Intent(con, EmailDetailsActivity.class);
				i.putExtra("ID", email.getId());
				i.putExtra("DATE", email.getDate());
				i.putExtra("TO", email.getEmailTo());
				i.putExtra("MESSAGE", email.getEmailBody());
				i.putExtra("SUBJECT", email.getEmailSubject());
				View detailView = MoreGroup.group.getLocalActivityManager()
						.startActivity("EmailDetailsActivity", i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)).getDecorView();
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
		emailList = db.getEmailList();
		db.close();
		adapter = new EmailListViewCustomAdapter(emailList, con);
		listView.setAdapter(adapter);
	}
}
