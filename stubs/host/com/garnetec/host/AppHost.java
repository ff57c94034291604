// Stand-in for the device: runs the app's MainActivity under Robolectric (the app's host here)
// against the stand-in server, as the README's start command. It also holds the helpers the tests
// use to drive the app as a user would (settle, read texts, tap, type).
package com.garnetec.host;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.garnetec.core.MainActivity;
import com.garnetec.core.authentication.AuthenticationManager;
import com.garnetec.core.authentication.UserProfileManager;
import com.garnetec.core.configuration.dto.ActorConfiguration;
import com.garnetec.core.dal.CollectionManager;
import com.garnetec.core.dal.FavoritesManager;
import com.garnetec.core.dal.RatingsManager;
import com.garnetec.core.mvna.actorviews.WebBrowserActorView;
import com.garnetec.core.mvna.interfaces.NavigationController;
import com.garnetec.core.sal.GarnetecServiceClient;
import com.garnetec.core.utilities.NavigationActorUtils;
import com.garnetec.core.utilities.NetworkErrorHandlingUtils;
import com.garnetec.core.utilities.comments.CommentsManager;
import com.garnetec.core.utilities.viewtracking.ObjectViewsManager;
import com.garnetec.stubserver.StubServer;
import com.zhihu.matisse.Matisse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost
{
	/**
	 * The start command: -Dactor=XActor [-Dparams={json}] [-Dlogin=anna -Dpassword=secret]
	 * [-Ddata=stubs/server/sample-data.json] [-Dactions="tap:Text;type:field_id=text;keys:field_id=typed;back;scroll:list_id;get:collection/id;allow;pick:a.png,b.mp4@640x360"].
	 * Prints the texts the screen shows (and what its web views loaded and evaluated) after the
	 * start and after each action, and saves target/screenshots/<actor>.png.
	 */
	@Test
	public void run() throws Exception
	{
		StubServer server = StubServer.startFromFile(System.getProperty("data", "stubs/server/sample-data.json"), 0);
		try
		{
			Activity activity = launch(server, System.getProperty("actor"), System.getProperty("params", "{}"),
					System.getProperty("login", "anna"), System.getProperty("password", "secret"));
			System.out.println("== started " + System.getProperty("actor") + "\n" + String.join("\n", texts()));
			printWebViews();
			for (String action : System.getProperty("actions", "").split(";"))
			{
				if (!action.trim().isEmpty())
				{
					perform(activity, action.trim());
					System.out.println("== after " + action.trim() + "\n" + String.join("\n", texts()));
					printWebViews();
				}
			}
			File screenshot = new File("target/screenshots/" + System.getProperty("actor") + ".png");
			screenshot(screenshot);
			System.out.println("== screenshot " + screenshot.getAbsolutePath());
		}
		finally
		{
			server.stop();
		}
	}

	/**
	 * Starts MainActivity as a user's launch does: with the server's address, the sign-in and the
	 * actor to open; returns once the screen has settled.
	 */
	public static Activity launch(StubServer server, String actorName, String params, String login, String password)
	{
		resetApp();
		// The device has a camera app for photos and videos, as a phone does.
		for (String capture : new String[] {MediaStore.ACTION_IMAGE_CAPTURE, MediaStore.ACTION_VIDEO_CAPTURE})
		{
			ResolveInfo camera = new ResolveInfo();
			camera.activityInfo = new ActivityInfo();
			camera.activityInfo.packageName = "com.example.camera";
			camera.activityInfo.name = "com.example.camera.Capture";
			shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(capture), camera);
		}
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
				.putExtra(MainActivity.EXTRA_SERVER_URL, server.getBaseUrl())
				.putExtra(MainActivity.EXTRA_ACTOR_NAME, actorName)
				.putExtra(MainActivity.EXTRA_ACTOR_PARAMS, params)
				.putExtra(MainActivity.EXTRA_LOGIN, login)
				.putExtra(MainActivity.EXTRA_PASSWORD, password);
		Activity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
		settle();
		return activity;
	}

	/**
	 * A launch is a fresh start of the app's process: the app's singletons and caches from an
	 * earlier launch in this JVM (another test, another server) are dropped.
	 */
	private static void resetApp()
	{
		for (Class<?> appClass : new Class<?>[] {AuthenticationManager.class, UserProfileManager.class, CollectionManager.class, FavoritesManager.class,
				RatingsManager.class, CommentsManager.class, ObjectViewsManager.class, NetworkErrorHandlingUtils.class, WebBrowserActorView.class,
				FileProvider.class})
		{
			for (java.lang.reflect.Field field : appClass.getDeclaredFields())
			{
				try
				{
					int modifiers = field.getModifiers();
					field.setAccessible(true);
					if (!java.lang.reflect.Modifier.isStatic(modifiers))
					{
						continue;
					}
					Object value = field.get(null);
					if (value instanceof Map)
					{
						((Map<?, ?>) value).clear();
					}
					else if (value instanceof Collection)
					{
						((Collection<?>) value).clear();
					}
					else if (!java.lang.reflect.Modifier.isFinal(modifiers) && field.getType() == appClass)
					{
						field.set(null, null);
					}
					else if (!java.lang.reflect.Modifier.isFinal(modifiers) && field.getType() == boolean.class)
					{
						field.setBoolean(null, false);
					}
				}
				catch (ReflectiveOperationException e)
				{
					throw new IllegalStateException(e);
				}
			}
		}
	}

	/**
	 * Lets the UI thread and the app's background work run until the UI thread is idle and no
	 * thread runs the app's code or a pool's task (threads that wait, e.g. for the user, don't
	 * count); at most
	 * -Dsettle ms (default 15 s).
	 */
	public static void settle()
	{
		long start = System.currentTimeMillis();
		long end = start + Long.getLong("settle", 15000);
		int quietChecks = 0;
		while (System.currentTimeMillis() < end)
		{
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			boolean quiet = shadowOf(Looper.getMainLooper()).isIdle() && !appCodeRunning();
			quietChecks = quiet ? quietChecks + 1 : 0;
			if (quietChecks >= 5 && System.currentTimeMillis() - start > 100)
			{
				return;
			}
			try
			{
				Thread.sleep(20);
			}
			catch (InterruptedException e)
			{
				Thread.currentThread().interrupt();
				return;
			}
		}
	}

	private static boolean appCodeRunning()
	{
		for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet())
		{
			Thread.State state = thread.getKey().getState();
			if (thread.getKey() != Thread.currentThread() && (state == Thread.State.RUNNABLE || state == Thread.State.BLOCKED))
			{
				// A worker of a thread pool that runs, or is about to run, a task
				if (thread.getKey().getName().startsWith("pool-"))
				{
					return true;
				}
				for (StackTraceElement frame : thread.getValue())
				{
					if (frame.getClassName().startsWith("com.garnetec.core."))
					{
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * The root views of every window shown: the activity's, then dialogs'.
	 */
	@SuppressWarnings("unchecked")
	public static List<View> windowRoots()
	{
		try
		{
			Class<?> global = Class.forName("android.view.WindowManagerGlobal");
			Object instance = global.getMethod("getInstance").invoke(null);
			java.lang.reflect.Field views = global.getDeclaredField("mViews");
			views.setAccessible(true);
			return new ArrayList<>((List<View>) views.get(instance));
		}
		catch (ReflectiveOperationException e)
		{
			throw new IllegalStateException(e);
		}
	}

	/**
	 * The texts of the shown text views (and the hints of empty fields), in window and layout order.
	 */
	public static List<String> texts()
	{
		List<String> texts = new ArrayList<>();
		for (View root : windowRoots())
		{
			collectTexts(root, texts);
		}
		return texts;
	}

	private static void collectTexts(View view, List<String> texts)
	{
		if (!view.isShown())
		{
			return;
		}
		if (view instanceof TextView)
		{
			TextView textView = (TextView) view;
			CharSequence text = textView.getText().length() == 0 && textView instanceof EditText ? textView.getHint() : textView.getText();
			if (text != null && text.length() > 0)
			{
				texts.add(text.toString());
			}
		}
		if (view instanceof ViewGroup)
		{
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
			{
				collectTexts(((ViewGroup) view).getChildAt(i), texts);
			}
		}
	}

	/**
	 * The shown view with this text, searched in the topmost window first; null when none.
	 */
	public static View findByText(String text)
	{
		List<View> roots = windowRoots();
		for (int i = roots.size() - 1; i >= 0; i--)
		{
			View found = findByText(roots.get(i), text);
			if (found != null)
			{
				return found;
			}
		}
		return null;
	}

	private static View findByText(View view, String text)
	{
		if (!view.isShown())
		{
			return null;
		}
		if (view instanceof TextView && text.contentEquals(((TextView) view).getText()))
		{
			return view;
		}
		if (view instanceof ViewGroup)
		{
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
			{
				View found = findByText(((ViewGroup) view).getChildAt(i), text);
				if (found != null)
				{
					return found;
				}
			}
		}
		return null;
	}

	/**
	 * The shown view with this id name in the topmost window that has one; null when none.
	 */
	public static View findById(String idName)
	{
		int id = RuntimeEnvironment.getApplication().getResources().getIdentifier(idName, "id", RuntimeEnvironment.getApplication().getPackageName());
		List<View> roots = windowRoots();
		for (int i = roots.size() - 1; i >= 0; i--)
		{
			View found = roots.get(i).findViewById(id);
			if (found != null && found.isShown())
			{
				return found;
			}
		}
		return null;
	}

	/**
	 * Taps the view, or its nearest clickable parent, as a finger would; then settles.
	 */
	public static void tap(View view)
	{
		View target = view;
		while (!target.isClickable() && target.getParent() instanceof View)
		{
			if (target.getParent() instanceof AdapterView)
			{
				// A row of a list: the list handles its click
				AdapterView<?> list = (AdapterView<?>) target.getParent();
				int position = list.getPositionForView(target);
				list.performItemClick(target, position, list.getItemIdAtPosition(position));
				settle();
				return;
			}
			target = (View) target.getParent();
		}
		target.performClick();
		settle();
	}

	public static void perform(Activity activity, String action)
	{
		String[] parts = action.split(":", 2);
		switch (parts[0])
		{
			case "tap":
				tap(require(findByText(parts[1]), action));
				break;
			case "tapid":
				tap(require(findById(parts[1]), action));
				break;
			case "type":
				String[] field = parts[1].split("=", 2);
				((EditText) require(findById(field[0]), action)).setText(field[1]);
				settle();
				break;
			case "keys":
				// typed at the cursor, as a keyboard does
				String[] typed = parts[1].split("=", 2);
				EditText edit = (EditText) require(findById(typed[0]), action);
				edit.getText().insert(Math.max(0, edit.getSelectionStart()), typed[1]);
				settle();
				break;
			case "allow":
				// the user allows the permission the app asked for last
				ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
				shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
				int[] granted = new int[request.requestedPermissions.length];
				activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
				settle();
				break;
			case "pick":
				// the user picks these files in the activity the app started (path, or path@WxH for
				// a video, whose metadata and first frame the host's media shadows then hold)
				ArrayList<Uri> picked = new ArrayList<>();
				for (String file : parts[1].split(","))
				{
					String[] video = file.split("@");
					Uri uri = Uri.fromFile(new File(video[0]).getAbsoluteFile());
					if (video.length > 1)
					{
						String[] size = video[1].split("x");
						registerVideo(activity, uri, Integer.parseInt(size[0]), Integer.parseInt(size[1]), 8000, 800_000);
					}
					picked.add(uri);
				}
				shadowOf(activity).receiveResult(require(shadowOf(activity).getNextStartedActivityForResult(), action).intent, Activity.RESULT_OK,
						new Intent().putParcelableArrayListExtra(Matisse.EXTRA_RESULT_SELECTION, picked));
				settle();
				break;
			case "get":
				// prints a stored record (collection/id) as the server keeps it
				String[] record = parts[1].split("/", 2);
				System.out.println(GarnetecServiceClient.getCollectionObjectRequest(record[0], record[1]).execute(AuthenticationManager.getInstance().getSession()).getResponse());
				break;
			case "scroll":
				RecyclerView list = (RecyclerView) require(findById(parts[1]), action);
				list.scrollToPosition(list.getAdapter().getItemCount() - 1);
				settle();
				break;
			case "back":
				activity.onBackPressed();
				settle();
				break;
			case "open":
				// open:XActor={params}: the app opens another screen over this one
				String[] actor = parts[1].split("=", 2);
				ActorConfiguration configuration = new ActorConfiguration();
				configuration.setName(actor[0]);
				configuration.setParamsString(actor.length > 1 ? actor[1] : "{}");
				((NavigationController) activity).navigateTo(NavigationActorUtils.getNavigationActor(configuration));
				settle();
				break;
			case "page":
				for (WebView webView : webViews(false))
				{
					loadPage(webView);
				}
				settle();
				break;
			case "js":
				try
				{
					callPage(parts[1]);
				}
				catch (InterruptedException e)
				{
					Thread.currentThread().interrupt();
				}
				settle();
				break;
			case "result":
				// result:EXTRA=text: the activity the app started for a result answers OK with it
				String[] extra = parts[1].split("=", 2);
				Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
				shadowOf(activity).receiveResult(started, Activity.RESULT_OK, new Intent().putExtra(extra[0], extra[1]));
				settle();
				break;
			default:
				throw new IllegalArgumentException("Unknown action: " + action);
		}
	}

	/**
	 * The web views of every window, top window first; only the shown ones when asked.
	 */
	public static List<WebView> webViews(boolean shownOnly)
	{
		List<WebView> webViews = new ArrayList<>();
		List<View> roots = windowRoots();
		for (int i = roots.size() - 1; i >= 0; i--)
		{
			collectWebViews(roots.get(i), shownOnly, webViews);
		}
		return webViews;
	}

	private static void collectWebViews(View view, boolean shownOnly, List<WebView> webViews)
	{
		if (view instanceof WebView && (!shownOnly || view.isShown()))
		{
			webViews.add((WebView) view);
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
		{
			collectWebViews(((ViewGroup) view).getChildAt(i), shownOnly, webViews);
		}
	}

	private static void printWebViews()
	{
		for (WebView webView : webViews(false))
		{
			System.out.println("[web view" + (webView.isShown() ? "" : ", hidden") + "] " + shadowOf(webView).getLastLoadedUrl()
					+ " | reloads: " + shadowOf(webView).getReloadInvocations() + " | evaluated: " + shadowOf(webView).getLastEvaluatedJavascript());
		}
	}

	/**
	 * Stands in for the device's web engine: fetches the web view's URL and tells its client the
	 * page started and finished, failing when the server can't be reached or answers 5xx (the
	 * stand-in server's scripted network failures).
	 */
	public static void loadPage(WebView webView)
	{
		String url = shadowOf(webView).getLastLoadedUrl();
		WebViewClient client = shadowOf(webView).getWebViewClient();
		client.onPageStarted(webView, url, null);
		try
		{
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			if (connection.getResponseCode() >= 500)
			{
				throw new IOException("HTTP " + connection.getResponseCode());
			}
			String html = new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
			System.out.println("== page " + url + ": " + html.replaceAll("(?s).*<title>(.*)</title>.*", "$1"));
		}
		catch (IOException e)
		{
			System.out.println("== page " + url + " failed: " + e.getMessage());
			client.onReceivedError(webView, WebViewClient.ERROR_CONNECT, e.getMessage(), url);
		}
		client.onPageFinished(webView, url);
	}

	/**
	 * The shown page calls the app: "Interface.method" or "Interface.method=argument" (argument
	 * location.href is the page's address), on a thread of its own as a page's script does.
	 */
	public static void callPage(String call) throws InterruptedException
	{
		String[] parts = call.split("=", 2);
		String[] target = parts[0].split("\\.", 2);
		WebView webView = webViews(true).get(0);
		Object pageInterface = shadowOf(webView).getJavascriptInterface(target[0]);
		// The page's own address, as its script writes location.href
		Object[] arguments = parts.length < 2 ? new Object[0] : new Object[] {parts[1].equals("location.href") ? shadowOf(webView).getLastLoadedUrl() : parts[1]};
		for (Method method : pageInterface.getClass().getMethods())
		{
			if (method.getName().equals(target[1]))
			{
				Thread script = new Thread(() ->
				{
					try
					{
						method.invoke(pageInterface, arguments);
					}
					catch (ReflectiveOperationException e)
					{
						throw new IllegalStateException(e);
					}
				});
				script.start();
				script.join();
			}
		}
	}

	private static <T> T require(T found, String action)
	{
		if (found == null)
		{
			throw new IllegalStateException("Nothing to act on for " + action + "; the screen shows: " + texts());
		}
		return found;
	}

	/**
	 * Makes the host's media shadows hold a video's metadata and its first frame (one colour).
	 */
	public static void registerVideo(Context context, Uri uri, int width, int height, long durationMs, long bitrate)
	{
		DataSource source = DataSource.toDataSource(context, uri);
		ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, String.valueOf(width));
		ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, String.valueOf(height));
		ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(durationMs));
		ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_BITRATE, String.valueOf(bitrate));
		Bitmap frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		frame.eraseColor(Color.rgb(30, 120, 200));
		ShadowMediaMetadataRetriever.addFrame(context, uri, 0, frame);
	}

	/**
	 * Draws every window, dialogs centred over the activity, into a PNG.
	 */
	public static void screenshot(File file) throws Exception
	{
		List<View> roots = windowRoots();
		View main = roots.get(0);
		Bitmap bitmap = Bitmap.createBitmap(Math.max(1, main.getWidth()), Math.max(1, main.getHeight()), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		canvas.drawColor(Color.WHITE);
		for (View root : roots)
		{
			canvas.save();
			canvas.translate((main.getWidth() - root.getWidth()) / 2f, root == main ? 0 : (main.getHeight() - root.getHeight()) / 2f);
			root.draw(canvas);
			canvas.restore();
		}
		file.getParentFile().mkdirs();
		try (FileOutputStream output = new FileOutputStream(file))
		{
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
		}
	}
}
