/*
 * An abstract action mode that subclasses implement, with a listener whose callbacks receive this
 * base type rather than a framework ActionMode. Only the title-optional hint methods have bodies:
 * the getters return false and the setter ignores its argument. A subclass that ignores the hint
 * therefore still compiles and reports it as unsupported.
 */
package app.view;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

/**
 * Base of the action modes the app hands to its callbacks; ActionModeWrapper backs it with a
 * framework ActionMode.
 */
public abstract class ActionModeBase {

	public interface ActionModeListener {
		boolean onCreateActionMode(ActionModeBase mode, Menu menu);

		boolean onPrepareActionMode(ActionModeBase mode, Menu menu);

		boolean onActionItemClicked(ActionModeBase mode, MenuItem item);

		void onDestroyActionMode(ActionModeBase mode);
	}

	public abstract Object getTag();

	public abstract void setTag(Object tag);

	public abstract void setTitle(CharSequence title);

	public abstract void setSubtitle(CharSequence subtitle);

	public abstract void invalidate();

	public abstract void finish();

	public abstract Menu getMenu();

	public abstract CharSequence getTitle();

	/**
	 * The Res setters take a string resource id rather than text.
	 */
	public abstract void setTitleRes(int resId);

	public abstract CharSequence getSubtitle();

	public abstract void setSubtitleRes(int resId);

	public abstract View getCustomView();

	public abstract void setCustomView(View view);

	public abstract MenuInflater getMenuInflater();

	public boolean isTitleOptionalHint() {
		return false;
	}

	public void setTitleOptionalHint(boolean titleOptional) {
	}

	public boolean isTitleOptional() {
		return false;
	}
}
