/*
 * Declares the eleven view fields of an achievement group row and its two bindable variables: the
 * GroupedAchievementsItem shown and the AchievementListActor passed as item parent. The class
 * defines no inflate method of its own, and it offers setters but no getters for either variable.
 */
package com.garnetec.core.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garnetec.core.mvna.actorviews.adapters.dto.GroupedAchievementsItem;
import com.garnetec.core.mvna.navigationactors.AchievementListActor;

/**
 * Base binding for an achievement group row (layout partial_achievement_item). It holds the views
 * the row sets and the two bindable variables; the concrete subclass implements the setters and the
 * refresh logic.
 */
public abstract class PartialAchievementItemBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar achievementProgressBar;

  @NonNull
  public final RelativeLayout achievementProgressLayout;

  /**
   * SimpleDraweeView is Fresco's image view, so the achievement icon is loaded through Fresco.
   */
  @NonNull
  public final SimpleDraweeView imageAchievementIcon;

  @NonNull
  public final RelativeLayout relativeAchievementInfo;

  @NonNull
  public final RelativeLayout relativeBottomPanel;

  @NonNull
  public final TextView textAchievementExpand;

  @NonNull
  public final TextView textAchievementLevel;

  @NonNull
  public final TextView textAchievementOtherLevel;

  @NonNull
  public final TextView textAchievementProgress;

  @NonNull
  public final TextView textAchievementSubtitle;

  @NonNull
  public final TextView textAchievementTitle;

  @Bindable
  protected GroupedAchievementsItem mItem;

  @Bindable
  protected AchievementListActor mItemParent;

  /**
   * _localFieldCount sizes the observable slot table the subclass registers; each view argument is
   * stored unchanged in its final field.
   */
  protected PartialAchievementItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar achievementProgressBar, RelativeLayout achievementProgressLayout,
      SimpleDraweeView imageAchievementIcon, RelativeLayout relativeAchievementInfo,
      RelativeLayout relativeBottomPanel, TextView textAchievementExpand,
      TextView textAchievementLevel, TextView textAchievementOtherLevel,
      TextView textAchievementProgress, TextView textAchievementSubtitle,
      TextView textAchievementTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.achievementProgressBar = achievementProgressBar;
    this.achievementProgressLayout = achievementProgressLayout;
    this.imageAchievementIcon = imageAchievementIcon;
    this.relativeAchievementInfo = relativeAchievementInfo;
    this.relativeBottomPanel = relativeBottomPanel;
    this.textAchievementExpand = textAchievementExpand;
    this.textAchievementLevel = textAchievementLevel;
    this.textAchievementOtherLevel = textAchievementOtherLevel;
    this.textAchievementProgress = textAchievementProgress;
    this.textAchievementSubtitle = textAchievementSubtitle;
    this.textAchievementTitle = textAchievementTitle;
  }

  /**
   * Either variable may be set to null; how a null item is shown is left to the subclass.
   */
  public abstract void setItem(@Nullable GroupedAchievementsItem Item);

  public abstract void setItemParent(@Nullable AchievementListActor ItemParent);
}
