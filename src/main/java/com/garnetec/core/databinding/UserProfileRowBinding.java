package com.garnetec.core.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garnetec.core.R;
import com.garnetec.core.binding.BindingAdapters;
import com.garnetec.core.dal.dto.UserProfileItem;
import com.garnetec.core.utilities.ColorSchemeUtils;

/**
 * A row that shows a person: icon, activity indicator, name, and work (gone when empty). Slots: 1
 * the person's part of the row (tappable), 2 the icon, 3 the indicator's layout, 4 the name, 5 the
 * work; further slots are the row's tappable actions.
 */
public abstract class UserProfileRowBinding extends RowBinding {

    protected UserProfileRowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, int slotCount, int... tappableSlots) {
        super(bindingComponent, root, slotCount, tappableSlots);
    }

    /**
     * The person of mItem; null when there is none.
     */
    @Nullable
    protected abstract UserProfileItem getUserProfile();

    @Override
    protected void bindRow() {
        UserProfileItem userProfile = getUserProfile();
        SimpleDraweeView icon = (SimpleDraweeView) views[2];
        BindingAdapters.setUserProfileIcon(icon, userProfile, icon.getResources().getDimension(R.dimen.cca_user_profile_icon_size), icon.getResources().getDimension(R.dimen.cca_user_profile_generated_icon_textSize));
        BindingAdapters.setActivityIndicatorItem((RelativeLayout) views[3], userProfile, ColorSchemeUtils.getInstance().getAccentColor(), null);
        String workText = userProfile != null ? userProfile.getWorkText() : null;
        TextViewBindingAdapter.setText((TextView) views[4], userProfile != null ? userProfile.getNameText() : null);
        TextViewBindingAdapter.setText((TextView) views[5], workText);
        ((TextView) views[5]).setVisibility(workText == null || workText.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
