package com.garnetec.core.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garnetec.core.controls.comments.CommentsRecyclerView;

/**
 * Base binding of the indicator shown while a comment is deleted; it carries the comments view.
 */
public abstract class PartialCommentsDeleteIndicatorBinding extends ViewDataBinding {
  @Bindable
  protected CommentsRecyclerView mCommentsView;

  protected PartialCommentsDeleteIndicatorBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setCommentsView(@Nullable CommentsRecyclerView CommentsView);
}
