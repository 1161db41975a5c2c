// Stand-in for the Sina Weibo SDK (com.sina.weibo.sdk.api): ImageObject, a shared image (obfuscated b(Bitmap) = set image).
package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

public class ImageObject {
    Bitmap image;

    public void b(Bitmap bitmap) {
        image = bitmap;
    }
}
