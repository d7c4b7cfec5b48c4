/*
 * Sends a callback name and string to the Unity object "Main Camera", printing and swallowing any
 * Exception from the send.
 */
package com.telvovex.sdk;

import com.unity3d.player.UnityPlayer;

/**
 * 工具类
 */
public class Utils {

    /**
     * 发送消息到U3D
     */
    public static void sendUnityMessage(String callback, String message) {
        try {
            UnityPlayer.UnitySendMessage("Main Camera", callback, message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
