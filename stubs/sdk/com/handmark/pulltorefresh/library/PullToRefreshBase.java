// Stand-in for the Pull-to-refresh library (com.handmark.pulltorefresh): a LinearLayout holding its refreshable view under a loading header; a downward pull at the top (or setRefreshing()) calls the refresh listener, onRefreshComplete() ends it.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /**
     * Only pulling from the start exists here; the library's Mode also has values such as
     * PULL_FROM_END and BOTH.
     */
    public enum Mode { PULL_FROM_START }

    /**
     * The library's State has more values, such as MANUAL_REFRESHING and OVERSCROLLING; here both
     * a user pull and setRefreshing() reach REFRESHING.
     */
    public enum State { RESET, PULL_TO_REFRESH, RELEASE_TO_REFRESH, REFRESHING }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnPullEventListener<V extends View> {
        void onPullEvent(PullToRefreshBase<V> refreshView, State state, Mode direction);
    }

    public interface OnLastItemVisibleListener {
        void onLastItemVisible();
    }

    /** What getLoadingLayoutProxy() returns: the texts of the loading header. */
    public class LoadingLayoutProxy {
        /**
         * The library's proxy also sets the pull, release and refreshing labels; here only this
         * setter exists, and the state texts are fixed in updateHeaderText.
         */
        public void setLastUpdatedLabel(CharSequence label) {
            mLastUpdated = label;
            updateHeaderText();
        }
    }

    T mRefreshableView;
    final TextView mHeader;
    private final int mTouchSlop, mThreshold;
    private State mState = State.RESET;
    private CharSequence mLastUpdated;
    private boolean mShowIndicator = true, mScrollingWhileRefreshing, mDragging;
    private float mDownY;
    private OnRefreshListener<T> mOnRefreshListener;
    private OnPullEventListener<T> mOnPullEventListener;
    private final LoadingLayoutProxy mProxy = new LoadingLayoutProxy();

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mThreshold = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getResources().getDisplayMetrics());
        mHeader = new TextView(context);
        mHeader.setGravity(Gravity.CENTER);
        mRefreshableView = createRefreshableView(context, attrs);
        addLoadingHeader(mHeader);
        super.addView(mRefreshableView, -1, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1f));
        updateHeaderText();
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** Puts the loading header above the refreshable view; list subclasses add it as a list header. */
    protected void addLoadingHeader(View header) {
        super.addView(header, -1, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0));
    }

    /** Children declared in XML go into the refreshable view when it can hold them (e.g. a ScrollView). */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (mRefreshableView instanceof ViewGroup && !(mRefreshableView instanceof AdapterView)) {
            ((ViewGroup) mRefreshableView).addView(child, params);
        } else {
            super.addView(child, index, params);
        }
    }

    public final T getRefreshableView() {
        return mRefreshableView;
    }

    public final LoadingLayoutProxy getLoadingLayoutProxy() {
        return mProxy;
    }

    public final void setOnRefreshListener(OnRefreshListener<T> listener) {
        mOnRefreshListener = listener;
    }

    public void setOnPullEventListener(OnPullEventListener<T> listener) {
        mOnPullEventListener = listener;
    }

    /**
     * The flag is kept but never read, so no indicator is drawn, whereas the library shows or
     * hides its pull indicators by it.
     */
    public void setShowIndicator(boolean showIndicator) {
        mShowIndicator = showIndicator;
    }

    public final void setScrollingWhileRefreshingEnabled(boolean allowScrollingWhileRefreshing) {
        mScrollingWhileRefreshing = allowScrollingWhileRefreshing;
    }

    public final boolean isRefreshing() {
        return mState == State.REFRESHING;
    }

    /** Does what a completed user pull does: shows the refreshing header and calls the refresh listener. */
    public final void setRefreshing() {
        if (isRefreshing()) {
            return;
        }
        setHeaderHeight(mThreshold);
        setState(State.REFRESHING);
        if (mOnRefreshListener != null) {
            mOnRefreshListener.onRefresh(this);
        }
    }

    public final void onRefreshComplete() {
        mDragging = false;
        // Unlike the library, which acts only while refreshing and scrolls the header back
        // smoothly, this always collapses the header at once and resets the state.
        setHeaderHeight(0);
        setState(State.RESET);
    }

    protected boolean isReadyForPull() {
        return !mRefreshableView.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (isRefreshing()) {
            return !mScrollingWhileRefreshing;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getY() - mDownY > mTouchSlop && isReadyForPull()) {
                    mDragging = true;
                    setState(State.PULL_TO_REFRESH);
                }
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isRefreshing()) {
            return !mScrollingWhileRefreshing;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                return isReadyForPull();
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && event.getY() - mDownY > mTouchSlop && isReadyForPull()) {
                    mDragging = true;
                    setState(State.PULL_TO_REFRESH);
                }
                if (mDragging) {
                    int pulled = (int) Math.max(0, (event.getY() - mDownY) / 2);
                    setHeaderHeight(pulled);
                    setState(pulled >= mThreshold ? State.RELEASE_TO_REFRESH : State.PULL_TO_REFRESH);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    if (mState == State.RELEASE_TO_REFRESH) {
                        setRefreshing();
                    } else {
                        onRefreshComplete();
                    }
                    return true;
                }
                break;
        }
        return false;
    }

    private void setState(State state) {
        if (mState == state) {
            return;
        }
        mState = state;
        updateHeaderText();
        if (mOnPullEventListener != null) {
            mOnPullEventListener.onPullEvent(this, state, Mode.PULL_FROM_START);
        }
    }

    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams lp = mHeader.getLayoutParams();
        lp.height = height;
        mHeader.setLayoutParams(lp);
    }

    void updateHeaderText() {
        String text = mState == State.REFRESHING ? "正在刷新..." : mState == State.RELEASE_TO_REFRESH ? "松开刷新" : "下拉刷新";
        mHeader.setText(mLastUpdated == null ? text : text + "\n" + mLastUpdated);
    }
}
