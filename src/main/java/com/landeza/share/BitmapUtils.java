/*
 * Decodes thumbnail bytes into a Bitmap, and uses the app's launcher icon instead when no bytes
 * are given.
 */
package com.landeza.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.landeza.R;

public class BitmapUtils {

	public static Bitmap decodeBitmap(byte[] data,Context context)
	{
		if(data==null)
		{
			return BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher);
		}else
		{
			return BitmapFactory.decodeByteArray(data, 0, data.length);
		}
	}
}
