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
import com.facebook.drawee.view.SimpleDraweeView;
import com.garnetec.core.R;
import com.garnetec.core.dal.dto.EventCatalogItem;
import com.garnetec.core.dal.dto.NewsCatalogItem;
import com.garnetec.core.dal.dto.UserProfileItem;
import com.garnetec.core.mvna.actorviews.adapters.dto.AttachmentPreviewItem;
import com.garnetec.core.mvna.interfaces.CustomViewBinder;
import com.garnetec.core.mvna.navigationactors.NewsPageActor;
import com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor;
import com.garnetec.core.sal.GarnetecServiceClient;
import com.garnetec.core.utilities.ColorSchemeUtils;
import com.garnetec.core.utilities.LocalizationManager;
import com.garnetec.core.utilities.ThreadExecutorManager;
import com.garnetec.core.utilities.viewtracking.ObjectViewsManager;

/**
 * The app's binding adapters, called by the binding classes in com.garnetec.core.databinding.
 * Helpers that would be anonymous classes are the named classes BindingAdapters$NN (and $NN$M), so
 * this class itself must declare no anonymous class.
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
        BindingAdapters$43 binding = (BindingAdapters$43) view.getTag(R.id.tag_object_read_count);
        if (binding == null) {
            binding = new BindingAdapters$43(view, item, itemParent, increaseReadCount);
            view.setTag(R.id.tag_object_read_count, binding);
            ObjectViewsManager.ObjectViewUpdateListener[] readUpdateListener = {new BindingAdapters$43$1(binding)};
            ObjectViewsManager.getInstance().addObjectViewUpdateListener(item.getCollectionName(), item.getId(), readUpdateListener[0]);
            itemParent.addViewDestroyListener(new BindingAdapters$43$2(binding, readUpdateListener));
            // Shown by the listener once read: a count known from before is not this opening's
            ObjectViewsManager.getInstance().updateObjectViewsCount(item.getCollectionName(), item.getId(), increaseReadCount);
            return;
        }
        Long readCount = ObjectViewsManager.getInstance().getObjectViewsCount(item.getCollectionName(), item.getId());
        if (readCount != null) {
            view.post(new BindingAdapters$43$3(binding, String.format(itemParent.getActorLocalizedString("ReadCount"), readCount)));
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
                view.post(new BindingAdapters$42$4(new BindingAdapters$42(view)));
            }
            return;
        }
        if (hideWithoutImage) {
            view.setVisibility(View.VISIBLE);
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        view.setController(Fresco.newDraweeControllerBuilder()
                .setUri(GarnetecServiceClient.getBackendImageUri(fileId, params.width, params.height))
                .setControllerListener(hideWithoutImage ? new BindingAdapters$42(view) : null)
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

    // Expandable text and an event's status (public adapters; no screen here uses them)

    /**
     * Shows the text within maxLines lines; the expand button shows only when the text is longer,
     * and its click lifts the limit.
     */
    public static void setExpandableText(TextView textView, String text, int maxLines, View expandButton) {
        textView.setText(text);
        textView.setMaxLines(maxLines);
        textView.post(new BindingAdapters$40(textView, expandButton, maxLines));
    }

    /**
     * The event's membership status in its colour, worked out off the UI thread; blank without one.
     */
    public static void setEventStatus(TextView textView, EventCatalogItem eventCatalogItem) {
        ThreadExecutorManager.getInstance().submitBackgroundThread(new BindingAdapters$48(textView, eventCatalogItem));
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
}
