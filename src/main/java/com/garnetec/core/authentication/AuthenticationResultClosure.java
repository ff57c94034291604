/*
 * Callback of sign-in: it gets one AuthenticationResult, which only tells whether signing in
 * succeeded.
 */
package com.garnetec.core.authentication;

import javax.annotation.Nonnull;

public interface AuthenticationResultClosure
{
	void authenticationResult(@Nonnull AuthenticationResult authenticationResult);

	class AuthenticationResult
	{
		private final boolean authenticationSuccess;

		public AuthenticationResult(boolean authenticationSuccess)
		{
			this.authenticationSuccess = authenticationSuccess;
		}

		public boolean isAuthenticationSuccess()
		{
			return authenticationSuccess;
		}
	}
}
