/*
 * Callback taking a request's endpoint and its result, both annotated non-null.
 */
package com.garnetec.core.sal;

import com.garnetec.core.sal.dto.RestServiceRequestResult;

import javax.annotation.Nonnull;

public interface RequestListener
{
	void requestResult(@Nonnull String requestEndpoint, @Nonnull RestServiceRequestResult result);
}
