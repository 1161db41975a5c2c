/*
 * Three device kinds, each with a fixed label; PHONE's label equals PlatformName.PLATFORM_NAME.
 */
package com.landeza;

public enum DeviceType {
  PHONE("android"),
  PAD("android_pad"),
  TV("android_tv");

  private String label;

  DeviceType(String value) {
    label = value;
  }

  public String getLabel() {
    return label;
  }
}
