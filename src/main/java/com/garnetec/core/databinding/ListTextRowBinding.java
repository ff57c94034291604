package com.garnetec.core.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garnetec.core.mvna.actorviews.OnboardingApprenticesListActorView;

/**
 * A row of the apprentices or mentors list that shows its item's text (slot 1): the title or a
 * button (the root, slot 0, tappable).
 */
public abstract class ListTextRowBinding extends RowBinding {

    protected ListTextRowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, int... tappableSlots) {
        super(bindingComponent, root, 2, tappableSlots);
    }

    @Override
    protected void bindRow() {
        TextViewBindingAdapter.setText((TextView) views[1], mItem != null ? ((OnboardingApprenticesListActorView.TextRow) mItem).getText() : null);
    }
}
