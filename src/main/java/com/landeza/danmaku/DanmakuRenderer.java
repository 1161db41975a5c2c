/*
 * Lays out and paints danmaku chat lines onto an Android Canvas. measureChat fills in a chat's
 * width, height and nameWidth, and drawing depends on these values, so it runs first. drawChat
 * then either draws a per-chat bitmap or paints the chat straight onto the canvas.
 * DrawingCacheManager builds that bitmap once by calling drawChatAtOrigin. Paint settings live in
 * static fields shared by every renderer. A chat whose type is not normal is laid out as an icon,
 * then the name, then colored text, side by side.
 */
package com.landeza.danmaku;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;

import app.common.DeviceInfo;
import app.common.StringUtil;

import com.landeza.R;

public class DanmakuRenderer {

	/**
	 * Read each time a text paint is built, so a change affects only chats measured or drawn
	 * afterwards; bitmaps already cached keep the old look.
	 */
	public static boolean antiAlias = true;

	public static boolean shadowEnabled = false;

	/**
	 * Checked in the constructor to decide whether a cache manager is created, and again on every
	 * drawChat call, which expects the manager to exist whenever this is true.
	 */
	public static boolean drawingCacheEnabled = true;

	private static Paint bitmapPaint = new Paint();

	/**
	 * default text paint.
	 */
	public static TextPaint textPaint = new TextPaint();

	static {
		textPaint.setColor(Color.WHITE);
		textPaint.setTextSize(80);
	}

	public Canvas canvas;

	public int viewWidth;

	public int viewHeight;

	private Paint backgroundPaint = null;

	/**
	 * Fill drawn across the nickname width, behind the text, for chats whose sex is -1;
	 * positiveSexPaint plays the same role for sex 1.
	 */
	public static Paint negativeSexPaint;

	public static Paint positiveSexPaint;
	static {
		negativeSexPaint = new Paint();
		negativeSexPaint.setColor(0x7f66ccff);
		positiveSexPaint = new Paint();
		positiveSexPaint.setColor(0x7fff66cc);
	}

	/**
	 * Null when caching was off at construction, and null again after releaseCache.
	 */
	public DrawingCacheManager drawingCacheManager = null;

	public DanmakuRenderer() {
		super();
		backgroundPaint = new Paint();
		backgroundPaint.setColor(0x66FF0000);
		// The cap is a third of the app memory class, which getMemoryClass reports in megabytes;
		// for 192 it is 192*1024*1024/3 = 67108864.
		if (drawingCacheEnabled) {
			ActivityManager manager = (ActivityManager) DeviceInfo.getInstance().getAppContext().getSystemService(Context.ACTIVITY_SERVICE);
			int memoryClass = manager.getMemoryClass();
			int maxCacheSize = memoryClass * 1024 * 1024 / 3;
			drawingCacheManager = new DrawingCacheManager(maxCacheSize);
		}
	}

	/**
	 * Each call builds a fresh paint, so per-chat size and color never touch the shared textPaint.
	 */
	private static TextPaint createTextPaint(DanmakuChat chat) {
		TextPaint p = new TextPaint();
		p.setTextSize(chat.textSize);
		p.setColor(chat.textColor);
		p.setTypeface(Typeface.MONOSPACE);
		p.setAntiAlias(antiAlias);
		if (shadowEnabled)
			p.setShadowLayer(2, 2, 2, Color.BLACK);
		else
			p.clearShadowLayer();
		return p;
	}
	private static TextPaint createColoredTextPaint(DanmakuChat chat, int color) {
		TextPaint p = new TextPaint();
		p.setTextSize(chat.textSize);
		p.setColor(color);
		p.setTypeface(Typeface.MONOSPACE);
		p.setAntiAlias(antiAlias);
		if (shadowEnabled)
			p.setShadowLayer(2, 2, 2, Color.BLACK);
		else
			p.clearShadowLayer();
		return p;
	}

	/**
	 * Must run before drawChat: the cache bitmap is sized from width and height, and the sex bar
	 * spans nameWidth. Height is the font's descent minus ascent, so it does not depend on the
	 * text.
	 */
	public void measureChat(DanmakuChat step) {
		float[] res = null;
		TextPaint p = createTextPaint(step);
		if (StringUtil.isEmpty(step.nickName)) {
			res = measureText(step.chatText, p);
			step.nameWidth = 0;
		} else {
			// With a nickname, the measured string is "name:text", the same string the normal draw
			// path paints.
			res = measureText(step.nickName + ":" + step.chatText, p);
			step.nameWidth = p.measureText(step.nickName);
		}
		if (StringUtil.isEqual(step.danmakuChatType, DanmakuChat.DANMAKU_CHAT_TYPE_NORMAL)) {
			step.width = res[0];
		} else {
			// Other chat types reserve an icon 9/4 of the line height wide, plus a margin; with
			// height 40, text width 300 and margin 8, width is 300 + 90 + 8 = 398.
			step.width = res[0] + res[1] / 4 * 9 + DeviceInfo.getInstance().getResources().getDimensionPixelSize(R.dimen.danmaku_trumpet_text_margin);
		}
		step.height = res[1];
	}

	private float[] measureText(String s, TextPaint p) {
		float[] res = new float[2];

		Paint.FontMetrics fm = p.getFontMetrics();

		float w = p.measureText(s);
		float h = fm.descent - fm.ascent;

		res[0] = w;
		res[1] = h;

		return res;
	}

	/**
	 * A null canvas leaves viewWidth and viewHeight at their previous values.
	 */
	public void setCanvas(Canvas c) {
		canvas = c;
		if (canvas != null) {
			viewWidth = c.getWidth();
			viewHeight = c.getHeight();
		}
	}

	/**
	 * With caching on, a chat whose bitmap cannot be built (cap reached or allocation failure) is
	 * skipped in this frame. Its drawingCache stays null, so the build is tried again on the next
	 * call.
	 */
	public void drawChat(DanmakuChat step, Canvas canvas) {

		if (drawingCacheEnabled) {
			if (step.drawingCache == null) {
				boolean success = drawingCacheManager.buildDrawingCache(step);
				if (success)
					canvas.drawBitmap(step.drawingCache, step.x, step.y, bitmapPaint);
			} else {
				canvas.drawBitmap(step.drawingCache, step.x, step.y, bitmapPaint);
			}
		} else {
			TextPaint p = createTextPaint(step);
			float x = step.x;
			float y = step.y;
			switch (step.sex) {
				case 1:
					canvas.drawRect(x, y, x + step.nameWidth, step.height + y - 1, positiveSexPaint);
					break;
				case -1:
					canvas.drawRect(x, y, x + step.nameWidth, step.height + y - 1, negativeSexPaint);
					break;
			}
			if (StringUtil.isEmpty(step.nickName)) {
				// Subtracting the negative ascent moves the baseline down, so the tops of the
				// glyphs sit at y.
				canvas.drawText(step.chatText, x, y - p.ascent(), p);
			} else {
				if (StringUtil.isEqual(step.danmakuChatType, DanmakuChat.DANMAKU_CHAT_TYPE_NORMAL)) {
					canvas.drawText(step.nickName + ":" + step.chatText, x, y - p.ascent(), p);
				} else {
					// On every uncached draw the icon is decoded and scaled to height*9/4 by
					// height, so it fills the width reserved in measureChat.
					Bitmap bitmap = BitmapFactory.decodeResource(DeviceInfo.getInstance().getResources(), step.danmakuChatImg);
					Matrix matrix = new Matrix();
					matrix.postScale(step.height / 4 * 9 / bitmap.getWidth(), step.height / bitmap.getHeight());
					Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
					canvas.drawBitmap(resizedBitmap, x, y, null);

					float nameWidth = p.measureText(step.nickName + ":");
					canvas.drawText(step.nickName + ":", step.height / 4 * 9 + DeviceInfo.getInstance().getResources().getDimensionPixelSize(R.dimen.danmaku_trumpet_text_margin) + x, y - p.ascent(), p);
					// The chat text takes one of two colors, depending on whether the icon is the
					// room trumpet, and it is underlined when the chat carries a link.
					TextPaint p2 = createColoredTextPaint(step, step.danmakuChatImg == R.drawable.danmaku_trumpet_icon_room?0xFF10C2D0:0xFFFD506E);
					if (StringUtil.isNotEmpty(step.danmakuLink)){
						p2.setFlags(p2.getFlags() | Paint.UNDERLINE_TEXT_FLAG);
					}
					canvas.drawText(step.chatText, x + (nameWidth + step.height / 4 * 9 + DeviceInfo.getInstance().getResources().getDimensionPixelSize(R.dimen.danmaku_trumpet_text_margin)), y - p2.ascent(), p2);
				}
			}
		}
	}

	/**
	 * Paints the same layout as drawChat's direct path, but at (0,0), so a bitmap of exactly width
	 * by height holds the whole chat.
	 */
	public static void drawChatAtOrigin(DanmakuChat step, Canvas canvas) {
		float x = 0;
		float y = 0;
		TextPaint p = createTextPaint(step);
		switch (step.sex) {
			case 1:
				canvas.drawRect(x, y, x + step.nameWidth, y + step.height - 1, positiveSexPaint);
				break;
			case -1:
				canvas.drawRect(x, y, x + step.nameWidth, y + step.height - 1, negativeSexPaint);
				break;
		}
		if (StringUtil.isEmpty(step.nickName)) {
			canvas.drawText(step.chatText, x, y - p.ascent(), p);
		} else {
			if (StringUtil.isEqual(step.danmakuChatType, DanmakuChat.DANMAKU_CHAT_TYPE_NORMAL)) {
				canvas.drawText(step.nickName + ":" + step.chatText, x, y - p.ascent(), p);
			} else {
				Bitmap bitmap = BitmapFactory.decodeResource(DeviceInfo.getInstance().getResources(), step.danmakuChatImg);
				Matrix matrix = new Matrix();
				matrix.postScale(step.height / 4 * 9 / bitmap.getWidth(), step.height / bitmap.getHeight());
				Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
				canvas.drawBitmap(resizedBitmap, 0, 0, null);

				float nameWidth = p.measureText(step.nickName + ":");
				canvas.drawText(step.nickName + ":", step.height / 4 * 9 + DeviceInfo.getInstance().getResources().getDimensionPixelSize(R.dimen.danmaku_trumpet_text_margin) + x, y - p.ascent(), p);
				TextPaint p2 = createColoredTextPaint(step, step.danmakuChatImg == R.drawable.danmaku_trumpet_icon_room?0xFF10C2D0:0xFFFD506E);
				if (StringUtil.isNotEmpty(step.danmakuLink)){
					p2.setFlags(p2.getFlags() | Paint.UNDERLINE_TEXT_FLAG);
				}
				canvas.drawText(step.chatText, x + (nameWidth + step.height / 4 * 9 + DeviceInfo.getInstance().getResources().getDimensionPixelSize(R.dimen.danmaku_trumpet_text_margin)), y - p2.ascent(), p2);
			}
		}
	}

	/**
	 * Only drops the manager; bitmaps already stored in chats stay referenced by those chats.
	 */
	public void releaseCache() {
		drawingCacheManager = null;
	}
}
