/*
 * Touch listener for the danmaku surface. It hit-tests the touch point against the visible danmaku
 * list and takes the first hit whose link is non-empty. For that hit it starts a web activity with
 * the link under the extra "link". It reads and writes timestamps on the enclosing activity and
 * uses that activity's danmaku manager.
 */
package com.tortabex;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import app.common.StringUtil;

import com.landeza.activity.ZYTVJoinQQClubWebActivity;
import com.landeza.danmaku.DanmakuChat;

import java.util.LinkedList;

class ZYTVVideoPlayerActivity$1
implements View.OnTouchListener
{
    final ZYTVVideoPlayerActivity activity;

    ZYTVVideoPlayerActivity$1(ZYTVVideoPlayerActivity activity)
    {
        this.activity = activity;
    }
    
    // In landscape, a tap on a danmaku that carries a link opens it; taps are handled at most once a second.
    public boolean onTouch(View view, MotionEvent event)
    {
        // Returning false in portrait leaves the event to the view's other handlers.
        if (ZYTVVideoPlayerActivity.currentScreenOrientation == ZYTVVideoPlayerActivity.SCREEN_PORTRAIT)
        {
            return false;
        }
        // A touch within 1000 ms of the last stamped one is passed on without any hit test.
        if (System.currentTimeMillis() - this.activity.lastDanmakuSurfaceViewClickTime < 1000L)
        {
            return false;
        }
        if (this.activity.l_DanmakuSurfaceView.danmakuManager != null)
        {
            // With no clickable chats the method returns before stamping, so the throttle window
            // is not restarted.
            if (this.activity.l_DanmakuSurfaceView.danmakuManager.getClickableCount() <= 0)
            {
                return false;
            }
            float x = event.getX();
            float y = event.getY();
            // The stamp is taken before the scan, so a touch that misses every chat still starts a
            // new one-second window.
            this.activity.lastDanmakuSurfaceViewClickTime = System.currentTimeMillis();
            LinkedList chats = this.activity.l_DanmakuSurfaceView.danmakuManager.getVisibleChats();
            int i = 0;
            while (i < chats.size())
            {
                DanmakuChat chat = (DanmakuChat)chats.get(i);
                // The bounds are strict: with chat.x 100 and width 50, x 120 hits but x 100 or x
                // 150 does not. Among overlapping chats, list order decides.
                if ((x > chat.x) && (x < chat.x + chat.width) && 
                        (y > chat.y) && (y < chat.y + chat.height) && 
                        (StringUtil.isNotEmpty(chat.danmakuLink))) {
                    this.activity.lastDanmakuSurfaceViewReturnTrueTime = System.currentTimeMillis();
                    Intent intent = new Intent(this.activity, ZYTVJoinQQClubWebActivity.class);
                    intent.putExtra("link", chat.danmakuLink);
                    this.activity.startActivity(intent);
                    // True consumes the event, so no other handler sees this touch.
                    return true;
                }
                i++;
            }
        }
        return false;
    }
}
