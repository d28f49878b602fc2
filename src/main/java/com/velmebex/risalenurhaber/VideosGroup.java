package com.velmebex.risalenurhaber;

/** SKELETON: to be written. */
public class VideosGroup extends android.app.Activity {

}
