/*
 * Lists every surah read through QuranDatabaseAdapter. Tapping a surah opens QuranAyatActivity
 * inside MoreGroup and passes the surah's id and name as the "ID" and "SURAHNAME" extras that the
 * ayat screen reads.
 */
package com.velmebex.risalenurhaber.quran;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.velmebex.risalenurhaber.DO.Surah;
import com.velmebex.risalenurhaber.MoreGroup;
import com.velmebex.risalenurhaber.R;

import java.util.ArrayList;

public class QuranSurahActivity extends Activity {

	Context con;

	QuranDatabaseAdapter db;

	ListView surahListView;
	ArrayList<Surah> surahList = new ArrayList<Surah>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.quran_surah);

		con = getParent();
		db = QuranDatabaseAdapter.getDatabaseAdapterInstance(con);

		Button backBtn = (Button) findViewById(R.id.backBtn);

		surahListView = (ListView) findViewById(R.id.listView1);
		surahListView
				.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> arg0, View v,
							int pos, long arg3) {

						// pos indexes surahList directly, which is valid because the list adapter
						// was built from this same list.
						Surah surahObj = surahList.get(pos);
						Intent i = new Intent(con, QuranAyatActivity.class);
						i.putExtra("ID", surahObj.getId());
						i.putExtra("SURAHNAME", surahObj.getSurahName());
						// Every surah reuses the id "QuranAyatActivity". FLAG_ACTIVITY_CLEAR_TOP
						// makes the local activity manager restart that embedded activity with the
						// new extras instead of showing the previous surah.
						View view = MoreGroup.group.getLocalActivityManager()
								.startActivity(
										"QuranAyatActivity",
										i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
								.getDecorView();
						MoreGroup.group.replaceView(view);

					}

				});
		backBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				MoreGroup.group.back();
			}
		});

		db.open();
		surahList = db.getAllSurah();
		
		db.close();
		// The adapter is set only when rows exist; otherwise the list stays empty.
		if (surahList.size() > 0)
			surahListView.setAdapter(new SurahListViewCustomAdapter(surahList,
					con));

	}

}
