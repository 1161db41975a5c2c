/*
 * Shows the channels of one category as a two-column pull-to-refresh list with sticky headers; the
 * category comes from the intent extras classifyID and classifyName. onCreate checks both extras,
 * wires the views and starts LoadClassifyTask, which fetches a JSON array on a background thread.
 * Back on the UI thread, the task replaces allItems and calls refreshViews. refreshViews rebuilds
 * the column lists and section arrays from allItems before notifying ClassifyAdapter, so the
 * adapter reads only leftColumnItems, rightColumnItems and the section arrays, never allItems.
 * Tapping either half of a row hands the Channel stored in that view's tag to PlayerLauncher.
 */
package com.landeza.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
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

import app.model.Channel;
import app.common.ToastUtil;
import app.common.ImageLoaderHelper;
import app.common.HttpUtils;
import app.common.PlayerLauncher;
import app.common.StringUtil;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;

public class ZYTVProgramClassifyInfoActivity extends ZYTVBaseActivity {
    private static final int REFRESH_INTERVAL = 9000;
    private View loadingView;
    /**
     * Full list in server order; LoadClassifyTask replaces it as a whole rather than editing it in
     * place.
     */
    private ArrayList<Channel> allItems = new ArrayList<Channel>();
    /**
     * Holds the even-indexed entries of allItems, and its size is the adapter's row count, so row
     * p shows allItems[2p] on the left and allItems[2p+1] on the right.
     */
    private ArrayList<Channel> leftColumnItems = new ArrayList<Channel>();
    private ArrayList<Channel> rightColumnItems = new ArrayList<Channel>();
    private ClassifyAdapter adapter;
    private StickyListHeadersListView stickyListView;
    PullToRefreshStickyListHeadersListView listView;
    /**
     * Row index where each section begins, used by the SectionIndexer methods; set only by
     * rebuildColumns and only while the left column has items, so it stays null until the first
     * non-empty load.
     */
    private int[] sectionStarts;
    /**
     * Same values as sectionStarts, boxed because getSections must return an Object array.
     */
    private Integer[] sectionLabels;
    private DisplayImageOptions imageOptions;
    private TextView emptyView;

    private ItemClickListener itemClickListener;
    private String classifyId = "";
    private String classifyName = "";
    Timer refreshTimer;
    RefreshTimerTask refreshTask;
    private View titleBar;
    private ImageView leftButton;
    private ImageView rightButton;
    private TextView titleText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        classifyId = getIntent().getStringExtra("classifyID");
        classifyName = getIntent().getStringExtra("classifyName");
        // finish() only schedules the close, so onCreate returns right after it and the load task
        // is not started.
        if (StringUtil.isEmpty(classifyId) || StringUtil.isEmpty(classifyName)) {
            ToastUtil.showToast(getApplicationContext(), "分类信息获取失败,请刷新后再试.");
            finish();
            return;
        }
        setContentView(R.layout.layout_program_classify_info_activity);
        titleBar = findViewById(R.id.view_title_bar);
        leftButton = (ImageView) titleBar.findViewById(R.id.title_btn_left);
        rightButton = (ImageView) titleBar.findViewById(R.id.title_btn_right);
        leftButton.setVisibility(View.VISIBLE);
        rightButton.setVisibility(View.INVISIBLE);
        leftButton.setOnClickListener(new ProgramClassifyCloseClickListener(this));
        titleText = (TextView) titleBar.findViewById(R.id.title_bar_title);
        titleText.setText("" + classifyName);
        imageOptions = ImageLoaderHelper.getDefaultBgOptions();
        loadingView = findViewById(R.id.loading_view);
        emptyView = (TextView) findViewById(R.id.classify_empty_content);
        itemClickListener = new ItemClickListener();
        listView = (PullToRefreshStickyListHeadersListView) findViewById(R.id.zhangyutv_sticky_list_view);
        listView.setShowIndicator(false);
        stickyListView = listView.getRefreshableView();
        stickyListView.setDividerHeight(0);
        stickyListView.setVerticalScrollBarEnabled(true);
        stickyListView.setAreHeadersSticky(true);
        listView.setOnRefreshListener(new ProgramClassifyRefreshListener(this));
        adapter = new ClassifyAdapter();
        listView.setAdapter(adapter);
        // The column lists are still empty here, so the list shows no rows until LoadClassifyTask
        // finishes.
        adapter.notifyDataSetChanged();
        // Started last, after the adapter and views exist, because its onPostExecute calls
        // refreshViews, which uses them.
        new LoadClassifyTask().execute();
    }

    // Splits the items alternately into the left and right columns.
    private void rebuildColumns() {
        // Only one section is ever recorded, starting at row 0, so every row shares a single
        // header.
        ArrayList<Integer> sectionList = new ArrayList<Integer>();
        ArrayList<Channel> leftList = new ArrayList<Channel>();
        ArrayList<Channel> rightList = new ArrayList<Channel>();
        if (allItems.size() > 0) {
            sectionList.add(leftList.size());
            for (int i = 0; i < allItems.size(); i++) {
                // (i + 2) % 2 equals i % 2 for these non-negative indexes: with 5 items, indexes
                // 0, 2 and 4 go left and 1 and 3 go right, giving 3 rows with the last right slot
                // empty.
                if ((i + 2) % 2 == 0) {
                    leftList.add(allItems.get(i));
                } else {
                    rightList.add(allItems.get(i));
                }
            }
        }
        leftColumnItems = leftList;
        rightColumnItems = rightList;
        int[] sectionStartsPositions = new int[sectionList.size()];
        for (int i = 0; i < sectionStartsPositions.length; i++) {
            sectionStartsPositions[i] = sectionList.get(i);
        }
        // With no items the section arrays keep their previous values.
        if (leftColumnItems.size() > 0) {
            sectionStarts = sectionStartsPositions;
            sectionLabels = toBoxedArray(sectionStarts);
        }
    }

    /**
     * Runs on the UI thread, called from onPostExecute. The columns are rebuilt before the adapter
     * is notified so getCount and getView see the new lists, and the pull-to-refresh animation is
     * then ended. It finally switches between the list and the empty view, hiding the loading view
     * in both cases.
     */
    private void refreshViews() {
        if (listView != null) {
            rebuildColumns();
            adapter.notifyDataSetChanged();
            listView.onRefreshComplete();
        }
        if (allItems.size() > 0) {
            loadingView.setVisibility(View.INVISIBLE);
            listView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.INVISIBLE);
        } else {
            loadingView.setVisibility(View.INVISIBLE);
            listView.setVisibility(View.INVISIBLE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The fetch runs on a background thread, while parsing and view updates run in onPostExecute
     * on the UI thread, so allItems and the adapter's lists are only replaced from the UI thread.
     */
    class LoadClassifyTask extends AsyncTask<Void, Void, String> {
        @Override
        protected String doInBackground(final Void... arg0) {
            return fetchClassifyList(arg0);
        }

        @Override
        protected void onPostExecute(final String response) {
            parseClassifyItems(response);
        }

        protected String fetchClassifyList(Void... arg0) {
            // GET request with the category id appended directly to the URL; the second argument
            // is passed as null.
            return HttpUtils.getRequest(ApiUrls.MobileUrls.CHANNEL_BY_TYPE_URL + classifyId, null);
        }

        /**
         * Entries that are not JSON objects reach Channel.fromJson as null from optJSONObject, and
         * any entry for which fromJson returns null is dropped, so the result can be shorter than
         * the array.
         */
        protected void parseClassifyItems(String response) {
            ArrayList<Channel> classifyList = new ArrayList<Channel>();
            try {
                JSONArray itemArray = new JSONArray(response);
                if (itemArray != null) {
                    for (int i = 0; i < itemArray.length(); i++) {
                        Channel channel = Channel.fromJson(itemArray.optJSONObject(i));
                        if (channel != null) {
                            classifyList.add(channel);
                        }
                    }
                }
            } catch (JSONException e) {
                // On a parse error allItems is cleared, the views refresh once and the empty view
                // is shown.
                synchronized (allItems) {
                    allItems = new ArrayList<Channel>();
                }
                refreshViews();
                return;
            }
            synchronized (allItems) {
                // The new list is built fully before the reference is swapped, so the old list is
                // never seen half-filled.
                allItems = classifyList;
            }
            refreshViews();
        }
    }

    /**
     * Each adapter row is a pair of channels, and every row reports the same section, so one
     * sticky header covers the whole list.
     */
    class ClassifyAdapter extends BaseAdapter implements SectionIndexer, StickyListHeadersAdapter {
        RelativeLayout.LayoutParams itemLayoutParams = null;

        public ClassifyAdapter() {
            super();
            int defaultMargin = getResources().getDimensionPixelSize(R.dimen.home_page_mini_item_margin);
            int smallMargin = getResources().getDimensionPixelSize(R.dimen.home_page_mini_item_two_way_margin);
            Display display = getWindowManager().getDefaultDisplay();
            int screenWidth = display.getWidth();
            // Two items share the screen width minus two outer and two inner margins, and the
            // height is then set to 16:9. Example: width 1080 with margins 10 and 5 gives (1080 -
            // 30) / 2 = 525 wide; 525 / 16 = 32 by integer division, times 9 = 288 high.
            int itemWidth = (screenWidth - (defaultMargin * 2 + smallMargin * 2)) / 2;
            int itemHeight = (itemWidth / 16) * 9;
            // One params object, built once, is shared by all four image and mask views of every
            // row.
            itemLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, itemHeight);
        }

        @Override
        public int getCount() {
            return leftColumnItems.size();
        }

        @Override
        public Object getItem(final int position) {
            return leftColumnItems.get(position);
        }

        @Override
        public long getItemId(final int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, final ViewGroup parent) {
            TwoWayItemHolder holder = null;
            View v = convertView;
            // Recycled rows keep their holder in the view tag, so findViewById runs only when a
            // row is first inflated.
            if (v == null) {
                v = getLayoutInflater().inflate(R.layout.view_all_anchor_two_way_list_item, parent, false);
                holder = new TwoWayItemHolder(v);
                v.setTag(holder);
            } else {
                holder = (TwoWayItemHolder) v.getTag();
            }
            holder.leftImage.setLayoutParams(itemLayoutParams);
            holder.rightImage.setLayoutParams(itemLayoutParams);
            holder.leftMask.setLayoutParams(itemLayoutParams);
            holder.rightMask.setLayoutParams(itemLayoutParams);

            ImageLoader.getInstance().displayImage(leftColumnItems.get(position).getThumbUrl(), holder.leftImage, imageOptions);
            holder.leftAnchor.setText(leftColumnItems.get(position).getAnchor());
            holder.leftTitle.setText(leftColumnItems.get(position).getCname());
            holder.leftOnline.setText("" + leftColumnItems.get(position).getOnline());
            // The Channel itself is stored as the mask's tag, and ItemClickListener reads it back
            // on tap, so the tag is set again on every bind, recycled rows included.
            holder.leftMask.setTag(leftColumnItems.get(position));
            holder.leftMask.setOnClickListener(itemClickListener);
            // Only the last row can lack a right item, when the item count is odd. Its right half
            // is made invisible rather than gone, so it still takes space and keeps the left item
            // at half width.
            if (position < rightColumnItems.size()) {
                holder.rightContent.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(rightColumnItems.get(position).getThumbUrl(), holder.rightImage, imageOptions);
                holder.rightAnchor.setText(rightColumnItems.get(position).getAnchor());
                holder.rightTitle.setText(rightColumnItems.get(position).getCname());
                holder.rightOnline.setText("" + rightColumnItems.get(position).getOnline());

                holder.rightMask.setTag(rightColumnItems.get(position));
                holder.rightMask.setOnClickListener(itemClickListener);
            } else {
                holder.rightContent.setVisibility(View.INVISIBLE);
            }
            return v;
        }

        @Override
        public Object[] getSections() {
            return sectionLabels;
        }

        @Override
        public int getPositionForSection(int sectionIndex) {
            // Clamps the index into the array; with the single-entry array from rebuildColumns,
            // every index maps to row 0.
            if (sectionIndex >= sectionStarts.length) {
                sectionIndex = sectionStarts.length - 1;
            } else if (sectionIndex < 0) {
                sectionIndex = 0;
            }
            return sectionStarts[sectionIndex];
        }

        @Override
        public int getSectionForPosition(int position) {
            // Returns the index just before the first section that starts after position. With
            // sectionStarts = {0}, no non-negative position is below 0, so the loop never returns
            // and the result is 0 for every row.
            for (int i = 0; i < sectionStarts.length; i++) {
                if (position < sectionStarts[i]) {
                    return i - 1;
                }
            }
            return sectionStarts.length - 1;
        }

        @Override
        public View getHeaderView(int position, View convertView, ViewGroup parent) {
            // A new header view is inflated on every call, and convertView is not reused.
            convertView = getLayoutInflater().inflate(R.layout.view_program_classify_listview_section, parent, false);
            return convertView;
        }

        @Override
        public long getHeaderId(int position) {
            // Rows with equal header ids share a header, so the constant 0 produced here gives one
            // sticky header for the list.
            return getSectionForPosition(position);
        }
    }

    class ItemClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            Channel channel = (Channel) v.getTag();
            // Prefers the cover URL and falls back to the thumbnail URL when the cover is empty.
            // The channel id and screen mode come from the tapped Channel, and the last argument
            // names this screen as the source.
            PlayerLauncher.getInstance().playChannel(ZYTVProgramClassifyInfoActivity.this, channel.getCid(), channel.getScreenMode(), StringUtil.isEmpty(channel.getCoverUrl()) ? channel.getThumbUrl() : channel.getCoverUrl(), false, "from_program_classify_info_activity");
        }
    }

    static class TwoWayItemHolder {
        ImageView leftImage;
        TextView leftTitle;
        TextView leftAnchor;
        TextView leftOnline;
        ImageView rightImage;
        TextView rightTitle;
        TextView rightAnchor;
        TextView rightOnline;
        View rightContent;
        View leftMask;
        View rightMask;

        public TwoWayItemHolder(View v) {
            super();
            leftImage = (ImageView) v.findViewById(R.id.list_two_way_item_left_img);
            leftTitle = (TextView) v.findViewById(R.id.list_two_way_item_left_text);
            leftAnchor = (TextView) v.findViewById(R.id.list_two_way_item_left_info_anchor);
            leftOnline = (TextView) v.findViewById(R.id.list_two_way_item_left_info_online);
            rightContent = v.findViewById(R.id.list_two_way_item_right_content);
            rightImage = (ImageView) v.findViewById(R.id.list_two_way_item_right_img);
            rightTitle = (TextView) v.findViewById(R.id.list_two_way_item_right_text);
            rightAnchor = (TextView) v.findViewById(R.id.list_two_way_item_right_info_anchor);
            rightOnline = (TextView) v.findViewById(R.id.list_two_way_item_right_info_online);
            leftMask = v.findViewById(R.id.list_two_way_item_left_content_mask);
            rightMask = v.findViewById(R.id.list_two_way_item_right_content_mask);

        }
    }

    /**
     * Boxes each int so the section starts can be returned from getSections.
     */
    private Integer[] toBoxedArray(int[] prims) {
        Integer[] boxedInts = new Integer[prims.length];
        for (int i = 0; i < prims.length; i++) {
            boxedInts[i] = prims[i];
        }
        return boxedInts;
    }

    class RefreshTimerTask extends TimerTask {
        /**
         * Gives code that receives this task access to the outer activity.
         */
        final ZYTVProgramClassifyInfoActivity activity = ZYTVProgramClassifyInfoActivity.this;
        @Override
        public void run() {
            // run is called on the Timer's own thread, so the work is posted to the UI thread
            // before any view is touched.
            runOnUiThread(new ProgramClassifyRefreshRunnable(this));
        }
    }
}
