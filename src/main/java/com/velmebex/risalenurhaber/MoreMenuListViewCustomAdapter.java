/*
 * Array-backed adapter: getCount and getItem read the string array directly, and getView inflates
 * a row only when no recycled view is offered, then writes the string into its one text view.
 */
package com.velmebex.risalenurhaber;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * One more_menu_list row per string: the More menu's labels, and the attachment lists of the
 * e-mail and SMS details dialogs.
 */
public class MoreMenuListViewCustomAdapter extends BaseAdapter {

	String[] text;
	private LayoutInflater mInflater;

	public MoreMenuListViewCustomAdapter(String[] text, Context con) {
		this.text = text;
		mInflater = LayoutInflater.from(con);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Recycled rows are reused as they are; their text is rewritten on every bind.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.more_menu_list, null);
		}
		((TextView) convertView.findViewById(R.id.textView1)).setText(text[position]);
		return convertView;
	}

	@Override
	public int getCount() {
		return text.length;
	}

	@Override
	public Object getItem(int position) {
		return text[position];
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the row id.
		return position;
	}
}
