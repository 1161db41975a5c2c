/*
 * Shows the programs that RemindManager holds as reminded, as a list of match rows with team
 * names, team icons, an anchor line, and either a live label or a start time. onCreate wires the
 * title bar and the list, then refreshList pulls the current list from RemindManager and switches
 * between the list and the empty view. ProgramAdapter reads the shared programs field on every
 * call, so each reassignment in refreshList becomes visible on the next notifyDataSetChanged.
 * Tapping a row starts playback of the program's first channel, and tapping its delete button asks
 * RemindManager to cancel the remind.
 */
package com.landeza.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import app.common.ImageLoaderHelper;
import app.common.PlayerLauncher;
import app.common.StringUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.landeza.R;
import com.landeza.app.PullRequestHandler.RequestCallBack;
import app.model.Program;
import app.remind.RemindManager;
import app.stats.StatHelper;

import java.util.ArrayList;

/**
 * 这个activity将展示用户设置过赛程提醒的节目列表
 *
 */
public class ZYTVRemindsProgramsActivity extends ZYTVBaseActivity{

    private View titleBar;
    private ImageView rightButton;
    private ImageView leftButton;
    private TextView titleText;

    private ListView listView;
    private View emptyView;
    private View loadingView;

    /**
     * Starts empty so the adapter can report zero rows before onCreate loads data; refreshList
     * replaces the reference rather than changing the list in place.
     */
    private ArrayList<Program> programs = new ArrayList<Program>();
    private ProgramAdapter adapter;
    private ProgramClickListener clickListener;
    private DisplayImageOptions imageOptions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_reminds_programs_activity);

        titleBar  = findViewById(R.id.view_title_bar);

        rightButton = (ImageView) titleBar.findViewById(R.id.title_btn_right);
        leftButton = (ImageView) titleBar.findViewById(R.id.title_btn_left);
        // Only the left button is used; INVISIBLE rather than GONE keeps the right button's space
        // in the title bar layout.
        rightButton.setVisibility(View.INVISIBLE);
        leftButton.setVisibility(View.VISIBLE);
        leftButton.setOnClickListener(new RemindsCloseClick());
        titleText = (TextView) titleBar.findViewById(R.id.title_bar_title);
        titleText.setText("已预约比赛");

        // One listener instance is shared by every row's mask and delete button, and it tells them
        // apart by view id.
        clickListener = new ProgramClickListener();

        imageOptions = ImageLoaderHelper.getDefaultTeamIconOptions();

        listView = (ListView) findViewById(R.id.reminds_programs_listview);
        emptyView = findViewById(R.id.empty_content);
        loadingView = findViewById(R.id.loading_view);

        adapter = new ProgramAdapter();
        listView.setAdapter(adapter);
        listView.setDividerHeight(0);


        programs = RemindManager.getInstance().getRemindPrograms();
        refreshList();
    }


    /**
     * Closes the screen when the title bar's left button is tapped.
     */
    public class RemindsCloseClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            finish();
        }
    }

    /**
     * Re-reads the remind list from RemindManager and shows the list when at least one program
     * exists, or the empty view otherwise; the loading view is hidden in both cases. The adapter
     * is notified last so it counts against the new list.
     */
    final void refreshList(){
        programs = RemindManager.getInstance().getRemindPrograms();
        if(programs.size() > 0){
            loadingView.setVisibility(View.GONE);
            emptyView.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        }else{
            loadingView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
    }



    ////////////////////////////////////////////
    // inner class
    ////////////////////////////////////////////
    static class ProgramViewHolder {
        private TextView teamNameHome;
        private TextView teamNameGuest;
        private ImageView teamIconHome;
        private ImageView teamIconGuest;
        private TextView roundName;
        private View itemMask;

        private TextView startTime;
        private ImageView deleteButton;




        /**
         * Looks up each child view once per inflated row, so getView can reuse them through the
         * row's tag instead of searching again.
         */
        public ProgramViewHolder(View rootView) {
            teamNameHome = (TextView) rootView.findViewById(R.id.team_name_home);
            teamNameGuest = (TextView) rootView.findViewById(R.id.team_name_guest);
            teamIconHome = (ImageView) rootView.findViewById(R.id.team_icon_home);
            teamIconGuest = (ImageView) rootView.findViewById(R.id.team_icon_guest);
            roundName = (TextView) rootView.findViewById(R.id.program_round_name);
            itemMask = rootView.findViewById(R.id.playbill_item_mask);

            startTime = (TextView) rootView.findViewById(R.id.program_start_time);
            deleteButton = (ImageView) rootView.findViewById(R.id.remind_list_item_delete_btn);

        }
    }

    /**
     * Backs the list with the programs field; positions map directly to list indexes, and the item
     * id is the position itself.
     */
    class ProgramAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return programs.size();
        }

        @Override
        public Object getItem(int position) {
            return programs.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ProgramViewHolder viewHolder;
            // A null convertView means no recycled row is available, so a new row is inflated and
            // its holder is stored as the tag; otherwise the holder from the earlier inflation is
            // reused.
            if (convertView == null) {
                convertView = getLayoutInflater()
                        .inflate(R.layout.view_remind_list_item, parent, false);
                viewHolder = new ProgramViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ProgramViewHolder) convertView.getTag();
            }

            // Each program must carry at least two teams, two team icon URLs and one channel,
            // since indexes 0 and 1 and channel 0 are read without checks; fewer throws
            // IndexOutOfBoundsException.
            Program table = programs.get(position);

            viewHolder.teamNameHome.setText(table.getTeams().get(0));
            viewHolder.teamNameGuest.setText(table.getTeams().get(1));

            // The round line shows the first channel's anchor text; when that text is empty the
            // view is removed from the layout with GONE.
            if (StringUtil.isNotEmpty(table.getChannels().get(0).getAnchor())) {
                viewHolder.roundName.setVisibility(View.VISIBLE);
                viewHolder.roundName.setText(table.getChannels().get(0).getAnchor());
            } else if (StringUtil.isNotEmpty(table.getChannels().get(0).getAnchor())) {
                viewHolder.roundName.setVisibility(View.VISIBLE);
                viewHolder.roundName.setText(table.getChannels().get(0).getAnchor());
            } else {
                viewHolder.roundName.setVisibility(View.GONE);
            }

            // A live program gets an opaque red label, and any other program shows its start time
            // in grey. Both branches attach the program to the mask so a tap can find it.
            if (table.isPlaying()) {
                viewHolder.startTime.setText("正在直播");
                viewHolder.startTime.setTextColor(0xffe1102d);

                viewHolder.itemMask.setTag(table);
                viewHolder.itemMask.setOnClickListener(clickListener);
            }else {
                // getMonth() is increased by one before printing, so a month value of 4 with day 9
                // shows as 5月9日, followed by two spaces and the 24-hour time.
                viewHolder.startTime.setText((table.getDate().getMonth() + 1) + "月" + table.getDate().getDate()
                        + "日  " + table.getTime_24_hour());
                viewHolder.startTime.setTextColor(0xff9a9a9a);

                viewHolder.itemMask.setTag(table);
                viewHolder.itemMask.setOnClickListener(clickListener);
            }

            // The delete button carries the same program as its tag, so the click listener knows
            // which remind to cancel.
            viewHolder.deleteButton.setTag(table);
            viewHolder.deleteButton.setOnClickListener(clickListener);

            String homeIconUrl = table.getTeamsIcon().get(0);
            String guestIconUrl = table.getTeamsIcon().get(1);
            // Icons load through the shared ImageLoader with the team icon options; because rows
            // are recycled, each call rebinds the icon view to the URL for the current position.
            ImageLoader.getInstance().displayImage(homeIconUrl, viewHolder.teamIconHome,
                    imageOptions);
            ImageLoader.getInstance().displayImage(guestIconUrl, viewHolder.teamIconGuest,
                    imageOptions);

            return convertView;
        }
    }

    /**
     * Handles both row targets: the mask starts playback and the delete button cancels the remind.
     * Any other view id falls through the switch with no effect.
     */
    class ProgramClickListener implements View.OnClickListener {
        final ZYTVRemindsProgramsActivity activity = ZYTVRemindsProgramsActivity.this;

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.playbill_item_mask:
                    // A mask without a program tag is ignored.
                    if(v.getTag() != null){
                        final Program program = (Program)v.getTag();
                        // Playback starts from the first channel's cid, and the tap is then logged
                        // as a stat event.
                        PlayerLauncher.getInstance().playChannel(
                                ZYTVRemindsProgramsActivity.this,
                                program.getChannels().get(0).getCid(),
                                "land", "", false,
                                "from_remind_program_activity");
                        StatHelper.getInstance(ZYTVRemindsProgramsActivity.this).onEvent(
                                ZYTVRemindsProgramsActivity.this, "click_main_tab_3",
                                "go_to_play_remind");
                    }
                    break;
                case R.id.remind_list_item_delete_btn:
                    // The tag set in getView supplies the program; its first channel gives the uid
                    // and cid passed to cancelRemind.
                    final Program program = (Program)v.getTag();
                    StatHelper.getInstance(ZYTVRemindsProgramsActivity.this).onEvent(
                            ZYTVRemindsProgramsActivity.this, "click_main_tab_3",
                            "cancel_remind");
                    // No row is removed here; the displayed list changes only when refreshList
                    // runs again.
                    RemindManager.getInstance()
                            .cancelRemind(ZYTVRemindsProgramsActivity.this,
                                    program,
                                    program.getProgramId(), program.getChannels().get(0).getUid(),
                                    program.getChannels().get(0).getCid(),
                                    new com.landeza.activity.RemindsCancelCallback(this));
                    break;
            }
        }
    }

    /**
     * A callback to process the case when the remind is cancelled
     */
    protected class RemindsCancelCallback implements RequestCallBack<String> {

        @Override
        public void onSuccess(String data) {
            // refreshList re-reads the remind list and already notifies the adapter before this
            // guarded second notification.
            refreshList();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }

        /**
         * On failure the displayed list stays as it was.
         */
        @Override
        public void onFailure(Throwable ex, String errorInfo) {
            // do nothing
        }

    }

}
