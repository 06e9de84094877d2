package com.draledex.bigtoss;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.AsyncTask;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.ContentHandler;
import java.net.URLConnection;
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
	private final List<Intent> requests = new ArrayList<>();
	private Bitmap frame;
	private static final java.util.Map<Integer, String> ID_NAMES = new java.util.HashMap<>();

	static {
		// As on Android, URLConnection.getContent() gives a picture's bytes as a stream (the
		// desktop JVM would give an AWT image source). Set once a JVM.
		try {
			URLConnection.setContentHandlerFactory(type -> !type.startsWith("image/") ? null : new ContentHandler() {
				@Override
				public Object getContent(URLConnection connection) throws IOException {
					return connection.getInputStream();
				}
			});
		} catch (Error alreadySet) {
			// an earlier sandbox set it
		}

		// The tasks' pool hands a task to an idle thread through a SynchronousQueue, and on this
		// JVM such a hand-off now and then never reaches the thread: the task is lost. A thread
		// of its own for each task (idle ones ending soon) keeps every task running.
		ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
		pool.setMaximumPoolSize(64);
		pool.setCorePoolSize(64);
		pool.setKeepAliveTime(100, java.util.concurrent.TimeUnit.MILLISECONDS);
		pool.allowCoreThreadTimeOut(true);
	}

	public AppDriver(Class<? extends Activity> first) {
		installStandinApps();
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
			// busy: a request handed to the pool (its thread started or not) or waiting its turn, or a
			// result posted and not yet shown
			boolean busy = pool.getTaskCount() > pool.getCompletedTaskCount() || serialTaskPending()
					|| !shadowOf(Looper.getMainLooper()).isIdle();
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
			// quiet time is real time too: a request just handed to the pool has no running thread yet
			sleep(busy ? 20 : 5);
		}
	}

	/** Whether AsyncTask's serial executor has a task it has handed on and not finished. */
	private static boolean serialTaskPending() {
		try {
			java.lang.reflect.Field active = AsyncTask.SERIAL_EXECUTOR.getClass().getDeclaredField("mActive");
			active.setAccessible(true);
			return active.get(AsyncTask.SERIAL_EXECUTOR) != null;
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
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

	/** Clicks the view with this id name, or else the one showing this text, or "img:NAME" the one showing that drawable. */
	public void click(String name) {
		View view = find(name, false);
		if (view == null && clickLink(name)) {
			return;
		}
		if (view == null) {
			throw new IllegalArgumentException("Nothing to click: " + name);
		}
		while (!view.isClickable() && view.getParent() instanceof View) {
			if (view.getParent() instanceof AdapterView) {
				// a row of a list (a dialog's items) is chosen through its list
				AdapterView<?> list = (AdapterView<?>) view.getParent();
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

	/** Types TEXT into a field, or moves a slider (a SeekBar) to the position TEXT. */
	public void type(String name, String text) {
		View view = find(name, true);
		if (view instanceof android.widget.SeekBar) {
			((android.widget.SeekBar) view).setProgress(Integer.parseInt(text));
			settle();
			return;
		}
		if (!(view instanceof EditText)) {
			throw new IllegalArgumentException("No field: " + name);
		}
		((EditText) view).setText(text);
		settle();
	}

	/**
	 * Scrolls the scroll view with this id name to the end of what it holds, in two moves as a
	 * swipe does (a swipe reports several scroll changes).
	 */
	public void scroll(String name) {
		View view = find(name, true);
		if (!(view instanceof android.widget.ScrollView) || ((ViewGroup) view).getChildCount() == 0) {
			throw new IllegalArgumentException("Nothing to scroll: " + name);
		}
		int end = ((ViewGroup) view).getChildAt(0).getHeight() - view.getHeight();
		view.scrollTo(0, end / 2);
		view.scrollTo(0, end);
		settle();
	}

	/**
	 * Delivers a push message to the app as GCM does, one intent to its GCMIntentService, and lets
	 * the service and what it starts run.
	 */
	public void push(String message) {
		Intent intent = new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("message", message);
		int shown = notifications().size();
		Robolectric.buildService(GCMIntentService.class, intent).create().startCommand(0, 1);
		for (int i = 0; i < 30 && notifications().size() == shown; i++) {
			sleep(50);
			settle();
		}
	}

	/** The system notifications the app has posted, oldest first. */
	public List<android.app.Notification> notifications() {
		android.app.NotificationManager manager = (android.app.NotificationManager) RuntimeEnvironment.getApplication()
				.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
		return shadowOf(manager).getAllNotifications();
	}

	/** Taps the newest system notification. */
	public void tapNotification() {
		List<android.app.Notification> shown = notifications();
		if (shown.isEmpty()) {
			throw new IllegalArgumentException("No notification to tap");
		}
		try {
			shown.get(shown.size() - 1).contentIntent.send();
		} catch (android.app.PendingIntent.CanceledException e) {
			throw new IllegalStateException(e);
		}
		settle();
	}

	public void back() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog = dialog != null && inFront(dialog) ? dialog : null;
		android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		if (popup != null && popup.isShowing()) {
			popup.dismiss();
		} else if (inFront(dialog)) {
			dialog.onBackPressed();
		} else {
			// the back key, as a device delivers it: a screen may take it in onKeyDown
			current().dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
			current().dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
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
		// a frame's drawing time, as the window would set it when it draws (animations read it)
		Object attachInfo = org.robolectric.util.ReflectionHelpers.getField(decor, "mAttachInfo");
		if (attachInfo != null) {
			org.robolectric.util.ReflectionHelpers.setField(attachInfo, "mDrawingTime", android.os.SystemClock.uptimeMillis());
		}
		int width = Math.max(decor.getWidth(), 1), height = Math.max(decor.getHeight(), 1);
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		decor.draw(canvas);
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (inFront(dialog) && dialog.getWindow() != null) {
			View dialogView = dialog.getWindow().getDecorView();
			canvas.translate((width - dialogView.getWidth()) / 2f, (height - dialogView.getHeight()) / 2f);
			dialogView.draw(canvas);
		}
		android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		if (popup != null && popup.isShowing()) {
			View popupView = popup.getContentView().getRootView();
			canvas.setMatrix(null);
			canvas.translate((width - popupView.getWidth()) / 2f, (height - popupView.getHeight()) / 2f);
			popupView.draw(canvas);
		}
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	private void launch(IntentForResult started) {
		try {
			Intent intent = started.intent;
			if (intent.getComponent() == null) {
				// an intent for another app goes to the stand-in app that answers it, if the device has one
				ResolveInfo app = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
				if (app == null) {
					System.out.println("(no app on the device for " + intent + ")");
					return;
				}
				intent = new Intent(intent).setClassName(app.activityInfo.packageName, app.activityInfo.name);
			}
			Class<?> target = Class.forName(intent.getComponent().getClassName());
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
					.buildActivity((Class<? extends Activity>) target, intent).setup();
			if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
				// a new task: the screens of the old one close
				for (ActivityController<? extends Activity> old : stack) {
					old.get().finish();
				}
			}
			stack.add(controller);
			requestCodes.add(started.requestCode);
			requests.add(started.intent);
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException("No screen for " + started.intent, e);
		}
	}

	/** The other apps of the device that the app starts: the stand-in camera (stubs/device). */
	private static void installStandinApps() {
		ComponentName camera = new ComponentName(RuntimeEnvironment.getApplication(), device.CameraActivity.class);
		ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
		packages.addActivityIfNotPresent(camera);
		packages.addIntentFilterForActivity(camera, new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE));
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
			Intent request = requests.remove(i);
			if (top) {
				controller.pause().stop();
				ActivityController<? extends Activity> below = stack.get(stack.size() - 1);
				if (requestCode >= 0) {
					shadowOf(below.get()).receiveResult(request, shadowOf(activity).getResultCode(),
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
			if (inFront(dialog) && dialog.getWindow() != null) {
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

	/** A dialog shows over its own screen only: one of a screen behind waits until it is in front. */
	private boolean inFront(Dialog dialog) {
		if (dialog == null || !dialog.isShowing()) {
			return false;
		}
		android.content.Context context = dialog.getContext();
		while (!(context instanceof Activity) && context instanceof android.content.ContextWrapper) {
			context = ((android.content.ContextWrapper) context).getBaseContext();
		}
		return !(context instanceof Activity) || context == current();
	}

	/** The view with this id name, or else this text; one on the screen (not a pager's page aside) first. */
	private View find(String name, boolean byIdOnly) {
		for (boolean onScreen : new boolean[] { true, false }) {
			for (View root : roots()) {
				View found = find(root, name, false, onScreen);
				if (found == null && !byIdOnly) {
					found = find(root, name, true, onScreen);
				}
				if (found == null && !byIdOnly && name.startsWith("img:")) {
					found = findImage(root, name.substring(4));
				}
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	private View find(View view, String name, boolean byText, boolean onScreen) {
		if (view.getVisibility() != View.VISIBLE) {
			return null;
		}
		if ((byText ? view instanceof TextView && ((TextView) view).getText().toString().trim().equals(name)
				: name.equals(idName(view))) && (!onScreen || view.getGlobalVisibleRect(new android.graphics.Rect()))) {
			return view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				if (offPage(view, ((ViewGroup) view).getChildAt(i))) {
					continue;
				}
				View found = find(((ViewGroup) view).getChildAt(i), name, byText, onScreen);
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
