/*
 * Lays out an arc menu: the first child is pinned to the bottom-right corner as the toggle button,
 * and the remaining children are placed on a quarter circle around its center. Their distance from
 * that center is scaled by animatedValue, which a ValueAnimator drives between 0 and 1 over 300 ms
 * in toggle. Listener objects attached to the animator and to the button handle updates and state
 * changes.
 */
package com.landeza.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 弧形菜单: 第一个子View是右下角的开关按钮, 其余子View展开时沿四分之一圆弧(从正上方到正左方)排开
 */
public class ArcMenu extends ViewGroup {

    public static final int STATE_CLOSED = 0;
    public static final int STATE_OPEN = 1;

    public interface StateChangeListener {
        void onMenuOpening();

        void onMenuOpened();

        void onMenuClosed();
    }

    int state = STATE_CLOSED;
    StateChangeListener stateListener;
    /** 展开程度, 0为收起, 1为完全展开 */
    float animatedValue = 0f;
    private ValueAnimator animator;

    public ArcMenu(Context context) {
        super(context);
    }

    public ArcMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStateChangeListener(StateChangeListener listener) {
        stateListener = listener;
    }

    /**
     * 动画结束时切换状态
     */
    static void updateMenuState(ArcMenu menu, int current) {
        // Sets the state opposite to the one passed in.
        menu.state = current == STATE_OPEN ? STATE_CLOSED : STATE_OPEN;
    }

    public void toggleMenu() {
        toggle();
    }

    public void toggle() {
        // Taps during an animation are ignored, so open and close animations never overlap.
        if (animator != null && animator.isRunning()) {
            return;
        }
        // Opening leaves the state as closed here and attaches a state listener; closing marks the
        // menu closed at once.
        if (state == STATE_CLOSED) {
            animator = ValueAnimator.ofFloat(0f, 1f);
            animator.addUpdateListener(new ArcMenuOpenUpdateListener(this));
            animator.addListener(new ArcMenuStateListener(this));
        } else {
            state = STATE_CLOSED;
            animator = ValueAnimator.ofFloat(1f, 0f);
            animator.addUpdateListener(new ArcMenuCloseUpdateListener(this));
            animator.addListener(new ArcMenuEndListener(this));
        }
        animator.setDuration(300);
        animator.start();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            getChildAt(0).setOnClickListener(new ArcMenuClickListener(this));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are measured first so their measured sizes are ready for onLayout; the menu
        // itself takes the default size from its specs.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (getChildCount() == 0) {
            return;
        }
        int width = r - l;
        int height = b - t;
        View button = getChildAt(0);
        int bw = button.getMeasuredWidth();
        int bh = button.getMeasuredHeight();
        button.layout(width - bw, height - bh, width, height);
        // The arc is centered on the toggle button's center.
        int cx = width - bw / 2;
        int cy = height - bh / 2;
        // The radius is the smaller free span to the left and above the button, so items at full
        // extent stay inside the menu.
        int radius = Math.min(width - bw, height - bh);
        int count = getChildCount() - 1;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i + 1);
            // Items are spread evenly from 0 to a right angle: with 3 items the angles are 0, 45
            // and 90 degrees. A single item gets 0, avoiding a division by zero.
            double angle = count == 1 ? 0 : Math.PI / 2 * i / (count - 1);
            // Angle 0 places an item straight above the button and 90 degrees straight left; at
            // animatedValue 0 every item collapses onto the button's center.
            int x = cx - (int) (radius * animatedValue * Math.sin(angle));
            int y = cy - (int) (radius * animatedValue * Math.cos(angle));
            int cw = child.getMeasuredWidth();
            int ch = child.getMeasuredHeight();
            child.layout(x - cw / 2, y - ch / 2, x - cw / 2 + cw, y - ch / 2 + ch);
            // Fully collapsed items are hidden so they do not show over or intercept taps meant
            // for the button.
            child.setVisibility(animatedValue > 0 ? VISIBLE : INVISIBLE);
        }
    }
}
