package com.velmebex.risalenurhaber.todo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.velmebex.risalenurhaber.DO.Todo;
import com.velmebex.risalenurhaber.MoreGroup;
import com.velmebex.risalenurhaber.R;

import java.util.ArrayList;

/**
 * Lists the to-dos, oldest date first. It runs embedded in MoreGroup, like NotesActivity.
 */
public class TodoActivity extends Activity {

	ListView listView;
	TodoDatabaseAdapter db;
	Context con;
	ArrayList<Todo> todoList = new ArrayList<Todo>();

	View.OnClickListener onClickButtonClick = new View.OnClickListener() {
		public void onClick(View view) {
			switch (view.getId()) {
			case R.id.backBtn:
				MoreGroup.group.back();
				break;
			case R.id.addBtn:
				Intent i = new Intent(con, TodoAddActivity.class);
				View view2 = MoreGroup.group.getLocalActivityManager()
						.startActivity("TodoAddActivity", i).getDecorView();
				MoreGroup.group.replaceView(view2);
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.todo_activity);
		con = getParent();
		listView = (ListView) findViewById(R.id.listView1);
		// Long-pressing a row opens the delete menu.
		registerForContextMenu(listView);
		db = TodoDatabaseAdapter.getDatabaseAdapterInstance(con);
		findViewById(R.id.backBtn).setOnClickListener(onClickButtonClick);
		findViewById(R.id.addBtn).setOnClickListener(onClickButtonClick);
	}

	private void showTodoList() {
		// Each load opens and closes the shared adapter around a single query.
		db.open();
		todoList = db.getTodoList();
		db.close();
		listView.setAdapter(new TodoListViewCustomAdapter(todoList, con));
	}

	/**
	 * Returning true consumes the back key, so only MoreGroup.group.back() handles it.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			MoreGroup.group.back();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Reloads on every resume, so a to-do saved on the add screen shows up after returning.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		showTodoList();
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		getMenuInflater().inflate(R.menu.delete_menu, menu);
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		// Other menu items return false so that another handler can take them.
		if (item.getItemId() != R.id.remove_item)
			return false;
		// info.position is the long-pressed row: position 2 deletes the third to-do in date order.
		AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item
				.getMenuInfo();
		db.open();
		db.deleteTodo(todoList.get(info.position).getId());
		db.close();
		showTodoList();
		return true;
	}

}
