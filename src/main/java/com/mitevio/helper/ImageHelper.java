/*
 * Wraps the Universal Image Loader singleton: init configures it once with shared default display
 * options, and the display methods load images from network, file, asset, drawable or content URIs
 * into ImageViews. Several overloads copy the defaults through getBuilder and override the
 * placeholders, fade or rounded corners for one call. Two of them store the loaded path in the
 * view's tag and skip the load when the tag already matches, so binding the same URL again does no
 * work. The remaining methods pause, resume, clear caches or destroy the loader, after which init
 * must run again.
 */
package com.mitevio.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LargestLimitedMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public class ImageHelper {


    /**
     * Set by init and cleared by onDestory; getBuilder clones it, so every builder-based method
     * needs init to have run first.
     */
    private static DisplayImageOptions displayImageOptions;
    private static final int threadPoolSize = 16;

    private static final int memoryCacheSizeCount = 100;
    private static final int memoryCacheSize = 10240;

    /**
     * 10 * 1024 * 1024 = 10485760 bytes, a 10 MB disk cache limit.
     */
    private static final int diskCacheSize = 10 * 1024 * 1024;
    private static final int diskCacheFileCount = 100;

    /**
     * A resource id of 0 means the loader shows no placeholder in that state.
     */
    private static final int showImageOnLoading = 0;
    private static final int showImageForEmptyUri = 0;
    private static final int showImageOnFail = 0;


    public static void init(Context mContext) {
        // A later call returns here, so configuration happens once until onDestory resets the
        // loader.
        if (ImageLoader.getInstance().isInited()) {
            return;
        }
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
        // ARGB_4444 stores 2 bytes per pixel, half of what ARGB_8888 uses.
        builder.bitmapConfig(Bitmap.Config.ARGB_4444);
        builder.cacheInMemory(true);
        builder.cacheOnDisk(true);
        builder.considerExifParams(true);
        // Decoded images are subsampled by an integer factor to fit the target view.
        builder.imageScaleType(ImageScaleType.IN_SAMPLE_INT);
        builder.showImageOnLoading(showImageOnLoading);
        builder.showImageForEmptyUri(showImageForEmptyUri);
        builder.showImageOnFail(showImageOnFail);
        displayImageOptions = builder.build();
        ImageLoaderConfiguration.Builder configBuilder = new ImageLoaderConfiguration.Builder(mContext);
        configBuilder.defaultDisplayImageOptions(displayImageOptions);
        configBuilder.threadPoolSize(threadPoolSize);
        configBuilder.memoryCache(new LargestLimitedMemoryCache(memoryCacheSizeCount));
        configBuilder.memoryCacheSize(memoryCacheSize);
        // Keeps only one decoded size of each URI in the memory cache.
        configBuilder.denyCacheImageMultipleSizesInMemory();
        configBuilder.diskCacheSize(diskCacheSize);
        configBuilder.diskCacheFileNameGenerator(new HashCodeFileNameGenerator());

        configBuilder.threadPriority(Thread.MAX_PRIORITY);
        configBuilder.tasksProcessingOrder(QueueProcessingType.FIFO);
        ImageLoader.getInstance().init(configBuilder.build());

    }


    public static void pauseLoad() {
        // Queued loads wait until resumeLoad is called.
        ImageLoader.getInstance().pause();
    }

    public static void resumeLoad() {
        ImageLoader.getInstance().resume();
    }

    /**
     * 显示图片，已显示同一路径时不再重新加载
     */
    public static void display(final String path, final ImageView imageView) {
        // The tag must be null or a String; any other type makes this cast throw.
        String tag = (String) imageView.getTag();
        // The tag is written only after a load completes, so a view already showing this path
        // returns here without a new request.
        if (tag != null && tag.equals(path)) {
            return;
        }
        ImageLoader.getInstance().displayImage(path, imageView, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                imageView.setTag(path);
                imageView.setImageBitmap(loadedImage);
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
            }
        });
    }

    /**
     * 以回调方式返回加载图片
     */
    public static void display(String uri, ImageView imageView, ImageLoadingListener listener) {
        ImageLoader.getInstance().displayImage(uri, imageView, listener);
    }

    /**
     * Delegates with round set to false.
     */
    public static void display(final String path, final ImageView imageView, int defultImg, int failImg) {
        display(path, imageView, defultImg, failImg, false);
    }

    public static void display(final String path, final ImageView imageView, final int defultImg, final int errorImg, final boolean round) {
        // Starts from a copy of the defaults so these placeholders affect only this request.
        DisplayImageOptions.Builder builder = getBuilder();
        builder.considerExifParams(true);
        builder.showImageForEmptyUri(errorImg);
        builder.showImageOnFail(errorImg);
        builder.showImageOnLoading(defultImg);
        if (round) {
            // A corner radius of 100 pixels.
            builder.displayer(new RoundedBitmapDisplayer(100));
        }
        String tag = (String) imageView.getTag();
        if (tag != null && tag.equals(path)) {
            return;
        }

        ImageLoader.getInstance().displayImage(path, imageView, builder.build(), new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
                // The listener puts the loading and error images in place directly, in addition to
                // the options that name the same resources.
                imageView.setImageResource(defultImg);
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                imageView.setImageResource(errorImg);
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                imageView.setTag(path);
                // The rounded displayer has already drawn a round image.
                if (!round) {
                    imageView.setImageBitmap(loadedImage);
                }
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
            }
        });
    }

    public static void displayRounded(String uri, ImageView imageView, int defaultImg, int failImg) {
        DisplayImageOptions.Builder builder = getBuilder();
        builder.considerExifParams(true);
        builder.showImageForEmptyUri(failImg);
        builder.showImageOnFail(failImg);
        builder.showImageOnLoading(defaultImg);
        // A 15 pixel corner radius; unlike the round overload, this method does no tag check and
        // always loads.
        builder.displayer(new RoundedBitmapDisplayer(15));
        ImageLoader.getInstance().displayImage(uri, imageView, builder.build());
    }

    /**
     * 仅仅加载图片.
     */
    public static void downPath(String uri, ImageLoadingListener listener) {
        ImageLoader.getInstance().loadImage(uri, listener);
    }

    public static Bitmap getBitmap(String url) {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true).cacheOnDisk(true)
                .build();//构建完成
        // Decodes down toward 120 by 120 pixels and blocks the calling thread until loading ends.
        ImageSize imageSize = new ImageSize(120, 120);

        return ImageLoader.getInstance().loadImageSync(url, imageSize, options);
    }

    private static DisplayImageOptions.Builder getBuilder() {
        // Each call gets a fresh builder, so changes made to it never reach the shared defaults.
        return new DisplayImageOptions.Builder().cloneFrom(displayImageOptions);
    }

    /**
     * 从SDcard中加载图片（无占位图）.
     */
    public static void displayFromSDCard(final String path, final ImageView imageView) {
        DisplayImageOptions.Builder builder = getBuilder();
        builder.displayer(new FadeInBitmapDisplayer(150));
        builder.cacheInMemory(true);
        ImageLoader.getInstance().displayImage("file://" + path, imageView, builder.build());
    }

    public static void displayFromSDCard(final String path, final ImageView imageView, final int defultImg, int errorImg) {
        DisplayImageOptions.Builder builder = getBuilder();
        builder.showImageForEmptyUri(errorImg);
        builder.showImageOnFail(errorImg);
        builder.showImageOnLoading(defultImg);
        builder.displayer(new FadeInBitmapDisplayer(150));
        builder.cacheInMemory(true);
        ImageLoader.getInstance().displayImage("file://" + path, imageView, builder.build());
    }

    /**
     * 加载Assets目录的图片.
     */
    public static void dispalyFromAssets(String imageName, ImageView imageView) {
        ImageLoader.getInstance().displayImage("assets://" + imageName, imageView);
    }

    /**
     * 加载drawable目录的资源.
     */
    public static void displayFromDrawable(int imageId, ImageView imageView) {
        // The resource id is written in decimal after the scheme.
        ImageLoader.getInstance().displayImage("drawable://" + imageId, imageView);
    }

    /**
     * 加载mipmap目录的资源.
     */
    public static void displayFromMap(int imageId, ImageView imageView) {
        // The loader reads any resource id through its drawable:// scheme.
        ImageLoader.getInstance().displayImage("drawable://" + imageId, imageView);
    }

    /**
     * 从ContentProvider中加载
     */
    public static void displayFromContent(String uri, ImageView imageView) {
        ImageLoader.getInstance().displayImage("content://" + uri, imageView);
    }

    /**
     * 清除ImageLoader的内存缓存
     */
    public static void onClearMemoryClick() {
        ImageLoader.getInstance().clearMemoryCache();
    }

    public static void onClearDiskClick() {
        // Deletes the cached files on disk; the memory cache is left as it is.
        ImageLoader.getInstance().clearDiskCache();
    }

    /**
     * 销毁ImageLoader
     */
    public static void onDestory() {
        // Any further display call needs init first, which configures the loader afresh.
        displayImageOptions = null;
        ImageLoader.getInstance().destroy();
    }


}
