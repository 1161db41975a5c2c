/*
 * Shows dialect live categories as a scrolling tab strip over a ViewPager, with a grid of every
 * dialect that can replace the tabs. onCreate sets up the title bar and fills the ViewPager, tab
 * and grid fields inherited from DialectTabsActivity. It wires click and page listeners and asks
 * LiveApiClient for categories, passing a DialectDataCallback that holds this activity. The tab
 * and grid adapters label items with MatchGroup.getId() and colour the one at the inherited
 * selectedIndex red. The pager adapter draws its pages from dialects, each element used directly
 * as a Fragment.
 */
package com.landeza.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.landeza.R;
import com.landeza.assistant.LiveApiClient;
import com.landeza.assistant.MatchGroup;
import com.landeza.ui.ScrollableTabAdapter;
import com.landeza.ui.ScrollableTabView;

import java.util.ArrayList;
import java.util.List;

public class ZYTVDialectListActivity extends DialectTabsActivity {

    /*title bar*/
    private TextView titleText;
    ImageView backButton;
    private ImageView addButton;

    View loadingView;

    GridView gridView;
    private TextView listTitle;
    ArrayList dialects;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialect_list);

        /*title bar*/
        titleText = (TextView) findViewById(R.id.title_bar_title);
        titleText.setText("方言直播");
        backButton = (ImageView) findViewById(R.id.title_btn_left);
        ImageView rightButton = (ImageView) findViewById(R.id.title_btn_right);
        backButton.setVisibility(View.VISIBLE);
        rightButton.setVisibility(View.INVISIBLE);
        backButton.setOnClickListener(new DialectListFinishListener(this));

        loadingView = findViewById(R.id.loading_view);

        gridView = (GridView) findViewById(R.id.gridView);

        viewPager = (ViewPager) findViewById(R.id.viewPager);
        tabLayout = (LinearLayout) findViewById(R.id.llTab);
        gridLayout = (LinearLayout) findViewById(R.id.llGridList);
        addButton = (ImageView) findViewById(R.id.ivAdd);
        tabView = (ScrollableTabView) findViewById(R.id.tabView);
        listTitle = (TextView) findViewById(R.id.tvListTitle);

        tabView.setOnScrollableTabItemClickListener(new DialectTabSelectListener(this));
        viewPager.setOnPageChangeListener(new DialectPageChangeListener(this));
        gridView.setOnItemClickListener(new DialectItemClickListener(this));
        addButton.setOnClickListener(new DialectShowListListener(this));
        listTitle.setOnClickListener(new DialectHideListListener(this));
        // Data loading starts only after every view and listener is in place.
        loadDialects();
    }

    @Override
    public void onBackPressed() {
        // While the dialect grid is open, Back closes it and shows the tabs again instead of
        // leaving the activity.
        if (gridLayout.getVisibility() == View.VISIBLE) {
            gridLayout.setVisibility(View.GONE);
            tabLayout.setVisibility(View.VISIBLE);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Requests the category list asynchronously; this method only passes a callback holding this
     * activity.
     */
    private void loadDialects() {
        LiveApiClient client = LiveApiClient.getInstance();
        DialectDataCallback callback = new DialectDataCallback(this);
        client.fetchCategories(callback);
    }


    /**
     * Builds a new tab view per position, keeping its title TextView in the tag, and colours it
     * with bindTitle according to whether the position equals selectedIndex.
     */
    public class DialectHorizontalAdapter implements ScrollableTabAdapter {
        private List items;

        public DialectHorizontalAdapter(List items) {
            this.items = items;
        }

        @Override
        public int getCount2() {
            // A null item list counts as zero tabs.
            return items == null ? 0 : items.size();
        }

        @Override
        public View getTabView(int position) {
            View view = LayoutInflater.from(ZYTVDialectListActivity.this).inflate(R.layout.item_hlistview_setting_broadcasting, null);
            TextView title = (TextView) view.findViewById(R.id.textView);
            view.setTag(title);

            MatchGroup dialect = (MatchGroup) items.get(position);
            title.setText(dialect.getId());
            boolean selected = position == selectedIndex;
            bindTitle(title, selected);
            return view;
        }

        @Override
        public void bindTitle(TextView title, boolean selected) {
            title.getPaint();
            // The selected tab uses the shared red; unselected tabs use the dialect title colour.
            if (selected) {
                title.setTextColor(getResources().getColor(R.color.gridview_selected_red));
            } else {
                title.setTextColor(getResources().getColor(R.color.dialect_gridview_text_title_color));
            }
        }
    }

    /**
     * Each element of dialects is cast straight to a Fragment, so the list must hold only Fragment
     * instances; a null list gives zero pages.
     */
    class DialectPagerAdapter extends FragmentPagerAdapter {

        public DialectPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            return (Fragment) dialects.get(i);
        }

        @Override
        public int getCount() {
            return dialects != null ? dialects.size() : 0;
        }

    }

    class DialectGridAdapter extends BaseAdapter {
        private List items;

        public DialectGridAdapter(List items) {
            this.items = items;
        }

        public int getCount() {
            return items == null ? 0 : items.size();
        }

        public Object getItem(int position) {
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        /**
         * Reuses the recycled view and the TextView kept in its tag, inflating only when none is
         * given.
         */
        public View getView(int position, View convertView, ViewGroup parent) {
            View view;
            TextView title;
            if (convertView == null) {
                view = LayoutInflater.from(ZYTVDialectListActivity.this).inflate(R.layout.item_gridview_dialect, null);
                title = (TextView) view.findViewById(R.id.textView);
                view.setTag(title);
            } else {
                view = convertView;
                title = (TextView) convertView.getTag();
            }

            MatchGroup dialect = (MatchGroup) items.get(position);
            title.setText(dialect.getId());
            // The colour is set on every bind, both selected and not, so a recycled cell never
            // keeps an earlier highlight.
            if (position == selectedIndex) {
                title.setTextColor(getResources().getColor(R.color.gridview_selected_red));
            } else {
                title.setTextColor(getResources().getColor(R.color.dialect_gridview_text_color));
            }

            return view;
        }
    }

}
