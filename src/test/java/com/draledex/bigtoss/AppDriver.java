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
	private Bitmap frame;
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
			frame();
			ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
			// Tasks handed to the pool and not yet done, also those whose thread has not started.
			boolean busy = pool.getTaskCount() > pool.getCompletedTaskCount();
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
			// A task just handed to the pool counts only once its thread picks it up: quiet
			// rounds take real time too.
			sleep(busy ? 20 : 5);
		}
	}

	/** Draws the screen once, as a frame would: a scroll in motion (a pager turning) moves on. */
	private void frame() {
		View decor = current().getWindow().getDecorView();
		if (decor.getWidth() > 0 && decor.getHeight() > 0) {
			if (frame == null || frame.getWidth() != decor.getWidth() || frame.getHeight() != decor.getHeight()) {
				frame = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
			}
			decor.draw(new Canvas(frame));
		}
	}

	/** Clicks the view with this id name, or else the one showing this text. */
	public void click(String name) {
		View view = find(name, false);
		if (view == null && clickLink(name)) {
			return;
		}
		if (view == null) {
			throw new IllegalArgumentException("Nothing to click: " + name);
		}
		while (!view.isClickable() && view.getParent() instanceof View) {
			view = (View) view.getParent();
		}
		view.performClick();
		settle();
	}

	/** Taps the link (a clickable span) showing this text inside a text on the screen. */
	private boolean clickLink(String text) {
		for (View root : roots()) {
			TextView view = findLink(root, text);
			if (view != null) {
				link(view, text).onClick(view);
				settle();
				return true;
			}
		}
		return false;
	}

	/** The link of the view's text that shows this text, or null. */
	private static android.text.style.ClickableSpan link(TextView view, String text) {
		if (view.getText() instanceof android.text.Spanned) {
			android.text.Spanned spanned = (android.text.Spanned) view.getText();
			for (android.text.style.ClickableSpan span : spanned.getSpans(0, spanned.length(), android.text.style.ClickableSpan.class)) {
				if (spanned.subSequence(spanned.getSpanStart(span), spanned.getSpanEnd(span)).toString().equals(text)) {
					return span;
				}
			}
		}
		return null;
	}

	private TextView findLink(View view, String text) {
		if (view.getVisibility() != View.VISIBLE) {
			return null;
		}
		if (view instanceof TextView && link((TextView) view, text) != null) {
			return (TextView) view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			TextView found = offPage(view, ((ViewGroup) view).getChildAt(i)) ? null : findLink(((ViewGroup) view).getChildAt(i), text);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** Scrolls the view with this id name to the bottom of its content, as a fling would. */
	public void scroll(String name) {
		View view = find(name, true);
		if (view == null) {
			throw new IllegalArgumentException("Nothing to scroll: " + name);
		}
		view.scrollTo(0, ((ViewGroup) view).getChildAt(0).getHeight());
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

	/** A dialog that the screen in front shows (those of screens below stay behind it). */
	private boolean inFront(Dialog dialog) {
		android.content.Context context = dialog.getContext();
		while (context instanceof android.content.ContextWrapper && !(context instanceof Activity)) {
			context = ((android.content.ContextWrapper) context).getBaseContext();
		}
		return context == current();
	}

	public void back() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog = dialog != null && inFront(dialog) ? dialog : null;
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
		if (dialog != null && dialog.isShowing() && dialog.getWindow() != null && inFront(dialog)) {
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
		try {
			Class<?> target = Class.forName(started.intent.getComponent().getClassName());
			if (!stack.isEmpty()) {
				stack.get(stack.size() - 1).pause().stop();
			}
			// CLEAR_TOP (standard launch mode): the screen's earlier instance and those above it close.
			for (int i = 0; (started.intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 && i < stack.size(); i++) {
				if (stack.get(i).get().getClass() == target) {
					for (int j = i; j < stack.size(); j++) {
						stack.get(j).get().finish();
					}
					break;
				}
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
			if (dialog.isShowing() && dialog.getWindow() != null && inFront(dialog)) {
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
				if (offPage(view, ((ViewGroup) view).getChildAt(i))) {
					continue;
				}
				View found = find(((ViewGroup) view).getChildAt(i), name, byText);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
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
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				if (offPage(view, ((ViewGroup) view).getChildAt(i))) {
					continue;
				}
				describe(((ViewGroup) view).getChildAt(i), out);
			}
		}
	}

	/** A page of a ViewPager that is not the one shown. */
	private static boolean offPage(View parent, View child) {
		return parent instanceof android.support.v4.view.ViewPager && parent.getWidth() > 0
				&& (child.getRight() <= parent.getScrollX() || child.getLeft() >= parent.getScrollX() + parent.getWidth());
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
