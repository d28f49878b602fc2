package com.velmebex.risalenurhaber;

import android.app.Activity;
import android.os.Bundle;

/**
 * The Media tab's page: nothing says what it shows beyond its name, so it shows the tab's title.
 */
public class MediaGroup extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.media);
	}
}
