package com.google.android.youtube.player;

import android.app.Activity;

/**
 * Stand-in for the YouTube Android player API's base activity (served by no registry): a plain
 * Activity.
 */
public class YouTubeBaseActivity extends Activity {
}
