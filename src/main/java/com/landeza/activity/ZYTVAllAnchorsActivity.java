/*
 * Shows every anchor from the all-channels endpoint in a pull-to-refresh list with sticky headers,
 * with followed anchors placed first. initViews wires the title bar and list, then starts
 * LoadAnchorsTask, which downloads the JSON on a background thread and parses it on the UI thread
 * into allAnchors. updateListView then calls rebuildAnchorList, which rebuilds displayList and the
 * section boundaries that AnchorListAdapter uses for its headers and section index. Tapping a row
 * opens the player, and the row's button follows or unfollows through FollowManager, or opens the
 * login screen when no one is signed in.
 */
package com.landeza.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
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
import app.follow.FollowManager;
import app.model.Channel;
import app.stats.StatHelper;
import app.common.HttpUtils;
import app.common.PlayerLauncher;
import app.common.ImageLoaderHelper;
import app.common.AccountManager;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ZYTVAllAnchorsActivity extends ZYTVBaseActivity {

  private final static int REFRESH_DELAY = 9000;

  private View titleBar;
  private TextView titleText;
  private ImageView titleLeftButton;
  private ImageView titleRightButton;

  private View loadingView;
  PullToRefreshStickyListHeadersListView pullToRefreshListView;
  private StickyListHeadersListView listView;
  AnchorListAdapter adapter;
  private DisplayImageOptions imageOptions;
  /**
   * Rows in display order: followed anchors first, then the remaining loaded anchors;
   * rebuildAnchorList replaces the whole list.
   */
  private ArrayList displayList = new ArrayList();
  ArrayList followedAnchors = new ArrayList();
  /**
   * Every channel from the last parse, in server order; parseAnchors replaces the whole list
   * rather than editing it.
   */
  ArrayList allAnchors = new ArrayList();

  /**
   * Start index of each section in displayList: [0] when nothing is followed, otherwise [0,
   * followed count]; null until rebuildAnchorList first runs.
   */
  private int[] sectionPositions;

  /**
   * Boxed copy of sectionPositions, handed out as the SectionIndexer sections.
   */
  private Integer[] sections;

  /**
   * Checked by getHeaderView to pick a header label; rebuildAnchorList points it at the same
   * follow list as followedAnchors.
   */
  private ArrayList followedSection = new ArrayList();

  Timer refreshTimer;
  AnchorRefreshTask refreshTask;

  private ItemClickListener itemClickListener;

  @Override
  protected void onCreate(Bundle savedInstanceState) {

    super.onCreate(savedInstanceState);
    setContentView(R.layout.layout_all_anchors_activity);
    // The follow list is read later in rebuildAnchorList and when binding rows, so the refresh is
    // requested before the list is built.
    FollowManager.getInstance().refresh();
    initViews();
    // 统计
    StatHelper.getInstance(getApplicationContext()).onPageStart(this, "all_anchor_stay");
  }

  @Override
  protected void onResume() {
    StatHelper.getInstance(getApplicationContext()).onResume(this);
    super.onResume();
  }

  @Override
  protected void onPause() {
    StatHelper.getInstance(getApplicationContext()).onPause(this);
    super.onPause();
  }

  /**
   * Puts the follow list first, then each loaded anchor not in it, matched with List.contains and
   * so Channel equality. Example: loaded A, B, C, D with B and E followed gives B, E, A, C, D and
   * sections [0, 2]; followed anchors appear even when the load did not return them.
   */
  private void rebuildAnchorList() {
    ArrayList followed = FollowManager.getInstance().getFollowList();
    ArrayList others = new ArrayList();
    ArrayList all = new ArrayList();
    int i = 0;
    for (i = 0; i < allAnchors.size(); i++) {
      if (!followed.contains(allAnchors.get(i))) {
        others.add(allAnchors.get(i));
      }
    }

    followedAnchors = followed;
    followedSection = followed;
    all.addAll(followed);
    all.addAll(others);
    displayList = all;

    // Must run after followedAnchors is assigned, because the second boundary is its size.
    sectionPositions = computeSectionPositions();
    sections = boxSections(sectionPositions);
  }

  /**
   * Returns [0] alone when nothing is followed, so the whole list forms one section under one
   * header.
   */
  private int[] computeSectionPositions() {
    ArrayList sectionList = new ArrayList();
    sectionList.add(0);
    if (followedAnchors.size() > 0) {
      sectionList.add(followedAnchors.size());
    }
    int[] ret = new int[sectionList.size()];
    for (int i = 0; i < ret.length; i++) {
      ret[i] = (Integer) sectionList.get(i);
    }
    return ret;
  }

  private Integer[] boxSections(int[] sections) {
    Integer[] ret = new Integer[sections.length];
    for (int i = 0; i < sections.length; i++) {
      ret[i] = sections[i];
    }
    return ret;
  }

  private void initViews() {
    itemClickListener = new ItemClickListener();
    adapter = new AnchorListAdapter();

    imageOptions = ImageLoaderHelper.getCircleAvatarOptions();

    titleBar = findViewById(R.id.view_title_bar);
    titleRightButton = ((ImageView) titleBar.findViewById(R.id.title_btn_right));
    titleLeftButton = ((ImageView) titleBar.findViewById(R.id.title_btn_left));
    titleRightButton.setVisibility(View.INVISIBLE);
    titleLeftButton.setVisibility(View.VISIBLE);
    titleLeftButton.setOnClickListener(new AllAnchorsCloseListener(this));
    titleText = ((TextView) titleBar.findViewById(R.id.title_bar_title));
    titleText.setText("全部主播");

    loadingView = findViewById(R.id.loading_view);
    pullToRefreshListView = (PullToRefreshStickyListHeadersListView) findViewById(R.id.zhangyutv_sticky_list_view);
    pullToRefreshListView.setShowIndicator(false);
    listView = pullToRefreshListView.getRefreshableView();
    listView.setDividerHeight(0);
    listView.setVerticalScrollBarEnabled(true);
    listView.setAreHeadersSticky(true);

    pullToRefreshListView.setOnRefreshListener(new AllAnchorsRefreshListener(this));
    // The adapter is attached while displayList is empty, so the list shows zero rows until
    // LoadAnchorsTask finishes.
    pullToRefreshListView.setAdapter(adapter);
    adapter.notifyDataSetChanged();

    // The load starts here and its result reaches parseAnchors on the UI thread.
    new LoadAnchorsTask().execute();
  }

  /**
   * Runs on the UI thread after a parse: it reorders the data, redraws the rows, ends any
   * pull-to-refresh spinner and swaps the loading view for the list.
   */
  private void updateListView() {
    if (pullToRefreshListView != null) {
      this.rebuildAnchorList();
      adapter.notifyDataSetChanged();
      pullToRefreshListView.onRefreshComplete();
    }
    loadingView.setVisibility(View.INVISIBLE);
    pullToRefreshListView.setVisibility(View.VISIBLE);
  }

  @Override
  protected void onDestroy() {
    // 统计
    StatHelper.getInstance(getApplicationContext()).onPageEnd(this, "all_anchor_stay");
    super.onDestroy();
  }

  class AnchorListAdapter extends BaseAdapter implements SectionIndexer, StickyListHeadersAdapter {

    @Override
    public int getCount() {
      return displayList.size();
    }

    @Override
    public Object getItem(int position) {
      return displayList.get(position);
    }

    @Override
    public long getItemId(int position) {
      return position;
    }

    /**
     * Reuses recycled rows through the holder stored in the view tag, then binds avatar, name,
     * playing state and the follow button. The channel is set as the tag on both the row content
     * and the button, and ItemClickListener reads it back from there.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

      AnchorViewHolder holder = null;

      if (null == convertView) {
        convertView =
            getLayoutInflater().inflate(R.layout.view_all_anchor_activity_list_item, null);
        holder = new AnchorViewHolder(convertView);
        convertView.setTag(holder);
      } else {
        holder = (AnchorViewHolder) convertView.getTag();
      }
      ImageLoader.getInstance().displayImage(((Channel) displayList.get(position)).getFigurl(),
          holder.avatarView, imageOptions);
      holder.nameView.setText(((Channel) displayList.get(position)).getAnchor());
      holder.stateView.setVisibility(((Channel) displayList.get(position)).isPlaying() ? View.VISIBLE
          : View.INVISIBLE);
      // Button text and colour both depend on whether followedAnchors contains this channel; grey
      // marks an anchor that is already followed.
      holder.followButton
          .setText(followedAnchors.contains(displayList.get(position)) ? "取消" : "关注");
      holder.followButton
          .setTextColor(followedAnchors.contains(displayList.get(position)) ? 0xff9e9e9e
              : 0xff3bb31b);
      holder.followButton.setTag(displayList.get(position));
      holder.followButton.setOnClickListener(itemClickListener);
      holder.contentView.setTag(displayList.get(position));
      holder.contentView.setOnClickListener(itemClickListener);

      return convertView;
    }

    @Override
    public Object[] getSections() {
      return sections;
    }

    /**
     * Clamps out-of-range sections. With positions [0, 3], section 5 becomes 1 and returns 3, and
     * section -1 becomes 0 and returns 0.
     */
    @Override
    public int getPositionForSection(int section) {
      if (section >= sectionPositions.length) {
        section = sectionPositions.length - 1;
      } else if (section < 0) {
        section = 0;
      }

      return sectionPositions[section];
    }

    /**
     * Returns the last boundary that is not past the position. With positions [0, 3], position 2
     * stops at 3 and gives 0, while position 5 passes every boundary and gives 1.
     */
    @Override
    public int getSectionForPosition(int position) {
      for (int i = 0; i < sectionPositions.length; i++) {
        if (position < sectionPositions[i]) {
          return i - 1;
        }
      }
      return sectionPositions.length - 1;
    }

    /**
     * Inflates a new header on each call without reusing convertView. The label depends on whether
     * the row's channel is in followedSection.
     */
    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
      View v = getLayoutInflater().inflate(R.layout.view_all_anchor_activity_list_header_item, null);
      TextView headerTextView = (TextView) v.findViewById(R.id.header_text);
      headerTextView.setText(followedSection.contains(displayList.get(position)) ? "已关注" : "推荐关注");
      return v;
    }

    /**
     * Rows share a header only when they share a section, so followed anchors group under one
     * header and the rest under the other.
     */
    @Override
    public long getHeaderId(int position) {
      return getSectionForPosition(position);
    }

  }

  class AnchorRefreshTask extends TimerTask {
    final ZYTVAllAnchorsActivity outer = ZYTVAllAnchorsActivity.this;

    /**
     * Runs on the Timer thread, so the work is posted to the UI thread through
     * AllAnchorsPollRunnable.
     */
    @Override
    public void run() {
      runOnUiThread(new AllAnchorsPollRunnable(this));
    }
  }


  /**
   * Holds the row's child views so that getView does not look them up again on each bind.
   */
  static class AnchorViewHolder {
    View contentView;
    CircleBorderImageView avatarView;
    TextView nameView;
    TextView stateView;
    TextView followButton;

    public AnchorViewHolder(View convertView) {
      contentView = convertView.findViewById(R.id.all_anchor_list_item_content);
      avatarView = (CircleBorderImageView) convertView.findViewById(R.id.anchor_avatar);
      nameView = (TextView) convertView.findViewById(R.id.anchor_name);
      stateView = (TextView) convertView.findViewById(R.id.anchor_state);
      followButton = (TextView) convertView.findViewById(R.id.anchor_item_btn);
    }
  }

  /**
   * The HTTP request runs in doInBackground; onPostExecute runs on the UI thread, where the list
   * views can be updated.
   */
  class LoadAnchorsTask extends AsyncTask<Void, Void, String> {

    @Override
    protected String doInBackground(Void... params) {
      String jsonStr = fetchAnchorsJson(params);
      return jsonStr;
    }

    @Override
    protected void onPostExecute(String result) {
      parseAnchors(result);
    }

    protected String fetchAnchorsJson(Void... params) {

      String url = ApiUrls.MobileUrls.ALL_CHANNELS_URL;
      String jsonString = HttpUtils.getRequest(url, null);
      return jsonString;
    }

    /**
     * Builds a fresh list of Channel objects, skipping any entry for which Channel.fromJson
     * returns null, then assigns it to allAnchors and refreshes the list.
     */
    protected void parseAnchors(String jsonString) {
      ArrayList playingChannel = new ArrayList();
      try {
        JSONArray channelArray = new JSONArray(jsonString);
        if (channelArray != null) {
          for (int i = 0; i < channelArray.length(); i++) {
            JSONObject oneChannel = channelArray.optJSONObject(i);
            Channel channel = Channel.fromJson(oneChannel);
            if (null != channel) {
              playingChannel.add(channel);
            }
          }
        }
      } catch (JSONException e) {
        // On a JSON error the list is first shown empty. Execution then continues below, so the
        // channels parsed before the error replace it and the list refreshes a second time.
        synchronized (allAnchors) {
          allAnchors = new ArrayList();
        }
        updateListView();
      }
      synchronized (allAnchors) {
        allAnchors = playingChannel;
      }
      updateListView();
    }

  }

  /**
   * Tells row taps from follow-button taps by view id; both views carry their Channel in the tag
   * set by getView.
   */
  class ItemClickListener implements View.OnClickListener {
    final ZYTVAllAnchorsActivity outer = ZYTVAllAnchorsActivity.this;

    @Override
    public void onClick(View v) {
      Channel channel = (Channel) v.getTag();
      switch (v.getId()) {
        case R.id.all_anchor_list_item_content:
          PlayerLauncher.getInstance().playChannel(ZYTVAllAnchorsActivity.this, channel.getCid(),
              channel.getScreenMode(), channel.getCoverUrl(), false, "from_all_anchor_activity");
          break;
        case R.id.anchor_item_btn:
          // Follow and unfollow need a signed-in account; without one the login screen opens and
          // the follow list is left as it is.
          boolean isLoggedIn = AccountManager.getInstance().isLoggedIn();
          if (isLoggedIn) {
            // The current follow state picks the action: a followed anchor is unfollowed and any
            // other is followed, and each sends its own stats event.
            if (followedAnchors.contains(channel)) {
              // 统计 unfollow
              StatHelper.getInstance(ZYTVAllAnchorsActivity.this).onEvent(
                  ZYTVAllAnchorsActivity.this, "click_all_anchors", "unsubscibe_anchor");
              FollowManager.getInstance().unfollow(channel, new AnchorUnfollowCallback(this, channel));
            } else {
              // 统计 click follow
              StatHelper.getInstance(ZYTVAllAnchorsActivity.this).onEvent(
                  ZYTVAllAnchorsActivity.this, "click_all_anchors", "subscibe_anchor");
              FollowManager.getInstance().follow(channel, new AnchorFollowCallback(this, channel));
            }
          } else {
            startActivity(new Intent(ZYTVAllAnchorsActivity.this, ZYTVLoginActivity.class));
          }
          break;
        default:
          break;
      }
    }
  }
}
