/*
 * Declares the view fields of the news page layout and three bindable variables: the
 * NewsCatalogItem, a NewsPageActor as item parent and a CommentsRecyclerView. inflate builds
 * fragment_news_page_actor through ViewDataBinding.inflateInternal with the default component and
 * returns the concrete binding as this type. All view fields are final and set once in the
 * constructor, so they point at the same views for the binding's whole life.
 */
package com.garnetec.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garnetec.core.R;
import com.garnetec.core.controls.comments.CommentsNestedScrollView;
import com.garnetec.core.controls.comments.CommentsRecyclerView;
import com.garnetec.core.dal.dto.NewsCatalogItem;
import com.garnetec.core.mvna.navigationactors.NewsPageActor;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;

/**
 * Base binding of a news page. It holds the views that have ids or bindings, the two included
 * comment bindings and the three bindable variables; the concrete subclass implements the setters
 * and the refresh logic.
 */
public abstract class FragmentNewsPageActorBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  /**
   * commentsLayout has the same type as the mCommentsView variable, but this base does not link
   * the two; each is set separately.
   */
  @NonNull
  public final CommentsRecyclerView commentsLayout;

  @NonNull
  public final RelativeLayout contentView;

  /**
   * FlexboxLayout places children in rows that wrap, so a varying number of tag views can fit the
   * available width.
   */
  @NonNull
  public final FlexboxLayout flexboxTagsContainer;

  /**
   * Typed as a plain View, so callers get only View methods on it, such as visibility changes.
   */
  @NonNull
  public final View framePageLoading;

  @NonNull
  public final ImageView imageAddToFavorites;

  /**
   * SimpleDraweeView is Fresco's image view, so the header image is loaded through Fresco.
   */
  @NonNull
  public final SimpleDraweeView imageHeaderBackground;

  @NonNull
  public final ImageView imageLikeIcon;

  @NonNull
  public final ImageView imageNewsPagePublishedAt;

  /**
   * Typed as the appcompat Toolbar itself rather than as a binding, unlike the two partial comment
   * fields below.
   */
  @NonNull
  public final Toolbar includeInternalToolbar;

  @NonNull
  public final RelativeLayout layoutAddToFavorites;

  @NonNull
  public final LinearLayout linearAttachmentLayout;

  @NonNull
  public final CommentsNestedScrollView nestedScrollView;

  /**
   * These two partial layouts arrive as their own binding objects, so their inner views are
   * reached through these fields.
   */
  @NonNull
  public final PartialCommentsDeleteIndicatorBinding partialCommentsDeleteIndicator;

  @NonNull
  public final PartialCommentsEditBinding partialCommentsEdit;

  @NonNull
  public final View partialForbiddenErrorPlaceholder;

  @NonNull
  public final RelativeLayout relativeNewsPagePublishedAt;

  @NonNull
  public final RelativeLayout rootActorView;

  /**
   * SwipyRefreshLayout is a swipe-to-refresh container from a third-party library.
   */
  @NonNull
  public final SwipyRefreshLayout swipyCommentsRefreshLayout;

  @NonNull
  public final TextView textLikeCount;

  @NonNull
  public final TextView textNewsPagePublishedAtTime;

  @NonNull
  public final TextView textNewsPageTitle;

  @NonNull
  public final ImageView viewImageScrim;

  @NonNull
  public final View viewStatusBarShadow;

  /**
   * A platform WebView, so whatever content is loaded here is rendered by the system web engine.
   */
  @NonNull
  public final WebView webHtmlView;

  @Bindable
  protected NewsCatalogItem mItem;

  @Bindable
  protected NewsPageActor mItemParent;

  @Bindable
  protected CommentsRecyclerView mCommentsView;

  /**
   * _localFieldCount is the number of observable slots the subclass registers.
   */
  protected FragmentNewsPageActorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, CollapsingToolbarLayout collapsingToolbarLayout,
      CommentsRecyclerView commentsLayout, RelativeLayout contentView,
      FlexboxLayout flexboxTagsContainer, View framePageLoading, ImageView imageAddToFavorites,
      SimpleDraweeView imageHeaderBackground, ImageView imageLikeIcon,
      ImageView imageNewsPagePublishedAt, Toolbar includeInternalToolbar,
      RelativeLayout layoutAddToFavorites, LinearLayout linearAttachmentLayout,
      CommentsNestedScrollView nestedScrollView,
      PartialCommentsDeleteIndicatorBinding partialCommentsDeleteIndicator,
      PartialCommentsEditBinding partialCommentsEdit, View partialForbiddenErrorPlaceholder,
      RelativeLayout relativeNewsPagePublishedAt, RelativeLayout rootActorView,
      SwipyRefreshLayout swipyCommentsRefreshLayout, TextView textLikeCount,
      TextView textNewsPagePublishedAtTime, TextView textNewsPageTitle, ImageView viewImageScrim,
      View viewStatusBarShadow, WebView webHtmlView) {
    // Each view argument is stored as given; the non-null annotations rely on the subclass finding
    // every view in its mapped bindings.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.commentsLayout = commentsLayout;
    this.contentView = contentView;
    this.flexboxTagsContainer = flexboxTagsContainer;
    this.framePageLoading = framePageLoading;
    this.imageAddToFavorites = imageAddToFavorites;
    this.imageHeaderBackground = imageHeaderBackground;
    this.imageLikeIcon = imageLikeIcon;
    this.imageNewsPagePublishedAt = imageNewsPagePublishedAt;
    this.includeInternalToolbar = includeInternalToolbar;
    this.layoutAddToFavorites = layoutAddToFavorites;
    this.linearAttachmentLayout = linearAttachmentLayout;
    this.nestedScrollView = nestedScrollView;
    this.partialCommentsDeleteIndicator = partialCommentsDeleteIndicator;
    this.partialCommentsEdit = partialCommentsEdit;
    this.partialForbiddenErrorPlaceholder = partialForbiddenErrorPlaceholder;
    this.relativeNewsPagePublishedAt = relativeNewsPagePublishedAt;
    this.rootActorView = rootActorView;
    this.swipyCommentsRefreshLayout = swipyCommentsRefreshLayout;
    this.textLikeCount = textLikeCount;
    this.textNewsPagePublishedAtTime = textNewsPagePublishedAtTime;
    this.textNewsPageTitle = textNewsPageTitle;
    this.viewImageScrim = viewImageScrim;
    this.viewStatusBarShadow = viewStatusBarShadow;
    this.webHtmlView = webHtmlView;
  }

  /**
   * Abstract, so the subclass decides how a new item leads to rebinding.
   */
  public abstract void setItem(@Nullable NewsCatalogItem Item);

  @Nullable
  public NewsCatalogItem getItem() {
    return mItem;
  }

  public abstract void setItemParent(@Nullable NewsPageActor ItemParent);

  @Nullable
  public NewsPageActor getItemParent() {
    return mItemParent;
  }

  public abstract void setCommentsView(@Nullable CommentsRecyclerView CommentsView);

  @Nullable
  public CommentsRecyclerView getCommentsView() {
    return mCommentsView;
  }

  /**
   * No overload takes a component; the default from DataBindingUtil is always used.
   */
  @NonNull
  public static FragmentNewsPageActorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // inflateInternal picks the concrete binding class registered for fragment_news_page_actor and
    // returns it as this base type.
    return ViewDataBinding.<FragmentNewsPageActorBinding>inflateInternal(inflater, R.layout.fragment_news_page_actor, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
