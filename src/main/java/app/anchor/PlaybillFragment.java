/*
 * Shows the program schedule from the LiveStore singleton as a pull-to-refresh list with sticky
 * per-day headers. Tapping a program opens a bottom popup where the user picks one of its channels
 * to book a reminder for or to play. reloadData copies the store's list into playbills and derives
 * sectionPositions, the first row of each distinct day, which the adapter uses for both header ids
 * and section lookups. Opening the popup sets selectedPlaybill and programAdapter, which the
 * check, remind and play listeners all read, so those listeners only work after a popup has been
 * shown. Pull refreshes go through PullRefreshListener, which replaces refreshTimer and
 * refreshTask here.
 */
package app.anchor;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.emilsjolander.components.stickylistheaders.StickyListHeadersAdapter;
import com.emilsjolander.components.stickylistheaders.StickyListHeadersListView;
import com.handmark.pulltorefresh.library.PullToRefreshStickyListHeadersListView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.landeza.R;
import com.landeza.activity.ZYTVMainActivity;
import app.common.ImageLoaderHelper;
import app.common.PlayerLauncher;
import app.common.ToastUtil;
import app.common.StringUtil;
import app.model.Channel;
import app.model.LiveStore;
import app.model.Program;
import app.remind.RemindManager;
import app.stats.StatHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class PlaybillFragment extends Fragment {
    public static final String KEY_NAME_ARG = "KEY_NAME";
    private static final int REFRESH_DELAY_MS = 9000;
    private ProgramInfoAdapter programAdapter;
    private ProgramCheckListener checkListener;
    private PlaybillItemClickListener itemClickListener;
    PullToRefreshStickyListHeadersListView pullToRefreshList;
    /**
     * Package-visible so PullRefreshListener can cancel and replace it; each pull swaps in a new
     * timer and task, so at most one of each is kept.
     */
    Timer refreshTimer;
    RefreshTimerTask refreshTask;
    private ArrayList playbills;
    private DisplayImageOptions imageOptions;
    /**
     * The program whose popup is open; null until the first row tap.
     */
    private Program selectedPlaybill;
    private StickyListHeadersListView listView;
    TextView remindButton;
    private PopupWindow popupWindow;
    private PlaybillAdapter adapter;
    /**
     * Boxed copy of sectionPositions, returned by getSections.
     */
    private Integer sectionHeaders[];
    /**
     * Index of the first row of each day in ascending order; header ids and section lookups are
     * derived from it.
     */
    private int sectionPositions[];
    private View loadingView;
    private TextView emptyView;

    public PlaybillFragment()
    {
        // Starts as an empty list so the adapter has something to count before the first
        // reloadData.
        playbills = new ArrayList();
        programAdapter = null;
        selectedPlaybill = null;
    }

    public static PlaybillFragment newInstance(String tabName)
    {
        PlaybillFragment fragment = new PlaybillFragment();
        Bundle args = new Bundle();
        args.putString("KEY_NAME", tabName);
        fragment.setArguments(args);
        return fragment;
    }

    public static PlaybillFragment newInstance(Bundle args)
    {
        PlaybillFragment fragment = new PlaybillFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View playbillFragment = inflater.inflate(R.layout.fragment_zhangyutv_main_tab3, container, false);
        pullToRefreshList = (PullToRefreshStickyListHeadersListView)playbillFragment.findViewById(R.id.zhangyutv_sticky_divider_list_view);
        loadingView = playbillFragment.findViewById(R.id.loading_view);
        emptyView = (TextView)playbillFragment.findViewById(R.id.empty_content);
        // setupViews relies on pullToRefreshList, loadingView and emptyView having been found
        // first.
        setupViews();
        return playbillFragment;
    }

    /**
     * Walks playbills once and records the index where each day string first appears, e.g. days A,
     * A, B, B, B, C give [0, 2, 5]. A day that shows up again after another day is not added
     * twice, so its later rows fall under the preceding section; grouping relies on the list being
     * ordered by day.
     */
    private int[] computeSectionPositions()
    {
        HashMap hash = new HashMap();
        ArrayList positions = new ArrayList();
        for(int i = 0; i < playbills.size(); i++)
        {
            String day = ((Program)playbills.get(i)).getDay();
            if(!hash.containsKey(day))
            {
                hash.put(day, Integer.valueOf(i));
                positions.add(Integer.valueOf(i));
            }
        }

        int retval[] = new int[positions.size()];
        for(int i = 0; i < retval.length; i++)
            retval[i] = ((Integer)positions.get(i)).intValue();

        return retval;
    }

    /**
     * Boxes each position in order, because getSections must return an Object array.
     */
    private Integer[] boxSections(int positions[])
    {
        Integer retval[] = new Integer[positions.length];
        for(int i = 0; i < positions.length; i++)
            retval[i] = Integer.valueOf(positions[i]);

        return retval;
    }

    /**
     * Swaps the list and then recomputes both section arrays from it, keeping the row count and
     * section lookups in step; callers notify the adapter afterwards.
     */
    private void reloadData()
    {
        playbills = LiveStore.getInstance().getProgramList();
        sectionPositions = computeSectionPositions();
        sectionHeaders = boxSections(sectionPositions);
    }

    public void refresh()
    {
        // pullToRefreshList is null until onCreateView has run, so an earlier call does nothing.
        if(pullToRefreshList == null);
        else {
            reloadData();
            adapter.notifyDataSetChanged();
            // Ends the pull-to-refresh animation if the user started one.
            pullToRefreshList.onRefreshComplete();
            loadingView.setVisibility(View.GONE);
            // Unlike setupViews, an empty list here always shows the empty text, whatever the
            // store's flag says.
            if(playbills.size() == 0){
            	emptyView.setVisibility(View.VISIBLE);
            	pullToRefreshList.setVisibility(View.GONE);
            }else{
            	emptyView.setVisibility(View.GONE);
            	pullToRefreshList.setVisibility(View.VISIBLE);
            }
        }
    }

    private void setupViews()
    {
        // Listeners and image options are created before the adapter is attached, because getView
        // hands them to every row.
        itemClickListener = new PlaybillItemClickListener();
        checkListener = new ProgramCheckListener();
        imageOptions = ImageLoaderHelper.getDefaultTeamIconOptions();
        adapter = new PlaybillAdapter(); 
        pullToRefreshList.setShowIndicator(false);
        listView = (StickyListHeadersListView)pullToRefreshList.getRefreshableView();
        listView.setDividerHeight(25);
        listView.setVerticalScrollBarEnabled(true);
        listView.setAreHeadersSticky(true);
        // The listener gets this fragment so it can reach refreshTimer and refreshTask.
        pullToRefreshList.setOnRefreshListener(new PullRefreshListener(this));
        reloadData();
        // An empty list with the store's flag set leaves the loading view in place; with the flag
        // clear, the empty text replaces it.
        if(playbills.size() == 0){
        	if(LiveStore.getInstance().getFlag()){
        		
        	}else{
        		loadingView.setVisibility(View.GONE);
        		emptyView.setVisibility(View.VISIBLE);
        	}
        }else{
        	emptyView.setVisibility(View.GONE);
        	loadingView.setVisibility(View.GONE);
        	pullToRefreshList.setVisibility(View.VISIBLE);
        }
        // Attached only after reloadData, so the first count and section lookups already see the
        // store's list.
        pullToRefreshList.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Maps a Date.getDay value, 0 for Sunday through 6 for Saturday, to a fixed bracketed label;
     * any other value gets the same label as 1.
     */
    private String weekdayLabel(int day)
    {
        String retval;
        switch(day)
        {
        case 1: // '\001'
            retval = "(\u661F\u671F\u4E00)";
            break;

        case 2: // '\002'
            retval = "(\u661F\u671F\u4E8C)";
            break;

        case 3: // '\003'
            retval = "(\u661F\u671F\u4E09)";
            break;

        case 4: // '\004'
            retval = "(\u661F\u671F\u56DB)";
            break;

        case 5: // '\005'
            retval = "(\u661F\u671F\u4E94)";
            break;

        case 6: // '\006'
            retval = "(\u661F\u671F\u516D)";
            break;

        case 0: // '\0'
            retval = "(\u661F\u671F\u65E5)";
            break;

        default:
            retval = "(\u661F\u671F\u4E00)";
            break;
        }
        return retval;
    }

    // 显示频道选择窗口
    private void showProgramInfoWindow(Program playbill) {
        // Recorded first because the check, remind and play listeners read it once the popup is
        // showing.
        selectedPlaybill = playbill;
        LayoutInflater layoutInflater = this.getActivity().getLayoutInflater();
        View programInfoView = layoutInflater.inflate(R.layout.view_program_info_window, null, false);
        ListView programInfoList = (ListView) programInfoView.findViewById(R.id.programs_list);
        remindButton = (TextView) programInfoView.findViewById(R.id.program_remind);
        View gotoPlayButton = programInfoView.findViewById(R.id.program_not_playing);
        TextView playVideoButton = (TextView) programInfoView.findViewById(R.id.go_to_play);
        // Exactly one of the two buttons is shown: the play button for a program that is live, the
        // other one otherwise.
        gotoPlayButton.setVisibility(playbill.isPlaying() ? View.GONE : View.VISIBLE);
        playVideoButton.setVisibility(playbill.isPlaying() ? View.VISIBLE : View.GONE);
        // One listener serves both the remind and play buttons and tells them apart by view id.
        RemindClickListener remindListener = new RemindClickListener();
        remindButton.setOnClickListener(remindListener);
        playVideoButton.setOnClickListener(remindListener);
        // A new adapter for each popup, so the selection starts again at channel 0.
        programAdapter = new ProgramInfoAdapter(playbill.getChannels());
        programInfoList.setAdapter(programAdapter);
        programAdapter.notifyDataSetChanged();
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, and true makes the popup focusable; it is
        // anchored to the bottom of the list.
        popupWindow = new PopupWindow(programInfoView, -1, -2, true);
        popupWindow.setOutsideTouchable(true);
        // On older platform versions a PopupWindow only closes on an outside touch when it has a
        // background drawable.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setAnimationStyle(R.style.underPopUpWindowAnim);
        popupWindow.showAtLocation(pullToRefreshList, Gravity.BOTTOM, 0, 0);
        // The label is worked out for channel 0 to match the new adapter's initial selection, so
        // the program needs at least one channel.
        remindButton.setText(RemindManager.getInstance().isReminded(playbill.getProgramId(),
                ((Channel) playbill.getChannels().get(0)).getUid(),
                ((Channel) playbill.getChannels().get(0)).getCid()) ? "取消预约" : "预约");
        ((ZYTVMainActivity) getActivity()).setPopupMaskVisible(true);
        // This listener hides the mask again when the popup closes.
        popupWindow.setOnDismissListener(new PlaybillDismissListener(this));
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Runs on the Timer's background thread, so it passes the work to the UI thread; if the
     * fragment is detached, getActivity returns null and the run is skipped.
     */
    class RefreshTimerTask extends TimerTask{
        final PlaybillFragment fragment = PlaybillFragment.this;
        @Override
        public void run() {
            Activity activity = getActivity();
            if(activity!=null){
                activity.runOnUiThread(new OuterRefreshRunnable(this));
            }

        }

    }

    /**
     * Holds one playbill row's child views; it is stored as the row's tag, so a recycled row skips
     * the lookups.
     */
    static class PlaybillItemViewHolder {
        private ImageView homeTeamIcon;
        private ImageView guestTeamIcon;
        private TextView aTeamName;
        private TextView bTeamName;
        private TextView roundName;
        private TextView startTime;
        private View maskView;
        private TextView anchor1;
        private TextView anchor2;
        private TextView anchor3;
        private View anchorDivider12;
        private View anchorDivider23;

        public PlaybillItemViewHolder(View view) {
            aTeamName = (TextView) view.findViewById(R.id.team_name_home);
            bTeamName = (TextView) view.findViewById(R.id.team_name_guest);
            homeTeamIcon = (ImageView) view.findViewById(R.id.team_icon_home);
            guestTeamIcon = (ImageView) view.findViewById(R.id.team_icon_guest);
            roundName = (TextView) view.findViewById(R.id.program_round_name);
            maskView = view.findViewById(R.id.playbill_item_mask);
            startTime = (TextView) view.findViewById(R.id.program_start_time);
            anchor1 = (TextView) view.findViewById(R.id.anchor_1);
            anchor2 = (TextView) view.findViewById(R.id.anchor_2);
            anchor3 = (TextView) view.findViewById(R.id.anchor_3);
            anchorDivider12 = view.findViewById(R.id.anchor_divider_1_2);
            anchorDivider23 = view.findViewById(R.id.anchor_divider_2_3);
        }
    }

    /**
     * Holds one channel row of the popup list; it is stored as the row's tag in the same way.
     */
    static class ProgramInfoViewHolder {
        private TextView programInfoText;
        private ImageView checkIcon;

        public ProgramInfoViewHolder(View view) {
            programInfoText = (TextView) view.findViewById(R.id.program_info);
            checkIcon = (ImageView) view.findViewById(R.id.program_info_check);
        }
    }

    /**
     * Lists the channels of the program in the open popup and tracks the checked one;
     * selectedIndex starts at 0 and only ProgramCheckListener changes it.
     */
    class ProgramInfoAdapter extends BaseAdapter {
        private ArrayList programs;
        private int selectedIndex;

        @Override
        public int getCount() {
            return programs.size();
        }

        @Override
        public Object getItem(int position) {
            return programs.get(position);
        }

        @Override
        public long getItemId(int position){
            return position;
        }

        public ProgramInfoAdapter(ArrayList programs) {
            this.programs = new ArrayList();
            selectedIndex = 0;
            this.programs = programs;
        }

        /**
         * Returns the checked channel, the one that the remind and play actions act on.
         */
        public Channel getSelectedProgram() {
            return (Channel) programs.get(selectedIndex);
        }

        /**
         * Notifies both changed and invalidated so every row redraws its check icon against the
         * new index.
         */
        public void setSelectedIndex(int index) {
            selectedIndex = index;
            notifyDataSetChanged();
            notifyDataSetInvalidated();
        }

        public int getSelectedIndex() {
            return selectedIndex;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup viewGroup) {
            ProgramInfoViewHolder holder = null;
            if(convertView == null) {
                convertView = getActivity().getLayoutInflater().inflate(R.layout.view_program_info_list_item, viewGroup, false);
                holder = new ProgramInfoViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ProgramInfoViewHolder) convertView.getTag();
            }
            holder.programInfoText.setText(((Channel) programs.get(position)).getAnchor());
            holder.checkIcon.setImageResource(selectedIndex == position ? R.drawable.program_info_checked : R.drawable.program_info_uncheck);
            // The tag carries the row position for ProgramCheckListener and is rewritten on every
            // bind, so a recycled icon reports its current row.
            holder.checkIcon.setTag(position);
            holder.checkIcon.setOnClickListener(checkListener);
            return convertView;
        }
    }

    // 点击图标时,点亮图标并判断预约信息的变化
    class ProgramCheckListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            // Checks the tapped row, then asks RemindManager whether the newly chosen channel is
            // already booked, so the remind label always follows the current selection.
            int selectChannel = (Integer) view.getTag();
            programAdapter.setSelectedIndex(selectChannel);
            if(RemindManager.getInstance().isReminded(
                    selectedPlaybill.getProgramId(),
                    programAdapter.getSelectedProgram().getUid(),
                    programAdapter.getSelectedProgram().getCid())) {
                remindButton.setText("取消预约");
            } else {
                remindButton.setText("预约");
            }
        }
    }

    // 预约比赛或播放比赛列表
    class PlaybillItemClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // The row index set on the mask view in PlaybillAdapter.getView.
            int position = (Integer) view.getTag();
            showProgramInfoWindow((Program) playbills.get(position));
            StatHelper.getInstance(getActivity()).onEvent(getActivity(), "click_main_tab_2", "playbill_item_click_");
        }
    }

	// 预约或取消预约选中的频道,或进入播放
	class RemindClickListener implements View.OnClickListener {
		final PlaybillFragment fragment = PlaybillFragment.this;
		@Override
		public void onClick(View view) {
			switch(view.getId()) {
			case R.id.program_remind:
				// The booked state picks the direction: a booked channel is toggled off with a
				// cancel listener, and an unbooked one is toggled on with a success listener; both
				// listeners receive this object.
				if(RemindManager.getInstance().isReminded(selectedPlaybill.getProgramId(),
						programAdapter.getSelectedProgram().getUid(),
						programAdapter.getSelectedProgram().getCid())) {
					StatHelper.getInstance(getActivity()).onEvent(getActivity(), "click_main_tab_2", "cancel_remind_");
					RemindManager.getInstance().toggleRemind(getActivity(), selectedPlaybill, selectedPlaybill.getProgramId(),
										programAdapter.getSelectedProgram().getUid(),
										programAdapter.getSelectedProgram().getCid(),
										new BookingCancelListener(this));
				} else {
					StatHelper.getInstance(getActivity()).onEvent(getActivity(), "click_main_tab_2", "remind_");
					RemindManager.getInstance().toggleRemind(getActivity(), selectedPlaybill, selectedPlaybill.getProgramId(),
										programAdapter.getSelectedProgram().getUid(),
										programAdapter.getSelectedProgram().getCid(),
										new BookingSuccessListener(this));
				}
				break;

			case R.id.go_to_play:
				StatHelper.getInstance(getActivity()).onEvent(getActivity(), "click_main_tab_2", "go_to_play_");
				// programAdapter is null only if no popup has ever been opened; in that case a
				// toast is shown instead of playing.
				if(programAdapter!=null){
					Channel channel = programAdapter.getSelectedProgram();
					// Plays the checked channel with its cover URL, or its thumbnail URL when the
					// cover is empty, then closes the popup, which also runs
					// PlaybillDismissListener.
					PlayerLauncher.getInstance().playChannel(getActivity(),channel.getCid(),channel.getScreenMode(),				
							StringUtil.isEmpty(channel.getCoverUrl()) ? channel.getThumbUrl() : channel.getCoverUrl(),
							false,"from_playbill_window");
					popupWindow.dismiss();
				}else{
					ToastUtil.showToast(getActivity(),"播放遇到问题,请稍后再试");
				}
				break;
			}
		}
	}
	
	/**
	 * Supplies playbills to the sticky-header list and maps rows to day sections through
	 * sectionPositions.
	 */
	class PlaybillAdapter extends BaseAdapter implements StickyListHeadersAdapter, SectionIndexer {

		@Override
		public int getCount() {
			return playbills.size();
		}

		@Override
		public Object getItem(int position) {
			return playbills.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup viewGroup) {
			PlaybillItemViewHolder holder = null;
			if(convertView == null){
				convertView = getActivity().getLayoutInflater().inflate(R.layout.main_tab_playbill_item_view, viewGroup, false);
				holder = new PlaybillItemViewHolder(convertView);
				convertView.setTag(holder);
			}else{
				holder = (PlaybillItemViewHolder) convertView.getTag();
			}
			Program playbill = (Program) playbills.get(position);
			// Each program is read as having at least two team names and two team icon URLs.
			holder.aTeamName.setText((CharSequence) playbill.getTeams().get(0));
			holder.bTeamName.setText((CharSequence) playbill.getTeams().get(1));
			if(StringUtil.isNotEmpty(playbill.getTitleUp())){
				holder.roundName.setVisibility(View.VISIBLE);
				holder.roundName.setText(playbill.getTitleUp());
			}else{
				holder.roundName.setVisibility(View.GONE);
			}
			String aTeamIcon=(String)playbill.getTeamsIcon().get(0);
			String bTeamIcon=(String)playbill.getTeamsIcon().get(1);
			ImageLoader.getInstance().displayImage(aTeamIcon, holder.homeTeamIcon, imageOptions);
			ImageLoader.getInstance().displayImage(bTeamIcon, holder.guestTeamIcon, imageOptions);

			// Reset on every bind because rows are recycled; PlaybillItemClickListener reads this
			// position back.
			holder.maskView.setTag(position);
			holder.maskView.setOnClickListener(itemClickListener);

			// 显示比赛主播
			ArrayList channels = playbill.getChannels();
			// Shows up to three anchors, with dividers only between visible names. With fewer than
			// two channels, channel 0 is still read, so a program needs at least one; channels
			// past the third are not shown.
			if (channels.size() < 2) {
				holder.anchor1.setVisibility(View.VISIBLE);
				holder.anchor2.setVisibility(View.GONE);
				holder.anchor3.setVisibility(View.GONE);
				holder.anchorDivider12.setVisibility(View.GONE);
				holder.anchorDivider23.setVisibility(View.GONE);
				holder.anchor1.setText(((Channel)channels.get(0)).getAnchor());
			} else if (channels.size() == 2) {
				holder.anchor1.setVisibility(View.VISIBLE);
				holder.anchor2.setVisibility(View.VISIBLE);
				holder.anchor3.setVisibility(View.GONE);
				holder.anchorDivider12.setVisibility(View.VISIBLE);
				holder.anchorDivider23.setVisibility(View.GONE);
				holder.anchor1.setText(((Channel)channels.get(0)).getAnchor());
				holder.anchor2.setText(((Channel)channels.get(1)).getAnchor());
			} else {
				holder.anchor1.setVisibility(View.VISIBLE);
				holder.anchor2.setVisibility(View.VISIBLE);
				holder.anchor3.setVisibility(View.VISIBLE);
				holder.anchorDivider12.setVisibility(View.VISIBLE);
				holder.anchorDivider23.setVisibility(View.VISIBLE);
				holder.anchor1.setText(((Channel)channels.get(0)).getAnchor());
				holder.anchor2.setText(((Channel)channels.get(1)).getAnchor());
				holder.anchor3.setText(((Channel)channels.get(2)).getAnchor());
			}

			// A live program shows a fixed live label in one colour; any other program shows its
			// 24-hour start time in grey.
			if (playbill.isPlaying()) {
				holder.startTime.setText("正在直播");
				holder.startTime.setTextColor(0xffe82058);
			} else {
				holder.startTime.setText(playbill.getTime_24_hour());
				holder.startTime.setTextColor(0xff575758);
			}

			return convertView;
		}

		@Override
		public Object[] getSections() {
			return sectionHeaders;
		}

		/**
		 * Clamps section into the range 0 to length-1 before the lookup, e.g. section 7 with
		 * positions [0, 2, 5] becomes 2 and returns row 5.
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
		 * Returns the section whose first row is the last one at or before position: with [0, 2,
		 * 5], position 3 stops at 5 and returns 1, and position 6 passes all three entries and
		 * returns 2.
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

		@Override
		public View getHeaderView(int position, View convertView, ViewGroup viewGroup) {
			// A new header is inflated on every call; convertView is not reused.
			View headerView = getActivity().getLayoutInflater().inflate(R.layout.main_tab_playbill_header_view, viewGroup, false);
			TextView textView = (TextView) headerView.findViewById(R.id.playbill_list_header_text);
			Date playbillDate = ((Program) playbills.get(position)).getDate();
			Date today = new Date(System.currentTimeMillis());
			// Compares year, month and day of month with today through the java.util.Date getters,
			// so the time of day does not matter.
			if (playbillDate.getYear() == today.getYear() &&
					playbillDate.getMonth() == today.getMonth() &&
					playbillDate.getDate() == today.getDate()) {
				// getMonth is zero-based, hence the +1: a date in March gives 2 and is shown as 3.
				textView.setText(playbillDate.getMonth() + 1 + "月" + playbillDate.getDate() + "日(今天)");
				textView.setBackgroundResource(R.drawable.date_indicator_bg_today);
				textView.setTextColor(0xffffffff);
				return headerView;
			} else {
				textView.setText(playbillDate.getMonth() + 1 + "月" + playbillDate.getDate() + "日" + weekdayLabel(playbillDate.getDay()));
				textView.setBackgroundResource(R.drawable.date_indicator_bg_normal);
				textView.setTextColor(0xff3a3d3e);
				return headerView;
			}
		}

		@Override
		public long getHeaderId(int position) {
			// Rows of the same day share a section index, so the sticky list draws one header per
			// day.
			return getSectionForPosition(position);
		}

	}

}
