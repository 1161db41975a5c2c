// Stand-in for the WeChat SDK (com.tencent.mm.sdk.modelbase): BaseReq, the base of requests sent through IWXAPI.sendReq.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
    public String transaction;

    public abstract int getType();
}
