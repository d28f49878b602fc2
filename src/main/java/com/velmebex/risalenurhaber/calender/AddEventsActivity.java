package com.velmebex.risalenurhaber.calender;

/** SKELETON: to be written. */
public class AddEventsActivity extends android.app.Activity {

}
