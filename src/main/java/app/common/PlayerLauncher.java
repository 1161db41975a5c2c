package app.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import com.landeza.ApiUrls;
import com.tortabex.ZYTVPortraitPlayerActivity;
import com.tortabex.ZYTVVideoPlayerActivity;

import app.model.Channel;

/**
 * Opens a channel in the right player and keeps the channel being played.
 */
public class PlayerLauncher {

    private static PlayerLauncher instance;

    private Channel currentChannel;

    public static PlayerLauncher getInstance() {
        if (instance == null) {
            instance = new PlayerLauncher();
        }
        return instance;
    }

    /**
     * screenMode "port" opens ZYTVPortraitPlayerActivity, anything else ZYTVVideoPlayerActivity.
     * The requested channel becomes the current channel, which a running player reads in onNewIntent.
     */
    public void playChannel(Context context, String cid, String screenMode, String coverUrl,
                            boolean isFromFyzb, String fromTag) {
        Channel channel = new Channel();
        channel.setCid(cid);
        channel.setScreenMode(screenMode);
        channel.setCoverUrl(coverUrl);
        currentChannel = channel;
        Intent intent = new Intent(context, StringUtil.isEqual(screenMode, "port")
                ? ZYTVPortraitPlayerActivity.class : ZYTVVideoPlayerActivity.class);
        intent.putExtra("cid", cid);
        intent.putExtra("fromPage", fromTag);
        intent.putExtra("isFromFyzb", isFromFyzb);
        intent.putExtra("coverUrl", coverUrl);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Uses the screen mode of the current channel when it is the one asked for, else "land". */
    public void playChannel(Context context, String cid, String fromTag) {
        String screenMode = currentChannel != null && StringUtil.isEqual(currentChannel.getCid(), cid)
                ? currentChannel.getScreenMode() : "land";
        playChannel(context, cid, screenMode, "", false, fromTag);
    }

    public void setCurrentChannel(Channel channel) {
        currentChannel = channel;
    }

    public Channel getCurrentChannel() {
        return currentChannel;
    }

    /** The channel being played is live. */
    public boolean isLiveMode() {
        return currentChannel != null && currentChannel.isPlaying();
    }

    public String buildPlayJson(String duration, String cid) {
        JSONObject json = new JSONObject();
        try {
            json.put("time", duration);
            json.put("cid", cid);
        } catch (Exception e) {
        }
        return json.toString();
    }

    /** Sends the watch report on its own thread; the reply is ignored. */
    public void reportWatch(String type, String json) {
        final Map<String, String> params = new HashMap<String, String>();
        params.put(ApiUrls.RequestParamKeys.LOG_VER_KEY, "v1");
        params.put(ApiUrls.RequestParamKeys.ITEM_TYPE_KEY, type);
        params.put(ApiUrls.RequestParamKeys.LOCAL_ID_KEY, DeviceInfo.getInstance().getUuid());
        params.put(ApiUrls.RequestParamKeys.JSON_INFO_KEY, json);
        new Thread() {
            @Override
            public void run() {
                HttpUtils.getRequest(ApiUrls.MobileUrls.MOBILE_REPORT_URL, params);
            }
        }.start();
    }

    /** A play started from outside the lists (push, reminder, web page). */
    public void reportWebPlay(String fromPage) {
        JSONObject json = new JSONObject();
        try {
            json.put("from", fromPage);
        } catch (Exception e) {
        }
        reportWatch("android_web_play", json.toString());
    }
}
