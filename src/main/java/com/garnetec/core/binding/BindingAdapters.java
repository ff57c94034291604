package com.garnetec.core.binding;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garnetec.core.dal.dto.EventCatalogItem;
import com.garnetec.core.dal.dto.UserProfileItem;
import com.garnetec.core.utilities.ThreadExecutorManager;

import java.util.Locale;


/**
 * The app's binding adapters, called by the binding classes in com.garnetec.core.databinding.
 * Helpers that would be anonymous classes are the named classes BindingAdapters$NN (and $NN$M), so
 * this class itself must declare no anonymous class.
 */
public class BindingAdapters {

    private static final int[] GENERATED_ICON_COLORS = {0xFF5C6BC0, 0xFF26A69A, 0xFFEF6C00, 0xFF8D6E63, 0xFFAB47BC};

    /**
     * A person's icon made from their initials on a circle whose colour follows the user id; a
     * grey circle when there is no profile.
     */
    public static void setUserProfileIcon(SimpleDraweeView view, UserProfileItem userProfile, float iconSize, float generatedIconTextSize) {
        int size = Math.max(1, Math.round(iconSize));
        Bitmap icon = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(icon);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(userProfile == null || userProfile.getUserId() == null ? Color.LTGRAY
                : GENERATED_ICON_COLORS[userProfile.getUserId() % GENERATED_ICON_COLORS.length]);
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        if (userProfile != null) {
            paint.setColor(Color.WHITE);
            paint.setTextSize(generatedIconTextSize);
            paint.setTextAlign(Paint.Align.CENTER);
            String initials = (getInitial(userProfile.getFirstName()) + getInitial(userProfile.getLastName())).toUpperCase(Locale.ROOT);
            canvas.drawText(initials, size / 2f, (size - paint.ascent() - paint.descent()) / 2f, paint);
        }
        view.getHierarchy().setPlaceholderImage(new BitmapDrawable(view.getResources(), icon));
    }

    private static String getInitial(String name) {
        return name == null || name.isEmpty() ? "" : name.substring(0, 1);
    }

    /**
     * Shows the activity indicator (the layout's first child, an ImageView) in the accent colour
     * when the person is active, hides it otherwise. No caller gives a size: the layout's is kept.
     */
    public static void setActivityIndicatorItem(RelativeLayout layout, UserProfileItem userProfile, int accentColor, Float size) {
        layout.setVisibility(userProfile != null && userProfile.isActive() ? View.VISIBLE : View.GONE);
        ((ImageView) layout.getChildAt(0)).setColorFilter(accentColor);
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
}
