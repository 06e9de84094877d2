package com.draledex.bigtoss;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads images from URLs into views, scaled, through a memory cache and a file cache. The
 * default image shows while an image loads and stays when it can't be loaded.
 */
public class ImageLoader {

	private static final Map<String, Bitmap> memoryCache = Collections.synchronizedMap(new HashMap<String, Bitmap>());
	private static final ExecutorService executor = Executors.newFixedThreadPool(3);
	private final Map<View, String> views = Collections.synchronizedMap(new HashMap<View, String>());
	private final File cacheDir;
	private final Activity activity;

	public ImageLoader(Context context, Activity activity) {
		this.activity = activity;
		cacheDir = new File(context.getCacheDir(), "images");
		cacheDir.mkdirs();
	}

	/**
	 * Shows the image at url in view (an ImageView's image, else the view's background), scaled
	 * to width x height when both are above 0.
	 */
	public void DisplayImage(final String url, final View view, final int width, final int height, final int defaultImage) {
		final String key = url + "@" + width + "x" + height;
		views.put(view, key);
		Bitmap cached = memoryCache.get(key);
		if (cached != null) {
			show(view, cached, defaultImage);
			return;
		}
		show(view, null, defaultImage);
		if (url == null || url.equals("")) {
			return;
		}
		executor.execute(new Runnable() {
			@Override
			public void run() {
				final byte[] bytes = load(url);
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// Decoded here on the UI thread: the loader's threads only fetch.
						Bitmap bitmap = decode(bytes, width, height);
						if (bitmap != null) {
							memoryCache.put(key, bitmap);
						}
						if (key.equals(views.get(view))) {
							show(view, bitmap, defaultImage);
						}
					}
				});
			}
		});
	}

	public void clearCache() {
		memoryCache.clear();
		File[] files = cacheDir.listFiles();
		for (int i = 0; files != null && i < files.length; i++) {
			files[i].delete();
		}
	}

	private void show(View view, Bitmap bitmap, int defaultImage) {
		if (view instanceof ImageView) {
			if (bitmap != null) {
				((ImageView) view).setImageBitmap(bitmap);
			} else {
				((ImageView) view).setImageResource(defaultImage);
			}
		} else if (bitmap != null) {
			view.setBackgroundDrawable(new BitmapDrawable(view.getResources(), bitmap));
		} else {
			view.setBackgroundResource(defaultImage);
		}
	}

	/** The image's bytes, from the file cache or else fetched into it; null when it can't be had. */
	private byte[] load(String url) {
		File file = new File(cacheDir, String.valueOf(url.hashCode()));
		try {
			if (!file.exists()) {
				HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
				connection.setConnectTimeout(10000);
				connection.setReadTimeout(20000);
				InputStream in = null;
				FileOutputStream out = null;
				File part = null;
				try {
					in = connection.getInputStream();
					// Written aside and renamed when whole, so that a loader of the same URL on another
					// thread never reads a half-written file.
					part = File.createTempFile("part", null, cacheDir);
					out = new FileOutputStream(part);
					byte[] buffer = new byte[4096];
					for (int n; (n = in.read(buffer)) > 0;) {
						out.write(buffer, 0, n);
					}
					out.close();
					out = null;
					if (part.renameTo(file)) {
						part = null;
					}
				} finally {
					closeQuietly(out);
					closeQuietly(in);
					connection.disconnect();
					if (part != null) {
						part.delete();
					}
				}
			}
			InputStream in = new FileInputStream(file);
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) > 0;) {
				bytes.write(buffer, 0, n);
			}
			in.close();
			return bytes.toByteArray();
		} catch (Exception e) {
			file.delete();
			return null;
		}
	}

	private static void closeQuietly(Closeable closeable) {
		if (closeable != null) {
			try {
				closeable.close();
			} catch (IOException ignored) {
			}
		}
	}

	private Bitmap decode(byte[] bytes, int width, int height) {
		Bitmap bitmap = bytes == null ? null : BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
		if (bitmap != null && width > 0 && height > 0) {
			bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
		}
		return bitmap;
	}
}
