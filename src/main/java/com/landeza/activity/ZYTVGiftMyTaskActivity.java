/*
 * Lists the user's reward tasks in a pull-to-refresh list with sticky headers and lets the user
 * claim the registration and sign-in rewards. Each onResume shows the loading view and starts
 * LoadTasksThread. That thread posts a form, parses the JSON array into TaskInfo objects and
 * passes the list to LoadHandler, which swaps it in on the UI thread and shows the list. A task
 * button sends the user to login or calls requestReward. RewardThread posts the claim, and
 * RewardHandler reloads the tasks and shows a toast. The loading and rewarding flags refuse a
 * second load or claim while one runs.
 */
package com.landeza.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import cn.fraudmetrix.sdk.FMAgent;

import com.emilsjolander.components.stickylistheaders.StickyListHeadersAdapter;
import com.emilsjolander.components.stickylistheaders.StickyListHeadersListView;
import com.handmark.pulltorefresh.library.PullToRefreshStickyListHeadersListView;
import com.landeza.ApiUrls;
import com.landeza.R;
import com.landeza.RequestHeaders;

import app.common.AccountManager;
import app.common.DeviceInfo;
import app.common.HttpUtils;
import app.common.ToastUtil;
import app.common.StringUtil;
import app.gift.TaskInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 *
 *我的任务
 */
public class ZYTVGiftMyTaskActivity extends ZYTVBaseActivity {

    private static final int TASK_LIST_CODE = 0x2328;
    private static final int MSG_REWARD_SUCCESS = 0x2711;
    private static final int MSG_REWARD_FAILED = 0x2712;

    private View titleBar;
    private ImageView leftButton;
    private ImageView rightButton;
    private TextView titleText;

    PullToRefreshStickyListHeadersListView listView;
    private StickyListHeadersListView stickyList;

    Timer timer;
    RefreshTask refreshTask;

    private TaskAdapter taskAdapter;

    /**
     * Holds TaskInfo objects. The adapter reads it on the UI thread, and LoadHandler replaces it
     * as a whole.
     */
    private ArrayList taskList = new ArrayList();
    private View loadingView;

    private SignClickListener signListener;
    private RegistClickListener registListener;

    /**
     * Both stay null until LoadHandler first fills them, in the same call that gives taskList its
     * first content.
     */
    private int[] sectionPositions;
    private Integer[] sections;

    private LoadHandler loadHandler;
    private RewardHandler rewardHandler;

    /**
     * Busy flags. loading is set true inside its worker thread, rewarding before its thread
     * starts; each is cleared on both the success and the exception path, so a second request is
     * refused while one runs.
     */
    private boolean loading = false;
    private volatile boolean rewarding = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_gift_my_task_activity);

        initTitleBar();

        this.loadingView = findViewById(R.id.loading_view);
        this.listView = (PullToRefreshStickyListHeadersListView)findViewById(R.id.zhangyutv_sticky_list_view);
        this.listView.setShowIndicator(false);
        // The inner sticky-header list that the pull-to-refresh view wraps.
        this.stickyList = (StickyListHeadersListView)this.listView.getRefreshableView();

        this.listView.setOnRefreshListener(new GiftTaskRefreshListener(this));

        // The handlers are built on the UI thread, so their handleMessage runs there, where
        // touching views is allowed.
        this.loadHandler = new LoadHandler();
        this.rewardHandler = new RewardHandler();

        this.taskAdapter = new TaskAdapter();
        this.listView.setAdapter(taskAdapter);

        // The loading view stays up until LoadHandler gets its first list.
        this.loadingView.setVisibility(View.VISIBLE);
        this.listView.setVisibility(View.GONE);

        this.signListener = new SignClickListener();
        this.registListener = new RegistClickListener();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Tasks are fetched again on every resume, for example after returning from the login
        // screen, so button states follow the new login state.
        this.loadingView.setVisibility(View.VISIBLE);
        this.listView.setVisibility(View.GONE);

        this.loadTasks();
    }

    final void loadTasks(){

        // Does nothing while a load is still running.
        if(!loading) {
            new LoadTasksThread().start();
        }
    }

    /**
     * Always returns one section starting at position 0: the new int[1] holds {0}, so every row
     * falls in section 0.
     */
    private int[] buildSectionPositions(){
        int[] sections = new int[1];

        return sections;
    }

    /**
     * Boxes the positions because getSections must return Object[]; for example {0} becomes
     * {Integer 0}.
     */
    private Integer[] toIntegerArray(int[] array){
        Integer[] integers = new Integer[array.length];

        for (int i = 0;i < array.length;i ++){
            integers[i] = array[i];
        }

        return integers;
    }

    private void initTitleBar(){
        this.titleBar = findViewById(R.id.view_title_bar);
        this.leftButton = (ImageView)titleBar.findViewById(R.id.title_btn_left);
        this.rightButton = (ImageView)titleBar.findViewById(R.id.title_btn_right);
        this.leftButton.setVisibility(View.VISIBLE);
        this.rightButton.setVisibility(View.INVISIBLE);
        this.leftButton.setOnClickListener(new GiftTaskFinishListener(this));
        this.titleText = (TextView)titleBar.findViewById(R.id.title_bar_title);
        this.titleText.setText("我的任务");
    }

    class RefreshTask extends TimerTask{
        final ZYTVGiftMyTaskActivity outer = ZYTVGiftMyTaskActivity.this;
        public void run() {

            ZYTVGiftMyTaskActivity.this.runOnUiThread(new GiftTaskRefreshRunnable(this));
        }
    }

    private static class TaskViewHolder{

        private ImageView icon;
        private TextView description;
        private ImageView button;

        public TaskViewHolder(View view){

            this.icon = (ImageView)view.findViewById(R.id.task_img);
            this.description = (TextView)view.findViewById(R.id.task_description);
            this.button = (ImageView)view.findViewById(R.id.task_btn);
        }
    }

    class TaskAdapter extends BaseAdapter implements SectionIndexer, StickyListHeadersAdapter {
        @Override
        public int getCount() {
            return taskList.size();
        }

        @Override
        public Object getItem(int position) {
            return taskList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            TaskViewHolder holder = null;

            // Row views are recycled: a holder is built once per inflated view and kept in its
            // tag, so later calls skip the lookups.
            if(convertView == null){
                convertView = ZYTVGiftMyTaskActivity.this.getLayoutInflater().inflate(R.layout.view_gift_task_list_item,parent,false);
                holder = new TaskViewHolder(convertView);
                convertView.setTag(holder);
            }
            else{
                holder = (TaskViewHolder)convertView.getTag();
            }

            TaskInfo taskInfo = (TaskInfo)taskList.get(position);

            holder.icon.setImageResource(taskInfo.getImageRes());
            holder.description.setText(taskInfo.getDesc());
            holder.button.setImageResource(taskInfo.getBtnRes());
            // The task's status rides on the button's tag; the click listeners cast it back to
            // Integer.
            holder.button.setTag(taskInfo.getStatus());

            // The listener is chosen by task type. Other types get null so a recycled row does not
            // keep the previous row's handler.
            if(StringUtil.isEqual(taskInfo.getType(), "regist")){
                holder.button.setOnClickListener(ZYTVGiftMyTaskActivity.this.registListener);
            }
            else if(StringUtil.isEqual(taskInfo.getType(), "sign")){
                holder.button.setOnClickListener(ZYTVGiftMyTaskActivity.this.signListener);
            }
            else{
                holder.button.setOnClickListener(null);
            }

            return convertView;
        }

        @Override
        public int getPositionForSection(int section) {
            // Clamps out-of-range sections; with {0}, section 5 and section -1 both map to index 0
            // and return position 0.
            if (section >= sectionPositions.length) {
                section = sectionPositions.length - 1;
            } else if (section < 0) {
                section = 0;
            }
            return sectionPositions[section];
        }

        @Override
        public int getSectionForPosition(int position) {
            // Returns the index just before the first section starting past position. With {0}, no
            // position of 0 or more is below 0, so the method returns 0.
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

        @Override
        public View getHeaderView(final int position, View convertView, final ViewGroup parent) {

            // A new header is inflated on every call; convertView is not reused.
            return ZYTVGiftMyTaskActivity.this.getLayoutInflater().inflate(R.layout.view_gift_task_header, parent, false);
        }

        @Override
        public long getHeaderId(int position) {
            // The header id is the section index, so rows in one section share a header; with the
            // single-section array every row has id 0.
            return this.getSectionForPosition(position);
        }
    }

    class RewardThread extends Thread{

        String rewardType = "";

        public RewardThread(String type){
            rewardType = type;
        }

        @Override
        public void run() {
            try{
                // Already set by requestReward before start; set again here.
                rewarding = true;

                Map params = new HashMap();
                params.put("type",rewardType);
                params.put("channelname", DeviceInfo.getInstance().getChannel());

                // The value FMAgent.onEvent returns is sent with the claim as "black_box".
                String black_box = FMAgent.onEvent(DeviceInfo.getInstance().getAppContext());
                System.out.println("------black_box----->"+black_box);
                params.put("black_box", black_box);

                String jsonString = HttpUtils.postForm(ApiUrls.GiftPayUrls.TASK_MONEY_URL,params,RequestHeaders.getHeaderString());
                System.out.println("-----TaskGetMoneyThread----->"+jsonString);

                JSONObject object = new JSONObject(jsonString);
                // A missing "ret" reads as -1, so only an explicit 0 counts as success.
                int ret = object.optInt("ret",-1);

                if(ret == 0){

                    Message message = rewardHandler.obtainMessage(MSG_REWARD_SUCCESS);
                    // On success RewardHandler ignores this text and shows its own fixed message.
                    message.obj = object.optString("desc","领取成功");

                    rewardHandler.sendMessage(message);
                }
                else{
                    Message message = rewardHandler.obtainMessage(MSG_REWARD_FAILED);
                    message.obj = object.optString("desc","领取失败");

                    rewardHandler.sendMessage(message);
                }

                rewarding = false;
            }
            catch (Exception e){
                rewarding = false;
                Message message = rewardHandler.obtainMessage(MSG_REWARD_FAILED);
                message.obj = "领取失败";
                rewardHandler.sendMessage(message);
            }
        }
    }

    class RewardHandler extends Handler{
        @Override
        public void handleMessage(Message msg) {
            // Runs before the switch for every result, success or failure, so the task list and
            // button states always reload after a claim.
            loadTasks();

            switch (msg.what){
                case MSG_REWARD_SUCCESS:{

                    // Account info is fetched again so the new balance can reach the account data.
                    AccountManager.getInstance().fetchAccountInfo();

                    ToastUtil.showToast(getApplicationContext(),"领取章鱼币成功,正在为您充值..");
                }break;
                case MSG_REWARD_FAILED:{
                        // obj is always a String here, set by RewardThread on both of its failure
                        // paths.
                        ToastUtil.showToast(getApplicationContext(),msg.obj.toString());
                }break;
            }
        }
    }

    private void requestReward(String type){

        // The check and the set happen together on the UI thread before the thread starts, so a
        // second tap in that gap is refused.
        if(!rewarding){
            rewarding = true;
            RewardThread thread = new RewardThread(type);
            thread.start();
        }
    }

    class RegistClickListener implements View.OnClickListener{

        @Override
        public void onClick(View v) {

            // The tag is the task status that getView stored on this button.
            int status = (Integer)v.getTag();

            switch (status){

                // For the registration task, status 0 opens login and status 1 claims when logged
                // in; any other status does nothing.
                case 0:{

                    Intent intent = new Intent(ZYTVGiftMyTaskActivity.this,ZYTVLoginActivity.class);
                    startActivity(intent);
                }break;
                case 1:{
                    if(AccountManager.getInstance().isLoggedIn()){
                        requestReward("regist");
                    }
                    else{
                        Intent intent = new Intent(ZYTVGiftMyTaskActivity.this, ZYTVLoginActivity.class);
                        startActivity(intent);
                    }
                }break;
            }
        }
    }

    class SignClickListener implements View.OnClickListener{
        @Override
        public void onClick(View v) {

            int status = (Integer)v.getTag();

            switch (status){
                // For sign-in, status 0 and status 1 act the same; other statuses do nothing.
                case 0:{
                    if(AccountManager.getInstance().isLoggedIn()){
                        ZYTVGiftMyTaskActivity.this.requestReward("sign");
                    }
                    else{
                        Intent intent = new Intent(ZYTVGiftMyTaskActivity.this,ZYTVLoginActivity.class);
                        startActivity(intent);
                    }
                }break;
                case 1:{

                    if(AccountManager.getInstance().isLoggedIn()){
                        ZYTVGiftMyTaskActivity.this.requestReward("sign");
                    }
                    else{
                        Intent intent = new Intent(ZYTVGiftMyTaskActivity.this,ZYTVLoginActivity.class);
                        startActivity(intent);
                    }
                }break;
            }
        }
    }

    class LoadTasksThread extends Thread{
        @Override
        public void run() {

            try{
                // Set inside the worker, so loadTasks only sees it once this thread has started
                // running.
                loading = true;

                Map params = new HashMap();
                params.put("channelname", DeviceInfo.getInstance().getChannel());

                String jsonString = HttpUtils.postForm(ApiUrls.GiftPayUrls.TASK_LIST_URL,params, RequestHeaders.getHeaderString());//网络访问
                System.out.println("----------jsonString---------->"+jsonString);
                // The response must be a top-level JSON array; anything else throws and ends up in
                // the catch.
                JSONArray jarr = new JSONArray(jsonString);

                ArrayList tasks = new ArrayList();

                for(int i = 0;i < jarr.length(); i++){

                    JSONObject object = jarr.getJSONObject(i);

                    TaskInfo taskInfo = TaskInfo.fromJson(object);

                    // Entries that TaskInfo.fromJson turns into null are left out of the list.
                    if(taskInfo != null){
                        tasks.add(taskInfo);
                    }
                }

                // LoadHandler replaces the reference with this fresh list on the UI thread; the
                // list the adapter already holds is never modified in place.
                loading = false;

                // The message carries the new list to LoadHandler. On an
                // exception none is sent and the spinner stays up.
                loadHandler.obtainMessage(0, tasks).sendToTarget();

            }catch(Exception e){
                // Clearing the flag here lets the next resume or reward result start a new load.
                loading = false;
            }
        }
    }

    class LoadHandler extends Handler{
        @Override
        public void handleMessage(Message msg) {
            // The loading view hides only when a list actually arrives.
            loadingView.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);

            // Sections are rebuilt in the same UI-thread call that swaps taskList, so the adapter
            // sees both together at notifyDataSetChanged.
            ZYTVGiftMyTaskActivity.this.sectionPositions = ZYTVGiftMyTaskActivity.this.buildSectionPositions();
            ZYTVGiftMyTaskActivity.this.sections = ZYTVGiftMyTaskActivity.this.toIntegerArray(sectionPositions);
            // obj is the fresh ArrayList that LoadTasksThread built.
            ZYTVGiftMyTaskActivity.this.taskList = (ArrayList)msg.obj;

            ZYTVGiftMyTaskActivity.this.taskAdapter.notifyDataSetChanged();

            // Ends the pull-to-refresh indicator, including for loads started from onResume.
            if(listView != null){
                listView.onRefreshComplete();
            }
        }
    }
}
