/*
 * Shows onboarding mentoring requests as one list with a received section and a sent section, each
 * headed by a title row and sorted by user name. The navigation actor reports each loaded page
 * through onMentoringRequestsLoadedClosure, which groups the page on a background thread and adds
 * the rows to the adapter on the UI thread. The actor also calls removeRequestItemClosure to drop
 * one request, after which a title whose section is now empty is removed too. getSendedRequestType
 * and getRequestUserProfile decide which requests count as sent and whose profile a row shows, and
 * subclasses override both. Row profiles come from the UserProfileManager cache.
 */
package com.garnetec.core.mvna.actorviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import com.garnetec.core.R;
import com.garnetec.core.authentication.UserProfileManager;
import com.garnetec.core.dal.dto.CollectionItems;
import com.garnetec.core.dal.dto.OnboardingMentoringRequestItem;
import com.garnetec.core.dal.dto.UserProfileItem;
import com.garnetec.core.mvna.actorviews.adapters.base.BaseCatalogListItem;
import com.garnetec.core.mvna.actorviews.adapters.base.BaseCatalogRecyclerAdapter;
import com.garnetec.core.mvna.actorviews.base.BaseCatalogActorView;
import com.garnetec.core.mvna.interfaces.ExecuteOnViewClosure;
import com.garnetec.core.mvna.interfaces.ExecuteWithParamOnViewClosure;
import com.garnetec.core.mvna.interfaces.ExecuteWithParamOnViewThrowableClosure;
import com.garnetec.core.mvna.navigationactors.OnboardingApprenticesRequestsActor;
import com.garnetec.core.utilities.ThreadExecutorManager;

import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.apache.commons.collections4.ListUtils;
import org.apache.commons.collections4.Predicate;

public class OnboardingApprenticesRequestsActorView extends BaseCatalogActorView<OnboardingMentoringRequestItem, OnboardingApprenticesRequestsActor> {
    /**
     * Draws a divider under each visible child except the last, skipping title rows and any row
     * directly above a title. The left inset comes from a dimension resource, and the right edge
     * is the parent width minus its right padding.
     */
    public static class SimpleDividerUsersDecoration extends RecyclerView.ItemDecoration {

        private Drawable mDivider;
        private Context context;

        public SimpleDividerUsersDecoration(@Nonnull Context context) {
            mDivider = AppCompatResources.getDrawable(context,  R.drawable.mcla_items_line_divider);
            this.context = context;
        }

        @Override
        public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
            int left = context.getResources().getDimensionPixelSize(R.dimen.mcla_items_divider_paddingLeft);
            int right = parent.getWidth() - parent.getPaddingRight();

            int childCount = parent.getChildCount();
            // The loop stops one short of the child count, so the last visible child gets no
            // divider, and with zero or one child nothing is drawn.
            for (int i = 0; i < childCount - 1; i++) {
                View child = parent.getChildAt(i);

                // No divider under a section title or directly above one
                if (child.getId() != R.id.relative_requests_title && !(i < (childCount - 1) && parent.getChildAt(i + 1).getId() == R.id.relative_requests_title)) {
                    final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                    // The divider sits just below the child and its bottom margin. For example, a
                    // child bottom of 200, a margin of 0 and a drawable 2 pixels high give the
                    // bounds 200 to 202.
                    final int top = child.getBottom() + params.bottomMargin;
                    final int bottom = top + mDivider.getIntrinsicHeight();

                    mDivider.setBounds(left, top, right, bottom);
                    mDivider.draw(c);
                }

            }
        }

    }

    private View emptyPlaceholderFrame;
    private TextView emptyPlaceholderTitle;
    private TextView emptyPlaceholderSubtitle;
    private RelativeLayout userPlaceholder;
    private TextView userPlaceholderTitle;
    /**
     * Called by the actor with a request id. It removes the first adapter row whose item is a
     * request row with that id, then tidies the section titles. An id that matches no row leaves
     * the list unchanged.
     */
    private ExecuteWithParamOnViewClosure<String> removeRequestItemClosure = new ExecuteWithParamOnViewClosure<String>() {
        @Override
        public void execute(@Nullable final String parameter) {
            // The row is looked up and removed on the UI thread, where the adapter changes, so an
            // overlapping removal or refresh can't move it in between.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // ListUtils.indexOf returns -1 when no row matches, which is why the position
                    // is checked before deleting.
                    final int position = ListUtils.indexOf(catalogRecyclerAdapter.getItems(), new Predicate<BaseCatalogListItem>() {
                        @Override
                        public boolean evaluate(BaseCatalogListItem object) {
                            return object.getItem() instanceof RequestListItem
                                    && ((RequestListItem)object.getItem()).getRequestId().equals(parameter);
                        }
                    });

                    if (position >= 0) {
                        catalogRecyclerAdapter.deleteItem(position);
                        // The deleted row may have been the last one in its section, so any titles
                        // left standing alone are removed next.
                        removeRequestsTitles();
                    }
                }
            });
        }
    };



    /**
     * Field initializers run before the constructor body, so the loaded closure already exists
     * when it is handed to the base class field.
     */
    public OnboardingApprenticesRequestsActorView() {
        onItemsLoadedClosure = onMentoringRequestsLoadedClosure;
    }

    @Override
    protected void setNavigationActorClosures() {
        super.setNavigationActorClosures();
        // Registered together with the base closures. removeNavigationActorClosures clears it
        // again by passing null.
        navigationActor.setRemoveRequestItemClosure(removeRequestItemClosure);
    }

    @Override
    protected void removeNavigationActorClosures() {
        super.removeNavigationActorClosures();
        navigationActor.setRemoveRequestItemClosure(null);
    }

    @Nullable
    @Override
    protected String getToolbarTitle() {
        return navigationActor.getActorLocalizedString("Title");
    }

    /**
     * Three outcomes. A non-empty page is grouped and shown. A load error with no rows shows the
     * network error placeholder with a retry. Anything else shows the empty placeholder when no
     * rows are left, including a null or empty page.
     */
    protected ExecuteWithParamOnViewThrowableClosure<CollectionItems<OnboardingMentoringRequestItem>> onMentoringRequestsLoadedClosure = new ExecuteWithParamOnViewThrowableClosure<CollectionItems<OnboardingMentoringRequestItem>>() {
        @Override
        public void execute(@Nullable final CollectionItems<OnboardingMentoringRequestItem> collectionChildItems) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (collectionChildItems != null
                            && collectionChildItems.getItems() != null
                            && collectionChildItems.getItems().size() > 0) {

                        // On pull-to-refresh, the old rows and loaded items are cleared before the
                        // new page arrives, so the refreshed page replaces the list. Without a
                        // refresh, each page is appended.
                        if (swipeRefreshLayout.isRefreshing()) {
                            catalogRecyclerAdapter.clearChildItems();
                            loadedChildItems.clear();
                        }

                        // Grouping sorts the requests and asks for user profiles, so it runs off
                        // the UI thread. Only the adapter update is posted back to the UI thread.
                        ThreadExecutorManager.getInstance().submitBackgroundThread(navigationActor, new Runnable() {
                            @Override
                            public void run() {
                                // Each page is grouped on its own, so a later page adds its own
                                // section title rows.
                                final List<Object> childItems = groupMentoringRequestItems(collectionChildItems.getItems());
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        catalogRecyclerAdapter.addChildItems(childItems);
                                        // loadedChildItems keeps the raw request items, while the
                                        // adapter holds the grouped rows, titles included.
                                        loadedChildItems.addAll(collectionChildItems.getItems());

                                        emptyPlaceholderFrame.setVisibility(View.GONE);
                                        loadingProgressFrame.setVisibility(View.GONE);
                                    }
                                });
                            }
                        });

                    } else if (collectionChildItems != null
                            && collectionChildItems.isLoadError()
                            && catalogRecyclerAdapter.getItemCount() == 0) {
                        // The error placeholder is used only when the adapter has no rows. A
                        // failed load while rows are shown falls through to the last branch, which
                        // keeps those rows because its clearing check excludes load errors.
                        catalogRecyclerAdapter.showLoading(false);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                loadingProgressFrame.setVisibility(View.GONE);
                            }
                        });
                        // The retry callback starts a new load through loadItems(true, true) and
                        // shows the progress frame again until the next result arrives.
                        showNetworkErrorPlaceholder(new ExecuteOnViewClosure() {
                            @Override
                            public void execute() {
                                navigationActor.loadItems(true, true);
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        loadingProgressFrame.setVisibility(View.VISIBLE);
                                    }
                                });
                            }
                        });
                    } else {
                        // A refresh that brings no requests drops the old rows; the empty
                        // placeholder shows only when no rows are left.
                        if (swipeRefreshLayout.isRefreshing() && (collectionChildItems == null || !collectionChildItems.isLoadError())) {
                            catalogRecyclerAdapter.clearChildItems();
                            loadedChildItems.clear();
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (catalogRecyclerAdapter.getItems().isEmpty()) {
                                    emptyPlaceholderFrame.setVisibility(View.VISIBLE);
                                }
                                loadingProgressFrame.setVisibility(View.GONE);
                            }
                        });
                    }

                    // The refresh flag is read by both the clearing checks above before it is
                    // reset here, so the reset has to come last.
                    if (swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }
            });
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // The layout is inflated without attaching it to the container; the returned root is
        // attached by the fragment machinery.
        View result = inflater.inflate(R.layout.fragment_onboarding_mentoring_requests_actor,
                container, false);

        // Views are looked up first because the steps after this write to them.
        getUiVariables(result);
        setUiEventHandlers();
        setUiValues();

        setNavigationActorClosures();

        setRecyclerAdapter();
        setRecyclerLayoutManager();
        setToolbar();

        // When the actor asks for the user placeholder, no load starts and the list stays hidden
        // behind it. Otherwise the progress frame shows and the first load is requested.
        if (navigationActor.showUserPlaceholder()) {
            userPlaceholder.setVisibility(View.VISIBLE);
        } else {
            userPlaceholder.setVisibility(View.GONE);
            loadingProgressFrame.setVisibility(View.VISIBLE);
            navigationActor.loadItems(true);
        }

        return result;
    }

    @Override
    protected void getUiVariables(@Nonnull View uiRoot) {
        super.getUiVariables(uiRoot);

        emptyPlaceholderFrame = uiRoot.findViewById(R.id.frame_empty_mentoring_requests_placeholder);
        emptyPlaceholderTitle = uiRoot.findViewById(R.id.text_empty_mentoring_requests_title);
        emptyPlaceholderSubtitle = uiRoot.findViewById(R.id.text_empty_mentoring_requests_subtitle);
        userPlaceholder = uiRoot.findViewById(R.id.onboarding_user_placeholder);
        userPlaceholderTitle = uiRoot.findViewById(R.id.placeholder_title);

    }

    @Override
    protected void setUiValues() {
        super.setUiValues();

        emptyPlaceholderTitle.setText(navigationActor.getActorLocalizedString("EmptyPlaceholder.Title"));
        emptyPlaceholderSubtitle.setText(navigationActor.getActorLocalizedString("EmptyPlaceholder.Text"));
        userPlaceholderTitle.setText(navigationActor.getUserPlaceholderTitle());
    }

    @Override
    protected void setRecyclerAdapter() {
        // The adapter picks a layout by the class of each row item. The four classes used here are
        // the ones groupMentoringRequestItems produces, with SendedRequest passed as the first
        // type.
        BaseCatalogRecyclerAdapter adapter = new BaseCatalogRecyclerAdapter(SendedRequest.class,R.layout.partial_onboarding_sended_request_list_item);
        adapter.addItemType(ReceivedRequest.class, R.layout.partial_onboarding_received_request_list_item);
        adapter.addItemType(SendedRequestsTitle.class, R.layout.partial_onboarding_sended_requests_list_title);
        adapter.addItemType(ReceivedRequestsTitle.class, R.layout.partial_onboarding_received_requests_list_title);
        adapter.setItemsParentModel(navigationActor);

        catalogRecyclerAdapter = adapter;
        catalogRecyclerView.setAdapter(catalogRecyclerAdapter);
        // The decoration finds title rows by the id relative_requests_title, so the title layouts
        // must use that id on their root for the divider rules to work.
        catalogRecyclerView.addItemDecoration(new SimpleDividerUsersDecoration(getContext()));

    }

    @Override
    protected void setToolbar() {
        super.setToolbar();
        setToolbarTitle();
        setToolbarColor();
    }

    /**
     * For a trainee request the row shows the author's profile, and for a mentor request it shows
     * the profile of userId. Any other type gives null. Only the profile cache is read, so this
     * makes no request of its own.
     */
    protected UserProfileItem getRequestUserProfile(OnboardingMentoringRequestItem requestItem) {
        switch (requestItem.getRequestType()) {
            case trainee:
                return UserProfileManager.getInstance().getUserProfileFromCache(requestItem.getAuthorId());
            case mentor:
                return UserProfileManager.getInstance().getUserProfileFromCache(requestItem.getUserId());
        }
        return null;
    }

    /**
     * In this view, mentor requests count as sent and all other requests as received. The mentors'
     * subclass swaps this.
     */
    protected OnboardingMentoringRequestItem.MentoringRequestType getSendedRequestType() {
        return OnboardingMentoringRequestItem.MentoringRequestType.mentor;
    }

    /**
     * Splits the requests by getSendedRequestType and collects the other party's id for each. It
     * then returns the received title and sorted received rows, followed by the sent title and
     * sorted sent rows. A section with no requests gets no title. For example, sent A, received B
     * and sent C give a received title, B, a sent title, then A and C in name order.
     */
    private List<Object> groupMentoringRequestItems(List<OnboardingMentoringRequestItem> items) {
        List<Object> result = new LinkedList<>();
        List<SendedRequest> sendedRequests = new LinkedList<>();
        List<ReceivedRequest> receivedRequests = new LinkedList<>();
        List<Integer> userIds = new LinkedList<>();

        for(OnboardingMentoringRequestItem item : items) {
            if (item.getRequestType() == getSendedRequestType()) {
                sendedRequests.add(new SendedRequest(item));
                userIds.add(item.getUserId());
            } else {
                receivedRequests.add(new ReceivedRequest(item));
                userIds.add(item.getAuthorId());
            }
        }

        // The ids are passed to getUserProfiles before sorting, because the comparator reads names
        // from the profile cache through getUserProfile.
        UserProfileManager.getInstance().getUserProfiles(userIds.toArray(new Integer[userIds.size()]));

        // The received section always comes before the sent section. removeRequestsTitles relies
        // on this order.
        if (!receivedRequests.isEmpty()) {
            sortRequests(receivedRequests);
            result.add(new ReceivedRequestsTitle());
            result.addAll(receivedRequests);
        }

        if (!sendedRequests.isEmpty()) {
            sortRequests(sendedRequests);
            result.add(new SendedRequestsTitle());
            result.addAll(sendedRequests);
        }
        return result;
    }

    /**
     * Sorts by last name, then first name, ignoring case, with null names placed after present
     * ones. A row whose profile is not in the cache sorts as one without names.
     */
    private void sortRequests(List<? extends RequestListItem> requestListItems) {
        // Collections.sort is stable, so rows whose names compare equal keep the order they
        // arrived in.
        Collections.sort(requestListItems, new Comparator<RequestListItem>() {
            @Override
            public int compare(RequestListItem lhsr, RequestListItem rhsr) {
                int result;

                // Each getUserProfile call stores its result in the row, so later comparisons do
                // not read the cache again once a profile was found.
                UserProfileItem rhsrUserProfile = rhsr.getUserProfile() != null ? rhsr.getUserProfile() : new UserProfileItem();
                UserProfileItem lhsrUserProfile = lhsr.getUserProfile() != null ? lhsr.getUserProfile() : new UserProfileItem();

                // For example, the last names adams and Baker give a negative result, so adams
                // comes first. A present last name against a missing one returns -1 at once, which
                // puts named rows first.
                if (lhsrUserProfile.getLastName() != null && rhsrUserProfile.getLastName() != null) {
                    result = lhsrUserProfile.getLastName().compareToIgnoreCase(rhsrUserProfile.getLastName());
                } else if (lhsrUserProfile.getLastName() != null && rhsrUserProfile.getLastName() == null){
                    return -1;
                } else if (lhsrUserProfile.getLastName() == null && rhsrUserProfile.getLastName() != null){
                    return 1;
                } else {
                    result = 0;
                }

                // First names are compared only when the last names tie or both are missing. If
                // both first names are also missing, the result stays 0.
                if (result == 0) {
                    if (lhsrUserProfile.getFirstName() != null && rhsrUserProfile.getFirstName() != null) {
                        result = lhsrUserProfile.getFirstName().compareToIgnoreCase(rhsrUserProfile.getFirstName());
                    } else if (lhsrUserProfile.getFirstName() != null && rhsrUserProfile.getFirstName() == null){
                        return -1;
                    } else if (lhsrUserProfile.getFirstName() == null && rhsrUserProfile.getFirstName() != null){
                        return 1;
                    }
                }

                return result;
            }
        });
    }

    /**
     * Runs on the UI thread after a row is deleted. It removes a title whose section has no rows
     * left, and shows the empty placeholder when the list is empty.
     */
    private void removeRequestsTitles() {
        // Scans the rows in the received-then-sent order built by groupMentoringRequestItems. A
        // null flag means not yet known. The received flag turns false when the sent title comes
        // before any received row. The scan stops once both flags are known. For example, after
        // deleting the last received row from a received title, a sent title and S1, the received
        // title is removed and the sent title stays.
        int recievedTitlePosition = -1;
        int senededTitlePosition = -1;
        Boolean hasRecievedItems = null;
        Boolean hasSendedItems = null;
        for (int i = 0; i < catalogRecyclerAdapter.getItemCount(); i ++) {
            BaseCatalogListItem item = catalogRecyclerAdapter.getItems().get(i);

            if (hasRecievedItems != null && hasSendedItems != null) {
                break;
            }

            if (item.getItem() instanceof ReceivedRequestsTitle) {
                recievedTitlePosition = i;
            } else if (item.getItem() instanceof ReceivedRequest) {
                hasRecievedItems = true;
            } else if (item.getItem() instanceof SendedRequestsTitle) {
                if (hasRecievedItems == null) {
                    hasRecievedItems = false;
                }
                senededTitlePosition = i;

            } else if (item.getItem() instanceof SendedRequest) {
                hasSendedItems = true;
            }
        }

        // A title is removed when no row of its section was found, whether the flag is still null
        // or was set false.
        if (recievedTitlePosition >= 0 && (hasRecievedItems == null || !hasRecievedItems)) {
            final int finalRecievedTitlePosition = recievedTitlePosition;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    catalogRecyclerAdapter.deleteItem(finalRecievedTitlePosition);
                }
            });
        }

        if (senededTitlePosition >= 0 && (hasSendedItems == null || !hasSendedItems)) {
            final int finalSenededTitlePosition = senededTitlePosition;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    catalogRecyclerAdapter.deleteItem(finalSenededTitlePosition);
                }
            });
        }

        // Checked after the title removals, so a list left with no rows and no titles shows the
        // empty placeholder.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (catalogRecyclerAdapter.getItemCount() == 0) {
                    emptyPlaceholderFrame.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Title rows for the adapter. Their text is the actor's localized string for a key the actor
     * supplies. They are inner classes so they can reach navigationActor.
     */
    public abstract class RequestsTitle {
        public abstract String getTitle();
    }

    public class SendedRequestsTitle extends RequestsTitle {
        @Override
        public String getTitle() {
            return navigationActor.getActorLocalizedString(navigationActor.getSendedRequestsTitle());
        }
    }

    public class ReceivedRequestsTitle extends RequestsTitle{
        @Override
        public String getTitle() {
            return navigationActor.getActorLocalizedString(navigationActor.getReceivedRequestsTitle());
        }
    }

    /**
     * Wraps one request as a row. The profile is looked up on the first getUserProfile call and
     * kept after that. A null result is not kept, so the next call asks the cache again.
     */
    public abstract class RequestListItem {
        protected OnboardingMentoringRequestItem requestItem;
        protected UserProfileItem userProfile;

        public RequestListItem (OnboardingMentoringRequestItem requestItem) {
            this.requestItem = requestItem;
        }

        public String getRequestId() {
            return requestItem.getId();
        }

        public UserProfileItem getUserProfile() {
            if (userProfile == null) {
                userProfile = getRequestUserProfile(requestItem);
                return userProfile;
            } else {
                return userProfile;
            }

        }
    }


    /**
     * SendedRequest and ReceivedRequest add nothing to the base row. They exist so the adapter can
     * choose the sent or received layout by row class.
     */
    public class SendedRequest extends RequestListItem {
        public SendedRequest (OnboardingMentoringRequestItem requestItem) {
            super(requestItem);
        }
    }

    public class ReceivedRequest extends RequestListItem {
        public ReceivedRequest (OnboardingMentoringRequestItem requestItem) {
            super(requestItem);
        }
    }

}
