/*
 * Wraps the Baidu mobile statistics SDK behind one lazily created instance. The first getInstance
 * call sets the app key and sets the channel from DeviceInfo. The instance methods then forward
 * events, page timing and pause or resume calls to StatService.
 */
package app.stats;

import android.content.Context;
import android.support.v4.app.Fragment;

import java.util.Map;

import app.common.DeviceInfo;

import com.baidu.mobstat.StatService;

public class StatHelper {
	private static StatHelper instance = null;

	private StatHelper(Context context) {
		StatService.setAppKey("YOUR_BAIDU_STAT_APP_KEY");
		StatService.setAppChannel(context, DeviceInfo.getInstance()
				.getChannel(), true);
	}

	/**
	 * The context is used only on the first call; later calls return the existing instance and
	 * ignore the context they are given.
	 */
	public static StatHelper getInstance(Context context) {
		if (instance == null) {
			instance = new StatHelper(context);
		}
		return instance;
	}

	/**
	 * Each call counts one occurrence of the event under the given label.
	 */
	public void onEvent(Context context, String event, String label) {
		StatService.onEvent(context, event, label, 1);
	}

	/**
	 * Counts the event once. The attributes (e.g. {"from": "landscape"}) are not sent, since the
	 * SDK call used here takes none.
	 */
	public static void onEvent(Context context, String event, String label, Map<String, String> attributes) {
		getInstance(context).onEvent(context, event, label);
	}

	public void onPageStart(Context context, String pageName) {
		StatService.onPageStart(context, pageName);
	}

	public void onPageEnd(Context context, String pageName) {
		StatService.onPageEnd(context, pageName);
	}

	public void onPause(Context context) {
		StatService.onPause(context);
	}

	public void onResume(Context context) {
		StatService.onResume(context);
	}

	public void onPause(Fragment fragment) {
		StatService.onPause(fragment);
	}

	public void onResume(Fragment fragment) {
		StatService.onResume(fragment);
	}

}
