package com.velmebex.risalenurhaber;

/** SKELETON: to be written. */
public class NewsGroup extends android.app.Activity {

}
