// Stand-in for the WeChat SDK (com.tencent.mm.sdk.modelmsg): WXMediaMessage, the shared message (title, description, thumbnail bytes, media object).
package com.tencent.mm.sdk.modelmsg;

public final class WXMediaMessage {

    public interface IMediaObject {
    }

    public String title;
    public String description;
    public byte[] thumbData;
    public IMediaObject mediaObject;

    public WXMediaMessage(IMediaObject mediaObject) {
        this.mediaObject = mediaObject;
    }
}
