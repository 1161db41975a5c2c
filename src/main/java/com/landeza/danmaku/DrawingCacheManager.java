/*
 * Renders each chat once into a bitmap and keeps a running total checked against a cap set at
 * construction. Each successful build adds width times height; releaseCacheSize subtracts whatever
 * amount the caller passes.
 */
package com.landeza.danmaku;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public class DrawingCacheManager {

	private int maxCacheSize = 0;

	private int usedCacheSize = 0;

	public DrawingCacheManager(int maxCacheSize) {
		super();
		this.maxCacheSize = maxCacheSize;
		usedCacheSize = 0;
	}

	public boolean buildDrawingCache(DanmakuChat step) {
		// Once the total reaches the cap, every build fails until sizes are released; a chat that
		// already has a bitmap also returns false.
		if (usedCacheSize < maxCacheSize) {
			Bitmap output = null;

			try {
				if (step.drawingCache == null) {
					output = Bitmap.createBitmap((int) step.width, (int) step.height, Bitmap.Config.ARGB_8888);
					Canvas canvas = new Canvas(output);
					usedCacheSize += output.getHeight() * output.getWidth();

					DanmakuRenderer.drawChatAtOrigin(step, canvas);
					step.drawingCache = output;

					return true;
				} else {
					return false;
				}
			} catch (OutOfMemoryError e) {
				return false;
			} catch (Exception e) {
				return false;
			}
		} else {
			return false;
		}
	}

	public void releaseCacheSize(int size) {
		usedCacheSize -= size;
	}

}
