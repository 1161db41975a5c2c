/*
 * Shows the live channels for one dialect as a two-column sticky-header list with pull-to-refresh.
 * DialectLoadTask fetches a JSON array for the current dialect on a worker thread and parses it
 * into Channel objects in allItems. refreshView then splits them into leftItems and rightItems and
 * redraws, and DialectAdapter renders one row per left item together with its right neighbour. The
 * dialect comes from newInstance and survives recreation through the saved-state bundle. A pull
 * starts a new load plus a timer that ends the refresh indicator after nine seconds, whichever
 * finishes first.
 */
package app.anchor;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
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

import app.common.HttpUtils;
import app.common.ImageLoaderHelper;
import app.common.PlayerLauncher;
import app.common.StringUtil;
import app.model.Channel;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;

public class DialectListFragment extends Fragment {
    private static final int REFRESH_DELAY_MS = 9000;
    PullToRefreshStickyListHeadersListView listView;
    private StickyListHeadersListView stickyList;
    private TextView emptyText;
    private View loadingView;
    private DisplayImageOptions imageOptions;
    Timer refreshTimer;
    private DialectAdapter adapter;
    /**
     * Starts as "all"; newInstance overwrites it and onCreate restores the saved value after
     * recreation. An empty value blocks loading in onCreateView.
     */
    private String dialect = "all";
    private static final String DIALECT_QUERY = "?dialect=";
    /**
     * sectionOffsets holds the first row index of each header section, and sectionLabels holds the
     * same numbers boxed for getSections. splitItems sets both only when the left column has at
     * least one row.
     */
    private Integer[] sectionLabels;
    private int[] sectionOffsets;
    /**
     * The full parsed list in server order; leftItems and rightItems are rebuilt from it by
     * splitItems and are what the adapter actually reads.
     */
    private ArrayList allItems = new ArrayList();
    private ArrayList leftItems = new ArrayList();
    private ArrayList rightItems = new ArrayList();
    /**
     * The pending indicator-ending task and its timer are owned by DialectRefreshListener, which
     * cancels both before scheduling a new pair.
     */
    DialectRefreshTask refreshTask;
    private DialectItemClickListener itemClickListener;

    /**
     * The dialect is set on the field directly, not through arguments; onSaveInstanceState writes
     * it under "dialect" so a recreated fragment reads it back in onCreate.
     */
    public static DialectListFragment newInstance(String dialect) {
        DialectListFragment fragment = new DialectListFragment();
        fragment.dialect = dialect;
        return fragment;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString("dialect", dialect);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            dialect = savedInstanceState.getString("dialect");
        }
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            dialect = savedInstanceState.getString("dialect");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_dialect, container, false);
        emptyText = (TextView)rootView.findViewById(R.id.empty_content);
        loadingView = rootView.findViewById(R.id.loading_view);
        imageOptions = ImageLoaderHelper.getDefaultBgOptions();
        // An empty dialect shows a failure message instead of the spinner and skips the network
        // load below; the list still gets an empty adapter.
        if (StringUtil.isEmpty(dialect)) {
            emptyText.setText("分类信息获取失败,请刷新后再试");
            emptyText.setVisibility(View.VISIBLE);
            loadingView.setVisibility(View.INVISIBLE);
        } else {
            emptyText.setVisibility(View.GONE);
        }
        itemClickListener = new DialectItemClickListener();
        listView = (PullToRefreshStickyListHeadersListView)rootView
                .findViewById(R.id.zhangyutv_sticky_list_view);
        listView.setShowIndicator(false);
        stickyList = listView.getRefreshableView();
        stickyList.setDividerHeight(0);
        stickyList.setVerticalScrollBarEnabled(true);
        stickyList.setAreHeadersSticky(true);
        listView.setOnRefreshListener(new DialectRefreshListener(this));
        // The adapter constructor reads the display width through getActivity, so it has to be
        // created here while the fragment is attached.
        adapter = new DialectAdapter();
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        if (!StringUtil.isEmpty(dialect)) {
            // The load runs asynchronously; its result arrives in onPostExecute on the UI thread
            // and goes through refreshView.
            new DialectLoadTask().execute(new Void[0]);
        }
        return rootView;
    }

    // Alternates the loaded items into the left and right columns
    private void splitItems() {
        // New lists are built and assigned only once complete, so the adapter never reads a
        // half-filled column. Example: five items 0 to 4 give left 0, 2, 4 and right 1, 3, which
        // makes three rows with an empty right slot in the last one. secOffset gets a single 0, so
        // the whole list is one section starting at row 0. With no items secOffset stays empty.
        ArrayList secOffset = new ArrayList();
        ArrayList leftItems1 = new ArrayList();
        ArrayList rightItems1 = new ArrayList();
        if (allItems.size() > 0) {
            secOffset.add(leftItems1.size());
            for (int i = 0; i < allItems.size(); i++) {
                // (i + 2) % 2 equals i % 2 for non-negative i, so even indexes go left and odd
                // indexes go right.
                if ((i + 2) % 2 == 0) {
                    leftItems1.add(allItems.get(i));
                } else {
                    rightItems1.add(allItems.get(i));
                }

            }
        }
        leftItems = leftItems1;
        rightItems = rightItems1;
        int[] offserArr = new int[secOffset.size()];
        for (int i = 0; i < offserArr.length; i++) {
            offserArr[i] = (Integer)secOffset.get(i);
        }
        // The section arrays are replaced only when there is at least one row; after an empty load
        // they keep their previous values.
        if (leftItems.size() > 0) {
            sectionOffsets = offserArr;
            sectionLabels = toBoxed(sectionOffsets);
        }

    }

    /**
     * Runs on the UI thread after each load. onRefreshComplete also stops a pull indicator that
     * the timer has not ended yet. With no items the list is hidden and the empty text is shown.
     */
    private void refreshView() {
        if (listView != null) {
            splitItems();
            adapter.notifyDataSetChanged();
            listView.onRefreshComplete();
        }
        if (allItems.size() > 0) {
            loadingView.setVisibility(View.INVISIBLE);
            listView.setVisibility(View.VISIBLE);
            emptyText.setVisibility(View.INVISIBLE);
        } else {
            loadingView.setVisibility(View.INVISIBLE);
            listView.setVisibility(View.INVISIBLE);
            emptyText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Copies each offset into an Integer array because SectionIndexer.getSections returns
     * Object[].
     */
    private Integer[] toBoxed(int[] sectionOffsets1) {
        Integer[] an = new Integer[sectionOffsets1.length];
        for (int i = 0; i < sectionOffsets1.length; i++) {
            an[i] = sectionOffsets1[i];
        }
        return an;
    }

    /**
     * Runs on the Timer's background thread, so it posts onRefreshComplete to the UI thread. If
     * the fragment is detached, getActivity is null and nothing happens.
     */
    class DialectRefreshTask extends TimerTask {
        @Override
        public void run() {
            Activity activity = getActivity();
            if (activity != null) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (listView != null) {
                            listView.onRefreshComplete();
                        }
                    }
                });
            }
        }
    }

    /**
     * Caches the views of one two-column row so that recycled rows skip findViewById.
     */
    static class DialectViewHolder {
        ImageView imageLeft;
        TextView textLeft;
        TextView infoLeftAnchor;
        TextView infoLeftOnline;
        View rightContent;
        ImageView imageRight;
        TextView textRight;
        TextView infoRightAnchor;
        TextView infoRightOnline;
        View maskLeft;
        View maskRight;
        TextView dialectLeft;
        TextView dialectRight;

        public DialectViewHolder(View item) {
            imageLeft = (ImageView)item.findViewById(R.id.list_two_way_item_left_img);
            textLeft = (TextView)item.findViewById(R.id.list_two_way_item_left_text);
            infoLeftAnchor = (TextView)item
                    .findViewById(R.id.list_two_way_item_left_info_anchor);
            infoLeftOnline = (TextView)item
                    .findViewById(R.id.list_two_way_item_left_info_online);
            rightContent = item.findViewById(R.id.list_two_way_item_right_content);
            imageRight = (ImageView)item.findViewById(R.id.list_two_way_item_right_img);
            textRight = (TextView)item.findViewById(R.id.list_two_way_item_right_text);
            infoRightAnchor = (TextView)item
                    .findViewById(R.id.list_two_way_item_right_info_anchor);
            infoRightOnline = (TextView)item
                    .findViewById(R.id.list_two_way_item_right_info_online);
            maskLeft = item.findViewById(R.id.list_two_way_item_left_content_mask);
            maskRight = item.findViewById(R.id.list_two_way_item_right_content_mask);
            dialectLeft = (TextView)item.findViewById(R.id.tv_dialect_left);
            dialectRight = (TextView)item.findViewById(R.id.tv_dialect_right);
        }
    }

    /**
     * Presents each row as a pair: position n shows leftItems[n] and, when present, rightItems[n].
     * It also supplies the sticky header through SectionIndexer and StickyListHeadersAdapter.
     */
    class DialectAdapter extends BaseAdapter implements SectionIndexer, StickyListHeadersAdapter {
        RelativeLayout.LayoutParams itemParams = null;

        public DialectAdapter() {
            int margin = getResources().getDimensionPixelSize(
                    R.dimen.home_page_mini_item_margin);
            int ImageMarge = getResources().getDimensionPixelSize(
                    R.dimen.home_page_mini_item_two_way_margin);
            // Example: a 1080 px display with margin 10 and two-way margin 5 leaves 1080 - 30 =
            // 1050, and half of that is 525. Then 525 / 16 = 32 by integer division, times 9 gives
            // a cover height of 288 px.
            int width = getActivity().getWindowManager().getDefaultDisplay().getWidth()
                    - (margin * 2 + ImageMarge * 2);
            width = width / 2;
            // 16:9 cover height
            int height = width / 16 * 9;
            itemParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height);
        }

        @Override
        public int getCount() {
            // The row count is the left column size, which is half the items rounded up, because
            // the left column takes the extra item when the count is odd.
            return leftItems.size();
        }

        @Override
        public Object getItem(int position) {
            return leftItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            DialectViewHolder holder;
            if (convertView == null) {
                LayoutInflater inflater = getActivity().getLayoutInflater();
                convertView = inflater.inflate(R.layout.view_all_anchor_two_way_list_item,
                        parent, false);
                holder = new DialectViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (DialectViewHolder)convertView.getTag();
            }
            holder.imageLeft.setLayoutParams(itemParams);
            holder.imageRight.setLayoutParams(itemParams);
            holder.maskLeft.setLayoutParams(itemParams);
            holder.maskRight.setLayoutParams(itemParams);
            ImageLoader.getInstance().displayImage(
                    ((Channel)leftItems.get(position)).getThumbUrl(), holder.imageLeft,
                    imageOptions);
            holder.infoLeftAnchor.setText(((Channel)leftItems.get(position)).getAnchor());
            holder.textLeft.setText(((Channel)leftItems.get(position)).getCname());
            holder.infoLeftOnline.setText(""
                    + ((Channel)leftItems.get(position)).getOnline());

            // The mask carries the Channel as its tag, and DialectItemClickListener reads it back
            // on tap.
            holder.maskLeft.setTag(leftItems.get(position));
            holder.maskLeft.setOnClickListener(itemClickListener);
            holder.dialectLeft.setText(((Channel)leftItems.get(position)).getDialect());
            holder.dialectLeft.setVisibility(View.VISIBLE);
            // The right half is filled only while position is inside rightItems. On an odd item
            // count the last row hides it with INVISIBLE, which keeps its space in the row rather
            // than collapsing it as GONE would.
            if (position < rightItems.size()) {
                holder.rightContent.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(
                        ((Channel)rightItems.get(position)).getThumbUrl(), holder.imageRight,
                        imageOptions);
                holder.infoRightAnchor.setText(((Channel)rightItems.get(position))
                        .getAnchor());
                holder.textRight.setText(((Channel)rightItems.get(position)).getCname());
                holder.infoRightOnline.setText(""
                        + ((Channel)rightItems.get(position)).getOnline());
                holder.maskRight.setTag(rightItems.get(position));
                holder.maskRight.setOnClickListener(itemClickListener);
                holder.dialectRight.setText(((Channel)rightItems.get(position))
                        .getDialect());
                holder.dialectRight.setVisibility(View.VISIBLE);
            } else {
                holder.rightContent.setVisibility(View.INVISIBLE);
            }
            return convertView;
        }

        @Override
        public Object[] getSections() {
            return sectionLabels;
        }

        /**
         * Out-of-range section indexes are clamped to the first or last section; with offsets [0],
         * every section maps to row 0.
         */
        @Override
        public int getPositionForSection(int section) {
            if (section >= sectionOffsets.length) {
                section = sectionOffsets.length - 1;
            } else if (section < 0) {
                section = 0;
            }

            return sectionOffsets[section];
        }

        /**
         * Returns the last section whose first row is at or before position. With offsets [0, 5],
         * position 3 gives 0 and position 7 gives 1. With offsets [0], every row gets header id 0.
         */
        @Override
        public int getSectionForPosition(int position) {
            for (int i = 0; i < sectionOffsets.length; i++) {
                if (position < sectionOffsets[i]) {
                    return i - 1;
                }
            }
            return sectionOffsets.length - 1;
        }

        @Override
        public View getHeaderView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = getActivity().getLayoutInflater();
            convertView = inflater.inflate(R.layout.view_program_classify_listview_section,
                    parent, false);
            return convertView;
        }

        @Override
        public long getHeaderId(int position) {
            return getSectionForPosition(position);
        }

    }

    /**
     * Plays the tapped channel, using its cover URL when one is set and its thumbnail otherwise,
     * and passes a fixed source tag.
     */
    class DialectItemClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            Channel channel = (Channel)view.getTag();
            PlayerLauncher
                    .getInstance()
                    .playChannel(
                            getActivity(),
                            channel.getUid(),
                            channel.getScreenMode(),
                            (StringUtil.isEmpty(channel.getCoverUrl()) ? channel.getThumbUrl()
                                    : channel.getCoverUrl()),
                            false, "from_program_classify_info_activity");
        }
    }

    /**
     * doInBackground performs the HTTP GET on a worker thread, and onPostExecute parses the reply
     * on the UI thread.
     */
    class DialectLoadTask extends AsyncTask {
        @Override
        protected Object doInBackground(Object[] params) {
            return fetchData((Void[])params);
        }

        @Override
        protected void onPostExecute(Object result) {
            parseData((String)result);
        }

        protected String fetchData(Void... params) {
            return HttpUtils.getRequest(ApiUrls.MobileUrls.DIALECT_TYPE_URL + DIALECT_QUERY
                    + dialect, null);
        }

        protected void parseData(String data) {
            ArrayList items = new ArrayList();
            try {
                // Entries for which Channel.fromJson returns null are skipped, so the list can be
                // shorter than the array.
                JSONArray array = new JSONArray(data);
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        Channel item = Channel.fromJson(array.optJSONObject(i));
                        if (item != null) {
                            items.add(item);
                        }
                    }
                }
            } catch (JSONException e) {
                synchronized (allItems) {
                    allItems = new ArrayList();
                }
                refreshView();
            }
            synchronized (allItems) {
                allItems = items;
            }
            refreshView();
        }
    }

}
