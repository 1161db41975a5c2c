/*
 * Schedules and lays out scrolling bullet chats over video playback, using native client methods
 * to send and fetch chats. Chats enter pendingChats through addChats or sendDanmaku. dispatchChats
 * then moves those near the current play time into visibleChats, with placeChat finding each one a
 * free vertical band, and drops chats that have scrolled off the left edge. advanceChats shifts
 * every visible chat left by speed times elapsed time. Each queue is guarded by locking on the
 * list itself, so any reader of getVisibleChats must do the same. start must be called once, and
 * release ends use of the instance because it nulls both queues.
 */
package com.landeza.danmaku;

import android.content.res.Resources;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;

import app.common.AccountManager;
import app.common.DeviceInfo;
import app.common.Logger;
import app.common.StringUtil;
import app.common.ToastUtil;

import cn.fraudmetrix.sdk.FMAgent;

import com.tortabex.FifoController;
import com.landeza.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.Random;

import org.json.JSONObject;

public class DanmakuManager {

    public static final int MAX_VISIBLE_CHATS = 456;
    public static final int DELAY_MS = 3000;
    public static final int MODE_SCROLL = 1;
    public static final int MODE_FIXED = 2;
    /**
     * Screen height in pixels divided by these bases gives the three speed scales, so a larger
     * base is slower: at 1920 px, slow is 0.128, normal 0.16 and fast 0.192.
     */
    public static final double SPEED_BASE_SLOW = 15000;
    public static final double SPEED_BASE_NORMAL = 12000;
    public static final double SPEED_BASE_FAST = 10000;
    public static final double MAX_PLAY_TIME = 300000;
    public static final double WINDOW_TIME = 90000;
    public static final int LARGE_TEXT_SIZE = 18;
    public static final int SMALL_TEXT_SIZE = 13;
    /**
     * Width, in play-time units, of the window after a chat's playerTime during which
     * dispatchChats still shows it; a chat stamped 1000 qualifies up to play time 1090.
     */
    public static final int ESSENTIAL_WINDOW_MS = 90;
    /**
     * The what code on the Message posted to the handler for each dispatched chat.
     */
    public static final int MESSAGE_WHAT = 10;
    public static final int MAX_ROWS = 20;
    public static final int SPAN_SMALL = 11;
    public static final int SPAN_LARGE = 21;
    public static final String NICKNAME_KEY = "nickname";
    public static final String CHAT_KEY = "chat";
    public static final String CAN_CHAT_KEY = "whether_can_chat";
    public static final String SHOW_TIME_KEY = "showtime";
    boolean drawEnabled = true;
    boolean running;
    boolean roomChanged = false;
    boolean showNickName = true;
    String uid = "";
    String userName = "";
    String hotwordId = "";
    DanmakuRenderer host;
    String roomId;
    boolean paused;
    String room;
    /**
     * Upper bound, counted in String.length() chars, for text accepted by sendDanmaku; 31 chars is
     * rejected with a toast.
     */
    private int maxChatLength = 30;
    Thread chatReceiver;
    Thread chatDispatcher;
    long lastPlayerTime = 0;
    int rejoinStep = 0;
    long lastResetTime = 0;
    /**
     * Orders the packed row intervals built in placeChat.
     */
    private RowComparator chatComparator;
    /**
     * Pixel bounds of the band where chats may be placed, derived from regionTop and regionBottom
     * times viewHeight.
     */
    private int topLimit = 0;
    private int bottomLimit = 0;
    private int viewWidth = 0;
    private int viewHeight = 0;
    /**
     * One of these is picked by displayMode in measureSpeed as the multiplier for a chat's speed.
     */
    private float slowSpeedScale;
    private float normalSpeedScale;
    private float fastSpeedScale;
    private Random random;
    private LinkedList pendingChats; // 等待着现实的danmaku队列
    private LinkedList visibleChats; // 正在显示的danmaku队列
    private boolean useLargeText = true;
    /**
     * 0 selects the slow scale, MODE_FIXED the fast one, and any other value, including
     * MODE_SCROLL, the normal one.
     */
    private int displayMode = 1;
    private Handler handler;
    /**
     * When false, dispatchChats skips placing chats, and setChatEnabled(false) empties both
     * queues.
     */
    private boolean chatEnabled = true;
    /**
     * Fractions of viewHeight, each from 0 to 1 with top not above bottom, as enforced by
     * setDisplayRegion.
     */
    private float regionTop = 0;
    private float regionBottom = 1;
    /**
     * Separate queues filled by addTopChats and addBottomChats, each locked on itself and
     * re-sorted on every add.
     */
    private LinkedList topChats;
    private LinkedList bottomChats;
    /**
     * 可点击的弹幕数量
     */
    private int clickableCount = 0;

    /**
     * Builds the receiver and dispatcher threads without starting them and derives the speed
     * scales from the device screen height; the initial band spans the full window height,
     * matching the default region of 0 to 1.
     */
    public DanmakuManager(int windowWidth, int windowHeight, DanmakuRenderer renderer, Handler handler) {
        chatEnabled = true;
        chatReceiver = new RoomMessageThread(this);
        chatDispatcher = new DanmakuTickThread(this);
        random = new Random();
        this.pendingChats = new LinkedList();
        this.visibleChats = new LinkedList();
        this.paused = false;
        viewWidth = windowWidth;
        viewHeight = windowHeight;
        topLimit = 0;
        bottomLimit = windowHeight;
        host = renderer;
        int mScreenHeight = DeviceInfo.getInstance().getScreenHeight();
        slowSpeedScale = (float) (mScreenHeight / SPEED_BASE_SLOW);
        normalSpeedScale = (float) (mScreenHeight / SPEED_BASE_NORMAL);
        fastSpeedScale = (float) (mScreenHeight / SPEED_BASE_FAST);
        chatComparator = new RowComparator();
        this.handler = handler;
        setMaxMessageSize(10000);
        topChats = new LinkedList();
        bottomChats = new LinkedList();
    }

    /**
     * Recomputes the band from the stored fractions, e.g. height 1000 with a region of 0.1 to 0.6
     * gives topLimit 100 and bottomLimit 600.
     */
    public void setViewSize(int width, int height) {
        viewWidth = width;
        viewHeight = height;
        topLimit = (int) (this.viewHeight * regionTop);
        bottomLimit = (int) (this.viewHeight * regionBottom);
    }

    public int getMode() {
        return displayMode;
    }

    public void setMode(int mMode) {
        displayMode = mMode;
    }

    /**
     * set display region, both top and bottom set to take 0-1
     * 设置弹幕显示区域
     */
    public void setDisplayRegion(float top, float bottom) {
        // Out-of-range or inverted values are only logged; the previous region and limits stay in
        // place.
        if (top > 1 || top < 0 || bottom > 1 || bottom < 0 || bottom < top) {
            Logger.warn("Illegal DanmakuDisplayRegion Setting");
        } else {
            this.regionTop = top;
            this.regionBottom = bottom;
            topLimit = (int) (this.viewHeight * regionTop);
            bottomLimit = (int) (this.viewHeight * regionBottom);
        }
    }

    /**
     * 获取正在显示的弹幕列表
     */
    public LinkedList getVisibleChats() {
        // Returns the live list, not a copy; iterate it only while synchronized on it, as
        // advanceChats and dispatchChats do.
        return visibleChats;
    }

    /**
     * 刷新弹幕的位置
     *
     * @param timeDelta 刷新的间隔
     */
    public void advanceChats(long timeDelta) {
        synchronized (visibleChats) {
            for (DanmakuChat chat : (LinkedList<DanmakuChat>) visibleChats) {
                // Moves the chat left by elapsed time times speed, e.g. a delta of 16 at speed 0.2
                // moves it 3.2 px; x may go negative until dispatchChats drops the chat.
                chat.x = (float) (chat.x - (double) timeDelta * chat.speed);
            }

        }
    }

    /**
     * 提交刷新弹道队列
     */
    public void addChats(LinkedList chats) {
        synchronized (pendingChats) {
            pendingChats.addAll(chats);
            // The whole queue is re-sorted with DanmakuTimeComparator on every call.
            Collections.sort(pendingChats, new DanmakuTimeComparator(this));
        }
    }

    final void dispatchChats() {
        LinkedList finishedChats = new LinkedList();
        // Play time is read once, so every chat in this pass is compared against the same instant.
        long currentPlayTime = (long) FifoController.getCurrentPlayTime();

        synchronized (pendingChats) {
            for (DanmakuChat chat : (LinkedList<DanmakuChat>) pendingChats) {
                chat.playerTime = currentPlayTime;
                if (chat.playerTime > currentPlayTime) {
                    break;
                } else if (chat.playerTime <= currentPlayTime && (chat.playerTime + ESSENTIAL_WINDOW_MS) >= currentPlayTime) {
                    // placeChat runs only when chat display is enabled, because the &&
                    // short-circuits; it returns false when no band fits above bottomLimit.
                    if (chatEnabled && (placeChat(chat) || chat.ShowPriority != DanmakuChat.SHOW_PRIORITY_TYPE_ESSENTIAL)) {
                        finishedChats.add(chat);
                    }
                    // Each chat in the window is also posted to the handler with what set to
                    // MESSAGE_WHAT and the chat as obj, placed or not; this is skipped once
                    // destroy has cleared the handler.
                    if (handler != null) {
                        Message msg = handler.obtainMessage(MESSAGE_WHAT);
                        msg.obj = chat;
                        handler.sendMessage(msg);
                    }
                    finishedChats.add(chat);
                } else {
                    // Outside the window, non-essential chats are dropped, while essential ones
                    // stay queued.
                    if (chat.ShowPriority != DanmakuChat.SHOW_PRIORITY_TYPE_ESSENTIAL)
                        finishedChats.add(chat);
                }
            }
            // Removal waits until after the loop, because removing inside the for-each would throw
            // ConcurrentModificationException.
            pendingChats.removeAll(finishedChats);
        }
        // 从正在显示的队列中清理掉已经显示完的弹幕
        finishedChats.clear();
        int freedBytes = 0;
        synchronized (visibleChats) {
            for (DanmakuChat chat : (LinkedList<DanmakuChat>) visibleChats) {
                // A chat is finished once its right edge, x + width, has passed the left edge of
                // the view.
                if (chat.x + chat.width < 0) {
                    finishedChats.add(chat);
                    if (StringUtil.isNotEmpty(chat.danmakuLink)) {
                        clickableCount--;
                        System.out.println("------clickAbleDanmakuNum----->" + clickableCount);
                    }
                    // Sums width times height of each recycled bitmap and hands the total back to
                    // the renderer's cache manager after the loop.
                    freedBytes += chat.drawingCache.getHeight() * chat.drawingCache.getWidth();
                    chat.drawingCache.recycle();
                }
            }
            host.drawingCacheManager.releaseCacheSize(freedBytes);
            visibleChats.removeAll(finishedChats);
        }
    }


    /**
     * 获取可点击的弹幕数量
     */
    public int getClickableCount() {
        return clickableCount;
    }

    /**
     * Each thread can be started only once, so a second call to start throws
     * IllegalThreadStateException.
     */
    public void start() {
        this.running = true;
        chatReceiver.start();
        chatDispatcher.start();
    }

    /**
     * Stops the threads, closes the native client through destroy, recycles every cached bitmap
     * and nulls both queues and host; methods that lock or use those fields cannot be called
     * afterwards.
     */
    public void release() {
        this.running = false;
        if (chatReceiver != null) {
            chatReceiver.interrupt();
        }
        if (chatDispatcher != null) {
            chatDispatcher.interrupt();
        }
        destroy();
        if (this.visibleChats != null) {
            // Under the list's lock, so a dispatcher tick in progress ends before the bitmaps go.
            synchronized (this.visibleChats) {
                for (DanmakuChat chat : (LinkedList<DanmakuChat>) this.visibleChats) {
                    if (chat.drawingCache != null) {
                        chat.drawingCache.recycle();
                    }
                }
                this.visibleChats.clear();
            }
            this.visibleChats = null;
        }
        if (this.pendingChats != null) {
            synchronized (this.pendingChats) {
                this.pendingChats.clear();
            }
            this.pendingChats = null;
        }
        if (host != null) {
            host.releaseCache();
            host = null;
        }
    }

    /**
     * Finds the first vertical gap tall enough for the chat among chats still overlapping the
     * right edge, then parks the chat at x = viewWidth and adds it to visibleChats.
     */
    private boolean placeChat(DanmakuChat chat) {
        System.out.println("-------->" + chat.playerTime);
        synchronized (this.visibleChats) {
            int yPos = 0;
            int row = 0;
            LinkedList rows = new LinkedList();
            for (DanmakuChat item : (LinkedList<DanmakuChat>) this.visibleChats) {
                // Only chats whose right edge is still past viewWidth block a row, since new chats
                // enter there.
                if (item.width + item.x > this.viewWidth) {
                    // Mark rows that are currently occupied
                    // [start, end)
                    int start = (int) item.y;
                    int end = (int) (item.height + start);
                    // Packs each interval with start in the high 16 bits and end in the low 16, so
                    // ascending numeric order sorts by start, then end, while both fit in 0 to
                    // 65535; e.g. y 40 with height 30 packs to 40 << 16 | 70.
                    rows.add((start << 16) | end);
                }
            }
            // topLimit is added unshifted, so it reads as an interval with start 0 and end
            // topLimit.
            rows.add(topLimit);
            Collections.sort(rows, chatComparator);

            // Search for a suitable placement
            for (int i = 0, end = 0, start = 0; i < rows.size(); end = row, i++) {
                if (i == 0) {
                    row = yPos = (Integer) rows.get(i);
                    continue;
                } else {
                    row = (Integer) rows.get(i);
                    start = row >> 16;
                    end = end & 0xFFFF;
                    // A gap between the previous end and this start that fits the chat's height
                    // wins; otherwise yPos moves to this entry's end, placing the chat below it.
                    if (start - end >= chat.height) {
                        yPos = end;
                        break;
                    }
                    yPos = row & 0xFFFF;
                }
            }

            // Place this message
            if (yPos + chat.height > bottomLimit) {
                return false;
            }
            chat.y = yPos;
            chat.x = this.viewWidth;
            // Chats with a link count toward clickableCount until dispatchChats removes them.
            if (StringUtil.isNotEmpty(chat.danmakuLink)) {
                clickableCount++;
                System.out.println("------clickAbleDanmakuNum----->" + clickableCount);
            }
            this.visibleChats.add(chat);
            return true;
        }
    }

    /**
     * 发送弹幕，并将其加入本地待显示队列
     */
    public boolean sendDanmaku(String chatStr) {
        // Empty input and over-long input both return true; only the long case shows a toast, and
        // neither sends anything.
        if (StringUtil.isEmpty(chatStr)) {
            return true;
        }
        if (chatStr.length() > maxChatLength) {
            ToastUtil.showToastResource(DeviceInfo.getInstance().getAppContext(), R.string.damaku_too_long);

        } else {
            int textSize = getTextSize();
            long currentPlayTime = (long) FifoController.getCurrentPlayTime();
            String figureUrl = AccountManager.getInstance().getFigureUrl();
            JSONObject extraInfo = new JSONObject();
            // If a put fails, the exception is swallowed and the chat is still sent with whatever
            // fields were added.
            try {
                extraInfo.put("UserAgent", "ZhangYu_Android");
                extraInfo.put("version_code", DeviceInfo.getInstance().getVersionName());
                extraInfo.put("black_box", FMAgent.onEvent(DeviceInfo.getInstance().getAppContext()));
            } catch (Exception e) {
            }
            // Sends through the native client with color -1 and the current play time, then builds
            // a local copy for the pending queue.
            this.sendChat(chatStr, -1, currentPlayTime, AccountManager.getInstance().getUserName(), figureUrl, extraInfo.toString());
            DanmakuChat localChat = new DanmakuChat();
            localChat.nickName = AccountManager.getInstance().getUserName();
            localChat.sex = 0;
            localChat.chatText = chatStr;
            localChat.textColor = -1;
            localChat.textSize = textSize;
            host.measureChat(localChat);
            // Marked essential so dispatchChats keeps it queued outside the window, and added at
            // the head of the queue so it is checked first.
            localChat.ShowPriority = DanmakuChat.SHOW_PRIORITY_TYPE_ESSENTIAL;
            localChat.playerTime = currentPlayTime;
            localChat.speed = this.measureSpeed(localChat.nickName + chatStr);
            synchronized (pendingChats) {
                pendingChats.addFirst(localChat);
            }
        }
        return true;
    }

    /**
     * 18sp or 13sp converted with the system display metrics, e.g. 54 px at a scaled density of 3.
     */
    final int getTextSize() {
        return this.useLargeText ? toPixels(TypedValue.COMPLEX_UNIT_SP, LARGE_TEXT_SIZE) : toPixels(TypedValue.COMPLEX_UNIT_SP, SMALL_TEXT_SIZE);
    }

    /**
     * 基于移动速度和消息文字的长度 测量 消息的速度
     */
    final float measureSpeed(String text) {
        float speedBase = 0;
        switch (displayMode) {
            case 0:
                speedBase = slowSpeedScale;
                break;
            case MODE_FIXED:
                speedBase = fastSpeedScale;
                break;
            default:
                speedBase = normalSpeedScale;
                break;
        }

        // Speed grows slowly with the text's drawn width, as (log10(width / 30 + 2) + 0.7) times
        // the scale; a 60 px text at normal scale 0.16 gives (0.602 + 0.7) × 0.16 ≈ 0.208.
        int textSize = this.getTextSize();
        Paint textPaint = new android.graphics.Paint();
        textPaint.setTextSize(textSize);
        return (float) ((Math.log10((textPaint.measureText(text) / 30) + 2) + 0.7) * speedBase);
    }

    /**
     * The first parameter is the TypedValue unit type and the second is the amount.
     */
    private int toPixels(int input, float unit) {
        return (int) TypedValue.applyDimension(input, unit, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * Divides by 100 and keeps two decimals, e.g. 1234 becomes "12.34"; exactly 0 returns "0"
     * rather than "0.00".
     */
    String formatRatio(double value) {
        String formattedValue = "0";
        if (value != 0) {
            DecimalFormat df = new DecimalFormat("#0.00");
            formattedValue = df.format(value / 100.0);
        }
        return formattedValue;
    }

    public void clearChats() {
        synchronized (visibleChats) {
            visibleChats.clear();
        }
        synchronized (pendingChats) {
            pendingChats.clear();
        }
    }

    /**
     * Drops all queued and visible chats before setting paused; resume only clears the flag, so
     * nothing cleared here comes back.
     */
    public void pause() {
        clearChats();
        paused = true;
    }

    public void resume() {
        paused = false;
    }


    /**
     * Returns the _id field, or null when the input is empty, is not valid JSON or lacks _id,
     * because getString throws in that case and the catch only logs.
     */
    public String parseHotwordId(String hotwordJson) {
        String word = null;
        if (!StringUtil.isEmpty(hotwordJson)) {
            try {
                JSONObject json = new JSONObject(hotwordJson);
                word = json.getString("_id");
            } catch (Exception e1) {
                Logger.log("Error while Parse Hotwords Json", e1);
            }
        }
        return word;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    /**
     * Switches roomId, leaves rooms in the native client through exitAll, sets roomChanged and
     * interrupts the receiver thread if it is alive.
     */
    public void changeRoom(String assignment) {
        this.roomId = assignment;
        this.exitAll();
        this.roomChanged = true;
        if (chatReceiver != null && chatReceiver.isAlive()) {
            this.chatReceiver.interrupt();
        }
    }

    /**
     * Disabling also empties both queues; enabling only lets dispatchChats place chats again.
     */
    public void setChatEnabled(boolean _chatEnabled) {
        this.chatEnabled = _chatEnabled;
        if (!_chatEnabled) {
            this.clearChats();
        }
    }

    /**
     * Clears the handler last, so dispatchChats stops posting messages from then on.
     */
    public void destroy() {
        Logger.log("destroy danmaku");
        this.exitAll();
        this.closeClient();
        this.handler = null;
    }

    /**
     * Each add re-sorts its whole queue, top chats with ChatTimeComparator and bottom chats with
     * MessageTimeComparator.
     */
    void addTopChats(LinkedList chats) {
        synchronized (topChats) {
            topChats.addAll(chats);
            Collections.sort(topChats, new ChatTimeComparator(this));
        }
    }

    void addBottomChats(LinkedList chats) {
        synchronized (bottomChats) {
            bottomChats.addAll(chats);
            Collections.sort(bottomChats, new MessageTimeComparator(this));
        }
    }


    public LinkedList getTopChats() {
        return topChats;
    }


    public LinkedList getBottomChats() {
        return bottomChats;
    }

    /**
     * Native client operations; calling any of them before its library is loaded throws
     * UnsatisfiedLinkError.
     */
    public native void initClient();

    public native boolean setClientInfo(String userType, String userId, String name, String figureUrl, String channelNum,
                                        boolean receiveNilMsg, boolean limitQPS);

    public native void startClient();

    public native void closeClient();

    public native void setMaxMessageSize(int size);

    public native void exitAll();

    public native void restartClient();

    public native void resetClient();

    public native boolean sendChat(String msg, int color, long showTime, String nickname, String userIconUrl, String json);

    public native int getChat(ArrayList outNickname, ArrayList outMessage);

    public native int getChat(ArrayList outNickname, int max);

    public native int getChat(ArrayList outNickname, ArrayList outMessage, int max);

    public native int getChat(ArrayList outNickname);

    public native boolean isClientAlive();

    public native boolean isClientConnected();

    public native boolean hasJoinedRoom();

    /**
     * 按数值升序比较打包后的行区间
     */
    private class RowComparator implements Comparator {

        @Override
        public int compare(Object left, Object right) {
            return this.compareInts((Integer) left, (Integer) right);
        }

        /**
         * Subtraction gives ascending order; packed values stay non-negative while start is below
         * 32768, so the difference cannot overflow.
         */
        public int compareInts(Integer left, Integer right) {
            return left - right;
        }

    }

}
