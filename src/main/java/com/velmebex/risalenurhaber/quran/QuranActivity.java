/*
 * Lets the user pick a translation and then opens the surah list inside MoreGroup's embedded
 * screen stack. Each choice button stores its number in the static selectedQuran before
 * QuranSurahActivity starts, so the value is already set when that screen reads it.
 */
package com.velmebex.risalenurhaber.quran;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.velmebex.risalenurhaber.MoreGroup;
import com.velmebex.risalenurhaber.R;

/**
 * Chooses the translation shown beside the Arabic, then lists the surahs inside MoreGroup.
 */
public class QuranActivity extends Activity {

	/** 1 English, 2 Turkish; QuranAyatActivity reads it. */
	public static int selectedQuran;

	Context con;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.quran);
		con = getParent();

		Button backBtn = (Button) findViewById(R.id.backBtn);
		Button arabicBtn = (Button) findViewById(R.id.arabicBtn);
		Button turkishBtn = (Button) findViewById(R.id.turkishBtn);

		backBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				MoreGroup.group.back();
			}
		});
		// The button named arabicBtn stores 1 and turkishBtn stores 2.
		arabicBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				openSurahList(1);
			}
		});
		turkishBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				openSurahList(2);
			}
		});
	}

	private void openSurahList(int quran) {
		selectedQuran = quran;
		Intent i = new Intent(con, QuranSurahActivity.class);
		// Unlike the compose screens, no CLEAR_TOP flag is added, so a surah screen already kept
		// under this id can be reused.
		View view = MoreGroup.group.getLocalActivityManager()
				.startActivity("QuranSurahActivity", i).getDecorView();
		MoreGroup.group.replaceView(view);
	}
}
