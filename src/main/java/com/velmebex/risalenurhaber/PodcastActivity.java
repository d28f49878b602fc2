package com.velmebex.risalenurhaber;

/** SKELETON: to be written. */
public class PodcastActivity extends android.app.Activity {

}
