// Stand-in for the Pull-to-refresh library (com.handmark.pulltorefresh): PullToRefreshScrollView, a pull-to-refresh layout around a ScrollView that takes the XML children.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class PullToRefreshScrollView extends PullToRefreshBase<ScrollView> {

    public PullToRefreshScrollView(Context context) {
        super(context);
    }

    public PullToRefreshScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ScrollView createRefreshableView(Context context, AttributeSet attrs) {
        // as the library does, the scroll view takes the layout's attributes (fillViewport), not its id
        ScrollView view = new ScrollView(context, attrs);
        view.setId(NO_ID);
        return view;
    }
}
