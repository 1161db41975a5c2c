/*
 * Lets a logged-in user pick a category and a screen orientation before going live, then hands off
 * to a portrait or landscape broadcasting screen. onCreate starts three asynchronous loads
 * (categories, live permission and channel info), and each is given a callback that holds this
 * activity. It also restores the last category pair chosen from preferences. The portrait and
 * landscape clicks check the permission state, a forbidden-category flag and whether channel info
 * has loaded, and repeat the matching load when something is not ready. Category choice happens in
 * a two-wheel bottom dialog, where the first wheel drives the contents of the second.
 */
package com.landeza.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.landeza.CreditService;
import com.landeza.R;
import com.landeza.UserAccount;
import com.landeza.assistant.AssistantManager;
import com.landeza.assistant.Category;
import com.landeza.ui.BottomDialog;
import com.landeza.ui.wheelview.WheelPicker;

import java.util.HashMap;
import java.util.List;

import api.ApiClient;
import statusbar.StatusBarStyle;
import app.common.NetworkUtil;
import app.common.PrefsHelper;
import util.RuntimePermissionHelper;
import util.ScreenUtils;
import app.stats.StatHelper;
import app.common.StringUtil;
import app.common.ToastUtil;
import app.common.AccountManager;

public class PrepareBroadcastingActivity extends ZYTVBaseActivity implements View.OnClickListener, WheelPicker.OnItemSelectedListener {
    TextView typeText;
    private TextView landText;
    private TextView portraitText;
    private LinearLayout typeLayout;
    private ImageView closeButton;
    private BottomDialog categoryDialog;
    String cid, streamCode;
    /**
     * selectType1 is the top-level category label and selectType2 the sub-category label; both
     * start from preferences and are written back only when a broadcast starts.
     */
    String selectType1, selectType2;

    private void initViews() {
        // These keys match the ones startBroadcast writes, so the last pair used to go live is
        // restored here; missing keys give empty strings.
        selectType1 = PrefsHelper.getString(this, "zytv_user_data", "broadcast_type_1", "");
        selectType2 = PrefsHelper.getString(this, "zytv_user_data", "broadcast_type_2", "");
        typeText = (TextView) findViewById(R.id.tv_type);
        typeLayout = (LinearLayout) findViewById(R.id.ll_type);
        portraitText = (TextView) findViewById(R.id.tv_portrait);
        landText = (TextView) findViewById(R.id.tv_land);
        closeButton = (ImageView) findViewById(R.id.iv_closed);

        typeLayout.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        landText.setOnClickListener(this);
        portraitText.setOnClickListener(this);


        // The label shows "type1-type2" when both are set, type1 alone when only the first is set,
        // and keeps its layout default when the first is empty; for example "Football" and "Cup"
        // display as "Football-Cup".
        if (!StringUtil.isEmpty(selectType1)) {
            if (StringUtil.isEmpty(selectType2)) {
                typeText.setText(selectType1);
            } else {
                typeText.setText(selectType1 + "-" + selectType2);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenUtils.setupWindow(this);
        setContentView(R.layout.activity_prepare_broadcasting);
        StatusBarStyle.builder().alpha(75).color(Color.parseColor("#0b111d")).apply(this);
        // The three loads only send requests; their callbacks receive this activity, while
        // initViews binds the views right after in the same call.
        loadCategories();
        loadLivePermission();
        loadChannelInfo();
        initViews();
        // from only tags click statistics; it is 0 when the extra is absent, which matches neither
        // FROM_PERSONAL nor FROM_ZHANGYU, so no "from" entry is added.
        from = getIntent().getIntExtra("from", 0);

        // The runtime permission check runs only when CreditService reports enabled.
        if (CreditService.getInstance().enabled) {
            RuntimePermissionHelper.with(this).check(new BroadcastPermissionCallback(this));
        }
    }

    /**
     * onClick reads these flags and the values below to decide whether a broadcast may start.
     */
    boolean isZhangYuChannel = false;
    boolean infoLoaded = false;

    private int from = 0;

    private void loadChannelInfo() {
        UserAccount user = AccountManager.getInstance().getUserInfo();

        // Channel info is requested only for a logged-in user with a non-null profile; otherwise
        // nothing is sent and infoLoaded keeps its value.
        if (AccountManager.getInstance().isLoggedIn() && user != null) {
            AssistantManager.getInstance().loadChannelInfo(user, new ChannelInfoCallback(this));
        }
    }

    /**
     * With these defaults, an orientation click takes the "checking" toast path while
     * permissionChecked is false; once it is true, permissionNoticeShown being true shows
     * restrictionMessage in a dialog instead of starting.
     */
    boolean permissionNoticeShown = true;
    boolean permissionChecked = false;
    String restrictionMessage = "";


    private void loadLivePermission() {
        ApiClient.getInstance().liveService.getLivePermission(AccountManager.getInstance().getUid()).enqueue(new LivePermissionCallback(this));
    }

    boolean forbiddenCategory;

    @Override
    public void onClick(View v) {
        // Ignore clicks that come in too quickly after the previous one
        if (NetworkUtil.isFastClick()) return;

        // Each branch that records a stat event adds the entry source under "from" only when it is
        // one of the two known values.
        switch (v.getId()) {
            case R.id.ll_type:
                HashMap<String, String> data = new HashMap<>();

                if (from == FROM_PERSONAL) {
                    data.put("from", "PersonalCneter");
                } else if (from == FROM_ZHANGYU) {
                    data.put("from", "Acme");
                }

                StatHelper.onEvent(this, "click_changecatagory", "改变分类", data);
                showCategoryDialog();
                break;
            case R.id.iv_closed:
                finish();
                break;
            case R.id.tv_portrait:
                HashMap<String, String> dataPort = new HashMap<>();

                if (from == FROM_PERSONAL) {
                    dataPort.put("from", "PersonalCneter");
                } else if (from == FROM_ZHANGYU) {
                    dataPort.put("from", "Acme");
                }

                StatHelper.onEvent(this, "click_portraitlive", "选择竖屏直播点击数", dataPort);
                // The checks run in this order: a pending notice shows a one-button dialog and
                // stops; a permission not yet checked only toasts and requests again, then falls
                // through; a forbidden category stops; missing channel info requests again and
                // stops; only after all of these does the broadcast start.
                if (permissionChecked) {
                    if (permissionNoticeShown) {
                        ToastUtil.showSingleButtonDialog(this, restrictionMessage, false, "确定", new PortraitNoticeListener(this));
                        return;
                    }
                } else {
                    ToastUtil.showToast(this, "直播权限检查中，请稍后..");
                    loadLivePermission();
                }

                if (forbiddenCategory) {
                    ToastUtil.showToast(PrepareBroadcastingActivity.this, "您选择了禁播分类，无法开播");
                    return;
                } else if (!infoLoaded) {
                    loadChannelInfo();
                    ToastUtil.showToast(PrepareBroadcastingActivity.this, "直播信息获取中，请稍后..");
                    return;
                }

                orientation = "port";
                startBroadcast();
                break;
            case R.id.tv_land:
                HashMap<String, String> dataLand = new HashMap<>();

                if (from == FROM_PERSONAL) {
                    dataLand.put("from", "PersonalCneter");
                } else if (from == FROM_ZHANGYU) {
                    dataLand.put("from", "Acme");
                }

                StatHelper.onEvent(this, "click_landscapelive", "选择横屏直播点击数", dataLand);

                // The checks run in the same order as in the portrait branch, with a
                // landscape-specific dialog listener.
                if (permissionChecked) {
                    if (permissionNoticeShown) {
                        ToastUtil.showSingleButtonDialog(this, restrictionMessage, false, "确定", new LandNoticeListener(this));
                        return;
                    }
                } else {
                    ToastUtil.showToast(this, "直播权限检查中，请稍后..");
                    loadLivePermission();
                }

                if (forbiddenCategory) {
                    ToastUtil.showToast(PrepareBroadcastingActivity.this, "您选择了禁播分类，无法开播");
                    return;
                } else if (!infoLoaded) {
                    loadChannelInfo();
                    ToastUtil.showToast(PrepareBroadcastingActivity.this, "直播信息获取中，请稍后..");
                    return;
                }

                orientation = "land";
                startBroadcast();
                break;
        }

    }

    private String orientation;

    private void startBroadcast() {
        // "port" opens the portrait screen and any other value, including null, opens the
        // landscape one; the channel values and the category labels travel as extras.
        Intent intent = new Intent(this, StringUtil.isEqual(orientation, "port") ? StartPortBroadcastingActivity.class : StartLandBroadcastingActivity.class);
        intent.putExtra("orientation", orientation);
        intent.putExtra("isZhangYuChannel", isZhangYuChannel);
        intent.putExtra("cid", cid);
        intent.putExtra("streamCode", streamCode);
        intent.putExtra("selectType1", selectType1);
        intent.putExtra("selectType2", selectType2);

        // Only non-empty labels are saved, so an empty choice never overwrites a pair stored
        // earlier.
        if (StringUtil.isNotEmpty(selectType1)) {
            PrefsHelper.putString(this, "zytv_user_data", "broadcast_type_1", selectType1);
        }
        if (StringUtil.isNotEmpty(selectType2)) {
            PrefsHelper.putString(this, "zytv_user_data", "broadcast_type_2", selectType2);
        }

        startActivity(intent);
        // Finishing removes this screen, so pressing back on the broadcasting screen does not
        // return here.
        finish();
    }

    WheelPicker categoryWheel;
    WheelPicker subCategoryWheel;
    private List<Category.SubCategory> subCategories;

    private void showCategoryDialog() {
        // With no categories yet, the dialog is not built; a toast asks the user to retry and the
        // list is fetched again.
        if (categories == null || categories.size() < 1) {
            ToastUtil.showToast(this, "赛事分类信息正在获取中，请稍后再试");
            loadCategories();
            return;
        } else if (categoryDialog == null) {
            categoryDialog = new BottomDialog(this, R.layout.dialog_bottom_wheelview_choice_type);
            categoryDialog.findView(R.id.tv_cancel, true);
            categoryDialog.findView(R.id.tv_sure, true);
            categoryWheel = (WheelPicker) categoryDialog.findViewById(R.id.wheel_1);
            subCategoryWheel = (WheelPicker) categoryDialog.findViewById(R.id.wheel_2);
            categoryWheel.setOnItemSelectedListener(this);
            subCategoryWheel.setOnItemSelectedListener(this);
            categoryWheel.setIndicator(true);
            subCategoryWheel.setIndicator(true);
            categoryWheel.setIndicatorSize(2);
            subCategoryWheel.setIndicatorSize(2);
            categoryWheel.setIndicatorColor(Color.parseColor("#ebebeb"));
            subCategoryWheel.setIndicatorColor(Color.parseColor("#ebebeb"));
            categoryDialog.setClickListener(new CategoryDialogListener(this));
        }

        categoryWheel.setData(categories);

        // Restores the saved pair by matching each Category's toString against selectType1, then
        // each sub-category's toString against selectType2. For example, a saved "Football"/"Cup"
        // at positions 2 and 1 selects wheel index 2, loads its sub-categories, then selects index
        // 1. If no category matches, this call changes neither the wheel position nor the
        // sub-category data.
        if (!StringUtil.isEmpty(selectType1)) {
            for (int i = 0; i < categories.size(); i++) {
                if (StringUtil.isEqual(categories.get(i).toString(), selectType1)) {
                    categoryWheel.setSelectedItemPosition(i);
                    subCategoryWheel.setData(categories.get(i).getSubCategories());
                    if (categories.get(i).getSubCategories() != null && categories.get(i).getSubCategories().size() >= 1) {
                        for (int j = 0; j < categories.get(i).getSubCategories().size(); j++) {
                            if (StringUtil.isEqual(categories.get(i).getSubCategories().get(j).toString(), selectType2)) {
                                subCategoryWheel.setSelectedItemPosition(j);
                                break;
                            }
                        }
                    }
                    break;
                }
            }
        } else {
            // With nothing saved, the first category and its sub-categories are shown.
            categoryWheel.setSelectedItemPosition(0);
            subCategoryWheel.setData(categories.get(0).getSubCategories());
        }

        categoryDialog.show();

    }


    @Override
    public void onItemSelected(WheelPicker picker, Object data, int position) {
        // Only the first wheel drives the second: a new category reloads the sub-category list and
        // resets it to the first entry, and selections on the second wheel are not handled here.
        if (picker.getId() == R.id.wheel_1) {
            subCategoryWheel.setData(((Category) data).getSubCategories());
            subCategoryWheel.setSelectedItemPosition(0);
        }
    }

    List<Category> categories;

    private void loadCategories() {
        AssistantManager.getInstance().loadCategories(new CategoriesCallback(this));
    }

    // Builds an intent that opens this app's page in the system settings
    protected Intent createAppSettingsIntent() {
        // NEW_TASK is set on the intent; API 9 and later use the application-details action with a
        // package: URI, while older levels target the settings app's InstalledAppDetails component
        // directly, passing the package name as an extra.
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= 9) {
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= 8) {
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            intent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
        }
        return intent;
    }

    /**
     * These values are compared with the "from" intent extra to label stat events.
     */
    public static final int FROM_PERSONAL = 1;
    public static final int FROM_ZHANGYU = 2;
}
