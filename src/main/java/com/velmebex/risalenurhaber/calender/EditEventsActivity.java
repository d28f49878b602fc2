package com.velmebex.risalenurhaber.calender;

/** SKELETON: to be written. */
public class EditEventsActivity extends android.app.Activity {

}
