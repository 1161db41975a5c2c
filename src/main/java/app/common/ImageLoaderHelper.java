/*
 * Sets up the shared universal-image-loader instance and builds the display options that images
 * are loaded with. initImageLoader has to run once before any displayImage call, because the
 * ImageLoader singleton cannot display without a configuration. Each options getter starts from
 * cached(), so they all share memory and disk caching and the 16-bit bitmap format. The
 * placeholder variants pass one drawable for the loading, empty-url and failure states.
 */
package app.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import com.landeza.R;

/**
 * universal-image-loader set-up and the DisplayImageOptions the screens use. Every option set
 * caches in memory and on disk.
 */
public class ImageLoaderHelper {

    public static void initImageLoader(Context context) {
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(context));
    }

    private static DisplayImageOptions.Builder cached() {
        // RGB_565 stores 2 bytes per pixel instead of the 4 of ARGB_8888, which halves bitmap
        // memory, but it keeps no alpha, so transparent areas of loaded images are not shown as
        // transparent.
        return new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565);
    }

    /** resId shows while loading, for an empty url and on failure. */
    public static DisplayImageOptions getCachedResourceOptions(int resId) {
        return cached().showImageOnLoading(resId).showImageForEmptyUri(resId).showImageOnFail(resId).build();
    }

    public static DisplayImageOptions getFadeResourceOptions(int resId) {
        // Uses the same placeholders as getCachedResourceOptions and adds a 300 ms fade-in when
        // the loaded bitmap is shown.
        return cached().showImageOnLoading(resId).showImageForEmptyUri(resId).showImageOnFail(resId)
                .displayer(new FadeInBitmapDisplayer(300)).build();
    }

    public static DisplayImageOptions getGiftImageOptions() {
        // No placeholder drawable is set for loading, an empty url or failure.
        return cached().build();
    }

    public static DisplayImageOptions getClassifyImageOptions() {
        return cached().build();
    }

    public static DisplayImageOptions getCircleAvatarOptions() {
        // Gives the same options as getPersonalAvatarOptions; no displayer changes the bitmap's
        // shape.
        return getCachedResourceOptions(R.drawable.avatar_default);
    }

    public static DisplayImageOptions getPersonalAvatarOptions() {
        return getCachedResourceOptions(R.drawable.avatar_default);
    }

    public static DisplayImageOptions getDefaultBgOptions() {
        return getCachedResourceOptions(R.drawable.default_bg_zhangyu);
    }

    public static DisplayImageOptions getDefaultBannerOptions() {
        return getCachedResourceOptions(R.drawable.banner_default);
    }

    public static DisplayImageOptions getDefaultTeamIconOptions() {
        return getCachedResourceOptions(R.drawable.yingchao_team_default);
    }

    public static void displayImage(String url, ImageView view, int resId) {
        ImageLoader.getInstance().displayImage(url, view, getCachedResourceOptions(resId));
    }

    /** Same as displayImage, fading the loaded image in. */
    public static void displayImageFadeIn(String url, ImageView view, int resId) {
        ImageLoader.getInstance().displayImage(url, view, getFadeResourceOptions(resId));
    }
}
