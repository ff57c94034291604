/*
 * Declares the views of a contact catalog row: the add-to-favourites image and its layout, the
 * profile icon and the status icon with their layouts, and two text lines. The profile icon is a
 * Fresco SimpleDraweeView. The class also carries two bindable variables, the user profile item
 * and a navigation actor. The getters return whatever the subclass's setters last stored.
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
import com.garnetec.core.dal.dto.UserProfileItem;
import com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor;

/**
 * Base binding of a contact catalog row. It holds the views that have ids or bindings and the two
 * bindable variables; the concrete subclass implements the setters and the refresh logic.
 */
public abstract class PartialContactCatalogItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageAddToFavorites;

  @NonNull
  public final SimpleDraweeView imageUserProfileIcon;

  @NonNull
  public final ImageView imageUserProfileStatusIcon;

  @NonNull
  public final RelativeLayout layoutAddToFavorites;

  @NonNull
  public final RelativeLayout relativeUserProfileIcon;

  @NonNull
  public final RelativeLayout relativeUserProfileStatusIconLayout;

  @NonNull
  public final TextView userProfileNames;

  @NonNull
  public final TextView userProfileWorks;

  /**
   * Read through getItem and written only by the subclass's setItem.
   */
  @Bindable
  protected UserProfileItem mItem;

  /**
   * The navigation actor passed along with the item. It stays null until setItemParent is called.
   */
  @Bindable
  protected BaseNavigationActor mItemParent;

  /**
   * _localFieldCount is the number of observable slots the subclass registers.
   */
  protected PartialContactCatalogItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageAddToFavorites, SimpleDraweeView imageUserProfileIcon,
      ImageView imageUserProfileStatusIcon, RelativeLayout layoutAddToFavorites,
      RelativeLayout relativeUserProfileIcon, RelativeLayout relativeUserProfileStatusIconLayout,
      TextView userProfileNames, TextView userProfileWorks) {
    // The base class receives the slot count, and each view field below is final and assigned only
    // here.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageAddToFavorites = imageAddToFavorites;
    this.imageUserProfileIcon = imageUserProfileIcon;
    this.imageUserProfileStatusIcon = imageUserProfileStatusIcon;
    this.layoutAddToFavorites = layoutAddToFavorites;
    this.relativeUserProfileIcon = relativeUserProfileIcon;
    this.relativeUserProfileStatusIconLayout = relativeUserProfileStatusIconLayout;
    this.userProfileNames = userProfileNames;
    this.userProfileWorks = userProfileWorks;
  }

  /**
   * A subclass must store the value into mItem for getItem to return it.
   */
  public abstract void setItem(@Nullable UserProfileItem Item);

  @Nullable
  public UserProfileItem getItem() {
    return mItem;
  }

  /**
   * Follows the same contract as setItem, but for mItemParent and getItemParent.
   */
  public abstract void setItemParent(@Nullable BaseNavigationActor ItemParent);

  @Nullable
  public BaseNavigationActor getItemParent() {
    return mItemParent;
  }
}
