/*
 * Robolectric tests for the post editor screen against a stub server. They cover typing with
 * @-mentions, the suggestion list, names shown while ids are stored, and the rules for enabling
 * the send button. They also cover editing an existing post, staying open without a dismiss
 * closure, and retrying after a failed save. The static helpers open, type, waitFor, tap and
 * storedText are shared with the attachments test. storedText reads back what the server stored
 * rather than what the view shows.
 */
package com.garnetec.core.mvna.navigationactors;

import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.garnetec.core.authentication.AuthenticationManager;
import com.garnetec.core.authentication.UserProfileManager;
import com.garnetec.core.controls.mentionusers.EditTextWithMentionUser;
import com.garnetec.core.mvna.actorviews.base.BaseActorView;
import com.garnetec.core.sal.GarnetecServiceClient;
import com.garnetec.core.sal.RestServiceRequest;
import com.garnetec.host.AppHost;
import com.garnetec.stubserver.StubServer;
import com.google.gson.JsonParser;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class NewSocialPostActorTest
{
	private StubServer server;

	@Before
	public void startServer() throws Exception
	{
		server = StubServer.startFromFile("stubs/server/sample-data.json", 0);
	}

	@After
	public void stopServer()
	{
		server.stop();
	}

	static EditTextWithMentionUser open(StubServer server, String params)
	{
		AppHost.launch(server, "NewSocialPostActor", params, "anna", "secret");
		// Returns the message field, which the tests type into through type().
		return (EditTextWithMentionUser) AppHost.findById("edit_message");
	}

	static void type(EditText edit, String text)
	{
		// Inserts at the caret instead of replacing the text, so calls add text where the cursor
		// stands as a keyboard would. The settle lets text watchers and the mention search run.
		edit.getText().insert(edit.getSelectionStart(), text);
		AppHost.settle();
	}

	/** Waits (a while at most) until the condition holds: background work may take longer than one settle. */
	static void waitFor(BooleanSupplier condition)
	{
		// At most 20 settles; on timeout it returns quietly, so the assertion after it reports the
		// failure.
		for (int i = 0; i < 20 && !condition.getAsBoolean(); i++)
		{
			AppHost.settle();
		}
	}

	static void tap(String text)
	{
		// Waits first because suggestions and dialogs appear only after background work.
		waitFor(() -> AppHost.findByText(text) != null);
		AppHost.tap(AppHost.findByText(text));
	}

	static String storedText(String id)
	{
		// Fetches the record by id from the "socialFeed" collection with the current session and
		// returns its "text" field, i.e. the stored form with mention ids.
		String record = GarnetecServiceClient.getCollectionObjectRequest("socialFeed", id).execute(AuthenticationManager.getInstance().getSession()).getResponse();
		return JsonParser.parseString(record).getAsJsonObject().get("text").getAsString();
	}

	private static boolean sendEnabled()
	{
		return AppHost.findById("text_send").isEnabled();
	}

	@Test
	public void createsPostWithMentionKeepingUserId()
	{
		EditTextWithMentionUser edit = open(server, "{\"schemaId\":\"socialFeed\"}");
		// A new post shows the hint and keeps send disabled while the field is empty.
		assertTrue(AppHost.texts().contains("What's new? Type @ to mention someone"));
		assertFalse(sendEnabled());
		type(edit, "Hi @bo");
		// Choosing the suggestion replaces "@bo" with "@Boris Kern " including a trailing space,
		// so the next typed word follows it.
		tap("Boris Kern");
		type(edit, "how are you? ");
		assertEquals("Hi @Boris Kern how are you? ", edit.getText().toString());
		assertTrue(sendEnabled());
		AppHost.tap(AppHost.findById("text_send"));
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		// The new post is stored under id 4 with the name turned back into "@2" and the trailing
		// space dropped.
		assertEquals("Hi @2 how are you?", storedText("4"));
		assertEquals("Post saved", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void editsOwnPostOnlyAndSendsOnlyAChange()
	{
		EditTextWithMentionUser edit = open(server, "{\"schemaId\":\"socialFeed\",\"objectId\":\"1\"}");
		// Waits for the name, since the stored "@2" is turned into a name only after the profile
		// arrives.
		waitFor(() -> edit.getText().toString().contains("Boris"));
		assertEquals("Welcome @Boris Kern, glad you are here!", edit.getText().toString());
		assertTrue(AppHost.texts().contains("Edit post"));
		// The loaded, unchanged text keeps send disabled; only a change enables it.
		assertFalse(sendEnabled());
		// The caret is at the start after loading, so "Hi! " is prepended, as the stored "Hi!
		// Welcome @2, ..." shows.
		type(edit, "Hi! ");
		assertTrue(sendEnabled());
		AppHost.tap(AppHost.findById("text_send"));
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("Hi! Welcome @2, glad you are here!", storedText("1"));

		// Opening post 2 for editing fails with the load message.
		open(server, "{\"schemaId\":\"socialFeed\",\"objectId\":\"2\"}");
		assertTrue(AppHost.texts().contains("The post could not be loaded."));
	}

	@Test
	public void savePostAvailableRules()
	{
		open(server, "{\"schemaId\":\"socialFeed\"}");
		// The actor is built and navigated to directly, outside any view, to check that saving
		// needs non-empty text and no save already running.
		NewSocialPostActor actor = new NewSocialPostActor();
		actor.init("{\"schemaId\":\"socialFeed\"}");
		actor.onNavigatedTo();
		assertFalse(actor.savePostAvailable());
		actor.messageText.set("x");
		assertTrue(actor.savePostAvailable());
		actor.setSavePostActive(true);
		assertFalse(actor.savePostAvailable());
		actor.setSavePostActive(false);
		actor.messageText.set("");
		assertFalse(actor.savePostAvailable());
	}

	@Test
	public void mentionSearchReplaceAndOriginalTextRoundTrip()
	{
		EditTextWithMentionUser edit = open(server, "{\"schemaId\":\"socialFeed\"}");
		// Suggestions show for "@car" and vanish once a space ends the mention word.
		type(edit, "Hey @car");
		waitFor(() -> AppHost.findByText("Carla Moreno") != null);
		assertTrue(AppHost.texts().contains("Carla Moreno"));
		type(edit, " ");
		assertNull(AppHost.findByText("Carla Moreno"));

		edit.setText("");
		type(edit, "@ca");
		tap("Carla Moreno");
		// The chosen suggestion is kept as the id form, "@3 ".
		assertEquals("@3 ", edit.getOriginalText());

		// Typed ids become names; a name typed as plain text stays text.
		UserProfileManager.getInstance().getUserProfiles(new Integer[] {1, 2});
		edit.setText("");
		type(edit, "@2 and @3, @2");
		waitFor(() -> edit.getText().toString().endsWith("Kern"));
		// Every typed id, the repeated "@2" too, is shown as a name.
		assertEquals("@Boris Kern and @Carla Moreno, @Boris Kern", edit.getText().toString());
		type(edit, " by @Boris Kern");
		// A name typed as plain text stays text in the original and does not become "@2".
		assertEquals("@2 and @3, @2 by @Boris Kern", edit.getOriginalText());
		// Known id 1 becomes the name without "@"; unknown id 12 keeps only its digits.
		assertEquals("Anna Berg and 12", EditTextWithMentionUser.replaceToUserMention("@1 and @12"));

		// Each id of a text set in place of a longer one becomes a name.
		edit.setTextWithTransform("Hey @3 and @1");
		waitFor(() -> edit.getText().toString().startsWith("Hey"));
		// Both ids show as names while the original keeps the ids.
		assertEquals("Hey @Carla Moreno and @Anna Berg", edit.getText().toString());
		assertEquals("Hey @3 and @1", edit.getOriginalText());
	}

	@Test
	public void withoutADismissTheScreenStaysOpenForTheNextPost()
	{
		FragmentActivity activity = (FragmentActivity) AppHost.launch(server, "NewSocialPostActor", "{\"schemaId\":\"socialFeed\"}", "anna", "secret");
		EditTextWithMentionUser edit = (EditTextWithMentionUser) AppHost.findById("edit_message");
		((NewSocialPostActor) ((BaseActorView<?>) activity.getSupportFragmentManager().getFragments().get(0)).getNavigationActor()).setDismissClosure(null);
		type(edit, "One");
		AppHost.tap(AppHost.findById("text_send"));
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		// The second tap is made only once send is enabled again after the first save.
		waitFor(NewSocialPostActorTest::sendEnabled);
		type(edit, " more");
		AppHost.tap(AppHost.findById("text_send"));
		waitFor(() -> ShadowToast.shownToastCount() == 2);
		// The field kept "One" after the first save, so the second save stores "One more" as a new
		// post, id 5.
		assertEquals("One more", storedText("5"));
	}

	@Test
	public void failedSaveShowsRetryDialogCancelEnablesSendRetrySaves()
	{
		EditTextWithMentionUser edit = open(server, "{\"schemaId\":\"socialFeed\"}");
		// The stub server fails the next two POSTs to the objects path with 500: the first send
		// fails and is cancelled, and the second fails, so Retry makes the third attempt, which
		// succeeds.
		new RestServiceRequest("POST", "/api/test/failures").setJsonBody("{\"method\":\"POST\",\"pathPrefix\":\"/api/collections/socialFeed/objects\",\"count\":2,\"status\":500}")
				.execute(AuthenticationManager.getInstance().getSession());
		type(edit, "Hello");
		AppHost.tap(AppHost.findById("text_send"));
		tap("Cancel");
		waitFor(NewSocialPostActorTest::sendEnabled);
		assertTrue(sendEnabled());
		AppHost.tap(AppHost.findById("text_send"));
		tap("Retry");
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("Hello", storedText("4"));
	}
}
