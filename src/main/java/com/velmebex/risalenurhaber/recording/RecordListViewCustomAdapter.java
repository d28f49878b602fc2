package com.velmebex.risalenurhaber.recording;

/** SKELETON: to be written. */
public class RecordListViewCustomAdapter extends android.widget.ArrayAdapter<com.velmebex.risalenurhaber.DO.Record> {
	public RecordListViewCustomAdapter(java.util.ArrayList<com.velmebex.risalenurhaber.DO.Record> l, android.content.Context c) { super(c, 0, l); }
}
