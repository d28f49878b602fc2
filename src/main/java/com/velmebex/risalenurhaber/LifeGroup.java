package com.velmebex.risalenurhaber;

/** SKELETON: to be written. */
public class LifeGroup extends android.app.Activity {

}
