/*
 * Reuses the apprentice selection view, but showAddUserConfirmationWithMentorInfo only shows the
 * plain add-user confirmation.
 */
package com.garnetec.core.mvna.actorviews;

import com.garnetec.core.dal.dto.UserProfileItem;

public class OnboardingMentorSelectActorView extends OnboardingApprenticeSelectActorView {

    @Override
    protected void showAddUserConfirmationWithMentorInfo(UserProfileItem userProfileItem) {
        showAddUserConfirmation(userProfileItem);
    }
}
