/*
 * Composes and sends an e-mail, then records it. Code 2 picks a gallery image and code 3 a contact
 * phone; onActivityResult reads one column of the returned row and appends it to attachList.
 * Photos also go to photoUris and to the shared CommonStaticClass path list and count. Send builds
 * one mail intent: one photo goes as a single stream, several switch to ACTION_SEND_MULTIPLE with
 * a stream list, and contact numbers follow the body text. After starting the mail app it inserts
 * the Email row and one attachment row per entry, then swaps EmailActivity into MoreGroup.
 */
package com.velmebex.risalenurhaber.email;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.velmebex.risalenurhaber.CommonStaticClass;
import com.velmebex.risalenurhaber.DO.Email;
import com.velmebex.risalenurhaber.MoreGroup;
import com.velmebex.risalenurhaber.R;

import java.util.ArrayList;

/**
 * Composes an e-mail with picked photos and contact numbers as attachments, hands it to the mail
 * app and stores it. The pickers are started through MoreGroup, which passes their results
 * (request codes 2 and 3) back to onActivityResult.
 */
public class AddEmailActivity extends Activity {

	Context con;
	EditText emailAdTxt, subjectTxt, descriptionTxt;
	TextView attachmentTxt;
	EmailDatabaseAdapter db;
	/** The text of every attachment: photo paths and contact numbers. */
	ArrayList<String> attachList = new ArrayList<String>();
	/** The picked photos as the gallery gave them, for the mail app. */
	ArrayList<Uri> photoUris = new ArrayList<Uri>();

	View.OnClickListener onClickBtn = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.photoBtn:
				// onActivityResult tells the picks apart by this code, 2 here and 3 below.
				getParent().startActivityForResult(new Intent(Intent.ACTION_PICK,
						MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 2);
				break;
			case R.id.phoneBtn:
				getParent().startActivityForResult(new Intent(Intent.ACTION_PICK,
						ContactsContract.CommonDataKinds.Phone.CONTENT_URI), 3);
				break;
			case R.id.clearBtn:
				clearAttachment();
				break;
			case R.id.sendBtn:
				// Only the address is required; subject and body may be empty.
				if (emailAdTxt.length() == 0)
					Toast.makeText(con, "Please enter an e-mail address", 5).show();
				else
					sendEmail();
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.add_email);
		con = getParent();
		db = EmailDatabaseAdapter.getDatabaseAdapterInstance(con);
		emailAdTxt = (EditText) findViewById(R.id.emailAdTxt);
		subjectTxt = (EditText) findViewById(R.id.subjectTxt);
		descriptionTxt = (EditText) findViewById(R.id.descriptionTxt);
		attachmentTxt = (TextView) findViewById(R.id.attachmentTxt);
		findViewById(R.id.photoBtn).setOnClickListener(onClickBtn);
		findViewById(R.id.phoneBtn).setOnClickListener(onClickBtn);
		findViewById(R.id.clearBtn).setOnClickListener(onClickBtn);
		findViewById(R.id.sendBtn).setOnClickListener(onClickBtn);
		// The shared photo list may still hold another compose screen's photos.
		clearAttachment();
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancelled pick returns without touching any list.
		if (resultCode != RESULT_OK)
			return;
		if (requestCode == 2) {
			// The image row's DATA column gives the file path shown in the list.
			String path = query(data.getData(), MediaStore.Images.Media.DATA);
			CommonStaticClass.imagePath.add(path);
			// The shared count stays in step with photoUris; sendEmail picks the action and stream
			// form from it.
			CommonStaticClass.photoCount++;
			photoUris.add(data.getData());
			attachList.add(path);
		} else if (requestCode == 3) {
			// Numbers have no uri entry, so they travel only as text.
			attachList.add(query(data.getData(), ContactsContract.CommonDataKinds.Phone.NUMBER));
		}
		// The whole list is rewritten on each pick, one attachment per line.
		attachmentTxt.setText(TextUtils.join("\n", attachList));
	}

	private String query(Uri uri, String column) {
		Cursor c = getContentResolver().query(uri, new String[] { column }, null, null, null);
		// Reads the first row's first column, so the uri must match at least one row.
		c.moveToFirst();
		String value = c.getString(0);
		c.close();
		return value;
	}

	private void clearAttachment() {
		CommonStaticClass.imagePath.clear();
		CommonStaticClass.photoCount = 0;
		photoUris.clear();
		attachList.clear();
		attachmentTxt.setText("");
	}

	private void sendEmail() {
		Email email = new Email();
		email.setEmailTo(emailAdTxt.getText().toString());
		email.setEmailSubject(subjectTxt.getText().toString());
		email.setEmailBody(descriptionTxt.getText().toString());
		email.setAttachment(attachList.size() > 0);

		// Two photos give ACTION_SEND_MULTIPLE; one photo, or only numbers, give ACTION_SEND.
		Intent i = new Intent(CommonStaticClass.photoCount > 1 ? Intent.ACTION_SEND_MULTIPLE : Intent.ACTION_SEND);
		i.setType("message/rfc822");
		i.putExtra(Intent.EXTRA_EMAIL, new String[] { email.getEmailTo() });
		i.putExtra(Intent.EXTRA_SUBJECT, email.getEmailSubject());
		// The picked numbers are text, so they follow the body; the photos go as streams.
		ArrayList<String> text = new ArrayList<String>(attachList);
		// removeAll drops every entry equal to a photo path; with attachList [p, n] and imagePath
		// [p], the text becomes the body, then n.
		text.removeAll(CommonStaticClass.imagePath);
		text.add(0, email.getEmailBody());
		i.putExtra(Intent.EXTRA_TEXT, TextUtils.join("\n", text));
		if (CommonStaticClass.photoCount == 1)
			i.putExtra(Intent.EXTRA_STREAM, photoUris.get(0));
		else if (CommonStaticClass.photoCount > 1)
			i.putParcelableArrayListExtra(Intent.EXTRA_STREAM, photoUris);
		// Lets the receiving app read the content uris in the streams.
		i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		con.startActivity(i);

		db.open();
		// The current time in milliseconds is stored as the date; the returned row id keys each
		// attachment row.
		int id = (int) db.insertIntoEmail(email, System.currentTimeMillis());
		for (String attachment : attachList)
			db.insertIntoAttachment(id, attachment);
		db.close();

		Intent list = new Intent(con, EmailActivity.class);
		View view = MoreGroup.group.getLocalActivityManager()
				.startActivity("EmailActivity", list).getDecorView();
		// Replaces this screen with a fresh list screen.
		MoreGroup.group.replaceView(view, "d");
	}
}
