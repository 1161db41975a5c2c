package com.landeza.activity;

import android.support.v4.view.ViewPager;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.landeza.ui.ScrollableTabView;

/**
 * What the dialect tab, pager and grid listeners use; ZYTVDialectListActivity and
 * ZYTVEyeShotListActivity are both this.
 */
public abstract class DialectTabsActivity extends ZYTVBaseActivity {

    ScrollableTabView tabView;
    ViewPager viewPager;
    LinearLayout tabLayout, gridLayout;
    BaseAdapter gridAdapter;
    /**
     * The one selection index used by both the tab strip and the grid to highlight the current
     * dialect.
     */
    int selectedIndex = 0;
}
