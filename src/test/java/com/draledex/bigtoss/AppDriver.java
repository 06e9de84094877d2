package com.draledex.bigtoss;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Runs the app as a user would under Robolectric: starts each screen the app asks for, lets the
 * requests finish, and clicks, types and goes back on the screen in front. The start and the
 * tests both drive the app through it.
 */
public class AppDriver {

	private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
	private final List<Integer> requestCodes = new ArrayList<>();
	private static final java.util.Map<Integer, String> ID_NAMES = new java.util.HashMap<>();

	public AppDriver(Class<? extends Activity> first) {
		launch(new IntentForResult(new Intent(RuntimeEnvironment.getApplication(), first), -1));
		settle();
	}

	public Activity current() {
		return stack.get(stack.size() - 1).get();
	}

	/** Lets the app run: posted work, requests, started screens and services, finished screens. */
	public void settle() {
		int quiet = 0;
		for (int i = 0; i < 400 && quiet < 10; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			boolean busy = ((ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR).getActiveCount() > 0;
			IntentForResult next;
			while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivityForResult()) != null) {
				launch(next);
				busy = true;
			}
			Intent service;
			while ((service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
				startService(service);
			}
			busy |= dropFinished();
			quiet = busy ? 0 : quiet + 1;
			// a quiet spell lasts some real time too: a task just handed to the pool shows as active
			// only once its thread has taken it
			sleep(busy ? 20 : 5);
		}
	}

	/** Clicks the view with this id name, or else the one showing this text, or "img:NAME" the one showing that drawable. */
	public void click(String name) {
		View view = find(name, false);
		if (view == null) {
			throw new IllegalArgumentException("Nothing to click: " + name);
		}
		while (!view.isClickable() && view.getParent() instanceof View) {
			if (view.getParent() instanceof android.widget.AdapterView) {
				// an item of a list (a dialog's choices): the list takes the click
				android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) view.getParent();
				int position = list.getPositionForView(view);
				list.performItemClick(view, position, list.getItemIdAtPosition(position));
				settle();
				return;
			}
			view = (View) view.getParent();
		}
		view.performClick();
		settle();
	}

	public void type(String name, String text) {
		View view = find(name, true);
		if (!(view instanceof EditText)) {
			throw new IllegalArgumentException("No field: " + name);
		}
		((EditText) view).setText(text);
		settle();
	}

	public void back() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		if (popup != null && popup.isShowing()) {
			popup.dismiss();
		} else if (dialog != null && dialog.isShowing()) {
			dialog.onBackPressed();
		} else {
			current().onBackPressed();
		}
		settle();
	}

	/** The screen in front: the activity, and each visible text with its id name. */
	public String screen() {
		StringBuilder out = new StringBuilder("== " + current().getClass().getSimpleName() + "\n");
		for (View root : roots()) {
			describe(root, out);
		}
		return out.toString();
	}

	/** Saves a picture of the screen in front. */
	public void savePng(File file) throws Exception {
		View decor = current().getWindow().getDecorView();
		int width = Math.max(decor.getWidth(), 1), height = Math.max(decor.getHeight(), 1);
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		decor.draw(canvas);
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
			View dialogView = dialog.getWindow().getDecorView();
			canvas.translate((width - dialogView.getWidth()) / 2f, (height - dialogView.getHeight()) / 2f);
			dialogView.draw(canvas);
		}
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	private void launch(IntentForResult started) {
		if (started.intent.getComponent() == null) {
			// another app's screen (the camera, the gallery): none is here, and no result comes back
			return;
		}
		try {
			Class<?> target = Class.forName(started.intent.getComponent().getClassName());
			if (!stack.isEmpty()) {
				stack.get(stack.size() - 1).pause().stop();
			}
			@SuppressWarnings("unchecked")
			ActivityController<? extends Activity> controller = Robolectric
					.buildActivity((Class<? extends Activity>) target, started.intent).setup();
			stack.add(controller);
			requestCodes.add(started.requestCode);
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException("No screen for " + started.intent, e);
		}
	}

	private void startService(Intent intent) {
		try {
			@SuppressWarnings("unchecked")
			Class<? extends Service> target = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
			Robolectric.buildService(target, intent).create().startCommand(0, 1);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** Takes finished screens off the stack, handing a result back to the screen below. */
	private boolean dropFinished() {
		boolean dropped = false;
		for (int i = stack.size() - 1; i >= 0 && stack.size() > 1; i--) {
			Activity activity = stack.get(i).get();
			if (!activity.isFinishing()) {
				continue;
			}
			boolean top = i == stack.size() - 1;
			ActivityController<? extends Activity> controller = stack.remove(i);
			int requestCode = requestCodes.remove(i);
			if (top) {
				controller.pause().stop();
				ActivityController<? extends Activity> below = stack.get(stack.size() - 1);
				if (requestCode >= 0) {
					shadowOf(below.get()).receiveResult(activity.getIntent(), shadowOf(activity).getResultCode(),
							shadowOf(activity).getResultIntent());
				}
				below.restart().start().resume();
			}
			controller.destroy();
			dropped = true;
		}
		return dropped;
	}

	private List<View> roots() {
		List<View> roots = new ArrayList<>();
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			if (dialog.isShowing() && dialog.getWindow() != null) {
				roots.add(0, dialog.getWindow().getDecorView());
			}
		}
		android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		if (popup != null && popup.isShowing()) {
			roots.add(0, popup.getContentView());
		}
		roots.add(current().getWindow().getDecorView());
		return roots;
	}

	private View find(String name, boolean byIdOnly) {
		for (View root : roots()) {
			View found = find(root, name, false);
			if (found == null && !byIdOnly) {
				found = find(root, name, true);
			}
			if (found == null && !byIdOnly && name.startsWith("img:")) {
				found = findImage(root, name.substring(4));
			}
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	private View find(View view, String name, boolean byText) {
		if (view.getVisibility() != View.VISIBLE) {
			return null;
		}
		if (byText ? view instanceof TextView && ((TextView) view).getText().toString().trim().equals(name)
				: name.equals(idName(view))) {
			return view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = find(((ViewGroup) view).getChildAt(i), name, byText);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** The first visible view showing the drawable of that name (an image or background without an id). */
	private View findImage(View view, String name) {
		if (view.getVisibility() != View.VISIBLE) {
			return null;
		}
		if (!(view instanceof TextView) && name.equals(drawableName(view))) {
			return view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = findImage(((ViewGroup) view).getChildAt(i), name);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** The name of the drawable a view without an id shows (its image, else its background), or null. */
	private static String drawableName(View view) {
		if (view.getId() != View.NO_ID) {
			return null;
		}
		android.graphics.drawable.Drawable drawable = view instanceof android.widget.ImageView
				&& ((android.widget.ImageView) view).getDrawable() != null ? ((android.widget.ImageView) view).getDrawable() : view.getBackground();
		int resId = drawable == null ? 0 : shadowOf(drawable).getCreatedFromResId();
		android.content.res.Resources resources = RuntimeEnvironment.getApplication().getResources();
		return resId <= 0 || !resources.getResourceTypeName(resId).equals("drawable") ? null : resources.getResourceEntryName(resId);
	}

	private void describe(View view, StringBuilder out) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		String id = idName(view);
		if (view instanceof TextView) {
			String text = ((TextView) view).getText().toString().replace('\n', ' ').trim();
			if (view instanceof EditText) {
				out.append("  [").append(id).append("] field: ").append(text).append('\n');
			} else if (!text.isEmpty()) {
				out.append("  ").append(id == null ? "" : "[" + id + "] ").append(text).append('\n');
			}
		} else if (id != null && view.isClickable()) {
			out.append("  [").append(id).append("] (").append(view.getClass().getSimpleName()).append(")\n");
		} else if (view.isClickable() && drawableName(view) != null) {
			out.append("  [img:").append(drawableName(view)).append("] (").append(view.getClass().getSimpleName()).append(")\n");
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				describe(((ViewGroup) view).getChildAt(i), out);
			}
		}
	}

	private static String idName(View view) {
		if (ID_NAMES.isEmpty()) {
			for (java.lang.reflect.Field field : R.id.class.getFields()) {
				try {
					ID_NAMES.put(field.getInt(null), field.getName());
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
			}
		}
		return ID_NAMES.get(view.getId());
	}

	private static void sleep(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}
}
