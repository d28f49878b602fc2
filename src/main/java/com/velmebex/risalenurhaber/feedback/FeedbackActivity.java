package com.velmebex.risalenurhaber.feedback;

/** SKELETON: to be written. */
public class FeedbackActivity extends android.app.Activity {

}
