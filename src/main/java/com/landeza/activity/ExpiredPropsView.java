/*
 * Shows a logged-in user's expired props inside the package activity. It inflates its own layout,
 * fetches records with RecordsLoadTask and binds them through PropsAdapter under a single sticky
 * header. Each state change makes exactly one of three views visible: the loading view, the
 * pull-to-refresh list or the empty text. A pull runs reload through ExpiredPropsRefreshListener,
 * which also arms a 9000 ms timer that closes the refresh indicator. The loading flag stops reload
 * from starting a second request while one is still running.
 */
package com.landeza.activity;

import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import app.model.UserProp;

import com.emilsjolander.components.stickylistheaders.StickyListHeadersAdapter;
import com.emilsjolander.components.stickylistheaders.StickyListHeadersListView;
import com.handmark.pulltorefresh.library.PullToRefreshStickyListHeadersListView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.landeza.ApiUrls;
import com.landeza.R;
import com.landeza.RequestHeaders;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONObject;

import app.common.AccountManager;
import app.common.NetworkUtil;
import app.common.ToastUtil;
import app.common.ImageLoaderHelper;
import app.common.HttpUtils;
import app.common.DeviceInfo;
import app.common.StringUtil;

public class ExpiredPropsView {
	private static final int REFRESH_DELAY_MS = 9000;
    private ArrayList<UserProp> items = new ArrayList<UserProp>();
    private View rootView;
    ZYTVMyPackageActivity activity;
    private View loadingView;
    private PropsAdapter adapter;
    private TextView emptyText;
    private StickyListHeadersListView stickyListView;
    /**
     * Package-private so that ExpiredPropsRefreshRunnable can reach it through RefreshTimerTask
     * and end the refresh.
     */
    PullToRefreshStickyListHeadersListView listView;
    /**
     * Holds the timer and task from the last pull. ExpiredPropsRefreshListener cancels and
     * replaces both on every pull.
     */
    Timer refreshTimer;
    RefreshTimerTask refreshTask;
    /**
     * Start position of each header section. buildSectionPositions always returns {0}, so every
     * row falls in section 0.
     */
    private int[] sectionPositions;
    private Integer[] sections;
    private DisplayImageOptions imageOptions = null;
    /**
     * Set to true in the background step of RecordsLoadTask. parseRecords sets it back to false on
     * both its success and failure paths.
     */
    private boolean loading = false;
	public ExpiredPropsView(ZYTVMyPackageActivity activity) {
		this.activity = activity;
		rootView = LayoutInflater.from(activity).inflate(R.layout.view_expired_props_proxy, null, false);
		emptyText = (TextView) rootView.findViewById(R.id.no_record_text);
        loadingView = rootView.findViewById(R.id.loading_view);
        listView = (PullToRefreshStickyListHeadersListView)rootView.findViewById(R.id.zhangyutv_sticky_list_view);
        listView.setShowIndicator(false);
        stickyListView = (StickyListHeadersListView) listView.getRefreshableView();
        imageOptions = ImageLoaderHelper.getGiftImageOptions();
        // PropsAdapter reads sectionPositions and sections, so both are built before setAdapter.
        sectionPositions = buildSectionPositions();
        sections = toIntegerArray(sectionPositions);
        adapter = new PropsAdapter();
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(new ExpiredPropsRefreshListener(this));
        
        // The view starts in the loading state and does not change until reload is called.
        loadingView.setVisibility(View.VISIBLE);
        listView.setVisibility(View.GONE);
        emptyText.setVisibility(View.GONE);
	}
	
	public void reload() {
		// A request starts only when no load is in flight and an account is logged in. The network
		// check runs only in that case.
		if(loading == false && AccountManager.getInstance().isLoggedIn()) {
			if(NetworkUtil.isNetworkConnected(DeviceInfo.getInstance().getAppContext())) {
				new RecordsLoadTask().execute();
			} else {
				ToastUtil.showToast(activity, "网络连接异常,请检查你的网络");
				emptyText.setVisibility(View.VISIBLE);
		    	loadingView.setVisibility(View.GONE);
		    	listView.setVisibility(View.GONE);
			}
		} else {
			emptyText.setVisibility(View.VISIBLE);
	    	loadingView.setVisibility(View.GONE);
	    	listView.setVisibility(View.GONE);
		}
	}
	
	private int[] buildSectionPositions() {
        int[] positions = new int[1];
        positions[0] = 0;
        return positions;
    }

    /**
     * Boxes the positions so that getSections can return them as an Object[].
     */
    private Integer[] toIntegerArray(int[] input) {
        Integer[] output = new Integer[input.length];
        for (int i = 0; i < input.length; i++) {
            output[i] = input[i];
        }
        return output;
    }
	
	public View getContentView() {
		return rootView;
	}

    private static class ViewHolder {
        private ImageView imageView;
        private TextView statusText;
        private TextView overdueText;
        private TextView remarkText;

        public ViewHolder(View view) {
            imageView = (ImageView) view.findViewById(R.id.prop_img);
            statusText = (TextView) view.findViewById(R.id.prop_status);
            overdueText = (TextView) view.findViewById(R.id.over_due_time);
            remarkText = (TextView)view.findViewById(R.id.prop_remark);
        }
    }
	
	class PropsAdapter extends BaseAdapter implements StickyListHeadersAdapter, SectionIndexer {

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int i) {
            return items.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            // A row is inflated only when no recycled view is passed in. Otherwise the ViewHolder
            // stored in the view's tag is reused, so findViewById runs once per row view.
            if (view == null) {
                LayoutInflater inflater = activity.getLayoutInflater();
                view=inflater.inflate(R.layout.view_history_props_list_item, viewGroup, false);
                holder = new ViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            UserProp pr = items.get(i);
            ImageLoader.getInstance().displayImage(pr.getPictureUrl(), holder.imageView, imageOptions);
            holder.statusText.setText(pr.getPropName()+ pr.getStateText() );
            holder.overdueText.setText(pr.getTimeText());
            // The remark is shown only when the status is "used". The else branch must hide it, or
            // a recycled row would keep the previous item's remark.
            if(StringUtil.isEqual(pr.getStatus(),"used")){
            	holder.remarkText.setVisibility(View.VISIBLE);
            	holder.remarkText.setText(pr.getRemark());
            }else{
            	holder.remarkText.setVisibility(View.GONE);
            }
            return view;
        }

        @Override
        public View getHeaderView(int i, View view, ViewGroup viewGroup) {
        	
            // Inflates a new header on every call and ignores the passed view. All rows share
            // header id 0.
            LayoutInflater inflater = activity.getLayoutInflater();
            return inflater.inflate(R.layout.view_payrecord_list_header, viewGroup, false);
        }

        @Override
        public long getHeaderId(int i) {
            return getSectionForPosition(i);
        }

        @Override
        public int getPositionForSection(int section) {
            // Clamps out-of-range sections to the valid ends. With positions {0}, section 3 and
            // section -1 both return position 0.
            if (section >= sectionPositions.length) {
                section = sectionPositions.length - 1;
            } else if (section < 0) {
                section = 0;
            }
            return sectionPositions[section];
        }

        @Override
        public int getSectionForPosition(int position) {
            // Returns the section just before the first one that starts after the position. With
            // {0}, position 5 never satisfies 5 < 0, so the loop ends and 0 is returned.
            for (int i = 0; i < sectionPositions.length; i++) {
                if (position < sectionPositions[i]) {
                    return i - 1;
                }
            }
            return sectionPositions.length - 1;
        }

        @Override
        public Object[] getSections() {
            return sections;
        }
    }
	
	/**
	 * Runs on the Timer thread, so it passes the close to the UI thread with runOnUiThread.
	 */
	class RefreshTimerTask extends TimerTask {
		final ExpiredPropsView propsView = ExpiredPropsView.this;

		@Override
		public void run() {
			activity.runOnUiThread(new ExpiredPropsRefreshRunnable(this));
		}
	}
	
	class RecordsLoadTask extends AsyncTask<Void, Void, String> {

		@Override
		protected String doInBackground(Void... params) {
			return requestRecords(params);
		}
		
		@Override
		protected void onPostExecute(String result) {
			parseRecords(result);
		}
		
		protected String requestRecords(Void... params) {
			loading = true;
			Map<String, String> map = new HashMap<String, String>();
			// Sends the account name as uid and a limit of 100 as form fields, together with the
			// shared request headers.
			map.put("uid",AccountManager.getInstance().getAccountName());
			map.put("limit","100");
			return HttpUtils.postForm(ApiUrls.ParcelLotteryUrls.PARCEL_LIST_URL, map, RequestHeaders.getHeaderString());
		}
		
		protected void parseRecords(String result) {
			System.out.println("------------>result" +result);
			try {
				// A malformed response, or one without a data array, throws. The catch block then
				// shows the empty text.
				JSONObject obj = new JSONObject(result);
				JSONArray array = obj.getJSONArray("data");
				
				ArrayList<UserProp> temp = new ArrayList<UserProp>();
				for(int i = 0; i < array.length(); i ++) {
					UserProp program = UserProp.fromJson(array.getJSONObject(i));
					// Entries for which UserProp.fromJson returns null are dropped, so the list
					// can be shorter than the array.
					if(program != null)temp.add(program);
				}
				// Replaces the whole list instead of changing it in place. The adapter reads items
				// on every call, so notifyDataSetChanged sees the new list.
				items = temp; 
				if(items.size() > 0) {
					loadingView.setVisibility(View.GONE);
					listView.setVisibility(View.VISIBLE);
					emptyText.setVisibility(View.GONE);
					sectionPositions = buildSectionPositions();
					sections = toIntegerArray(sectionPositions);
					adapter.notifyDataSetChanged();
					// Only the non-empty path closes the pull indicator here. On an empty result
					// or an error, a pull's indicator stays open until the 9000 ms timer task
					// closes it.
					if(listView != null)listView.onRefreshComplete();
				} else {
					loadingView.setVisibility(View.GONE);
					listView.setVisibility(View.GONE);
					emptyText.setVisibility(View.VISIBLE);
				}
				loading = false;
			} catch (Exception e) {
				// Clears the items so the adapter matches the empty state. It also clears the flag
				// so a later reload can run.
				items = new ArrayList<UserProp>();
				loadingView.setVisibility(View.GONE);
				listView.setVisibility(View.GONE);
				emptyText.setVisibility(View.VISIBLE);
				loading = false;
			}
		}
		
	}

}
