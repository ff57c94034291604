package com.garnetec.core;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.garnetec.core.authentication.AuthenticationManager;
import com.garnetec.core.authentication.AuthenticationResultClosure;
import com.garnetec.core.dal.CollectionManager;
import com.garnetec.core.dal.dto.CollectionItems;
import com.garnetec.core.dal.dto.UserProfileItem;
import com.garnetec.core.mvna.interfaces.ErrorDialogButtonClosure;
import com.garnetec.core.queries.OrderedQuery;
import com.garnetec.core.queries.WhereQuery;
import com.garnetec.core.sal.GarnetecServiceClient;
import com.garnetec.core.sal.RestServiceRequest;
import com.garnetec.core.sal.dto.RestServiceRequestResult;
import com.garnetec.core.utilities.NetworkErrorHandlingUtils;
import com.garnetec.host.AppHost;
import com.garnetec.stubserver.StubServer;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ServiceLayerTest
{
	private StubServer server;

	@Before
	public void start() throws Exception
	{
		server = StubServer.start(new String(Files.readAllBytes(Paths.get("stubs/server/sample-data.json"))), 0);
		AppHost.launch(server, null, null, "anna", "secret");
	}

	@After
	public void stop()
	{
		server.stop();
	}

	private static RestServiceRequestResult send(RestServiceRequest request) throws Exception
	{
		CompletableFuture<RestServiceRequestResult> result = new CompletableFuture<>();
		AuthenticationManager.getInstance().sendRequestWithGarnetecSession(request, (endpoint, requestResult) -> result.complete(requestResult));
		return result.get(10, TimeUnit.SECONDS);
	}

	@Test
	public void signInAcceptsTheRightPasswordOnly() throws Exception
	{
		assertEquals(1, AuthenticationManager.getInstance().getUserId());
		CompletableFuture<Boolean> wrong = new CompletableFuture<>();
		AuthenticationManager.getInstance().signIn("boris", "wrong", result -> wrong.complete(result.isAuthenticationSuccess()));
		assertFalse(wrong.get(10, TimeUnit.SECONDS));
	}

	@Test
	public void collectionReadFiltersOrdersAndPages()
	{
		CollectionItems<UserProfileItem> page = CollectionManager.getItems(UserProfileItem.class, "userProfiles",
				new OrderedQuery(new WhereQuery().contains("userId", new Integer[] {1, 2, 3}).skip(1).take(1)).thenByDescending("lastName"));
		assertEquals(1, page.getItems().size());
		assertEquals("Boris Kern", page.getItems().get(0).getNameText());
		assertEquals("Carla", CollectionManager.getItems(UserProfileItem.class, "userProfiles",
				new OrderedQuery(new WhereQuery().equals("firstName", "Carla"))).getItems().get(0).getFirstName());
	}

	@Test
	public void objectsAreCreatedAndUpdated() throws Exception
	{
		RestServiceRequestResult created = send(GarnetecServiceClient.createCollectionObjectRequest("notes", "{\"text\":\"first\"}"));
		String id = JsonParser.parseString(created.getResponse()).getAsJsonObject().get("id").getAsString();
		send(GarnetecServiceClient.updateCollectionObjectRequest("notes", id, "{\"text\":\"second\"}"));
		RestServiceRequestResult read = send(GarnetecServiceClient.getCollectionObjectRequest("notes", id));
		assertEquals("second", JsonParser.parseString(read.getResponse()).getAsJsonObject().get("text").getAsString());
		assertEquals(1, JsonParser.parseString(read.getResponse()).getAsJsonObject().get("authorId").getAsInt());
	}

	@Test
	public void aServerErrorShowsTheRetryDialog() throws Exception
	{
		send(new RestServiceRequest("POST", "/api/test/failures").setJsonBody("{\"method\":\"GET\",\"pathPrefix\":\"/api/collections/userProfiles\",\"status\":500}"));
		final RestServiceRequest request = GarnetecServiceClient.getCollectionObjectRequest("userProfiles", "2");
		RestServiceRequestResult failed = send(request);
		assertEquals(500, failed.getResponseCode());
		final CompletableFuture<RestServiceRequestResult> retried = new CompletableFuture<>();
		NetworkErrorHandlingUtils.getInstance().showNetworkErrorWithRetry(new ErrorDialogButtonClosure()
		{
			@Override
			public void onPositive()
			{
				try
				{
					retried.complete(send(request));
				}
				catch (Exception e)
				{
					retried.completeExceptionally(e);
				}
			}

			@Override
			public void onNegative()
			{
			}
		}, request, failed);
		AppHost.settle();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppHost.settle();
		assertTrue(retried.get(10, TimeUnit.SECONDS).getSuccess());
	}
}
