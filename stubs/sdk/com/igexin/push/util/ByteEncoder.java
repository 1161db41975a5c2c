// Stand-in for the GeTui push SDK internals (com.igexin.push.util): ByteEncoder.encode, the encoding of values before storage (Base64 here).
package com.igexin.push.util;

import android.util.Base64;

public class ByteEncoder {
    public static byte[] encode(byte[] data) {
        return Base64.encode(data, Base64.NO_WRAP);
    }
}
