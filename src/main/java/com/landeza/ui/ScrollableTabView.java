/*
 * Horizontally scrolling strip of tabs built from a ScrollableTabAdapter. setAdapter places one
 * view per adapter entry into an inner horizontal LinearLayout, with a click listener that carries
 * the tab's index. selectTab asks the adapter to restyle every tab's title and scrolls the chosen
 * tab to the center. Each tab view's tag must hold its title TextView for selectTab to work.
 */
package com.landeza.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ScrollableTabView extends HorizontalScrollView {
	
	public interface OnTabClickListener {
		
		void onTabClick(View view, int position);
	}	
	
	/**
	 * 标签容器
	 */
	private final LinearLayout tabContainer;	
	
	/**
	 * 标签适配器
	 */
	private ScrollableTabAdapter adapter = null;		
	
	/**
	 * 标签点击事件
	 */
	OnTabClickListener onTabClickListener;
	
	@SuppressWarnings("unused")
	public ScrollableTabView(Context context, AttributeSet attrs, int defStyle) {
		
		// defStyle is not passed to super, hence the unused-warning suppression. The other
		// constructors chain to this one, so the container is built once in every case.
		super(context, attrs);
		
		setHorizontalScrollBarEnabled(false);
		setHorizontalFadingEdgeEnabled(false);
		
		this.tabContainer = new LinearLayout(context);
		this.tabContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		this.tabContainer.setOrientation(LinearLayout.HORIZONTAL);
		this.tabContainer.setGravity(Gravity.CENTER);
		// A HorizontalScrollView holds a single child, so all tabs go into this container.
		this.addView(tabContainer);
	}
	public ScrollableTabView(Context context) {
		this(context, null);
	}
	public ScrollableTabView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}	
	
	/**
	 * 设置适配器
	 */
	public void setAdapter(ScrollableTabAdapter adapter) {
		
		this.adapter = adapter;
		// A null adapter is stored, but the existing tabs stay in place.
		if (this.adapter != null) {
			populateTabs();
		}
	}
	
	/**
	 * 设置标签点击事件
	 */
	public void setOnScrollableTabItemClickListener(OnTabClickListener listener) {
		onTabClickListener = listener;
	}	
	
	/**
	 * 填充标签
	 */
	private void populateTabs() {

		// Clearing first means a second setAdapter call replaces the tabs instead of appending to
		// them.
		tabContainer.removeAllViews();
		
		if (adapter != null) {
			
			for (int i = 0; i < adapter.getCount2(); i++) {
				
				View tabView = adapter.getTabView(i);
				tabContainer.addView(tabView);
				tabView.setFocusable(true);
				// Each listener is given the fixed index i, which matches the tab's position in
				// both the container and the adapter.
				tabView.setOnClickListener(new ScrollableTabClickListener(ScrollableTabView.this, i));
			}
		}
	}
	
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		
		super.onLayout(changed, l, t, r, b);	
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		
		super.onDraw(canvas);
	}

	/**
	 * 选中标签
	 */
	public void selectTab(int position) {

		// Every tab is rebound, with only the one at position marked as selected, so the previous
		// selection is cleared.
		for (int i = 0; i < tabContainer.getChildCount(); i++) {
			
			final View tabView = tabContainer.getChildAt(i);
			// Reads the title view from the tab's tag; the cast throws if the tag is not a
			// TextView.
			final TextView selText = (TextView)tabView.getTag();
			adapter.bindTitle(selText, i == position);
		}
		
		// position must be a valid child index; otherwise this returns null and the next line
		// fails.
		final View selTagView = tabContainer.getChildAt(position);
		
		// move
		final int selTagViewWidth = selTagView.getMeasuredWidth();
		// Aligns the tab's center with the strip's center. Example: left 600, tab width 200 and
		// strip width 720 give 600 - 360 + 100 = 340.
		smoothScrollTo(selTagView.getLeft() - getWidth() / 2 + selTagViewWidth / 2, getScrollY());
		
		adapter.getTabView(position);
	}	
}
