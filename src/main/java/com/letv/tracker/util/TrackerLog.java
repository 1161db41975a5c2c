/*
 * Static logger that sends each message to logcat and, once a log path is set, appends a
 * timestamped line to TrackerLog.log in that directory. The error and log methods share the
 * needLog switch, the version prefix used in tags and lines, and the path, which is read through a
 * synchronized getter. The file is opened in append mode and closed again on every call. When
 * needLog is false nothing is written anywhere.
 */
package com.letv.tracker.util;

import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class TrackerLog {

	private TrackerLog() {
	}

	private static final String DATA_PATTERN = "yyyy-MM-dd hh:mm:ss";
	private static boolean needLog = true;
	private static String Agnes_log;
	private static String logPath;
	private final static String LOG_FAILED = "Failed to write log file";
	private static String agnesVersion = "[unknown]";

	public static synchronized String getLogPath() {
		return logPath;
	}

	public static synchronized void setLogPath(String path) {
		// The file name is always appended, so after any call getLogPath is non-null; a null path
		// becomes "null/TrackerLog.log".
		logPath = path + "/TrackerLog.log";
	}

	public static void setNeedLog(boolean needLog) {
		TrackerLog.needLog = needLog;
	}

	public static void setAgnesVersion(String version) {
		// A null version keeps the previous prefix, initially "[unknown]"; "2.1" becomes "[v2.1]",
		// which is put in front of every logcat tag.
		if (version != null) {
			agnesVersion = "[v" + version + "]";
		}
	}

	public static void error(String tag, String id, String description,
			Throwable err) {
		if (needLog) {
			Log.e(agnesVersion + tag, description, err);

			if (getLogPath() == null) {
				return;
			}

			OutputStreamWriter stream = null;
			PrintWriter writer = null;
			// SimpleDateFormat is not thread-safe, so a new instance per call avoids sharing one
			// across threads.
			DateFormat df = new SimpleDateFormat(DATA_PATTERN);
			try {
				stream = new OutputStreamWriter(new FileOutputStream(
						getLogPath(), true), "UTF-8");
				writer = new PrintWriter(stream);

				// stackTraceToString runs inside the try, so a null err throws
				// NullPointerException, which is caught below: logcat still gets the entry but no
				// file line is written.
				writer.println(String.format("%s %s [ERROR] [%s] "
						+ "ID : %s; Description : %s; Exception : %s",
						df.format(new Date()), agnesVersion, tag, id,
						description, stackTraceToString(err)));
				writer.flush();
				writer.close();

			} catch (Exception e) {
				Log.i("TrackerLog", "error1 exception:" + e);
			}
		}
	}

	public static void error(String tag, String id, String description) {
		if (needLog) {
			Log.e(agnesVersion + tag, description);

			if (getLogPath() == null) {
				return;
			}

			OutputStreamWriter stream = null;
			PrintWriter writer = null;
			DateFormat df = new SimpleDateFormat(DATA_PATTERN);
			try {
				stream = new OutputStreamWriter(new FileOutputStream(
						getLogPath(), true), "UTF-8");
				writer = new PrintWriter(stream);

				writer.println(String.format("%s %s [ERROR] [%s] "
						+ "Id : %s; Discription : %s", df.format(new Date()),
						agnesVersion, tag, id, description));
				writer.flush();
				writer.close();

			} catch (IOException e) {
				Log.e("TrackerLog", "error2 exception:" + e);
			}
		}
	}

	public static void log(String tag, String id, String description) {
		if (needLog) {
			Log.i(agnesVersion + tag, description);

			if (getLogPath() == null) {
				return;
			}

			OutputStreamWriter stream = null;
			PrintWriter writer = null;
			DateFormat df = new SimpleDateFormat(DATA_PATTERN);
			try {
				stream = new OutputStreamWriter(new FileOutputStream(
						getLogPath(), true), "UTF-8");
				writer = new PrintWriter(stream);

				writer.println(String.format("%s %s [LOG] [%s] "
						+ "ID : %s; Discription : %s", df.format(new Date()),
						agnesVersion, tag, id, description));
				writer.flush();
				writer.close();

			} catch (Exception e) {
				Log.i("TrackerLog", "log exception:" + e);
			}

		}
	}

	/**
	 * Only the frames are listed, one per line; the exception's class, message and causes are not
	 * included.
	 */
	private static String stackTraceToString(Throwable e) {
		StringBuilder sb = new StringBuilder();
		StackTraceElement[] stackTraces = e.getStackTrace();
		for (StackTraceElement stackTrace : stackTraces) {
			sb.append(stackTrace.toString()).append("\n");
		}

		return sb.toString();
	}
}
