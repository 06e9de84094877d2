package com.draledex.bigtoss.lazyloader;

import android.app.Activity;
import android.support.v4.app.FragmentManager;

import com.draledex.bigtoss.ImageLoader;

/**
 * The tab bar screen's image loader: ImageLoader's loading and caches (DisplayImage), with images
 * of imageSize pixels, and the cache set up from ImageCache.ImageCacheParams.
 */
public class ImageFetcher extends ImageLoader {

	private final int imageSize;
	private ImageCache.ImageCacheParams cacheParams;
	private boolean fadeInBitmap = true;
	private boolean exitTasksEarly = false;

	public ImageFetcher(Activity activity, int imageSize) {
		super(activity, activity);
		this.imageSize = imageSize;
	}

	/**
	 * Opens the file cache folder the params name. ImageLoader's caches are kept for the whole
	 * process, so they outlive the screen without a retained fragment: the FragmentManager is not
	 * needed.
	 */
	public void addImageCache(FragmentManager fragmentManager, ImageCache.ImageCacheParams cacheParams) {
		this.cacheParams = cacheParams;
		cacheParams.diskCacheDir.mkdirs();
	}

	public void setImageFadeIn(boolean fadeIn) {
		fadeInBitmap = fadeIn;
	}

	public void setExitTasksEarly(boolean exitTasksEarly) {
		this.exitTasksEarly = exitTasksEarly;
	}

	/**
	 * ImageLoader writes each image's file whole before it shows the image, so no file is left
	 * half written.
	 */
	public void flushCache() {
	}

	public void closeCache() {
		cacheParams = null;
	}
}
