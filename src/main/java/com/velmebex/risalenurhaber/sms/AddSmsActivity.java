/*
 * Composes a text message, sends it through SmsManager, records it with its picked photo paths in
 * the SMS database and then shows the message list. Picked photo paths collect in
 * CommonStaticClass.imagePath and photoCount; onCreate resets both and sendSms reads them. Because
 * this screen is embedded, its pickers are started on the parent activity.
 */
package com.velmebex.risalenurhaber.sms;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.telephony.SmsManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.velmebex.risalenurhaber.CommonStaticClass;
import com.velmebex.risalenurhaber.DO.Sms;
import com.velmebex.risalenurhaber.MoreGroup;
import com.velmebex.risalenurhaber.R;

/**
 * Composes and sends a text message, with picked photos listed as its attachments. The pickers
 * are started through MoreGroup, which passes their results (request codes 22 and 33) back to
 * onActivityResult.
 */
public class AddSmsActivity extends Activity {

	Context con;
	EditText phoneNoTxt, messageTxt;
	TextView lengthTxt, attachmentTxt;
	SmsDatabaseAdapter db;

	View.OnClickListener onClickBtn = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.phoneBtn:
				// Request code 22 marks a contact phone pick and 33 marks a gallery photo pick;
				// onActivityResult matches on these codes.
				getParent().startActivityForResult(new Intent(Intent.ACTION_PICK,
						ContactsContract.CommonDataKinds.Phone.CONTENT_URI), 22);
				break;
			case R.id.attachmentBtn:
				getParent().startActivityForResult(new Intent(Intent.ACTION_PICK,
						MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 33);
				break;
			case R.id.sendBtn:
				// Whitespace counts as content, so only a completely empty field blocks sending.
				if (phoneNoTxt.length() == 0 || messageTxt.length() == 0)
					Toast.makeText(con, "Please enter a phone number and a message", 5).show();
				else
					sendSms();
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.add_sms);
		con = getParent();
		db = SmsDatabaseAdapter.getDatabaseAdapterInstance(con);
		phoneNoTxt = (EditText) findViewById(R.id.phoneNoTxt);
		messageTxt = (EditText) findViewById(R.id.messageTxt);
		lengthTxt = (TextView) findViewById(R.id.lengthTxt);
		attachmentTxt = (TextView) findViewById(R.id.attachmentTxt);
		findViewById(R.id.phoneBtn).setOnClickListener(onClickBtn);
		findViewById(R.id.attachmentBtn).setOnClickListener(onClickBtn);
		findViewById(R.id.sendBtn).setOnClickListener(onClickBtn);

		messageTxt.addTextChangedListener(new TextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {
				// Shows the running character count: typing "hello" shows 5.
				lengthTxt.setText(s.length() + "");
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
		});
		// The shared photo list may still hold another compose screen's photos.
		CommonStaticClass.imagePath.clear();
		CommonStaticClass.photoCount = 0;
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancelled pick leaves the fields and the photo list unchanged.
		if (resultCode != RESULT_OK)
			return;
		if (requestCode == 22) {
			phoneNoTxt.setText(query(data.getData(), ContactsContract.CommonDataKinds.Phone.NUMBER));
		} else if (requestCode == 33) {
			// Each pick appends its file path, so picking the same photo twice lists it twice.
			CommonStaticClass.imagePath.add(query(data.getData(), MediaStore.Images.Media.DATA));
			CommonStaticClass.photoCount++;
			attachmentTxt.setText(TextUtils.join("\n", CommonStaticClass.imagePath));
		}
	}

	/**
	 * Reads the given column from the first row of the picked content URI, and closes the cursor
	 * before the value is returned.
	 */
	private String query(Uri uri, String column) {
		Cursor c = getContentResolver().query(uri, new String[] { column }, null, null, null);
		c.moveToFirst();
		String value = c.getString(0);
		c.close();
		return value;
	}

	private void sendSms() {
		Sms sms = new Sms();
		sms.setPhoneNo(phoneNoTxt.getText().toString());
		sms.setMessage(messageTxt.getText().toString());
		// characters is the message length, and attachment is true once at least one photo has
		// been picked.
		sms.setCharacters(sms.getMessage().length());
		sms.setAttachment(CommonStaticClass.photoCount > 0);
		// Only the text is sent; the photos are kept only as attachment rows in the database.
		// Because both intents are null, no sent or delivery callback reaches this screen.
		SmsManager.getDefault().sendTextMessage(sms.getPhoneNo(), null, sms.getMessage(), null, null);

		db.open();
		// The new message's row id, narrowed to int, links each attachment row to this message,
		// and the current time is stored as its date.
		int id = (int) db.insertIntosms(sms, System.currentTimeMillis());
		for (String path : CommonStaticClass.imagePath)
			db.insertIntoAttachment(id, path);
		db.close();

		Intent list = new Intent(con, SmsActivity.class);
		View view = MoreGroup.group.getLocalActivityManager()
				.startActivity("SmsActivity", list).getDecorView();
		MoreGroup.group.replaceView(view, "d");
	}
}
