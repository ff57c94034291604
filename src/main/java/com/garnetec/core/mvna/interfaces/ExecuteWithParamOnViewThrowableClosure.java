package com.garnetec.core.mvna.interfaces;

import javax.annotation.Nullable;

/**
 * Like ExecuteWithParamOnViewClosure, for view callbacks that may fail; the caller handles the
 * exception.
 */
public interface ExecuteWithParamOnViewThrowableClosure<T>
{
	void execute(@Nullable T parameter) throws Exception;
}
