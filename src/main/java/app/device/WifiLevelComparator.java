/*
 * Sorts Wi-Fi scan results by absolute signal level, so -40 dBm (40) comes before -70 dBm (70),
 * putting stronger signals first.
 */
package app.device;

import android.net.wifi.ScanResult;

import java.util.Comparator;

final class WifiLevelComparator implements Comparator {

	@Override
	public final int compare(Object o1, Object o2) {
		ScanResult mScanResult1 = (ScanResult) o1;
		ScanResult mScanResult2 = (ScanResult) o2;
		int level1 = Math.abs(mScanResult1.level), level2 = Math
				.abs(mScanResult2.level);
		return level1 > level2 ? 1 : (level1 == level2 ? 0 : -1);
	}
}
