package com.garnetec.core.eventmemberships.dto;

/**
 * Memberships of events: the user's status of membership in an event.
 */
public class EventMemberships
{
	public enum StatusType
	{
		pending,
		confirmed,
		mandatory,
		denied,
		none
	}
}
