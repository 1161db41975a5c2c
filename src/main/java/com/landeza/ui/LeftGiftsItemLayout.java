/*
 * Builds a gift banner row in code (avatar, sender name, gift name, gift image and count) and
 * tracks its display state: 0 idle, 1 showing, 2 ending. startShow sets state 1 and schedules
 * hideRunnable; every setGiftCount refreshes lastUpdateTime, so repeated gifts keep the banner up.
 * When three seconds pass with no update, the state moves to 2 and the listener receives this
 * banner's slot index to hide it.
 */
package com.landeza.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.landeza.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import model.GiftRecord;

/**
 * 左侧连送礼物条: 头像、昵称、礼物名、礼物图和数量; 最后一次更新3秒后通知GiftItemListener隐藏
 */
public class LeftGiftsItemLayout extends LinearLayout {

    public interface GiftItemListener {
        void hideItem(int index);
    }

    private static final long SHOW_TIME = 3000;

    // 显示状态：0 空闲，1 显示中，2 结束中
    private int currentShowStatus = 0;
    /**
     * The gift id, sender id and gift time let a caller decide whether a new gift record continues
     * this banner's combo.
     */
    private String currentGiftId = "";
    private String currentSendUserId = "";
    private long currentGiftTime = 0;
    private long lastUpdateTime = 0;
    private GiftItemListener giftAnimationListener;

    private ImageView avatarView;
    private TextView nameText;
    private TextView giftNameText;
    private ImageView giftImage;
    private TextView countText;

    private final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            // A banner that was reset or is already ending ignores a stale hide callback.
            if (currentShowStatus != 1) {
                return;
            }
            // Measured from the last update, not from when showing began: shown at 0 ms and
            // updated at 2000 ms, the check at 3000 ms leaves 2000 ms, so it reposts and hides at
            // 5000 ms.
            long left = SHOW_TIME - (System.currentTimeMillis() - lastUpdateTime);
            if (left > 0) {
                postDelayed(this, left);
            } else {
                currentShowStatus = 2;
                if (giftAnimationListener != null) {
                    giftAnimationListener.hideItem(getIndex());
                }
            }
        }
    };

    public LeftGiftsItemLayout(Context context) {
        this(context, null);
    }

    public LeftGiftsItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(0x66000000);
        // The banner starts invisible; callers reveal it when it is used.
        setVisibility(INVISIBLE);
        int size = dp(36);
        avatarView = new CircleImageView(context);
        addView(avatarView, new LayoutParams(size, size));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        texts.setPadding(dp(4), 0, dp(4), 0);
        nameText = newText(context, 12, Color.WHITE);
        giftNameText = newText(context, 12, Color.parseColor("#fad073"));
        texts.addView(nameText);
        texts.addView(giftNameText);
        addView(texts);
        giftImage = new ImageView(context);
        addView(giftImage, new LayoutParams(size, size));
        countText = newText(context, 20, Color.parseColor("#fad073"));
        addView(countText);
    }

    private TextView newText(Context context, int sp, int color) {
        TextView text = new TextView(context);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        text.setTextColor(color);
        text.setSingleLine(true);
        return text;
    }

    private int dp(float value) {
        // Truncates toward zero, so fractional pixel sizes round down.
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    /**
     * gift1/gift2/gift3 分别对应 0/1/2
     */
    public int getIndex() {
        int id = getId();
        // Any id other than gift2 or gift3, including no id, maps to slot 0.
        return id == R.id.gift3 ? 2 : (id == R.id.gift2 ? 1 : 0);
    }

    public void setData(GiftRecord record) {
        currentGiftId = record.getGiftId();
        currentSendUserId = record.getUid();
        currentGiftTime = record.getTime();
        nameText.setText(record.getNickname());
        giftNameText.setText("送" + record.getGiftName());
        ImageLoader.getInstance().displayImage(record.getAvatarUrl(), avatarView);
        ImageLoader.getInstance().displayImage(record.getGiftImageUrl(), giftImage);
        // Setting the count also refreshes the update time, so new data extends the display
        // window.
        setGiftCount(record.getNumber());
    }

    public void startShow() {
        currentShowStatus = 1;
        lastUpdateTime = System.currentTimeMillis();
        // Any pending hide is removed first so restarting the banner never leaves two timers
        // running.
        removeCallbacks(hideRunnable);
        postDelayed(hideRunnable, SHOW_TIME);
    }

    public void setGiftCount(int count) {
        countText.setText("x" + count);
        // Each count change pushes the hide time three seconds past this moment.
        lastUpdateTime = System.currentTimeMillis();
    }

    public int getCurrentShowStatus() {
        return currentShowStatus;
    }

    public void setCurrentShowStatus(int status) {
        currentShowStatus = status;
        // Leaving the showing state cancels the pending hide, so the listener is not called for a
        // banner already being reset.
        if (status != 1) {
            removeCallbacks(hideRunnable);
        }
    }

    public String getCurrentGiftId() {
        return currentGiftId;
    }

    public String getCurrentSendUserId() {
        return currentSendUserId;
    }

    public long getCurrentGiftTime() {
        return currentGiftTime;
    }

    public void setCurrentGiftTime(long time) {
        currentGiftTime = time;
    }

    public void setGiftAnimationListener(GiftItemListener listener) {
        giftAnimationListener = listener;
    }

    public void setItemClickListener(OnClickListener listener) {
        setOnClickListener(listener);
    }
}
