/*
 * Registration screen where the user enters phone, country, image captcha, SMS code, password and
 * nickname. On start, CaptchaLoadTask downloads the captcha image and keeps the y_id value from
 * its Set-Cookie headers in sessionId. SmsCodeTask later sends that value as a y_id request header
 * along with the phone and captcha. A successful SMS request starts a once-per-second countdown in
 * CountdownHandler that holds canSendCode false until it ends. A failed request drops the y_id
 * header and loads a fresh captcha. Page-stay statistics start in onCreate and end in onDestroy.
 */
package com.landeza.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.fraudmetrix.sdk.FMAgent;

import com.landeza.ApiUrls;
import com.landeza.R;
import com.landeza.RequestHeaders;

import app.stats.StatHelper;
import app.common.CookieUtils;
import app.common.DeviceInfo;
import app.common.ToastUtil;
import app.common.HttpUtils;
import app.common.StringUtil;

import java.util.HashMap;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class ZYTVRegisterActivity extends ZYTVBaseActivity {

    private final static int REQUEST_COUNTRY_PICK = 1;

    EditText phoneInput;
    EditText picCodeInput;
    EditText smsCodeInput;
    EditText passwordInput;
    EditText nickNameInput;
    TextView sendCodeButton;

    private TextView commitButton;
    private View titleBar;
    private ImageView leftButton;
    private ImageView rightButton;
    private TextView titleText;
    private ImageView captchaImage;
    private ImageView refreshCaptchaButton;
    private TextView agreementText;

    /**
     * Set to false while the countdown runs; CountdownHandler sets it back to true when the
     * countdown ends.
     */
    boolean canSendCode = true;
    /**
     * Captcha text accepted by the last successful SMS request.
     */
    String validateCode = "";
    /**
     * Dialing prefix sent with the SMS request; it defaults to +86 and is replaced by the country
     * picker result.
     */
    String countryCode = "+86";
    /**
     * Seconds left on the resend countdown; reset to 60 on each successful SMS request and
     * decremented before each display.
     */
    private int countdownSeconds = 60;
    private CountdownHandler countdownHandler;
    /**
     * y_id value taken from the captcha response cookies; it is written on the captcha task's
     * background thread.
     */
    String sessionId = "";

    private static final int MSG_COUNTDOWN_TICK = 10001;
    private static final int MSG_COUNTDOWN_DONE = 10002;
    private View countryField;
    private TextView countryText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_register_activity);
        countdownHandler = new CountdownHandler();
        titleBar = findViewById(R.id.view_white_title_bar);
        titleText = (TextView) titleBar.findViewById(R.id.white_title_bar_title);
        leftButton = (ImageView) titleBar.findViewById(R.id.white_title_btn_left);
        rightButton = (ImageView) titleBar.findViewById(R.id.white_title_btn_right);
        leftButton.setVisibility(View.VISIBLE);
        rightButton.setVisibility(View.INVISIBLE);
        leftButton.setOnClickListener(new RegisterCloseClickListener(this));
        titleText.setText("注册");

        phoneInput = (EditText) findViewById(R.id.user_phone);
        passwordInput = (EditText) findViewById(R.id.user_password);
        nickNameInput = (EditText) findViewById(R.id.user_nick_name);
        picCodeInput = (EditText) findViewById(R.id.pic_validate_input);
        captchaImage = (ImageView) findViewById(R.id.validate_image);
        smsCodeInput = (EditText) findViewById(R.id.number_validate_input);
        picCodeInput.addTextChangedListener(new RegisterTextWatcher(this));
        refreshCaptchaButton = (ImageView) findViewById(R.id.btn_refresh_validate_img);
        refreshCaptchaButton.setOnClickListener(new RegisterSendCodeClick(this));

        sendCodeButton = (TextView) findViewById(R.id.send_num_validate_code);
        sendCodeButton.setOnClickListener(new RegisterVerifyClick(this));

        agreementText = (TextView) findViewById(R.id.user_agreement);
        agreementText.setOnClickListener(new AgreementClick(this));
        new CaptchaLoadTask().execute();
        commitButton = (TextView) findViewById(R.id.commit_btn);
        commitButton.setOnClickListener(new RegisterSubmitClick(this));

        countryField = findViewById(R.id.user_phone_country_field);
        countryText = (TextView) findViewById(R.id.user_phone_country);
        countryField.setOnClickListener(new CountrySelectClick(this));

        // The same page name is passed to onPageEnd in onDestroy, pairing the two calls for this
        // screen.
        StatHelper.getInstance(getApplicationContext()).onPageStart(this, "regiest_stay");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 1 is applied. The returned countryCode updates
        // the value sent with SMS requests and is also shown after the country name.
        if (requestCode == REQUEST_COUNTRY_PICK && resultCode == Activity.RESULT_OK) {
            countryCode = data.getStringExtra("countryCode");
            countryText.setText(data.getStringExtra("countryName") + " " + data.getStringExtra("countryCode"));
        }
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

    @Override
    protected void onDestroy() {
        StatHelper.getInstance(getApplicationContext()).onPageEnd(this, "regiest_stay");
        // Drops any pending countdown messages so the handler does not update the button after the
        // activity is destroyed.
        countdownHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    class SmsCodeTask extends AsyncTask<String, Void, String> {
        private String phone = "";
        private String picCode = "";

        /**
         * Phone and captcha are captured when the task is created, so later edits to the fields do
         * not affect this request.
         */
        public SmsCodeTask(String phone, String picCode) {
            super();
            this.phone = phone;
            this.picCode = picCode;
        }

        @Override
        protected String doInBackground(final String... arg0) {
            return requestSmsCode(arg0);
        }

        @Override
        protected void onPostExecute(final String response) {
            handleSmsResponse(response);
        }

        /**
         * Runs on a background thread. It adds the value from FMAgent.onEvent as black_box and
         * sets the shared y_id header from sessionId before the header string is built, so the
         * captcha session is sent with the form post.
         */
        protected String requestSmsCode(String... arg0) {
            Map params = new HashMap();
            params.put("phone", phone);
            params.put("piccode", picCode);
            params.put("country", countryCode);

            String black_box = FMAgent.onEvent(DeviceInfo.getInstance().getAppContext());
            params.put("black_box", black_box);
            RequestHeaders.putParam("y_id", sessionId);
            return HttpUtils.postForm(ApiUrls.PIC_PHONE_CODE_URL, params, RequestHeaders.getHeaderString());
        }

        protected void handleSmsResponse(String response) {
            try {
                JSONObject obj = new JSONObject(response);
                // A missing ret reads as -1 and counts as failure.
                if (obj.optInt("ret", -1) == 0) {
                    ToastUtil.showToast(getApplicationContext(), "验证码发送成功,请查收");
                    validateCode = picCode;
                    countdownSeconds = 60;
                    // Resets the countdown and sends the first tick at once; the handler then
                    // reschedules itself each second.
                    countdownHandler.obtainMessage(MSG_COUNTDOWN_TICK).sendToTarget();
                } else {
                    // On any failure, including an unparsable response, the y_id header is removed
                    // and a new captcha is loaded, which may also replace sessionId.
                    RequestHeaders.removeParam("y_id");
                    ToastUtil.showToast(getApplicationContext(), obj.optString("desc", "发送验证码失败,请稍后再试"));
                    new CaptchaLoadTask().execute();
                }
            } catch (Exception e) {
                RequestHeaders.removeParam("y_id");
                new CaptchaLoadTask().execute();
            }
        }
    }

    class CaptchaLoadTask extends AsyncTask<Void, Void, Bitmap> {
        @Override
        protected Bitmap doInBackground(final Void... arg0) {
            return fetchCaptcha(arg0);
        }

        @Override
        protected void onPostExecute(final Bitmap bm) {
            showCaptcha(bm);
        }

        /**
         * Runs on a background thread with a fresh client. Every Set-Cookie header is scanned, and
         * the last one carrying a y_id wins. Any exception is swallowed and leaves the bitmap
         * null, as does a body that BitmapFactory cannot decode.
         */
        protected Bitmap fetchCaptcha(Void... arg0) {
            Bitmap bitmap = null;
            HttpClient httpclient = HttpUtils.newHttpClient(null);
            HttpGet httpget = new HttpGet(ApiUrls.PIC_CODE_URL);
            try {
                HttpResponse httpresp = httpclient.execute(httpget);
                Header[] heads = httpresp.getHeaders("Set-Cookie");
                for (int i = 0; i < heads.length; i++) {
                    String string = heads[i].getValue();
                    if (StringUtil.isNotEmpty(CookieUtils.getYIdFromCookie(string)))
                        sessionId = CookieUtils.getYIdFromCookie(string);
                }
                byte[] all = EntityUtils.toByteArray(httpresp.getEntity());
                bitmap = BitmapFactory.decodeByteArray(all, 0, all.length);
            } catch (Exception e) {
            }
            return bitmap;

        }

        protected void showCaptcha(Bitmap bm) {
            // A null bitmap clears the captcha image.
            captchaImage.setImageBitmap(bm);
        }
    }

    /**
     * Created in onCreate on the main thread, so its messages are handled on the UI thread and can
     * touch sendCodeButton.
     */
    class CountdownHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_COUNTDOWN_TICK) {
                canSendCode = false;
                // Pre-decrement: the first tick after a reset to 60 shows 59.
                sendCodeButton.setText((--countdownSeconds) + "秒重新发送");
                sendCodeButton.setBackgroundResource(R.drawable.bind_phone_btn_no_text);
                sendCodeButton.setTextColor(0xff525252);
                // When the shown value reaches 1, the next message is the done message instead of
                // another tick. Ticks show 59 down to 1 a second apart, and the button is
                // re-enabled one second after showing 1, about 59 seconds after the start.
                if (countdownSeconds == 1) {
                    countdownHandler.sendEmptyMessageDelayed(MSG_COUNTDOWN_DONE, 1000);
                } else {
                    countdownHandler.sendEmptyMessageDelayed(MSG_COUNTDOWN_TICK, 1000);
                }
            } else if (msg.what == MSG_COUNTDOWN_DONE) {
                canSendCode = true;
                sendCodeButton.setText("发送验证码");
                sendCodeButton.setBackgroundResource(R.drawable.bind_phone_btn_bg_selector);
                sendCodeButton.setTextColor(0xffffffff);
            }
        }
    }
}
