/*
 * Top-level tabbed activity that hosts five activity groups as tabs and drives them from five
 * custom buttons. Each button clears the styling of all buttons, highlights itself, then switches
 * the tab and records its index in the static selectedTab. onCreate also starts the MA app wall
 * and loads an InMobi interstitial. InMobi callbacks are turned into Handler messages, and a
 * successful load shows the ad at once. Analytics sessions start in onResume and end in onPause.
 */
package com.velmebex.risalenurhaber;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.TabHost;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.inmobi.analytics.InMobiAnalytics;
import com.inmobi.commons.InMobi;
import com.inmobi.monetization.IMErrorCode;
import com.inmobi.monetization.IMInterstitial;
import com.inmobi.monetization.IMInterstitialListener;
import com.millennialmedia.android.MMInterstitial;
import com.nrenjr.hpyeqh87837.AdListener;
import com.nrenjr.hpyeqh87837.AdListener.AdType;
import com.nrenjr.hpyeqh87837.MA;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class MainTabHost extends TabActivity {

	private IMInterstitial interstitial;
	private AdInterstitialListener adInterstitialListener;

	public static final String MYAPID = "YOUR_APID";
	public static final String MYAPID1 = "YOUR_APID1";

	/**
	 * Message what codes sent by AdInterstitialListener to handler; only AD_REQUEST_SUCCEEDED
	 * triggers an action.
	 */
	public static final int AD_REQUEST_SUCCEEDED = 101;
	public static final int AD_REQUEST_FAILED = 102;
	public static final int ON_SHOW_MODAL_AD = 103;
	public static final int ON_DISMISS_MODAL_AD = 104;
	public static final int ON_LEAVE_APP = 105;
	public static final int ON_CLICK = 106;

	public int orientationsssss = 1;
	final int RQS_GooglePlayServices = 1;

	/**
	 * Read as milliseconds, 270000 is 4.5 minutes and 300000 is 5 minutes.
	 */
	int delay = 270000;
	int period = 300000;

	/**
	 * Switch for MyTimerTask: 1 runs the Millennial Media branch and any other value reloads the
	 * InMobi interstitial; each run flips it between 1 and 2.
	 */
	int reklam = 1;

	public boolean flag;
	private MMInterstitial fetchAvailableDisplayInterstitial;

	Timer timer = new Timer();

	/**
	 * Static, so it outlives an instance: onCreate opens this tab, button clicks set it, and
	 * onResume and onPause reset it to 0.
	 */
	public static int selectedTab = 0;
	public static TabHost tabHost;
	public static Button rbFirst, rbSecond, rbThird, rbForth,
			rbFifth;
	private MA ma;

	@Override
	protected void onStart() {
		super.onStart();

	}
	Intent mediaIntent,newsIntent,videosIntent,lifeIntent,moreIntent;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Remove title bar
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The layout is set after the no-title request, since window features must be requested
		// before setContentView.
		setContentView(R.layout.main_tab);

		// Tab buttons
		rbFirst = (Button) findViewById(R.id.first);
		rbSecond = (Button) findViewById(R.id.second);
		rbThird = (Button) findViewById(R.id.third);
		rbForth = (Button) findViewById(R.id.fourth);
		rbFifth = (Button) findViewById(R.id.fifth);
		// The buttons must be looked up before this highlight and before setupUI attaches their
		// listeners.
		selectedButton(rbFirst);

		// Tab Host
		tabHost = getTabHost();
		mediaIntent = new Intent(this, MediaGroup.class);
		newsIntent = new Intent(this, NewsGroup.class);
		videosIntent = new Intent(this, VideosGroup.class);		
		lifeIntent = new Intent(this, LifeGroup.class);
		moreIntent = new Intent(this, MoreGroup.class);

		// Tabs are added in the order 0 to 4 that the button listeners pass to setCurrentTab.
		tabHost.addTab(tabHost.newTabSpec("mediaIntent").setIndicator("home")
				.setContent(mediaIntent));
		tabHost.addTab(tabHost.newTabSpec("newsIntent").setIndicator("news")
				.setContent(newsIntent));
		tabHost.addTab(tabHost.newTabSpec("videosIntent")
				.setIndicator("myDetails").setContent(videosIntent));				
		tabHost.addTab(tabHost.newTabSpec("lifeIntent")
				.setIndicator("myDetails").setContent(lifeIntent));
		tabHost.addTab(tabHost.newTabSpec("more").setIndicator("more")
				.setContent(moreIntent));

		setupUI(true);

		tabHost.setCurrentTab(selectedTab);

		// MA is created once per activity instance with adCallbackListener; then the app wall is
		// requested and any cached app wall is shown. A failure in showing only prints a stack
		// trace.
		if (ma == null) {
			ma = new MA(this, adCallbackListener, true);
		}
		ma.callAppWall();

		try {
			ma.showCachedAd(this, AdType.appwall);
		} catch (Exception e) {
			e.printStackTrace();
		}

		InMobi.initialize(this, "YOUR_INMOBI_APP_ID");
		interstitial = new IMInterstitial(this, "YOUR_INMOBI_APP_ID");
		// The listener is attached before loadInterstitial so the load result reaches it and is
		// routed through handler.
		adInterstitialListener = new AdInterstitialListener();
		interstitial.setIMInterstitialListener(adInterstitialListener);
		interstitial.loadInterstitial();
		InMobiAnalytics.startSessionManually();
		
		// Google Play service check
		int resultCode = GooglePlayServicesUtil
				.isGooglePlayServicesAvailable(getApplicationContext());
		// On success it only logs; otherwise it asks the library for the error dialog tied to
		// request code RQS_GooglePlayServices.
		if (resultCode == ConnectionResult.SUCCESS) {
			Log.v(getPackageName(), "isGooglePlayServicesAvailable SUCCESS");
		} else {
			GooglePlayServicesUtil
					.getErrorDialog(resultCode, this, RQS_GooglePlayServices);
		}
	}

	private void setupUI(boolean initial) {
		
		// Each listener calls unSelectedButton before selectedButton, so the clicked button ends
		// up highlighted and the other four plain.
		rbFirst.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				MainTabHost.this.unSelectedButton();
				MainTabHost.this.selectedButton(MainTabHost.rbFirst);
				selectedTab = 0;
				tabHost.setCurrentTab(0);
			}
		});

		rbSecond.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				MainTabHost.this.unSelectedButton();
				MainTabHost.this.selectedButton(MainTabHost.rbSecond);
				selectedTab = 1;
				tabHost.setCurrentTab(1);
			}
		});

		rbThird.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				MainTabHost.this.unSelectedButton();
				MainTabHost.this.selectedButton(MainTabHost.rbThird);
				tabHost.setCurrentTab(2);
				selectedTab = 2;
			}
		});

		rbForth.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				MainTabHost.this.unSelectedButton();
				MainTabHost.this.selectedButton(MainTabHost.rbForth);

				tabHost.setCurrentTab(3);
				selectedTab = 3;
			}
		});

		rbFifth.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				MainTabHost.this.unSelectedButton();
				MainTabHost.this.selectedButton(MainTabHost.rbFifth);
				tabHost.setCurrentTab(4);
				selectedTab = 4;
			}
		});		
	}

	/**
	 * Resets all five buttons to the unselected text colour and background.
	 */
	private void unSelectedButton() {
		rbFirst.setTextColor(this.getResources().getColor(
				R.color.tab_btn_unselected_text));

		rbFirst.setBackgroundResource(R.drawable.btn_unselected);

		rbSecond.setTextColor(this.getResources().getColor(
				R.color.tab_btn_unselected_text));

		rbSecond.setBackgroundResource(R.drawable.btn_unselected);
		rbThird.setTextColor(this.getResources().getColor(
				R.color.tab_btn_unselected_text));
		rbThird.setBackgroundResource(R.drawable.btn_unselected);

		rbForth.setTextColor(this.getResources().getColor(
				R.color.tab_btn_unselected_text));
		rbForth.setBackgroundResource(R.drawable.btn_unselected);

		rbFifth.setTextColor(this.getResources().getColor(
				R.color.tab_btn_unselected_text));
		rbFifth.setBackgroundResource(R.drawable.btn_unselected);
	}

	/**
	 * Applies the selected colour and the save_btn background to one button only; callers clear
	 * the others first.
	 */
	private void selectedButton(Button btn) {
		btn.setTextColor(this.getResources().getColor(
				R.color.tab_btn_selected_text));

		btn.setBackgroundResource(R.drawable.save_btn);
	}

	@Override
	protected void onResume() {
		// Resetting selectedTab here and in onPause means a later onCreate starts on the first
		// tab.
		selectedTab = 0;
		// This session start pairs with the end call in onPause.
		InMobiAnalytics.startSessionManually();
		super.onResume();
	}

	@Override
	protected void onPause() {
		selectedTab = 0;
		InMobiAnalytics.endSessionManually();		
		super.onPause();
	}

	/**
	 * Created while the activity is built, so messages are handled on that thread's looper. It
	 * reacts only to a loaded interstitial, by showing it; other codes fall through.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case AD_REQUEST_SUCCEEDED:
				onShowAd(null);
				break;

			default:
				break;
			}
			super.handleMessage(msg);

		}
	};

	/**
	 * The view argument is not read, which lets the handler pass null. The ad is shown only when
	 * the interstitial is READY.
	 */
	public void onShowAd(View view) {
		if (interstitial.getState() == IMInterstitial.State.READY) {
			interstitial.show();
		}
	}

	/**
	 * Translates InMobi callbacks into message codes for handler; a failure carries the
	 * IMErrorCode in msg.obj, and interaction events send nothing.
	 */
	class AdInterstitialListener implements IMInterstitialListener {
		@Override
		public void onInterstitialFailed(IMInterstitial imInterstitial,
				IMErrorCode imErrorCode) {
			Message msg = handler.obtainMessage(AD_REQUEST_FAILED);
			msg.obj = imErrorCode;
			handler.sendMessage(msg);
		}

		@Override
		public void onInterstitialInteraction(IMInterstitial imInterstitial,
				Map<String, String> arg1) {
		}

		@Override
		public void onInterstitialLoaded(IMInterstitial arg0) {
			handler.sendEmptyMessage(AD_REQUEST_SUCCEEDED);
		}

		@Override
		public void onDismissInterstitialScreen(IMInterstitial arg0) {
			handler.sendEmptyMessage(ON_DISMISS_MODAL_AD);

		}

		@Override
		public void onLeaveApplication(IMInterstitial arg0) {
			handler.sendEmptyMessage(ON_LEAVE_APP);
		}

		@Override
		public void onShowInterstitialScreen(IMInterstitial arg0) {
			handler.sendEmptyMessage(ON_SHOW_MODAL_AD);
		}

	}
	/**
	 * Passed to MA in onCreate; its callbacks have empty bodies, so app wall events cause no
	 * action here.
	 */
	AdListener adCallbackListener = new AdListener() {

		public void noAdAvailableListener() {

		}

		public void onSDKIntegrationError(String message) {
		}

		public void onAdError(String message) {
		}

		public void onAdCached(AdType message) {
		}

		public void onSmartWallAdShowing() {

		}

		public void onSmartWallAdClosed() {
		}
	};

	/**
	 * Each run alternates. With reklam at 1 it reports by toast and log whether the Millennial
	 * Media interstitial is cached, and tries to display it. If display returns false it toasts
	 * again, then fetches the next ad. Otherwise it reloads the InMobi interstitial, and a
	 * successful load is then shown through handler.
	 */
	class MyTimerTask extends TimerTask {

		public void run() {

			if (reklam == 1) {
				String status;
				if (fetchAvailableDisplayInterstitial.isAdAvailable()) {
					status = "Cached ad is ready to view.";
				} else {
					status = "Cached ad is not ready to view.";
				}
				Log.i("MillennialMediaSDK", "Check - " + status);
				Toast toast = Toast.makeText(MainTabHost.this, status,
						Toast.LENGTH_SHORT);
				toast.show();
				status = "Cached ad is now displaying...";
				if (!fetchAvailableDisplayInterstitial.display()) {
					status = "Cached ad is not ready to view.";
					toast = Toast.makeText(MainTabHost.this, status,
							Toast.LENGTH_SHORT);
					toast.show();
				}
				Log.i("MillennialMediaSDK", "Display - " + status);
				fetchAvailableDisplayInterstitial.fetch();
				reklam = 2;
			} else {
				interstitial.loadInterstitial();
				reklam = 1;
			}
		}
	}

}
