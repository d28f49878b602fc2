/*
 * Adapter over a list of Events. getCount reads the list size, and getView fills a cached row
 * holder with the title, the start and end as date plus time, and the location. It shows the date
 * heading only when the row's dateStr differs from the row before it. getItem returns null and
 * getItemId 0 for every row, so callers read events from the list itself.
 */
package com.velmebex.risalenurhaber.calender;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velmebex.risalenurhaber.R;

import java.util.ArrayList;

/**
 * Binds Events rows to the event_list layout. The list comes ordered by start, so a day's
 * heading is shown only above its first event.
 */
public class EventListViewCustomAdapter extends BaseAdapter {

	/**
	 * The constructor replaces this with the caller's list, held by reference, not copied.
	 */
	ArrayList<Events> eventsList = new ArrayList<Events>();
	private LayoutInflater mInflater;
	Context con;

	public EventListViewCustomAdapter(ArrayList<Events> eventsList, Context con) {
		this.eventsList = eventsList;
		this.con = con;
		mInflater = LayoutInflater.from(con);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Views are looked up once per inflated row and cached in its tag; recycled rows reuse
		// that holder.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.event_list, null);
			holder = new ViewHolder();
			holder.dateTxt = (TextView) convertView.findViewById(R.id.dateTxt);
			holder.eventTxt = (TextView) convertView.findViewById(R.id.eventTxt);
			holder.startTxt = (TextView) convertView.findViewById(R.id.startTimeTxt);
			holder.endTxt = (TextView) convertView.findViewById(R.id.endTimeTxt);
			holder.locationTxt = (TextView) convertView.findViewById(R.id.locationTxt);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		Events eventsObj = eventsList.get(position);
		// A recycled row may have shown a heading, so visibility is set on every bind.
		if (position == 0 || !eventsObj.getDateStr().equals(eventsList.get(position - 1).getDateStr())) {
			holder.dateTxt.setText(eventsObj.getDateStr());
			holder.dateTxt.setVisibility(View.VISIBLE);
		} else {
			holder.dateTxt.setVisibility(View.GONE);
		}
		holder.eventTxt.setText(eventsObj.getEvent());
		holder.startTxt.setText(eventsObj.getStartDate() + " " + eventsObj.getStartTime());
		holder.endTxt.setText(eventsObj.getEndDate() + " " + eventsObj.getEndTime());
		holder.locationTxt.setText(eventsObj.getLocation());
		return convertView;
	}

	static class ViewHolder {
		TextView dateTxt;
		TextView eventTxt;
		TextView startTxt;
		TextView endTxt;
		TextView locationTxt;
	}

	@Override
	public int getCount() {
		return eventsList.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}
}
