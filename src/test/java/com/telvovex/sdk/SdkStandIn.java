/*
 * Test helper that clears NoxSDKPlatform's cached singleton by reflection.
 */
package com.telvovex.sdk;

import java.lang.reflect.Field;

/**
 * The SDK stand-in is a process-wide singleton, and Robolectric keeps statics between tests: each
 * test starts from a fresh, uninitialised one.
 */
final class SdkStandIn {
    private SdkStandIn() {
    }

    static void reset() throws Exception {
        // A renamed field throws NoSuchFieldException and fails each test's setup.
        Field instance = NoxSDKPlatform.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }
}
