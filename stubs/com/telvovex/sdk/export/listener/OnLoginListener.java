/*
 * Stand-in for the platform SDK's listener of the same name: not the SDK itself.
 */
package com.telvovex.sdk.export.listener;

import com.telvovex.sdk.export.entity.KSUserEntity;

public interface OnLoginListener {
    void finish(NoxEvent<KSUserEntity> event);
}
