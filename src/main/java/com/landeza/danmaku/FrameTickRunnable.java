/*
 * Posts one empty message to the draw handler: code 5 when the surface view's pending flag was
 * set, clearing it first, otherwise code 2.
 */
package com.landeza.danmaku;

class FrameTickRunnable implements Runnable {
   final DanmakuSurfaceView.DrawHandler handler;

   FrameTickRunnable(DanmakuSurfaceView.DrawHandler handler) {
      this.handler = handler;
   }

   @Override
   public void run() {
      if(this.handler.surfaceView.pending) {
         this.handler.surfaceView.pending = false;
         this.handler.sendEmptyMessage(5);
      } else {
         this.handler.sendEmptyMessage(2);
      }
   }
}
