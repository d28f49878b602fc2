package com.velmebex.risalenurhaber.quran;

/** SKELETON: to be written. */
public class AyatListViewCustomAdapter extends android.widget.ArrayAdapter<com.velmebex.risalenurhaber.DO.Ayat> {
	public AyatListViewCustomAdapter(java.util.ArrayList<com.velmebex.risalenurhaber.DO.Ayat> l, java.util.ArrayList<com.velmebex.risalenurhaber.DO.Ayat> l2, android.content.Context c) { super(c, 0, l); }
}
