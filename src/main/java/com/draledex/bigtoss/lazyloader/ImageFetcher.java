package com.draledex.bigtoss.lazyloader;

import android.app.Activity;
import android.support.v4.app.FragmentManager;

import com.draledex.bigtoss.ImageLoader;

/**
 * The tab bar screen's image loader: ImageLoader's loading and caches (DisplayImage, at the size
 * each call gives). ImageLoader keeps its caches for the whole process and writes each file whole
 * before it shows the image, so the cache calls here have nothing more to do.
 */
public class ImageFetcher extends ImageLoader {

	public ImageFetcher(Activity activity, int imageSize) {
		super(activity, activity);
	}

	public void addImageCache(FragmentManager fragmentManager, ImageCache.ImageCacheParams cacheParams) {
	}

	public void setImageFadeIn(boolean fadeIn) {
	}

	public void setExitTasksEarly(boolean exitTasksEarly) {
	}

	public void flushCache() {
	}

	public void closeCache() {
	}
}
