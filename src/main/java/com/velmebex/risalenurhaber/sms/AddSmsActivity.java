package com.velmebex.risalenurhaber.sms;

/** SKELETON: to be written. */
public class AddSmsActivity extends android.app.Activity {
	public void onActivityResult(int a, int b, android.content.Intent d) {}
}
