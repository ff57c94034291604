package com.garnetec.core.dal.dto;

import com.garnetec.core.eventmemberships.dto.EventMemberships;

/**
 * An event of the events catalog, as far as its status is shown: the user's membership status and
 * the status text and colour worked out from it (BindingAdapters.setEventStatus).
 */
public class EventCatalogItem
{
	private EventMemberships.StatusType membershipStatus = EventMemberships.StatusType.none;
	private String itemStatusString;
	private Integer itemStatusColor;

	public EventMemberships.StatusType getMembershipStatus()
	{
		return membershipStatus;
	}

	public String getItemStatusString()
	{
		return itemStatusString;
	}

	public void setItemStatusString(String itemStatusString)
	{
		this.itemStatusString = itemStatusString;
	}

	public Integer getItemStatusColor()
	{
		return itemStatusColor;
	}

	public void setItemStatusColor(Integer itemStatusColor)
	{
		this.itemStatusColor = itemStatusColor;
	}
}
