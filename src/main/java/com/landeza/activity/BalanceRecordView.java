/*
 * Shows the signed-in user's transaction records in a pull-to-refresh list with a sticky header,
 * loading them from the server one page at a time. A RecordFetchThread posts each parsed page to
 * UpdateHandler. The handler replaces records for the first page or appends later pages, toggles
 * the loading, list and empty views, and notifies RecordListAdapter. The loading flag and the
 * records list are shared by the fetch thread, the handler and the listeners that start loads.
 * BalanceRefreshListener reloads the first page on pull, and LastItemVisibleListener fetches the
 * next page using the last record's time as the cursor.
 */
package com.landeza.activity;

import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.emilsjolander.components.stickylistheaders.StickyListHeadersAdapter;
import com.emilsjolander.components.stickylistheaders.StickyListHeadersListView;
import com.handmark.pulltorefresh.library.PullToRefreshStickyListHeadersListView;
import com.landeza.ApiUrls;
import com.landeza.R;
import com.landeza.RequestHeaders;
import app.award.TransactionRecord;
import app.common.AccountManager;
import app.common.NetworkUtil;
import app.common.ToastUtil;
import app.common.HttpUtils;
import app.common.DeviceInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONObject;

public class BalanceRecordView {

    ZYTVMyBalanceActivity activity;
    PullToRefreshStickyListHeadersListView listView;
    private UpdateHandler updateHandler;
    private TextView emptyText;
    private RecordListAdapter adapter;
    /**
     * Raw list of TransactionRecord. The first page replaces it wholesale and later pages append
     * to it; the adapter reads it, and LastItemVisibleListener takes its paging cursor from the
     * last element.
     */
    ArrayList records = new ArrayList();
    private View view;
    private StickyListHeadersListView stickyListView;
    private View loadingView;
    /**
     * Set true inside RecordFetchThread.run and cleared when the fetch ends, on success or
     * failure; loadRecords returns early while it is true.
     */
    boolean loading = false;
    private TextView footerText;

    public BalanceRecordView(ZYTVMyBalanceActivity activity) {
        this.activity = activity;
        LayoutInflater inflater = LayoutInflater.from(activity);
        view = inflater.inflate(R.layout.view_my_balance_record, null, false);
        emptyText = (TextView) view.findViewById(R.id.no_balance_record_text);
        loadingView = view.findViewById(R.id.loading_view);
        listView = (PullToRefreshStickyListHeadersListView) view
                .findViewById(R.id.zhangyutv_sticky_list_view);
        listView.setShowIndicator(false);
        // The inner sticky-header list held by the pull-to-refresh wrapper; the footer is attached
        // to it, not to the wrapper.
        stickyListView = (StickyListHeadersListView) listView.getRefreshableView();
        // Created here, so the handler binds to the looper of the constructing thread and fetch
        // results are applied on that thread.
        updateHandler = new UpdateHandler();
        // The section arrays must exist before the adapter is set, because getSections and
        // getHeaderId read them as soon as the list asks.
        sectionPositions = computeSectionPositions();
        sectionTitles = toIntegerArray(sectionPositions);
        adapter = new RecordListAdapter();
        listView.setAdapter(adapter);
        View footView = LayoutInflater.from(this.activity)
                .inflate(R.layout.view_footer_loading, null);
        footerText = (TextView) footView
                .findViewById(R.id.tv_foot_info);
        // The footer is added with no data and as not selectable; setFooterLoading switches its
        // text.
        stickyListView.addFooterView(footView, null, false);
        
        listView.setOnRefreshListener(new BalanceRefreshListener(this));
        listView.setOnLastItemVisibleListener(new LastItemVisibleListener(this));
        // Starts with the spinner shown and the list hidden. UpdateHandler swaps them once a page
        // arrives, while a logged-out user sees the empty text at once.
        loadingView.setVisibility(View.VISIBLE);
        listView.setVisibility(View.GONE);
        if (AccountManager.getInstance().isLoggedIn()) {
            loadRecords();
            emptyText.setVisibility(View.GONE);
        } else {
            emptyText.setVisibility(View.VISIBLE);
            loadingView.setVisibility(View.GONE);
        }
    }

    /**
     * Only isfinished decides the text: true shows the loading label, false a single space, and
     * more is not read. LastItemVisibleListener passes the current loading flag here.
     */
    final void setFooterLoading(boolean isfinished, boolean more) {
        if (isfinished) {
        	footerText.setText("加载中..");
        }
        else {
        	footerText.setText(" ");
        }
    }

    public View getView() {
        return view;
    }

    /**
     * Applies each fetch result and keeps the three views in step, so that exactly one of the list
     * and the empty text ends up visible and the loading view is always hidden.
     */
    class UpdateHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            // A fetched page comes as obj: arg1 0 replaces records, 1 appends to them.
            if (msg.obj != null) {
                if (msg.arg1 == 0) {
                    records = (ArrayList) msg.obj;
                } else {
                    records.addAll((ArrayList) msg.obj);
                }
            }
            // Visibility follows the whole list, not the page: an empty append page after earlier
            // rows still shows the list. The empty branch skips onRefreshComplete and leaves the
            // pull indicator to the 9-second RefreshTimerTask.
            if (records.size() > 0) {
                loadingView.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);
                emptyText.setVisibility(View.GONE);
                // Sections are rebuilt on every update so the indexer matches the new records.
                sectionPositions = computeSectionPositions();
                sectionTitles = BalanceRecordView.this.toIntegerArray(sectionPositions);
                adapter.notifyDataSetChanged();
                if (listView != null) {
                    listView.onRefreshComplete();
                }
            } else {
                loadingView.setVisibility(View.GONE);
                listView.setVisibility(View.GONE);
                emptyText.setVisibility(View.VISIBLE);
            }
        }
    }
    
    /**
     * Runs on the Timer's background thread, so it hands the work to the UI thread through
     * BalanceRefreshRunnable, which ends the pull-to-refresh indicator.
     */
    class RefreshTimerTask extends TimerTask {

        /**
         * Exposes the enclosing view to BalanceRefreshRunnable, a separate top-level class that
         * cannot use BalanceRecordView.this.
         */
        final BalanceRecordView outer = BalanceRecordView.this;
        
        @Override
        public void run() {
            activity.runOnUiThread(new BalanceRefreshRunnable(this));
        }

    }
    
    /**
     * Replaced on each pull by BalanceRefreshListener, which cancels any previous timer and task
     * first so only one timeout is pending.
     */
    Timer refreshTimer;
    RefreshTimerTask refreshTask;
    
    /**
     * BalanceRefreshListener schedules with the literal 9000L, not with this constant.
     */
    private static final int REFRESH_DELAY_MS = 9000;

    /**
     * Always requests the first page with cursor 0, so the handler replaces records. Does nothing
     * while a fetch is running or when logged out, and only shows a toast when there is no
     * network.
     */
    public void loadRecords() {
        if(loading || !AccountManager.getInstance().isLoggedIn()){
            return ;
        } 
        DeviceInfo sessionManager = DeviceInfo.getInstance();
        if (NetworkUtil.isNetworkConnected(sessionManager.getAppContext())) {
            new RecordFetchThread(0).start();
        } else {
            ToastUtil.showToast(activity, "网络连接异常,请检查你的网络");
        }
    }

    /**
     * Fetches one page on a background thread. A startTime of 0 means the first page; any other
     * value is sent as lasttime to page past it.
     */
    class RecordFetchThread extends Thread {
        
        long startTime = 0L;

        public RecordFetchThread(long lasttime) {
            this.startTime = lasttime;
        }

        @Override
        public void run() {
            try {
                loading = true;
                Map params = new HashMap();
                // Page size asked of the server. Records that TransactionRecord.parse rejects with
                // null are dropped, so a page can hold fewer than 20.
                params.put("n", "20");
                // The first page sends only the count, with no lasttime parameter at all.
                if (startTime != 0l) {
                    params.put("lasttime", "" + startTime);
                }
                String result = HttpUtils.postForm(ApiUrls.GiftPayUrls.RMB_RECORD_URL, params,
                        RequestHeaders.getHeaderString());
                System.out.println("-------PayRecordGetThread------>" + result);
                // The response must be a JSON array. A parse or network failure lands in the
                // catch, which clears loading and leaves records unchanged; the handler still
                // ends the loading view and the refresh.
                JSONArray retJson = new JSONArray(result);
                ArrayList _records = new ArrayList();
                for (int i = 0; i < retJson.length(); i++) {
                    JSONObject record = retJson.getJSONObject(i);
                    TransactionRecord item = TransactionRecord.parse(record);
                    if (item != null) {
                        _records.add(item);
                    }
                }
                // Records and views are updated only through the handler, never from this
                // thread, since the adapter reads records on the UI thread.
                updateHandler.obtainMessage(0, startTime == 0l ? 0 : 1, 0, _records).sendToTarget();
                loading = false;
            } catch (Exception e) {
                updateHandler.obtainMessage().sendToTarget();
                loading = false;
            }
        }

    }

    /**
     * Start position of each section within records, parallel to sectionTitles.
     */
    private int[] sectionPositions;
    private Integer[] sectionTitles;

    /**
     * Returns a new one-element array holding 0 whatever records hold, so all rows fall into a
     * single section starting at row 0.
     */
    private int[] computeSectionPositions() {
        int[] sectionPositions = new int[1];
        return sectionPositions;
    }

    /**
     * Boxes each position so getSections can return them as an Object array; for example, {0}
     * becomes {Integer 0}.
     */
    private Integer[] toIntegerArray(int[] sectionPositions2) {
        Integer[] temp = new Integer[sectionPositions2.length];
        for (int i = 0; i < sectionPositions2.length; i++) {
            temp[i] = Integer.valueOf(sectionPositions2[i]);
        }
        return temp;
    }

    /**
     * Reads the outer records and section arrays on every call, so a reassignment of records in
     * UpdateHandler takes effect after notifyDataSetChanged.
     */
    class RecordListAdapter extends BaseAdapter implements SectionIndexer, StickyListHeadersAdapter {

        @Override
        public int getCount() {
            return records.size();
        }

        @Override
        public Object getItem(int position) {
            return records.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent1) {
            View view1 = null;
            RecordViewHolder holder;
            // Reuses a recycled row and its RecordViewHolder when the list offers one, and
            // inflates and tags a new row only when convertView is null.
            if (convertView == null) {
                LayoutInflater inflater = activity.getLayoutInflater();
                view1 = inflater.inflate(R.layout.view_balance_record_list_item, parent1, false);
                holder = new RecordViewHolder(view1);
                view1.setTag(holder);
            } else {
                view1 = convertView;
                holder = (RecordViewHolder) convertView.getTag();
            }
            TransactionRecord record = (TransactionRecord) getItem(position);
            // The amount is shown with a 元 suffix.
            holder.numberView.setText(record.getAmount() + "元");
            holder.dateView.setText(record.getTime());
            holder.descView.setText(record.getDescription());

            return view1;
        }

        @Override
        public int getPositionForSection(int section) {
            // Clamps the section into range: with one section, both 5 and -1 map to section 0 and
            // so to position 0.
            if (section >= sectionPositions.length) {
                section = sectionPositions.length - 1;
            }
            else if (section < 0) {
                section = 0;
            }
            return sectionPositions[section];
        }

        @Override
        public int getSectionForPosition(int position) {

            // Returns the section before the first start that lies past position. With
            // sectionPositions {0}, no non-negative position is below 0, so the loop never returns
            // and every row falls through to length - 1 = 0.
            for (int i = 0; i < sectionPositions.length; i++) {
                if (position < sectionPositions[i]) {
                    return i - 1;
                }
            }
            return sectionPositions.length - 1;
        }

        @Override
        public Object[] getSections() {
            return sectionTitles;
        }

        @Override
        public View getHeaderView(int position, View convertView, ViewGroup parent) {
            // Inflates a new header on every call without reusing convertView; the layout is
            // filled with no per-section data.
            View header = activity.getLayoutInflater().inflate(
                    R.layout.view_payrecord_list_header, parent, false);
            return header;
        }

        @Override
        public long getHeaderId(int position) {
            // Rows with the same id share one sticky header; with a single section, every row gets
            // id 0.
            return getSectionForPosition(position);
        }

    }

    /**
     * Caches the three text views of a row so getView binds them without repeated findViewById
     * calls.
     */
    private static class RecordViewHolder {
        private TextView numberView, descView, dateView;

        public RecordViewHolder(View base) {
            this.numberView = ((TextView) base.findViewById(R.id.record_number));
            this.dateView = ((TextView) base.findViewById(R.id.record_date));
            this.descView = ((TextView) base.findViewById(R.id.record_desc));
        }
    }

}
