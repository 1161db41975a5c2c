/*
 * Keeps a process-wide map of header parameters and a prebuilt "key=value;..." string of them.
 * putParam and removeParam change the map and rebuild the string under the map's lock, while
 * getHeaderString just returns the volatile cached copy without locking. The cached string stays
 * empty until the first change.
 */
package com.landeza;

import app.common.DeviceInfo;
import app.common.StringUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class RequestHeaders {
  /**
   * A raw HashMap, so the order of pairs in the built string is unspecified.
   */
  private static Map headerParams = new HashMap();
  private static volatile String cachedHeaderString = "";


  public static void putParam(String key, String value) {
    synchronized (headerParams) {
      headerParams.put(key, value);
      rebuildHeaderString();
    }
  }

  public static void removeParam(String key) {
    synchronized (headerParams) {
      // The containsKey check skips the rebuild when the key is absent.
      if (headerParams.containsKey(key)) {
        headerParams.remove(key);
        rebuildHeaderString();
      }
    }
  }

  private static void rebuildHeaderString() {
    synchronized (headerParams) {
      String newHeaderString = "";
      Iterator iter = headerParams.entrySet().iterator();
      while (iter.hasNext()) {
        Map.Entry entry = (Map.Entry)iter.next();
        // Adds ";" only before the second and later pairs, e.g. {uid=7, y_id=9} gives
        // "uid=7;y_id=9" in some order.
        if (StringUtil.isNotEmpty(newHeaderString)) {
          newHeaderString += ";";
        }
        // A null value concatenates as the text "null", e.g. putParam("uid", null) gives
        // "uid=null".
        newHeaderString += (String)entry.getKey() + "=" + (String)entry.getValue();
      }
      // Always appended with a leading ";", so an empty map yields ";deviceId=" plus the uuid.
      newHeaderString += ";" + ApiUrls.RequestParamKeys.DEVICE_ID_KEY + "=" + DeviceInfo.getInstance().getUuid();
      cachedHeaderString = newHeaderString;
    }
  }

  public static String getHeaderString() {
    return cachedHeaderString;
  }
}
