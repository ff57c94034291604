package com.garnetec.core.binding;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.garnetec.core.R;
import com.garnetec.core.dal.dto.EventCatalogItem;
import com.garnetec.core.dal.dto.NewsCatalogItem;
import com.garnetec.core.dal.dto.UserProfileItem;
import com.garnetec.core.eventmemberships.dto.EventMemberships;
import com.garnetec.core.mvna.actorviews.adapters.dto.AttachmentPreviewItem;
import com.garnetec.core.mvna.interfaces.CustomViewBinder;
import com.garnetec.core.mvna.interfaces.ViewDestroyListener;
import com.garnetec.core.mvna.navigationactors.NewsPageActor;
import com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor;
import com.garnetec.core.sal.GarnetecServiceClient;
import com.garnetec.core.utilities.ColorSchemeUtils;
import com.garnetec.core.utilities.LocalizationManager;
import com.garnetec.core.utilities.ThreadExecutorManager;
import com.garnetec.core.utilities.viewtracking.ObjectViewsManager;

/**
 * The app's binding adapters, called by the binding classes in com.garnetec.core.databinding.
 */
public class BindingAdapters {

    // A neutral grey-blue, so that the accent-coloured activity dot stands out on it
    private static final int GENERATED_ICON_COLOR = 0xFF78909C;

    /**
     * Shows the activity indicator (the layout's first child, an ImageView) in the accent colour
     * when the person is active, hides it otherwise. No caller gives a size: the layout's is kept.
     */
    public static void setActivityIndicatorItem(RelativeLayout layout, UserProfileItem userProfile, int accentColor, Float size) {
        layout.setVisibility(userProfile != null && userProfile.isActive() ? View.VISIBLE : View.GONE);
        ((ImageView) layout.getChildAt(0)).setColorFilter(accentColor);
    }

    /**
     * A person's favourite bookmark: the remove icon in the accent colour when the person is a
     * favourite, else the add icon.
     */
    public static void setFavoriteItem(ImageView view, UserProfileItem item, int accentColor, BaseNavigationActor itemParent) {
        setFavoriteIcon(view, item != null && item.isFavorite(), accentColor,
                AppCompatResources.getDrawable(view.getContext(), R.drawable.ic_add_to_favorites_bookmark),
                AppCompatResources.getDrawable(view.getContext(), R.drawable.ic_remove_from_favorites_bookmark));
    }

    /**
     * A news item's favourite bookmark: removeIcon in activeColor when the item is a favourite, else
     * addIcon.
     */
    public static void setFavoriteItem(ImageView view, NewsCatalogItem item, int activeColor, NewsPageActor itemParent, Drawable addIcon, Drawable removeIcon) {
        setFavoriteIcon(view, item != null && item.isFavorite(), activeColor, addIcon, removeIcon);
    }

    private static void setFavoriteIcon(ImageView view, boolean isFavorite, int activeColor, Drawable addIcon, Drawable removeIcon) {
        view.setImageDrawable(isFavorite ? removeIcon : addIcon);
        if (isFavorite) {
            view.setColorFilter(activeColor, PorterDuff.Mode.SRC_IN);
        } else {
            view.clearColorFilter();
        }
    }

    /**
     * The person's photo (by its file id), or a round icon of iconSize with the initials.
     */
    public static void setUserProfileIcon(SimpleDraweeView view, UserProfileItem item, float iconSize, float textSize) {
        int size = Math.round(iconSize);
        if (item != null && item.getPhotoFileId() != null) {
            view.setImageURI(GarnetecServiceClient.getBackendImageUri(item.getPhotoFileId(), size, size));
            return;
        }
        String initials = "";
        if (item != null) {
            for (String name : new String[] {item.getFirstName(), item.getLastName()}) {
                initials += name == null || name.isEmpty() ? "" : name.substring(0, 1).toUpperCase();
            }
        }
        Bitmap icon = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(icon);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(GENERATED_ICON_COLOR);
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        paint.setColor(Color.WHITE);
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(initials, size / 2f, size / 2f - (paint.ascent() + paint.descent()) / 2f, paint);
        view.setImageDrawable(new BitmapDrawable(view.getResources(), icon));
    }

    /**
     * The like icon in activeColor when the item is liked (or isLiked says so), else in color.
     */
    public static void setLikeItemIcon(ImageView view, NewsCatalogItem item, NewsPageActor itemParent, int activeColor, int color, Boolean isLiked) {
        view.setColorFilter(isLiked(item, isLiked) ? activeColor : color, PorterDuff.Mode.SRC_IN);
    }

    /**
     * The item's like count, in activeColor when it is liked (or isLiked says so), else in color.
     */
    public static void setLikeItemCount(TextView view, NewsCatalogItem item, NewsPageActor itemParent, int activeColor, int color, Boolean isLiked) {
        view.setText(item == null ? "" : String.valueOf(item.getLikesCount()));
        view.setTextColor(isLiked(item, isLiked) ? activeColor : color);
    }

    private static boolean isLiked(NewsCatalogItem item, Boolean isLiked) {
        return isLiked != null ? isLiked : item != null && item.isLiked();
    }

    /**
     * The item's read count, shown (with its parent) once known. The first binding of the view
     * reads the count from the server, raising it by one when increaseReadCount is set, and listens
     * for its updates until the actor's view is destroyed.
     */
    public static void setObjectReadCount(TextView view, NewsCatalogItem item, NewsPageActor itemParent, boolean increaseReadCount) {
        if (item == null || itemParent == null) {
            return;
        }
        ReadCountBinding binding = (ReadCountBinding) view.getTag(R.id.tag_object_read_count);
        if (binding == null) {
            binding = new ReadCountBinding(view, item, itemParent, increaseReadCount);
            view.setTag(R.id.tag_object_read_count, binding);
            ObjectViewsManager.ObjectViewUpdateListener[] readUpdateListener = {new ReadCountUpdateListener(binding)};
            ObjectViewsManager.getInstance().addObjectViewUpdateListener(item.getCollectionName(), item.getId(), readUpdateListener[0]);
            itemParent.addViewDestroyListener(new ReadCountListenerRemoval(binding, readUpdateListener));
            // Shown by the listener once read: a count known from before is not this opening's
            ObjectViewsManager.getInstance().updateObjectViewsCount(item.getCollectionName(), item.getId(), increaseReadCount);
            return;
        }
        Long readCount = ObjectViewsManager.getInstance().getObjectViewsCount(item.getCollectionName(), item.getId());
        if (readCount != null) {
            view.post(new ShowReadCount(binding, String.format(itemParent.getActorLocalizedString("ReadCount"), readCount)));
        }
    }

    // Achievements

    /**
     * Tints the bar's progress with progressColor and its track with backgroundColor at
     * backgroundAlpha (0-255).
     */
    public static void bindProgressDrawableColors(ProgressBar progressBar, int progressColor, int backgroundColor, int backgroundAlpha) {
        progressBar.setProgressTintList(ColorStateList.valueOf(progressColor));
        progressBar.setProgressBackgroundTintList(ColorStateList.valueOf(
                Color.argb(backgroundAlpha, Color.red(backgroundColor), Color.green(backgroundColor), Color.blue(backgroundColor))));
    }

    /**
     * Shows the server's image of the file id, fetched at the view's laid-out size. With
     * hideWithoutImage the view is hidden when there is no file id or the image can't be loaded.
     */
    public static void setImageId(SimpleDraweeView view, String fileId, Drawable placeholderImage, boolean hideWithoutImage) {
        if (placeholderImage != null) {
            view.getHierarchy().setPlaceholderImage(placeholderImage);
        }
        if (fileId == null || fileId.isEmpty()) {
            view.setImageURI((String) null);
            if (hideWithoutImage) {
                view.post(new HideView(view));
            }
            return;
        }
        if (hideWithoutImage) {
            view.setVisibility(View.VISIBLE);
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        view.setController(Fresco.newDraweeControllerBuilder()
                .setUri(GarnetecServiceClient.getBackendImageUri(fileId, params.width, params.height))
                .setControllerListener(hideWithoutImage ? new HideOnImageFailure(view) : null)
                .setOldController(view.getController())
                .build());
    }

    /**
     * Lets the item build the group's child views itself.
     */
    public static void bindView(ViewGroup viewGroup, CustomViewBinder customViewBinder) {
        if (customViewBinder != null) {
            customViewBinder.bindView(viewGroup);
        }
    }

    // Expandable text and an event's status

    /**
     * Shows the text within maxLines lines; the expand button shows only when the text is longer,
     * and its click lifts the limit.
     */
    public static void setExpandableText(TextView textView, String text, int maxLines, View expandButton) {
        textView.setText(text);
        textView.setMaxLines(maxLines);
        textView.post(new ExpandButtonCheck(textView, expandButton, maxLines));
    }

    /**
     * The event's membership status in its colour, worked out off the UI thread; blank without one.
     */
    public static void setEventStatus(TextView textView, EventCatalogItem eventCatalogItem) {
        ThreadExecutorManager.getInstance().submitBackgroundThread(new EventStatusTask(textView, eventCatalogItem));
    }

    private static final int ATTACHMENT_PREVIEW_SIZE = 256;

    /**
     * An attachment's image, decoded at about the preview's size.
     */
    public static void setAttachmentImage(ImageView view, byte[] imageFileByteArray) {
        if (imageFileByteArray == null) {
            view.setImageDrawable(null);
            return;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(imageFileByteArray, 0, imageFileByteArray.length, options);
        options.inSampleSize = Math.max(1, Math.max(options.outWidth, options.outHeight) / ATTACHMENT_PREVIEW_SIZE);
        options.inJustDecodeBounds = false;
        view.setImageBitmap(BitmapFactory.decodeByteArray(imageFileByteArray, 0, imageFileByteArray.length, options));
    }

    /**
     * The upload state as a text ("Attachments.State.<state>"); nothing once uploaded.
     */
    public static void setUploadAttachmentState(TextView view, AttachmentPreviewItem.UploadAttachmentState state) {
        boolean shown = state != null && state != AttachmentPreviewItem.UploadAttachmentState.UPLOADED;
        view.setText(shown ? LocalizationManager.getCoreLocalizedString("Attachments.State." + state.name()) : null);
        view.setVisibility(shown ? View.VISIBLE : View.GONE);
    }

    /**
     * What a read count view was bound with (setObjectReadCount's arguments), kept for the helpers
     * that redraw it, show it and stop listening.
     */
    static class ReadCountBinding {
        final TextView view;
        final NewsCatalogItem item;
        final NewsPageActor itemParent;
        final boolean increaseReadCount;

        ReadCountBinding(TextView view, NewsCatalogItem item, NewsPageActor itemParent, boolean increaseReadCount) {
            this.view = view;
            this.item = item;
            this.itemParent = itemParent;
            this.increaseReadCount = increaseReadCount;
        }
    }

    /**
     * Runs when the tracked item changes and redraws the read count with the binding's view and
     * item.
     */
    static class ReadCountUpdateListener implements ObjectViewsManager.ObjectViewUpdateListener {

        final ReadCountBinding binding;

        ReadCountUpdateListener(final ReadCountBinding binding) {
            this.binding = binding;
        }

        @Override
        public void onItemUpdate() {
            BindingAdapters.setObjectReadCount(
                    binding.view,
                    binding.item,
                    binding.itemParent,
                    binding.increaseReadCount
            );
        }
    }

    /**
     * Unregisters the read-count listener when the view is destroyed.
     */
    static class ReadCountListenerRemoval implements ViewDestroyListener {

        final ReadCountBinding binding;
        /**
         * One-element array shared with setObjectReadCount, so both see the same listener slot.
         */
        final ObjectViewsManager.ObjectViewUpdateListener[] readUpdateListener;

        ReadCountListenerRemoval(
                final ReadCountBinding binding,
                final ObjectViewsManager.ObjectViewUpdateListener[] readUpdateListener
        ) {
            this.binding = binding;
            this.readUpdateListener = readUpdateListener;
        }

        @Override
        public boolean onDestroy() {
            ObjectViewsManager.getInstance().removeObjectViewUpdateListener(
                    binding.item.getCollectionName(),
                    binding.item.getId(),
                    readUpdateListener[0]
            );

            // Clearing the slot drops the shared reference to the removed listener.
            readUpdateListener[0] = null;

            return true;
        }
    }

    /**
     * Shows the computed read count, then reveals the parent container.
     */
    static class ShowReadCount implements Runnable {

        final ReadCountBinding binding;
        final String readCountText;

        ShowReadCount(
                final ReadCountBinding binding,
                final String readCountText
        ) {
            this.binding = binding;
            this.readCountText = readCountText;
        }

        @Override
        public void run() {
            binding.view.setText(readCountText);

            ((View) binding.view.getParent()).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Image listener of setImageId: hides the image's view when the image fails to load.
     */
    static class HideOnImageFailure extends BaseControllerListener<ImageInfo> {

        final View view;

        HideOnImageFailure(final View view) {
            this.view = view;
        }

        @Override
        public void onFailure(String id, Throwable throwable) {
            view.post(new HideView(view));
        }
    }

    /**
     * Hides the view; Android views must be changed on their UI thread.
     */
    static class HideView implements Runnable {

        final View view;

        HideView(final View view) {
            this.view = view;
        }

        @Override
        public void run() {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Runs once the text is laid out: shows the expand button only when the text needs more lines than
     * the limit; its click (ExpandTextClickListener) expands the text.
     */
    static class ExpandButtonCheck implements Runnable {
        final TextView textView;
        final View expandButton;
        final int maxLines;

        ExpandButtonCheck(TextView textView, View expandButton, int maxLines) {
            this.textView = textView;
            this.expandButton = expandButton;
            this.maxLines = maxLines;
        }

        @Override
        public void run() {
            // Without ellipsizing, the layout holds every line of the text, whatever the limit.
            if (textView.getLineCount() > maxLines) {
                expandButton.setOnClickListener(new ExpandTextClickListener(this));
                expandButton.setVisibility(View.VISIBLE);
            } else {
                expandButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Click handler that expands the text: hides the expand button and lifts the line limit.
     */
    static class ExpandTextClickListener implements View.OnClickListener {

        final ExpandButtonCheck expandButtonCheck;

        ExpandTextClickListener(final ExpandButtonCheck expandButtonCheck) {
            this.expandButtonCheck = expandButtonCheck;
        }

        @Override
        public void onClick(final View v) {
            expandButtonCheck.expandButton.setVisibility(View.GONE);
            // Integer.MAX_VALUE acts as no line limit, so the whole text shows.
            expandButtonCheck.textView.setMaxLines(Integer.MAX_VALUE);
        }
    }

    /**
     * Works out an event's status text and colour off the UI thread from the user's membership status,
     * then shows them (ShowEventStatus), or blanks the text when there is no membership
     * (BlankEventStatus).
     */
    static class EventStatusTask implements Runnable {
        final TextView textView;
        final EventCatalogItem eventCatalogItem;

        EventStatusTask(TextView textView, EventCatalogItem eventCatalogItem) {
            this.textView = textView;
            this.eventCatalogItem = eventCatalogItem;
        }

        @Override
        public void run() {
            // Switches on the case numbers of EventStatusSwitchMap.
            switch (EventStatusSwitchMap.statusTypeSwitchMap[eventCatalogItem.getMembershipStatus().ordinal()]) {
                case 1:
                    showStatus("Pending", R.color.event_status_pending);
                    break;
                case 2:
                    showStatus("Confirmed", R.color.event_status_confirmed);
                    break;
                case 3:
                    showStatus("Mandatory", R.color.event_status_mandatory);
                    break;
                case 4:
                    showStatus("Denied", R.color.event_status_denied);
                    break;
                default:
                    // 5: none
                    textView.post(new BlankEventStatus(this));
            }
        }

        private void showStatus(String key, int colorId) {
            eventCatalogItem.setItemStatusString(LocalizationManager.getClassLocalizedString(EventMemberships.class, key));
            eventCatalogItem.setItemStatusColor(textView.getResources().getColor(colorId, null));
            textView.post(new ShowEventStatus(this));
        }
    }

    /**
     * Shows the item's status text and colour, then reveals the parent container.
     */
    static class ShowEventStatus implements Runnable {

        final EventStatusTask task;

        ShowEventStatus(final EventStatusTask task) {
            this.task = task;
        }

        @Override
        public void run() {
            task.textView.setText(
                    task.eventCatalogItem.getItemStatusString()
            );
            task.textView.setTextColor(
                    task.eventCatalogItem.getItemStatusColor()
            );

            ((View) task.textView.getParent()).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Blanks the status text and leaves the parent's visibility unchanged.
     */
    static class BlankEventStatus implements Runnable {

        final EventStatusTask task;

        BlankEventStatus(final EventStatusTask task) {
            this.task = task;
        }

        @Override
        public void run() {
            task.textView.setText("");
        }
    }

    /**
     * Lookup table keyed by StatusType ordinal, giving case numbers 1 to 5.
     */
    static class EventStatusSwitchMap {

        // Maps each status type ordinal to its switch case number
        static final int[] statusTypeSwitchMap =
                new int[EventMemberships.StatusType.values().length];

        static {
            // Constants missing at runtime are skipped
            try {
                statusTypeSwitchMap[EventMemberships.StatusType.pending.ordinal()] = 1;
            } catch (NoSuchFieldError ignored) {
            }
            try {
                statusTypeSwitchMap[EventMemberships.StatusType.confirmed.ordinal()] = 2;
            } catch (NoSuchFieldError ignored) {
            }
            try {
                statusTypeSwitchMap[EventMemberships.StatusType.mandatory.ordinal()] = 3;
            } catch (NoSuchFieldError ignored) {
            }
            try {
                statusTypeSwitchMap[EventMemberships.StatusType.denied.ordinal()] = 4;
            } catch (NoSuchFieldError ignored) {
            }
            try {
                statusTypeSwitchMap[EventMemberships.StatusType.none.ordinal()] = 5;
            } catch (NoSuchFieldError ignored) {
            }
        }
    }
}
