/*
 * Stand-in for the Unity engine's game activity, which is not rebuilt: once created it is the
 * player's current activity, through which the bridge posts its calls.
 */
package com.unity3d.player;

import android.app.Activity;
import android.os.Bundle;

public class UnityPlayerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Creates no UnityPlayer view, unlike Unity's activity.
        UnityPlayer.currentActivity = this;
    }
}
