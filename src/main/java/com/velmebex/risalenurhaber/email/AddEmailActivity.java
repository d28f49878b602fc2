package com.velmebex.risalenurhaber.email;

/** SKELETON: to be written. */
public class AddEmailActivity extends android.app.Activity {
	public void onActivityResult(int a, int b, android.content.Intent d) {}
}
