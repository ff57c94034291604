package com.garnetec.core.queries;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * Conditions on a collection's items (all must hold) and the page to read. Builds the query JSON
 * the server reads.
 */
public class WhereQuery
{
	private final JsonArray conditions = new JsonArray();
	private Integer skip;
	private Integer take;

	private WhereQuery addCondition(String field, String operation, JsonObject condition)
	{
		condition.addProperty("field", field);
		condition.addProperty("op", operation);
		conditions.add(condition);
		return this;
	}

	/**
	 * The field's value equals the given one.
	 */
	public WhereQuery equals(String field, String value)
	{
		JsonObject condition = new JsonObject();
		condition.addProperty("value", value);
		return addCondition(field, "equals", condition);
	}

	/**
	 * The field (an array, or a single value) holds any of the given values.
	 */
	public WhereQuery contains(String field, Integer[] values)
	{
		JsonObject condition = new JsonObject();
		JsonArray valuesJson = new JsonArray();
		for (Integer value : values)
		{
			valuesJson.add(value);
		}
		condition.add("values", valuesJson);
		return addCondition(field, "contains", condition);
	}

	/**
	 * The field's text contains the value, in any letter case; the field may be a comma-separated
	 * list of fields, any of which may match.
	 */
	public WhereQuery like(String field, String value)
	{
		JsonObject condition = new JsonObject();
		condition.addProperty("value", value);
		return addCondition(field, "like", condition);
	}

	public WhereQuery skip(int skip)
	{
		this.skip = skip;
		return this;
	}

	public WhereQuery take(int take)
	{
		this.take = take;
		return this;
	}

	public JsonObject toJson()
	{
		JsonObject json = new JsonObject();
		json.add("where", conditions.deepCopy());
		if (skip != null)
		{
			json.addProperty("skip", skip);
		}
		if (take != null)
		{
			json.addProperty("take", take);
		}
		return json;
	}
}
