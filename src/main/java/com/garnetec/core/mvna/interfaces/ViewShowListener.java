package com.garnetec.core.mvna.interfaces;

/**
 * A listener told when a view is shown.
 */
public interface ViewShowListener
{
}
