/*
 * Builds a RestServiceRequest for each server API call by choosing the HTTP method, the path under
 * /api and any JSON body; RestServiceRequest.execute sends them. Each caller-supplied value that
 * goes into an address is encoded with Uri.encode. getBackendImageUri is different: it returns a
 * full address on the configured server, with the current session in its query, for loaders that
 * fetch it directly.
 */
package com.garnetec.core.sal;

import android.net.Uri;

import com.garnetec.core.authentication.AuthenticationManager;
import com.garnetec.core.configuration.AppConfigurationManager;
import com.garnetec.core.queries.OrderedQuery;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

import okhttp3.MediaType;

/**
 * Makes the requests of the server's API; AuthenticationManager sends them with the session.
 */
public class GarnetecServiceClient
{
	public static final String COURSE_PLANS_COLLECTION = "coursePlans";

	public static String getServerUrl()
	{
		// Read on every call, so a changed configuration applies to the next request or image
		// address.
		return AppConfigurationManager.getInstance().getServerUrl();
	}

	public static RestServiceRequest signInRequest(String login, String password)
	{
		JsonObject body = new JsonObject();
		body.addProperty("login", login);
		body.addProperty("password", password);
		// JsonObject builds the body, so quotes or backslashes in the password are escaped and the
		// JSON stays valid.
		return new RestServiceRequest("POST", "/api/auth/signin").setJsonBody(body.toString());
	}

	public static RestServiceRequest signOutRequest()
	{
		// No body is set; execute sends an empty JSON body for any method other than GET.
		return new RestServiceRequest("POST", "/api/auth/signout");
	}

	public static RestServiceRequest getCollectionItemsRequest(String collectionName, OrderedQuery query)
	{
		// The collection name is encoded as a single path segment, so a slash or space stays
		// inside it; the query's where, order, skip and take go in the POST body.
		return new RestServiceRequest("POST", "/api/collections/" + Uri.encode(collectionName) + "/query").setBodyQuery(query);
	}

	public static RestServiceRequest getCollectionObjectRequest(String schemaId, String objectId)
	{
		return new RestServiceRequest("GET", "/api/collections/" + Uri.encode(schemaId) + "/objects/" + Uri.encode(objectId));
	}

	/**
	 * The course plans; the caller sets the query (setBodyQuery).
	 */
	public static RestServiceRequest getCoursesRequest()
	{
		// Same endpoint as getCollectionItemsRequest for coursePlans, but with no body until the
		// caller sets one; until then execute sends an empty JSON body.
		return new RestServiceRequest("POST", "/api/collections/" + COURSE_PLANS_COLLECTION + "/query");
	}

	public static RestServiceRequest createCollectionObjectRequest(String schemaId, String jsonBody)
	{
		return new RestServiceRequest("POST", "/api/collections/" + Uri.encode(schemaId) + "/objects").setJsonBody(jsonBody);
	}

	public static RestServiceRequest updateCollectionObjectRequest(String schemaId, String objectId, String jsonBody)
	{
		return new RestServiceRequest("PUT", "/api/collections/" + Uri.encode(schemaId) + "/objects/" + Uri.encode(objectId)).setJsonBody(jsonBody);
	}

	public static RestServiceRequest postAttachmentFileRequest(String fileName, String libraryId)
	{
		JsonObject body = new JsonObject();
		body.addProperty("fileName", fileName);
		body.addProperty("libraryId", libraryId);
		return new RestServiceRequest("POST", "/api/files").setJsonBody(body.toString());
	}

	public static RestServiceRequest uploadFileRequest(String fileId, String fileName, byte[] body, MediaType mediaType)
	{
		// The name is encoded as a query value, so "a b.jpg" becomes a%20b.jpg; the bytes are sent
		// raw with the caller's media type, not as JSON.
		return new RestServiceRequest("PUT", "/api/files/" + Uri.encode(fileId) + "/body?fileName=" + Uri.encode(fileName)).setBody(body, mediaType);
	}

	public static RestServiceRequest deleteFilesRequest(List<String> fileIds)
	{
		// An empty list gives {"ids":[]}, duplicates are kept as given, and a null list throws
		// NullPointerException.
		JsonArray ids = new JsonArray();
		for (String fileId : fileIds)
		{
			ids.add(fileId);
		}
		JsonObject body = new JsonObject();
		body.add("ids", ids);
		return new RestServiceRequest("POST", "/api/files/delete").setJsonBody(body.toString());
	}

	/**
	 * Toggles the signed-in user's like of the object: {"isLiked", "likesCount"}.
	 */
	public static RestServiceRequest toggleLikeRequest(String collectionName, String objectId)
	{
		return new RestServiceRequest("POST", "/api/likes/" + Uri.encode(collectionName) + "/" + Uri.encode(objectId));
	}

	/**
	 * Toggles the object in the signed-in user's favourites: {"isFavorite"}.
	 */
	public static RestServiceRequest toggleFavoriteRequest(String collectionName, String objectId)
	{
		return new RestServiceRequest("POST", "/api/favorites/" + Uri.encode(collectionName) + "/" + Uri.encode(objectId));
	}

	/**
	 * The object's read count, raised by one first when increase is set: {"viewsCount"}.
	 */
	public static RestServiceRequest objectViewsRequest(String collectionName, String objectId, boolean increase)
	{
		// Only the method differs: POST when increase is set, GET otherwise.
		return new RestServiceRequest(increase ? "POST" : "GET", "/api/views/" + Uri.encode(collectionName) + "/" + Uri.encode(objectId));
	}

	/**
	 * The address of a file's image scaled to fit width x height; it carries the session, since
	 * image loaders fetch it themselves.
	 */
	public static Uri getBackendImageUri(String fileId, int width, int height)
	{
		// Width and height are passed as given, including 0 as VideoPlayerActor uses; the session
		// is read at build time, so a stored address keeps the session it was made with.
		return Uri.parse(getServerUrl() + "/api/files/" + Uri.encode(fileId) + "/image").buildUpon()
				.appendQueryParameter("width", String.valueOf(width))
				.appendQueryParameter("height", String.valueOf(height))
				.appendQueryParameter("session", AuthenticationManager.getInstance().getSession())
				.build();
	}
}
