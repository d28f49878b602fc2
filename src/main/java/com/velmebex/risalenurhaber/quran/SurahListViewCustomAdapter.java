/*
 * Feeds the surah ListView with one more_menu_list row per surah. Recycled rows keep their single
 * TextView in a ViewHolder tag. The count and the items come straight from surahList, and each id
 * is the row position.
 */
package com.velmebex.risalenurhaber.quran;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velmebex.risalenurhaber.DO.Surah;
import com.velmebex.risalenurhaber.R;

import java.util.ArrayList;

/**
 * One more_menu_list row per surah: its number and name.
 */
public class SurahListViewCustomAdapter extends BaseAdapter {

	ArrayList<Surah> surahList;
	private LayoutInflater mInflater;

	/**
	 * The list is kept by reference, and the inflater is taken from the given context.
	 */
	public SurahListViewCustomAdapter(ArrayList<Surah> surahList, Context con) {
		this.surahList = surahList;
		mInflater = LayoutInflater.from(con);
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.more_menu_list, null);
			holder = new ViewHolder();
			holder.nameTxt = (TextView) convertView.findViewById(R.id.textView1);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		Surah surahObj = surahList.get(position);
		// The number and the name share one TextView: a surah with id 3 and name "Name" shows "3.
		// Name".
		holder.nameTxt.setText(surahObj.getId() + ". " + surahObj.getSurahName());
		return convertView;
	}

	public int getCount() {
		return surahList.size();
	}

	public Object getItem(int position) {
		return surahList.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	static class ViewHolder {
		TextView nameTxt;
	}
}
