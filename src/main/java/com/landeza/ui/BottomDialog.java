/*
 * Builds a dialog from a layout resource: no title, full width, sized to its content, pinned to
 * the screen bottom with its own window animation unless another gravity is given. Views fetched
 * through findView can send clicks to one shared listener, and the dialog closes after each such
 * click.
 */
package com.landeza.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.landeza.R;

public class BottomDialog extends Dialog implements View.OnClickListener {

	private View.OnClickListener clickListener;

	public BottomDialog(Context context, int viewId) {
		super(context, R.style.BottomDialog);
		initWindow(viewId);
	}

	public BottomDialog(Context context, int viewId, int gravity) {
		this(context, viewId);
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.gravity = gravity;
		getWindow().setAttributes(lp);
	}

	private void initWindow(int viewId) {
		Window window = this.getWindow();
		// requestFeature must run before setContentView, or the window throws.
		window.requestFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(viewId);
		
		View decorView =  window.getDecorView();
		// Clearing the decor view's padding lets the content reach the screen edges.
		decorView.setPadding(0, 0, 0, 0);
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.windowAnimations = R.style.BottomDialogAnimation;
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		lp.gravity = Gravity.BOTTOM;
		window.setAttributes(lp);
	}

	public View findView(int viewId, boolean addClickListener) {
		View view = findViewById(viewId);
		if (addClickListener) {
			view.setOnClickListener(this);
		}
		return view;
	}

	public void setClickListener(View.OnClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public void onClick(View v) {
		if (clickListener != null) {
			clickListener.onClick(v);
		}
		this.dismiss();
	}
}
