/*
 * Calls two BindingAdapters directly on views added to a live Robolectric activity.
 * setExpandableText limits a TextView's lines and shows a button only when the text runs past the
 * limit. setEventStatus sets an event's status text and colour. Pending main-looper work is run
 * before each check, so layout and posted updates have happened.
 */
package com.garnetec.core.binding;

import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.garnetec.core.R;
import com.garnetec.core.dal.dto.EventCatalogItem;
import com.garnetec.core.utilities.LocalizationManager;
import com.garnetec.host.AppHost;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The public adapters expandable text and event status, on real views of an activity. The long
 * text is made of lines, so its line count does not depend on text measuring.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingAdaptersEventAndExpandTest
{
	private AppCompatActivity activity;
	private LinearLayout root;

	@Before
	public void showActivity()
	{
		// setup() takes the activity through its start-up, so views added to it can be attached
		// and laid out.
		activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
		// Initialized before any adapter runs in these tests.
		LocalizationManager.initialize(activity);
		root = new LinearLayout(activity);
		root.setOrientation(LinearLayout.VERTICAL);
		activity.setContentView(root);
	}

	private TextView addTextView()
	{
		TextView textView = new TextView(activity);
		root.addView(textView);
		return textView;
	}

	@Test
	public void expandButtonShowsOnlyForLongTextAndItsClickLiftsTheLimit()
	{
		TextView shortText = addTextView();
		TextView longText = addTextView();
		Button shortButton = new Button(activity);
		Button longButton = new Button(activity);
		root.addView(shortButton);
		root.addView(longButton);

		BindingAdapters.setExpandableText(shortText, "A short text.", 2, shortButton);
		// Four lines against a limit of two run past it; the one-line short text stays within it.
		BindingAdapters.setExpandableText(longText, "one\ntwo\nthree\nfour", 2, longButton);
		// Runs layout and any posted work, so line counts exist when checked.
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(View.GONE, shortButton.getVisibility());
		assertEquals(View.VISIBLE, longButton.getVisibility());
		// The view still reports its full line count while it shows only two.
		assertTrue(longText.getLineCount() > 2);
		assertEquals(2, longText.getMaxLines());

		longButton.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.GONE, longButton.getVisibility());
		assertEquals(Integer.MAX_VALUE, longText.getMaxLines());
	}

	@Test
	public void eachStatusShowsItsTextInItsColourAndNoneBlanks()
	{
		String[] statuses = {"pending", "confirmed", "mandatory", "denied", "none"};
		String[] texts = {"Registration pending", "Registered", "Mandatory attendance", "Registration declined", ""};
		// Only four colours: the last status, none, has no colour and is checked for its text
		// only.
		int[] colors = {R.color.event_status_pending, R.color.event_status_confirmed, R.color.event_status_mandatory, R.color.event_status_denied};
		TextView[] textViews = new TextView[statuses.length];
		for (int i = 0; i < statuses.length; i++)
		{
			textViews[i] = addTextView();
			// Preset text, so a status that left the view untouched would fail instead of looking
			// blank.
			textViews[i].setText("before");
			// Gson builds an item with only membershipStatus set.
			EventCatalogItem item = new Gson().fromJson("{\"membershipStatus\":\"" + statuses[i] + "\"}", EventCatalogItem.class);
			BindingAdapters.setEventStatus(textViews[i], item);
		}
		AppHost.settle();

		for (int i = 0; i < statuses.length; i++)
		{
			assertEquals(statuses[i], texts[i], textViews[i].getText().toString());
			if (i < colors.length)
			{
				assertEquals(statuses[i], activity.getColor(colors[i]), textViews[i].getCurrentTextColor());
			}
		}
	}
}
