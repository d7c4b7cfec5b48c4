/*
 * Stand-in for the Unity engine's player, which is not rebuilt: it holds the game's activity and
 * writes each message meant for the game to the Android log, so a run shows what the game would get.
 */
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

public class UnityPlayer {
    public static Activity currentActivity;

    /**
     * Only logs here; Unity calls that GameObject's method.
     */
    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.i("Unity", gameObject + "." + method + "(" + message + ")");
    }
}
