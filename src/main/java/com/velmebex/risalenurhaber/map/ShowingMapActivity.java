package com.velmebex.risalenurhaber.map;

/** SKELETON: to be written. */
public class ShowingMapActivity extends android.app.Activity {

}
