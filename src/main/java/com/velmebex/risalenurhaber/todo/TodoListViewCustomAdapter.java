package com.velmebex.risalenurhaber.todo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velmebex.risalenurhaber.DO.Todo;
import com.velmebex.risalenurhaber.R;

import java.util.ArrayList;

/**
 * Binds Todo rows (message, date, priority) to the todo_list layout.
 */
public class TodoListViewCustomAdapter extends BaseAdapter {

	ArrayList<Todo> todoList = new ArrayList<Todo>();
	private LayoutInflater mInflater;

	public TodoListViewCustomAdapter(ArrayList<Todo> todoList, Context con) {
		// Keeps the caller's list itself, not a copy, so later changes to it are what getCount and
		// getView read.
		this.todoList = todoList;
		mInflater = LayoutInflater.from(con);
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.todo_list, parent, false);
			holder = new ViewHolder();
			holder.messageTxt = (TextView) convertView.findViewById(R.id.messageTxt);
			holder.dateTxt = (TextView) convertView.findViewById(R.id.dateTxt);
			holder.priorityTxt = (TextView) convertView.findViewById(R.id.textView2);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// A position outside 0 to size-1 makes ArrayList.get throw.
		Todo todoObj = todoList.get(position);
		holder.messageTxt.setText(todoObj.getMessage());
		holder.dateTxt.setText(todoObj.getDate());
		holder.priorityTxt.setText(todoObj.getPriority());
		return convertView;
	}

	static class ViewHolder {
		TextView messageTxt, dateTxt, priorityTxt;
	}

	public int getCount() {
		return todoList.size();
	}

	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return 0;
	}

}
