/*
 * Feeds a RecyclerView with onboarding trainee rows built from user profiles. setItems rebuilds
 * the list: the add-trainee button, then the signed-in user when they are an onboarding user, then
 * each given profile that has a user ID. Two adapter delegates pick the layout and bind each row
 * by its item type. addItem and removeItem edit that list in place with row-level change notices,
 * so setItems must run first. Row items compute their display text lazily from localized strings.
 */
package com.garnetec.core.mvna.actorviews.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garnetec.core.BR;
import com.garnetec.core.R;
import com.garnetec.core.authentication.AuthenticationManager;
import com.garnetec.core.authentication.UserProfileManager;
import com.garnetec.core.dal.dto.UserProfileItem;
import com.garnetec.core.mvna.actorviews.OnboardingTaskListActorView;
import com.garnetec.core.mvna.actorviews.adapters.base.BindingHolder;
import com.garnetec.core.mvna.actorviews.adapters.dto.BaseOnboardingTraineeListItem;
import com.garnetec.core.mvna.navigationactors.OnboardingTaskListActor;
import com.garnetec.core.utilities.LocalizationManager;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter;

import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.apache.commons.collections4.IterableUtils;
import org.apache.commons.collections4.Predicate;

public class OnboardingTraineeListAdapter extends ListDelegationAdapter<List<BaseOnboardingTraineeListItem>> {

    private OnboardingTaskListActorView onboardingTaskListActorView;

    public OnboardingTraineeListAdapter(final OnboardingTaskListActorView onboardingTaskListActorView) {
        // Rows are routed by instanceof: TraineeListItem rows go to the first delegate and
        // AddTraineeButton rows to the second, so every item built here has exactly one delegate.
        delegatesManager.addDelegate(new TraineeAdapterDelegate(onboardingTaskListActorView)).addDelegate(new AddTraineeAdapterDelegate(onboardingTaskListActorView));
    }

    @Override
    public int getItemCount() {
        // items stays null until setItems runs, so the list reports zero rows instead of failing.
        return items == null ? 0 : items.size();
    }

    public void setItems(@Nullable List<UserProfileItem> items) {
        // A new list is built on every call, so rows added earlier with addItem are replaced.
        List<BaseOnboardingTraineeListItem> baseTraineelist = new LinkedList<>();
        AddTraineeButton addTraineeButton = new AddTraineeButton();
        baseTraineelist.add(addTraineeButton);
        UserProfileItem currentUser = UserProfileManager.getInstance().getCurrentUserProfile();
        // The signed-in user goes second only when their profile is an onboarding user. The given
        // profiles are not checked against it, so if one of them is the same user, that user
        // appears again later in the list.
        if (currentUser != null && currentUser.isOnboardingUser()) {
            TraineeListItem currentTrainee = new TraineeListItem(currentUser);
            baseTraineelist.add(currentTrainee);
        }
        if (items != null && !items.isEmpty()) {
            for (UserProfileItem item : items) {
                // Profiles without a user ID are skipped; getUserName and addItem compare user
                // IDs.
                if (item.getUserId() != null) {
                    baseTraineelist.add(new TraineeListItem(item));
                }
            }
        }
        super.setItems(baseTraineelist);
        // A full refresh, since the whole list has been replaced.
        notifyDataSetChanged();
    }

    @Nullable
    @Override
    public List<BaseOnboardingTraineeListItem> getItems() {
        return items;
    }

    public void addItem(final UserProfileItem userProfileItem) {

        // Inserts after the leading rows: the add button, then the own row that setItems puts
        // second for an onboarding user. For example [button, Carla] gives index 1, and [button,
        // me, Carla] gives index 2.
        UserProfileItem currentUser = UserProfileManager.getInstance().getCurrentUserProfile();
        // items must be non-null here, so setItems has to have run. With two or more rows and an
        // onboarding user, index 1 can be cast to TraineeListItem because only index 0 holds the
        // button.
        int index = items.size() >= 2 && currentUser != null && currentUser.isOnboardingUser()
                && ((TraineeListItem) items.get(1)).getUserProfileItem().getUserId().equals(currentUser.getUserId()) ? 2 : 1;
        items.add(index, new TraineeListItem(userProfileItem));
        // Only the inserted row is announced, letting the RecyclerView shift the rows after it.
        this.notifyItemInserted(index);
    }

    public void removeItem(@Nonnull final UserProfileItem userProfileItem) {
        // Rows match on getId rather than the user ID, and the button row never matches.
        final int indexToRemove = IterableUtils.indexOf(items, new Predicate<BaseOnboardingTraineeListItem>() {
            @Override
            public boolean evaluate(BaseOnboardingTraineeListItem object) {
                if (object instanceof TraineeListItem) {
                    return ((TraineeListItem) object).getUserProfileItem().getId().equals(userProfileItem.getId());
                }
                return false;
            }
        });
        // indexOf gives -1 when nothing matches, and the > 0 test skips that; index 0 is the
        // button, which cannot match anyway.
        if (indexToRemove > 0) {
            items.remove(indexToRemove);
            this.notifyItemRemoved(indexToRemove);
            // Rows from the removed position on are rebound, since each of them has moved up by
            // one.
            this.notifyItemRangeChanged(indexToRemove, items.size());
        }

    }

    /**
     * Item for the add-trainee row; its label is looked up in the localized strings on first use
     * and then cached.
     */
    public class AddTraineeButton extends BaseOnboardingTraineeListItem {

        private String buttonText;

        public String getButtonText() {
            if (buttonText == null) {
                buttonText = LocalizationManager.getClassLocalizedString(OnboardingTaskListActor.class, "AddButton");
            }
            return buttonText;
        }
    }

    /**
     * Item for one trainee row, wrapping a profile. It caches its display name and keeps the row
     * view it was last bound to.
     */
    public class TraineeListItem extends BaseOnboardingTraineeListItem {

        private UserProfileItem userProfileItem;
        /**
         * Filled on the first getUserName call and then reused; setUserProfileItem leaves it
         * unchanged.
         */
        private String userName;

        private View view;

        public TraineeListItem(final UserProfileItem userProfileItem) {
            this.userProfileItem = userProfileItem;
        }

        @Nonnull
        public UserProfileItem getUserProfileItem() {
            return userProfileItem;
        }

        public void setUserProfileItem(UserProfileItem userProfileItem) {
            this.userProfileItem = userProfileItem;
        }

        public String getUserName() {
            if (userName == null) {
                // The signed-in user, matched by the authentication manager's user ID, is shown
                // with the localized MeButton text instead of their name.
                if (userProfileItem.getUserId().equals(AuthenticationManager.getInstance().getUserId())) {
                    userName = LocalizationManager.getClassLocalizedString(OnboardingTaskListActor.class, "MeButton");
                } else {
                    userName = userProfileItem.getNameText();
                }
            }
            return userName;
        }

        public void setView(View view) {
            this.view = view;
        }

        public View getView() {
            return view;
        }
    }

    /**
     * Inflates and binds trainee rows, setting the item and the actor view as data binding
     * variables.
     */
    public class TraineeAdapterDelegate extends AdapterDelegate<List<BaseOnboardingTraineeListItem>> {

        private OnboardingTaskListActorView actorView;

        public TraineeAdapterDelegate(final OnboardingTaskListActorView actorView) {
            this.actorView = actorView;
        }

        @Override
        protected boolean isForViewType(List<BaseOnboardingTraineeListItem> items, int position) {
            Object object = items.get(position);
            return object instanceof TraineeListItem;
        }

        @Override
        protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            return BindingHolder.newInstance(R.layout.partial_onboarding_traine_item, inflater, parent, false);
        }

        @Override
        protected void onBindViewHolder(@Nonnull List<BaseOnboardingTraineeListItem> items,
                                        int position,
                                        @Nonnull RecyclerView.ViewHolder holder,
                                        @Nonnull List<Object> payloads) {
            TraineeListItem traineeListItem = (TraineeListItem) items.get(position);
            BindingHolder bindingHolder = (BindingHolder) holder;
            // Each bind records the row view on the item, so the item points at the holder view
            // that displays it now.
            traineeListItem.setView(bindingHolder.itemView);
            bindingHolder.getBinding().setVariable(BR.item, traineeListItem);
            bindingHolder.getBinding().setVariable(BR.actorView, actorView);

        }
    }

    /**
     * Inflates and binds the add-trainee row, handing the button item and the actor view to data
     * binding.
     */
    public class AddTraineeAdapterDelegate extends AdapterDelegate<List<BaseOnboardingTraineeListItem>> {

        private OnboardingTaskListActorView actorView;

        public AddTraineeAdapterDelegate(final OnboardingTaskListActorView actorView) {
            this.actorView = actorView;
        }

        @Override
        protected boolean isForViewType(List<BaseOnboardingTraineeListItem> items, int position) {
            Object object = items.get(position);
            return object instanceof AddTraineeButton;
        }

        @Override
        protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            return BindingHolder.newInstance(R.layout.partial_onboarding_add_traine_item, inflater, parent, false);
        }

        @Override
        protected void onBindViewHolder(@Nonnull List<BaseOnboardingTraineeListItem> items,
                                        int position,
                                        @Nonnull RecyclerView.ViewHolder holder,
                                        @Nonnull List<Object> payloads) {
            AddTraineeButton addTraineeButton = (AddTraineeButton) items.get(position);
            BindingHolder bindingHolder = (BindingHolder) holder;
            bindingHolder.getBinding().setVariable(BR.item, addTraineeButton);
            bindingHolder.getBinding().setVariable(BR.actorView, actorView);

        }
    }

}
