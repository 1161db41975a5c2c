package app.share;

import java.io.Serializable;

/**
 * What is shared to WeChat, QQ and Weibo. thumbnail holds the picture bytes once loaded.
 */
public class ShareInfo implements Serializable {
    public String title;
    public String content;
    public String imageUrl;
    public String shareUrl;
    public byte[] thumbnail;
}
