/*
 * Runs the egg round in a bottom PopupWindow. onStarEgg opens a round, refresh turns started into
 * either a shaking egg or a waiting text, and a tap on the egg calls breakEgg. breakEgg posts
 * egg/break on a worker thread and applies the reply on the UI thread. The started and breaking
 * flags gate the tap, and reset and updateChannel clear them. The channel captured at request time
 * lets a reply for a replaced channel be dropped.
 */
package util;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import com.landeza.ApiUrls;
import com.landeza.RequestHeaders;

import app.common.AccountManager;
import app.common.DeviceInfo;
import app.common.HttpUtils;
import app.common.ToastUtil;
import app.model.Channel;
import cn.tongdun.android.shell.FMAgent;

/**
 * The egg-breaking game of the player: a panel at the bottom of the screen over the area under
 * the player. The danmaku event star_egg_game starts a round; tapping the egg then breaks it
 * (egg/break) and the prize text goes to onGetGiftListener.
 */
public class BreakEggGame {

    public interface onGetGiftListener {
        void onSuccess(String message);
    }

    public interface EggGameListener {
        void eggGameStatus(boolean open);
    }

    public interface EggGameStatusListener {
        void eggGameStatus(boolean isGameEnd);
    }

    private final Activity activity;
    private final View anchor;
    private final onGetGiftListener listener;
    private final PopupWindow popup;
    private final TextView eggView;
    private final TextView infoText;
    private Channel channel;
    /**
     * Stays WRAP_CONTENT until relayout first supplies the height of the area under the player.
     */
    private int height = LayoutParams.WRAP_CONTENT;
    // a round is running and the egg can be broken
    private boolean started = false;
    /**
     * True while an egg/break request is out, so further taps do nothing until its reply arrives.
     */
    private boolean breaking = false;

    public BreakEggGame(Activity activity, Channel channel, View anchor, onGetGiftListener listener) {
        this.activity = activity;
        this.channel = channel;
        this.anchor = anchor;
        this.listener = listener;
        int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
        LinearLayout panel = new LinearLayout(activity);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setGravity(Gravity.CENTER);
        panel.setBackgroundColor(0xcc000000);
        panel.setPadding(padding, padding, padding, padding);
        eggView = new TextView(activity);
        eggView.setText("彩蛋");
        eggView.setTextSize(24);
        eggView.setGravity(Gravity.CENTER);
        eggView.setBackgroundColor(0xfff5c342);
        eggView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                breakEgg();
            }
        });
        infoText = new TextView(activity);
        infoText.setTextColor(0xffffffff);
        infoText.setGravity(Gravity.CENTER);
        panel.addView(eggView, new LinearLayout.LayoutParams(padding * 6, padding * 7));
        panel.addView(infoText);
        // The popup is not focusable and ignores outside touches, so key input stays with the
        // activity and the panel closes only through hide.
        popup = new PopupWindow(panel, LayoutParams.MATCH_PARENT, height, false);
        popup.setOutsideTouchable(false);
        refresh();
    }

    /** The egg entry of the page: tapping it opens the game. */
    public void bind(View entry) {
        entry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show();
            }
        });
    }

    public void show() {
        if (!popup.isShowing()) {
            popup.setHeight(height);
            // Placed at the bottom of the window that holds anchor, full width, at the last height
            // given to relayout.
            popup.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        }
        // Runs even when the popup is already showing, which restarts the shake if a round is on.
        refresh();
    }

    public void hide() {
        pause();
        popup.dismiss();
    }

    public boolean isShowing() {
        return popup.isShowing();
    }

    /** The area under the player changed height: the panel keeps covering it. */
    public void relayout(int height) {
        this.height = height;
        if (popup.isShowing()) {
            // While hidden, the height is only stored, and show applies it next time.
            popup.update(LayoutParams.MATCH_PARENT, height);
        }
    }

    /** A new round (danmaku star_egg_game). */
    public void onStarEgg() {
        started = true;
        refresh();
    }

    public void pause() {
        eggView.clearAnimation();
    }

    public void reset() {
        started = false;
        // Clearing breaking lets a tap start a new request without waiting for an older one.
        breaking = false;
        refresh();
    }

    public void updateChannel(Channel channel) {
        this.channel = channel;
        // The shake stops and the round ends. A break reply for the old channel is ignored on
        // arrival, because it is compared with the channel captured when the request was sent.
        pause();
        reset();
    }

    public void destroy() {
        hide();
    }

    private void breakEgg() {
        // Taps count only during a round with no request out. A logged-out user gets a toast and
        // no request is sent.
        if (!started || breaking) {
            return;
        }
        if (!AccountManager.getInstance().isLoggedIn()) {
            ToastUtil.showToast(activity, "砸蛋需要先登录哦..");
            return;
        }
        breaking = true;
        // Captured so the reply can be matched by identity against the channel current when the
        // reply arrives.
        final Channel current = channel;
        new Thread() {
            @Override
            public void run() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("cid", current.getCid());
                // Sends the cid and whatever FMAgent.onEvent returns for the app context, with the
                // shared request headers.
                params.put("black_box", FMAgent.onEvent(DeviceInfo.getInstance().getAppContext()));
                final String result = HttpUtils.postForm(ApiUrls.apiBaseUrl + "egg/break", params,
                        RequestHeaders.getHeaderString());
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Cleared before the channel check, so even a dropped reply frees the tap.
                        breaking = false;
                        if (current != channel) {
                            return;
                        }
                        try {
                            JSONObject json = new JSONObject(result);
                            String desc = json.optString("desc");
                            // ret 0 means a win. The round ends, refresh stops the shake and sets
                            // its waiting text, and only then is desc written, so the prize text
                            // replaces the waiting text. The account is refetched and the listener
                            // gets the same text. A missing ret reads as -1, so desc is shown with
                            // the round still open.
                            if (json.optInt("ret", -1) == 0) {
                                started = false;
                                refresh();
                                infoText.setText(desc);
                                AccountManager.getInstance().fetchAccountInfo();
                                if (listener != null) {
                                    listener.onSuccess(desc);
                                }
                            } else {
                                infoText.setText(desc);
                            }
                        } catch (Exception e) {
                            // Reached when the reply is not valid JSON, for example an empty
                            // string. The round stays open so the user can tap again.
                            infoText.setText("砸蛋失败,请稍后再试");
                        }
                    }
                });
            }
        }.start();
    }

    private void refresh() {
        if (started) {
            infoText.setText("点击彩蛋砸开它");
            // Rotates between -10 and 10 degrees around the egg's centre, 150 ms each way, back
            // and forth until cleared. Each refresh replaces the running animation with a new one.
            RotateAnimation shake = new RotateAnimation(-10, 10, Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            shake.setDuration(150);
            shake.setRepeatMode(Animation.REVERSE);
            shake.setRepeatCount(Animation.INFINITE);
            eggView.startAnimation(shake);
        } else {
            eggView.clearAnimation();
            infoText.setText("主播开启彩蛋后即可砸蛋");
        }
    }
}
