/*
 * Shared limits: a 300000 ms session timeout, a 10000 ms short timeout, a one-second tick, a
 * buffer size, a retry cap and a preferences file name.
 */
package com.landeza;

public class AppTimings {
  public static final long SESSION_TIMEOUT_MS = 5 * 60 * 1000;//5min of millisecond

  public static final long SHORT_TIMEOUT_MS = 10 * 1000;//10s of millisecond

  public static final int BUFFER_SIZE = 16000;
  public static final long TICK_INTERVAL_MS = 1000;//1sec
  public static final int MAX_RETRY_COUNT = 3;//最大重试次数

  public static final String FEEDBACK_PREFS_NAME = "zhangyutv_user_feedback";
}
