package com.draledex.bigtoss.lazyloader;

import android.content.Context;

/**
 * The caches of ImageFetcher's images. They are ImageLoader's: its memory cache, kept for the
 * whole process, and its file cache, one file per URL under the app's cache folder.
 */
public class ImageCache {

	/**
	 * The settings of a cache. ImageLoader's caches are fixed, so these change nothing.
	 */
	public static class ImageCacheParams {

		public ImageCacheParams(Context context, String uniqueName) {
		}

		public void setMemCacheSizePercent(float percent) {
		}
	}
}
