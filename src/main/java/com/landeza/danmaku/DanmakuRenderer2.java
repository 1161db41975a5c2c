package com.landeza.danmaku;

import android.graphics.Canvas;

import java.util.Iterator;
import java.util.LinkedList;

public class DanmakuRenderer2 {
   public DanmakuRenderer context = new DanmakuRenderer();
   private TimeDelta style;

   public DanmakuRenderer2(TimeDelta style, int viewWidth, int viewHeight) {
      this.context.viewWidth = viewWidth;
      this.context.viewHeight = viewHeight;
      this.style = style;
   }

   public void draw(Canvas canvas, LinkedList chats) {
      this.drawChats(canvas, chats, this.style);
   }

   protected void drawChats(Canvas canvas, LinkedList chats, TimeDelta style) {
      // The list's own lock is held for the whole draw, so writers that synchronize on the same
      // list wait until drawing finishes.
      synchronized(chats) {
         Iterator iterator = chats.iterator();

         while(true) {
            if(!iterator.hasNext()) {
               return;
            }

            DanmakuChat chat = (DanmakuChat)iterator.next();
            // A width of -1 marks an unmeasured chat, which is measured once before its first
            // draw.
            if(chat.width == -1.0F) {
               chat.measure(this.context);
            }

            this.context.drawChat(chat, canvas);
         }
      }
   }
}
