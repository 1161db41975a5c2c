/*
 * Layout that plays a cached video ad from its file path, with a countdown label and back, close,
 * mute and click-through controls. show counts the display with VideoAdCache, starts playback and
 * creates the CountdownHandler, which onPrepared starts once the duration is known. Completion,
 * error and the controls each stop playback through hideAd and report to the VideoAdListener. The
 * two nested abstract listeners fold the four callbacks into fewer events. Muting sets the music
 * stream to zero and remembers the old volume, which unmuting or hideAd restores.
 */
package videoad;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import app.common.Logger;

import com.landeza.R;

public class VideoAdView extends RelativeLayout
        implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener, View.OnClickListener {
    /**
     * The what-code that CountdownHandler matches.
     */
    static final int MSG_COUNTDOWN = 1234;
    /**
     * This field, videoView, duration and timerHandler are package-private so that
     * CountdownHandler can read them.
     */
    TextView countdownText;
    VideoView videoView;
    /**
     * Length of the video in milliseconds. It is set in onPrepared and is 0 until then.
     */
    int duration;
    Handler timerHandler;
    private ImageView backButton;
    private ImageView muteButton;
    private ImageView closeButton;
    private View clickArea;
    private VideoAdListener listener;
    private VideoAdCache.CachedVideo ad = null;
    private AudioManager audioManager;
    /**
     * Music-stream volume saved at the moment of muting, restored by unmuting or by hideAd.
     */
    private int savedVolume = 0;

    public VideoAdView(Context context, VideoAdCache.CachedVideo ad) {
        super(context);
        init(context, ad);
    }

    /**
     * Inflates the layout into this view and binds the controls. The mute button's selected state
     * is the mute flag that onClick and hideAd read, so it starts unselected.
     */
    private void init(Context c, VideoAdCache.CachedVideo ad) {
        this.ad = ad;
        LayoutInflater.from(c).inflate(R.layout.layout_ad_view, this);
        videoView = (VideoView) findViewById(R.id.vv_ad);
        backButton = ((ImageView) findViewById(R.id.iv_back));
        countdownText = ((TextView) findViewById(R.id.tv_countdown));
        muteButton = (ImageView) findViewById(R.id.iv_closesound);
        closeButton = (ImageView) findViewById(R.id.iv_close);

        this.clickArea = findViewById(R.id.v_click);

        backButton.setOnClickListener(this);
        this.clickArea.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        muteButton.setOnClickListener(this);
        muteButton.setSelected(false);

        this.audioManager = (AudioManager) c.getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * Ad listener reduced to skip (back, failure), time end (completion, close) and link press.
     */
    public static abstract class SimpleFyTpAdListener implements VideoAdListener {
        public abstract void onAdSkip();

        public abstract void onAdTimeEnd();

        public abstract void onLinkPress();

        public void onVideoClicked() {
            onLinkPress();
        }

        public void onVideoPlayComplete() {
            onAdTimeEnd();
        }

        public void onVideoPlayFail() {
            onAdSkip();
        }

        public void onVideoPlayInterrupt() {
            onAdSkip();
        }
    }

    /**
     * Ad listener that only hears that the ad is gone; a click is ignored.
     */
    public static abstract class AdViewListener implements VideoAdListener {
        public abstract void onVideoPatchClose(String targetUrl);

        public void onVideoClicked() {
        }

        public void onVideoPlayComplete() {
            onVideoPatchClose("");
        }

        public void onVideoPlayFail() {
            onVideoPatchClose("");
        }

        public void onVideoPlayInterrupt() {
            onVideoPatchClose("");
        }
    }

    public void setAdListener(VideoAdListener l) {
        this.listener = l;
    }

    /**
     * The display is recorded before playback starts, so it counts even if playback then fails.
     */
    public void show() {
        setVisibility(VISIBLE);
        VideoAdCache.getInstance().recordDisplay(this.ad.key);
        videoView.setZOrderMediaOverlay(true);
        Logger.debug("showAd");
        String path = this.ad.filePath;
        videoView.setVideoPath(path);
        videoView.setOnCompletionListener(this);
        videoView.setOnErrorListener(this);
        videoView.setOnPreparedListener(this);
        videoView.start();
        // onPrepared sends its first countdown message to this handler, so the handler must exist
        // by the time the player reports it is ready.
        this.timerHandler = new CountdownHandler(this);
    }

    /**
     * Stops playback, restores the volume if the ad was muted, and hides the view.
     */
    public void hideAd(boolean show3rdAd) {
        this.videoView.stopPlayback();
        // A muted ad gives the music stream its volume back when it goes.
        if (this.muteButton.isSelected()) {
            this.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, this.savedVolume, 0);
            this.muteButton.setSelected(false);
        }
        if (getVisibility() != View.GONE) {
            this.videoView.setVisibility(GONE);
            setVisibility(GONE);
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        Log.e("aa", "onPrepared");
        // The duration is known only once the player is prepared, which is why the countdown
        // starts here.
        this.duration = mp.getDuration();
        this.timerHandler.sendEmptyMessage(MSG_COUNTDOWN);
    }

    @Override
    public boolean onError(MediaPlayer arg0, int arg1, int arg2) {
        Log.e("aa", "onError");
        if (this.listener != null) {
            this.listener.onVideoPlayFail();
        }
        hideAd(false);
        // Returning true marks the error as handled, so VideoView does not also call onCompletion
        // and the listener hears only about the failure.
        return true;
    }

    @Override
    public void onCompletion(MediaPlayer arg0) {
        Log.e("aa", "onCompletion");
        // The listener is told before the view hides.
        if (this.listener != null) {
            this.listener.onVideoPlayComplete();
        }
        hideAd(true);
    }

    @Override
    public void onClick(View v) {
        // Back and close hide the view first and then notify: back reports an interruption and
        // close reports completion.
        switch (v.getId()) {
            case R.id.iv_back:
                hideAd(false);
                this.listener.onVideoPlayInterrupt();
                break;
            case R.id.v_click:
                this.listener.onVideoClicked();
                break;
            case R.id.iv_closesound:
                // Unmute path: restores the saved volume and clears the flag.
                if (this.muteButton.isSelected()) {
                    this.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, this.savedVolume, 0);
                    this.muteButton.setSelected(false);
                    break;
                }

                // Mute path: saves the current volume before setting it to zero.
                this.savedVolume = this.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                this.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
                this.muteButton.setSelected(true);
                break;
            case R.id.iv_close:
                hideAd(false);
                this.listener.onVideoPlayComplete();
                break;
        }
    }
}
