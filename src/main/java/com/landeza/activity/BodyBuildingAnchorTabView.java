/*
 * Builds and drives a pull-to-refresh list of live channels under one sticky header. The
 * constructor inflates the layout, wires the refresh and item-click listeners and an adapter, then
 * starts a LoadAnchorsTask. That task fetches JSON on a background thread, parses it on the UI
 * thread into the anchors list, and calls updateViews, which switches between the list and the
 * empty view and ends any refresh in progress. The refresh listener, the item-click listener and
 * the timer task reach into the package-visible fields activity, listView, anchors, refreshTimer
 * and refreshTask.
 */
package com.landeza.activity;

import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.emilsjolander.components.stickylistheaders.StickyListHeadersAdapter;
import com.emilsjolander.components.stickylistheaders.StickyListHeadersListView;
import com.handmark.pulltorefresh.library.PullToRefreshStickyListHeadersListView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.landeza.ApiUrls;
import com.landeza.R;
import com.landeza.ui.CircleBorderImageView;
import app.common.HttpUtils;
import app.common.ImageLoaderHelper;
import app.model.Channel;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;

public class BodyBuildingAnchorTabView {

    ZYTVProgramClassifyBodyBuildingActivity activity;

    private View rootView;

    private TextView emptyView;

    private View loadingView;

    PullToRefreshStickyListHeadersListView listView;

    private StickyListHeadersListView stickyListView;

    private AnchorListAdapter adapter;

    /**
     * There is a single section whose value is 0, paired with sectionPositions below, so every row
     * maps to header 0.
     */
    private Integer[] sections = new Integer[1];

    private int[] sectionPositions = new int[1];

    /**
     * Raw list of Channel objects. parseAnchors replaces the whole reference rather than editing
     * it, and the adapter and the item-click listener read from it by index.
     */
    ArrayList anchors = new ArrayList();

    private LayoutInflater inflater = null;

    private DisplayImageOptions channelImageOptions;

    private DisplayImageOptions avatarImageOptions;

    /**
     * timer to refresh pull-to-refresh view
     */
    Timer refreshTimer;
    /**
     * The completion task currently scheduled on refreshTimer; the refresh listener cancels it
     * before scheduling a new one.
     */
    RefreshTimerTask refreshTask;
    private static final int REFRESH_INTERVAL_MS = 9000;

    /**
     * construct method
     */
    public BodyBuildingAnchorTabView(ZYTVProgramClassifyBodyBuildingActivity activity) {
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        rootView = inflater.inflate(R.layout.view_bodybuilding_tab_proxy_two, null, false);
        loadingView = rootView.findViewById(R.id.loading_view);
        emptyView = (TextView) rootView.findViewById(R.id.empty_content);
        // Section 0 starts at row 0, so getSectionForPosition returns 0 for every non-negative row
        // and the list shows one header.
        sectionPositions[0] = 0;
        sections[0] = 0;
        channelImageOptions = ImageLoaderHelper.getDefaultBgOptions();
        avatarImageOptions = ImageLoaderHelper.getPersonalAvatarOptions();

        listView = (PullToRefreshStickyListHeadersListView) rootView.findViewById(R.id.zhangyutv_sticky_list_view);
        listView.setShowIndicator(false);

        stickyListView = listView
                .getRefreshableView();
        stickyListView.setDividerHeight(0);
        stickyListView.setVerticalScrollBarEnabled(true);
        stickyListView.setAreHeadersSticky(true);

        listView.setOnRefreshListener(new BodyBuildingAnchorRefreshListener(this));

        listView.setOnItemClickListener(new BodyBuildingItemClickListener(this));

        adapter = new AnchorListAdapter();

        listView.setAdapter(adapter);
        // The first load runs as soon as the view is built; its result reaches the screen through
        // parseAnchors and updateViews.
        new LoadAnchorsTask().execute(new Void[0]);
    }

    /**
     * update views
     */
    private void updateViews() {

        // Both branches hide the loading view. Whether the list or the empty text is shown depends
        // only on whether any channel was parsed.
        if (anchors.size() > 0) {
            loadingView.setVisibility(View.INVISIBLE);
            listView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.INVISIBLE);

        } else {

            loadingView.setVisibility(View.INVISIBLE);
            listView.setVisibility(View.INVISIBLE);
            emptyView.setVisibility(View.VISIBLE);
        }

        // This runs after every load, including the first one started by the constructor, so the
        // refresh header is closed whether or not a pull started the load.
        if (listView != null) {
            // if list view is not null, stop its refreshing state
            listView.onRefreshComplete();
        }

        if (adapter == null) {
            // if adapter is null, initialize a new one
            // and attach to list view
            adapter = new AnchorListAdapter();
            listView.setAdapter(adapter);
        }

        // notify the adapter to update by data set changed
        adapter.notifyDataSetChanged();
    }

    /**
     * adapter of list view
     */
    class AnchorListAdapter extends BaseAdapter implements SectionIndexer,
            StickyListHeadersAdapter {

        @Override
        public int getCount() {
            // The count follows whatever list anchors points to at the moment, so it changes as
            // soon as parseAnchors swaps the reference.
            return anchors.size();
        }

        @Override
        public Object getItem(int position) {
            return anchors.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // convertView is not reused; each call inflates a new row and builds a new holder for
            // it.
            View rowView = inflater.inflate(
                    R.layout.view_body_building_normal_anchor_list_item, null);

            // 1. cache views from current row's view
            final AnchorViewHolder viewHolder = new AnchorViewHolder(rowView);

            // 2. bind data with views
            Channel channel = (Channel) anchors.get(position);
            int margin = activity.getResources().getDimensionPixelSize(
                    R.dimen.keepbody_list_normal_anchor_item_margin);
            // Two tiles fit across the screen with three margins: left, middle and right. For a
            // 1080 px display and a 20 px margin, the width is (1080 - 60) / 2 = 510.
            int width = (activity.getWindowManager().getDefaultDisplay()
                    .getWidth() - 3 * margin) / 2;
            // Integer division happens before the multiply, so 510 / 16 * 9 = 31 * 9 = 279 rather
            // than 286. The tile is close to 16:9, not exact.
            int height = width / 16 * 9;
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, height);
            lp.leftMargin = margin;
            lp.rightMargin = margin;
            lp.topMargin = margin;
            lp.bottomMargin = margin;
            viewHolder.contentLayout.setLayoutParams(lp);
            ImageLoader.getInstance().displayImage(channel.getThumbUrl(),
                    viewHolder.channelImage, channelImageOptions);
            viewHolder.anchorName.setText(channel.getAnchor());
            viewHolder.channelName.setText(channel.getCname());
            // The concatenation hands setText a String whatever type getOnline returns.
            viewHolder.onlineCountView.setText(channel.getOnline() + "");

            viewHolder.anchorAvatar.setBorderWidth(1);

            ImageLoader.getInstance().displayImage(channel.getFigurl(),
                    viewHolder.anchorAvatar, avatarImageOptions);

            return rowView;
        }

        @Override
        public Object[] getSections() {
            return sections;
        }

        /**
         * Clamps the index into the range of sectionPositions, so any index maps to a valid entry;
         * with one section, every call returns 0.
         */
        public int getPositionForSection(int sectionIndex) {
            int section = sectionIndex;
            if (section >= sectionPositions.length) {
                section = sectionPositions.length - 1;
            } else if (section < 0) {
                section = 0;
            }
            return sectionPositions[section];
        }

        /**
         * Returns the index of the last section that starts at or before position. A negative
         * position gives -1; any other position gives 0 here, because sectionPositions holds only
         * 0.
         */
        public int getSectionForPosition(int position) {
            for (int i = 0; i < sectionPositions.length; i++) {
                if (position < sectionPositions[i]) {
                    return i - 1;
                }
            }
            return sectionPositions.length - 1;
        }

        @Override
        public View getHeaderView(int position, View convertView,
                ViewGroup parent) {
            // Every header is the same freshly inflated layout with no data bound to it.
            return inflater.inflate(
                    R.layout.view_body_building_list_header_item, null);
        }

        @Override
        public long getHeaderId(int position) {
            // Header ids come from the section index, so all rows share one id and sit under a
            // single sticky header.
            return getSectionForPosition(position);
        }
    }

    /**
     * Holds the row's subviews, looked up once from the inflated item layout. The casts require
     * each id to resolve to the matching view class, or construction throws ClassCastException.
     */
    static class AnchorViewHolder {
        RelativeLayout contentLayout;

        ImageView channelImage;

        TextView channelName;

        CircleBorderImageView anchorAvatar;

        TextView anchorName;

        TextView onlineCountView;

        public AnchorViewHolder(View rowView) {
            this.contentLayout = (RelativeLayout) rowView
                    .findViewById(R.id.channel_img_content);
            this.channelImage = (ImageView) rowView
                    .findViewById(R.id.channel_img);
            this.channelName = (TextView) rowView
                    .findViewById(R.id.channel_name);
            this.anchorAvatar = (CircleBorderImageView) rowView
                    .findViewById(R.id.anchor_avatar);
            this.anchorName = (TextView) rowView
                    .findViewById(R.id.anchor_name);
            this.onlineCountView = (TextView) rowView
                    .findViewById(R.id.num_online);
        }
    }

    /**
     * Raw AsyncTask. doInBackground runs the HTTP GET off the UI thread, and onPostExecute hands
     * the response string to parseAnchors on the UI thread.
     */
    class LoadAnchorsTask extends AsyncTask {

        @Override
        protected void onPostExecute(Object result) {

            parseAnchors((String) result);
        }

        @Override
        protected Object doInBackground(Object... params) {
            // The Void[] cast holds because callers pass a Void array, as execute(new Void[0])
            // does; another array type would throw ClassCastException.
            return loadAnchorsFromServer((Void[]) params);
        }

        protected String loadAnchorsFromServer(Void... urls) {
            // A null second argument sends no request parameters, and the returned string goes
            // straight to onPostExecute.
            String json = HttpUtils.getRequest(ApiUrls.KEEP_BODY_LIST_URL, null);

            return json;
        }

        protected void parseAnchors(String json) {

            System.out.println("-----result----->" + json);

            // The list is built separately and swapped in at the end, so anchors is never seen
            // half filled.
            ArrayList list = new ArrayList();

            try {
                // A response that is not JSON array text throws JSONException here and lands in
                // the catch.
                JSONArray listArray = new JSONArray(json);

                if (listArray != null) {
                    for (int i = 0; i < listArray.length(); i++) {
                        // optJSONObject gives null for entries that are not objects; whatever
                        // fromJson returns as null is skipped rather than added.
                        Channel channel = Channel.fromJson(listArray
                                .optJSONObject(i));

                        if (channel != null) {
                            list.add(channel);
                        }
                    }
                }
            } catch (JSONException e) {
                // After the catch, execution falls through to the assignment below. updateViews
                // therefore runs twice, and anchors ends as list, holding whatever was added
                // before the failure.
                synchronized (anchors) {
                    anchors = new ArrayList();
                }
                updateViews();
            }

            synchronized (anchors) {
                anchors = list;
            }
            updateViews();
        }
    }

    /**
     * task to refresh pull-to-refresh view
     */
    class RefreshTimerTask extends TimerTask {

        // enclosing view, used by RefreshTimerRunnable
        final BodyBuildingAnchorTabView outer = BodyBuildingAnchorTabView.this;

        /**
         * This runs on the Timer's own thread, so the list update is posted to the UI thread
         * through RefreshTimerRunnable.
         */
        @Override
        public void run() {

            activity.runOnUiThread(new RefreshTimerRunnable(this));
        }
    }

    /**
     * get root view
     */
    public View getRootView() {
        return rootView;
    }
}
