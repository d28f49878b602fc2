package com.velmebex.risalenurhaber;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

/**
 * Podcast screen inside MoreGroup: nothing says what it shows beyond its name, so it has only its
 * header, whose back button returns to the More menu.
 */
public class PodcastActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.podcast);
		findViewById(R.id.backBtn).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				MoreGroup.group.back();
			}
		});
	}
}
