/*
 * Draws every chat in a shared list onto a canvas through one DanmakuRenderer, whose view width
 * and height are fixed at construction. draw forwards the list and the stored frame time to
 * drawChats, which measures each chat on demand and then renders it.
 */
package com.landeza.danmaku;

import android.graphics.Canvas;

import java.util.Iterator;
import java.util.LinkedList;

public class DanmakuListDrawer {
   public DanmakuRenderer renderer = new DanmakuRenderer();
   private TimeDelta frameTime;

   public DanmakuListDrawer(TimeDelta frameTime, int viewWidth, int viewHeight) {
      this.renderer.viewWidth = viewWidth;
      this.renderer.viewHeight = viewHeight;
      this.frameTime = frameTime;
   }

   public void draw(Canvas canvas, LinkedList chats) {
      this.drawChats(canvas, chats, this.frameTime);
   }

   protected void drawChats(Canvas canvas, LinkedList chats, TimeDelta frameTime) {
      // The list itself is the lock, so writers that also synchronize on it cannot change it
      // during iteration.
      synchronized(chats) {
         Iterator iterator = chats.iterator();

         while(true) {
            if(!iterator.hasNext()) {
               return;
            }

            DanmakuChat chat = (DanmakuChat)iterator.next();
            // Chats whose width is still -1 are measured before they are drawn.
            if(chat.width == -1.0F) {
               chat.measure(this.renderer);
            }

            this.renderer.drawChat(chat, canvas);
         }
      }
   }
}
