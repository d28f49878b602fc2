package com.velmebex.risalenurhaber.sms;

/** SKELETON: to be written. */
public class SmsActivity extends android.app.Activity {

}
