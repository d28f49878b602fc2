/*
 * Lets the user choose the prayer-time calculation method, juristic method and 12/24-hour format,
 * and saves them with the device's UTC offset to the default SharedPreferences. The buttons
 * themselves hold the current choice: setDefaultValue writes the saved index's text onto each
 * button, the picker dialogs change that text, and Done maps the text back to an array index
 * before it stores it. Back and Done either return to SalatActivity or pop the MoreGroup stack,
 * depending on the static SalatActivity.isComeFromSalatScreen flag.
 */
package com.velmebex.risalenurhaber.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.velmebex.risalenurhaber.MoreGroup;
import com.velmebex.risalenurhaber.R;
import com.velmebex.risalenurhaber.SalatActivity;

import java.util.Arrays;
import java.util.Calendar;
import java.util.TimeZone;

import mahmud.wheel.widget.DateTimeDialogShowClass;

public class SettingActivity extends Activity {
	Button timeZonBtn;
	SharedPreferences pref;
	SharedPreferences.Editor editor;
	Context con;
	/**
	 * Offset in hours and may be fractional, e.g. UTC+5:30 is 5.5.
	 */
	double timeZone = 0;
	Button calculationBtn, adjustBtn, timeFormatBtn;
	int calculationMethod = 0, juristic = 0, timeFormateid = 0;
	/**
	 * Only the position in these arrays is saved, so changing their order changes what every
	 * stored index means.
	 */
	String[] calMethod = { "Muslim World League(MWL)",
			"Islamic Society of North America(ISNA)",
			"Egyptian General Authority of Survey(Egypt)",
			"Umm al-Qura University, Makkah(Makkah)",
			"University of Islamic Sciences, Karachi(Karachi)",
			"Institute of Geophysics, University of Tehran(Tehran)",
			"Shia Ithna Ashari(Jafari)" };
	String[] juristicMethod = { "Shafii", "Hanafi" };
	String[] timeFormate = new String[] { "Time12", "Time24" };

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.settings);
		con = this.getParent();
		pref = PreferenceManager.getDefaultSharedPreferences(con);
		editor = pref.edit(); // Editor is used for write data in Shared
								// Preferences

		initUI();
		// Must run after initUI, since it writes to the buttons, and getDefaultTimeZone also sets
		// timeZonBtn.
		setDefaultValue();
	}

	private void setDefaultValue() {
		timeZone = getDefaultTimeZone();
		// With nothing saved yet the field's 0 is used, which picks the first entry of each array.
		calculationMethod = pref.getInt("CalculationMethod", calculationMethod);
		juristic = pref.getInt("JuristicMethod", juristic);
		timeFormateid = pref.getInt("TimeFormate", timeFormateid);
		calculationBtn.setText(getText(calMethod, calculationMethod));
		adjustBtn.setText(getText(juristicMethod, juristic));
		timeFormatBtn.setText(getText(timeFormate, timeFormateid));
	}

	private double getDefaultTimeZone() {

		Calendar calendar = Calendar.getInstance();
		TimeZone tz = calendar.getTimeZone();
		// getOffset includes daylight saving in effect now; 3600000 ms is one hour, so 19800000 ms
		// gives 5.5.
		double timeZone = tz.getOffset(System.currentTimeMillis()) / 3600000.0;
		// With false, the name is the standard-time one even while daylight saving is in effect.
		String myTimeZone = tz.getDisplayName(false, TimeZone.SHORT);
		System.out.println("timeZone " + timeZone + "myTimeZone:"
				+ myTimeZone);
		timeZonBtn.setText(myTimeZone.toString());
		return timeZone;
	}

	private void initUI() {
		timeZonBtn = (Button) findViewById(R.id.timeZoneBtn);
		calculationBtn = (Button) findViewById(R.id.calculationBtn);
		adjustBtn = (Button) findViewById(R.id.adjustBtn);
		Button doneBtn = (Button) findViewById(R.id.doneBtn);
		Button backBtn = (Button) findViewById(R.id.backBtn);
		timeFormatBtn = (Button) findViewById(R.id.timeFormateBtn);

		timeZonBtn.setOnClickListener(onClickBtn);
		calculationBtn.setOnClickListener(onClickBtn);
		adjustBtn.setOnClickListener(onClickBtn);
		backBtn.setOnClickListener(onClickBtn);
		doneBtn.setOnClickListener(onClickBtn);
		timeFormatBtn.setOnClickListener(onClickBtn);
	}

	View.OnClickListener onClickBtn = new View.OnClickListener() {
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.backBtn:
				// The flag is static, so it is cleared before leaving, and later visits from other
				// screens then go back through the group.
				if (SalatActivity.isComeFromSalatScreen) {
					SalatActivity.isComeFromSalatScreen = false;
					back();
				} else {
					MoreGroup.group.back();
				}

				break;
			case R.id.doneBtn:

				// The button text is the only record of the choice; text matching no entry gives
				// -1, which would then be stored.
				calculationMethod = getPostiiton(calMethod, calculationBtn
						.getText().toString());
				Log.v("Calculation button text after select", calculationMethod
						+ "");
				juristic = getPostiiton(juristicMethod, adjustBtn.getText()
						.toString());
				Log.v("juristic button text after select", juristic + "");
				timeFormateid = getPostiiton(timeFormate, timeFormatBtn
						.getText().toString());
				Log.v("timeFormateid button text after select", timeFormateid
						+ "");
				Log.v("Done button", calculationMethod + ":" + juristic + ":"
						+ timeFormateid);

				editor.putInt("CalculationMethod", calculationMethod);
				editor.putInt("JuristicMethod", juristic);
				editor.putInt("TimeFormate", timeFormateid);
				// The device's offset now, in case the time zone button changed it, narrowed to float.
				timeZone = getDefaultTimeZone();
				editor.putFloat("TimeZone", (float) timeZone);
				// None of the puts above are saved until this commit, which writes all four values
				// together.
				editor.commit();

				if (SalatActivity.isComeFromSalatScreen) {
					SalatActivity.isComeFromSalatScreen = false;
					back();
				} else {
					Toast.makeText(con, "Data Saved", 5).show();
					MoreGroup.group.back();
				}
				break;
			case R.id.timeZoneBtn:
				// The result is never read here; a changed zone is picked up only when Done reads
				// the offset again.
				startActivityForResult(new Intent(
						android.provider.Settings.ACTION_DATE_SETTINGS), 0);
				break;
			case R.id.calculationBtn:
				DateTimeDialogShowClass.SpinnerDialog(calMethod, calculationBtn,
						con);

				break;
			case R.id.adjustBtn:
				DateTimeDialogShowClass.SpinnerDialog(juristicMethod,
						adjustBtn, con);
				break;
			case R.id.timeFormateBtn:
				DateTimeDialogShowClass.SpinnerDialog(timeFormate,
						timeFormatBtn, con);
				break;

			default:
				break;
			}

		}

	};

	private String getText(String[] stringArray, int position) {
		// Throws IndexOutOfBoundsException when a stored index falls outside the array.
		String result = Arrays.asList(stringArray).get(position);
		Log.v("String result", result + "");
		return result;
	}

	private int getPostiiton(String[] stringArray, String text) {
		int index = Arrays.asList(stringArray).indexOf(text);
		Log.v("String position", index + "");
		return index;
	}

	private void back() {
		Intent i = new Intent(con, SalatActivity.class);

		// Starts or resumes SalatActivity under the id "SalatActivity" in the group's local
		// manager and swaps its window into view.
		View view = MoreGroup.group.getLocalActivityManager()
				.startActivity("SalatActivity", i).getDecorView();
		MoreGroup.group.replaceView(view, "");
	}
}
