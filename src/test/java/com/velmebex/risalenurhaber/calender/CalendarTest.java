/*
 * Tests the calendar screens under Robolectric through row 1 of the More menu. Events are added
 * with a title and the date and time pickers, listed soonest first, edited by tapping a row, and
 * deleted through the first item of the long-press dialog. An empty title is refused. Two more
 * tests cover the adapter's day heading on a reused row and DateTimeParse's text-to-millisecond
 * round trip.
 */
package com.velmebex.risalenurhaber.calender;

import static com.velmebex.risalenurhaber.MoreTab.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.velmebex.risalenurhaber.MoreGroup;
import com.velmebex.risalenurhaber.MoreTab;
import com.velmebex.risalenurhaber.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class CalendarTest {

	static void type(String title) {
		((EditText) MoreTab.current().findViewById(R.id.eventTxt)).setText(title);
	}

	/**
	 * Adds one event through the screens; the start time is always hour:30 AM, and saving must
	 * lead back to the calendar list.
	 */
	static void add(String title, int day, int month, int year, int hour) {
		click(R.id.addBtn);
		type(title);
		pick(MoreTab.current(), R.id.startDateTxt, R.id.day, day, R.id.month, month, R.id.year, year);
		pick(MoreTab.current(), R.id.startTimeTxt, R.id.hour, hour, R.id.mins, 30, R.id.ampm, 0);
		click(R.id.saveBtn);
	}

	/** A row's text in the view, or null when hidden. */
	static String row(ListView list, int pos, int id, View convert) {
		TextView v = (TextView) list.getAdapter().getView(pos, convert, list).findViewById(id);
		return v.getVisibility() == View.VISIBLE ? v.getText().toString() : null;
	}

	@Test
	public void addListEditAndDeleteEvents() throws Exception {
		MoreTab.start();
		CalendarActivity cal = (CalendarActivity) MoreTab.open(1);
		add("Later", 20, 7, 2021, 10);
		// Added out of order, so the list must sort them and put the 2020 event first.
		add("Sooner", 5, 3, 2020, 9);
		assertEquals(cal, MoreTab.current());
		ListView list = (ListView) cal.findViewById(R.id.listView1);
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("Thursday,05 March,2020", row(list, 0, R.id.dateTxt, null));
		assertEquals("Sooner", row(list, 0, R.id.eventTxt, null));
		assertEquals("Tuesday,20 July,2021", row(list, 1, R.id.dateTxt, null));
		assertEquals("Later", row(list, 1, R.id.eventTxt, null));

		shadowOf(list).performItemClick(0);
		MoreTab.idle();
		// The edit screen opens filled in; 9:30 AM reads back as 09-30-AM in the HH-mm-aa pattern.
		assertEquals("09-30-AM", ((Button) MoreTab.current().findViewById(R.id.startTimeTxt)).getText().toString());
		type("Dentist");
		// Only hour and AM/PM change, and minutes stay 30, so the hour of day becomes 2 % 12 + 12
		// = 14 and the text reads 14-30-PM.
		pick(MoreTab.current(), R.id.startTimeTxt, R.id.hour, 2, R.id.ampm, 1);
		click(R.id.saveBtn);
		assertEquals("Dentist", row(list, 0, R.id.eventTxt, null));
		assertEquals("05-03-2020 14-30-PM", row(list, 0, R.id.startTimeTxt, null));
		assertEquals("Later", row(list, 1, R.id.eventTxt, null));

		for (int left = 1; left >= 0; left--) {
			// Rows are laid out again on each pass so that getChildAt(0) is a current row view
			// after the delete.
			shadowOf(list).populateItems();
			list.getChildAt(0).performLongClick();
			shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
			assertEquals(left, list.getAdapter().getCount());
		}
		// Once the list is empty, the view shown must be the window of the MoreActivity screen.
		assertEquals(MoreGroup.group.getLocalActivityManager().getActivity("MoreActivity")
				.getWindow().getDecorView(), shown());
	}

	@Test
	public void emptyTitleIsRefusedAndBackReturns() throws Exception {
		MoreTab.start();
		Activity cal = MoreTab.open(1);
		Activity add = click(R.id.addBtn);
		// Saving with no title must keep the add screen current.
		assertEquals(add, click(R.id.saveBtn));
		assertEquals("Please put event title", ShadowToast.getTextOfLatestToast());
		click(R.id.backBtn);
		assertEquals(cal.getWindow().getDecorView(), shown());
		// Opens the event database directly to check that the refused save stored nothing.
		DBAdapter db = new DBAdapter(add).open();
		assertEquals(0, db.getDateRecord().size());
		db.close();
	}

	@Test
	public void dayHeadingOnlyAboveTheDaysFirstRow() {
		ArrayList<Events> events = new ArrayList<Events>();
		// The same day twice and then a new day, so only positions 0 and 2 start a day.
		for (String day : new String[] { "Monday", "Monday", "Tuesday" }) {
			Events e = new Events();
			e.setDateStr(day);
			events.add(e);
		}
		ListView list = new ListView(RuntimeEnvironment.getApplication());
		list.setAdapter(new EventListViewCustomAdapter(events, list.getContext()));
		View first = list.getAdapter().getView(0, null, list);
		assertEquals("Monday", row(list, 0, R.id.dateTxt, first));
		// The same (recycled) row view hides, then shows again, the heading.
		assertNull(row(list, 1, R.id.dateTxt, first));
		assertEquals("Tuesday", row(list, 2, R.id.dateTxt, first));
	}

	@Test
	public void dateTimeTextRoundTrip() {
		long midnight = DateTimeParse.getLongFromdateTime("05-03-2020 00-15-AM");
		long noon = DateTimeParse.getLongFromdateTime("05-03-2020 12-15-PM");
		long afternoon = DateTimeParse.getLongFromdateTime("05-03-2020 14-30-PM");
		// 12-15-PM must lie 12 hours after 00-15-AM, and 14-30-PM 14 h 15 min after it, so the
		// test expects the hour field to be read as a 24-hour value that AM/PM does not shift.
		assertEquals(12 * 3600000L, noon - midnight);
		assertEquals(14 * 3600000L + 15 * 60000L, afternoon - midnight);
		assertEquals("05-03-2020", DateTimeParse.getDateFromLong(afternoon));
		assertEquals("14-30-PM", DateTimeParse.getTimeFromLong(afternoon));
		assertEquals("00-15-AM", DateTimeParse.getTimeFromLong(midnight));
	}
}
