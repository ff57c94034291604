package com.garnetec.core.mvna.navigationactors;

import com.garnetec.core.dal.CollectionManager;
import com.garnetec.core.dal.FavoritesManager;
import com.garnetec.core.dal.RatingsManager;
import com.garnetec.core.dal.dto.NewsCatalogItem;
import com.garnetec.core.mvna.interfaces.ExecuteWithParamOnViewClosure;
import com.garnetec.core.mvna.interfaces.ViewDestroyListener;
import com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor;
import com.garnetec.core.utilities.ThreadExecutorManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A news page: the news item objectId of the collection schemaId, with its likes (unless
 * isRatingEnabled is false), favourite state, read count and comments; commentId, when given, is
 * the comment to scroll to on opening. Like and favourite toggles rebind it as a whole.
 */
public class NewsPageActor extends BaseNavigationActor
{
	public static final String JSON_SCHEMA_ID_KEY = "schemaId";
	public static final String JSON_OBJECT_ID_KEY = "objectId";
	public static final String JSON_COMMENT_ID_KEY = "commentId";
	public static final String JSON_RATING_ENABLED_KEY = "isRatingEnabled";

	private String schemaId;
	private String objectId;
	private String commentId;
	private boolean ratingEnabled;
	private ExecuteWithParamOnViewClosure<NewsCatalogItem> showItemClosure;
	private final List<ViewDestroyListener> viewDestroyListeners = new CopyOnWriteArrayList<>();

	public NewsPageActor()
	{
		RatingsManager.getInstance().addObserver(this);
		FavoritesManager.getInstance().addObserver(this);
	}

	@Override
	protected boolean initParams()
	{
		schemaId = jsonDictionary.get(JSON_SCHEMA_ID_KEY);
		objectId = jsonDictionary.get(JSON_OBJECT_ID_KEY);
		commentId = jsonDictionary.get(JSON_COMMENT_ID_KEY);
		ratingEnabled = !"false".equals(jsonDictionary.get(JSON_RATING_ENABLED_KEY));
		return schemaId != null && objectId != null;
	}

	/**
	 * Loads the item from the server in the background and hands it (null when it can't be read)
	 * to the view.
	 */
	@Override
	public void onNavigatedTo()
	{
		super.onNavigatedTo();
		ThreadExecutorManager.getInstance().submitBackgroundThread(this, new Runnable()
		{
			@Override
			public void run()
			{
				NewsCatalogItem item = CollectionManager.getItem(NewsCatalogItem.class, schemaId, objectId, true);
				if (showItemClosure != null)
				{
					showItemClosure.execute(item);
				}
			}
		});
	}

	public void setShowItemClosure(ExecuteWithParamOnViewClosure<NewsCatalogItem> showItemClosure)
	{
		this.showItemClosure = showItemClosure;
	}

	public String getCommentId()
	{
		return commentId;
	}

	public boolean getScrollToCommentOnOpen()
	{
		return commentId != null;
	}

	public boolean isRatingEnabled()
	{
		return ratingEnabled;
	}

	public void addViewDestroyListener(ViewDestroyListener viewDestroyListener)
	{
		viewDestroyListeners.add(viewDestroyListener);
	}

	/**
	 * Called by the view when its views are destroyed; a listener that returns true is removed.
	 */
	public void onViewDestroyed()
	{
		for (ViewDestroyListener viewDestroyListener : viewDestroyListeners)
		{
			if (viewDestroyListener.onDestroy())
			{
				viewDestroyListeners.remove(viewDestroyListener);
			}
		}
	}
}
