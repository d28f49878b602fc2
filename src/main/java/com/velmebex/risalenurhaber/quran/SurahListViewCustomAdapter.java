package com.velmebex.risalenurhaber.quran;

/** SKELETON: to be written. */
public class SurahListViewCustomAdapter extends android.widget.ArrayAdapter<com.velmebex.risalenurhaber.DO.Surah> {
	public SurahListViewCustomAdapter(java.util.ArrayList<com.velmebex.risalenurhaber.DO.Surah> l, android.content.Context c) { super(c, 0, l); }
}
