package com.draledex.bigtoss;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.IntentService;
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
import android.widget.PopupWindow;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.ContentHandler;
import java.net.URLConnection;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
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
	private View drawn;
	private static final Map<Integer, String> ID_NAMES = new java.util.HashMap<>();
	/** The threads of the app's pools (AsyncTask's, the image loader's), to tell when their work is done. */
	private static final Set<Thread> POOL_THREADS = ConcurrentHashMap.newKeySet();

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

		// Each task handed to AsyncTask's pool starts a thread of its own, and idle threads of
		// both pools end soon: so every thread that takes a task was made since the driver watches,
		// and none waits unseen with a task it has just been handed.
		ThreadPoolExecutor tasks = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
		tasks.setMaximumPoolSize(64);
		tasks.setCorePoolSize(64);
		for (ThreadPoolExecutor pool : pools()) {
			pool.setKeepAliveTime(100, java.util.concurrent.TimeUnit.MILLISECONDS);
			pool.allowCoreThreadTimeOut(true);
			java.util.concurrent.ThreadFactory factory = pool.getThreadFactory();
			pool.setThreadFactory(task -> {
				Thread thread = factory.newThread(task);
				POOL_THREADS.add(thread);
				return thread;
			});
		}
	}

	public AppDriver(Class<? extends Activity> first) {
		endTimersOfEarlierRuns();
		installStandinApps();
		launch(new IntentForResult(new Intent(RuntimeEnvironment.getApplication(), first), -1));
		settle();
	}

	public Activity current() {
		return stack.get(stack.size() - 1).get();
	}

	/**
	 * Lets the app run until it is quiet: posted work, requests, started screens and services,
	 * finished screens. Each round draws a frame (a scroll in motion, a pager turning, moves on)
	 * and runs 100 ms of the app's clock; ten quiet rounds in a row end it.
	 */
	public void settle() {
		int quiet = 0;
		for (int i = 0; i < 400 && quiet < 10; i++) {
			frame();
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			// the pools first: a task that has ended has already posted its result to the looper
			boolean working = poolsWorking();
			boolean busy = working || !shadowOf(Looper.getMainLooper()).isIdle();
			IntentForResult next;
			while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivityForResult()) != null) {
				launch(next);
				busy = true;
			}
			Intent service;
			while ((service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
				startService(service);
				busy = true;
			}
			busy |= dropFinished();
			quiet = busy ? 0 : quiet + 1;
			if (working) {
				// requests take real time
				sleep(10);
			}
		}
	}

	/** AsyncTask's pool and the image loader's. */
	private static List<ThreadPoolExecutor> pools() {
		ExecutorService images = ReflectionHelpers.getStaticField(ImageLoader.class, "executor");
		return List.of((ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR, (ThreadPoolExecutor) images);
	}

	/**
	 * Whether a task handed to a pool, or to AsyncTask's serial queue, has not ended: one running
	 * or queued, or a pool thread not yet parked waiting for work (one just started for a task).
	 */
	private static boolean poolsWorking() {
		for (ThreadPoolExecutor pool : pools()) {
			if (pool.getActiveCount() > 0 || !pool.getQueue().isEmpty()) {
				return true;
			}
		}
		POOL_THREADS.removeIf(thread -> thread.getState() == Thread.State.TERMINATED);
		for (Thread thread : POOL_THREADS) {
			if (thread.getState() != Thread.State.WAITING && thread.getState() != Thread.State.TIMED_WAITING) {
				return true;
			}
		}
		return ReflectionHelpers.getField(AsyncTask.SERIAL_EXECUTOR, "mActive") != null;
	}

	/** Draws the screen once, as a frame would, when it is new or a view has asked to be drawn again. */
	private void frame() {
		View decor = current().getWindow().getDecorView();
		if (decor.getWidth() > 0 && decor.getHeight() > 0 && (decor != drawn || decor.isDirty())) {
			drawn = decor;
			if (frame == null || frame.getWidth() != decor.getWidth() || frame.getHeight() != decor.getHeight()) {
				frame = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
			}
			draw(decor, new Canvas(frame));
		}
	}

	/** Draws a window's view at the current frame time, as the window would (animations read it). */
	private static void draw(View root, Canvas canvas) {
		Object attachInfo = ReflectionHelpers.getField(root, "mAttachInfo");
		if (attachInfo != null) {
			ReflectionHelpers.setField(attachInfo, "mDrawingTime", android.os.SystemClock.uptimeMillis());
		}
		root.draw(canvas);
	}

	/**
	 * Clicks the view with this id name, or else the one showing this text, or else the link (a
	 * clickable span) showing this text; "img:NAME" clicks the one showing the drawable NAME.
	 */
	public void click(String name) {
		View view = find(name, false);
		if (view == null) {
			for (View shown : shown()) {
				if (shown instanceof TextView && link((TextView) shown, name) != null) {
					link((TextView) shown, name).onClick(shown);
					settle();
					return;
				}
			}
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

	/** Types TEXT into a field, or moves a slider (a SeekBar) to the position TEXT. */
	public void type(String name, String text) {
		View view = find(name, true);
		if (view instanceof android.widget.SeekBar) {
			((android.widget.SeekBar) view).setProgress(Integer.parseInt(text));
		} else if (view instanceof EditText) {
			((EditText) view).setText(text);
		} else {
			throw new IllegalArgumentException("No field: " + name);
		}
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

	/** Delivers a push message to the app as GCM does, one intent to its GCMIntentService, and lets the app run. */
	public void push(String message) {
		startService(new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("message", message)
				.setClass(RuntimeEnvironment.getApplication(), GCMIntentService.class));
		settle();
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

	/** The back key: it closes a popup or a dialog in front, or else goes to the screen. */
	public void back() {
		List<Dialog> dialogs = frontDialogs();
		if (popup() != null) {
			popup().dismiss();
		} else if (!dialogs.isEmpty()) {
			dialogs.get(0).onBackPressed();
		} else {
			// as a device delivers it: a screen may take it in onKeyDown
			current().dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
			current().dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
		}
		settle();
	}

	/** The screen in front: the activity, and each visible text with its id name. */
	public String screen() {
		StringBuilder out = new StringBuilder("== " + current().getClass().getSimpleName() + "\n");
		for (View view : shown()) {
			describe(view, out);
		}
		return out.toString();
	}

	/** Saves a picture of the screen in front, with its dialogs and popup centred over it. */
	public void savePng(File file) throws Exception {
		View decor = current().getWindow().getDecorView();
		int width = Math.max(decor.getWidth(), 1), height = Math.max(decor.getHeight(), 1);
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		List<View> roots = roots();
		for (int i = roots.size() - 1; i >= 0; i--) {
			View root = roots.get(i);
			canvas.setMatrix(null);
			canvas.translate((width - root.getWidth()) / 2f, (height - root.getHeight()) / 2f);
			draw(root, canvas);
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

	/** The other apps of the device that the app uses: the stand-in camera and contacts (stubs/device). */
	private static void installStandinApps() {
		Robolectric.buildContentProvider(device.Contacts.class).create(android.provider.ContactsContract.AUTHORITY);
		ComponentName camera = new ComponentName(RuntimeEnvironment.getApplication(), device.CameraActivity.class);
		ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
		packages.addActivityIfNotPresent(camera);
		packages.addIntentFilterForActivity(camera, new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE));
	}

	/**
	 * A new run of the app is a new process: the timers the last run's services started (the
	 * launcher badge's, every 15 s) end with it, as they would on a device.
	 */
	private static void endTimersOfEarlierRuns() {
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			if (thread.getClass().getName().equals("java.util.TimerThread")) {
				Object queue = ReflectionHelpers.getField(thread, "queue");
				synchronized (queue) {
					Object[] tasks = ReflectionHelpers.getField(queue, "queue");
					for (Object task : tasks) {
						if (task != null && task.getClass().getName().startsWith(AppDriver.class.getPackage().getName() + ".")) {
							// what Timer.cancel() does
							ReflectionHelpers.setField(thread, "newTasksMayBeScheduled", false);
							ReflectionHelpers.callInstanceMethod(queue, "clear");
							queue.notify();
							break;
						}
					}
				}
			}
		}
	}

	/** Starts a service and gives it the intent; an IntentService's worker has handled it on return. */
	private void startService(Intent intent) {
		try {
			@SuppressWarnings("unchecked")
			Class<? extends Service> target = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
			Service service = Robolectric.buildService(target, intent).create().startCommand(0, 1).get();
			if (service instanceof IntentService) {
				shadowOf((Looper) ReflectionHelpers.getField(service, "mServiceLooper")).idle();
			}
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException("No service for " + intent, e);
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

	/** The popup showing, or null. */
	private static PopupWindow popup() {
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		return popup != null && popup.isShowing() ? popup : null;
	}

	/** The dialogs showing over the screen in front, the newest first (one of a screen behind waits until its screen is in front). */
	private List<Dialog> frontDialogs() {
		List<Dialog> dialogs = new ArrayList<>();
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			android.content.Context context = dialog.getContext();
			while (!(context instanceof Activity) && context instanceof android.content.ContextWrapper) {
				context = ((android.content.ContextWrapper) context).getBaseContext();
			}
			if (dialog.isShowing() && dialog.getWindow() != null && (!(context instanceof Activity) || context == current())) {
				dialogs.add(0, dialog);
			}
		}
		return dialogs;
	}

	/** The windows in front, topmost first: the popup, the dialogs, the screen. */
	private List<View> roots() {
		List<View> roots = new ArrayList<>();
		if (popup() != null) {
			roots.add(popup().getContentView().getRootView());
		}
		for (Dialog dialog : frontDialogs()) {
			roots.add(dialog.getWindow().getDecorView());
		}
		roots.add(current().getWindow().getDecorView());
		return roots;
	}

	/** The views shown in the windows in front, topmost window first: visible, and of a pager only the page shown. */
	private List<View> shown() {
		List<View> shown = new ArrayList<>();
		for (View root : roots()) {
			addShown(root, shown);
		}
		return shown;
	}

	private static void addShown(View view, List<View> shown) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		shown.add(view);
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			View child = ((ViewGroup) view).getChildAt(i);
			boolean pageAside = view instanceof android.support.v4.view.ViewPager && view.getWidth() > 0
					&& (child.getRight() <= view.getScrollX() || child.getLeft() >= view.getScrollX() + view.getWidth());
			if (!pageAside) {
				addShown(child, shown);
			}
		}
	}

	/**
	 * The view with this id name, or else this text, or else ("img:NAME") the drawable NAME, in the
	 * topmost window that has one; one on the screen first, else one scrolled out of sight.
	 */
	private View find(String name, boolean byIdOnly) {
		for (boolean onScreen : new boolean[] { true, false }) {
			for (View root : roots()) {
				List<View> shown = new ArrayList<>();
				addShown(root, shown);
				for (int match = 0; match < (byIdOnly ? 1 : 3); match++) {
					for (View view : shown) {
						boolean matches = match == 0 ? name.equals(idName(view))
								: match == 1 ? view instanceof TextView && ((TextView) view).getText().toString().trim().equals(name)
								: !showsText(view) && name.equals("img:" + drawableName(view));
						if (matches && (!onScreen || view.getGlobalVisibleRect(new android.graphics.Rect()))) {
							return view;
						}
					}
				}
			}
		}
		return null;
	}

	/** Steps of a test, which may throw. */
	interface Steps {
		void run() throws Exception;
	}

	/** Runs the steps with the server out of reach: the API base on a port nothing answers. */
	static void withServerDown(Steps steps) throws Exception {
		String base = UtilityClass.API_BASE;
		UtilityClass.API_BASE = "http://127.0.0.1:1/api/";
		try {
			steps.run();
		} finally {
			UtilityClass.API_BASE = base;
		}
	}

	/** The text of the text view with this id on the current screen. */
	static String text(AppDriver app, int id) {
		return ((TextView) app.current().findViewById(id)).getText().toString();
	}

	/** The first text view below view whose text is exactly text, or null. */
	static TextView withText(View view, String text) {
		if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
			return (TextView) view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			TextView found = withText(((ViewGroup) view).getChildAt(i), text);
			if (found != null) {
				return found;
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

	/** One line of the screen for a view: a text, a field, a clickable view's id, or a button known only by its picture. */
	private static void describe(View view, StringBuilder out) {
		String id = idName(view);
		if (view instanceof EditText || view instanceof TextView && ((TextView) view).length() > 0) {
			String text = ((TextView) view).getText().toString().replace('\n', ' ').trim();
			if (view instanceof EditText) {
				out.append("  [").append(id).append("] field: ").append(text).append('\n');
			} else if (!text.isEmpty()) {
				out.append("  ").append(id == null ? "" : "[" + id + "] ").append(text).append('\n');
			}
		} else if (id != null && view.isClickable()) {
			out.append("  [").append(id).append("] (").append(view.getClass().getSimpleName()).append(")\n");
		} else if (view.isClickable() && drawableName(view) != null && !showsText(view)) {
			out.append("  [img:").append(drawableName(view)).append("] (").append(view.getClass().getSimpleName()).append(")\n");
		}
	}

	private static boolean showsText(View view) {
		if (view instanceof TextView) {
			return view.getVisibility() == View.VISIBLE && ((TextView) view).getText().length() > 0;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			if (showsText(((ViewGroup) view).getChildAt(i))) {
				return true;
			}
		}
		return false;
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
