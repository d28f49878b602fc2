package com.velmebex.risalenurhaber.todo;

import static com.velmebex.risalenurhaber.MoreTab.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.velmebex.risalenurhaber.MoreTab;
import com.velmebex.risalenurhaber.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TodoActivityTest {
	Activity menu, todos;
	ListView list;

	void open() throws Exception {
		MoreTab.start();
		menu = MoreTab.current();
		todos = MoreTab.open(16);
		list = (ListView) todos.findViewById(R.id.listView1);
	}

	/**
	 * With the values these tests use, priority 0 is shown as High and priority 1 as Normal.
	 */
	void add(String todo, int priority, int day, int month, int year) {
		Activity add = click(todos, R.id.addBtn);
		((EditText) add.findViewById(R.id.todoMessageTxt)).setText(todo);
		pick(add, R.id.priorityBtn, R.id.text, priority);
		pick(add, R.id.dateBtn, R.id.day, day, R.id.month, month, R.id.year, year);
		click(add, R.id.saveBtn);
	}

	/**
	 * Each row adds its message, date and priority, each followed by a semicolon, so two rows give
	 * six fields. An empty list gives "".
	 */
	String rows() {
		String s = "";
		for (int i = 0; i < list.getChildCount(); i++)
			for (int id : new int[] { R.id.messageTxt, R.id.dateTxt, R.id.textView2 })
				s += ((TextView) list.getChildAt(i).findViewById(id)).getText() + ";";
		return s;
	}

	@Test
	public void addTwoListByDateDeleteOneAndGoBack() throws Exception {
		open();
		add("Pay rent", 0, 5, 6, 2031);
		add("Call home", 1, 1, 2, 2011);
		assertTrue(showing(todos));
		// The rows are sorted by date, so the 2011 entry comes first although it was added second.
		// The date is shown as day-month-year with zero padding, so 1, 2, 2011 becomes 01-02-2011.
		assertEquals("Call home;01-02-2011;Normal;Pay rent;05-06-2031;High;", rows());

		// Picking the first item of the long-click dialog on the first row removes "Call home".
		list.getChildAt(0).performLongClick();
		shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(0);
		MoreTab.idle();
		assertEquals("Pay rent;05-06-2031;High;", rows());

		click(todos, R.id.backBtn);
		assertTrue(showing(menu));
	}

	@Test
	public void emptyMessageIsRefusedAndBackKeyLeadsToMenu() throws Exception {
		open();
		Activity add = click(todos, R.id.addBtn);
		click(add, R.id.saveBtn);
		// A save with no message shows a toast and keeps the add screen open.
		assertEquals("Please put your todo", ShadowToast.getTextOfLatestToast());
		assertTrue(showing(add));
		click(add, R.id.backBtn);
		assertTrue(showing(todos));
		assertEquals("", rows());
		// The back key, sent straight to onKeyDown, leads to the menu just as backBtn does.
		todos.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(showing(menu));
	}
}
