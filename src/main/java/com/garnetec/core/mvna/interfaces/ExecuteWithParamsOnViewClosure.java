/*
 * Two-argument callback, both nullable, such as result data and OK flag.
 */
package com.garnetec.core.mvna.interfaces;

import javax.annotation.Nullable;

public interface ExecuteWithParamsOnViewClosure<A, B>
{
	void execute(@Nullable A parameter1, @Nullable B parameter2);
}
