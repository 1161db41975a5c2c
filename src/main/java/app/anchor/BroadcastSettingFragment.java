/*
 * Broadcast settings screen with two parts: a cover image the user can replace, and an expandable
 * list of setting groups. On view creation the current cover is shown and the push-node config is
 * requested; ConfigLoadCallback parses it into config, buildGroups combines it with stored
 * preferences into groups, and AdapterBindTask binds GroupAdapter on the UI thread. Child clicks
 * update a group's selected label and push the chosen definition or RTMP URL to the host activity.
 * A new cover goes from camera or album, through a crop, to decode and display, then upload. The
 * upload callback tasks dismiss uploadDialog. The host must be a ZYTVSettingBroadcastingActivity,
 * because onAttach casts to it.
 */
package app.anchor;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.landeza.R;
import com.landeza.activity.ZYTVSettingBroadcastingActivity;
import com.landeza.assistant.LiveApiClient;
import com.landeza.ui.BottomDialog;

import app.common.AccountManager;
import app.common.FileUploader;
import app.common.ImageLoaderHelper;
import app.common.ImagePicker;
import app.common.PrefsHelper;
import app.common.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BroadcastSettingFragment extends Fragment {
    private ImageView backButton;
    /**
     * Shared with the upload result tasks, which reload the account cover into it when an upload
     * fails.
     */
    ImageView coverView;
    ExpandableListView listView;

    /**
     * Raw list of GroupItem that stays null until the config callback fills it; the adapter and
     * both click listeners index into it by group position.
     */
    List groups;
    /**
     * Created only by AdapterBindTask, so it is null until the config has loaded.
     */
    GroupAdapter adapter;
    /**
     * Set only in newInstance.
     */
    SettingBroadcastFragment.SettingListener listener;
    DisplayImageOptions coverOptions;
    /**
     * Parsed push-node config: buildGroups and getRtmpUrl read urls, and GroupClickListener reads
     * testPage.
     */
    NodeConfig config;
    /**
     * Host activity, cast in onAttach; it receives the chosen definition, the RTMP URL and the
     * uploaded cover result.
     */
    ZYTVSettingBroadcastingActivity activity;
    /**
     * Built on the first cover tap and reused for later taps.
     */
    BottomDialog photoDialog;
    /**
     * Output location of a camera capture, set by PhotoChoiceListener and read when request 100
     * returns.
     */
    Uri photoUri;

    /**
     * Created on the first upload and shown again for later ones; dismissed by whichever upload
     * result task runs.
     */
    ProgressDialog uploadDialog;

    public BroadcastSettingFragment() {
        // Required empty public constructor
    }

    public static BroadcastSettingFragment newInstance(SettingBroadcastFragment.SettingListener listener) {
        BroadcastSettingFragment fragment = new BroadcastSettingFragment();
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_setting_broadcasting2, container, false);
        backButton = (ImageView) view.findViewById(R.id.iv_back);
        coverView = (ImageView) view.findViewById(R.id.iv_cover);
        // The default cover drawable is used while the account cover loads or if it cannot be
        // loaded.
        coverOptions = ImageLoaderHelper.getCachedResourceOptions(R.drawable.live_cover_default);
        View coverViewHolder = view.findViewById(R.id.ll_cover);
        coverViewHolder.setOnClickListener(new CoverClickListener(this));
        listView = (ExpandableListView) view.findViewById(R.id.exlv);

        backButton.setOnClickListener(new BackClickListener(this));

        // Removes the built-in expand indicator, because getGroupView draws its own arrow.
        listView.setGroupIndicator(null);

        listView.setOnGroupClickListener(new GroupClickListener(this));
        listView.setOnChildClickListener(new ChildClickListener(this));

        // Shows the account's current cover until the user picks a new one.
        ImageLoader.getInstance().displayImage(AccountManager.getInstance().getCoverUrl(), coverView, coverOptions);
        // Starts the config fetch; the list has no adapter until the callback binds one.
        loadConfig();
        return view;
    }

    // Positions 0 and 1 are the built-in default and overseas nodes; later ones come from the loaded config.
    String getRtmpUrl(int childPosition) {
        String url = "rtmp://upload.rtmp.livecast.example/live/";
        if (childPosition == 1) {
            url = "rtmp://upload.foreign.rtmp.livecast.example/live/";
        } else if (childPosition > 1) {
            // Subtracts 2 to skip the two fixed entries, so child position 3 reads config.urls[1].
            RtmpUrl rtmpUrl = (RtmpUrl) config.urls.get(childPosition - 2);
           url = rtmpUrl.url;
        }

        return url;
    }

    final void showPhotoDialog() {
        // Returns early when the fragment is detached, since the dialog needs an activity context.
        if (getActivity() == null) {
            return;
        }

        if (photoDialog == null) {
            photoDialog = new BottomDialog(getActivity(), R.layout.dialog_botton_take_photos2);

            photoDialog.findView(R.id.btn_take_photo, true);
            photoDialog.findView(R.id.btn_albums, true);
            photoDialog.findView(R.id.cancle, true);

            View.OnClickListener photoListener = new PhotoChoiceListener(this);
            // One listener serves all three buttons; PhotoChoiceListener tells them apart by view
            // id and has no branch for the cancel button.
            photoDialog.setClickListener(photoListener);
        }
        photoDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-OK result is ignored, including a cancelled crop, which leaves the cover
        // unchanged.
        if (resultCode != activity.RESULT_OK) {
            return;
        }

        // The request codes form a chain: 100 (camera) and 101 (album) both start a crop with code
        // 102, and the crop result carries the cropped file in the "path" extra.
        switch (requestCode) {
            case 100:
                // The camera wrote to photoUri, so the data intent is not read here.
                ImagePicker.cropImage(getActivity(), photoUri.getPath(), 102);
                break;
            case 101:
                String imgPath = ImagePicker.getImagePath(data, getActivity());
                ImagePicker.cropImage(getActivity(), imgPath, 102);
                break;
            case 102:
                if (data != null) {
                    String path = data.getStringExtra("path");
                    if (StringUtil.isNotEmpty(path)) {
                        // Decodes the image scaled to the cover view's current size for the
                        // preview, then uploads the same file.
                        Bitmap bitmap = ImagePicker.decodeBitmap(path, coverView.getWidth(), coverView.getHeight());
                        coverView.setImageBitmap(bitmap);
                        uploadCover(path);
                    }
                }
                break;
        }
    }

    private void uploadCover(String path) {
        FileUploader uploader = FileUploader.getInstance();
        if (uploadDialog == null) {
            uploadDialog = ProgressDialog.show(getActivity(), null, "正在上传封面图片", false);
        } else {
            uploadDialog.show();
        }
        // The listener is set on the shared uploader before upload is called, so this fragment's
        // callback receives the result.
        uploader.setListener(new BroadcastSettingUploadCallback(this));
        uploader.upload(path, "upload", "http://upload.file.livecast.example/upload/multiuploadimage", null);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = (ZYTVSettingBroadcastingActivity)activity;
    }

    private void loadConfig() {
        LiveApiClient client = LiveApiClient.getInstance();
        client.fetchPushSource(new ConfigLoadCallback(this));
    }

    // Maps the chosen list position to the stored definition level.
    final int toSettingValue(int po) {
        // Positions outside 0 to 2 fall back to 2; for example 0 gives 1 and 2 gives 3.
        int value = 2;
        switch (po) {
            case 0:
                value = 1;
                break;
            case 1:
                value = 2;
                break;
            case 2:
                value = 3;
                break;
        }
        return value;
    }

    /**
     * Label lookup for a stored definition level: 1 and 2 have their own labels, and 3 or any
     * other value shows "高清".
     */
    private String definitionName(int value) {
        String name = "高清";
        switch (value) {
            case 1:
                name = "流畅";
                break;
            case 2:
                name = "标清";
                break;
        }
        return name;
    }

    /**
     * Builds the definition group and the upload-node group, plus a speed-test group only when the
     * config has urls and a testPage. Must run after config is set. When the default node ends up
     * selected, it also calls activity.setRtmpUrl with the default URL so the activity matches the
     * label.
     */
    final List buildGroups() {
        List groups = new ArrayList();
        GroupItem group = new GroupItem();
        group.title = "直播效果";
        // The default of 3 means a user with no stored value sees "高清".
        int value = PrefsHelper.getInt(getActivity(), "zytv_user_data", "definition_setting_broadcast", 3);
        group.selected = definitionName(value);
        group.children = new ArrayList();
        group.children.add("流畅");
        group.children.add("标清");
        group.children.add("高清");
        groups.add(group);

        group = new GroupItem();
        group.title = "上传节点";
        group.children = new ArrayList();
        // A config with no urls, including one that failed to parse, takes the else branch with
        // only the two fixed nodes.
        if (config.urls != null && config.urls.size() != 0) {
            group.children.add("默认");
            group.children.add("海外");
            // Starts as the default node; a stored URL that matches a config entry or the overseas
            // URL overrides it below.
            group.selected = "默认";

            for (int i = 0; i < config.urls.size(); i++) {
                group.children.add(((RtmpUrl) config.urls.get(i)).nameZh);
                // Matches by URL but stores the display name in selected; if two entries share a
                // URL, the later one wins.
                if (StringUtil.isEqual(PrefsHelper.getString(getActivity(), "zytv_user_data", "rtmp_setting_broadcast", ""), ((RtmpUrl)config.urls.get(i)).url)) {
                    group.selected = ((RtmpUrl) config.urls.get(i)).nameZh;
                }
            }

            // Adding the group before the overseas check still works, because the list holds the
            // same object that is changed below.
            groups.add(group);

            // Checked after the loop, so the overseas URL takes precedence over a config entry
            // with the same URL.
            if (StringUtil.isEqual(PrefsHelper.getString(getActivity(), "zytv_user_data", "rtmp_setting_broadcast", ""), "rtmp://upload.foreign.rtmp.livecast.example/live/")) {
                group.selected = "海外";
            }

            // Only the default selection pushes a URL to the activity here; the other selections
            // push nothing.
            if (StringUtil.isEqual("默认", group.selected)) {
                activity.setRtmpUrl("rtmp://upload.rtmp.livecast.example/live/");
            }

            // The speed-test group keeps null children and an empty description. getGroupView
            // hides its arrow for that reason, and GroupClickListener treats the row as a link to
            // testPage.
            if (StringUtil.isNotEmpty(config.testPage)) {
                group = new GroupItem();
                group.title = "网速测试";
                group.selected = "";
                groups.add(group);
            }
        } else {
            group.children.add("默认");
            group.children.add("海外");
            group.selected = "默认";
            // The same stored-preference check as above; when the stored URL is not the overseas
            // one, the default URL is pushed to the activity.
            if (StringUtil.isEqual(PrefsHelper.getString(getActivity(), "zytv_user_data", "rtmp_setting_broadcast", ""), "rtmp://upload.foreign.rtmp.livecast.example/live/")) {
                group.selected = "海外";
            } else {
                activity.setRtmpUrl("rtmp://upload.rtmp.livecast.example/live/");
            }
            groups.add(group);
        }
        return groups;
    }

    /**
     * One upload node from the config's urls array. url and name_zh are required: if either is
     * missing, parse logs the error and stops, leaving the later fields null.
     */
    class RtmpUrl {
        public String url;
        public String nameZh;
        public String nameEn;

        public RtmpUrl(JSONObject obj) {
            parse(obj);
        }

        public void parse(JSONObject obj) {
            if (obj != null) {
                try {
                    url = obj.getString("url");
                    nameZh = obj.getString("name_zh");
                    // nameEn is an empty string rather than null when name_en is absent.
                    nameEn = obj.optString("name_en");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Parses the push-source JSON. A JSON error stops parsing where it happens, so urls may be
     * null or hold only the entries before a non-object element. A null or empty string leaves
     * every field null.
     */
    public class NodeConfig {
        public String id;
        public List urls;
        public String testPage;

        public NodeConfig(String config) {
            parse(config);
        }

        public void parse(String config) {
            if (!StringUtil.isEmpty(config)) {
                try {
                    JSONObject object = new JSONObject(config);
                    // _id is required; if it is missing, testPage and urls are never read.
                    id = object.getString("_id");
                    // testPage is an empty string rather than null when test_page is absent.
                    testPage = object.optString("test_page");
                    JSONArray array = object.getJSONArray("urls");
                    if (array != null) {
                        urls = new ArrayList();
                        for (int i = 0; i < array.length(); i++) {
                            RtmpUrl url = new RtmpUrl(array.getJSONObject(i));
                            urls.add(url);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * One list group: title is shown on the left and selected as the description; children holds
     * the option labels, or null for a link-style row.
     */
    public class GroupItem {
        public String title;
        public String selected;
        public List children;
    }

    /**
     * Reads groups on every call, so selections made by ChildClickListener appear after
     * notifyDataSetChanged.
     */
    public class GroupAdapter extends BaseExpandableListAdapter {

        @Override
        public int getGroupCount() {
            return groups.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            return ((GroupItem) groups.get(groupPosition)).children.size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return groups.get(groupPosition);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return ((GroupItem) groups.get(groupPosition)).children.get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            // Ids equal positions, and groups is only replaced as a whole by the config callback,
            // so positions keep identifying the same rows.
            return true;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            GroupViewHolder holder;
            // Reuses a recycled row and its cached holder, and inflates a new row only when none
            // is offered.
            if (convertView == null) {
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.item_group_setting_broadcasting2, null);
                holder = new GroupViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (GroupViewHolder) convertView.getTag();
            }

            holder.tvTitle.setText(((GroupItem) groups.get(groupPosition)).title);
            holder.tvDesc.setText(((GroupItem) groups.get(groupPosition)).selected);
            if (isExpanded) {
                holder.ivArrow.setImageResource(R.drawable.top_arrow);
            } else {
                holder.ivArrow.setImageResource(R.drawable.bottom_arrow);
            }

            // A row with no children, such as the speed-test group, cannot expand, so its arrow is
            // hidden.
            if (((GroupItem) groups.get(groupPosition)).children == null) {
                holder.ivArrow.setVisibility(View.GONE);
            } else {
                holder.ivArrow.setVisibility(View.VISIBLE);
            }

            return convertView;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            TextView tv;
            // The child row's tag holds its TextView directly instead of a holder object.
            if (convertView == null) {
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.item_child_setting_broadcasting2, null);
                tv = (TextView) convertView.findViewById(R.id.textView);
                convertView.setTag(tv);
            } else {
                tv = (TextView) convertView.getTag();
            }

            // The cast holds because every child entry added by buildGroups is a String.
            tv.setText((CharSequence) ((GroupItem) groups.get(groupPosition)).children.get(childPosition));
            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }

        class GroupViewHolder {
            TextView tvTitle;
            TextView tvDesc;
            ImageView ivArrow;

            public GroupViewHolder(View itemView) {
                tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
                tvDesc = (TextView) itemView.findViewById(R.id.tv_desc);
                ivArrow = (ImageView) itemView.findViewById(R.id.imageView);
            }
        }
    }
}
