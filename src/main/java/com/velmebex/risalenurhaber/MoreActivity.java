/*
 * Menu screen inside the More tab that lists the more_menu strings. On a click it starts the
 * matching activity in MoreGroup's local activity manager and shows that activity's window in
 * place of the menu. Two positions only show an under-construction toast. Every launch goes
 * through MoreGroup.group, which must already be set.
 */
package com.velmebex.risalenurhaber;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.velmebex.risalenurhaber.calender.CalendarActivity;
import com.velmebex.risalenurhaber.email.EmailActivity;
import com.velmebex.risalenurhaber.feedback.FeedbackActivity;
import com.velmebex.risalenurhaber.map.ShowingMapActivity;
import com.velmebex.risalenurhaber.music.MusicActivity;
import com.velmebex.risalenurhaber.notes.NotesActivity;
import com.velmebex.risalenurhaber.quran.QuranActivity;
import com.velmebex.risalenurhaber.recording.RecordActivity;
import com.velmebex.risalenurhaber.settings.SettingActivity;
import com.velmebex.risalenurhaber.sms.SmsActivity;
import com.velmebex.risalenurhaber.social.CustomUI;
import com.velmebex.risalenurhaber.todo.TodoActivity;

import java.util.List;

public class MoreActivity extends Activity {

	ListView menuList;
	Context con;
	List<String> buttonText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.more);

		// The parent is the hosting activity group; it serves as the context for intents and
		// toasts.
		con = this.getParent();

		menuList = (ListView) findViewById(R.id.listView1);
		String[] strList = this.getResources().getStringArray(R.array.more_menu);
		// Rows come from the more_menu array; the positions in selectedMenu must stay in step with
		// the rows the adapter shows.
		menuList.setAdapter(new MoreMenuListViewCustomAdapter(strList, this));

		menuList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				MoreActivity.this.selectedMenu(position);
			}
		});

	}

/**
 * Maps a clicked position to an activity class and an id. Positions 11 and 17 show a toast
 * instead, and positions above 17 do nothing.
 */
private void selectedMenu(int pos) {
	switch (pos) {
	case 0:
		// lunchClass is declared in case 0 but is in scope for the whole switch block. Each later
		// case assigns it before use, as Java requires when the declaring case is skipped.
		Class lunchClass = PodcastActivity.class;
		lunchNewActivity("PodcastActivity", lunchClass);
		break;
		
	case 1:
	lunchClass = CalendarActivity.class;
		lunchNewActivity("CalendarActivity", lunchClass);
		break;

	case 2:
	lunchClass = ShowingMapActivity.class;
		lunchNewActivity("ShowingMapActivity", lunchClass);
		break;
	
	case 3:
		lunchClass = CustomUI.class;
		lunchNewActivity("CustomUI", lunchClass);
		break;
		
	case 4:
		lunchClass = WeatherActivity.class;
		lunchNewActivity("WeatherActivity", lunchClass);
		break;
		
	case 5:
	lunchClass = QuranActivity.class;
		lunchNewActivity("QuranActivity", lunchClass);
		break;
		
	case 6:
		lunchClass = SalatActivity.class;
		lunchNewActivity("SalatActivity", lunchClass);
		break;
		
	case 7:
		lunchClass = QiblaDetector.class;
		lunchNewActivity("QiblaDetector", lunchClass);
		break;		
		
	case 8:
	lunchClass = EmailActivity.class;
		lunchNewActivity("EmailActivity", lunchClass);
		break;		
		
	case 9:
	lunchClass = NotesActivity.class;
		lunchNewActivity("NotesActivity", lunchClass);
		break;		
		
	case 10:
		lunchClass = SettingActivity.class;
		lunchNewActivity("SettingActivity", lunchClass);
		break;		
		
	case 11:
		Toast.makeText(con, "This page under construction", Toast.LENGTH_LONG).show();
		break;
		
	case 12:
	lunchClass = FeedbackActivity.class;
		lunchNewActivity("FeedbackActivity", lunchClass);
		break;
		
	case 13:
	lunchClass = SmsActivity.class;
		lunchNewActivity("SmsActivity", lunchClass);
		break;		
		
	case 14:
	lunchClass = MusicActivity.class;
		lunchNewActivity("MusicActivity", lunchClass);
		break;		
		
	case 15:
	lunchClass = RecordActivity.class;
		lunchNewActivity("RecordActivity", lunchClass);
		break;		
		
	case 16:
	lunchClass = TodoActivity.class;
		lunchNewActivity("ToDoActivity", lunchClass);
		break;		
		
	case 17:
		Toast.makeText(con, "This page under construction", Toast.LENGTH_LONG).show();
		break;		
	}
}
	/**
	 * Starts the activity under the id activityName in MoreGroup's LocalActivityManager and takes
	 * its decor view. Pushing that view with replaceView lets MoreGroup.back return to the
	 * previous screen.
	 */
	private void lunchNewActivity(String activityName, Class startClass) {
		Intent i = new Intent(con, startClass);
		View view = MoreGroup.group.getLocalActivityManager()
				.startActivity(activityName, i).getDecorView();
		MoreGroup.group.replaceView(view);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		Log.v("On resume Moreactivity", "On resume Moreactivity");
	}
}
