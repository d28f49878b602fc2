/*
 * Runs the add screen's whole flow but replaces three steps: its own layout, fields filled from
 * intent extras instead of the current date and time, and an update by id in place of the insert.
 */
package com.velmebex.risalenurhaber.calender;

import android.content.Intent;

import com.velmebex.risalenurhaber.R;

/**
 * The add screen filled from the extras CalendarActivity sends; save updates the row with the
 * "id" extra.
 */
public class EditEventsActivity extends AddEventsActivity {

	int id;

	int layout() {
		return R.layout.edit_events2;
	}

	void fill() {
		Intent i = getIntent();
		// A missing id extra gives 0.
		id = i.getIntExtra("id", 0);
		eventTxt.setText(i.getStringExtra("event"));
		locationTxt.setText(i.getStringExtra("location"));
		// These texts are parsed at save like the add screen's, so they must keep the same date
		// and time forms.
		startDateTxt.setText(i.getStringExtra("startDate"));
		startTimeTxt.setText(i.getStringExtra("startTime"));
		endDateTxt.setText(i.getStringExtra("endDate"));
		endTimeTxt.setText(i.getStringExtra("endTime"));
		descriptionTxt.setText(i.getStringExtra("description"));
	}

	void store(String event, long start, long end, String description, String location) {
		db.updateRecorde(id, event, start, end, description, location);
	}
}
