/*
 * Calls show() on the proxy's barrelUtil when that field is set, and otherwise shows a fixed
 * toast. $46 dismisses the same barrelUtil before it opens its gift window.
 */
package com.tortabex;

import android.view.View;

import app.common.ToastUtil;

class ZYTVLandPortraitInteractionProxy$5
    implements View.OnClickListener
{

    final ZYTVLandPortraitInteractionProxy proxy;

    ZYTVLandPortraitInteractionProxy$5(ZYTVLandPortraitInteractionProxy landportraitinteractionproxy)
    {
        this.proxy = landportraitinteractionproxy;
    }

    @Override
    public void onClick(View view)
    {
        if (proxy.barrelUtil != null)
        {
            proxy.barrelUtil.show();
        } else
        {
            ToastUtil.showToast(proxy.mOwner, "\u6B63\u5728\u83B7\u53D6\u9152\u6876\u4FE1\u606F,\u8BF7\u7A0D\u540E");
        }
    }
}
