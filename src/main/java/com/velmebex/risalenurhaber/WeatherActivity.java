package com.velmebex.risalenurhaber;

/** SKELETON: to be written. */
public class WeatherActivity extends android.app.Activity {

}
