/*
 * Shows one surah's ayat, pairing the Arabic text with a translation. The surah id and name arrive
 * as intent extras from QuranSurahActivity. Rows come from the Arabic table and, depending on
 * QuranActivity.selectedQuran, from the English or the Turkish table, and both lists go to
 * AyatListViewCustomAdapter.
 */
package com.velmebex.risalenurhaber.quran;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.velmebex.risalenurhaber.DO.Ayat;
import com.velmebex.risalenurhaber.MoreGroup;
import com.velmebex.risalenurhaber.R;

import java.util.ArrayList;

public class QuranAyatActivity extends Activity {

	Context con;

	QuranDatabaseAdapter db;

	int surahNo;

	ListView ayatListView;
	ArrayList<Ayat> arabicList = new ArrayList<Ayat>();

	ArrayList<Ayat> translationList = new ArrayList<Ayat>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.quran_surah);

		con = getParent();
		db = QuranDatabaseAdapter.getDatabaseAdapterInstance(con);
		// When the "ID" extra is absent this defaults to 0, which selects rows with surah_id=0.
		surahNo = getIntent().getIntExtra("ID", 0);

		Button backBtn = (Button) findViewById(R.id.backBtn);
		TextView surahNameTxt = (TextView) findViewById(R.id.textView1);
		surahNameTxt.setText(getIntent().getStringExtra("SURAHNAME"));

		ayatListView = (ListView) findViewById(R.id.listView1);

		backBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				 MoreGroup.group.back();
			}
		});

		// Each query opens and closes the adapter separately, because close() shuts the whole
		// helper.
		db.open();
		String arabicSql = "select * from tbl_quran_arabic where surah_id="
				+ surahNo;
		Log.v("arabicSql",arabicSql);
		arabicList = db.getAyat(arabicSql);
		db.close();
		
		// A value of 1 selects English, and any other value selects Turkish.
		if (QuranActivity.selectedQuran == 1) {// 1 means English
			db.open();
			String englishSql = "select * from tbl_quran_english where surah_id="
					+ surahNo;
			
			Log.v("englishSql",englishSql);
			translationList = db.getAyat(englishSql);
			db.close();
		} else {// other for turkish
			db.open();
			String turkishSql = "select * from tbl_quran_turkish where surah_id="
					+ surahNo;
			
			Log.v("turkishSql",turkishSql);
			translationList = db.getAyat(turkishSql);
			db.close();
		}
		// With no Arabic rows no adapter is set, so the list stays empty even if translation rows
		// exist.
		if (arabicList.size() > 0)
			ayatListView.setAdapter(new AyatListViewCustomAdapter(arabicList,
					translationList, con));

	}

	
}
