/*
 * Wraps a WhereQuery with a list of sort fields, added in priority order by thenBy and
 * thenByDescending, and writes both together as one JSON query text.
 */
package com.garnetec.core.queries;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * A WhereQuery with the order of its results: by each field in turn.
 */
public class OrderedQuery
{
	private final WhereQuery whereQuery;
	private final JsonArray order = new JsonArray();

	public OrderedQuery(WhereQuery whereQuery)
	{
		this.whereQuery = whereQuery;
	}

	public OrderedQuery thenBy(String field)
	{
		return thenBy(field, true);
	}

	public OrderedQuery thenByDescending(String field)
	{
		return thenBy(field, false);
	}

	private OrderedQuery thenBy(String field, boolean ascending)
	{
		JsonObject fieldOrder = new JsonObject();
		fieldOrder.addProperty("field", field);
		fieldOrder.addProperty("ascending", ascending);
		// Each call appends, so the first field added sorts first; for example,
		// thenByDescending("title") adds {"field":"title","ascending":false}.
		order.add(fieldOrder);
		return this;
	}

	public String toJson()
	{
		JsonObject json = whereQuery.toJson();
		json.add("order", order.deepCopy());
		return json.toString();
	}
}
