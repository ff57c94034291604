/*
 * The same requests list, with the sent and received roles swapped for mentors. Trainee requests
 * count as sent and show the profile of userId. Mentor requests count as received and show the
 * author's profile, matching the ids that the grouping collects for each section.
 */
package com.garnetec.core.mvna.actorviews;

import com.garnetec.core.authentication.UserProfileManager;
import com.garnetec.core.dal.dto.OnboardingMentoringRequestItem;
import com.garnetec.core.dal.dto.UserProfileItem;

public class OnboardingMentorsRequestsActorView extends OnboardingApprenticesRequestsActorView {

    @Override
    protected OnboardingMentoringRequestItem.MentoringRequestType getSendedRequestType() {
        return OnboardingMentoringRequestItem.MentoringRequestType.trainee;
    }

    @Override
    protected UserProfileItem getRequestUserProfile(OnboardingMentoringRequestItem requestItem) {
        switch (requestItem.getRequestType()) {
            case mentor:
                return UserProfileManager.getInstance().getUserProfileFromCache(requestItem.getAuthorId());
            case trainee:
                return UserProfileManager.getInstance().getUserProfileFromCache(requestItem.getUserId());
        }
        return null;
    }

}
