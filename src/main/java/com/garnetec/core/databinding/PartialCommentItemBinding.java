/*
 * Holds the two text views of a comment row and the bindable comment item that the concrete
 * subclass writes into them. The constructor only stores the views it is passed, and setItem is
 * left to the subclass.
 */
package com.garnetec.core.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garnetec.core.dal.dto.CommentItem;

/**
 * Base binding of a comment row: the author's name and the text.
 */
public abstract class PartialCommentItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView textCommentAuthorName;

  @NonNull
  public final TextView textCommentText;

  /**
   * Written only by the subclass's setItem. There is no getter for it here.
   */
  @Bindable
  protected CommentItem mItem;

  protected PartialCommentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textCommentAuthorName, TextView textCommentText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textCommentAuthorName = textCommentAuthorName;
    this.textCommentText = textCommentText;
  }

  public abstract void setItem(@Nullable CommentItem Item);
}
