package com.garnetec.core.sal.dto;

/**
 * The outcome of a request: success for a 2xx answer, the body as text, and the HTTP code (0 when
 * no answer came, for example when the server can't be reached or the request was cancelled).
 */
public class RestServiceRequestResult
{
	private final boolean success;
	private final String response;
	private final int responseCode;

	public RestServiceRequestResult(boolean success, String response, int responseCode)
	{
		this.success = success;
		this.response = response;
		this.responseCode = responseCode;
	}

	public boolean getSuccess()
	{
		return success;
	}

	public String getResponse()
	{
		return response;
	}

	public int getResponseCode()
	{
		return responseCode;
	}
}
