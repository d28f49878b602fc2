/*
 * Binds a list of Email objects to rows of the email_list layout and records which rows the user
 * has checked. getView reuses rows through a ViewHolder stored as the view tag. It fills in the
 * subject, recipient and body, shows the attachment icon only for flagged emails, and syncs the
 * checkbox with idList. getCheckedIdList hands out that same list, so callers get positions and
 * must map them back through the email list they passed in.
 */
package com.velmebex.risalenurhaber.email;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.velmebex.risalenurhaber.DO.Email;
import com.velmebex.risalenurhaber.R;

import java.util.ArrayList;

public class EmailListViewCustomAdapter extends BaseAdapter {

    ArrayList<Email> emailList = new ArrayList<Email>();
    /**
     * Holds list positions, not email ids, in the order boxes were checked. Unchecking removes
     * the position.
     */
    ArrayList<Integer> idList=new ArrayList<Integer>();
    private LayoutInflater mInflater;
    Context con;

    /**
     * Keeps the given list itself, and getCount reads its size, so the row count follows that
     * list.
     */
    public EmailListViewCustomAdapter(ArrayList<Email> text, Context con) {
        emailList = text;
        this.con = con;
        mInflater = LayoutInflater.from(con);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.email_list, null);
            holder = new ViewHolder();
            holder.subjectTxt = (TextView) convertView.findViewById(R.id.subjectTxt);
            holder.emailtoTxt = (TextView) convertView.findViewById(R.id.emailToTxt);
            holder.bodyTxt = (TextView) convertView.findViewById(R.id.bodyTxt);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.checkBox1);
            holder.attachImage = (ImageView) convertView.findViewById(R.id.imageView1);
            convertView.setTag(holder);
        } else {
            // Get the ViewHolder back to get fast access to the TextViews.
            holder = (ViewHolder) convertView.getTag();
        }
        Email emailObj=emailList.get(position);
        boolean isAttachment=emailObj.isAttachment();
        // Visibility is set in both branches so that a recycled row that showed the icon hides it
        // for an email without attachments.
        if (isAttachment)
            holder.attachImage.setVisibility(View.VISIBLE);
        else
          holder.attachImage.setVisibility(View.GONE);
        Log.e("odoStr.getSubject",emailObj.getEmailSubject()+":ID"+emailObj.getId());
        holder.subjectTxt.setText(emailObj.getEmailSubject());
        holder.emailtoTxt.setText(emailObj.getEmailTo());
        holder.bodyTxt.setText(emailObj.getEmailBody());
        Log.v("Is Attachment list",isAttachment+":"+emailObj.getEmailTo());
        // Set on every bind so that a recycled row shows and captures its current position, not the
        // one it was first built for.
        holder.checkBox.setChecked(idList.contains(position));
        // A new listener is set on every bind, and it captures this call's final position. For
        // example, checking rows 2 and then 0 gives [2, 0], and unchecking row 2 then leaves [0].
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                CheckBox cb = (CheckBox) v;
                boolean c = cb.isChecked();
                if (c) {
                    idList.add(position);
                } else {
                    // The cast makes this remove(Object), which removes the value. With [2, 0],
                    // remove((Integer) 0) leaves [2], whereas remove(0) would drop the entry at
                    // index 0, which is 2.
                    idList.remove((Integer) position);
                }
            }
        });

        return convertView;
    }

    static class ViewHolder {
        TextView subjectTxt;
        TextView emailtoTxt;
        TextView bodyTxt;
        ImageView attachImage;
        CheckBox checkBox;
    }

    @Override
    public int getCount() {
        return emailList.size();
    }

    @Override
    public Object getItem(int position) {

        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Returns the live list rather than a copy, so checks made later still change what the caller
     * holds.
     */
    public ArrayList<Integer> getCheckedIdList()
    {
        return idList;
    }
}
