/*
 * Keeps one cask's state (type, fill count, countdown, status, key id) and mirrors it into a panel
 * that the constructor adds, hidden, to the root layout. State arrives through onCaskStart,
 * onCaskUpdate and onCaskFinish, and from the server each time show runs fetchCurrentCask. Each of
 * these ends in refresh, which redraws the image, progress and texts. A one-second Handler
 * runnable counts down a running cask, and a tap on the barrel hands either the key or the
 * countdown to the listener.
 */
package util;

import android.app.Activity;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import com.landeza.ApiUrls;
import com.landeza.R;

import app.common.HttpUtils;
import app.common.StringUtil;

/**
 * The beer-barrel (cask) panel of the player: shown over the player layout with the mask
 * behind it, driven by the danmaku cask start/update/finish events and by the anchor's current
 * cask (lottery/cask/getCurrentCask) each time it is shown. Tapping the barrel reports through
 * onBoxActionListener: full (key id) or not yet full (anchor uid, seconds left).
 */
public class BarrelView {

    public interface onBoxActionListener {
        void onClickWithUnFull(String uid, long time);

        void onClickWithFull(String keyID);
    }

    public interface GiftSendListener {
        void sendBeerGift();
    }

    public interface BarrelStateListener {
        void barrelState(String state);
    }

    private final RelativeLayout root;
    private final View mask;
    private final LinearLayout panel;
    private final ImageView barrelImage;
    private final TextView infoText;
    private final ProgressBar progressBar;
    private final TextView timeText;
    private final Handler handler = new Handler();
    /**
     * Each tick, while seconds remain, takes one off and reschedules itself. A tick that finds
     * zero marks the cask failed and stops. Example: with 2 s left, the third tick, three seconds
     * after the start, marks it failed.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (remainingSeconds > 0) {
                remainingSeconds--;
                handler.postDelayed(this, 1000);
            } else {
                status = "failed";
            }
            refresh();
        }
    };

    private onBoxActionListener listener;
    private String anchorUid;
    /**
     * caskId also picks the barrel picture in refresh: "jin" and "yin" have their own images, and
     * any other value, empty included, gets the copper set.
     */
    private String caskId = "";
    // "running", "success", "failed" or "" (no cask)
    private String status = "";
    /**
     * Set by getCaskKey. A tap on a full barrel sends it, or caskId when keyId is empty.
     */
    private String keyId = "";
    private int current;
    private int total;
    private long remainingSeconds;

    public BarrelView(Activity activity, RelativeLayout root, View mask, String anchorUid) {
        this.root = root;
        this.mask = mask;
        this.anchorUid = anchorUid;
        panel = new LinearLayout(activity);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setGravity(Gravity.CENTER_HORIZONTAL);
        panel.setBackgroundColor(0xcc000000);
        // 16 dp in pixels. The progress bar width is ten times this, 160 dp.
        int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
        panel.setPadding(padding, padding, padding, padding);
        barrelImage = new ImageView(activity);
        barrelImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener == null) {
                    return;
                }
                // Only a finished cask counts as full. Running, failed or no cask all report the
                // anchor and the seconds left.
                if (StringUtil.isEqual(status, "success")) {
                    listener.onClickWithFull(StringUtil.isEmpty(keyId) ? caskId : keyId);
                } else {
                    listener.onClickWithUnFull(BarrelView.this.anchorUid, remainingSeconds);
                }
            }
        });
        infoText = new TextView(activity);
        infoText.setTextColor(0xffffffff);
        progressBar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
        timeText = new TextView(activity);
        timeText.setTextColor(0xffffffff);
        panel.addView(barrelImage);
        panel.addView(infoText);
        panel.addView(progressBar, new LinearLayout.LayoutParams(padding * 10, LinearLayout.LayoutParams.WRAP_CONTENT));
        panel.addView(timeText);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        panel.setVisibility(View.GONE);
        root.addView(panel, lp);
        refresh();
    }

    public void setListener(onBoxActionListener listener) {
        this.listener = listener;
    }

    /** Another anchor: the old cask state is dropped. */
    public void setAnchorUid(String anchorUid) {
        this.anchorUid = anchorUid;
        // The countdown is stopped too, so a tick from the old anchor's cask cannot mark the new
        // state failed.
        handler.removeCallbacks(tick);
        caskId = "";
        status = "";
        keyId = "";
        refresh();
    }

    public void show() {
        panel.setVisibility(View.VISIBLE);
        mask.setVisibility(View.VISIBLE);
        mask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The cask is re-read from the server on every show, so the panel reflects the server
        // state whenever it opens.
        fetchCurrentCask();
    }

    public void dismiss() {
        panel.setVisibility(View.GONE);
        mask.setVisibility(View.GONE);
    }

    /** intervalStart is the server time, intervalEnd the cask's end time, both in ms. */
    public void onCaskStart(String caskId, long intervalStart, long intervalEnd, int current, int total) {
        this.caskId = caskId;
        this.current = current;
        this.total = total;
        status = "running";
        keyId = "";
        // The result is whole seconds, rounded down and never negative. Example: start 1000000 and
        // end 1125500 give 125 s, shown as 2 minutes 5 seconds.
        remainingSeconds = Math.max(0, (intervalEnd - intervalStart) / 1000);
        // Any earlier countdown is removed first, so repeated starts never run two ticks at once
        // and speed up the clock.
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, 1000);
        refresh();
    }

    public void onCaskUpdate(String caskId, int current, int total) {
        this.caskId = caskId;
        this.current = current;
        this.total = total;
        refresh();
    }

    public void onCaskFinish(String caskId) {
        this.caskId = caskId;
        // The bar is drawn full whatever count was last reported. The countdown stops so it cannot
        // turn the finished cask into a failed one.
        current = total;
        status = "success";
        handler.removeCallbacks(tick);
        refresh();
    }

    /** The user got keys from a full barrel; the panel shows them. */
    public void getCaskKey(String keyId, int count) {
        this.keyId = keyId;
        // show starts a fetch, so this text lasts only until the next refresh, such as the one the
        // fetch reply triggers.
        show();
        infoText.setText("恭喜获得钥匙 x" + count);
    }

    public void pause() {
        // This only stops the countdown; the state is kept. The clock runs again only when
        // onCaskStart posts a new tick, for example from the fetch on the next show.
        handler.removeCallbacks(tick);
    }

    public void release() {
        handler.removeCallbacks(tick);
        dismiss();
        root.removeView(panel);
    }

    private void fetchCurrentCask() {
        // The anchor is captured before the request, so a reply for an anchor that has changed in
        // the meantime is dropped on return.
        final String uid = anchorUid;
        new Thread() {
            @Override
            public void run() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("cid", uid);
                // The request blocks, so it runs on its own thread. Parsing and all view changes
                // are posted back to the handler's thread.
                final String result = HttpUtils.getRequest(ApiUrls.LiveConfig.CURRENT_CASK_URL, params);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // A reply that is not JSON, or lacks a field, throws into the catch
                            // and leaves the panel as it was.
                            JSONObject json = new JSONObject(result);
                            if (!StringUtil.isEqual(uid, anchorUid)) {
                                return;
                            }
                            if (StringUtil.isEqual(json.getString("status"), "running")) {
                                // servertime serves as the start, so the countdown is measured
                                // against the server's clock rather than the device's.
                                onCaskStart(json.getString("caskId"), json.getLong("servertime"), json.getLong("etime"),
                                        json.getInt("currentNumber"), json.getInt("totalNumber"));
                            } else {
                                onCaskUpdate(json.getString("caskId"), json.getInt("currentNumber"),
                                        json.getInt("totalNumber"));
                                // Any other status stops the countdown and is stored as given.
                                // refresh then shows the full text for "success", the failed text
                                // for "failed", and otherwise the no-cask text.
                                handler.removeCallbacks(tick);
                                status = json.getString("status");
                                refresh();
                            }
                        } catch (Exception e) {
                        }
                    }
                });
            }
        }.start();
    }

    private void refresh() {
        boolean full = StringUtil.isEqual(status, "success");
        // Example: caskId "yin" with status "success" shows silver_buckets_full, and an unknown id
        // while running shows copper_buckets_empty.
        if (StringUtil.isEqual(caskId, "jin")) {
            barrelImage.setImageResource(full ? R.drawable.gold_buckets_full : R.drawable.gold_buckets_empty);
        } else if (StringUtil.isEqual(caskId, "yin")) {
            barrelImage.setImageResource(full ? R.drawable.silver_buckets_full : R.drawable.silver_buckets_empty);
        } else {
            barrelImage.setImageResource(full ? R.drawable.copper_buckets_full : R.drawable.copper_buckets_empty);
        }
        progressBar.setMax(total);
        progressBar.setProgress(current);
        if (StringUtil.isEqual(status, "running")) {
            // While running, the text gives the count still missing (e.g. 7 of 10 shows 3) and the
            // time as whole minutes and leftover seconds.
            infoText.setText("还差" + (total - current) + "个装满");
            timeText.setText(remainingSeconds / 60 + "分" + remainingSeconds % 60 + "秒");
        } else {
            infoText.setText(full ? "酒桶已装满" : StringUtil.isEqual(status, "failed") ? "任务失败" : "暂无酒桶");
            timeText.setText("");
        }
    }
}
