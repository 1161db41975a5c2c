/*
 * Supplies tab views and styles a tab's title for its selected state.
 */
package com.landeza.ui;

import android.view.View;
import android.widget.TextView;

public interface ScrollableTabAdapter {

     View getTabView(int index);

     void bindTitle(TextView textView, boolean selected);

     int getCount2();
}
