/*
 * Loads custom course plans from the server in pages of LOAD_ITEMS_COUNT and passes each page to
 * the view. It can also open a chosen plan in OnboardingTaskListActor. loadCourses runs on a
 * background thread: it holds a one-permit semaphore while it cancels any running load, optionally
 * resets paging, and starts a new load task. That task blocks in loadCoursesFromApi until the
 * request callback finishes. loadedItemCount is the page offset shared by getOrderedQuery and the
 * load task. The sort order comes from the "order" parameter or DEFAULT_ORDER.
 */
package com.garnetec.core.mvna.navigationactors;

import com.garnetec.core.authentication.AuthenticationManager;
import com.garnetec.core.configuration.dto.ActorConfiguration;
import com.garnetec.core.mvna.interfaces.ErrorDialogButtonClosure;
import com.garnetec.core.mvna.interfaces.ExecuteOnViewClosure;
import com.garnetec.core.mvna.interfaces.ExecuteWithParamOnViewClosure;
import com.garnetec.core.mvna.interfaces.ExecuteWithParamOnViewThrowableClosure;
import com.garnetec.core.mvna.navigationactors.base.BaseCatalogActor;
import com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor;
import com.garnetec.core.mvna.navigationactors.dto.CoursePlanInfo;
import com.garnetec.core.queries.OrderedQuery;
import com.garnetec.core.queries.WhereQuery;
import com.garnetec.core.sal.GarnetecServiceClient;
import com.garnetec.core.sal.RequestListener;
import com.garnetec.core.sal.RestServiceRequest;
import com.garnetec.core.sal.dto.RestServiceRequestResult;
import com.garnetec.core.utilities.GarnetecLogger;
import com.garnetec.core.utilities.NavigationActorUtils;
import com.garnetec.core.utilities.NetworkErrorHandlingUtils;
import com.garnetec.core.utilities.ThreadExecutorManager;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Future;
import java.util.concurrent.Semaphore;

import javax.annotation.Nonnull;

public class CourseListActor extends BaseNavigationActor
{
	private final static String TAG = CourseListActor.class.getSimpleName();

	protected final static String JSON_ORDER_KEY = "order";
	private final static String JSON_TITLE_ID_KEY = "title";

	/**
	 * Used when no "order" parameter is given or it fails to parse: sort by orderIndex, then
	 * title.
	 */
	private static final String DEFAULT_ORDER = "[{\"orderIndex\":true}, {\"title\":true}]";
	public static final String LOCALIZATION_EMPTY_PLACEHOLDER_TITLE = "EmptyPlaceholderTitle";
	public static final String LOCALIZATION_STAGE_GENITIVE = "Stage.Genitive";
	public static final String LOCALIZATION_STAGE_PLURAL = "Stage.Plural";
	public static final String LOCALIZATION_STARTED_ON = "StartedOn";
	public static final String LOCALIZATION_STAGE_NOMINATIVE = "Stage.Nominative";

	public static final int LOAD_ITEMS_COUNT = 20;

	/**
	 * The semaphore is fair with a single permit, so concurrent loadCourses calls take their turn
	 * in arrival order.
	 */
	private Semaphore loadItemsSemaphore;
	private Future loadDataThreadFuture;

	/**
	 * Number of plans received since the last reload; it is used as the skip offset of the next
	 * page request.
	 */
	private int loadedItemCount;
	private boolean allItemsLoaded;

	private String title;
	private ArrayList<BaseCatalogActor.FieldOrder> order;

	private ExecuteOnViewClosure clearAdapterClosure;
	private ExecuteWithParamOnViewThrowableClosure<LinkedList<CoursePlanInfo>> onItemsLoadedClosure;
	private ExecuteWithParamOnViewClosure<Boolean> changeSwipeEnabledClosure;
	private ExecuteWithParamOnViewClosure<Boolean> showLoadingClosure;

	public CourseListActor()
	{
		order = new ArrayList<>();
		loadItemsSemaphore = new Semaphore(1, true);
	}

	@Override
	protected boolean initParams()
	{
		// The result of super.initParams is not used; this method always reports success.
		super.initParams();

		if (jsonDictionary.containsKey(JSON_TITLE_ID_KEY) && jsonDictionary.get(JSON_TITLE_ID_KEY) != null)
		{
			setTitle(jsonDictionary.get(JSON_TITLE_ID_KEY));
		}

		if (jsonDictionary.containsKey(JSON_ORDER_KEY))
		{
			try
			{
				setOrder(jsonDictionary.get(JSON_ORDER_KEY));
			}
			catch (Exception e)
			{
				GarnetecLogger.logError(TAG, e);
				setOrder(DEFAULT_ORDER);
			}
		}
		else
		{
			setOrder(DEFAULT_ORDER);
		}

		return true;
	}

	@Override
	public void onNavigatedBackTo()
	{
		// Hides the loading indicator that navigate showed before leaving this screen.
		super.onNavigatedBackTo();
		if (getShowLoadingClosure() != null)
		{
			getShowLoadingClosure().execute(false);
		}
	}

	public void loadCourses(final boolean reload)
	{
		ThreadExecutorManager.getInstance().submitBackgroundThread(this, new Runnable()
		{
			@Override
			public void run()
			{
				try
				{
					// The permit is held until the new load task starts, so cancelling the
					// previous load, resetting the page and submitting the next task happen as one
					// step per call.
					loadItemsSemaphore.acquire();
				}
				catch (InterruptedException e)
				{
					GarnetecLogger.logError(TAG, e);
				}

				if (isLoadingData() && loadDataThreadFuture != null && !loadDataThreadFuture.isDone() && !loadDataThreadFuture.isCancelled())
				{
					ThreadExecutorManager.getInstance().addCancelingThread(loadDataThreadFuture);
					loadDataThreadFuture.cancel(true);
					loadDataThreadFuture = null;
				}
				// A reload starts again from offset 0 and empties the view before new items
				// arrive.
				if (reload)
				{
					setAllItemsLoaded(false);

					loadedItemCount = 0;
					if (getClearAdapterClosure() != null)
					{
						getClearAdapterClosure().execute();
					}
				}
				setIsLoadingData(true);

				if (changeSwipeEnabledClosure != null)
				{
					changeSwipeEnabledClosure.execute(false);
				}

				loadDataThreadFuture = ThreadExecutorManager.getInstance().submitBackgroundThread(new Runnable()
				{
					@Override
					public void run()
					{
						// Returns the permit that the outer task acquired, which lets the next
						// queued loadCourses call proceed.
						if (loadItemsSemaphore.availablePermits() == 0)
						{
							loadItemsSemaphore.release();
						}

						LinkedList<CoursePlanInfo> coursePlans = loadCoursesFromApi();
						// A newer load cancelled this one: it delivers nothing.
						if (Thread.currentThread().isInterrupted())
						{
							return;
						}

						loadedItemCount += coursePlans.size();

						// A short page means the server has no more. For example, with 20 already
						// loaded and 7 returned, loadedItemCount becomes 27 and allItemsLoaded is
						// set. An exactly full page of 20 leaves more to fetch. "Not loaded" is
						// flagged only when the total is still 0.
						if (coursePlans.size() == 0 || coursePlans.size() < LOAD_ITEMS_COUNT)
						{
							setAllItemsLoaded(true);
							setActorCollectionDataNotLoaded(loadedItemCount == 0);
						}
						else
						{
							setActorCollectionDataNotLoaded(false);
						}

						if (onItemsLoadedClosure != null)
						{
							// A failure inside the view callback is logged, so swipe is still
							// re-enabled and the loading flag is still cleared.
							try
							{
								onItemsLoadedClosure.execute(coursePlans);
							}
							catch (Exception ex)
							{
								GarnetecLogger.logError(TAG, ex);
							}
						}

						if (changeSwipeEnabledClosure != null)
						{
							changeSwipeEnabledClosure.execute(true);
						}

						setIsLoadingData(false);
					}
				});
			}
		});
	}

	@Nonnull
	private LinkedList<CoursePlanInfo> loadCoursesFromApi()
	{
		final LinkedList<CoursePlanInfo> coursePlanList = new LinkedList<>();
		final boolean[] awaitMonitor = new boolean[] {true};
		final Object monitor = new Object();
		final RestServiceRequest request = GarnetecServiceClient.getCoursesRequest();
		request.setBodyQuery(getOrderedQuery());

		AuthenticationManager.getInstance().sendRequestWithGarnetecSession(request, new RequestListener()
		{
			@Override
			public void requestResult(@Nonnull String requestEndpoint, @Nonnull RestServiceRequestResult requestResult)
			{
				synchronized (monitor)
				{
					if (requestResult.getSuccess())
					{
						try
						{
							// If the body is not a JSON array of plans, the error is logged and
							// the list stays empty, but the wait is still released.
							JsonArray json = JsonParser.parseString(requestResult.getResponse()).getAsJsonArray();
							Gson gson = new Gson();
							coursePlanList.addAll(gson.fromJson(json, new TypeToken<List<CoursePlanInfo>>() {}.getType()));
						}
						catch (Exception e)
						{
							GarnetecLogger.logError(TAG, e);
						}

						awaitMonitor[0] = false;
						monitor.notifyAll();
					}
					else if (requestResult.getResponseCode() == 401 || requestResult.getResponseCode() == 404)
					{
						awaitMonitor[0] = false;
						monitor.notifyAll();
					}
					else
					{
						NetworkErrorHandlingUtils.getInstance().showNetworkErrorWithRetry(new ErrorDialogButtonClosure()
						{
							@Override
							public void onPositive()
							{
								synchronized (monitor)
								{
									coursePlanList.clear();
									// Retrying performs a new blocking load while holding this
									// monitor, and its result replaces any partial content.
									coursePlanList.addAll(loadCoursesFromApi());
									awaitMonitor[0] = false;
									monitor.notifyAll();
								}
							}

							@Override
							public void onNegative()
							{
								synchronized (monitor)
								{
									awaitMonitor[0] = false;
									monitor.notifyAll();
								}
							}
						}, request, requestResult);
					}
				}
			}
		});

		// Block until the request callback signals completion
		synchronized (monitor)
		{
			// Waiting in a loop on the flag also absorbs spurious wakeups.
			while (awaitMonitor[0])
			{
				try
				{
					monitor.wait();
				}
				catch (InterruptedException e)
				{
					GarnetecLogger.logError(TAG, e);
					// The load was cancelled: the interrupt is kept for the caller, which stops.
					Thread.currentThread().interrupt();
					break;
				}
			}
		}

		return coursePlanList;
	}

	public void navigate(final CoursePlanInfo coursePlanInfo)
	{
		if (getShowLoadingClosure() != null)
		{
			getShowLoadingClosure().execute(true);
		}
		ThreadExecutorManager.getInstance().submitBackgroundThread(this, new Runnable()
		{
			@Override
			public void run()
			{
				final JsonObject configurationParamsJson = new JsonObject();

				// The target actor is configured with the chosen plan id and the custom course
				// type, then resolved by NavigationActorUtils.
				configurationParamsJson.addProperty("planId", coursePlanInfo.getPlanId());
				configurationParamsJson.addProperty("type", OnboardingTaskListActor.CourseTypes.custom.name());

				ActorConfiguration config = new ActorConfiguration()
				{
					{
						setName(OnboardingTaskListActor.class.getSimpleName());
						setParamsString(configurationParamsJson.toString());
					}
				};

				BaseNavigationActor navigationActor = NavigationActorUtils.getNavigationActor(config);

				getNavigationController().navigateTo(navigationActor);
			}
		});
	}

	public void setAllItemsLoaded(boolean allItemsLoaded)
	{
		this.allItemsLoaded = allItemsLoaded;
	}

	public boolean isAllItemsLoaded()
	{
		return allItemsLoaded;
	}

	public void setTitle(String title)
	{
		this.title = title;
	}

	public String getTitle()
	{
		return title;
	}

	/**
	 * Appends rather than replaces, so each call adds more sort fields after the existing ones.
	 */
	protected void setOrder(String order)
	{
		this.order.addAll(BaseCatalogActor.generateOrderArray(order));
	}

	@Nonnull
	private OrderedQuery getOrderedQuery()
	{
		// Requests the next page only of custom plans. For example, with 40 loaded the query skips
		// 40 and takes 20.
		WhereQuery wherePartCondition = new WhereQuery()
				.equals("type", "custom")
				.skip(loadedItemCount)
				.take(LOAD_ITEMS_COUNT);

		return BaseCatalogActor.setOrderByCondition(wherePartCondition, order);
	}

	public void setOnItemsLoadedClosure(ExecuteWithParamOnViewThrowableClosure<LinkedList<CoursePlanInfo>> closure)
	{
		this.onItemsLoadedClosure = closure;
	}

	public void setChangeSwipeEnabledClosure(ExecuteWithParamOnViewClosure<Boolean> closure)
	{
		this.changeSwipeEnabledClosure = closure;
	}

	public void setClearAdapterClosure(ExecuteOnViewClosure closure)
	{
		clearAdapterClosure = closure;
	}

	public ExecuteOnViewClosure getClearAdapterClosure()
	{
		return clearAdapterClosure;
	}

	public void setShowLoadingClosure(ExecuteWithParamOnViewClosure<Boolean> showLoadingClosure)
	{
		this.showLoadingClosure = showLoadingClosure;
	}

	public ExecuteWithParamOnViewClosure<Boolean> getShowLoadingClosure()
	{
		return showLoadingClosure;
	}
}
