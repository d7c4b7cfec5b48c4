/*
 * Stand-in for the platform SDK's app entity: not the SDK itself, only what this demo calls.
 */
package com.telvovex.sdk.export.entity;

/**
 * 游戏在平台上的应用信息。
 */
public class KSAppEntity {
    private String appId;
    private String appKey;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }
}
