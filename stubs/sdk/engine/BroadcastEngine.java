// Stand-in for the RTMP broadcast engine's push client: no camera, encoder or network; keeps the state the app sets and reports the connection result to its listener.
package engine;

import android.graphics.SurfaceTexture;

import connection.ConnectionListener;
import processor.FrameProcessor;
import stream.StreamConfig;
import stream.VideoSize;

public class BroadcastEngine {

    private StreamConfig config;
    private ConnectionListener listener;
    private FrameProcessor processor;
    private SurfaceTexture surface;
    private int surfaceWidth, surfaceHeight;
    private boolean capturing;
    private boolean frontCamera = true;
    private float zoom = 1f;

    public boolean init(StreamConfig config) {
        this.config = config;
        return config != null && config.getVideoSize() != null;
    }

    public VideoSize getVideoSize() {
        return config == null ? null : config.getVideoSize();
    }

    public void setConnectionListener(ConnectionListener listener) {
        this.listener = listener;
    }

    // Starts capture and publishing; the listener hears 0 (connected) or -1 when there is no RTMP url.
    public void start() {
        capturing = true;
        if (listener != null) {
            String url = config == null ? null : config.getRtmpUrl();
            listener.onOpenConnectionResult(url == null || url.length() == 0 ? -1 : 0);
        }
    }

    public void pause() {
        capturing = false;
    }

    // Its only caller is the camera-rotate button (followed by flash off): switches front/back camera.
    public void stop() {
        frontCamera = !frontCamera;
        zoom = 1f;
    }

    public void release() {
        capturing = false;
        listener = null;
        surface = null;
    }

    public boolean isCapturing() {
        return capturing;
    }

    public void setZoom(float zoom) {
        this.zoom = zoom;
    }

    // Bytes sent per second; nothing is sent here.
    public int getPort() {
        return 0;
    }

    public void setFrameProcessor(FrameProcessor processor) {
        this.processor = processor;
    }

    public FrameProcessor getFrameProcessor() {
        return processor;
    }

    public void applyFilter() {
    }

    public void setSurface(SurfaceTexture surface, int width, int height) {
        this.surface = surface;
        updateSurfaceSize(width, height);
    }

    public void updateSurfaceSize(int width, int height) {
        surfaceWidth = width;
        surfaceHeight = height;
    }

    public void releaseSurface() {
        surface = null;
    }
}
