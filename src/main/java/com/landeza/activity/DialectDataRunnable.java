/*
 * On the UI thread, turns the loaded dialect groups into screens: one DialectListFragment per
 * group, a tab strip, a pager over the fragments and a grid of all dialects. It then hides the
 * loading view.
 */
package com.landeza.activity;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.anchor.DialectListFragment;
import com.landeza.assistant.MatchGroup;

class DialectDataRunnable implements Runnable {

    final DialectDataCallback callback;
    final List dialects;
    
    DialectDataRunnable(DialectDataCallback callback, List dialects) {
        this.callback = callback;
        this.dialects = dialects;
    }
    
    @Override
    public void run() {

        // load data into memory
        callback.activity.dialects = new ArrayList();

        for (int i = 0; i < dialects.size(); i++) {
            // Each entry is cast to MatchGroup, so the list must hold only MatchGroup items. Each
            // fragment is made from the group's name, in list order, which is the same order the
            // tab and grid adapters receive.
            callback.activity.dialects.add(DialectListFragment
                    .newInstance(((MatchGroup) dialects.get(i)).getName()));
        }
        ZYTVDialectListActivity.DialectHorizontalAdapter listAdapter = callback.activity.new DialectHorizontalAdapter(
                dialects);
        callback.activity.tabView.setAdapter(listAdapter);

        ZYTVDialectListActivity.DialectPagerAdapter pagerAdapter = callback.activity.new DialectPagerAdapter(
                callback.activity.getSupportFragmentManager());
        callback.activity.viewPager.setAdapter(pagerAdapter);
        // The tab layout becomes visible only after its adapter and the pager's adapter are in
        // place.
        callback.activity.tabLayout.setVisibility(View.VISIBLE);

        // add to grid view and then show them all
        // use a grid view to show all the dialects
        callback.activity.gridAdapter = callback.activity.new DialectGridAdapter(
                dialects);
        callback.activity.gridView.setAdapter(callback.activity.gridAdapter);

        callback.activity.loadingView.setVisibility(View.GONE);
    }

}
