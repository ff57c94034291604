package com.garnetec.core.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garnetec.core.controls.comments.CommentsRecyclerView;
import com.garnetec.core.dal.dto.NewsCatalogItem;

/**
 * Base binding of the comment edit box of a page; it carries the item, the comments view and the
 * box's background colour.
 */
public abstract class PartialCommentsEditBinding extends ViewDataBinding {
  @Bindable
  protected NewsCatalogItem mItem;

  @Bindable
  protected CommentsRecyclerView mCommentsView;

  @Bindable
  protected int mBackgroundColor;

  protected PartialCommentsEditBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable NewsCatalogItem Item);

  public abstract void setCommentsView(@Nullable CommentsRecyclerView CommentsView);

  public abstract void setBackgroundColor(int BackgroundColor);
}
