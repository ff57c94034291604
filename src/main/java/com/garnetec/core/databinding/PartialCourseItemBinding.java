/*
 * Declares the typed binding for the partial_course_item layout: it holds the five views the
 * layout exposes and the two bindable variables, a CoursePlanInfo item and its CourseListActor
 * parent. Concrete subclasses implement the setters and decide how the values reach the views. The
 * static inflate and bind methods create or attach a binding for that layout and fall back to the
 * default binding component when none is given.
 */
package com.garnetec.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garnetec.core.R;
import com.garnetec.core.mvna.navigationactors.CourseListActor;
import com.garnetec.core.mvna.navigationactors.dto.CoursePlanInfo;

public abstract class PartialCourseItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageViewIcon;

  @NonNull
  public final TextView textItemStageCount;

  @NonNull
  public final TextView textItemStartedAt;

  @NonNull
  public final TextView textItemSubtitle;

  @NonNull
  public final TextView textItemTitle;

  /**
   * Read by the subclass when it binds and at click time; getItem returns whatever was last set,
   * which may be null.
   */
  @Bindable
  protected CoursePlanInfo mItem;

  @Bindable
  protected CourseListActor mItemParent;

  /**
   * _localFieldCount is the number of observable variables the subclass tracks; the views arrive
   * already located by the subclass.
   */
  protected PartialCourseItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageViewIcon, TextView textItemStageCount, TextView textItemStartedAt,
      TextView textItemSubtitle, TextView textItemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewIcon = imageViewIcon;
    this.textItemStageCount = textItemStageCount;
    this.textItemStartedAt = textItemStartedAt;
    this.textItemSubtitle = textItemSubtitle;
    this.textItemTitle = textItemTitle;
  }

  public abstract void setItem(@Nullable CoursePlanInfo Item);

  @Nullable
  public CoursePlanInfo getItem() {
    return mItem;
  }

  public abstract void setItemParent(@Nullable CourseListActor ItemParent);

  @Nullable
  public CourseListActor getItemParent() {
    return mItemParent;
  }

  @NonNull
  public static PartialCourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent given and attachToRoot false, the parent only supplies layout parameters and
    // the inflated view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PartialCourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PartialCourseItemBinding>inflateInternal(inflater, R.layout.partial_course_item, root, attachToRoot, component);
  }

  @NonNull
  public static PartialCourseItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root view is detached and gets no layout parameters from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PartialCourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PartialCourseItemBinding>inflateInternal(inflater, R.layout.partial_course_item, null, false, component);
  }

  @NonNull
  public static PartialCourseItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PartialCourseItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated partial_course_item layout; otherwise the cast or
    // the lookup for that layout fails.
    return (PartialCourseItemBinding)bind(component, view, R.layout.partial_course_item);
  }
}
