// Stand-in for the WeChat SDK (com.tencent.mm.sdk.openapi): WXAPIFactory and the IWXAPI it makes, with no WeChat app: sign-in answers ERR_OK with a random code and shares answer ERR_OK (to <package>.wxapi.WXEntryActivity); pay answers ERR_USER_CANCEL, i.e. unpaid (to <package>.wxapi.WXPayEntryActivity); answers go as Intent extras that handleIntent turns back into the BaseResp.
package com.tencent.mm.sdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelpay.PayReq;

import java.util.UUID;

public class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, false);
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        // Ignores checkSignature; the SDK uses it to check the WeChat app's signature.
        return new LocalWXAPI(context, appId);
    }

    private static class Resp extends BaseResp {
        final int type;

        Resp(int type) {
            this.type = type;
        }

        @Override
        public int getType() {
            return type;
        }
    }

    private static class LocalWXAPI implements IWXAPI {
        final Context context;
        String appId;

        LocalWXAPI(Context context, String appId) {
            this.context = context;
            this.appId = appId;
        }

        @Override
        public boolean registerApp(String appId) {
            this.appId = appId;
            return true;
        }

        @Override
        public boolean isWXAppInstalled() {
            // Always true here; the SDK reports whether WeChat is installed.
            return true;
        }

        @Override
        public int getWXAppSupportAPI() {
            // A fixed value; the SDK reads the level from the installed WeChat.
            return 0x21020001;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            BaseResp resp;
            String entry = ".wxapi.WXEntryActivity";
            if (req instanceof SendAuth.Req) {
                SendAuth.Resp auth = new SendAuth.Resp();
                auth.code = UUID.randomUUID().toString().replace("-", "");
                resp = auth;
            } else if (req instanceof PayReq) {
                resp = new Resp(req.getType());
                resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
                entry = ".wxapi.WXPayEntryActivity";
            } else {
                resp = new Resp(req.getType());
            }
            Bundle extras = new Bundle();
            resp.toBundle(extras);
            Intent intent = new Intent().setClassName(context, context.getPackageName() + entry).putExtras(extras);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            Bundle extras = intent == null ? null : intent.getExtras();
            if (extras == null || !extras.containsKey("wx_type")) {
                return false;
            }
            int type = extras.getInt("wx_type");
            BaseResp resp = type == 1 ? new SendAuth.Resp() : new Resp(type);
            resp.fromBundle(extras);
            handler.onResp(resp);
            return true;
        }
    }
}
