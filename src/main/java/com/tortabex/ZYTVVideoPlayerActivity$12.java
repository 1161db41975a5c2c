/*
 * Click handler that toggles danmaku on or off. It flips isDanmakuOn, logs a stats event, shows a
 * toast and updates the danmaku layer's visibility and show mode, then sets the switch icon from
 * the new state.
 */
package com.tortabex;

import android.view.View;

import app.common.ToastUtil;
import app.stats.StatHelper;

import com.landeza.R;

class ZYTVVideoPlayerActivity$12
implements View.OnClickListener
{
    final ZYTVVideoPlayerActivity activity;

    ZYTVVideoPlayerActivity$12(ZYTVVideoPlayerActivity activity)
    {
        this.activity = activity;
    }
    
    public void onClick(View view)
    {
        if (this.activity.isDanmakuOn)
        {
            StatHelper.getInstance(this.activity.getApplicationContext()).onEvent(this.activity.getApplicationContext(), "click_player_activity", "click_danmaku_off");
            this.activity.isDanmakuOn = false;
            ToastUtil.showToast(this.activity.getApplicationContext(), "弹幕已关闭");
            // INVISIBLE hides the layer but keeps its layout space.
            this.activity.l_Danmaku.setVisibility(View.INVISIBLE);
            this.activity.l_DanmakuSurfaceView.setIsShowMode(false);
        }
        else
        {
            StatHelper.getInstance(this.activity.getApplicationContext()).onEvent(this.activity.getApplicationContext(), "click_player_activity", "click_danmaku_on");
            this.activity.isDanmakuOn = true;
            ToastUtil.showToast(this.activity.getApplicationContext(), "弹幕已开启");
            // Turning on enables show mode before making the layer visible, the reverse of the
            // order used when turning off.
            this.activity.l_DanmakuSurfaceView.setIsShowMode(true);
            this.activity.l_Danmaku.setVisibility(View.VISIBLE);
        }
        // The icon is set after both branches, so it always matches isDanmakuOn.
        this.activity.l_danmaku_switch.setImageResource(this.activity.isDanmakuOn ? R.drawable.player_danmaku_switch_on_selector : R.drawable.player_danmaku_switch_off_selector);
    }
}
