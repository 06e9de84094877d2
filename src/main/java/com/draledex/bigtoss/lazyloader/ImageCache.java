package com.draledex.bigtoss.lazyloader;

import android.content.Context;

import java.io.File;

/**
 * The caches of ImageFetcher's images. They are ImageLoader's: its memory cache, kept for the
 * whole process, and its file cache, one file per URL in a folder under the app's cache folder.
 */
public class ImageCache {

	/**
	 * Where the files go (ImageLoader's folder is "images") and how much of the app's memory the
	 * memory cache may take.
	 */
	public static class ImageCacheParams {

		public File diskCacheDir;
		/** The memory cache's size in kilobytes. */
		public int memCacheSize = 5 * 1024;

		public ImageCacheParams(Context context, String uniqueName) {
			diskCacheDir = new File(context.getCacheDir(), uniqueName);
		}

		/**
		 * Sizes the memory cache as a share (0.25f = a quarter) of the memory the app may use.
		 */
		public void setMemCacheSizePercent(float percent) {
			memCacheSize = Math.round(percent * Runtime.getRuntime().maxMemory() / 1024);
		}
	}
}
