// Stand-in for ijkplayer's sample IjkVideoView (tv.danmaku.ijk.media.sample.widget.media): a FrameLayout with no renderer or decoder that runs the player states (path -> prepare -> start -> pause -> stop) and posts the listener calls on the main looper: MEDIA_INFO_VIDEO_RENDERING_START on the first start, onError(-10000, 0) for an empty path; stopPlayback() calls no listener.
package tv.danmaku.ijk.media.sample.widget.media;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.MediaController;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Decodes and draws nothing; the sample view plays through an IjkMediaPlayer on a render surface.
 */
public class IjkVideoView extends FrameLayout {

    private static final int STATE_IDLE = 0, STATE_ERROR = -1, STATE_PREPARING = 1, STATE_PREPARED = 2, STATE_PLAYING = 3, STATE_PAUSED = 4;
    private static final int MEDIA_ERROR_IJK_PLAYER = -10000;

    public boolean mCanhwDecode;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final IMediaPlayer mMediaPlayer = new IMediaPlayer() {
    };
    private String mPath;
    private int mState = STATE_IDLE, mTargetState = STATE_IDLE, mSession;
    private boolean mRenderingStarted;
    private int mAspectRatio, mDegree;
    private MediaController mMediaController;
    private IMediaPlayer.OnCompletionListener mOnCompletionListener;
    private IMediaPlayer.OnErrorListener mOnErrorListener;
    private IMediaPlayer.OnInfoListener mOnInfoListener;
    private IMediaPlayer.OnVideoSizeChangedListener mOnVideoSizeChangedListener;
    private IMediaPlayer.OnBufferingUpdateListener mOnBufferingUpdateListener;

    public IjkVideoView(Context context) {
        super(context);
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IjkVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Opens the path and prepares it asynchronously, as the player does. */
    public void setVideoPath(String path) {
        release();
        mPath = path;
        mState = STATE_PREPARING;
        final int session = mSession;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (session != mSession) {
                    return;
                }
                if (mPath == null || mPath.length() == 0) {
                    mState = mTargetState = STATE_ERROR;
                    if (mOnErrorListener != null) {
                        mOnErrorListener.onError(mMediaPlayer, MEDIA_ERROR_IJK_PLAYER, 0);
                    }
                    return;
                }
                mState = STATE_PREPARED;
                if (mTargetState == STATE_PLAYING) {
                    start();
                }
            }
        });
    }

    public void start() {
        if (mState == STATE_PREPARED || mState == STATE_PAUSED) {
            mState = STATE_PLAYING;
            // RENDERING_START is posted once per opened path, on its first start; in ijkplayer the
            // player reports it when the first frame is drawn.
            if (!mRenderingStarted) {
                mRenderingStarted = true;
                final int session = mSession;
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (session == mSession && mOnInfoListener != null) {
                            mOnInfoListener.onInfo(mMediaPlayer, IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
                        }
                    }
                });
            }
        }
        mTargetState = STATE_PLAYING;
    }

    public void pause() {
        if (mState == STATE_PLAYING) {
            mState = STATE_PAUSED;
        }
        mTargetState = STATE_PAUSED;
    }

    public boolean isPlaying() {
        return mState == STATE_PLAYING;
    }

    public void stopPlayback() {
        release();
        mTargetState = STATE_IDLE;
    }

    private void release() {
        mSession++;
        mState = STATE_IDLE;
        mPath = null;
        mRenderingStarted = false;
    }

    /**
     * Only stored; the sample view attaches the controller to itself.
     */
    public void setMediaController(MediaController controller) {
        mMediaController = controller;
    }

    public void setCurrentAspectRatio(int aspectRatio) {
        mAspectRatio = aspectRatio;
        requestLayout();
    }

    public void setDegree(int degree) {
        mDegree = degree;
    }

    /**
     * Stored only: this stub never calls the completion, buffering or video-size listeners, which
     * the sample view's player does.
     */
    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener l) {
        mOnCompletionListener = l;
    }

    public void setOnErrorListener(IMediaPlayer.OnErrorListener l) {
        mOnErrorListener = l;
    }

    public void setOnInfoListener(IMediaPlayer.OnInfoListener l) {
        mOnInfoListener = l;
    }

    public void setOnVideoSizeChangedListener(IMediaPlayer.OnVideoSizeChangedListener l) {
        mOnVideoSizeChangedListener = l;
    }

    public void setOnBufferingUpdateListener(IMediaPlayer.OnBufferingUpdateListener l) {
        mOnBufferingUpdateListener = l;
    }
}
