package com.garnetec.core.binding;

import android.widget.TextView;

import com.garnetec.core.R;
import com.garnetec.core.dal.dto.EventCatalogItem;
import com.garnetec.core.eventmemberships.dto.EventMemberships;
import com.garnetec.core.utilities.LocalizationManager;

/**
 * Works out an event's status text and colour off the UI thread from the user's membership status,
 * then shows them (BindingAdapters$48$1), or blanks the text when there is no membership ($48$2).
 */
class BindingAdapters$48 implements Runnable
{
	final TextView textView;
	final EventCatalogItem eventCatalogItem;

	BindingAdapters$48(TextView textView, EventCatalogItem eventCatalogItem)
	{
		this.textView = textView;
		this.eventCatalogItem = eventCatalogItem;
	}

	@Override
	public void run()
	{
		// Switches on the case numbers of BindingAdapters$50: an enum switch would make javac emit a
		// switch-map class named BindingAdapters$48$1.
		switch (BindingAdapters$50.statusTypeSwitchMap[eventCatalogItem.getMembershipStatus().ordinal()])
		{
			case 1:
				showStatus("Pending", R.color.event_status_pending);
				break;
			case 2:
				showStatus("Confirmed", R.color.event_status_confirmed);
				break;
			case 3:
				showStatus("Mandatory", R.color.event_status_mandatory);
				break;
			case 4:
				showStatus("Denied", R.color.event_status_denied);
				break;
			default:
				// 5: none
				textView.post(new BindingAdapters$48$2(this));
		}
	}

	private void showStatus(String key, int colorId)
	{
		eventCatalogItem.setItemStatusString(LocalizationManager.getClassLocalizedString(EventMemberships.class, key));
		eventCatalogItem.setItemStatusColor(textView.getResources().getColor(colorId, null));
		textView.post(new BindingAdapters$48$1(this));
	}
}
