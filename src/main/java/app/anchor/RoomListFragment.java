/*
 * Shows the rooms that are currently live in a grid inside a pull-to-refresh scroll view. The data
 * is not fetched here: loadRooms reads the playing list from the LiveStore singleton, and
 * refreshRooms rereads it and redraws when called from outside. RoomRefreshListener handles a pull
 * by requesting new data through a broadcast and using refreshTimer and refreshTask to end the
 * indicator later. The live button and the apply dialog send users toward broadcasting or toward
 * applying as an anchor.
 */
package app.anchor;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.landeza.R;

import android.support.annotation.Nullable;
import app.common.ImageLoaderHelper;
import app.common.ToastUtil;
import app.common.StringUtil;
import app.model.Channel;
import app.model.LiveStore;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class RoomListFragment extends Fragment {
    /**
     * Bundle key under which newInstance(String) stores the name.
     */
    public static final String KEY_NAME = "KEY_NAME";
    /**
     * loadRooms reassigns this to whatever LiveStore.getPlayingUsers returns. The adapter and
     * RoomItemClickListener both index it by grid position.
     */
    List rooms = new ArrayList();
    RoomAdapter adapter;
    private View loadingView;
    private TextView emptyText;
    private GridView gridView;
    private GridView spareGrid;
    private ImageView liveImage;
    PullToRefreshScrollView scrollView;
    private static final int REFRESH_DELAY_MS = 9000;
    /**
     * The pending indicator timer and task; RoomRefreshListener cancels and replaces them on each
     * pull.
     */
    Timer refreshTimer;
    RoomRefreshTask refreshTask;

    public static RoomListFragment newInstance(String name) {
        RoomListFragment fragment = new RoomListFragment();
        Bundle args = new Bundle();
        args.putString(KEY_NAME, name);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * This overload uses the given bundle itself as the fragment's arguments.
     */
    public static RoomListFragment newInstance(Bundle bundle) {
        RoomListFragment fragment = new RoomListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_zhangyu, container, false);
        loadingView = rootView.findViewById(R.id.loading_view);

        liveImage = (ImageView)rootView.findViewById(R.id.iv_live);
        gridView = (GridView)rootView.findViewById(R.id.gridView);
        scrollView = (PullToRefreshScrollView)rootView.findViewById(R.id.pull2ScrollView);
        emptyText = (TextView)rootView.findViewById(R.id.empty_content);

        liveImage.setOnClickListener(new BroadcastClickListener(this));

        gridView.setVerticalScrollBarEnabled(true);

        // Lets the user keep scrolling the grid while the refresh indicator is showing.
        scrollView.setScrollingWhileRefreshingEnabled(true);
        scrollView.setOnRefreshListener(new RoomRefreshListener(this));

        // Rooms are read before the adapter exists. If there are none and the LiveStore flag is
        // false, the spinner gives way to the empty text. A true flag leaves the views as the
        // layout defines them until refreshRooms updates them.
        loadRooms();
        if (rooms.size() == 0) {
            if (!LiveStore.getInstance().getFlag()) {
                loadingView.setVisibility(View.GONE);
                emptyText.setVisibility(View.VISIBLE);
            }
        } else {
            loadingView.setVisibility(View.GONE);
            emptyText.setVisibility(View.GONE);
            gridView.setVisibility(View.VISIBLE);
        }

        adapter = new RoomAdapter();
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new RoomItemClickListener(this));

        return rootView;
    }

    private void loadRooms() {
        rooms = LiveStore.getInstance().getPlayingUsers();
    }

    /**
     * Does nothing until onCreateView has set gridView. After that it rereads rooms from
     * LiveStore, redraws, stops any pull indicator, and shows the grid or the empty text depending
     * on whether rooms is empty. The loading view is hidden in both cases.
     */
    public void refreshRooms() {
        if (gridView != null) {
            loadRooms();
            adapter.notifyDataSetChanged();
            scrollView.onRefreshComplete();

            loadingView.setVisibility(View.GONE);
            if (rooms.size() == 0) {
                emptyText.setVisibility(View.VISIBLE);
                gridView.setVisibility(View.GONE);
            } else {
                emptyText.setVisibility(View.GONE);
                gridView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Runs on the Timer's background thread and posts onRefreshComplete to the UI thread; it is
     * skipped if the fragment is detached.
     */
    class RoomRefreshTask extends TimerTask {
        @Override
        public void run() {
            Activity activity = getActivity();
            if (activity != null) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (scrollView != null) {
                            scrollView.onRefreshComplete();
                        }
                    }
                });
            }
        }
    }

    public class RoomAdapter extends BaseAdapter {
        private DisplayImageOptions displayOptions = null;
        private DisplayImageOptions placeholderOptions = null;

        RelativeLayout.LayoutParams itemParams = null;

        public RoomAdapter() {
            // Each square cell is half of the display width minus navigate_dot_space. Example:
            // 1080 px with a 40 px space gives 1040 / 2 = 520, so each cover is 520 by 520 px.
            int padding = getActivity().getWindowManager().getDefaultDisplay().getWidth()
                    - getResources().getDimensionPixelSize(R.dimen.navigate_dot_space);
            padding = padding / 2;
            itemParams = new RelativeLayout.LayoutParams(padding, padding);
            displayOptions = ImageLoaderHelper
                    .getCachedResourceOptions(R.drawable.default_bg_zhangyu);
            placeholderOptions = ImageLoaderHelper
                    .getFadeResourceOptions(R.drawable.default_bg_zhangyu);
        }

        @Override
        public int getCount() {
            // A null rooms list counts as zero cells.
            return rooms == null ? 0 : rooms.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            RoomViewHolder holder = null;
            if (convertView == null) {
                LayoutInflater inflater = getActivity().getLayoutInflater();
                convertView = inflater.inflate(R.layout.item_gridview_zhangyu, parent, false);
                holder = new RoomViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (RoomViewHolder)convertView.getTag();
            }
            holder.cover.setLayoutParams(itemParams);
            // An empty cover URL falls back to the thumbnail with the fade options; otherwise the
            // cover loads with the cached options.
            if (StringUtil.isEmpty(((Channel)rooms.get(position)).getCoverUrl())) {
                ImageLoader.getInstance().displayImage(
                        ((Channel)rooms.get(position)).getThumbUrl(), holder.cover,
                        placeholderOptions);
            } else {
                ImageLoader.getInstance().displayImage(
                        ((Channel)rooms.get(position)).getCoverUrl(), holder.cover, displayOptions);
            }
            holder.name.setText(((Channel)rooms.get(position)).getAnchor());
            holder.online.setText("" + ((Channel)rooms.get(position)).getOnline());
            holder.title.setText(((Channel)rooms.get(position)).getCname());
            return convertView;
        }

        public class RoomViewHolder {
            ImageView cover;
            TextView name;
            TextView online;
            TextView title;

            public RoomViewHolder(View view) {
                cover = (ImageView)view.findViewById(R.id.iv_fengmian);
                name = (TextView)view.findViewById(R.id.tv_live_name);
                online = (TextView)view.findViewById(R.id.tv_online);
                title = (TextView)view.findViewById(R.id.tv_title);
            }
        }
    }

    /**
     * Called by BroadcastClickListener for a logged-in non-anchor who has no pending application.
     * The dialog's result goes to ApplyAnchorCallback, whose positive action opens the application
     * screen.
     */
    final void showApplyDialog() {
        ToastUtil.showConfirmDialog(getActivity(), "提示",
                "主播申请,只要三步,把你的天赋带到星光台吧!", "再等等", "去申请", false,
                new ApplyAnchorCallback(this));
    }
}
