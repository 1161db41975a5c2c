/*
 * Reports whether an su binary exists in any of several common binary directories, caching the
 * answer in rootState so the file system is probed once per process. An exception while probing is
 * recorded as not rooted.
 */
package app.device;

import java.io.File;

/**
 * 检测root
 *
 */
final class RootChecker {
	// -1: not checked yet, 0: not rooted, 1: rooted
	private static int rootState = -1;

	public static boolean isRooted() {
		boolean ret = true;
		if (rootState == 1) {
			ret = true;
		} else if (rootState == 0) {
			ret = false;
		} else {
			String[] paths = { "/bin/", "/system/bin/", "/system/xbin/",
					"/system/sbin/", "/sbin/", "/vendor/bin/" };
			try {
				for (int i = 0; i < paths.length; i++) {
					File file = new File(paths[i] + "su");
					if (file.exists()) {
						rootState = 1;
						return ret;
					}
				}
			} catch (Exception e) {
			}
			
			rootState = 0;
			ret = false;
		}
		return ret;
	}
}
