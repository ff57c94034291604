/*
 * Holds one HTTP call's method, endpoint, body and timeout, set through chained setters, and
 * execute sends it synchronously with OkHttp. The cancel flag and the current Call are shared
 * under the object's lock. A cancelRequest from another thread therefore either cancels the call
 * in flight or makes a later execute return at once. Failures come back as results rather than
 * exceptions.
 */
package com.garnetec.core.sal;

import com.garnetec.core.queries.OrderedQuery;
import com.garnetec.core.sal.dto.RestServiceRequestResult;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * One call to the server: method, endpoint (a path under the server's address) and body. Made by
 * GarnetecServiceClient; sent by AuthenticationManager.sendRequestWithGarnetecSession.
 */
public class RestServiceRequest
{
	private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
	/**
	 * One shared client; each execute derives a copy with its own call timeout that shares its
	 * connection pool.
	 */
	private static final OkHttpClient httpClient = new OkHttpClient();

	private final String method;
	private final String endpoint;
	private byte[] body;
	private MediaType mediaType;
	private int timeout = 30;
	private Call call;
	private boolean canceled;

	public RestServiceRequest(String method, String endpoint)
	{
		this.method = method;
		this.endpoint = endpoint;
	}

	public String getEndpoint()
	{
		return endpoint;
	}

	public RestServiceRequest setJsonBody(String json)
	{
		return setBody(json.getBytes(java.nio.charset.StandardCharsets.UTF_8), JSON);
	}

	public RestServiceRequest setBody(byte[] body, MediaType mediaType)
	{
		this.body = body;
		this.mediaType = mediaType;
		return this;
	}

	public RestServiceRequest setBodyQuery(OrderedQuery query)
	{
		return setJsonBody(query.toJson());
	}

	/**
	 * @param timeout whole call, in seconds
	 */
	public RestServiceRequest setTimeout(int timeout)
	{
		this.timeout = timeout;
		return this;
	}

	public synchronized void cancelRequest()
	{
		canceled = true;
		if (call != null)
		{
			call.cancel();
		}
	}

	/**
	 * Sends the request with the given session (none when null) and waits for its answer.
	 */
	public RestServiceRequestResult execute(String session)
	{
		Request.Builder builder = new Request.Builder().url(GarnetecServiceClient.getServerUrl() + endpoint);
		if (session != null)
		{
			builder.header("Authorization", "Session " + session);
		}
		// A GET without a body sends none; any other method without a body gets an empty JSON
		// body, since OkHttp rejects POST or PUT without one.
		builder.method(method, body == null && !method.equals("GET") ? RequestBody.create(new byte[0], JSON) : body == null ? null : RequestBody.create(body, mediaType));
		Call newCall = httpClient.newBuilder().callTimeout(timeout, TimeUnit.SECONDS).build().newCall(builder.build());
		synchronized (this)
		{
			// The check and the storing of the call happen under the same lock, so a cancel that
			// arrives before the call is stored still stops it.
			if (canceled)
			{
				return new RestServiceRequestResult(false, "Canceled", 0);
			}
			call = newCall;
		}
		try (Response response = newCall.execute())
		{
			// Answers outside 2xx still return their body and code, with success false.
			return new RestServiceRequestResult(response.isSuccessful(), response.body() != null ? response.body().string() : "", response.code());
		}
		catch (IOException e)
		{
			// Network errors and cancelled calls end here with code 0; String.valueOf turns a null
			// message into "null".
			return new RestServiceRequestResult(false, String.valueOf(e.getMessage()), 0);
		}
	}
}
