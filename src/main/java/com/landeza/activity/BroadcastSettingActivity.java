/*
 * Builds a live broadcast settings screen where the user picks a quality label or an upload node
 * from one shared bottom wheel dialog. onCreate fills two option lists: four quality labels and
 * two built-in nodes. initViews reads the saved quality code from preferences and shows its label.
 * loadUploadNodes then starts a config request whose result goes to UploadNodeCallback. Each click
 * sets pickerTarget before calling showPicker, which reuses the lazily built dialog and loads
 * whichever list that target selects, while the nested classes turn config JSON into node entries.
 */
package com.landeza.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.landeza.R;
import com.landeza.assistant.AssistantManager;
import com.landeza.ui.BottomDialog;
import com.landeza.ui.wheelview.WheelPicker;

import app.common.NetworkUtil;
import app.common.PrefsHelper;
import app.common.StringUtil;
import util.TitleBarBuilder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BroadcastSettingActivity extends ZYTVBaseActivity implements View.OnClickListener {
    private BottomDialog wheelDialog;
    private TextView dialogTitle;
    WheelPicker wheelPicker;
    /**
     * Written by onClick just before showPicker reads it; showPicker treats 0 as quality and any
     * other value as upload node.
     */
    int pickerTarget;//0直播效果 1上传节点

    LinearLayout netTestLayout;
    String testUrl;

    List<String> qualityOptions;//直播效果数据
    String currentDefinition;

    List<UploadNode> nodeOptions;//上传节点数据
    String currentUploadNode;
    TextView liveEffectTip, uploadNodeTip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_broadcast_setting);
        new TitleBarBuilder(this).setTitle("直播设置").build();
        // The labels are added in the position order toDefinitionCode expects: 0 低清, 1 流畅, 2 标清, 3
        // 高清.
        qualityOptions = new ArrayList<>();
        qualityOptions.add("低清");
        qualityOptions.add("流畅");
        qualityOptions.add("标清");
        qualityOptions.add("高清");

        // Built-in nodes have empty English names, so they are told apart only by nameZh, the
        // field showPicker compares with currentUploadNode.
        nodeOptions = new ArrayList<>();
        nodeOptions.add(new UploadNode("rtmp://upload.rtmp.broadcast.example/live/", "", "默认"));
        nodeOptions.add(new UploadNode("rtmp://upload.foreign.rtmp.broadcast.example/live/", "", "海外"));
        initViews();
        loadUploadNodes();
    }

    private void initViews() {
        // Reads the saved quality code, defaulting to 3; definitionLabel sends 3 to its fallback
        // branch, so a missing preference shows 流畅, while a stored 5 shows 高清.
        int def = PrefsHelper.getInt(BroadcastSettingActivity.this, "zytv_user_data", "definition_setting_broadcast_new", 3);
        currentDefinition = definitionLabel(def);
        liveEffectTip = (TextView) findViewById(R.id.live_effect_tip);
        uploadNodeTip = (TextView) findViewById(R.id.tv_upload_node_tip);
        findViewById(R.id.upload_node).setOnClickListener(this);
        netTestLayout = (LinearLayout) findViewById(R.id.net_test);
        netTestLayout.setOnClickListener(this);
        findViewById(R.id.live_effect).setOnClickListener(this);
        liveEffectTip.setText(currentDefinition);
    }

    @Override
    public void onClick(View v) {
        if (NetworkUtil.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.upload_node://上传节点
                pickerTarget = 1;
                showPicker();
                break;
            case R.id.net_test://网络测试
                // ACTION_VIEW on the parsed testUrl lets the system pick an app to open the test
                // page.
                Uri uri = Uri.parse(testUrl);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                break;
            case R.id.live_effect://直播效果
                pickerTarget = 0;
                showPicker();
                break;
        }
    }

    private void showPicker() {
        // The dialog and its views are built on first use and kept, so later calls only change the
        // title, data and selection; WheelSelectListener receives the dialog's clicks.
        if (wheelDialog == null) {
            wheelDialog = new BottomDialog(BroadcastSettingActivity.this, R.layout.dialog_bottom_wheelview_broadcast_setting);
            wheelDialog.findView(R.id.tv_cancel, true);
            wheelDialog.findView(R.id.tv_sure, true);
            dialogTitle = (TextView) wheelDialog.findViewById(R.id.tv_title);
            wheelPicker = (WheelPicker) wheelDialog.findViewById(R.id.wheel_1);
            wheelPicker.setVisibleItemCount(5);
            WheelSelectListener listener = new WheelSelectListener(BroadcastSettingActivity.this);
            wheelDialog.setClickListener(listener);
        }
        if (pickerTarget == 0) {//直播效果
            dialogTitle.setText("直播效果");
            wheelPicker.setData(qualityOptions);
            // Preselects the label equal to currentDefinition; when nothing matches,
            // setSelectedItemPosition is not called at all.
            for (int i = 0; i < qualityOptions.size(); i++) {
                if (StringUtil.isEqual(qualityOptions.get(i), currentDefinition)) {
                    wheelPicker.setSelectedItemPosition(i);
                    break;
                }
            }
        } else {
            dialogTitle.setText("上传节点");
            wheelPicker.setData(nodeOptions);
            // Matches on nameZh, the same value UploadNode.toString returns; when no node matches,
            // no position is set.
            for (int i = 0; i < nodeOptions.size(); i++) {
                if (StringUtil.isEqual(nodeOptions.get(i).nameZh, currentUploadNode)) {
                    wheelPicker.setSelectedItemPosition(i);
                    break;
                }
            }
        }
        wheelDialog.show();
    }

    /**
     * 把选中的清晰度序号转换成保存用的清晰度代码
     *
     * @param v 0低清 1流畅 2标清 3高清
     */
    final int toDefinitionCode(int v) {
        int re;
        // Maps a wheel position to the stored code: 0→2, 1→3, 2→4, 3→5, and any other position
        // falls to the default and gives 3.
        switch (v) {
            case 2://标清
                re = 4;
                break;
            case 3://高清
                re = 5;
                break;
            case 0://低清
                re = 2;
                break;
            default://流畅
                re = 3;
                break;
        }
        return re;
    }

    /**
     * 根据code获取界面的清晰度名称
     *
     * @param code 2 为低清，4 为标清，5 为高清，其余为流畅
     * @return 清晰度名称
     */
    private String definitionLabel(int code) {
        String re;
        // Reverses toDefinitionCode for codes 2 to 5; for example, position 2 is saved as 4, and 4
        // reads back as 标清, while 3 and every unknown code give 流畅.
        switch (code) {
            case 2:
                re = "低清";
                break;
            case 4:
                re = "标清";
                break;
            case 5:
                re = "高清";
                break;
            default:
                re = "流畅";
                break;
        }
        return re;
    }

    /**
     * 加载上传节点
     */
    private void loadUploadNodes() {
        AssistantManager.getInstance().requestConfig(new UploadNodeCallback(this));
    }

    /**
     * 上传节点配置
     */
    public class BroadcastConfig {
        public String configId;
        public List<UploadNode> nodes;
        public String testPageUrl;

        public BroadcastConfig(String json) {
            parseJson(json);
        }

        public void parseJson(String json) {
            // Empty input leaves configId, nodes and testPageUrl all null.
            if (!StringUtil.isEmpty(json)) {
                try {
                    JSONObject object = new JSONObject(json);
                    // getString throws when _id is missing, which ends parsing before test_page
                    // and urls are read.
                    configId = object.getString("_id");
                    testPageUrl = object.optString("test_page");
                    // nodes is created only for a non-empty array, so an empty urls array leaves
                    // it null, and a missing one throws into the catch below.
                    JSONArray array = object.getJSONArray("urls");
                    if (array != null && array.length() > 0) {
                        nodes = new ArrayList<>();
                        for (int i = 0; i < array.length(); i++) {
                            // A node whose url or name_zh is missing is still added, with the
                            // fields from that key onward left null; an element that is not an
                            // object throws and stops the loop with the earlier nodes kept.
                            UploadNode node = new UploadNode(array.getJSONObject(i));
                            nodes.add(node);
                        }
                    }
                } catch (JSONException e) {
                    // Parse errors are only printed, so fields set before the failure keep their
                    // values.
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 上传节点
     */
    class UploadNode {
        public String url;
        public String nameEn, nameZh;

        public UploadNode(String url, String nameEn, String nameZh) {
            this.url = url;
            this.nameEn = nameEn;
            this.nameZh = nameZh;
        }

        public UploadNode(JSONObject object) {
            parseJson(object);
        }


        public void parseJson(JSONObject node) {
            if (node != null) {
                try {
                    // url and name_zh are required, and a missing one stops parsing at that key;
                    // name_en uses optString, so an absent key gives an empty string.
                    url = node.getString("url");
                    nameZh = node.getString("name_zh");
                    nameEn = node.optString("name_en");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public String toString() {
            return nameZh;
        }
    }
}
