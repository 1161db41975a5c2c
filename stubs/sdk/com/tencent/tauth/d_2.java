// Stand-in for the Tencent QQ SDK (com.tencent.tauth): d_2, the obfuscated twin of UiError (a = code, b = message, c = detail).
package com.tencent.tauth;

public class d_2 {
    public int a;
    public String b;
    public String c;

    public d_2(int code, String message, String detail) {
        a = code;
        b = message;
        c = detail;
    }
}
