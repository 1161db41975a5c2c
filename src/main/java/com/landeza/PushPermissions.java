/*
 * Joins a fixed prefix with AppConstants.PACKAGE_NAME into one compile-time permission constant.
 */
package com.landeza;

public final class PushPermissions {
  public final static class GetuiPermission {
    public static final String PUSH_PERMISSION = "getui.permission.GetuiService." + AppConstants.PACKAGE_NAME;
  }
}
