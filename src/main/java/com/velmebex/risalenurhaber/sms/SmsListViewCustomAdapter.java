/*
 * Binds a list of Sms objects to list rows and tracks which rows the user has ticked. Each row
 * shows the phone number, message, character count and an attachment icon. Inflated rows are
 * reused through a ViewHolder kept in the view's tag. Checked rows are recorded as positions in
 * idList, which getCheckedIdList returns as the same list, not a copy.
 */
package com.velmebex.risalenurhaber.sms;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.velmebex.risalenurhaber.DO.Sms;
import com.velmebex.risalenurhaber.R;

import java.util.ArrayList;

public class SmsListViewCustomAdapter extends BaseAdapter {

	/**
	 * Replaced by the constructor argument, so the caller and this adapter share one list.
	 */
	ArrayList<Sms> SmsList = new ArrayList<Sms>();
	/**
	 * Holds list positions of ticked rows, added in tick order.
	 */
	ArrayList<Integer> idList = new ArrayList<Integer>();

	Context con;
	private LayoutInflater mInflater;

	public SmsListViewCustomAdapter(ArrayList<Sms> text, Context con) {
		this.SmsList = text;
		this.con = con;

		mInflater = LayoutInflater.from(con);
	}

	@Override
	public int getCount() {
		return SmsList.size();
	}

	/**
	 * Every position gives null here and 0 from getItemId, so row data is reached only through
	 * SmsList.
	 */
	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		final ViewHolder holder;

		// Inflation and view lookups happen only for new rows; recycled rows reuse the holder
		// stored in their tag.
		if (convertView == null) {

			convertView = mInflater.inflate(R.layout.email_list, null);
			holder = new ViewHolder();

			holder.subjectTxt = (TextView) convertView
					.findViewById(R.id.subjectTxt);
			holder.SmstoTxt = (TextView) convertView
					.findViewById(R.id.emailToTxt);
			holder.bodyTxt = (TextView) convertView.findViewById(R.id.bodyTxt);
			holder.checkBox = (CheckBox) convertView
					.findViewById(R.id.checkBox1);
			holder.attachImage = (ImageView) convertView
					.findViewById(R.id.imageView1);

			convertView.setTag(holder);
		} else {

			holder = (ViewHolder) convertView.getTag();
		}

		Sms SmsObj = SmsList.get(position);
		boolean isAttachment=SmsObj.isAttachment();
		
		// Both branches are needed because a recycled row may still show the icon of an earlier
		// message.
		if (isAttachment) {
				holder.attachImage.setVisibility(View.VISIBLE);
  		   }else{
  			   holder.attachImage.setVisibility(View.GONE);
  		   }
		Log.e("odoStr.phoneno",SmsObj.getPhoneNo()+":ID"+SmsObj.getId());

				holder.subjectTxt.setText(SmsObj.getPhoneNo());
				holder.SmstoTxt.setText(SmsObj.getMessage());
				// No space follows "Total", so 12 characters shows as "Total12 character".
				holder.bodyTxt.setText("Total"+SmsObj.getCharacters()+" character");

				Log.v("Is Attachment list", isAttachment + "");
			
		

		// The box and its listener are set again on every bind, so both match the row now shown.
		holder.checkBox.setChecked(idList.contains(position));
		holder.checkBox.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				CheckBox cb = (CheckBox) v;
				boolean c = cb.isChecked();

				// The list stores list positions, not sms ids. Unchecking removes the position.
				if (c) {
					idList.add(position);
				} else {
					// The cast makes this remove(Object), which drops the value. For example,
					// position 3 removes the entry 3, not the fourth element.
					idList.remove((Integer) position);
				}
			}
		});

		return convertView;
	}

	static class ViewHolder {
		TextView subjectTxt, SmstoTxt, bodyTxt;
		CheckBox checkBox;
		ImageView attachImage;

	}

	public ArrayList<Integer> getCheckedIdList() {
		return idList;
	}
}
