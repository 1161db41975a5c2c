/*
 * Extends the forwarding wrapper with ActionMode's title-optional calls. It also supplies a
 * callback adapter whose factory builds this subclass, so listeners receive wrappers that support
 * those calls.
 */
package app.actionbar;

import android.content.Context;
import android.view.ActionMode;

import app.view.ActionModeBase;

public class TitleOptionalActionModeWrapper extends ActionModeWrapper {

	public static class TitleOptionalCallbackWrapper extends ActionModeCallbackWrapper {

		public TitleOptionalCallbackWrapper(Context context, ActionModeBase.ActionModeListener callback) {
			super(context, callback);
		}

		@Override
		protected ActionModeWrapper createWrapper(Context context, ActionMode mode) {
			// Only the fallback path creates this type; a wrapper stored through setWrapper is
			// still returned unchanged.
			return new TitleOptionalActionModeWrapper(context, mode);
		}
	}

	public TitleOptionalActionModeWrapper(Context context, ActionMode actionMode) {
		super(context, actionMode);
	}

	@Override
	public boolean isTitleOptionalHint() {
		return actionMode.getTitleOptionalHint();
	}

	@Override
	public void setTitleOptionalHint(boolean titleOptional) {
		actionMode.setTitleOptionalHint(titleOptional);
	}

	@Override
	public boolean isTitleOptional() {
		return actionMode.isTitleOptional();
	}
}
