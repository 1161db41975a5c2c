/*
 * While manager.running holds, calls dispatchChats about every 456 ms unless paused; any exception
 * is swallowed and the loop continues.
 */
package com.landeza.danmaku;

class DanmakuTickThread extends Thread {
   final DanmakuManager manager;

   DanmakuTickThread(DanmakuManager manager) {
      this.manager = manager;
   }

   @Override
   public void run() {
      while(this.manager.running) {
         try {
            if(!this.manager.paused) {
               this.manager.dispatchChats();
            }

            Thread.sleep(456L);
         } catch (Exception e) {
         }
      }
   }
}
