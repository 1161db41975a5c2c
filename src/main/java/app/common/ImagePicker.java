/*
 * Starts the camera or the gallery picker and turns the picker's result into a file path, which
 * cropImage hands to ZYTVCropActivity. The caller's onActivityResult links these steps by request
 * code. decodeBitmap loads a scaled bitmap and saveBitmap writes one back as a JPEG. New files go
 * to the cache directory that getDir picks.
 */
package app.common;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;

import com.landeza.activity.ZYTVCropActivity;

/**
 * Photo picking for covers and ID pictures: camera or album, then ZYTVCropActivity, whose result
 * carries the cropped file as the "path" extra.
 */
public class ImagePicker {

    /** Starts the camera writing to a new file and returns that file's Uri. */
    public static Uri takePhoto(Activity activity, int requestCode) {
        // The timestamp gives each call its own file, and the camera writes the picture there, so
        // the caller must keep the returned Uri to find it.
        Uri uri = Uri.fromFile(new File(getDir(), "photo_" + System.currentTimeMillis() + ".jpg"));
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        activity.startActivityForResult(intent, requestCode);
        return uri;
    }

    public static Uri openCamera(Activity activity, int requestCode) {
        return takePhoto(activity, requestCode);
    }

    public static void pickFromAlbum(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, requestCode);
    }

    public static void openAlbum(Activity activity, int requestCode) {
        pickFromAlbum(activity, requestCode);
    }

    public static void cropImage(Activity activity, String path, int requestCode) {
        Intent intent = new Intent(activity, ZYTVCropActivity.class);
        intent.putExtra("path", path);
        activity.startActivityForResult(intent, requestCode);
    }

    /** File path of the picture an album pick returned, or null. */
    public static String getImagePath(Intent data, Activity activity) {
        if (data == null || data.getData() == null) {
            return null;
        }
        Uri uri = data.getData();
        // A file Uri already holds the path, so no content query is needed.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = null;
        try {
            // For a content Uri, the media store's DATA column holds the file path; it is the only
            // column requested, hence index 0. Any query failure falls through to null.
            cursor = activity.getContentResolver().query(uri, new String[] {MediaStore.Images.Media.DATA},
                    null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (Exception e) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /** Decodes the file scaled down by powers of two to about width x height. */
    public static Bitmap decodeBitmap(String path, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass only reads the image size into outWidth and outHeight, without
        // allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Doubles the sample while one more halving still covers the target. For 4000x3000 to
        // 1000x750: 2000x1500 fits, so 2; 1000x750 fits, so 4; 500 is too small, so the result is
        // 4. A zero or negative target keeps 1, the full size.
        while (width > 0 && height > 0 && options.outWidth / (sample * 2) >= width
                && options.outHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    /** Writes the bitmap as a JPEG file; null on failure. */
    public static File saveBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        File file = new File(getDir(), "crop_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file;
        } catch (Exception e) {
            return null;
        } finally {
            // The stream is closed on success and on failure; an error while closing is ignored.
            if (out != null) {
                try {
                    out.close();
                } catch (Exception e) {
                }
            }
        }
    }

    private static File getDir() {
        // getExternalCacheDir gives null when external storage is unavailable, and the internal
        // cache directory is used instead.
        File dir = DeviceInfo.getInstance().getAppContext().getExternalCacheDir();
        return dir != null ? dir : DeviceInfo.getInstance().getAppContext().getCacheDir();
    }
}
