package com.velmebex.risalenurhaber.email;

/** SKELETON: to be written. */
public class EmailActivity extends android.app.Activity {

}
