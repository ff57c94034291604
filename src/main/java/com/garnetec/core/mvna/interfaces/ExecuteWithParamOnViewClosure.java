/*
 * One-argument callback whose argument may be null, such as an unreadable news item.
 */
package com.garnetec.core.mvna.interfaces;

import javax.annotation.Nullable;

public interface ExecuteWithParamOnViewClosure<T>
{
	void execute(@Nullable T parameter);
}
