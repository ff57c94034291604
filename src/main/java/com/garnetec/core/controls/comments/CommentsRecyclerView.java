/*
 * Shows the comments on one object, oldest first. The three setters for enabled, objectId and
 * schemaId each try a load, and loading starts once all three are set. Comments are fetched on a
 * background thread, and the authors' profiles are requested before the rows are posted to the
 * adapter. When scrolling on open is set and commentId matches a loaded comment, the enclosing
 * CommentsNestedScrollView is scrolled to that row.
 */
package com.garnetec.core.controls.comments;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garnetec.core.R;
import com.garnetec.core.authentication.UserProfileManager;
import com.garnetec.core.dal.CollectionManager;
import com.garnetec.core.dal.dto.CollectionItems;
import com.garnetec.core.dal.dto.CommentItem;
import com.garnetec.core.mvna.actorviews.adapters.base.BaseCatalogRecyclerAdapter;
import com.garnetec.core.queries.OrderedQuery;
import com.garnetec.core.queries.WhereQuery;
import com.garnetec.core.utilities.ThreadExecutorManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The comments of an object (objectId of the collection schemaId), oldest first, each with its
 * author's name. They are loaded once the view is enabled for the object. When asked, it scrolls
 * its CommentsNestedScrollView to the comment commentId.
 */
public class CommentsRecyclerView extends RecyclerView
{
	public static final String COMMENTS_COLLECTION = "comments";

	private final BaseCatalogRecyclerAdapter commentsAdapter = new BaseCatalogRecyclerAdapter(CommentItem.class, R.layout.partial_comment_item);
	private boolean enabledForItem;
	private String objectId;
	private String schemaId;
	private String commentId;
	private boolean scrollToCommentOnOpen;
	/**
	 * Holds schemaId/objectId of the last load started, so the setters, whatever order they are
	 * called in, load one object only once.
	 */
	private String loadedKey;

	public CommentsRecyclerView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		setLayoutManager(new LinearLayoutManager(context));
		// With nested scrolling off, the enclosing scroll view moves the page instead of this
		// list.
		setNestedScrollingEnabled(false);
		setAdapter(commentsAdapter);
	}

	public void setEnabledForItem(boolean enabledForItem)
	{
		this.enabledForItem = enabledForItem;
		loadComments();
	}

	public void setObjectId(String objectId)
	{
		this.objectId = objectId;
		loadComments();
	}

	public void setSchemaId(String schemaId)
	{
		this.schemaId = schemaId;
		loadComments();
	}

	public void setCommentId(String commentId)
	{
		this.commentId = commentId;
	}

	public void setScrollToCommentOnOpen(boolean scrollToCommentOnOpen)
	{
		this.scrollToCommentOnOpen = scrollToCommentOnOpen;
	}

	/**
	 * Loads the comments in the background when enabled for an object whose comments are not loaded
	 * yet; their authors' profiles are read before they are shown.
	 */
	private void loadComments()
	{
		// For schemaId news and objectId 7 the key is news/7. It is built before the null checks,
		// so a null part only gives the text null.
		final String key = schemaId + "/" + objectId;
		if (!enabledForItem || objectId == null || schemaId == null || key.equals(loadedKey))
		{
			return;
		}
		// The key is set before the request runs, so a setter called meanwhile starts no second
		// load. A load whose items come back null is not repeated for the same key.
		loadedKey = key;
		final WhereQuery query = new WhereQuery().equals("schemaId", schemaId).equals("objectId", objectId);
		ThreadExecutorManager.getInstance().submitBackgroundThread(() ->
		{
			final CollectionItems<CommentItem> comments = CollectionManager.getItems(CommentItem.class, COMMENTS_COLLECTION, new OrderedQuery(query).thenBy("createdAt"));
			if (comments.getItems() != null)
			{
				List<Integer> authorIds = new ArrayList<>();
				for (CommentItem comment : comments.getItems())
				{
					authorIds.add(comment.getAuthorId());
				}
				// The return value is unused. The call runs before the rows are shown because
				// CommentItem.getAuthorName reads only cached profiles.
				UserProfileManager.getInstance().getUserProfiles(authorIds.toArray(new Integer[0]));
				// Adapter changes are posted so that they run on the main thread.
				post(() -> showComments(comments.getItems()));
			}
		});
	}

	private void showComments(List<CommentItem> comments)
	{
		commentsAdapter.clearChildItems();
		commentsAdapter.addChildItems(new ArrayList<Object>(comments));
		for (int i = 0; i < comments.size(); i++)
		{
			// If nothing matches, or commentId is null, no scroll happens.
			if (scrollToCommentOnOpen && comments.get(i).getId().equals(commentId))
			{
				final int position = i;
				// The scroll is posted again so that it runs after the new rows are laid out,
				// because findViewByPosition finds no view for a row that isn't laid out.
				post(() -> scrollToComment(position));
			}
		}
	}

	/**
	 * Scrolls the enclosing CommentsNestedScrollView so that the comment's row is at its top.
	 */
	private void scrollToComment(int position)
	{
		View row = getLayoutManager().findViewByPosition(position);
		ViewParent parent = getParent();
		while (parent != null && !(parent instanceof CommentsNestedScrollView))
		{
			parent = parent.getParent();
		}
		// The scroll is skipped when the row has no view or no CommentsNestedScrollView encloses
		// the list.
		if (row != null && parent != null)
		{
			// The empty rect starts at the row's origin and is shifted into the scroll view's
			// coordinates. For example, a list at 300 with the row at 120 inside it gives a top of
			// 420.
			Rect rowRect = new Rect();
			((CommentsNestedScrollView) parent).offsetDescendantRectToMyCoords(row, rowRect);
			((CommentsNestedScrollView) parent).scrollTo(0, rowRect.top);
		}
	}
}
