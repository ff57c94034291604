/*
 * Parameterless callback; ImagesCropActor runs one to close its screen.
 */
package com.garnetec.core.mvna.interfaces;

public interface ExecuteOnViewClosure
{
	void execute();
}
