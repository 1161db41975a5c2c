// Stand-in for the Sina Weibo SDK (com.sina.weibo.sdk.api): BaseMediaObject with its obfuscated fields (j = identify, k = title, l = description, h = action URL, o = default text) and a(Bitmap) = set thumbnail.
package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

public abstract class BaseMediaObject {
    public String h;
    public String j;
    public String k;
    public String l;
    public String o;
    Bitmap thumb;

    public void a(Bitmap bitmap) {
        thumb = bitmap;
    }
}
