package com.garnetec.core.mvna.navigationactors;

import com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor;

/**
 * The user's profile editing screen; here only the scope of its texts (the crop button's title).
 */
public class UserProfileEditActor extends BaseNavigationActor
{
}
