// Stand-in for the RTMP broadcast engine's shared stream settings: holds what the app sets.
package stream;

/**
 * One shared instance; BroadcastEngine.init fails without a video size, and start reports -1 for a
 * null or empty RTMP URL.
 */
public class StreamConfig {

    private static final StreamConfig instance = new StreamConfig();

    private VideoSize videoSize;
    private String rtmpUrl;
    private int bitrate, fps, gopSize, audioChannels, audioQuality, videoFormat;

    public static StreamConfig getInstance() {
        return instance;
    }

    public VideoSize getVideoSize() {
        return videoSize;
    }

    public void setVideoSize(VideoSize videoSize) {
        this.videoSize = videoSize;
    }

    public String getRtmpUrl() {
        return rtmpUrl;
    }

    public void setRtmpUrl(String rtmpUrl) {
        this.rtmpUrl = rtmpUrl;
    }

    public void setBitrate(int bitrate) {
        this.bitrate = bitrate;
    }

    public void setFps(int fps) {
        this.fps = fps;
    }

    public void setGopSize(int gopSize) {
        this.gopSize = gopSize;
    }

    public void setAudioChannels(int audioChannels) {
        this.audioChannels = audioChannels;
    }

    public void setAudioQuality(int audioQuality) {
        this.audioQuality = audioQuality;
    }

    public void setVideoFormat(int videoFormat) {
        this.videoFormat = videoFormat;
    }
}
