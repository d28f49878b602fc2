/*
 * Drives the notes screen, item 9 of the More menu, whose notes appear in a GridView. add fills in
 * the add screen, sets the date and saves. titles joins the laid-out titles with ";" so a whole
 * list can be compared in one assertion. The tests cover refusing an empty note, the grid's date
 * order, the details screen, the remove button with its confirm dialog, and long-press delete.
 * Deleting the last note by long press returns to the menu.
 */
package com.velmebex.risalenurhaber.notes;

import static com.velmebex.risalenurhaber.MoreTab.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.velmebex.risalenurhaber.MoreTab;
import com.velmebex.risalenurhaber.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class NotesActivityTest {
	/**
	 * menu is the More screen, kept to check that the last long-press delete returns to it.
	 */
	Activity menu, notes;
	GridView grid;

	void open() throws Exception {
		MoreTab.start();
		menu = MoreTab.current();
		notes = MoreTab.open(9);
		grid = (GridView) notes.findViewById(R.id.listView1);
	}

	void add(String note, int day, int month, int year) {
		Activity add = click(notes, R.id.addBtn);
		((EditText) add.findViewById(R.id.noteNametxt)).setText(note);
		// The date is set through the dialog that dateBtn opens, with one value given per field
		// id.
		pick(add, R.id.dateBtn, R.id.day, day, R.id.month, month, R.id.year, year);
		click(add, R.id.saveBtn);
	}

	String titles() {
		String s = "";
		// Reads only the grid's laid-out children, which for these few notes are all of them.
		for (int i = 0; i < grid.getChildCount(); i++)
			s += ((TextView) grid.getChildAt(i).findViewById(R.id.textView1)).getText() + ";";
		return s;
	}

	View row(int i, int id) {
		return grid.getChildAt(i).findViewById(id);
	}

	@Test
	public void addListDetailsAndDeleteFromDetails() throws Exception {
		open();
		assertEquals("", titles());
		Activity add = click(notes, R.id.addBtn);
		// The add screen's date button starts at today, formatted dd-MM-yyyy.
		assertEquals(new SimpleDateFormat("dd-MM-yyyy").format(new Date()), text(add, R.id.dateBtn));
		click(add, R.id.saveBtn);
		assertEquals("Please put your note", ShadowToast.getTextOfLatestToast());
		assertTrue(showing(add));

		add("Visit", 3, 4, 2031);
		add("Read", 2, 1, 2012);
		assertTrue(showing(notes));
		// Notes are ordered by date and not by entry order: Read (2012) comes before Visit (2031).
		assertEquals("Read;Visit;", titles());

		row(0, R.id.textView1).performClick();
		MoreTab.idle();
		click(MoreTab.current(), R.id.backBtn);
		row(1, R.id.textView1).performClick();
		MoreTab.idle();
		Activity details = MoreTab.current();
		// Visit was given day 3, month 4, year 2031 and comes back as "03-04-2031".
		assertEquals("03-04-2031", text(details, R.id.dateTxt));
		assertEquals("Visit", text(details, R.id.messageTxt));
		assertEquals(View.GONE, details.findViewById(R.id.textView2).getVisibility());
		click(details, R.id.deleteBtn);
		assertTrue(showing(notes));
		assertEquals("Read;", titles());

		row(0, R.id.textView1).performClick();
		MoreTab.idle();
		click(MoreTab.current(), R.id.deleteBtn);
		assertEquals("", titles());
	}

	@Test
	public void removeButtonAsksFirstAndEmptyListToasts() throws Exception {
		open();
		add("One", 1, 1, 2015);
		add("Two", 1, 1, 2025);
		row(0, R.id.noteRemoveBtn).performClick();
		// Cancel closes the dialog and leaves both notes.
		ShadowDialog.getLatestDialog().findViewById(R.id.cancelBtn).performClick();
		MoreTab.idle();
		assertEquals("One;Two;", titles());
		for (String left : new String[] { "Two;", "" }) {
			row(0, R.id.noteRemoveBtn).performClick();
			ShadowDialog.getLatestDialog().findViewById(R.id.searchAgainBtn).performClick();
			MoreTab.idle();
			assertEquals(left, titles());
		}
		// Removing the last note shows the empty-list toast.
		assertEquals("There have no note", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void longPressDeletesAndLastReturnsToMenu() throws Exception {
		open();
		add("One", 1, 1, 2015);
		add("Two", 1, 1, 2025);
		for (String left : new String[] { "Two;", "" }) {
			grid.getChildAt(0).performLongClick();
			AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
			shadowOf(d.getListView()).performItemClick(0);
			MoreTab.idle();
			assertEquals(left, titles());
		}
		// Long press opens a list dialog whose first item deletes the note. After the last one,
		// the menu is showing again.
		assertTrue(showing(menu));
	}
}
