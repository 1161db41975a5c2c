/*
 * Loads image files as bitmaps of bounded size. A bounds-only decode first reads the image's
 * dimensions. calculateInSampleSize then picks a power-of-two downscale from the requested size
 * and, optionally, the GL maximum texture size. The full decode retries with a doubled sample size
 * after each OutOfMemoryError, and the EXIF orientation then rotates the result upright.
 * getFilePathFromUri works on its own: it resolves a content Uri to a file path through the media
 * store's DATA column.
 */
package com.landeza.imagecropview;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import java.io.IOException;

/**
 * Bitmap加载工具类
 *
 */
public class BitmapLoadUtils {
	private static final String TAG = "BitmapLoadUtils";

	/**
	 * 加载Bitmap
	 */
	public static Bitmap loadBitmap(String filePath, int reqWidth, int reqHeight) {
		return loadSampledBitmap(filePath, reqWidth, reqHeight, false);
	}

	/**
	 * 加载指定大小的Bitmap
	 */
	public static Bitmap loadSampledBitmap(String filePath, int reqWidth, int reqHeight, boolean limitMaxSize) {
		Bitmap result = null;

		if (filePath != null) {
			final BitmapFactory.Options options = new BitmapFactory.Options();
			// The first pass fills only outWidth and outHeight and allocates no pixels, so the
			// sample size is chosen before any bitmap memory is spent.
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(filePath, options);
			options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight, limitMaxSize);
			options.inJustDecodeBounds = false;
			boolean done = false;
			// Each OutOfMemoryError doubles inSampleSize and decodes again. A decode that returns
			// null without throwing also ends the loop, leaving result null.
			while (!done) {
				try {
					result = BitmapFactory.decodeFile(filePath, options);
					done = true;
				} catch (OutOfMemoryError e) {
					Log.w(TAG, "BitmapLoadUtils decode OutOfMemoryError");
					options.inSampleSize *= 2;
				}
			}

			// readExifInterface returns null on IOException, and then the bitmap is returned
			// unrotated.
			ExifInterface exif = readExifInterface(filePath);
			if (exif != null) {
				int degrees = exifToDegrees(exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL));

				result = rotateBitmap(result, degrees);
			}
		}

		return result;
	}

	/**
	 * 旋转Bitmap
	 */
	public static Bitmap rotateBitmap(Bitmap bitmap, int degrees) {
		if (degrees != 0 && bitmap != null) {
			Matrix m = new Matrix();
			// The matrix rotates about the bitmap's centre. createBitmap fits the output to the
			// rotated bounds, so a 90 or 270 degree turn swaps width and height.
			m.setRotate(degrees, (float) bitmap.getWidth() / 2, (float) bitmap.getHeight() / 2);
			try {
				Bitmap converted = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
				// The source is recycled only when a distinct bitmap was produced, so callers must
				// keep using the returned bitmap, not the one they passed in.
				if (bitmap != converted) {
					bitmap.recycle();
					bitmap = converted;
				}
			} catch (OutOfMemoryError ex) {
				// 内存可能不够，直接不旋转了，返回原图。
			}
		}
		return bitmap;
	}

	/**
	 * 获取指定Uri的绝对路径名称
	 */
	public static String getFilePathFromUri(Context context, Uri uri) {
		String filePath = null;
		if (uri == null) {
			return filePath;
		}
		Cursor cursor = null;
		try {
			String[] projections = {MediaStore.Images.Media.DATA};
			// Returns null when the Uri is null, when the query gives no cursor or when the cursor
			// has no rows. A missing DATA column throws from getColumnIndexOrThrow, and the
			// finally block still closes the cursor.
			cursor = context.getContentResolver().query(uri, projections, null, null, null);
			if (cursor != null) {
				int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
				if (cursor.moveToFirst()) {
					filePath = cursor.getString(columnIndex);
				}
			}
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return filePath;
	}

	/**
	 * 计算inSampleSize
	 */
	private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight, boolean limitMaxSize) {
		final int height = options.outHeight;
		final int width = options.outWidth;
		int inSampleSize = 1;
		// 首先根据 reqWidth 和 reqHeight 计算一个 inSampleSize
		if (height > reqHeight || width > reqWidth) {
			final int halfHeight = height / 2;
			final int halfWidth = width / 2;
			// Example: a 4000x3000 image with a 1000x1000 request gives halves of 2000 and 1500.
			// With sample 1, 1500 > 1000 and 2000 > 1000, so the sample becomes 2. Then 750 is not
			// > 1000, so the loop stops at 2 and a 2000x1500 bitmap is decoded. Both sides stay at
			// or above the request.
			while ((halfHeight / inSampleSize) > reqHeight
					&& (halfWidth / inSampleSize) > reqWidth) {
				inSampleSize *= 2;
			}

			// 接着按照 GLES20 的最大尺寸限制图片大小
			if (limitMaxSize) {
				final int maxSize = GlTextureSize.getMaxTextureSize();
				// A maxSize of 0 skips this cap. With a 2048 limit, a 5000-pixel side at sample 2
				// gives 2500 > 2048, so the sample doubles to 4. This cap only runs when the image
				// exceeds the request.
				while (maxSize > 0 && (height / inSampleSize > maxSize
						|| width / inSampleSize > maxSize)) {
					inSampleSize *= 2;
				}
			}
		}
		return inSampleSize;
	}

	/**
	 * 读取Exif信息
	 */
	private static ExifInterface readExifInterface(String filePath) {
		ExifInterface exif = null;
		try {
			exif = new ExifInterface(filePath);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return exif;
	}

	/**
	 * 根据exif信息获取旋转角度
	 */
	private static int exifToDegrees(int exifOrientation) {
		// Only the three pure rotations map to angles. Mirrored orientations and unknown values
		// return 0, which means no rotation.
		if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_90) {
			return 90;
		} else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_180) {
			return 180;
		} else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_270) {
			return 270;
		} else
			return 0;
	}
}
