package com.tortabex;

import android.view.View;

import app.common.ToastUtil;
import app.stats.StatHelper;

import com.landeza.R;

class ZYTVVideoPlayerActivity$12
implements View.OnClickListener
{
    final ZYTVVideoPlayerActivity this$0;

    ZYTVVideoPlayerActivity$12(ZYTVVideoPlayerActivity activity)
    {
        this.this$0 = activity;
    }
    
    /**
     * Toggles danmaku display, logs the choice and shows a toast for the new state.
     */
    public void onClick(View view)
    {
        if (this.this$0.isDanmakuOn)
        {
            StatHelper.getInstance(this.this$0.getApplicationContext()).onEvent(this.this$0.getApplicationContext(), "click_player_activity", "click_danmaku_off");
            this.this$0.isDanmakuOn = false;
            ToastUtil.showToast(this.this$0.getApplicationContext(), "弹幕已关闭");
            // When turning off, the view is hidden first (INVISIBLE keeps its layout space).
            this.this$0.l_Danmaku.setVisibility(View.INVISIBLE);
            this.this$0.l_DanmakuSurfaceView.setIsShowMode(false);
        }
        else
        {
            StatHelper.getInstance(this.this$0.getApplicationContext()).onEvent(this.this$0.getApplicationContext(), "click_player_activity", "click_danmaku_on");
            this.this$0.isDanmakuOn = true;
            ToastUtil.showToast(this.this$0.getApplicationContext(), "弹幕已开启");
            // When turning on, show mode is restored before the view becomes visible.
            this.this$0.l_DanmakuSurfaceView.setIsShowMode(true);
            this.this$0.l_Danmaku.setVisibility(View.VISIBLE);
        }
        // The icon follows the flag as it is after the toggle.
        this.this$0.l_danmaku_switch.setImageResource(this.this$0.isDanmakuOn ? R.drawable.player_danmaku_switch_on_selector : R.drawable.player_danmaku_switch_off_selector);
    }
}
