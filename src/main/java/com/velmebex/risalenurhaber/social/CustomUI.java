package com.velmebex.risalenurhaber.social;

/** SKELETON: to be written. */
public class CustomUI extends android.app.Activity {

}
