/*
 * Presents a group of achievement progress entries as one observable list row: it picks the
 * current level to show, exposes its image, title, progress and level texts to data binding, and
 * builds one child view per level inside a given container. Levels are kept in an inner linked
 * list that sorts itself by achievement goal on demand. Level selection and level-view building
 * each run on a background thread, guarded by its own single-permit fair semaphore, and each sorts
 * the list before reading it. Selection fills the current progress and the reached count that most
 * getters read, then calls notifyChange so bound views read them again.
 */
package com.garnetec.core.mvna.actorviews.adapters.dto;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathDashPathEffect;
import android.graphics.PorterDuff;
import android.graphics.drawable.ShapeDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.garnetec.core.BR;
import com.garnetec.core.R;
import com.garnetec.core.dal.dto.AchievementProgress;
import com.garnetec.core.ioc.GarnetecIoC;
import com.garnetec.core.mvna.interfaces.ApplicationLifecycleManager;
import com.garnetec.core.mvna.interfaces.CustomViewBinder;
import com.garnetec.core.mvna.navigationactors.AchievementListActor;
import com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor;
import com.garnetec.core.utilities.GarnetecLogger;
import com.garnetec.core.utilities.LocalizationManager;
import com.garnetec.core.utilities.ThreadExecutorManager;

import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.concurrent.Semaphore;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class GroupedAchievementsItem extends BaseObservable implements CustomViewBinder {
    private static final String TAG = GroupedAchievementsItem.class.getSimpleName();

    /**
     * Drives both the expanded state and the expand/collapse button text; only toggleExpanded
     * changes it.
     */
    private boolean isExpanded = false;
    /**
     * Filled only by the selection task in getCurrentAchievementProgress, so it reads 0 until that
     * task has run.
     */
    private int reachedAchievementsCount = 0;
    private AchievementsProgressList achievementProgresses;
    private boolean isOtherUser;
    /**
     * One permit, fair, so selection tasks queued by repeated getter calls run one at a time and
     * reachedAchievementsCount is not counted twice.
     */
    private final Semaphore getCurrentAchievementProgressSemaphore = new Semaphore(1, true);
    /**
     * Serializes bindView tasks so two of them cannot clear and fill the same container at once.
     */
    private final Semaphore bindLevelsViewSemaphore = new Semaphore(1, true);
    /**
     * Set once the level views have been built; after that bindView does nothing.
     */
    private boolean levelsBinded = false;
    /**
     * Cache for getOrderIndex; null means not yet found, so the lookup runs again on the next
     * call.
     */
    private Integer orderIndex = null;
    private BaseNavigationActor navigationActor;

    /**
     * Chosen level shown in the row; null until the background selection has run.
     */
    private AchievementProgress currentAchievementProgress;

    public GroupedAchievementsItem(BaseNavigationActor navigationActor) {
        achievementProgresses = new AchievementsProgressList();
        this.navigationActor = navigationActor;
    }

    public GroupedAchievementsItem(BaseNavigationActor navigationActor, AchievementProgress achievementProgress) {
        achievementProgresses = new AchievementsProgressList();
        addAchievementProgress(achievementProgress);
        this.navigationActor = navigationActor;
    }

    public void addAchievementProgress(AchievementProgress achievementProgress) {
        achievementProgresses.add(achievementProgress);
    }

    public void setIsOtherUser(boolean isOtherUser) {
        this.isOtherUser = isOtherUser;
    }

    @Nullable
    public Integer getOrderIndex() {
        // Keeps the smallest non-null order index among entries that have an achievement. Example:
        // indexes null, 7 and 3 give 3. Custom entries without an achievement are skipped.
        if (orderIndex == null) {
            for (AchievementProgress achievementProgress : achievementProgresses) {
                if (achievementProgress.getAchievement() != null) {
                    Integer achievementOrderIndex = achievementProgress.getAchievement().getOrderIndex();

                    if (achievementOrderIndex != null &&
                            (orderIndex == null || achievementOrderIndex < orderIndex)) {
                        orderIndex = achievementOrderIndex;
                    }
                }
            }
        }

        return orderIndex;
    }

    @Bindable
    @Nonnull
    public String getImageFileId() {
        // The custom case reads the entry's own image id; otherwise the icon depends on whether
        // any level is reached, falling back to the disabled icon.
        if (getCurrentAchievementProgress() != null) {
            if (isCustom()) {
                return getCurrentAchievementProgress().getAchievementImageFileId();
            } else {
                if (getAnyAchievementReached()) {
                    return getCurrentAchievementProgress().getAchievement().getIconFileId();
                } else {
                    return getCurrentAchievementProgress().getAchievement().getDisabledIconFileId();
                }
            }
        }

        return "";
    }

    @Bindable
    @Nonnull
    public String getTitle() {
        return getCurrentAchievementProgress() != null ? getCurrentAchievementProgress().getAchievementTitle() : "";
    }

    @Bindable
    @Nonnull
    public String getSubtitle() {
        return getCurrentAchievementProgress() != null ? getCurrentAchievementProgress().getAchievementSubtitle() : "";
    }

    @Bindable
    public int getGoal() {
        return getCurrentAchievementProgress() != null &&
                        getCurrentAchievementProgress().getAchievement() != null ?
                getCurrentAchievementProgress().getAchievement().getGoal() : 0;
    }

    @Bindable
    public int getAmount() {
        return getCurrentAchievementProgress() != null &&
                        getCurrentAchievementProgress().getAmount() != null ?
                getCurrentAchievementProgress().getAmount() : 0;
    }

    @Bindable
    @Nonnull
    public String getProgressText() {
        // Example: amount 40 and goal 100 give "40 <localized 'of'> 100"; both fall back to 0
        // while no level is selected.
        return getAmount() + " " +
                LocalizationManager.getClassLocalizedString(AchievementListActor.class, AchievementListActor.LOCALIZATION_PROGRESS_OF_KEY) +
                " " + getGoal();
    }

    @Bindable
    @Nonnull
    public String getLevelText() {
        // A single level shows no level text. Example: three levels with two reached give
        // "<localized level> 2/3".
        if (achievementProgresses.size() < 2) {
            return "";
        }

        return LocalizationManager.getClassLocalizedString(AchievementListActor.class, AchievementListActor.LOCALIZATION_LEVEL_KEY) +
                " " + reachedAchievementsCount +
                "/" +
                achievementProgresses.size();
    }

    @Bindable
    @Nonnull
    public String getExpandText() {
        return isExpanded ?
                LocalizationManager.getClassLocalizedString(AchievementListActor.class, AchievementListActor.LOCALIZATION_COLLAPSE_BUTTON_KEY) :
                LocalizationManager.getClassLocalizedString(AchievementListActor.class, AchievementListActor.LOCALIZATION_EXPAND_BUTTON_KEY);
    }

    @Bindable
    public boolean isCustom() {
        // A group counts as custom only when it holds exactly one entry and that entry has no
        // achievement.
        return achievementProgresses.size() == 1 &&
                achievementProgresses.get(0).getAchievement() == null;
    }

    @Bindable
    public boolean isOtherUser() {
        return  isOtherUser;
    }

    @Bindable
    public boolean getAnyAchievementReached() {
        return reachedAchievementsCount > 0;
    }

    @Bindable
    public boolean isExpandable() {
        // Only the current user's grouped achievements with two or more levels can be expanded.
        return !isCustom() && !isOtherUser() && achievementProgresses.size() > 1;
    }

    @Bindable
    public boolean isExpanded() {
        return isExpanded;
    }

    public int getAchievementProgressesSize() {
        return achievementProgresses.size();
    }

    /**
     * Both bound properties are notified because the expanded state and the button text change
     * together.
     */
    public void toggleExpanded() {
        isExpanded = !isExpanded;
        notifyPropertyChanged(BR.expanded);
        notifyPropertyChanged(BR.expandText);
    }

    @Override
    public void bindView(ViewGroup view) {
        // Inflation and ordering run off the UI thread; every change to the container is posted to
        // it instead.
        ThreadExecutorManager.getInstance().submitBackgroundThread(new Runnable() {
            @Override
            public void run() {
                try {
                    bindLevelsViewSemaphore.acquire();
                } catch (InterruptedException e) {
                    GarnetecLogger.logError(TAG, e);
                }

                final ApplicationLifecycleManager applicationLifecycleManager = GarnetecIoC.resolve(ApplicationLifecycleManager.class);

                // Builds the levels only when the container does not already hold one child per
                // level and they have not been built before.
                if (view.getChildCount() != achievementProgresses.size() && !levelsBinded) {
                    // Posted first, so the queued clear runs before any of the addView calls
                    // posted below.
                    view.post(new Runnable() {
                        @Override
                        public void run() {
                            view.removeAllViews();
                        }
                    });

                    // Sorts by goal so levels appear from the smallest goal to the largest, the
                    // same order used for selection.
                    if (!achievementProgresses.isEmpty() && !achievementProgresses.isOrdered()) {
                        achievementProgresses.order();
                    }

                    for (final AchievementProgress achievementProgress : achievementProgresses) {
                        // The parent is passed for layout params but not attached, and the view
                        // is added later on the UI thread.
                        final View progressView = ((AppCompatActivity)applicationLifecycleManager).getLayoutInflater().inflate(R.layout.partial_achievement_level_item, view, false);

                        final ImageView stateImage = progressView.findViewById(R.id.image_achievement_level_state);
                        final ImageView dotsImage = progressView.findViewById(R.id.image_achievement_level_dots);
                        final TextView title = progressView.findViewById(R.id.text_achievement_level_title);
                        final ImageView infoImage = progressView.findViewById(R.id.image_achievement_level_info);

                        view.post(new Runnable() {
                            @Override
                            public void run() {
                                // Reached and not-reached levels get different state icons, both
                                // tinted with the actor's accent color.
                                stateImage.setImageResource(achievementProgress.isReached() ?
                                        R.drawable.ic_achievement_level_reached :
                                        R.drawable.ic_achievement_level_not_reached);
                                stateImage.setColorFilter(navigationActor.getAccentColor(), PorterDuff.Mode.SRC_ATOP);

                                title.setText(achievementProgress.getAchievementTitle());

                                // The click handler casts the actor to AchievementListActor, so
                                // this binder expects that actor type.
                                infoImage.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        ((AchievementListActor)navigationActor).openAchievementInfo(achievementProgress);
                                    }
                                });

                                // The last level gets no dotted line, as no level follows it.
                                if (!achievementProgress.equals(achievementProgresses.getLast())) {
                                    // Dotted vertical line connecting this level to the next one
                                    dotsImage.setBackground(new ShapeDrawable() {

                                        private Paint mPaint = new Paint();

                                        @SuppressLint("DrawAllocation")
                                        @Override
                                        public void draw(Canvas canvas) {
                                            // Example: a dot width of 4 px gives dots of 4 px
                                            // diameter placed every 8 px, leaving a 4 px gap
                                            // between them.
                                            int circleSpace = view.getResources().getDimensionPixelSize(R.dimen.ala_stage_dots_width);
                                            mPaint.setColor(view.getResources().getColor(R.color.ala_level_dots_color));
                                            mPaint.setStrokeWidth(circleSpace);
                                            mPaint.setDither(true);
                                            mPaint.setStyle(Paint.Style.STROKE);
                                            mPaint.setStrokeCap(Paint.Cap.ROUND);
                                            mPaint.setStrokeJoin(Paint.Join.ROUND);
                                            mPaint.setAntiAlias(true);

                                            Path dotPath = new Path();
                                            dotPath.addCircle(0, 0, circleSpace / 2f, Path.Direction.CW);
                                            mPaint.setPathEffect(new PathDashPathEffect(dotPath, circleSpace * 2, 0, PathDashPathEffect.Style.ROTATE));

                                            Path linePath = new Path();
                                            linePath.moveTo(0, 0);
                                            // The line runs from the dots image's top to the
                                            // container's measured height less the image's bottom
                                            // margin. Example: height 120, top 40, margin 8 give a
                                            // 72 px line.
                                            int lineLength = view.getMeasuredHeight() -
                                                    (dotsImage.getTop() +
                                                            ((RelativeLayout.LayoutParams)dotsImage.getLayoutParams()).bottomMargin);
                                            linePath.lineTo(0, lineLength);
                                            canvas.drawPath(linePath, mPaint);
                                        }
                                    });
                                }

                                view.addView(progressView);
                            }
                        });
                    }

                    // Marked as built before the posted UI work has run, so a second bind that
                    // sees a different child count still skips.
                    levelsBinded = true;

                    // Releases only when no permit is free, which keeps the semaphore at no more
                    // than one permit.
                    if (bindLevelsViewSemaphore.availablePermits() == 0) {
                        bindLevelsViewSemaphore.release();
                    }

                } else if (bindLevelsViewSemaphore.availablePermits() == 0) {
                    bindLevelsViewSemaphore.release();
                }
            }
        });
    }

    @Nullable
    public AchievementProgress getCurrentAchievementProgress() {
        // Does not wait, so the first call can return null; once the background task selects a
        // level, notifyChange makes bound getters call again and get it.
        return getCurrentAchievementProgress(false);
    }

    @Nullable
    public AchievementProgress getCurrentAchievementProgress(boolean waitForLoading) {
        // A one-element array, because the background task must clear this flag and an anonymous
        // class can only capture final locals.
        final boolean[] waiting = {waitForLoading};
        final Object lock = new Object();
        ThreadExecutorManager.getInstance().submitBackgroundThread(new Runnable() {
            @Override
            public void run() {
                try {
                    getCurrentAchievementProgressSemaphore.acquire();
                } catch (InterruptedException e) {
                    GarnetecLogger.logError(TAG, e);
                }

                // Selection runs once; later calls only take and release the permit and wake the
                // waiter.
                if (currentAchievementProgress == null) {
                    if (!achievementProgresses.isEmpty() && !achievementProgresses.isOrdered()) {
                        achievementProgresses.order();
                    }

                    for (AchievementProgress achievementProgress : achievementProgresses) {
                        // For another user, walks the reached levels in goal order, keeping the
                        // last one and counting each, and stops at the first unreached level; if
                        // none is reached the current progress stays null.
                        if (isOtherUser) {
                            if (achievementProgress.isReached()) {
                                currentAchievementProgress = achievementProgress;
                                reachedAchievementsCount++;
                                continue;
                            }

                            break;
                        }

                        // For the current user, the first unreached level becomes current.
                        // Example: goals 10, 50 and 100 with the first two reached give current
                        // goal 100 and a count of 2.
                        if (!achievementProgress.isReached()) {

                            currentAchievementProgress = achievementProgress;

                            break;
                        }

                        if (achievementProgress.getAchievement() != null) {
                            reachedAchievementsCount++;
                            continue;
                        }

                        // Reached here with a reached entry that has no achievement, which is the
                        // custom case; it becomes current and is counted.
                        currentAchievementProgress = achievementProgress;

                        if (achievementProgress.isReached()) {
                            reachedAchievementsCount++;
                        }

                        break;
                    }

                    // When every level is reached, the current user sees the last, highest-goal
                    // level.
                    if (currentAchievementProgress == null && !isOtherUser) {
                        currentAchievementProgress = achievementProgresses.getLast();
                    }

                    notifyChange();
                }

                if (getCurrentAchievementProgressSemaphore.availablePermits() == 0) {
                    getCurrentAchievementProgressSemaphore.release();
                }

                // The flag is cleared and waiters woken under the same lock the caller waits on,
                // so the wake-up cannot be missed.
                synchronized (lock) {
                    waiting[0] = false;
                    lock.notifyAll();
                }
            }
        });

        synchronized (lock) {
            // The loop waits again after a spurious wake-up or a logged interrupt until the task
            // has cleared the flag.
            while (waiting[0]) {
                try {
                    lock.wait();
                } catch (InterruptedException e) {
                    GarnetecLogger.logError(TAG, e);
                }
            }
        }

        // Read outside any lock; with waitForLoading false this is the value as it stands when
        // called.
        return currentAchievementProgress;
    }

    private class AchievementsProgressList extends LinkedList<AchievementProgress> {
        /**
         * Volatile so both background tasks see whether a sort has already happened.
         */
        private volatile boolean isOrdered = false;

        @Override
        public boolean add(AchievementProgress object) {
            // Any new entry marks the list as unsorted, so the next reader sorts it again.
            isOrdered = false;
            return super.add(object);
        }

        /**
         * The bind and selection tasks both order the list before reading it. The sort runs once,
         * under this list's lock, so neither task reads the list while the other sorts it.
         */
        public synchronized void order() {
            if (isOrdered) {
                return;
            }

            Collections.sort(this, new Comparator<AchievementProgress>() {
                @Override
                public int compare(AchievementProgress lhs, AchievementProgress rhs) {
                    // Entries are compared by achievement goal, smallest first; any pair where
                    // either side has no achievement is treated as equal.
                    if (lhs.getAchievement() != null &&
                            rhs.getAchievement() != null &&
                            lhs.getAchievement().getGoal() < rhs.getAchievement().getGoal()) {
                        return -1;
                    }

                    if (lhs.getAchievement() != null &&
                            rhs.getAchievement() != null &&
                            lhs.getAchievement().getGoal() > rhs.getAchievement().getGoal()) {
                        return 1;
                    }

                    return 0;
                }
            });
            // Set only after the sort finishes, inside the lock, so a later order call returns at
            // once.
            isOrdered = true;
        }

        public boolean isOrdered() {
            return isOrdered;
        }
    }
}
