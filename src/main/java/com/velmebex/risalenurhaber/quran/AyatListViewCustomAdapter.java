/*
 * Feeds a ListView with one row per Arabic ayat, pairing each with the translation at the same
 * index. getView inflates ayat_list only when no recycled row is given, and keeps the row's three
 * TextViews in a ViewHolder tag so reused rows skip the findViewById lookups. The count, the items
 * and the ids all follow arabicList, so the translation list never changes how many rows there
 * are.
 */
package com.velmebex.risalenurhaber.quran;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velmebex.risalenurhaber.DO.Ayat;
import com.velmebex.risalenurhaber.R;

import java.util.ArrayList;

/**
 * One ayat_list row per Arabic ayat: its number, the Arabic text and the translation at the same
 * position (none when the translation list is shorter).
 */
public class AyatListViewCustomAdapter extends BaseAdapter {

	ArrayList<Ayat> arabicList, translationList;
	private LayoutInflater mInflater;

	/**
	 * Both lists are kept by reference, and the inflater is taken from the given context.
	 */
	public AyatListViewCustomAdapter(ArrayList<Ayat> arabicList,
			ArrayList<Ayat> translationList, Context con) {
		this.arabicList = arabicList;
		this.translationList = translationList;
		mInflater = LayoutInflater.from(con);
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.ayat_list, null);
			holder = new ViewHolder();
			holder.numberTxt = (TextView) convertView.findViewById(R.id.textView1);
			holder.arabicTxt = (TextView) convertView.findViewById(R.id.textView2);
			holder.translationTxt = (TextView) convertView.findViewById(R.id.TextView01);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		Ayat ayatObj = arabicList.get(position);
		holder.numberTxt.setText(ayatObj.getAyatNo() + "");
		holder.arabicTxt.setText(ayatObj.getText());
		// A missing translation gives an empty cell instead of an IndexOutOfBoundsException: with
		// 7 Arabic ayats and 5 translations, rows 5 and 6 show only the Arabic.
		holder.translationTxt.setText(position < translationList.size() ? translationList
				.get(position).getText() : "");
		return convertView;
	}

	public int getCount() {
		return arabicList.size();
	}

	public Object getItem(int position) {
		return arabicList.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	static class ViewHolder {
		TextView numberTxt, arabicTxt, translationTxt;
	}
}
