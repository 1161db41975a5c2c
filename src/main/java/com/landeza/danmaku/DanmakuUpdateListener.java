/*
 * Callback with one no-argument method, onUpdate, for implementers to define.
 */
package com.landeza.danmaku;

public interface DanmakuUpdateListener {
   void onUpdate();
}
