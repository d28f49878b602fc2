package com.velmebex.risalenurhaber;

/** SKELETON: to be written. */
public class MediaGroup extends android.app.Activity {

}
