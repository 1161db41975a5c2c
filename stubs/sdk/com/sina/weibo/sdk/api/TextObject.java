// Stand-in for the Sina Weibo SDK (com.sina.weibo.sdk.api): TextObject, shared text (obfuscated field n = text).
package com.sina.weibo.sdk.api;

public class TextObject {
    public String n;
}
