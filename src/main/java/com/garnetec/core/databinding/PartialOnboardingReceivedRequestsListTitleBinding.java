package com.garnetec.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garnetec.core.R;
import com.garnetec.core.mvna.actorviews.OnboardingApprenticesRequestsActorView;
import com.garnetec.core.mvna.navigationactors.OnboardingApprenticesRequestsActor;

/**
 * Base type for the requests-title row. It exposes the layout's two views and the bindable item
 * and itemParent; the Impl subclass supplies the setters and binding logic.
 */
public abstract class PartialOnboardingReceivedRequestsListTitleBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout relativeRequestsTitle;

  @NonNull
  public final TextView textRequestsTitle;

  @Bindable
  protected OnboardingApprenticesRequestsActorView.RequestsTitle mItem;

  @Bindable
  protected OnboardingApprenticesRequestsActor mItemParent;

  protected PartialOnboardingReceivedRequestsListTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout relativeRequestsTitle, TextView textRequestsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.relativeRequestsTitle = relativeRequestsTitle;
    this.textRequestsTitle = textRequestsTitle;
  }

  public abstract void setItem(@Nullable OnboardingApprenticesRequestsActorView.RequestsTitle item);

  @Nullable
  public OnboardingApprenticesRequestsActorView.RequestsTitle getItem() {
    return mItem;
  }

  public abstract void setItemParent(@Nullable OnboardingApprenticesRequestsActor itemParent);

  @Nullable
  public OnboardingApprenticesRequestsActor getItemParent() {
    return mItemParent;
  }

  /**
   * Uses the default binding component. With attachToRoot false, root only supplies layout params.
   */
  @NonNull
  public static PartialOnboardingReceivedRequestsListTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads take the component as a plain Object. The other overloads pass
   * DataBindingUtil.getDefaultComponent().
   */
  @NonNull
  @Deprecated
  public static PartialOnboardingReceivedRequestsListTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<PartialOnboardingReceivedRequestsListTitleBinding>inflateInternal(inflater, R.layout.partial_onboarding_received_requests_list_title, root, attachToRoot, component);
  }

  @NonNull
  public static PartialOnboardingReceivedRequestsListTitleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartialOnboardingReceivedRequestsListTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PartialOnboardingReceivedRequestsListTitleBinding>inflateInternal(inflater, R.layout.partial_onboarding_received_requests_list_title, null, false, component);
  }

  @NonNull
  public static PartialOnboardingReceivedRequestsListTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id tells bind which binding class should wrap the given view.
   */
  @NonNull
  @Deprecated
  public static PartialOnboardingReceivedRequestsListTitleBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (PartialOnboardingReceivedRequestsListTitleBinding)bind(component, view, R.layout.partial_onboarding_received_requests_list_title);
  }
}
