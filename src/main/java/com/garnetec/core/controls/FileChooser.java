/*
 * Shows a full-screen chooser dialog with one tappable row per item, each row pairing a title, an
 * icon and an Intent. setIntents and setIntentResultCallback must be called before showDialog:
 * showDialog iterates the item list, and each row's click handler forwards the launched activity's
 * result to the stored callback. Rows are inflated on the calling thread, while the Dialog itself
 * is created and shown from a runnable posted to the main looper. chooserDialog is assigned only
 * in that runnable, which runs before the close icon or any row can be tapped.
 */
package com.garnetec.core.controls;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import com.garnetec.core.R;
import com.garnetec.core.attachments.AttachmentsManager;
import com.garnetec.core.configuration.AppConfigurationManager;
import com.garnetec.core.ioc.GarnetecIoC;
import com.garnetec.core.mvna.interfaces.ApplicationLifecycleManager;
import com.garnetec.core.mvna.interfaces.ExecuteWithParamsOnViewClosure;
import com.garnetec.core.utilities.ColorSchemeUtils;
import com.garnetec.core.utilities.ColorUtils;
import com.garnetec.core.utilities.LocalizationManager;

import java.util.LinkedList;

import javax.annotation.Nullable;

/**
 * Class for choosing type of action for getting image.
 */
public class FileChooser {

    /**
     * Every row launches with this same request code, so a result is routed by the closure passed
     * to startIntentForResult rather than by the code.
     */
    private static final int CHOOSER_ACTIVITY_REQUEST_CODE = 698;
    /**
     * Receives the data Intent and success flag of whichever item was launched; the field is read
     * when the result arrives, not when the dialog is shown, so a later setter call still applies
     * to a pending launch.
     */
    private ExecuteWithParamsOnViewClosure<Intent, Boolean> intentResultCallback;
    private LinkedList<FileChooserItem> intents;
    /**
     * Null until the runnable posted by showDialog runs; each showDialog call replaces it with a
     * new Dialog.
     */
    private Dialog chooserDialog;

    /**
     * Sets callback, which will be executed after getting result from other activity by intent.
     * @param callback callback, which will be executed after starting other activity by intent
     * @see Intent
     */
    public void setIntentResultCallback(ExecuteWithParamsOnViewClosure<Intent, Boolean> callback)
    {
        this.intentResultCallback = callback;
    }
    /**
     * List of intents for processing next to choice.
     * @param intents list of intents
     */
    public void setIntents(LinkedList<FileChooserItem> intents)
    {
        this.intents = intents;
    }
    /**
     * Showing chooser dialog, which can handle the types of actions for getting image.
     */
    public void showDialog() {
        // The resolved manager is both the activity used for inflation (cast to AppCompatActivity,
        // so it must be one) and the object that starts the chosen Intent.
        final ApplicationLifecycleManager lifecycleManager = GarnetecIoC.resolve(ApplicationLifecycleManager.class);
        int colorPaneItem;

        final boolean hasConfiguration;
        // The scheme map is used only when the configuration manager is initialized and has a
        // current configuration; otherwise panel_background comes from the default scheme.
        if (AppConfigurationManager.isInitialized()) {
            hasConfiguration = AppConfigurationManager.getInstance().getCurrentConfiguration() != null;
        } else {
            hasConfiguration = false;
        }
        if (hasConfiguration) {
            colorPaneItem = ColorUtils.parseColor((String) ColorSchemeUtils.getInstance().getColorSchemeMap().get("panel_background"));
        } else {
            colorPaneItem = ColorUtils.parseColor((String) ColorSchemeUtils.getInstance().getDefaultColorSchemeMap().get("panel_background"));
        }

        // Inflated with no parent, so the root's layout_* attributes are not applied; the window
        // size is set explicitly when the dialog is built.
        final View dialogView = ((AppCompatActivity)lifecycleManager).getLayoutInflater().inflate(R.layout.dialog_file_chooser, null);

        final TextView tvTitle = (TextView)dialogView.findViewById(R.id.text_chooser_title);
        final ImageView cancel = (ImageView) dialogView.findViewById(R.id.icon_chooser_close);
        final LinearLayout linearLayout = (LinearLayout) dialogView.findViewById(R.id.linear_chooser_items);

        tvTitle.setText(LocalizationManager.getCoreLocalizedString(AttachmentsManager.LOCALIZATION_CHOOSER_TITLE_KEY));
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is made non-cancelable below, so this icon and the rows are the only
                // ways to close it.
                chooserDialog.hide();
                chooserDialog.cancel();
            }
        });

        // intents must be set before this call: the loop iterates the list directly, and an empty
        // list gives a dialog with only a title and close icon.
        for (final FileChooserItem intentItem: intents) {
            final View itemView = ((AppCompatActivity)lifecycleManager).getLayoutInflater().inflate(R.layout.partial_file_chooser_item, null);
            final TextView tvItemTitle = (TextView)itemView.findViewById(R.id.text_chooser_item_title);
            final ImageView ivIcon = (ImageView)itemView.findViewById(R.id.icon_chooser_item);
            tvItemTitle.setText(intentItem.getTitle());
            ivIcon.setImageDrawable(ResourcesCompat.getDrawable(ivIcon.getResources(), intentItem.getIconId(), null));
            // Tints only the icon's background drawable with the panel colour using MULTIPLY, so
            // the backdrop takes the scheme colour while the icon image itself keeps its own
            // colours.
            ivIcon.getBackground().getCurrent().setColorFilter(colorPaneItem, PorterDuff.Mode.MULTIPLY);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    chooserDialog.hide();
                    chooserDialog.cancel();
                    // The dialog is closed before launching; the inner closure passes data and the
                    // success flag unchanged to intentResultCallback.
                    lifecycleManager.startIntentForResult(intentItem.getIntent(), CHOOSER_ACTIVITY_REQUEST_CODE, new ExecuteWithParamsOnViewClosure<Intent, Boolean>() {
                        @Override
                        public void execute(@Nullable Intent data, @Nullable Boolean isSuccess) {
                            intentResultCallback.execute(data, isSuccess);
                        }
                    });
                }
            });

            LinearLayout.LayoutParams partParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            // MATCH_PARENT with weight 1 gives every row an equal share of the container along its
            // orientation; with three items each gets a third.
            partParams.weight = 1.0f;
            itemView.setLayoutParams(partParams);
            linearLayout.addView(itemView);
        }

        // Creating and showing the Dialog is posted to the main looper so showDialog can be called
        // from any thread; the views built above are handed over to it.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                chooserDialog = new Dialog(lifecycleManager.getActivity());
                chooserDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                chooserDialog.setContentView(dialogView);
                Window window = chooserDialog.getWindow();
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                // Without dimming and with a transparent window background, the inflated layout
                // draws everything across the full-screen area set by setLayout.
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                chooserDialog.setCancelable(false);
                chooserDialog.show();
            }
        });


    }
    /**
     * Class for using in dialog of file chooser with intent with action.
     */
    public static class FileChooserItem{
        private String title;
        private int iconId;
        private Intent intent;

        /**
         * Values are set only here; iconId is a drawable resource id that showDialog loads with
         * ResourcesCompat.getDrawable.
         */
        public FileChooserItem(String title, int iconId, Intent intent){
            this.title = title;
            this.iconId = iconId;
            this.intent = intent;
        }
        public String getTitle(){
            return title;
        }
        public int getIconId(){
            return iconId;
        }
        public Intent getIntent(){
            return intent;
        }
    }
}
