/*
 * Reads device facts: whether an su binary exists at either of two paths, a few build properties
 * parsed from getprop output, free space on a path from StatFs and a folder size from du -s. The
 * two command-based methods log and swallow their own failures. They return a fallback instead of
 * throwing: null or a partial map from getProps, -1 from getUsedSize. Free space comes back in
 * whole megabytes, rounded down.
 */
package com.letv.tracker.util;

import android.os.StatFs;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AndroidSysUtil {
	private static final String TAG = "AgnesTracker_"
			+ AndroidSysUtil.class.getSimpleName();

	/**
	 * Property
	 */
	private static final String PROPERTY_ANDROID_VERSION = "ro.build.version.release";
	private static final String PROPERTY_BUILD_MODEM_VERSION = "gsm.version.baseband";
	private static final String PROPERTY_BUILD_ID = "ro.build.id";
	private static final String PROPERTY_BUILD_TAG = "ro.build.tags";
	private static final String PROPERTY_BUILD_INCREMENTAL = "ro.build.version.incremental";
	private static final String PROPERTY_LETV_RELEASE = "ro.letv.release.tag";
	private static final String PROPERTY_LETV_BRANCH = "ro.letv.release.branch";

	/**
	 * Root check
	 */
	private static final String ROOT_PATH_1 = "/system/bin/su";
	private static final String ROOT_PATH_2 = "/system/xbin/su";

	/**
	 * Check if already root
	 * 
	 * @return true is already root
	 */
	public static boolean isRoot() {
		// Either path existing counts; a SecurityException or other error while checking leaves
		// the result false.
		boolean isRoot = false;

		try {
			if ((new File(ROOT_PATH_1).exists())
					|| (new File(ROOT_PATH_2).exists())) {
				isRoot = true;
			}
		} catch (Exception e) {
		}

		return isRoot;
	}

	/**
	 * Returns a sorted TreeMap with at most four keys. A property shown with an empty value, [],
	 * does not match the pattern and is left out. If the process throws, the map filled so far is
	 * returned, not null.
	 */
	public static Map getProps() {
		BufferedReader reader = null;
		BufferedReader errReader = null;
		Map map = new TreeMap();

		try {
			Process process = Runtime.getRuntime().exec("getprop");
			reader = new BufferedReader(new InputStreamReader(
					process.getInputStream(), "utf-8"));
			errReader = new BufferedReader(new InputStreamReader(
					process.getErrorStream(), "utf-8"));

			// The lazy groups match one bracketed name and value, e.g. "[ro.build.id]: [ABC123]"
			// yields group 2 "ABC123".
			Pattern pattern = Pattern.compile("\\[(.+?)\\]: \\[(.+?)\\]");
			String line = null;
			while ((line = reader.readLine()) != null) {
				// Keys are found by substring anywhere in the line and checked in this order; a
				// later matching line overwrites the earlier value for the same key.
				if (line.indexOf("ro.build.version.release") > -1) {
					Matcher matcher = pattern.matcher(line);
					if (matcher.find()) {
						map.put("ro.build.version.release", matcher.group(2));
					}
				} else if (line.indexOf("gsm.version.baseband") > -1) {
					Matcher matcher = pattern.matcher(line);
					if (matcher.find()) {
						map.put("gsm.version.baseband", matcher.group(2));
					}
				} else if (line.indexOf("ro.build.id") > -1) {
					Matcher matcher = pattern.matcher(line);
					if (matcher.find()) {
						map.put("ro.build.id", matcher.group(2));
					}
				} else if (line.indexOf("ro.letv.release.branch") > -1) {
					Matcher matcher = pattern.matcher(line);
					if (matcher.find()) {
						map.put("ro.letv.release.branch", matcher.group(2));
					}
				}
			}

			// Any stderr output makes this return null rather than an empty map, so callers must
			// handle both. stderr is read after stdout is drained, so getprop is never left
			// blocked on a full stdout pipe.
			String errline = errReader.readLine();
			if (errline != null) {
				TrackerLog.error(TAG, "", errline);
				return null;
			}
		} catch (Exception ex) {
			TrackerLog.error(TAG, "", "Get System info failed", ex);
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (Exception e1) {
				}
			}
			if (errReader != null) {
				try {
					errReader.close();
				} catch (Exception e2) {
				}
			}
		}

		return map;
	}

	/**
	 * The products are computed in long, so large volumes do not overflow before dividing; e.g.
	 * 262144 available blocks of 4096 bytes are 1073741824 bytes, which returns 1024.
	 */
	public static int getFreeSpace(String path) {
		StatFs stat = new StatFs(path);
		long blockSize = stat.getBlockSize();
		long totalBlocks = stat.getBlockCount();
		long availableBlocks = stat.getAvailableBlocks();

		int totalSpace = (int) (totalBlocks * blockSize / 1024 / 1024);

		return (int) (availableBlocks * blockSize / 1024 / 1024);
	}

	public static int getUsedSize(String path) {
		BufferedReader reader = null;
		BufferedReader errReader = null;
		String line = null;
		String errline = null;
		String command = "/system/bin/du -s " + path;
		// -1 is returned when du writes anything to stderr, prints no line starting with digits
		// and whitespace, or throws.
		int size = -1;

		try {
			Process process = Runtime.getRuntime().exec(command);
			reader = new BufferedReader(new InputStreamReader(
					process.getInputStream(), "utf-8"));
			errReader = new BufferedReader(new InputStreamReader(
					process.getErrorStream(), "utf-8"));

			// stderr is read before stdout, so this waits until du writes an error line or closes
			// stderr.
			errline = errReader.readLine();
			if (errline != null) {
				TrackerLog.error(TAG, "", errline);
				return size;
			}

			// Captures the leading number of a line; the required whitespace after it makes the
			// lazy group take all the digits.
			Pattern pattern = Pattern.compile("^(\\d+?)\\s");
			while ((line = reader.readLine()) != null) {
				Matcher matcher = pattern.matcher(line);
				if (matcher.find()) {
					// The last matching line wins; its value is divided by 2048 and truncated,
					// e.g. 10240 gives 5. A number too large for int throws NumberFormatException,
					// which is logged and leaves the earlier size.
					size = Integer.parseInt(matcher.group(1)) / 2048;
				}
			}

		} catch (Exception e) {
			TrackerLog.error(TAG, "", "Get folder used failed", e);
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (Exception e1) {
				}
			}
			if (errReader != null) {
				try {
					errReader.close();
				} catch (Exception e2) {
				}
			}
		}

		return size;
	}
}
