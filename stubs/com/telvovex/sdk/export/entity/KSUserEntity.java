/*
 * Stand-in for the platform SDK's user entity: not the SDK itself, only what this demo calls.
 */
package com.telvovex.sdk.export.entity;

/**
 * 已登录的用户。
 */
public class KSUserEntity {
    private final long uid;
    private final String accessToken;

    public KSUserEntity(long uid, String accessToken) {
        this.uid = uid;
        this.accessToken = accessToken;
    }

    public long getUid() {
        return uid;
    }

    public String getAccessToken() {
        return accessToken;
    }

    @Override
    public String toString() {
        return "KSUserEntity{uid=" + uid + ", accessToken=" + accessToken + "}";
    }
}
