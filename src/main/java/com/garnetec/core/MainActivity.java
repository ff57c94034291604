/*
 * Sets up the app's services from the launch intent, signs in when a login is given, then opens
 * the start actor. Actor views are fragments stacked in one frame: navigateTo hides the top one
 * and adds the new one, back removes the top one and shows the one below, and modal actors open as
 * dialogs outside the stack. Activity results and permission answers reach closures registered by
 * request code in sparse arrays, which are locked because registration may happen on any thread.
 */
package com.garnetec.core;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.SparseArray;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.garnetec.core.authentication.AuthenticationManager;
import com.garnetec.core.authentication.AuthenticationResultClosure;
import com.garnetec.core.configuration.AppConfigurationManager;
import com.garnetec.core.configuration.dto.ActorConfiguration;
import com.garnetec.core.ioc.GarnetecIoC;
import com.garnetec.core.mvna.actorviews.base.BaseActorView;
import com.garnetec.core.mvna.interfaces.ApplicationLifecycleManager;
import com.garnetec.core.mvna.interfaces.ExecuteWithParamOnViewClosure;
import com.garnetec.core.mvna.interfaces.ExecuteWithParamsOnViewClosure;
import com.garnetec.core.mvna.interfaces.NavigationController;
import com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor;
import com.garnetec.core.utilities.GarnetecLogger;
import com.garnetec.core.utilities.LocalizationManager;
import com.garnetec.core.utilities.NavigationActorUtils;
import com.garnetec.core.utilities.ThreadExecutorManager;

import java.util.LinkedList;

import javax.annotation.Nonnull;

/**
 * The app's host: signs in with the login and password of its launch intent, then opens the actor
 * named there (extra actorName, with its params JSON in actorParams) and shows the actor's view,
 * mvna.actorviews.XActorView for XActor. It is the navigation controller of the actors it shows.
 */
public class MainActivity extends AppCompatActivity implements ApplicationLifecycleManager, NavigationController
{
	private final static String TAG = MainActivity.class.getSimpleName();
	/**
	 * Prefix of the actor view class names built in createActorView; the view classes must sit
	 * directly in this package.
	 */
	private static final String ACTOR_VIEWS_PACKAGE = "com.garnetec.core.mvna.actorviews.";

	/**
	 * Launch intent extras read in onCreate and openStartActor; any of them may be absent, and
	 * getStringExtra then gives null.
	 */
	public static final String EXTRA_ACTOR_NAME = "actorName";
	public static final String EXTRA_ACTOR_PARAMS = "actorParams";
	public static final String EXTRA_LOGIN = "login";
	public static final String EXTRA_PASSWORD = "password";
	public static final String EXTRA_SERVER_URL = "serverUrl";

	/**
	 * Pending closures keyed by request code; registering a code that is already waiting replaces
	 * the earlier closure, and each entry is removed when its answer arrives.
	 */
	private final SparseArray<ExecuteWithParamsOnViewClosure<Intent, Boolean>> activityResultClosures = new SparseArray<>();
	private final SparseArray<ExecuteWithParamOnViewClosure<Boolean>> permissionClosures = new SparseArray<>();
	/**
	 * Filled and emptied together with permissionClosures, under that array's lock.
	 */
	private final SparseArray<String> permissionMessages = new SparseArray<>();
	/**
	 * Views in the order they were opened; the last is the one shown, and earlier ones are hidden,
	 * not removed, so they can be shown again on back. Only touched inside UI-thread runnables.
	 */
	private final LinkedList<BaseActorView> viewStack = new LinkedList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		GarnetecIoC.register(ApplicationLifecycleManager.class, this);
		// The server URL is null when the extra is absent.
		AppConfigurationManager.initialize(this, getIntent().getStringExtra(EXTRA_SERVER_URL));
		LocalizationManager.initialize(this);
		if (!Fresco.hasBeenInitialized())
		{
			// Java heap buffers: Fresco's native memory chunks can't load on this host.
			Fresco.initialize(getApplicationContext(), ImagePipelineConfig.newBuilder(getApplicationContext())
					.setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY).build());
		}

		String login = getIntent().getStringExtra(EXTRA_LOGIN);
		// Without a login the start actor opens at once, with no sign-in.
		if (login != null)
		{
			AuthenticationManager.getInstance().signIn(login, getIntent().getStringExtra(EXTRA_PASSWORD), new AuthenticationResultClosure()
			{
				@Override
				public void authenticationResult(@Nonnull AuthenticationResult authenticationResult)
				{
					// A failed sign-in is only logged: the start actor opens either way.
					if (!authenticationResult.isAuthenticationSuccess())
					{
						GarnetecLogger.logError(TAG, "Sign-in failed for " + login);
					}
					// Runs on the sign-in background thread; navigateTo moves the view work onto
					// the UI thread.
					openStartActor();
				}
			});
		}
		else
		{
			openStartActor();
		}
	}

	private void openStartActor()
	{
		final ActorConfiguration configuration = new ActorConfiguration();
		configuration.setName(getIntent().getStringExtra(EXTRA_ACTOR_NAME));
		configuration.setParamsString(getIntent().getStringExtra(EXTRA_ACTOR_PARAMS));
		// Without an actor name nothing opens and the frame stays empty; a missing params extra
		// leaves the params string null.
		if (configuration.getName() != null)
		{
			BaseNavigationActor actor = NavigationActorUtils.getNavigationActor(configuration);
			if (actor != null)
			{
				navigateTo(actor);
			}
		}
	}

	@Override
	public Activity getActivity()
	{
		// The activity itself is the root of navigation for every actor it shows.
		return this;
	}

	@Override
	public NavigationController getRootActor()
	{
		return this;
	}

	@SuppressWarnings("unchecked")
	private BaseActorView createActorView(BaseNavigationActor navigationActor) throws ReflectiveOperationException
	{
		// Example: a NewsPageActor gives com.garnetec.core.mvna.actorviews.NewsPageActorView. The
		// class needs a no-argument constructor; a missing class or constructor throws
		// ReflectiveOperationException to the caller.
		BaseActorView view = (BaseActorView) Class.forName(ACTOR_VIEWS_PACKAGE + navigationActor.getClass().getSimpleName() + "View").getDeclaredConstructor().newInstance();
		view.setNavigationActor(navigationActor);
		// The actor gets this activity as its controller, so its own navigation calls come back
		// here.
		navigationActor.setNavigationController(this);
		return view;
	}

	@Override
	public void navigateTo(final BaseNavigationActor navigationActor)
	{
		runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				try
				{
					BaseActorView view = createActorView(navigationActor);
					FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
					// The first view has nothing to hide.
					if (!viewStack.isEmpty())
					{
						transaction.hide(viewStack.getLast());
					}
					// Committed synchronously, so the fragment is attached before it is pushed and
					// before the actor's onNavigatedTo; state loss is allowed so navigation still
					// works after the activity saved its state.
					transaction.add(R.id.frame_actor_views, view).commitNowAllowingStateLoss();
					viewStack.add(view);
					navigationActor.onNavigatedTo();
				}
				catch (ReflectiveOperationException e)
				{
					// A view that cannot be created is only logged; the stack and the shown view
					// stay as they were.
					GarnetecLogger.logError(TAG, e);
				}
			}
		});
	}

	@Override
	public void back()
	{
		runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				// With one view or none left there is nothing to go back to, so the activity
				// closes; back on the start actor ends the host.
				if (viewStack.size() < 2)
				{
					finish();
					return;
				}
				// Example: stack [A, B] becomes [A]; B's fragment is removed for good, A is shown
				// again and its actor gets onNavigatedBackTo.
				BaseActorView closedView = viewStack.removeLast();
				BaseActorView previousView = viewStack.getLast();
				getSupportFragmentManager().beginTransaction().remove(closedView).show(previousView).commitNowAllowingStateLoss();
				previousView.getNavigationActor().onNavigatedBackTo();
			}
		});
	}

	@Override
	public void presentModalActor(final BaseNavigationActor navigationActor)
	{
		runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				try
				{
					// Shown as a dialog tagged with the actor's simple class name; it is never
					// pushed onto viewStack, so back() does not pop it.
					createActorView(navigationActor).showNow(getSupportFragmentManager(), navigationActor.getClass().getSimpleName());
					navigationActor.onNavigatedTo();
				}
				catch (ReflectiveOperationException e)
				{
					GarnetecLogger.logError(TAG, e);
				}
			}
		});
	}

	@Override
	public void onBackPressed()
	{
		// System back uses the same stack, so it closes the activity from the first view.
		back();
	}

	@Override
	public void startIntentForResult(final Intent intent, final int requestCode, ExecuteWithParamsOnViewClosure<Intent, Boolean> resultClosure)
	{
		// Registered before starting, so the closure is in place by the time onActivityResult can
		// run.
		awaitActivityResult(requestCode, resultClosure);
		runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				startActivityForResult(intent, requestCode);
			}
		});
	}

	@Override
	public void awaitActivityResult(int requestCode, ExecuteWithParamsOnViewClosure<Intent, Boolean> resultClosure)
	{
		synchronized (activityResultClosures)
		{
			activityResultClosures.put(requestCode, resultClosure);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		ExecuteWithParamsOnViewClosure<Intent, Boolean> resultClosure;
		synchronized (activityResultClosures)
		{
			// Taken and removed under the lock, then run outside it; a code with nothing
			// registered is ignored.
			resultClosure = activityResultClosures.get(requestCode);
			activityResultClosures.remove(requestCode);
		}
		if (resultClosure != null)
		{
			// The closure gets the returned intent, which may be null, and whether the result code
			// was RESULT_OK.
			resultClosure.execute(data, resultCode == RESULT_OK);
		}
	}

	@Override
	public void requestPermission(final String message, final String permission, final int requestCode, ExecuteWithParamOnViewClosure<Boolean> resultClosure)
	{
		// Already granted: the closure runs at once on the calling thread, with no system dialog
		// and no message.
		if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED)
		{
			resultClosure.execute(true);
			return;
		}
		synchronized (permissionClosures)
		{
			permissionClosures.put(requestCode, resultClosure);
			permissionMessages.put(requestCode, message);
		}
		runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				// Only one permission is requested, which is why the result handler looks at the
				// first grant result alone.
				ActivityCompat.requestPermissions(MainActivity.this, new String[] {permission}, requestCode);
			}
		});
	}

	/**
	 * A denied permission shows the message that says what it is needed for.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
	{
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		ExecuteWithParamOnViewClosure<Boolean> resultClosure;
		String message;
		synchronized (permissionClosures)
		{
			resultClosure = permissionClosures.get(requestCode);
			message = permissionMessages.get(requestCode);
			permissionClosures.remove(requestCode);
			permissionMessages.remove(requestCode);
		}
		// An empty result array, as when the request is interrupted, counts as denied.
		final boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
		if (!granted && message != null)
		{
			// The toast shows only for a denial and only when a message was registered for the
			// code.
			Toast.makeText(this, message, Toast.LENGTH_LONG).show();
		}
		if (resultClosure != null)
		{
			// The closure may wait for further answers, so it runs off the UI thread.
			ThreadExecutorManager.getInstance().submitBackgroundThread(new Runnable()
			{
				@Override
				public void run()
				{
					resultClosure.execute(granted);
				}
			});
		}
	}
}
