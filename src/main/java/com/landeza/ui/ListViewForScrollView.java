/*
 * ListView that measures itself at the full height of all its rows instead of as a scrolling
 * viewport, so it can sit inside an outer scroll view that does the scrolling.
 */
package com.landeza.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class ListViewForScrollView extends ListView {

    public ListViewForScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ListViewForScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListViewForScrollView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Measure with a very large height limit so every row is laid out
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE
                >> 2, MeasureSpec.AT_MOST);
        // A MeasureSpec keeps its mode in the top two bits, so MAX_VALUE >> 2 (536870911) is the
        // largest size it can hold; with AT_MOST, ListView adds up every row's height.
        super.onMeasure(widthMeasureSpec, expandSpec);

    }

}
