/*
 * Adapts a platform ActionMode to the app's ActionModeBase by forwarding each call to the wrapped
 * mode. The nested callback adapter works the other way: it turns platform ActionMode.Callback
 * events into ActionModeListener calls that receive a wrapper instead of the platform mode.
 */
package app.actionbar;

import android.content.Context;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import app.view.ActionModeBase;

public class ActionModeWrapper extends ActionModeBase {

	final ActionMode actionMode;
	final MenuInflater menuInflater;

	public static class ActionModeCallbackWrapper implements ActionMode.Callback {

		final Context context;
		final ActionModeBase.ActionModeListener callback;

		/**
		 * Set through setWrapper. While it is unset or wraps a different mode, every callback
		 * builds a fresh wrapper.
		 */
		private ActionModeWrapper wrapper;

		public ActionModeCallbackWrapper(Context context, ActionModeBase.ActionModeListener callback) {
			this.context = context;
			this.callback = callback;
		}

		@Override
		public boolean onCreateActionMode(ActionMode mode, Menu menu) {
			return callback.onCreateActionMode(wrap(mode), menu);
		}

		@Override
		public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
			return callback.onPrepareActionMode(wrap(mode), menu);
		}

		@Override
		public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
			return callback.onActionItemClicked(wrap(mode), item);
		}

		@Override
		public void onDestroyActionMode(ActionMode mode) {
			callback.onDestroyActionMode(wrap(mode));
		}

		public void setWrapper(ActionModeWrapper wrapper) {
			this.wrapper = wrapper;
		}

		private ActionModeBase wrap(ActionMode mode) {
			// Reuse depends on the platform mode being the very same instance. The listener
			// therefore sees one stable wrapper across callbacks only after setWrapper is given
			// the wrapper for that exact mode.
			return wrapper != null && wrapper.actionMode == mode ? wrapper : createWrapper(context, mode);
		}

		/**
		 * Override point for subclasses that need a richer wrapper type. It runs on every callback
		 * that cannot reuse the stored wrapper.
		 */
		protected ActionModeWrapper createWrapper(Context context, ActionMode mode) {
			return new ActionModeWrapper(context, mode);
		}
	}

	public ActionModeWrapper(Context context, ActionMode actionMode) {
		this.actionMode = actionMode;
		// The context is used only to build this inflater, once per wrapper, and is not kept.
		this.menuInflater = new MenuInflater(context);
	}

	@Override
	public Object getTag() {
		return actionMode.getTag();
	}

	@Override
	public void setTag(Object tag) {
		actionMode.setTag(tag);
	}

	@Override
	public void setTitle(CharSequence title) {
		actionMode.setTitle(title);
	}

	@Override
	public void setSubtitle(CharSequence subtitle) {
		actionMode.setSubtitle(subtitle);
	}

	@Override
	public void invalidate() {
		actionMode.invalidate();
	}

	@Override
	public void finish() {
		actionMode.finish();
	}

	@Override
	public Menu getMenu() {
		return actionMode.getMenu();
	}

	@Override
	public CharSequence getTitle() {
		return actionMode.getTitle();
	}

	@Override
	public void setTitleRes(int resId) {
		// Uses the int overload, so the platform mode resolves the string resource itself.
		actionMode.setTitle(resId);
	}

	@Override
	public CharSequence getSubtitle() {
		return actionMode.getSubtitle();
	}

	@Override
	public void setSubtitleRes(int resId) {
		actionMode.setSubtitle(resId);
	}

	@Override
	public View getCustomView() {
		return actionMode.getCustomView();
	}

	@Override
	public void setCustomView(View view) {
		actionMode.setCustomView(view);
	}

	@Override
	public MenuInflater getMenuInflater() {
		return menuInflater;
	}
}
