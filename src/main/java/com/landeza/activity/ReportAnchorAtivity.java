/*
 * Collects a report against a room: the room id arrives as the "cid" extra, the user picks a
 * reason from four radio buttons, writes content and a QQ contact, and may attach an image from
 * the camera, the gallery or an "imgPath" extra. Any image is uploaded as soon as it is chosen,
 * through the shared FileUploader with a listener that holds this activity. Submitting checks the
 * text fields, builds a JSON payload, signs it into params and hands off to a background thread.
 */
package com.landeza.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.landeza.R;
import com.landeza.ui.BottomDialog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.common.HttpUtils;
import app.common.ImagePicker;
import app.common.NetworkUtil;
import app.common.StringUtil;
import util.TitleBarBuilder;
import app.common.ToastUtil;
import app.common.FileUploader;
import app.common.AccountManager;

public class ReportAnchorAtivity extends ZYTVBaseActivity implements View.OnClickListener {
    private String cid;
    private TextView roomIdText;
    TextView lengthText;
    EditText contentEdit;
    private RadioButton typeRadio1, typeRadio2, typeRadio3, typeRadio4;
    ImageView imageView;
    private TextView niceText;
    private EditText qqEdit;
    private RadioGroup typeGroup;
    private RadioGroup reasonGroup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_anchor);
        // initViews must run before the room id and user name are written, since it binds
        // roomIdText and niceText.
        initViews();

        cid = getIntent().getStringExtra("cid");
        roomIdText.setText(cid);

        niceText.setText(AccountManager.getInstance().getUserName());

        String imgPath = getIntent().getStringExtra("imgPath");

        // A path passed in with the intent starts its upload at once, before the user touches the
        // form.
        if (StringUtil.isNotEmpty(imgPath)) {
            uploadImage(imgPath);
        }
    }

    private void initViews() {
        new TitleBarBuilder(this)
                .setTitle("举报房间")
                .setLeftIcon(R.drawable.icon_report_close)
                .setLeftListener(new ReportCloseListener(this))
                .setRightText("提交")
                .setRightListener(new ReportSubmitListener(this));
        roomIdText = (TextView) findViewById(R.id.tv_room_id);
        lengthText = (TextView) findViewById(R.id.tv_last_length);
        contentEdit = (EditText) findViewById(R.id.et_about);
        typeRadio1 = (RadioButton) findViewById(R.id.rb_1);
        typeRadio2 = (RadioButton) findViewById(R.id.rb_2);
        typeRadio3 = (RadioButton) findViewById(R.id.rb_3);
        typeRadio4 = (RadioButton) findViewById(R.id.rb_4);
        typeRadio1.setOnClickListener(this);
        typeRadio2.setOnClickListener(this);
        typeRadio3.setOnClickListener(this);
        typeRadio4.setOnClickListener(this);
        imageView = (ImageView) findViewById(R.id.iv_img);
        imageView.setOnClickListener(this);
        niceText = (TextView) findViewById(R.id.tv_nice);
        qqEdit = (EditText) findViewById(R.id.et_qq);
        typeGroup = (RadioGroup) findViewById(R.id.rg_1);
        reasonGroup = (RadioGroup) findViewById(R.id.rg_2);

        contentEdit.addTextChangedListener(new ReportContentWatcher(this));
    }

    ProgressDialog progressDialog;

    /**
     * Content is checked before the QQ field, so each attempt shows one toast, for the first empty
     * field.
     */
    final void submitReport() {
        String qq = qqEdit.getText().toString();
        String content = contentEdit.getText().toString();

        if (StringUtil.isEmpty(content)) {
            ToastUtil.showToast(this, "请填写举报内容");
        } else if (StringUtil.isEmpty(qq)) {
            ToastUtil.showToast(this, "请填写QQ号");
        } else {
            JSONObject jsonObject = null;

            // Ignore submissions that come in too quickly after the previous one
            if (!NetworkUtil.isFastClick()) {
                try {
                    jsonObject = new JSONObject();
                    // The id joins the current milliseconds and a random value in [0, 100) as
                    // text; for example 12345 and 37.5 give "1234537.5".
                    jsonObject.put("_id", "" + System.currentTimeMillis() + Math.random() * 100);
                    jsonObject.put("fType", "举报");
                    // typeimg is sent only when imageUrl is non-empty.
                    if (!StringUtil.isEmpty(imageUrl))
                        jsonObject.put("typeimg", imageUrl);
                    jsonObject.put("typestr", reportType);
                    jsonObject.put("message", content);
                    jsonObject.put("contact", qq);
                    jsonObject.put("zycid", cid);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // params is a field rather than a local, so it outlives this method while the
                // thread holds the activity; it is replaced by its signed form before the thread
                // starts.
                params = new HashMap<>();
                params.put("app", "acmetv_android");
                if (jsonObject != null)
                    params.put("data", jsonObject.toString());

                params = HttpUtils.signParams(params);
                new ReportSubmitThread(this).start();
            }
        }
    }

    /**
     * Holds a report type, an image list, content and a key built the same way as the submitted
     * _id.
     */
    class ReportDraft {
        String type = "举报";
        String[] images;
        String reportKey = "" + System.currentTimeMillis() + Math.random() * 100;
        String content;

        public ReportDraft() {}
    }

    /**
     * This is the reason sent when the user submits without tapping any reason button.
     */
    private String reportType = "色情低俗";

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // rb_1 to rb_3 clear reasonGroup and rb_4 clears typeGroup, so a pick in one group
            // unchecks the other and only one reason stays marked; reportType takes the text of
            // the tapped button.
            case R.id.rb_1:
                reasonGroup.clearCheck();
                reportType = typeRadio1.getText().toString();
                break;
            case R.id.rb_2:
                reasonGroup.clearCheck();
                reportType = typeRadio2.getText().toString();
                break;
            case R.id.rb_3:
                reasonGroup.clearCheck();
                reportType = typeRadio3.getText().toString();
                break;
            case R.id.rb_4:
                typeGroup.clearCheck();
                reportType = typeRadio4.getText().toString();
                break;
            case R.id.iv_img:
                showPhotoDialog();
                break;
            default:
                break;
        }
    }

    BottomDialog photoDialog;

    Uri photoUri;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are ignored. Request 100 reads photoUri, which must already be set when
        // the camera returns; request 101 turns the gallery result into a file path.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100:
                    uploadImage(photoUri.getPath());
                    break;
                case 101:
                    String imagePath = ImagePicker.getImagePath(data, this);
                    uploadImage(imagePath);
                    break;
            }
        }
    }

    private void showPhotoDialog() {
        // The photo dialog is built once with its three buttons and reused.
        if (photoDialog == null) {
            photoDialog = new BottomDialog(this, R.layout.dialog_botton_take_photos2);
            photoDialog.findView(R.id.btn_take_photo, true);
            photoDialog.findView(R.id.btn_albums, true);
            photoDialog.findView(R.id.cancle, true);
            photoDialog.setClickListener(new PhotoDialogListener(this));
        }
        photoDialog.show();
    }

    Map<String, String> params;

    private void uploadImage(String imagePath) {
        FileUploader uploadManager = FileUploader.getInstance();
        // It is created once through ProgressDialog.show, which also displays it; later uploads
        // reuse it, and the show call below displays it again.
        if (progressDialog == null) {
            progressDialog = ProgressDialog.show(this, null, "正在加载图片", false);
        }
        // The listener is set on the shared FileUploader for each upload, replacing whatever
        // listener it held.
        uploadManager.setUploadListener(new ReportImageUploadListener(this));
        uploadManager.upload(imagePath, "upload",
                "http://upload.file.example/upload/multiuploadimage", null);
        progressDialog.show();
    }

    /**
     * When null or empty, no image is attached to the submitted report.
     */
    String imageUrl;
}
