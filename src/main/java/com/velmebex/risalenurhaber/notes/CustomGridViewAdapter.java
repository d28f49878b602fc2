/*
 * Binds Note objects to grid rows with a title, an add button and a remove button. Tapping the
 * title starts NoteDetailsActivity inside MoreGroup's activity group with ID, DATE and MESSAGE
 * extras and shows its decor view in place of the current one; the add button starts
 * NoteAddActivity the same way. Remove opens a confirm dialog whose OK deletes the note by id
 * through NoteDatabaseAdapter and then asks the second context, which must be a NotesActivity, to
 * refresh its list. The first context must be an Activity, because it is cast for its layout
 * inflater.
 */
package com.velmebex.risalenurhaber.notes;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.velmebex.risalenurhaber.DO.Note;
import com.velmebex.risalenurhaber.MoreGroup;
import com.velmebex.risalenurhaber.R;

import java.util.ArrayList;

public class CustomGridViewAdapter extends BaseAdapter {
	int layoutResourceId;

	ArrayList<Note> data = new ArrayList<Note>();
	NoteDatabaseAdapter db;
    /**
     * context inflates rows, builds intents, dialogs and toasts; context2 is only cast to
     * NotesActivity after a delete.
     */
    Context context,context2;
	public CustomGridViewAdapter(Context context, ArrayList<Note> data,
			NoteDatabaseAdapter db,Context con2) {
		this.context = context;

		this.data = data;
		this.db = db;
		this.context2=con2;
	}

	/**
	 * Uses the view-holder pattern: a new row is inflated and tagged with its holder, a recycled
	 * row reuses its tag, and all three listeners are reset for the current position.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		RecordHolder holder = null;

		if (row == null) {
			LayoutInflater inflater = ((Activity) context).getLayoutInflater();
			// Passing parent with attachToRoot false applies the grid's layout params without
			// adding the row, since the grid adds it itself.
			row = inflater.inflate(R.layout.note_list, parent, false);
			holder = new RecordHolder();
			holder.txtTitle = (TextView) row.findViewById(R.id.textView1);
			holder.addBtn = (Button) row.findViewById(R.id.noteAddBtn);
			holder.removeBtn = (Button) row.findViewById(R.id.noteRemoveBtn);

			row.setTag(holder);
		} else {
			holder = (RecordHolder) row.getTag();
		}

		final Note item = data.get(position);

		// Captured here so the remove listener deletes this row's note even after the holder is
		// reused for another position.
		final int id = item.getId();

		holder.txtTitle.setText(item.getName());

		holder.txtTitle.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// The extra keys and types must match what NoteDetailsActivity reads: "ID" as an
				// int, "DATE" and "MESSAGE" as strings.
				Intent i = new Intent(context, NoteDetailsActivity.class);
				i.putExtra("ID", item.getId());
				i.putExtra("DATE", item.getDate());
				i.putExtra("MESSAGE", item.getName());
				// Else a details screen already in the group is reused with its old note.
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

				// The activity id string names the activity inside the group; its window's decor
				// view is what replaceView swaps in.
				View view = MoreGroup.group
						.getLocalActivityManager()
						.startActivity("NoteDetailsActivity", i)
						.getDecorView();
				MoreGroup.group.replaceView(view);//note details activity show

			}
		});
		holder.addBtn.setOnClickListener(new View.OnClickListener() {//add button

			
			public void onClick(View v) {
				Intent i = new Intent(context, NoteAddActivity.class);
				View view = MoreGroup.group
						.getLocalActivityManager()
						.startActivity("NoteAddActivity", i).getDecorView();
				MoreGroup.group.replaceView(view);//add note activity show

			}
		});
		holder.removeBtn.setOnClickListener(new View.OnClickListener() {//delete click

			
			public void onClick(View v) {
				Log.v("ID",id+"");
				showDialog(id);//show dialog with id

			}
		});
		return row;

	}

	/**
	 * Opens the database just for this delete; the toast appears only when a row with this id
	 * existed.
	 */
	private boolean deleteNote(int id) {// delete from database with id

		db.open();
		boolean isDeleted = db.deleteNote(id);
		db.close();
		if (isDeleted)
			Toast.makeText(context, "Deleted note,id:" + id, 5).show();

		return isDeleted;

	}
	
/**
 * The note is deleted and the list refreshed only from the confirm button; cancel or a back press
 * just closes the dialog.
 */
protected void showDialog(final int id) {//dialog box for delete notes
		
		final Dialog dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.notificationdialog);
		dialog.setCancelable(true);
		// The confirm button of the shared dialog layout; its prompt text is set just below for
		// this use.
		Button searchAgainBtn = (Button) dialog.findViewById(R.id.searchAgainBtn);
		TextView title=(TextView) dialog.findViewById(R.id.text1);
		title.setText("Do you want to delete this note?");
		searchAgainBtn.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {


			// The dialog is dismissed first, then the row is deleted, then the list reloads, so
			// the refresh sees the note already gone.
			dialog.dismiss();
			deleteNote(id);
			// Throws ClassCastException if context2 is not a NotesActivity.
			NotesActivity a=(NotesActivity)context2;
			a.showNotesAfterDelete();
				
			}

		});
		
		Button button=(Button) dialog.findViewById(R.id.cancelBtn);
		button.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {

		        dialog.dismiss();	
			}
		});
		
		dialog.show();

	}

	static class RecordHolder {
		TextView txtTitle;
		Button addBtn, removeBtn;
	}

	
	public int getCount() {
		return data.size();
	}

	
	public Object getItem(int position) {
		return null;
	}

	
	public long getItemId(int position) {
		return 0;
	}

}
