/*
 * Answers action-bar layout questions on demand from the wrapped context's resources, theme
 * attributes, application info and the running platform version. Nothing is cached, so each getter
 * reflects the current configuration.
 */
package app.actionbar;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;

import com.landeza.R;

public class ActionBarConfig {

	private Context context;

	public static ActionBarConfig from(Context context) {
		return new ActionBarConfig(context);
	}

	private ActionBarConfig(Context context) {
		this.context = context;
	}

	public int getMaxActionButtons() {
		return context.getResources().getInteger(R.integer.abc_max_action_buttons);
	}

	public boolean isHoneycombOrLater() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
	}

	public int getHalfScreenWidth() {
		int width = context.getResources().getDisplayMetrics().widthPixels;
		// Integer division truncates, so a 1081-pixel-wide display gives 540.
		return width / 2;
	}

	public boolean isEmbeddedTabsEnabled() {
		return context.getResources().getBoolean(R.bool.abc_action_bar_embed_tabs_pre_jb);
	}

	public int getStackedBarHeight() {
		// Reads the ActionBar styleable through the actionBarStyle theme attribute, with no
		// attribute set and no default style resource.
		TypedArray typedArray = context.obtainStyledAttributes(null, R.styleable.ActionBar, R.attr.actionBarStyle, 0);
		// Index 0 is the styleable's first attribute, and 0 is the result when the theme leaves it
		// unset.
		int stackedHeight = typedArray.getLayoutDimension(0, 0);
		final Resources res = context.getResources();
		if (!isEmbeddedTabsEnabled()) {
			// Without embedded tabs, cap the height at the stacked maximum.
			stackedHeight = Math.min(stackedHeight,
					res.getDimensionPixelSize(R.dimen.abc_action_bar_stacked_max_height));
		}
		
		// Recycled before returning; the array must not be touched after this.
		typedArray.recycle();
		return stackedHeight;
	}
	
	public boolean targetsPreIceCreamSandwich() {
		return context.getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.ICE_CREAM_SANDWICH;
	}
	
	public int getStackedTabMaxWidth() {
		return context.getResources().getDimensionPixelSize(R.dimen.abc_action_bar_stacked_tab_max_width);
	}
}
