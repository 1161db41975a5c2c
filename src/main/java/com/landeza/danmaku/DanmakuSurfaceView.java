/*
 * A 16 ms single-thread scheduler runs a FrameTickRunnable around a DrawHandler, whose
 * HandlerThread calls drawFrame to advance and draw the manager's visible chats or only wipe the
 * surface. drawFrame, the surface callbacks and detach share this object's lock, so a frame never
 * overlaps a resize, surface teardown or manager release. The scheduler and draw thread exist only
 * between surfaceCreated and surfaceDestroyed.
 */
package com.landeza.danmaku;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import app.common.StringUtil;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Transparent surface over the video that scrolls the chats of a DanmakuManager. The manager
 * lives from inflation until the view is detached; the frame loop runs while the surface exists.
 */
public class DanmakuSurfaceView extends SurfaceView implements SurfaceHolder.Callback {
    static final int MSG_DRAW = 2;
    static final int MSG_CLEAR = 5;
    /**
     * 1000 / 16 gives about 62 frames per second.
     */
    private static final long FRAME_INTERVAL_MS = 16;

    public DanmakuManager danmakuManager;
    /** Set when the shown frame must be wiped once; FrameTickRunnable clears it. */
    volatile boolean pending;
    /**
     * Chats are drawn only when showMode is on and hidden is off; both are volatile because the
     * draw thread reads them.
     */
    private volatile boolean showMode = true;
    private volatile boolean hidden;
    /**
     * Guarded by this object's lock.
     */
    private boolean surfaceReady;
    /**
     * Its update result is the time step passed to advanceChats.
     */
    private final TimeDelta frameTime = new TimeDelta();
    private final DanmakuListDrawer drawer;
    private HandlerThread drawThread;
    private ScheduledExecutorService ticker;

    public DanmakuSurfaceView(Context context) {
        this(context, null);
    }

    public DanmakuSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setZOrderMediaOverlay(true);
        getHolder().setFormat(PixelFormat.TRANSLUCENT);
        getHolder().addCallback(this);
        // Width and height stay 0 until surfaceChanged gives the real size.
        drawer = new DanmakuListDrawer(frameTime, 0, 0);
        danmakuManager = new DanmakuManager(0, 0, drawer.renderer, null);
    }

    /** Joins the room of the channel, starting the manager on first use. */
    public void setChannelId(String channelId) {
        // Before start the room is set and the manager started; afterwards a different id switches
        // rooms and the same id does nothing.
        if (!danmakuManager.running) {
            danmakuManager.setRoomId(channelId);
            danmakuManager.start();
        } else if (!StringUtil.isEqual(channelId, danmakuManager.roomId)) {
            danmakuManager.changeRoom(channelId);
        }
    }

    public void joinChannel(String channelId) {
        setChannelId(channelId);
    }

    public boolean isRunning() {
        return danmakuManager != null && danmakuManager.running;
    }

    public void start() {
        if (!danmakuManager.running) {
            danmakuManager.start();
        }
    }

    /** The handler gets every dispatched DanmakuChat (what = DanmakuManager.MESSAGE_WHAT). */
    public void setMessageHandler(Handler handler) {
        danmakuManager.setHandler(handler);
    }

    public void setHandler(Handler handler) {
        setMessageHandler(handler);
    }

    /** Off: chats are still dispatched to the handler but not scrolled or drawn. */
    public void setIsShowMode(boolean show) {
        showMode = show;
        // For example, show true with hidden true gives off: chats are disabled and pending is set
        // so the last frame is wiped.
        boolean on = show && !hidden;
        danmakuManager.setChatEnabled(on);
        if (!on) {
            pending = true;
        }
    }

    public void hideDanmaku() {
        hidden = true;
        // Re-applies the current showMode so the combined state is recomputed with the new hidden
        // flag.
        setIsShowMode(showMode);
    }

    public void showDanmaku() {
        hidden = false;
        setIsShowMode(showMode);
    }

    final synchronized void drawFrame(boolean clearOnly) {
        if (!surfaceReady || danmakuManager == null) {
            return;
        }
        boolean show = showMode && !hidden;
        // While chats are off only clear requests reach the surface.
        if (!show && !clearOnly) {
            return;
        }
        // Clear frames also update the clock, so the next draw's step counts from the clear.
        long delta = frameTime.update(SystemClock.uptimeMillis());
        if (!clearOnly) {
            danmakuManager.advanceChats(delta);
        }
        // lockCanvas returns null when the surface cannot be drawn; that frame is skipped.
        Canvas canvas = getHolder().lockCanvas();
        if (canvas == null) {
            return;
        }
        try {
            // CLEAR mode resets every pixel to transparent, so each frame starts empty and the
            // video shows through.
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            if (!clearOnly) {
                drawer.draw(canvas, danmakuManager.getVisibleChats());
            }
        } finally {
            // In finally so the canvas is posted even if drawing throws; a canvas left locked
            // would block later frames.
            getHolder().unlockCanvasAndPost(canvas);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        synchronized (this) {
            surfaceReady = true;
        }
        // Resets the clock so the first step does not span the time before the surface existed.
        frameTime.update(SystemClock.uptimeMillis());
        drawThread = new HandlerThread("danmaku-draw");
        drawThread.start();
        ticker = Executors.newSingleThreadScheduledExecutor();
        // Starts ticking immediately; a new draw thread and scheduler are made on each creation.
        ticker.scheduleAtFixedRate(new FrameTickRunnable(new DrawHandler(drawThread.getLooper(), this)),
                0, FRAME_INTERVAL_MS, TimeUnit.MILLISECONDS);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        synchronized (this) {
            // Under the lock so a size change never lands in the middle of a frame.
            drawer.renderer.viewWidth = width;
            drawer.renderer.viewHeight = height;
            if (danmakuManager != null) {
                danmakuManager.setViewSize(width, height);
            }
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (ticker != null) {
            // Stops further ticks; quit then drops messages still queued on the draw thread.
            ticker.shutdownNow();
            ticker = null;
        }
        if (drawThread != null) {
            drawThread.quit();
            drawThread = null;
        }
        // Waits for a frame in progress, so nothing touches the surface after this returns.
        synchronized (this) {
            surfaceReady = false;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        synchronized (this) {
            if (danmakuManager != null) {
                // Set to null after release; drawFrame and isRunning check for null.
                danmakuManager.release();
                danmakuManager = null;
            }
        }
    }

    /** Runs on the draw thread: message 2 draws a frame, message 5 wipes the surface. */
    static class DrawHandler extends Handler {
        final DanmakuSurfaceView surfaceView;

        DrawHandler(Looper looper, DanmakuSurfaceView surfaceView) {
            super(looper);
            this.surfaceView = surfaceView;
        }

        @Override
        public void handleMessage(Message msg) {
            // Other message codes are ignored.
            if (msg.what == MSG_DRAW || msg.what == MSG_CLEAR) {
                surfaceView.drawFrame(msg.what == MSG_CLEAR);
            }
        }
    }
}
