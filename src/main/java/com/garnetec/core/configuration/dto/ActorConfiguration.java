package com.garnetec.core.configuration.dto;

/**
 * Names an actor (its class's simple name) and its params as a JSON object text.
 */
public class ActorConfiguration
{
	private String name;
	private String paramsString;

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public String getParamsString()
	{
		return paramsString;
	}

	public void setParamsString(String paramsString)
	{
		this.paramsString = paramsString;
	}
}
