package com.garnetec.core.binding;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.garnetec.core.mvna.interfaces.CustomViewBinder;
import com.garnetec.core.sal.GarnetecServiceClient;

/**
 * The app's binding adapters, called by the binding classes in com.garnetec.core.databinding.
 * Helpers that would be anonymous classes are the named classes BindingAdapters$NN (and $NN$M), so
 * this class itself must declare no anonymous class.
 */
public class BindingAdapters {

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
}
