package com.velmebex.risalenurhaber.feedback;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.velmebex.risalenurhaber.MoreGroup;
import com.velmebex.risalenurhaber.R;

/**
 * Feedback screen inside MoreGroup: hands the typed message to the device's mail app. No address
 * is filled in; the user picks it there.
 */
public class FeedbackActivity extends Activity {

	Context con;
	EditText messageTxt;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.feedback_activity);
		con = this.getParent();

		messageTxt = (EditText) findViewById(R.id.messageTxt);
		findViewById(R.id.backBtn).setOnClickListener(onClickBtn);
		findViewById(R.id.sendBtn).setOnClickListener(onClickBtn);
	}

	View.OnClickListener onClickBtn = new View.OnClickListener() {
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.backBtn:
				MoreGroup.group.back();
				break;
			case R.id.sendBtn:
				send();
				break;
			}
		}
	};

	/**
	 * A blank message is refused. The mail intent goes through a chooser, so a device without a
	 * mail app shows an empty chooser instead of failing.
	 */
	private void send() {
		String message = messageTxt.getText().toString();
		if (message.trim().length() == 0) {
			Toast.makeText(con, "Please write your feedback", Toast.LENGTH_SHORT).show();
			return;
		}
		Intent i = new Intent(Intent.ACTION_SEND);
		i.setType("message/rfc822");
		i.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.feedback) + ": "
				+ getString(R.string.app_name));
		i.putExtra(Intent.EXTRA_TEXT, message);
		con.startActivity(Intent.createChooser(i, getString(R.string.send)));
	}
}
