/*
 * Stand-in for the platform SDK's answer event: not the SDK itself, only what this demo calls.
 */
package com.telvovex.sdk.export.listener;

/**
 * 一次SDK调用的结果：状态码、说明和附带的对象。
 */
public class NoxEvent<T> {
    private final int status;
    private final String message;
    private final T object;

    public NoxEvent(int status, String message, T object) {
        this.status = status;
        this.message = message;
        this.object = object;
    }

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public T getObject() {
        return object;
    }
}
