/*
 * Shows one message passed in through intent extras and lets the user view its attachments or
 * delete it. The date, phone number, message and character count come from the extras, while
 * attachments are loaded from the database by the ID extra during onCreate. The activity runs
 * inside a group host: its context is the parent activity, back goes through MoreGroup.group, and
 * a successful delete starts SmsActivity inside the group and swaps in its view. Each database use
 * opens and closes the shared adapter around a single call.
 */
package com.velmebex.risalenurhaber.sms;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.velmebex.risalenurhaber.DO.Attachment;
import com.velmebex.risalenurhaber.MoreGroup;
import com.velmebex.risalenurhaber.MoreMenuListViewCustomAdapter;
import com.velmebex.risalenurhaber.R;

import java.util.ArrayList;

public class SmsDetailsActivity extends Activity {

	Button attachMent;
	int id;
	ArrayList<Attachment> attachmentList = new ArrayList<Attachment>();
	Context con;
	SmsDatabaseAdapter db;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.email_details);
		// The parent activity serves as the context for the adapter, the attachment dialog and the
		// failure toast.
		con = getParent();
		
		db = SmsDatabaseAdapter.getDatabaseAdapterInstance(con);

		Button backBtn = (Button) findViewById(R.id.backBtn);
		Button deleteBtn = (Button) findViewById(R.id.deleteBtn);
		attachMent = (Button) findViewById(R.id.attachmentBtn);

		backBtn.setOnClickListener(onClickBtn);
		deleteBtn.setOnClickListener(onClickBtn);
		attachMent.setOnClickListener(onClickBtn);

		// A missing extra gives 0, which the delete handler treats as no message.
		id = getIntent().getIntExtra("ID", 0);

		attachmentList = getAttachment(id);

		// The button is made visible only when at least one attachment row exists; otherwise it
		// keeps the visibility set in the layout.
		if (attachmentList.size() > 0) {
			attachMent.setVisibility(View.VISIBLE);
		}

		TextView dateTxt = (TextView) findViewById(R.id.dateTxt);
		TextView toTxt = (TextView) findViewById(R.id.textView2);
		TextView messageTxt = (TextView) findViewById(R.id.messageTxt);
		TextView subjectTxt = (TextView) findViewById(R.id.subjectTxt);

		dateTxt.setText(getIntent().getStringExtra("DATE"));
		toTxt.setText(getIntent().getStringExtra("PHONE_NO"));
		messageTxt.setText(getIntent().getStringExtra("MESSAGE"));
		Log.v("Character", getIntent().getIntExtra("CHARACTER", 0) + "");
		subjectTxt.setText("Total " + getIntent().getIntExtra("CHARACTER", 0)
				+ " character.");

	}

	OnClickListener onClickBtn = new OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.backBtn:
				MoreGroup.group.back();
				break;

			case R.id.attachmentBtn:
				showAttachment();
				break;

			case R.id.deleteBtn:

				// With id 0 nothing is deleted and no message is shown.
				if (id != 0) {
					db.open();
					boolean isDeleted = db.deletesms(id);
					db.close();

					// True here means the message row was removed, whether or not any attachment
					// rows existed.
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
	 * Builds a dialog without a title that lists each attachment's toString result. The close
	 * button only dismisses the dialog.
	 */
	private void showAttachment() {
		final Dialog dialog = new Dialog(con);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_layout);

		ListView listView = (ListView) dialog.findViewById(R.id.listView1);
		Button closeBtn = (Button) dialog.findViewById(R.id.closeBtn);

		String[] list = new String[attachmentList.size()];

		for (int i = 0; i < attachmentList.size(); i++) {
			list[i] = attachmentList.get(i).toString();
		}

		listView.setAdapter(new MoreMenuListViewCustomAdapter(list, con));

		closeBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.show();
	}

	/**
	 * The empty list is replaced by the adapter's result, and the database is closed again right
	 * after the one query.
	 */
	private ArrayList<Attachment> getAttachment(int id) {

		ArrayList<Attachment> at = new ArrayList<Attachment>();
		db.open();
		at = db.getAttachList(id);
		db.close();
		return at;
	}
	
	/**
	 * Called only after a successful delete, so the rebuilt SmsActivity view no longer lists the
	 * removed message.
	 */
	private void back() {

		Intent i = new Intent(con, SmsActivity.class);
		// The SmsActivity is started through the group's activity manager under its own id, and
		// its decor view replaces the current one.
		Window w = MoreGroup.group.getLocalActivityManager().startActivity(
				"SmsActivity", i);
		View view = w.getDecorView();
		MoreGroup.group.replaceView(view, "d");

	}
}
