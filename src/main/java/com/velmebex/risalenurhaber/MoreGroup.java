/*
 * Activity group for the More tab that keeps a stack of window views. Child screens are pushed
 * with replaceView and popped by the back key. It opens MoreActivity at start and forwards some
 * activity results to the current child.
 */
package com.velmebex.risalenurhaber;

import android.app.ActivityGroup;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import com.velmebex.risalenurhaber.email.AddEmailActivity;
import com.velmebex.risalenurhaber.sms.AddSmsActivity;

import java.util.ArrayList;

public class MoreGroup extends ActivityGroup {

	/**
	 * Static handle to the latest instance. It is set before MoreActivity starts because that
	 * screen reaches the group through it.
	 */
	public static MoreGroup group;
	/**
	 * Views shown so far, newest last; the first entry is the menu.
	 */
	private ArrayList<View> history;
	Context con;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		history = new ArrayList<View>();

		group = this;

		con = this;
		Intent i = new Intent(con, MoreActivity.class);
		View view = MoreGroup.group.getLocalActivityManager()
				.startActivity("MoreActivity", i).getDecorView();
		replaceView(view);
	}

	public void replaceView(View v) {
		history.add(v);
		setContentView(v);
	}

	/**
	 * Drops the newest entry when more than one exists and shows v without adding it. Example:
	 * history [menu, A] becomes [menu] while v is on screen, so the next back finds one entry and
	 * finishes.
	 */
	public void replaceView(View v, String id) {

		if (history.size() > 1) {
			history.remove(history.size() - 1);
		}
		setContentView(v);
	}

	/**
	 * Pops and shows the previous view while more than one remains; with only the menu left it
	 * finishes the group.
	 */
	public void back() {
		Log.v("history.size()", history.size() + "");
		if (history.size() > 1) {
			history.remove(history.size() - 1);
			setContentView(history.get(history.size() - 1));
		} else {
			finish();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		Log.v("On resume", "More group");
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is consumed here so it walks the view stack instead of getting the default
		// handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Log.v("More group er vitor", "More group er vitor");

			group.back();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);		
		Log.v("More group activity","More group onActivityResult:"+requestCode);
		// Codes 2 and 3 go to the current child cast as AddEmailActivity, and 22 and 33 go to it
		// cast as AddSmsActivity. The child on screen must be of that type or the cast throws
		// ClassCastException. Other codes are ignored.
		if(requestCode == 2 || requestCode == 3){
			AddEmailActivity activity = (AddEmailActivity)	getLocalActivityManager().getCurrentActivity();
			System.out.println("onActivity..");			
			activity.onActivityResult(requestCode, resultCode, data);
		}
		else if(requestCode == 22 || requestCode == 33){
			AddSmsActivity activity = (AddSmsActivity)	getLocalActivityManager().getCurrentActivity();
			System.out.println("onActivity AddSmsActivity..");			
			activity.onActivityResult(requestCode, resultCode, data);
		}		
	}
}
