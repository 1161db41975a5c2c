/*
 * Static helpers for an Android app: copying files, making app folders on external storage,
 * formatting relative times, durations, sizes and ratios, checking tasks and networks, reading
 * device info from /proc and StatFs, checking phone numbers and emails, drawing random values,
 * converting dp and px, and hiding the keyboard. The only shared state is lastClickTime and
 * clickCount, which isFastClick reads and updates on each call. Some helpers take the application
 * context from DeviceInfo's singleton, and getExternalSubDir and getExternalPackageDir return null
 * when it is missing. Many methods catch exceptions and turn them into false, null or a fallback
 * string.
 */
package app.common;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.os.StatFs;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.inputmethod.InputMethodManager;

import com.landeza.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NetworkUtil
{
	/** Variable : FAST_CLICK_INTERVAL. */
	private static final long FAST_CLICK_INTERVAL = 500;
	/** Variable : FAST_CLICK_COUNT. */
	private static final int FAST_CLICK_COUNT = 6;
	/** Variable : lastClickTime. */
	private static long lastClickTime = 0;
	/** Variable : clickCount. */
	private static int clickCount = 0;

	/**
	 * Returns false on an empty path, a missing or directory source, a directory target, or any
	 * I/O error; an existing target file is replaced by the copy.
	 */
	public static boolean copyFile(String sourcePath, String targetPath)
	{
		// Each early return and each caught exception leaves result false; the finally block still
		// runs on those returns and closes whichever streams were opened.
		boolean result = false;
		InputStream inputStream = null;
		FileOutputStream outputStream = null;
		try
		{
			if (StringUtil.isEmpty(sourcePath) || StringUtil.isEmpty(targetPath))
			{
				return false;
			}
			File sourceFile = new File(sourcePath);
			File targetFile = new File(targetPath);
			if (!sourceFile.exists() || sourceFile.isDirectory())
			{
				return false;
			}
			if (targetFile.exists())
			{
				if (targetFile.isDirectory())
				{
					return false;
				}
				// Only a regular file is removed here, because a directory at the target path
				// already returned false.
				targetFile.delete();
			}
			inputStream = new FileInputStream(sourceFile);
			outputStream = new FileOutputStream(targetFile);
			byte[] buffer = new byte[2048];
			int charsCount = 0;
			// read fills up to 2048 bytes and returns -1 at end of file; writing only charsCount
			// bytes keeps a short last chunk from carrying stale buffer bytes, so a 5000-byte file
			// copies as 2048, 2048 and 904.
			while (-1 != (charsCount = inputStream.read(buffer)))
			{
				outputStream.write(buffer, 0, charsCount);
			}
			result = true;
		}
		catch (Exception e)
		{
		}
		finally
		{
			// Each stream is closed in its own try, so a failure closing the input still lets the
			// output be closed.
			if (null != inputStream)
			{
				try
				{
					inputStream.close();
				}
				catch (Exception e)
				{
				}
			}
			if (null != outputStream)
			{
				try
				{
					outputStream.close();
				}
				catch (Exception e)
				{
				}
			}
		}
		return result;
	}

	/**
	 * Creates the given sub directory under the app's folder on external storage.
	 * 
	 * @return the directory path, or null when storage is unavailable
	 */
	public static String getExternalSubDir(String subDir)
	{
		String result = null;
		if (StringUtil.isEmpty(subDir))
		{
			return result;
		}
		// The application context supplies the package name; without it, or with an empty subDir,
		// null is returned before storage is touched.
		Context context = DeviceInfo.getInstance().getAppContext();
		if (null == context)
		{
			return result;
		}
		try
		{
			String sdStatus = Environment.getExternalStorageState();
			if (StringUtil.isNotEmpty(sdStatus) && sdStatus.equals(Environment.MEDIA_MOUNTED))
			{
				StringBuilder pathBuffer = new StringBuilder();
				// The path is <external storage root>/<package name>/<subDir>, e.g.
				// /storage/emulated/0/<package>/logs for subDir "logs".
				pathBuffer.append(Environment.getExternalStorageDirectory());
				pathBuffer.append(File.separator);
				pathBuffer.append(context.getPackageName());
				pathBuffer.append(File.separator);
				pathBuffer.append(subDir);
				String path = pathBuffer.toString();
				File subDirFile = new File(path);
				// The path is returned whenever storage is mounted, whether or not mkdirs returned
				// true.
				if (!subDirFile.exists())
				{
					subDirFile.mkdirs();
				}
				else if (subDirFile.isFile())
				{
					// A plain file occupying the path is deleted and a directory is made in its
					// place.
					subDirFile.delete();
					new File(path).mkdirs();
				}
				result = path;
			}
		}
		catch (Exception e)
		{
		}
		return result;
	}

	/**
	 * Same mounted-state test that the external-directory helpers run before building a path.
	 */
	public static boolean isSdCardMounted()
	{
		String sdStatus = Environment.getExternalStorageState();
		return StringUtil.isNotEmpty(sdStatus) && sdStatus.equals(Environment.MEDIA_MOUNTED);
	}

	/**
	 * Buckets the time since millesSeconds: up to 24 hours gives 今天 (today) with HH:mm or 昨天
	 * (yesterday), then one bucket per further day, 两天前 to 六天前 (two to six days ago), and anything
	 * older gives 一周以前 (more than a week ago).
	 */
	public static String formatTimeAgo(long millesSeconds)
	{
		String result = "";
		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
		if (System.currentTimeMillis() - millesSeconds <= 1000 * 60 * 60 * 24)
		{
			Date d1 = new Date(System.currentTimeMillis());
			Date d2 = new Date(millesSeconds);
			// Within the last 24 hours only the day of the month separates today from yesterday:
			// 23:00 yesterday seen at 08:00 is 9 hours old but has another date, so it gives 昨天
			// with no time.
			if (d1.getDate() == d2.getDate())
			{
				result = "今天  " + sdf.format(d2);
			}
			else
			{
				result = "昨天";
			}
		}
		else if (System.currentTimeMillis() - millesSeconds <= 1000 * 60 * 60 * 24 * 2
				&& System.currentTimeMillis() - millesSeconds > 1000 * 60 * 60 * 24)
		{
			// A timestamp 30 hours old fails the first test and lands here; one 50 hours old falls
			// to the next bucket.
			result = "昨天";
		}
		else if (System.currentTimeMillis() - millesSeconds <= 1000 * 60 * 60 * 24 * 3
				&& System.currentTimeMillis() - millesSeconds > 1000 * 60 * 60 * 24 * 2)
		{
			result = "两天前";
		}
		else if (System.currentTimeMillis() - millesSeconds <= 1000 * 60 * 60 * 24 * 4
				&& System.currentTimeMillis() - millesSeconds > 1000 * 60 * 60 * 24 * 3)
		{
			result = "三天前";
		}
		else if (System.currentTimeMillis() - millesSeconds <= 1000 * 60 * 60 * 24 * 5
				&& System.currentTimeMillis() - millesSeconds > 1000 * 60 * 60 * 24 * 4)
		{
			result = "四天前";
		}
		else if (System.currentTimeMillis() - millesSeconds <= 1000 * 60 * 60 * 24 * 6
				&& System.currentTimeMillis() - millesSeconds > 1000 * 60 * 60 * 24 * 5)
		{
			result = "五天前";
		}
		else if (System.currentTimeMillis() - millesSeconds <= 1000 * 60 * 60 * 24 * 7
				&& System.currentTimeMillis() - millesSeconds > 1000 * 60 * 60 * 24 * 6)
		{
			result = "六天前";
		}
		else
		{
			// Anything older than seven days, e.g. 8 days, lands here; a future timestamp gives a
			// negative difference and is handled by the first branch.
			result = "一周以前";
		}
		return result;
	}

	/**
	 * Creates the app's folder on external storage.
	 * 
	 * @return the folder path, or null when storage is unavailable
	 */
	public static String getExternalPackageDir()
	{
		String result = null;
		Context context = DeviceInfo.getInstance().getAppContext();
		try
		{
			if (null == context)
			{
				return result;
			}
			String sdStatus = Environment.getExternalStorageState();
			if (StringUtil.isNotEmpty(sdStatus) && sdStatus.equals(Environment.MEDIA_MOUNTED))
			{
				// Same layout as getExternalSubDir without the sub directory: <external storage
				// root>/<package name>.
				StringBuilder pathBuffer = new StringBuilder();
				pathBuffer.append(Environment.getExternalStorageDirectory());
				pathBuffer.append(File.separator);
				pathBuffer.append(context.getPackageName());
				String path = pathBuffer.toString();
				File subDirFile = new File(path);
				if (!subDirFile.exists())
				{
					subDirFile.mkdirs();
				}
				else if (subDirFile.isFile())
				{
					subDirFile.delete();
					new File(path).mkdirs();
				}
				result = path;
			}
		}
		catch (Exception e)
		{
		}
		return result;
	}

	/**
	 * DAY_OF_WEEK runs from 1 (Sunday) to 7 and HOUR_OF_DAY from 0 to 23, unpadded, so Tuesday at
	 * 14:05 gives "__W3__H14".
	 */
	public static String getWeekHourTag()
	{
		Calendar cal = Calendar.getInstance();
		StringBuilder textBuffer = new StringBuilder();
		textBuffer.append("__W");
		textBuffer.append(cal.get(Calendar.DAY_OF_WEEK));
		textBuffer.append("__H");
		textBuffer.append(cal.get(Calendar.HOUR_OF_DAY));
		return textBuffer.toString();
	}

	/**
	 * Same hour part as getWeekHourTag, e.g. "__H9" at 09:30.
	 */
	public static String getHourTag()
	{
		Calendar cal = Calendar.getInstance();
		StringBuilder textBuffer = new StringBuilder();
		textBuffer.append("__H");
		textBuffer.append(cal.get(Calendar.HOUR_OF_DAY));
		return textBuffer.toString();
	}

	/**
	 * getRunningTasks(1) yields at most the most recent task; the result is true when that task's
	 * top activity has the fully qualified class name activityName.
	 */
	public static boolean isTopActivity(Context context, String activityName)
	{
		boolean result = false;
		if (null == context)
		{
			return result;
		}
		try
		{
			ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
			List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(1);
			// A null task list counts as a match, while an empty list or any exception gives
			// false.
			if (null == tasks)
			{
				return true;
			}
			Iterator<ActivityManager.RunningTaskInfo> it = tasks.iterator();
			while (it.hasNext())
			{
				ActivityManager.RunningTaskInfo task = it.next();
				if (!StringUtil.isEqual(activityName, task.topActivity.getClassName()))
				{
					continue;
				}
				return true;
			}
		}
		catch (Exception e)
		{
		}
		return result;
	}

	/**
	 * Same check as isTopActivity, but it compares the top activity's package with this app's
	 * package; a null task list also yields true.
	 */
	public static boolean isAppInForeground(Context context)
	{
		boolean result = false;
		if (null == context)
		{
			return result;
		}
		try
		{
			ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
			List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(1);
			if (null == tasks)
			{
				return true;
			}
			Iterator<ActivityManager.RunningTaskInfo> it = tasks.iterator();
			while (it.hasNext())
			{
				ActivityManager.RunningTaskInfo task = it.next();
				if (!context.getPackageName().equals(task.topActivity.getPackageName()))
				{
					continue;
				}
				return true;
			}
		}
		catch (Exception e)
		{
		}
		return result;
	}

	/**
	 * 检查网络是否可用
	 */
	public static boolean isNetworkConnected(Context context)
	{
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (cm != null)
		{
			// Scans every network the manager reports, not only the active one; a single CONNECTED
			// entry is enough for true.
			NetworkInfo[] allNetworkInfo = cm.getAllNetworkInfo();
			if (allNetworkInfo != null)
			{
				for (int i = 0; i < allNetworkInfo.length; i += 1)
				{
					if (allNetworkInfo[i].getState() == NetworkInfo.State.CONNECTED)
					{
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * 检查网络是否为高速网络
	 */
	public static boolean isHighSpeedNetwork(Context context)
	{
		try
		{
			ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			if (cm != null)
			{
				NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
				if (activeNetworkInfo != null)
				{
					// Only Wi-Fi, Ethernet and WiMAX count as fast; mobile data, no active network
					// or any exception gives false.
					return activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI
							|| activeNetworkInfo.getType() == ConnectivityManager.TYPE_ETHERNET
							|| activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIMAX;
				}
			}
		}
		catch (Exception e)
		{

		}
		return false;
	}

	/**
	 * 打开Wifi
	 */
	public static void enableWifi()
	{
		Context context = DeviceInfo.getInstance().getAppContext();
		WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
		// When Wi-Fi is off it only requests enabling; when Wi-Fi is already on, the toast reports
		// a Wi-Fi network problem and asks the user to check its state.
		if (!wifiManager.isWifiEnabled())
		{
			wifiManager.setWifiEnabled(true);
		}
		else
		{
			ToastUtil.showToast(DeviceInfo.getInstance().getAppContext(), "wifi网络异常,请查看wifi状态");
		}
	}

	/**
	 * Returns true when called again within the click interval; every sixth fast click shows a tip.
	 */
	public static boolean isFastClick()
	{
		boolean result = false;
		long currentTime = System.currentTimeMillis();
		long interval = currentTime - lastClickTime;
		// lastClickTime is updated on every call, fast or not, so each interval is measured from
		// the previous call; the first call compares against 0 and is never fast.
		lastClickTime = currentTime;
		if (interval < FAST_CLICK_INTERVAL)
		{
			// A slow click does not reset clickCount, so the tip fires on every sixth fast click
			// in total, not six in a row; three calls 300 ms apart after a pause return false,
			// true, true and raise clickCount by 2.
			++clickCount;
			result = true;
			if (clickCount == FAST_CLICK_COUNT)
			{
				clickCount = 0;
				Context context = DeviceInfo.getInstance().getAppContext();
				if (null != context)
				{
					ToastUtil.showToastResource(context, R.string.tip_fast_click);
				}
			}
		}
		return result;
	}

	public static double randomScale(long max)
	{
		// The result lies in [0, max), and a max of 0 gives 0.
		return Math.random() * max;
	}

	public static boolean randomBoolean()
	{
		double doubleValue = Math.random();
		// Rounding a value in [0, 1) gives 1 from 0.5 upward, so true and false are about equally
		// likely.
		long value = Math.round(doubleValue);
		if (1 == value)
		{
			return true;
		}
		return false;
	}

	/**
	 * @return -1, 0 or 1 at random
	 */
	public static int randomSign()
	{
		int result = 0;
		double doubleValue = Math.random() * 2;
		// Rounding a value in [0, 2) gives 0 for [0, 0.5), 1 for [0.5, 1.5) and 2 for [1.5, 2), so
		// -1 and 1 each come about a quarter of the time and 0 about half; 1.7 rounds to 2 and
		// returns 1.
		int value = (int) Math.round(doubleValue);
		switch (value)
		{
		case 0:
		{
			result = -1;
			break;
		}
		case 2:
		{
			result = 1;
			break;
		}
		default:
		{
			result = 0;
			break;
		}
		}
		return result;
	}

	/**
	 * 判断当前网络类型
	 */
	public static String getNetworkType(Context context)
	{
		// Stays UNKNOWN when there is no active network or its type is not listed below.
		String type = "UNKNOWN";
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (cm != null)
		{
			NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
			if (activeNetworkInfo != null)
			{
				switch (activeNetworkInfo.getType())
				{
				case ConnectivityManager.TYPE_MOBILE:
					type = "MOBILE";
					break;
				case ConnectivityManager.TYPE_WIFI:
					type = "WIFI";
					break;
				case ConnectivityManager.TYPE_MOBILE_MMS:
					type = "MOBILE_MMS";
					break;
				case ConnectivityManager.TYPE_MOBILE_SUPL:
					type = "MOBILE_SUPL";
					break;
				case ConnectivityManager.TYPE_MOBILE_DUN:
					type = "MOBILE_DUN";
					break;
				case ConnectivityManager.TYPE_MOBILE_HIPRI:
					type = "MOBILE_HIPRI";
					break;
				case ConnectivityManager.TYPE_WIMAX:
					type = "WIMAX";
					break;
				case ConnectivityManager.TYPE_BLUETOOTH:
					type = "BLUETOOTH";
					break;
				case ConnectivityManager.TYPE_DUMMY:
					type = "DUMMY";
					break;
				case ConnectivityManager.TYPE_ETHERNET:
					type = "ETHERNET";
					break;
				}
			}
		}
		return type;
	}

	public static String getCpuInfo()
	{
		String firstLine = "";
		String value = "";
		try
		{
			FileReader fr = new FileReader("/proc/cpuinfo");
			BufferedReader reader = new BufferedReader(fr);
			firstLine = reader.readLine();
			reader.close();
			// Takes the first line of /proc/cpuinfo and returns what follows its first colon and
			// whitespace; the limit of 2 keeps later colons in the value, so "Processor\t: ARMv7
			// rev 1" gives "ARMv7 rev 1".
			value = firstLine.split(":\\s+", 2)[1];
		}
		catch (Exception e)
		{
			Logger.error("Error while getCpuInfo");
			// Any failure, including an empty file or a first line without a colon, returns a
			// single space rather than an empty string.
			value = " ";
		}
		return value;
	}

	public static String getTotalMemory()
	{
		String firstLine = "";
		String value = "";
		try
		{
			FileReader fr = new FileReader("/proc/meminfo");
			BufferedReader reader = new BufferedReader(fr);
			firstLine = reader.readLine();
			reader.close();
			// Uses the first line of /proc/meminfo, so "MemTotal:    3882736 kB" gives "3882736
			// kB".
			value = firstLine.split(":\\s+")[1];
		}
		catch (Exception e)
		{
			Logger.error("Error while getTotalMemory");
			value = " ";
		}
		return value;
	}

	public static String getTotalStorageSize()
	{
		File file = Environment.getDataDirectory();
		StatFs statFs = new StatFs(file.getPath());
		int total = statFs.getBlockCount();
		int size = statFs.getBlockSize();
		// The cast makes the product long so large partitions do not overflow int: 1,000,000
		// blocks of 4096 bytes are 4,096,000,000 bytes, shown as 3906MB after integer division.
		return (long) total * size / 1024 / 1024 + "MB";
	}

	public static String getAvailableStorageSize()
	{
		File dir = Environment.getDataDirectory();
		StatFs sf = new StatFs(dir.getPath());
		int size = sf.getBlockSize();
		Long lAvailaBlock = (long) sf.getAvailableBlocks();
		// The boxed Long makes size * lAvailaBlock a long product; 250,000 free blocks of 4096
		// bytes give 1,024,000,000 bytes, shown as 976MB.
		long lAvailableTotal = size * lAvailaBlock / 1024 / 1024;
		return lAvailableTotal + "MB";
	}

	public static String getPhoneNumber(Context activity)
	{
		TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
		String strPhoneNumber = tm.getLine1Number();
		// A null or empty number, or one of 3 characters or fewer, becomes ""; the rest lose a
		// leading +86.
		if (!StringUtil.isEmpty(strPhoneNumber) && strPhoneNumber.length() > 3)
		{
			String strTmp = strPhoneNumber.substring(0, 3);
			if (strTmp.equals("+86"))
			{
				strPhoneNumber = strPhoneNumber.substring(3);
			}
		}
		else
		{
			strPhoneNumber = "";
		}
		return strPhoneNumber;
	}

	public static String formatPhoneNumber(String phoneNumber)
	{
		String strPhoneNumber = "";
		if (phoneNumber == null)
		{
			return strPhoneNumber;
		}
		if (StringUtil.isEmpty(phoneNumber) || phoneNumber.length() <= 3)
		{
			return strPhoneNumber;
		}
		String strTmp = phoneNumber.substring(0, 3);
		if (strTmp.equals("+86"))
		{
			phoneNumber = phoneNumber.substring(3);
		}
		// The \s* alternative matches every run of whitespace, so all spaces, tabs and line breaks
		// are removed: "+86 123 4567 8901" becomes "12345678901".
		Pattern pattern = Pattern.compile("\\s*|\t|\r|\n");
		Matcher matcher = pattern.matcher(phoneNumber);
		strPhoneNumber = matcher.replaceAll("");
		return strPhoneNumber;
	}

	public static boolean checkPhoneNumber(Context context, String mPhoneNumber)
	{
		if (StringUtil.isEmpty(mPhoneNumber))
		{
			ToastUtil.showToast(context, "请输入手机号");
			return false;
		}
		// A length of exactly 11 characters is the only format rule; the toasts ask the user to
		// enter a phone number, or a correct one.
		if (mPhoneNumber.length() != 11)
		{
			ToastUtil.showToast(context, "请输入正确的手机号");
			return false;
		}
		return true;
	}

	public static boolean isPackageInstalled(Context context, String packageName)
	{
		List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(PackageManager.GET_UNINSTALLED_PACKAGES);
		try
		{
			// The installed packages are scanned linearly for an exact name match; an exception
			// inside the scan is printed and gives false.
			Iterator<PackageInfo> iterator = packages.iterator();
			while (iterator.hasNext())
			{
				PackageInfo packageInfo = iterator.next();
				if (packageName.equals(packageInfo.packageName))
				{
					return true;
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return false;
		}
		return false;
	}

	public static String formatRatio(int currentPage, int totalPage)
	{
		// Division is done in float and the result is shown with two decimals: page 1 of 3 gives
		// "0.33" and page 3 of 3 gives "1.00".
		float rate = (float) currentPage / (float) totalPage;
		DecimalFormat format = new DecimalFormat("0.00");
		return format.format(rate);
	}

	public static boolean isValidEmail(String strPattern)
	{
		Pattern p = Pattern.compile("^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$");
		Matcher m = p.matcher(strPattern);
		return m.matches();
	}

	public static boolean openQqQrCode(Context context, String qrCode)
	{
		Intent i = new Intent();
		// 以下固定写法
		String s = "mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D";
		// qrCode is appended as given, without URL encoding; startActivity throws when no activity
		// handles the URI, and that case returns false.
		i.setData(Uri.parse(s + qrCode));
		try
		{
			context.startActivity(i);
		}
		catch (Exception e)
		{
			return false;
		}
		return true;
	}

	public static boolean isMiui()
	{
		BufferedReader reader = null;
		String property = null;
		try
		{
			// Reads one line of getprop output; null or empty output means the property is not set
			// and gives false.
			java.lang.Process process = Runtime.getRuntime().exec("getprop " + "ro.miui.ui.version.name");
			reader = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
			property = reader.readLine();
			reader.close();
		}
		catch (IOException e)
		{
			return false;
		}
		finally
		{
			try
			{
				if (reader != null)
				{
					reader.close();
				}
			}
			catch (IOException e)
			{
			}
		}

		return property != null && property.length() != 0;

	}

	public static int dpToPx(Context context, float dp)
	{
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before truncation rounds positive results to the nearest pixel: 10dp at
		// density 2.75 is 27.5, which gives 28.
		return (int) (dp * scale + 0.5f);
	}

	/**
	 * Height of the on-screen navigation keys: real display height minus the usable height.
	 */
	public static int getVirtualKeyHeight(Activity activity)
	{
		DisplayMetrics real = new DisplayMetrics();
		DisplayMetrics usable = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getRealMetrics(real);
		activity.getWindowManager().getDefaultDisplay().getMetrics(usable);
		// For example, a real height of 2340 and a usable height of 2208 give 132.
		return real.heightPixels - usable.heightPixels;
	}

	public static int pxToDp(Context context, float px)
	{
		final float scale = context.getResources().getDisplayMetrics().density;
		// Same rounding in the other direction: 100px at density 3 is 33.33, which gives 33.
		return (int) (px / scale + 0.5f);
	}

	public static String formatDuration(long millis)
	{
		// Each field subtracts the whole larger units already counted: 3,725,000 ms is 1 hour, 62
		// - 60 = 2 minutes and 3725 - 3720 = 5 seconds, giving "01:02:05"; hours do not wrap at
		// 24, so 100 hours prints as "100:00:00".
		return String.format("%02d:%02d:%02d",
				TimeUnit.MILLISECONDS.toHours(millis),
				TimeUnit.MILLISECONDS.toMinutes(millis)
						- TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS
								.toHours(millis)),
				TimeUnit.MILLISECONDS.toSeconds(millis)
						- TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS
								.toMinutes(millis)));
	}

	public static String formatDate(String pattern, long date)
	{
		// A new SimpleDateFormat is built on each call, using the default locale and time zone.
		SimpleDateFormat sdf = new SimpleDateFormat(pattern);
		return sdf.format(new Date(date));
	}

	/**
	 * Formats a size given in bits; the unit is picked from the bit count.
	 */
	public static String formatFileSize(long size)
	{
		long bytes = size / 8;
		// Fewer than 8 bits make zero bytes and return "0Kb".
		if (bytes <= 0)
			return "0Kb";
		final String[] units = new String[] { "b", "Kb", "Mb", "Gb", "Tb" };
		// The unit index comes from the bit count while the shown number is in bytes: 8192 bits
		// are 1024 bytes with index 1, shown as "1 Kb"; 800 bits are 100 bytes with index 0, shown
		// as "100 b".
		int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
		return new DecimalFormat("#,##0.#").format(bytes
				/ Math.pow(1024, digitGroups))
				+ " " + units[digitGroups];
	}

	public static void hideKeyboard(Activity activity)
	{

		// Returns quietly when there is no activity, window or window attributes.
		if (activity == null || activity.getWindow() == null
				|| activity.getWindow().getAttributes() == null)
		{
			return;
		}

		// Acts only when a focused view with a window token exists; HIDE_NOT_ALWAYS leaves a
		// keyboard that was shown with SHOW_FORCED open.
		if (activity.getCurrentFocus() != null
				&& activity.getCurrentFocus().getWindowToken() != null)
		{
			InputMethodManager imm = (InputMethodManager) activity
					.getSystemService(Activity.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(activity.getCurrentFocus()
					.getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}
}
