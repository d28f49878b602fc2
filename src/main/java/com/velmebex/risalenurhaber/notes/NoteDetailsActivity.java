/*
 * Shows one note from its intent extras, the date in dateTxt and the message in messageTxt, and
 * hides the priority field. Back returns the MoreGroup activity group to its previous screen;
 * delete removes the note with the intent's ID and, on success, puts a fresh NotesActivity in the
 * group, otherwise shows a toast.
 */
package com.velmebex.risalenurhaber.notes;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.velmebex.risalenurhaber.MoreGroup;
import com.velmebex.risalenurhaber.R;

public class NoteDetailsActivity extends Activity {
	Context con;
	NoteDatabaseAdapter db;
	int id;
	View.OnClickListener onClickBtn = new View.OnClickListener() {
		/*
		 * On click of the back and delete buttons
		 */
		
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.backBtn:
				MoreGroup.group.back();
				break;
			case R.id.deleteBtn:
				// 0 is the default when the "ID" extra is missing, and in that case delete does
				// nothing.
				if (id != 0) {
					// The shared adapter is fetched at click time; open and close wrap just this
					// one delete.
					db = NoteDatabaseAdapter.getDatabaseAdapterInstance(con);
					db.open();
					boolean isDeleted = db.deleteNote(id);
					db.close();
					if (isDeleted) {
						back();
					} else {
						Toast.makeText(con, "Failed to delete", 5).show();
					}

				}

				break;

			}

		}
	};

	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.view_details);
		// Same parent-group context as the add screen; used for the adapter, the toast and the
		// back intent.
		con = getParent();

		Button backBtn = (Button) findViewById(R.id.backBtn);
		Button deleteBtn = (Button) findViewById(R.id.deleteBtn);
		backBtn.setOnClickListener(onClickBtn);
		deleteBtn.setOnClickListener(onClickBtn);

		id = getIntent().getIntExtra("ID", 0);
		TextView dateTxt = (TextView) findViewById(R.id.dateTxt);
		TextView priorityTxt = (TextView) findViewById(R.id.textView2);
		TextView messageTxt = (TextView) findViewById(R.id.messageTxt);

		dateTxt.setText(getIntent().getStringExtra("DATE"));// show date
		
		priorityTxt.setVisibility(View.GONE);// hide priority
		
		messageTxt.setText(getIntent().getStringExtra("MESSAGE"));// show
																	// message

	}

	/**
	 * Starts a new NotesActivity in the group so the list is reloaded without the deleted note.
	 */
	private void back() {//common back method 
		Intent i = new Intent(con, NotesActivity.class);
		View view = MoreGroup.group.getLocalActivityManager()
				.startActivity("NotesActivity", i).getDecorView();
		MoreGroup.group.replaceView(view, "d");
	}

}
