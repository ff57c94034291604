/*
 * Holds the received-request row's views as public final fields and declares the two bindable
 * variables. A concrete subclass passes in the views found in the layout and implements both
 * setters. The view fields never change after construction, so callers may keep references to
 * them.
 */
package com.garnetec.core.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garnetec.core.mvna.actorviews.OnboardingApprenticesRequestsActorView;
import com.garnetec.core.mvna.navigationactors.OnboardingApprenticesRequestsActor;

/**
 * Base binding for a received mentoring request row (layout
 * partial_onboarding_received_request_list_item): the views it binds and its two variables.
 */
public abstract class PartialOnboardingReceivedRequestListItemBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView imageUserProfileIcon;

  @NonNull
  public final ImageView imageUserProfileStatusIcon;

  @NonNull
  public final RelativeLayout relativeOnboardingReceivedRequestItem;

  @NonNull
  public final RelativeLayout relativeUserProfileIcon;

  @NonNull
  public final RelativeLayout relativeUserProfileStatusIconLayout;

  @NonNull
  public final TextView userProfileNames;

  @NonNull
  public final TextView userProfileWorks;

  @Bindable
  protected OnboardingApprenticesRequestsActorView.ReceivedRequest mItem;

  @Bindable
  protected OnboardingApprenticesRequestsActor mItemParent;

  /**
   * _localFieldCount goes unchanged to ViewDataBinding, which uses it to size its tracking of
   * observed fields; each view is taken as given, with no lookup here.
   */
  protected PartialOnboardingReceivedRequestListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SimpleDraweeView imageUserProfileIcon,
      ImageView imageUserProfileStatusIcon, RelativeLayout relativeOnboardingReceivedRequestItem,
      RelativeLayout relativeUserProfileIcon, RelativeLayout relativeUserProfileStatusIconLayout,
      TextView userProfileNames, TextView userProfileWorks) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageUserProfileIcon = imageUserProfileIcon;
    this.imageUserProfileStatusIcon = imageUserProfileStatusIcon;
    this.relativeOnboardingReceivedRequestItem = relativeOnboardingReceivedRequestItem;
    this.relativeUserProfileIcon = relativeUserProfileIcon;
    this.relativeUserProfileStatusIconLayout = relativeUserProfileStatusIconLayout;
    this.userProfileNames = userProfileNames;
    this.userProfileWorks = userProfileWorks;
  }

  /**
   * Both setters accept null, so a row may be left without its request or its actor.
   */
  public abstract void setItem(@Nullable OnboardingApprenticesRequestsActorView.ReceivedRequest item);

  public abstract void setItemParent(@Nullable OnboardingApprenticesRequestsActor itemParent);
}
