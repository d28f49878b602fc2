/*
 * Feeds the recordings ListView with one record_list row per Record, taking the name, date and
 * duration strings straight from each object. Recycled rows keep their three TextViews in a
 * ViewHolder tag, so only a newly inflated row looks them up.
 */
package com.velmebex.risalenurhaber.recording;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velmebex.risalenurhaber.DO.Record;
import com.velmebex.risalenurhaber.R;

import java.util.ArrayList;

/**
 * One row per recording with its name, date and duration.
 */
public class RecordListViewCustomAdapter extends BaseAdapter {

	ArrayList<Record> recordList;
	private LayoutInflater mInflater;

	public RecordListViewCustomAdapter(ArrayList<Record> recordList, Context con) {
		this.recordList = recordList;
		mInflater = LayoutInflater.from(con);
	}

	@Override
	public int getCount() {
		return recordList.size();
	}

	@Override
	public Object getItem(int position) {
		return recordList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position is used as the id, so a row's id changes when the list above it
		// changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.record_list, null);
			holder = new ViewHolder();
			holder.nameTxt = (TextView) convertView.findViewById(R.id.nameTxt);
			holder.dateTxt = (TextView) convertView.findViewById(R.id.dateTxt);
			// The duration is written into the view whose id is lengthTxt.
			holder.durationTxt = (TextView) convertView.findViewById(R.id.lengthTxt);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		Record record = recordList.get(position);
		holder.nameTxt.setText(record.getName());
		// The date and the duration are shown exactly as the getters return them; nothing is
		// formatted here.
		holder.dateTxt.setText(record.getRecordeDate());
		holder.durationTxt.setText(record.getRecordeDuration());
		return convertView;
	}

	static class ViewHolder {
		TextView nameTxt, dateTxt, durationTxt;
	}
}
