/*
 * Stand-in for the platform SDK's role entity: not the SDK itself. The demo sets no field of it.
 */
package com.telvovex.sdk.export.entity;

public class KSUserRoleEntity {
}
