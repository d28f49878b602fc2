package com.velmebex.risalenurhaber.todo;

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
import com.velmebex.risalenurhaber.calender.DateTimeParse;

import mahmud.wheel.widget.DateTimeDialogShowClass;

/**
 * Screen for writing a new to-do with a priority and a date. It runs embedded in MoreGroup.
 */
public class TodoAddActivity extends Activity {

	Context con;
	Button dateBtn, priorityBtn;
	EditText todoMessageTxt;
	TodoDatabaseAdapter db;
	/**
	 * Index 1, "Normal", is the default priority shown when the screen starts.
	 */
	String[] priorityText = { "High", "Normal" };

	View.OnClickListener onClickButtonAction = new View.OnClickListener() {
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.backBtn:
				MoreGroup.group.back();
				break;
			case R.id.saveBtn:
				// Any non-empty text is saved, even text that is only whitespace.
				if (todoMessageTxt.length() > 0)
					insertIntoTodoDatabase();
				else
					Toast.makeText(con, "Please put your todo", 5).show();
				break;
			case R.id.dateBtn:
				DateTimeDialogShowClass.DateSpinnerDialog(dateBtn, con);
				break;
			case R.id.priorityBtn:
				// The chosen priority replaces the button's text, and that text is what gets
				// saved.
				DateTimeDialogShowClass.SpinnerDialog(priorityText, priorityBtn, con);
				break;
			}
		}
	};

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.todo_add);
		con = getParent();
		db = TodoDatabaseAdapter.getDatabaseAdapterInstance(con);
		dateBtn = (Button) findViewById(R.id.dateBtn);
		// The button starts on the date DateTimeParse.getDate() returns, and getLongFromdate later
		// parses this same text, so the two methods have to agree on the format.
		dateBtn.setText(DateTimeParse.getDate());
		priorityBtn = (Button) findViewById(R.id.priorityBtn);
		priorityBtn.setText(priorityText[1]);
		todoMessageTxt = (EditText) findViewById(R.id.todoMessageTxt);
		findViewById(R.id.backBtn).setOnClickListener(onClickButtonAction);
		findViewById(R.id.saveBtn).setOnClickListener(onClickButtonAction);
		dateBtn.setOnClickListener(onClickButtonAction);
		priorityBtn.setOnClickListener(onClickButtonAction);
	}

	private void insertIntoTodoDatabase() {
		// The date is stored as a long, which lets the list query sort by it.
		long date = DateTimeParse.getLongFromdate(dateBtn.getText().toString());
		db.open();
		long id = db.insertIntoTodo(todoMessageTxt.getText().toString(), priorityBtn
				.getText().toString(), date);
		db.close();
		// insert returns -1 when the row could not be written.
		if (id == -1)
			Toast.makeText(con, "Insert Problem", Toast.LENGTH_LONG).show();
		else {
			Toast.makeText(con, "Insert Successfully", Toast.LENGTH_SHORT).show();
			Intent i = new Intent(con, TodoActivity.class);
			View view = MoreGroup.group.getLocalActivityManager()
					.startActivity("ToDoActivity", i).getDecorView();
			// Replaces the add screen, so back from the list still returns to the menu.
			MoreGroup.group.replaceView(view, "d");
		}
	}

	protected void onResume() {
		super.onResume();
		// Cleared on every resume, so a reused screen never shows the previous to-do.
		todoMessageTxt.setText("");
	}

}
