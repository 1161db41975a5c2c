/*
 * Mutable holder for one streaming statistics report: encoder and network figures, ids, device and
 * video details, all set and read through plain getters and setters with no checks. toString
 * prints every field except deviceimei.
 */
package com.landeza.assistant;

public class ReportBean {

    /**
     * Measured bitrate, paired with target_bitrate for comparison.
     */
    private long bitrate;
    private String data_desc;
    private String fengyun_cid;
    /**
     * Measured frame rate, paired with target_fps.
     */
    private long fps;
    private long hardware_dropframe;
    private String match;
    private long mic_db;
    private long mouse_moved;
    /**
     * Boxed Double, unlike the other numeric fields: it starts as null rather than 0 and prints as
     * "null" in toString.
     */
    private Double net_dropframe; 
    private String streamcode;
    private long target_bitrate;
    private long target_fps;
    private String type;
    private String zhangyu_cid;
    private String platform;
    private String wifi;
    /**
     * Frame width and height are kept as strings, not numbers, so no range or format is enforced.
     */
    private String videoFrameWidth;
    private String videoFrameHeight;
    /**
     * The only field left out of toString, so it shows up in no log built from that method.
     */
    private String deviceimei;

    @Override
    public String toString() {
        // String fields print quoted and numbers unquoted: fps 30 and type "push" give "fps=30,
        // ... type='push'".
        return "ReportBean{" +
                "bitrate=" + bitrate +
                ", data_desc='" + data_desc + '\'' +
                ", fengyun_cid='" + fengyun_cid + '\'' +
                ", fps=" + fps +
                ", hardware_dropframe=" + hardware_dropframe +
                ", match='" + match + '\'' +
                ", mic_db=" + mic_db +
                ", mouse_moved=" + mouse_moved +
                ", net_dropframe=" + net_dropframe +
                ", streamcode='" + streamcode + '\'' +
                ", target_bitrate=" + target_bitrate +
                ", target_fps=" + target_fps +
                ", type='" + type + '\'' +
                ", zhangyu_cid='" + zhangyu_cid + '\'' +
                ", platform='" + platform + '\'' +
                ", wifi='" + wifi + '\'' +
                ", videoFrameWidth='" + videoFrameWidth + '\'' +
                ", videoFrameHeight='" + videoFrameHeight + '\'' +
                '}';
    }

    public long getBitrate() {
        return bitrate;
    }

    public void setBitrate(long bitrate) {
        this.bitrate = bitrate;
    }

    public String getData_desc() {
        return data_desc;
    }

    public void setData_desc(String data_desc) {
        this.data_desc = data_desc;
    }

    public String getFengyun_cid() {
        return fengyun_cid;
    }

    public void setFengyun_cid(String fengyun_cid) {
        this.fengyun_cid = fengyun_cid;
    }

    public long getFps() {
        return fps;
    }

    public void setFps(long fps) {
        this.fps = fps;
    }

    public long getHardware_dropframe() {
        return hardware_dropframe;
    }

    public void setHardware_dropframe(long hardware_dropframe) {
        this.hardware_dropframe = hardware_dropframe;
    }

    public String getMatch() {
        return match;
    }

    public void setMatch(String match) {
        this.match = match;
    }

    public long getMic_db() {
        return mic_db;
    }

    public void setMic_db(long mic_db) {
        this.mic_db = mic_db;
    }

    public long getMouse_moved() {
        return mouse_moved;
    }

    public void setMouse_moved(long mouse_moved) {
        this.mouse_moved = mouse_moved;
    }

    /**
     * May return null when no value has been set.
     */
    public Double getNet_dropframe() {
        return net_dropframe;
    }

    /**
     * Accepts null, which clears the value.
     */
    public void setNet_dropframe(Double net_dropframe) {
        this.net_dropframe = net_dropframe;
    }

    /**
     * Returns whatever was set; nothing here checks it against the client's cached stream code.
     */
    public String getStreamcode() {
        return streamcode;
    }

    public void setStreamcode(String streamcode) {
        this.streamcode = streamcode;
    }

    public long getTarget_bitrate() {
        return target_bitrate;
    }

    public void setTarget_bitrate(long target_bitrate) {
        this.target_bitrate = target_bitrate;
    }

    public long getTarget_fps() {
        return target_fps;
    }

    public void setTarget_fps(long target_fps) {
        this.target_fps = target_fps;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getZhangyu_cid() {
        return zhangyu_cid;
    }

    public void setZhangyu_cid(String zhangyu_cid) {
        this.zhangyu_cid = zhangyu_cid;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getWifi() {
        return wifi;
    }

    public void setWifi(String wifi) {
        this.wifi = wifi;
    }

    public String getVideoFrameWidth() {
        return videoFrameWidth;
    }

    /**
     * Any string is accepted, including non-numeric text.
     */
    public void setVideoFrameWidth(String videoFrameWidth) {
        this.videoFrameWidth = videoFrameWidth;
    }

    public String getVideoFrameHeight() {
        return videoFrameHeight;
    }

    public void setVideoFrameHeight(String videoFrameHeight) {
        this.videoFrameHeight = videoFrameHeight;
    }

    /**
     * deviceimei can only be read back through this getter.
     */
    public String getDeviceimei() {
        return deviceimei;
    }

    public void setDeviceimei(String deviceimei) {
        this.deviceimei = deviceimei;
    }
}
