/*
 * Shows the stored calendar events in a list inside the MoreGroup activity group, and opens the
 * add and edit screens through that group's LocalActivityManager. Each time the activity resumes,
 * it reloads eventsList from DBAdapter and rebinds the list. Item clicks and the delete context
 * menu both use list positions to index that same list. A long press on a row offers a delete,
 * which removes the row by id and reloads. A banner ad is loaded in onCreate, and its listener
 * callbacks are forwarded as messages to a Handler.
 */
package com.velmebex.risalenurhaber.calender;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.velmebex.risalenurhaber.MoreGroup;
import com.velmebex.risalenurhaber.R;
import com.inmobi.commons.InMobi;
import com.inmobi.monetization.IMBanner;
import com.inmobi.monetization.IMBannerListener;
import com.inmobi.monetization.IMErrorCode;

import java.util.ArrayList;
import java.util.Map;

public class CalendarActivity extends Activity{
	
	Button addBtn,backBtn;
	DBAdapter db;
	ListView listView;
	/**
	 * The whole list is replaced on each reload. The item click and delete handlers index it by
	 * list position, so it must stay in the order the adapter was built from.
	 */
	ArrayList<Events> eventsList=new ArrayList<Events>();
	/**
	 * Holds the parent activity, set in onCreate; intents and toasts are built with it rather than
	 * with this child activity.
	 */
	Context con;
	
	private AdBannerListener adBannerListener;
	private IMBanner bannerAdView;
	
    /*****IMBANNER MESSAGE CODES*******/
	public static final int AD_REQUEST_SUCCEEDED = 101;
	public static final int AD_REQUEST_FAILED = 102;
	public static final int ON_SHOW_MODAL_AD = 103;
	public static final int ON_DISMISS_MODAL_AD = 104;
	public static final int ON_LEAVE_APP = 105;
	public static final int ON_CLICK = 106;
	
	/**
	 * Turns a format string such as "{320,50}" into pixel layout params. The braces are stripped
	 * and the text is split at the first comma. Each dp value is multiplied by the screen density
	 * and rounded to nearest by adding 0.5 before truncating, so density 2.0 gives 640 by 100. A
	 * non-numeric part throws NumberFormatException.
	 */
	private LinearLayout.LayoutParams getLayoutParams(final String adFormat) {
	    int width = 0;
	    int height = 0;    
	    final Resources r = getResources();
	    final float scale = r.getDisplayMetrics().density;
	    String[] vals = adFormat.replace("{", "").replace("}", "").split(",", 2);
	    width = (int) (Integer.parseInt(vals[0]) * scale + 0.5f);
	    height = (int) (Integer.parseInt(vals[1]) * scale + 0.5f);
	    
	    return new LinearLayout.LayoutParams(width, height);
	}
	
	/**
	 * Maps a "{width,height}" string to a size code: 300x250 gives 10, 728x90 gives 11, 468x60
	 * gives 12 and 120x600 gives 13. Any other pair keeps the default 15.
	 */
	private int getAdSize(final String adFormat) {
	    int adSize = 15;
	    String[] vals = adFormat.replace("{", "").replace("}", "").split(",", 2);
	    int width = Integer.parseInt(vals[0]);
	    int height = Integer.parseInt(vals[1]);
	    
	    if (width == 300 && height == 250) {
	        adSize = 10;
	    } else if (width == 728 && height == 90) {
	        adSize = 11;
	    } else if (width == 468 && height == 60) {
	        adSize = 12;
	    } else if (width == 120 && height == 600) {
	        adSize = 13;
	    }
	    
	    return adSize;
	}

	
	/**
	 * Forwards banner callbacks to handler as messages; interaction events send nothing.
	 */
	class AdBannerListener implements IMBannerListener {

	        @Override
	        public void onBannerInteraction(IMBanner banner, Map<String, String> arg1) {
	                
	        }
	                
	        @Override
	        public void onBannerRequestFailed(IMBanner banner, IMErrorCode eCode) {
	                // The error code rides in message.obj so handleMessage can cast it back.
	                Message message =handler.obtainMessage(AD_REQUEST_FAILED);
	                message.obj = eCode;
	                handler.sendMessage(message);
	        }
	                
	        @Override
	        public void onBannerRequestSucceeded(IMBanner banner) {
	                handler.sendEmptyMessage(AD_REQUEST_SUCCEEDED);
	        }
	                
	        @Override
	        public void onDismissBannerScreen(IMBanner banner) {
	                handler.sendEmptyMessage(ON_DISMISS_MODAL_AD);
	        }

	        @Override
	        public void onLeaveApplication(IMBanner banner) {
	                handler.sendEmptyMessage(ON_LEAVE_APP);
	        }

	        @Override
	        public void onShowBannerScreen(IMBanner banner) {
	                handler.sendEmptyMessage(ON_SHOW_MODAL_AD);
	        }              
	        
}
	
	
	/**
	 * Created while the activity is constructed, so it is bound to the main thread's looper and
	 * listener messages are handled there. Only AD_REQUEST_FAILED has a case, which reads the
	 * IMErrorCode placed in msg.obj. Every message then goes to the default handling.
	 */
	private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
                switch (msg.what) {
                case AD_REQUEST_FAILED:
                	IMErrorCode error = (IMErrorCode) msg.obj;
                	
                        break;
                
                }
                super.handleMessage(msg);
        }
	};
	
	/**
	 * Both buttons share this listener, which dispatches on the view id.
	 */
	View.OnClickListener onClickButtonClick = new View.OnClickListener() {
	     @Override
	     public void onClick(View v) {
	       switch (v.getId()) {
	       
	       case R.id.backBtn:
	    	   MoreGroup.group.back();
	    	   break;
	    	   
	       case R.id.addBtn:
	    	   // The child activity is started in the group under the fixed id
	    	   // "AddEventsActivity". Its decor view is swapped into the group, so it replaces
	    	   // this screen inside the same window.
	    	   Intent i=new Intent(con, AddEventsActivity.class);
				View view = MoreGroup.group.getLocalActivityManager()
							.startActivity("AddEventsActivity", i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
							.getDecorView();
				MoreGroup.group.replaceView(view);
	       break;
	       }
	     }
	   };
	   	   
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because window features cannot be requested once
		// content is set.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.calender_activity);
		
		// Set before any click can arrive, since both click paths build intents with it.
		con=this.getParent();
		
		backBtn=(Button)findViewById(R.id.backBtn);
		addBtn=(Button)findViewById(R.id.addBtn);
		
		listView=(ListView)findViewById(R.id.listView1);
		
		// Enables the long-press menu built in onCreateContextMenu.
		registerForContextMenu(listView);
		
		// Created once; every query opens and closes it around the call.
		db=new DBAdapter(this);
				
		addBtn.setOnClickListener(onClickButtonClick);
		backBtn.setOnClickListener(onClickButtonClick);
		
/**************FOR IMBANNER**************/

		InMobi.initialize(this, "YOUR_INMOBI_APP_ID");
		IMBanner banner = (IMBanner) findViewById(R.id.banner);
		adBannerListener = new AdBannerListener();                      
		// The listener is attached before loadBanner so the request's result reaches handler.
		banner.setIMBannerListener(adBannerListener);
		banner.loadBanner();
		
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {


			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position,
					long arg3) {
				// position maps straight into eventsList because the adapter was built from that
				// same list.
				Events eventsObj=eventsList.get(position);
				
				Intent i=new Intent(con, EditEventsActivity.class);
				// The edit screen receives the event's database id plus its formatted date and
				// time strings.
				i.putExtra("id",eventsObj.getId());
				i.putExtra("event", eventsObj.getEvent());
				i.putExtra("location", eventsObj.getLocation());
				i.putExtra("startDate", eventsObj.getStartDate());
				i.putExtra("startTime", eventsObj.getStartTime());
				i.putExtra("endDate", eventsObj.getEndDate());
				i.putExtra("endTime", eventsObj.getEndTime());
				i.putExtra("description", eventsObj.getDescription());
				
				View view = MoreGroup.group.getLocalActivityManager()
							.startActivity("EditEventsActivity", i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
							.getDecorView();
				MoreGroup.group.replaceView(view);
				
			}
			
		});
	}
	
	//getEventFromDatabase
	private void getEventFromDatabase(){
		// The database is open only for the query. With no rows, no adapter is set, so whatever
		// the list showed before stays.
		db.open();
		eventsList=db.getDateRecord();
		db.close();
		
		if(eventsList.size()> 0){
			listView.setAdapter(new EventListViewCustomAdapter(eventsList,this));
		}
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    // The back key is consumed and handed to the group, instead of the default behaviour
	    // finishing this child activity.
	    if (keyCode == KeyEvent.KEYCODE_BACK) {
	    	MoreGroup.group.back();
	        return true;
	    }
	    return super.onKeyDown(keyCode, event);
	}
	
	@Override
	protected void onResume() {
		Log.v("On Resumr", "On resume");
		super.onResume();
		// Reloading here rather than in onCreate refreshes the list whenever the user comes back
		// from the add or edit screen.
		getEventFromDatabase();
	}
	
	@Override		
	public void onCreateContextMenu(ContextMenu menu, View v,ContextMenu.ContextMenuInfo menuInfo) {		
		super.onCreateContextMenu(menu, v, menuInfo);	
		getMenuInflater().inflate(R.menu.delete_menu, menu);
	}	
	
	@Override	
	public boolean onContextItemSelected(MenuItem item) {	
		// The cast holds because the menu is registered on the ListView, whose long press supplies
		// an AdapterContextMenuInfo carrying the row position.
		AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();	
		switch (item.getItemId()) {	
		case R.id.remove_item:		
				Events events=eventsList.get(info.position);
				// The database row id, not the list position, selects the row to delete.
				int id=events.getId();
				Log.v("onContextItemSelected",""+id);
				db.open();
				boolean isDeleted=db.deleteRecorde(id);
				db.close();
				
				if(isDeleted){
					// After a delete, the whole list is queried again and a new adapter set, which
					// keeps positions aligned with eventsList.
					db.open();
					eventsList=db.getDateRecord();
					db.close();
					listView.setAdapter(new EventListViewCustomAdapter(eventsList,this));
					// Once the last event is gone, the screen leaves through the group.
					if(eventsList.size() ==0){
						MoreGroup.group.back();
					}
				}
				else{
					// Reached when no row matched the id.
					Toast.makeText(con, "No event exists", 5).show();
				}
		return true;	
	}	
		// Any other menu item is left unhandled.
		return false;
	}

}
