/*
 * Stand-in for the platform SDK's listener of the same name: not the SDK itself.
 */
package com.telvovex.sdk.export.listener;

import com.telvovex.sdk.export.entity.KSUserRoleEntity;

public interface OnCreateRoleListener {
    void finish(NoxEvent<KSUserRoleEntity> event);
}
