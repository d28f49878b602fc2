/*
 * Shows one stored email whose id, date, recipient, message and subject arrive as Intent extras,
 * and lets the user go back, delete it or list its attachments. onCreate loads the attachment rows
 * through EmailDatabaseAdapter and shows the attachment button only when at least one exists.
 * Screen changes go through the static MoreGroup.group. The parent activity serves as the Context
 * for the adapter, the dialog and the intent. Each database use sits inside its own open and close
 * pair.
 */
package com.velmebex.risalenurhaber.email;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.velmebex.risalenurhaber.DO.Attachment;
import com.velmebex.risalenurhaber.MoreGroup;
import com.velmebex.risalenurhaber.MoreMenuListViewCustomAdapter;
import com.velmebex.risalenurhaber.R;

import java.util.ArrayList;

public class EmailDetailsActivity extends Activity {

    ArrayList<Attachment> attachmentList = new ArrayList<Attachment>();
    Context con;
    EmailDatabaseAdapter db;
    Button attachMent;
    /**
     * Stays 0 when no "ID" extra was passed, and in that case the delete button does nothing.
     */
    int id=0;
    OnClickListener onClickBtn = new OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.backBtn:
                    MoreGroup.group.back();
                    break;
                case R.id.deleteBtn:
                    if(id!=0)
                    {
                        db.open();
                        boolean isDeleted=db.deleteEmail(id);
                        db.close();
                        // After a successful delete, back() starts a fresh EmailActivity instead
                        // of calling MoreGroup.group.back() as the back button does.
                        if(isDeleted)
                            back();
                        else
                          Toast.makeText(con,"Failed to delete",5).show();
                    }
                    break;
                case R.id.attachmentBtn:
                    showAttachment();
                    break;
            }
        }
    };

    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.email_details);
        // The parent activity's context is used here, so the dialog and the database helper are
        // tied to the parent rather than to this child.
        con = this.getParent();
        db = EmailDatabaseAdapter.getDatabaseAdapterInstance(con);
        Button backBtn = (Button) findViewById(R.id.backBtn);
        Button deleteBtn = (Button) findViewById(R.id.deleteBtn);
        attachMent = (Button) findViewById(R.id.attachmentBtn);
        backBtn.setOnClickListener(onClickBtn);
        deleteBtn.setOnClickListener(onClickBtn);
        attachMent.setOnClickListener(onClickBtn);

        // The default of 0 matches the guard in the delete case.
        id = getIntent().getIntExtra("ID",0);
        attachmentList = getAttachment(id);
        // With no attachments the button keeps the visibility set in the layout.
        if(attachmentList.size()>0)
        {
            attachMent.setVisibility(View.VISIBLE);
        }
        TextView dateTxt = (TextView) findViewById(R.id.dateTxt);
        TextView toTxt = (TextView) findViewById(R.id.textView2);
        TextView messageTxt = (TextView) findViewById(R.id.messageTxt);
        TextView subjectTxt = (TextView) findViewById(R.id.subjectTxt);

        dateTxt.setText(getIntent().getStringExtra("DATE"));
        toTxt.setText(getIntent().getStringExtra("TO"));
        messageTxt.setText(getIntent().getStringExtra("MESSAGE"));
        subjectTxt.setText(getIntent().getStringExtra("SUBJECT"));

    }

    private void showAttachment() {
        final Dialog dialog = new Dialog(con);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_layout);

        ListView listView = (ListView) dialog.findViewById(R.id.listView1);
        Button closeBtn = (Button) dialog.findViewById(R.id.closeBtn);
        // Each Attachment is turned into a display string through its toString, because
        // MoreMenuListViewCustomAdapter takes a String array.
        String[] list=new String[attachmentList.size()];
        for(int i=0;i<attachmentList.size();i++)
        {
            list[i]=attachmentList.get(i).toString();
        }

        listView.setAdapter(new MoreMenuListViewCustomAdapter(list, con));

        closeBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();

    }

    private ArrayList<Attachment> getAttachment(int id) {
        ArrayList<Attachment> at=new ArrayList<Attachment>();

        // Opened and closed around this one query, like the delete, so no handle stays open
        // between actions.
        db.open();
        at=db.getAttachList(id);
        db.close();
        return at;
    }
    private void back() {
        // The new EmailActivity's decor view replaces the current view inside MoreGroup.group.
        Intent i = new Intent(con, EmailActivity.class);
        View view = MoreGroup.group.getLocalActivityManager()
                .startActivity("EmailActivity", i)
                .getDecorView();
        MoreGroup.group.replaceView(view,"d");
    }
}
