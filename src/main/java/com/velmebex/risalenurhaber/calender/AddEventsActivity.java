/*
 * Collects an event's title, place, description, start and end from its views and writes them
 * through DBAdapter. One click handler serves all six buttons; the date and time buttons open
 * wheel dialogs that write the chosen value back into the button. Save needs a non-empty title,
 * parses the two date-time strings to longs, opens the database around store(), then swaps a fresh
 * CalendarActivity in.
 */
package com.velmebex.risalenurhaber.calender;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.velmebex.risalenurhaber.MoreGroup;
import com.velmebex.risalenurhaber.R;

import mahmud.wheel.widget.DateTimeDialogShowClass;

/**
 * Screen for a new event, embedded in MoreGroup. Dates and times are kept as the button texts
 * (dd-MM-yyyy and HH-mm-aa) and joined for DateTimeParse at save. EditEventsActivity reuses it
 * through layout(), fill() and store().
 */
public class AddEventsActivity extends Activity {

	Context con;
	DBAdapter db;
	EditText eventTxt, locationTxt, descriptionTxt;
	Button startDateTxt, startTimeTxt, endDateTxt, endTimeTxt;

	View.OnClickListener onClickButtonAction = new View.OnClickListener() {

		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.backBtn:
				MoreGroup.group.back();
				break;
			case R.id.saveBtn:
				// An empty title only shows a toast; nothing is written.
				if (eventTxt.length() > 0)
					save();
				else
					Toast.makeText(con, "Please put event title", Toast.LENGTH_SHORT).show();
				break;
			case R.id.startDateTxt:
			case R.id.endDateTxt:
				DateTimeDialogShowClass.DateSpinnerDialog((Button) v, con);
				break;
			case R.id.startTimeTxt:
			case R.id.endTimeTxt:
				DateTimeDialogShowClass.TimeSpinnerDialog((Button) v, con);
				break;
			}
		}
	};

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// layout() can be overridden, so every id looked up below must exist in both screens'
		// layouts.
		setContentView(layout());
		// The parent activity hosts the dialogs and toasts.
		con = getParent();
		db = new DBAdapter(this);
		eventTxt = (EditText) findViewById(R.id.eventTxt);
		locationTxt = (EditText) findViewById(R.id.locationTxt);
		descriptionTxt = (EditText) findViewById(R.id.descriptionTxt);
		startDateTxt = (Button) findViewById(R.id.startDateTxt);
		startTimeTxt = (Button) findViewById(R.id.startTimeTxt);
		endDateTxt = (Button) findViewById(R.id.endDateTxt);
		endTimeTxt = (Button) findViewById(R.id.endTimeTxt);
		for (int id : new int[] { R.id.backBtn, R.id.saveBtn, R.id.startDateTxt, R.id.startTimeTxt,
				R.id.endDateTxt, R.id.endTimeTxt })
			findViewById(id).setOnClickListener(onClickButtonAction);
		// fill() runs only after every view field is set, since both versions write into them.
		fill();
	}

	int layout() {
		return R.layout.addevents2;
	}

	/** A new event starts today, now. */
	void fill() {
		startDateTxt.setText(DateTimeParse.getDate());
		startTimeTxt.setText(DateTimeParse.getTime());
		endDateTxt.setText(DateTimeParse.getDate());
		endTimeTxt.setText(DateTimeParse.getTime());
	}

	private void save() {
		// The date and time texts are joined with one space into the form dd-MM-yyyy HH-mm-aa that
		// DateTimeParse reads.
		long start = DateTimeParse.getLongFromdateTime(startDateTxt.getText() + " " + startTimeTxt.getText());
		long end = DateTimeParse.getLongFromdateTime(endDateTxt.getText() + " " + endTimeTxt.getText());
		// Opened and closed around store(), so the subclass's update runs on the same open
		// connection.
		db.open();
		store(eventTxt.getText().toString(), start, end, descriptionTxt.getText().toString(),
				locationTxt.getText().toString());
		db.close();
		back();
	}

	void store(String event, long start, long end, String description, String location) {
		// Inserts a new row; EditEventsActivity overrides this step to update instead.
		db.insertRecorde(event, start, end, description, location);
	}

	private void back() {
		Intent i = new Intent(con, CalendarActivity.class);
		View view = MoreGroup.group.getLocalActivityManager()
				.startActivity("CalendarActivity", i).getDecorView();
		// The list screen reloads on resume, so the saved event shows up.
		MoreGroup.group.replaceView(view, "d");
	}
}
