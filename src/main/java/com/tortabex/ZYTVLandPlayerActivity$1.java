/*
 * Touch listener that, outside portrait, hit-tests the touch point against the danmaku now drawn
 * on the activity's danmaku surface and opens the link of the danmaku that was hit in a web
 * activity. The throttle timestamps it reads and writes are fields on the activity, so this state
 * is shared with the rest of the activity.
 */
package com.tortabex;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.landeza.activity.ZYTVJoinQQClubWebActivity;
import com.landeza.danmaku.DanmakuChat;

import app.common.StringUtil;

import java.util.LinkedList;

class ZYTVLandPlayerActivity$1 implements View.OnTouchListener {
   final ZYTVLandPlayerActivity activity;

   ZYTVLandPlayerActivity$1(ZYTVLandPlayerActivity activity) {
      this.activity = activity;
   }

   // Outside portrait mode, opens the link of a tapped danmaku, at most once per second.
   @Override
   public boolean onTouch(View view, MotionEvent event) {
      if(ZYTVLandPlayerActivity.currentScreenOrientation != ZYTVLandPlayerActivity.SCREEN_PORTRAIT) {
         // Touches within 1000 ms of the last handled one are ignored; for example, a touch 600 ms
         // after the previous one returns false without any hit-testing.
         if(System.currentTimeMillis() - this.activity.lastDanmakuSurfaceViewClickTime < 1000L) {
            return false;
         } else if(this.activity.l_DanmakuSurfaceView.danmakuManager != null && this.activity.l_DanmakuSurfaceView.danmakuManager.getClickableCount() > 0) {
            float x = event.getX();
            float y = event.getY();
            // The timestamp is set before hit-testing, so a touch that misses every danmaku still
            // starts a new one-second window.
            this.activity.lastDanmakuSurfaceViewClickTime = System.currentTimeMillis();
            LinkedList<DanmakuChat> danmakus = this.activity.l_DanmakuSurfaceView.danmakuManager.getVisibleChats();

            for(int i = 0; i < danmakus.size(); ++i) {
               DanmakuChat chat = danmakus.get(i);
               // The bounds checks are strict, so a touch exactly on an edge does not count, and
               // chats with an empty link are skipped; the first linked chat in list order wins.
               if(x > chat.x && x < chat.x + chat.width && y > chat.y && y < chat.y + chat.height && StringUtil.isNotEmpty(chat.danmakuLink)) {
                  this.activity.lastDanmakuSurfaceViewReturnTrueTime = System.currentTimeMillis();
                  Intent intent = new Intent(this.activity, ZYTVJoinQQClubWebActivity.class);
                  intent.putExtra("link", chat.danmakuLink);
                  this.activity.startActivity(intent);
                  return true;
               }
            }
         } else {
            return false;
         }
      }

      return false;
   }
}
