package com.velmebex.risalenurhaber.calender;

/** SKELETON: to be written. */
public class EventListViewCustomAdapter extends android.widget.ArrayAdapter<Events> {
	public EventListViewCustomAdapter(java.util.ArrayList<Events> l, android.content.Context c) { super(c, 0, l); }
}
