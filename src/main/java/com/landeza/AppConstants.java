/*
 * Fixed build values: debug off, release type, a flavour prefix, version code and name, and the
 * package name that PushPermissions builds on.
 */
package com.landeza;

public final class AppConstants {

  public static final boolean DEBUG = false;
  public static final String PACKAGE_NAME = "com.landeza";
  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR_PREFIX = "main_";
  public static final int VERSION_CODE = 20160803;
  public static final String VERSION_NAME = "2.2.1";
}
