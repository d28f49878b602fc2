package com.velmebex.risalenurhaber.todo;

/** SKELETON: to be written. */
public class TodoActivity extends android.app.Activity {

}
