// Stand-in for the Tencent QQ SDK (com.tencent.tauth): b_2, the obfuscated twin of IUiListener (a(Object) = onComplete, a(d_2) = onError, a() = onCancel).
package com.tencent.tauth;

public interface b_2 {
    void a(Object response);

    void a(d_2 error);

    void a();
}
