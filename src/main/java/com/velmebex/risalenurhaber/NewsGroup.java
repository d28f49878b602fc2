package com.velmebex.risalenurhaber;

import android.app.Activity;
import android.os.Bundle;

/**
 * The News tab's page: nothing says what it shows beyond its name, so it shows the tab's title.
 */
public class NewsGroup extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.news);
	}
}
