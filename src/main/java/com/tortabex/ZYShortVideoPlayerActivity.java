/*
 * Plays one short video full screen and lets the user step to a server-suggested next video.
 * `onCreate` wires the back and next buttons, registers this activity as the player's listener,
 * and reads the URL, id and type from the intent or saved state. `onResume` starts playback and,
 * if nothing is queued, fetches the next video's details into the `next*` fields. `playNext`
 * promotes those fields to the current ones and fetches again. `onPause` stops playback, and
 * completion replays the same URL. A specific error code disables hardware decoding before the
 * activity shows a toast and finishes.
 */
package com.tortabex;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.landeza.R;
import com.landeza.ui.NoLimitSizeIjkVideoView;

import api.ApiClient;
import api.HttpCallback;

import app.common.DeviceInfo;
import app.common.StringUtil;
import app.common.ToastUtil;
import app.common.AccountManager;
import app.common.NetworkUtil;

import model.VideoInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class ZYShortVideoPlayerActivity extends Activity implements IMediaPlayer.OnCompletionListener,
        IMediaPlayer.OnErrorListener, IMediaPlayer.OnInfoListener, IMediaPlayer.OnVideoSizeChangedListener {

    private NoLimitSizeIjkVideoView mVideoView;
    /**
     * Public field, also bound in `onCreate`, but nothing else in this activity uses it.
     */
    public FrameLayout video_field;

    private String playUrl;
    private String videoId;
    /**
     * Filled asynchronously by `getNextEyeShot`, and cleared by `playNext` once consumed so a
     * second tap cannot replay the same video.
     */
    String nextPlayUrl;
    String nextVideoId;


    private String videoType;
    String nextVideoType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_zy_short_video_player_activity);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click proceeds only when `NetworkUtil.isFastClick()` returns false. The same
                // guard protects the next button.
                if (!NetworkUtil.isFastClick()) {
                    onBackPressed();
                }
            }
        });

        findViewById(R.id.play_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NetworkUtil.isFastClick()) {

                    Map<String, String> mapValue = new HashMap<>();
                    mapValue.put("event_id", "video_click");
                    mapValue.put("event_from", "video_area");
                    mapValue.put("button_id", "btn_next");
                    mapValue.put("button_name", "下一段");
                    // Reports the queued video's id and tag as they are at tap time. They may
                    // still be null if no fetch has succeeded yet.
                    mapValue.put("video_id", nextVideoId);
                    mapValue.put("video_tag", nextVideoType);
                    EyeShotReportUtils.instance().report(mapValue);


                    playNext();
                }
            }
        });

        video_field = (FrameLayout) findViewById(R.id.video_field);
        mVideoView = (NoLimitSizeIjkVideoView) findViewById(R.id.video_view);
        // No media controller is attached, so playback is driven only by this activity's lifecycle
        // and buttons.
        mVideoView.setMediaController(null);
        mVideoView.setOnBufferingUpdateListener(null);
        mVideoView.setOnInfoListener(this);
        mVideoView.setOnErrorListener(this);
        mVideoView.setOnCompletionListener(this);
        mVideoView.setOnVideoSizeChangedListener(this);

        mVideoView.requestFocus();

        // Extras are read first, then saved state overwrites the URL and id. `videoType` therefore
        // keeps the intent's value after recreation.
        playUrl = getIntent().getStringExtra("url");
        videoId = getIntent().getStringExtra("kid");
        videoType = getIntent().getStringExtra("type");
        // Saved state, when present, takes precedence over intent extras. Only url and kid are
        // saved.
        if (savedInstanceState != null) {
            playUrl = savedInstanceState.getString("url");
            videoId = savedInstanceState.getString("kid");
        }
    }

    /**
     * With nothing queued, the current video keeps playing and only a fetch is issued. Otherwise
     * it stops the player, swaps in the queued URL, id and type, clears only the URL, and plays.
     */
    final void playNext(){
        if (StringUtil.isNotEmpty(nextPlayUrl)){
            stopPlay();
            playUrl = nextPlayUrl;
            videoId = nextVideoId;
            videoType = nextVideoType;
            nextPlayUrl = null;
            playVideo(playUrl);
        }

        // Runs after the swap, so the request is based on the id that is now playing.
        getNextEyeShot();
    }

    private void getNextEyeShot(){
        // Asynchronous: the `next*` fields are written later on callback, not before this method
        // returns.
        ApiClient.getInstance().videoApi.getNextVideo(AccountManager.getInstance().getToken(), videoId).enqueue(new HttpCallback() {
            @Override
            public void OnSucceed(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    VideoInfo videoInfo = VideoInfo.fromJson(jsonObject);

                    // A null result, a JSON error or a failed request leaves the previous `next*`
                    // values unchanged.
                    if (videoInfo != null){
                        nextPlayUrl = videoInfo.getPlayUrl();
                        nextVideoId = videoInfo.getVideoId();
                        nextVideoType = videoInfo.getVideoType();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void OnFailed(int errorNo, String strMsg) {

            }
        });
    }


    @Override
    public void onBackPressed() {
        // The event is built from the current video's id and type before `super` closes the
        // activity.
        Map<String, String> mapValue = new HashMap<>();
        mapValue.put("event_id", "video_click");
        mapValue.put("event_from", "video_area");
        mapValue.put("button_id", "btn_back");
        mapValue.put("button_name", "返回");
        mapValue.put("video_id", videoId);
        mapValue.put("video_tag", videoType);
        EyeShotReportUtils.instance().report(mapValue);

        super.onBackPressed();
    }

    private void playVideo(String url) {
        // The decode flag is re-read on every play, so a fallback set in `onError` applies to
        // later plays.
        mVideoView.mCanhwDecode = UseMediaCodec();
        mVideoView.setVideoPath(url);
        startPlay();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Only the URL and id are saved. The queued next video and the type are not kept across
        // recreation.
        outState.putString("url", playUrl);
        outState.putString("kid", videoId);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Every resume restarts the current URL from the beginning, because `onPause` stopped it.
        // A fetch runs only when nothing is queued and an id is known.
        playVideo(playUrl);
        if (StringUtil.isEmpty(nextPlayUrl) && StringUtil.isNotEmpty(videoId)){
            getNextEyeShot();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        stopPlay();
    }

    private void stopPlay() {
        mVideoView.stopPlayback();
        // Keep-screen-on is turned off here and back on in `startPlay`, so it follows the playback
        // state.
        mVideoView.setKeepScreenOn(false);
    }

    private boolean UseMediaCodec() {
        return DeviceInfo.getInstance().isHardwareDecodeEnabled();
    }

    private void startPlay() {
        mVideoView.start();
        mVideoView.setKeepScreenOn(true);
    }

    @Override
    public void onCompletion(IMediaPlayer mp) {
        // Reloads the same URL on completion, so the current video loops until the user moves on.
        playVideo(playUrl);
    }

    @Override
    public boolean onError(IMediaPlayer mp, int what, int extra) {
        // Only this error code stops and closes the activity. Any other error is just logged.
        if(what == -10000)
        {
            if((extra == 2048)||(extra == 2049))
            {
                // 硬解码失败， 设置软解码
                DeviceInfo.getInstance().setLocalMediaCodec(false);
                mVideoView.mCanhwDecode = false;
            }

            System.out.println("-----player on error1----->what = " + what + "--extra-> = " + extra);
            // 无法播放
            stopPlay();
            ToastUtil.showToast(this, "当前视频无法播放");
            finish();
        }

        System.out.println("-----player on error2----->what = " + what + "--extra-> = " + extra);

        return true;
    }

    @Override
    public boolean onInfo(IMediaPlayer mp, int what, int extra) {
        // Returning false leaves every info event to the player's default handling.
        return false;
    }

    @Override
    public void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sar_num, int sar_den) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
