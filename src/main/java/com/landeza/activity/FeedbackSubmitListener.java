/*
 * On submit, validates the feedback text and clears the box. It then builds the request in the
 * activity's params: device and build details plus the text as a JSON string under data, with an
 * app name, passed through HttpUtils.withPlatform. FeedbackSubmitThread then posts params off the
 * UI thread, and FeedbackHandler reports the result.
 */
package com.landeza.activity;

import android.os.Build;
import android.view.View;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

import app.common.DeviceInfo;
import app.common.HttpUtils;
import app.common.NetworkUtil;
import app.common.ToastUtil;
import app.common.StringUtil;

class FeedbackSubmitListener implements View.OnClickListener {

    final ZYTVFeedbackActivity activity;
    
    FeedbackSubmitListener(ZYTVFeedbackActivity activity) {
        this.activity = activity;
    }
    
    /**
     * submit feedback callback
     */
    @Override
    public void onClick(View v) {
        String feedback = activity.feedbackEdit.getText().toString()
                .trim();
        // Collapses each run of whitespace, and of the literal | characters inside the class, into
        // one space. For example, "a\n\n b" becomes "a b" and "a|b" becomes "a b".
        Pattern p = Pattern.compile("[\\s|\t|\r|\n]+");
        Matcher m = p.matcher(feedback);
        String parsedFeedback = m.replaceAll(" ");
        // Text made only of whitespace is already empty after trim, so it is rejected here and
        // nothing is sent. Because the box is cleared on a valid submit, an immediate second tap
        // finds empty text and is rejected rather than resent.
        if (StringUtil.isEmpty(parsedFeedback)) {
            ToastUtil.showToast(
                            activity.getApplicationContext(),
                            "请填写反馈意见");
        }else{
            // clean view
            activity.feedbackEdit.setText("");
            // submit feedback
            activity.params = new HashMap<String, String>();
            // Any exception while filling the object is swallowed. Fields added before the failure
            // stay and later ones are missing, while jsonObject itself is already non-null by
            // then.
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject();
                jsonObject.put("id", DeviceInfo
                        .getInstance().getUuid());
                jsonObject.put("version", DeviceInfo
                        .getInstance().getVersionName());
                jsonObject.put("packageName", DeviceInfo
                        .getInstance().getAppContext()
                        .getPackageName());
                jsonObject.put("suggestion",
                        parsedFeedback);
                jsonObject.put("cpuName",
                        NetworkUtil.getCpuInfo());
                jsonObject.put("model", Build.MODEL);
                jsonObject.put("device", Build.DEVICE);
                jsonObject.put("product",
                        Build.PRODUCT);
                jsonObject.put("sdk",
                        android.os.Build.VERSION.SDK_INT);
                jsonObject.put("release",
                        android.os.Build.VERSION.RELEASE);
                jsonObject.put("iomx", DeviceInfo
                        .getInstance().isPushEnabled());
            } catch (Exception e) {

            }
            activity.params = new HashMap<String, String>();
            activity.params.put("app",
                    "zhangyutv_user_feedback");
            activity.params.put("data",
                    jsonObject.toString());
            // The thread reads activity.params, so this map must be complete before start is
            // called below.
            activity.params = HttpUtils
                    .withPlatform(activity.params);

            new FeedbackSubmitThread(this).start();
        }
    }

}
