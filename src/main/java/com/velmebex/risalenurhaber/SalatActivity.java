/*
 * Builds today's prayer-time list. onResume takes the first cached location among the enabled
 * providers and reads time zone, calculation method, juristic method and time format from the
 * default shared preferences. It passes these to PrayTime.getTimes and formats each returned hour
 * beside the matching name from the salat_name array. The settings button sets
 * isComeFromSalatScreen and swaps SettingActivity into MoreGroup in this screen's place.
 */
package com.velmebex.risalenurhaber;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.velmebex.risalenurhaber.settings.SettingActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.TimeZone;

/**
 * Lists today's prayer times for the device's last known location, computed with the settings
 * that SettingActivity saves.
 */
public class SalatActivity extends Activity {

	/** Set before opening SettingActivity, whose done and back then return here. */
	public static boolean isComeFromSalatScreen;

	Context con;
	ListView salatListView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.salat);
		// The parent activity is used for system services, preferences, toasts and the adapter.
		con = getParent();

		Button backBtn = (Button) findViewById(R.id.backBtn);
		Button settingsBtn = (Button) findViewById(R.id.settingsBtn);
		salatListView = (ListView) findViewById(R.id.listView1);

		backBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				MoreGroup.group.back();
			}
		});
		settingsBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				isComeFromSalatScreen = true;
				Intent i = new Intent(con, SettingActivity.class);
				View view = MoreGroup.group.getLocalActivityManager()
						.startActivity("SettingActivity", i).getDecorView();
				MoreGroup.group.replaceView(view);
			}
		});
	}

	/**
	 * Runs again when SettingActivity returns here, so the list shows the new settings.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		LocationManager lm = (LocationManager) con.getSystemService(Context.LOCATION_SERVICE);
		Location location = null;
		// Stops at the first provider with a cached fix; no provider is asked for a new one.
		for (String provider : lm.getProviders(true)) {
			if (location == null)
				location = lm.getLastKnownLocation(provider);
		}
		if (location == null) {
			Toast.makeText(con, "Location not found: turn on GPS or network location",
					Toast.LENGTH_LONG).show();
			// With no location the list is left as it was.
			return;
		}

		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(con);
		// The fallback zone is the device's current UTC offset in hours, daylight saving included;
		// 10800000 ms gives 3.0.
		double deviceZone = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 3600000.0;
		Calendar today = Calendar.getInstance();
		// Calendar months are 0-based, so adding 1 gives the 1-12 that getTimes expects.
		double[] times = PrayTime.getTimes(today.get(Calendar.YEAR),
				today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH),
				location.getLatitude(), location.getLongitude(),
				pref.getFloat("TimeZone", (float) deviceZone),
				pref.getInt("CalculationMethod", 0), pref.getInt("JuristicMethod", 0));
		// A stored format of 0 means the 12-hour form; any other value means the 24-hour form.
		boolean time12 = pref.getInt("TimeFormate", 0) == 0;

		String[] names = getResources().getStringArray(R.array.salat_name);
		ArrayList<HashMap<String, String>> rows = new ArrayList<HashMap<String, String>>();
		// names drives the loop, so salat_name must have no more entries than the seven times
		// getTimes returns.
		for (int i = 0; i < names.length; i++) {
			HashMap<String, String> row = new HashMap<String, String>();
			row.put("name", names[i]);
			row.put("time", PrayTime.format(times[i], time12));
			rows.add(row);
		}
		// The name and time keys of each row map fill textView1 and textView2 of salat_list.
		salatListView.setAdapter(new SimpleAdapter(con, rows, R.layout.salat_list,
				new String[] { "name", "time" }, new int[] { R.id.textView1, R.id.textView2 }));
	}
}
