// Stand-in for the app's backend, which can't be had here: a small in-memory HTTP server with the
// endpoints the app calls (stubs/server/README.md), for local runs and tests. It is not the real
// server: it loads a JSON data file and computes every answer from that data and the requests.
package com.garnetec.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

public final class StubServer
{
	private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
	private static final DateTimeFormatter TIME =
		DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);
	private static final String JSON_TYPE = "application/json; charset=utf-8";

	private final HttpServer server;
	private final ExecutorService executor;
	private final SecureRandom random = new SecureRandom();

	// The store; all access goes through the synchronized dispatch().
	private final Map<String, JsonObject> users = new HashMap<>(); // login -> {password, userId}
	private final Map<String, List<JsonObject>> collections = new LinkedHashMap<>();
	private final Map<String, StoredFile> files = new LinkedHashMap<>();
	private final Map<String, String> pages = new HashMap<>();
	private final Map<String, Map<String, Set<String>>> favorites = new HashMap<>(); // userId -> collection -> ids
	private final Map<String, Integer> sessions = new HashMap<>();
	private final List<JsonObject> failures = new ArrayList<>(); // {method, pathPrefix, count, status}
	private long lastFileId; // file ids are never reused, even after a delete

	private static final class StoredFile
	{
		String contentType;
		byte[] body; // null until uploaded
	}

	private static final class Reply
	{
		final int status;
		final String contentType;
		final byte[] body;

		Reply(int status, String contentType, byte[] body)
		{
			this.status = status;
			this.contentType = contentType;
			this.body = body;
		}
	}

	private static final class HttpError extends RuntimeException
	{
		private static final long serialVersionUID = 1L;
		final int status;

		HttpError(int status, String message)
		{
			super(message);
			this.status = status;
		}
	}

	// ---- lifecycle ----

	private StubServer(JsonObject data, int port) throws IOException
	{
		load(data);
		server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
		executor = Executors.newCachedThreadPool(r ->
		{
			Thread t = new Thread(r, "stub-server");
			t.setDaemon(true);
			return t;
		});
		server.setExecutor(executor);
		server.createContext("/", this::handle);
		server.start();
	}

	public static StubServer start(String dataJson, int port) throws IOException
	{
		try
		{
			return new StubServer(JsonParser.parseString(dataJson).getAsJsonObject(), port);
		}
		catch (RuntimeException e)
		{
			throw new IOException("bad data: " + e, e);
		}
	}

	public static StubServer startFromFile(String path, int port) throws IOException
	{
		return start(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8), port);
	}

	public String getBaseUrl()
	{
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	public void stop()
	{
		server.stop(0);
		executor.shutdownNow();
	}

	private void load(JsonObject data)
	{
		for (JsonElement e : array(data, "users"))
		{
			JsonObject u = e.getAsJsonObject();
			u.get("password").getAsString(); // required, like userId
			u.get("userId").getAsInt();
			users.put(u.get("login").getAsString(), u);
		}
		for (Map.Entry<String, JsonElement> c : object(data, "collections").entrySet())
		{
			List<JsonObject> records = new ArrayList<>();
			c.getValue().getAsJsonArray().forEach(r -> records.add(r.getAsJsonObject()));
			collections.put(c.getKey(), records);
		}
		for (Map.Entry<String, JsonElement> f : object(data, "files").entrySet())
		{
			JsonObject o = f.getValue().getAsJsonObject();
			StoredFile file = new StoredFile();
			String type = string(o.get("contentType"));
			file.contentType = type != null ? type : guessType(string(o.get("fileName")));
			String b64 = string(o.get("base64"));
			file.body = b64 == null ? null : Base64.getMimeDecoder().decode(b64);
			files.put(f.getKey(), file);
		}
		lastFileId = Long.parseLong(nextId(files.keySet())) - 1;
		for (Map.Entry<String, JsonElement> p : object(data, "pages").entrySet())
			pages.put(p.getKey(), p.getValue().getAsString());
		for (Map.Entry<String, JsonElement> u : object(data, "favorites").entrySet())
		{
			for (Map.Entry<String, JsonElement> c : u.getValue().getAsJsonObject().entrySet())
				c.getValue().getAsJsonArray().forEach(id -> favoritesOf(u.getKey(), c.getKey()).add(string(id)));
		}
		for (JsonElement f : array(data, "failures"))
			addFailure(f.getAsJsonObject());
	}

	// ---- HTTP plumbing ----

	private void handle(HttpExchange ex) throws IOException
	{
		Reply reply;
		try
		{
			reply = dispatch(ex, ex.getRequestBody().readAllBytes());
		}
		catch (HttpError e)
		{
			reply = error(e.status, e.getMessage());
		}
		catch (JsonParseException | IllegalStateException | UnsupportedOperationException
			| ClassCastException | NumberFormatException | NullPointerException e)
		{
			reply = error(400, "bad request"); // malformed JSON or wrongly typed fields
		}
		catch (RuntimeException e)
		{
			reply = error(500, "internal error: " + e);
		}
		try
		{
			ex.getResponseHeaders().set("Content-Type", reply.contentType);
			ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
			try (OutputStream out = ex.getResponseBody())
			{
				out.write(reply.body);
			}
		}
		finally
		{
			ex.close();
		}
	}

	private synchronized Reply dispatch(HttpExchange ex, byte[] body)
	{
		String method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
		String path = ex.getRequestURI().getRawPath();
		Integer failure = takeFailure(method, path);
		if (failure != null)
			return error(failure, "scripted failure");
		String[] seg = segments(path);
		if (match(method, seg, "POST", "api", "auth", "signin"))
			return signIn(json(body));
		if (match(method, seg, "GET", "pages", "*"))
		{
			String html = pages.get(seg[1]);
			if (html == null)
				throw notFound();
			return new Reply(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
		}

		String auth = ex.getRequestHeaders().getFirst("Authorization");
		String token = auth != null && auth.regionMatches(true, 0, "Session ", 0, 8) ? auth.substring(8).trim() : "";
		// Image loaders fetch file images themselves, so those URLs carry the session as a parameter.
		Matcher sessionParam = Pattern.compile("(?:^|&)session=([^&]+)").matcher(String.valueOf(ex.getRequestURI().getRawQuery()));
		if (token.isEmpty() && match(method, seg, "GET", "api", "files", "*", "image") && sessionParam.find())
			token = URLDecoder.decode(sessionParam.group(1), StandardCharsets.UTF_8);
		Integer user = sessions.get(token);
		if (user == null)
			throw new HttpError(401, "unauthorized");
		int me = user;

		if (match(method, seg, "POST", "api", "auth", "signout"))
		{
			sessions.remove(token);
			return ok(new JsonObject());
		}
		if (match(method, seg, "POST", "api", "collections", "*", "query"))
			return ok(query(seg[2], json(body), me));
		if (match(method, seg, "GET", "api", "collections", "*", "objects", "*"))
			return ok(decorate(find(seg[2], seg[4]), seg[2], me));
		if (match(method, seg, "POST", "api", "collections", "*", "objects"))
			return ok(decorate(create(seg[2], json(body), me), seg[2], me));
		if (match(method, seg, "PUT", "api", "collections", "*", "objects", "*"))
			return ok(decorate(update(seg[2], seg[4], json(body), me), seg[2], me));
		if (match(method, seg, "POST", "api", "files"))
		{
			String name = string(json(body).get("fileName"));
			if (name == null)
				throw new HttpError(400, "fileName required");
			StoredFile file = new StoredFile();
			file.contentType = guessType(name);
			String id = String.valueOf(++lastFileId);
			files.put(id, file);
			return ok(obj("id", id));
		}
		if (match(method, seg, "POST", "api", "files", "delete"))
		{
			int deleted = 0;
			for (JsonElement id : json(body).get("ids").getAsJsonArray())
				deleted += files.remove(string(id)) != null ? 1 : 0;
			return ok(obj("deleted", deleted));
		}
		if (match(method, seg, "PUT", "api", "files", "*", "body"))
		{
			StoredFile file = file(seg[2]);
			String type = ex.getRequestHeaders().getFirst("Content-Type");
			if (type != null)
				file.contentType = type;
			file.body = body;
			return ok(obj("id", seg[2], "size", body.length));
		}
		if (match(method, seg, "GET", "api", "files", "*", "image"))
		{
			StoredFile file = file(seg[2]);
			if (file.body == null)
				throw notFound();
			String q = ex.getRequestURI().getRawQuery();
			return new Reply(200, file.contentType, scaled(file.body, intParam(q, "width"), intParam(q, "height")));
		}
		if (match(method, seg, "POST", "api", "likes", "*", "*"))
			return ok(toggleLike(find(seg[2], seg[3]), me));
		if (match(method, seg, "POST", "api", "favorites", "*", "*"))
		{
			String id = string(find(seg[2], seg[3]).get("id"));
			Set<String> ids = favoritesOf(String.valueOf(me), seg[2]);
			boolean now = !ids.remove(id) && ids.add(id);
			return ok(obj("isFavorite", now));
		}
		if (match(method, seg, "POST", "api", "views", "*", "*") || match(method, seg, "GET", "api", "views", "*", "*"))
		{
			JsonObject rec = find(seg[2], seg[3]);
			long views = views(rec) + (method.equals("POST") ? 1 : 0);
			if (method.equals("POST"))
				rec.addProperty("viewsCount", views);
			return ok(obj("viewsCount", views));
		}
		if (match(method, seg, "POST", "api", "test", "failures"))
		{
			addFailure(json(body));
			return ok(new JsonObject());
		}
		throw notFound();
	}

	// ---- endpoints ----

	private Reply signIn(JsonObject body)
	{
		String login = string(body.get("login"));
		JsonObject user = login == null ? null : users.get(login);
		if (user == null || !user.get("password").getAsString().equals(string(body.get("password"))))
			throw new HttpError(401, "invalid credentials");
		byte[] bytes = new byte[24];
		random.nextBytes(bytes);
		String token = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
		int userId = user.get("userId").getAsInt();
		sessions.put(token, userId);
		return ok(obj("session", token, "userId", userId));
	}

	private JsonArray query(String collection, JsonObject q, int me)
	{
		List<JsonObject> where = new ArrayList<>();
		for (JsonElement c : array(q, "where"))
		{
			JsonObject cond = c.getAsJsonObject();
			String op = cond.get("op").getAsString();
			if (!op.equals("equals") && !op.equals("contains") && !op.equals("like"))
				throw new HttpError(400, "unknown op: " + op);
			cond.get("field").getAsString(); // required
			where.add(cond);
		}
		List<JsonObject> order = new ArrayList<>();
		for (JsonElement o : array(q, "order"))
		{
			o.getAsJsonObject().get("field").getAsString(); // required
			order.add(o.getAsJsonObject());
		}
		int skip = Math.max(0, intField(q, "skip", 0));
		int take = intField(q, "take", -1);

		// filtering and ordering see the computed fields too (e.g. isFavorite)
		List<JsonObject> hits = new ArrayList<>();
		for (JsonObject rec : collections.getOrDefault(collection, List.of()))
		{
			JsonObject copy = decorate(rec, collection, me);
			if (where.stream().allMatch(cond -> holds(copy, cond)))
				hits.add(copy);
		}
		hits.sort(comparator(order));
		JsonArray out = new JsonArray();
		for (int i = skip; i < hits.size() && (take < 0 || i < (long) skip + take); i++)
			out.add(hits.get(i));
		return out;
	}

	private JsonObject create(String collection, JsonObject body, int me)
	{
		List<JsonObject> records = collections.computeIfAbsent(collection, k -> new ArrayList<>());
		List<String> ids = new ArrayList<>();
		records.forEach(r -> ids.add(string(r.get("id"))));
		body.addProperty("id", nextId(ids));
		if (value(body, "authorId") == null)
			body.addProperty("authorId", me);
		String now = TIME.format(Instant.now());
		body.addProperty("createdAt", now);
		body.addProperty("updatedAt", now);
		records.add(body);
		return body;
	}

	private JsonObject update(String collection, String id, JsonObject body, int me)
	{
		JsonObject rec = find(collection, id);
		JsonElement author = value(rec, "authorId");
		String self = String.valueOf(me);
		if (author != null && !self.equals(string(author))
			&& !(collection.equals("mentoringRequests") && self.equals(string(rec.get("userId")))))
			throw new HttpError(403, "forbidden");
		for (Map.Entry<String, JsonElement> e : body.entrySet())
		{
			if (e.getKey().equals("id"))
				continue; // the record keeps its id
			if (e.getValue().isJsonNull())
				rec.remove(e.getKey());
			else
				rec.add(e.getKey(), e.getValue());
		}
		rec.addProperty("updatedAt", TIME.format(Instant.now()));
		return rec;
	}

	private JsonObject toggleLike(JsonObject rec, int me)
	{
		JsonElement old = rec.get("likedBy");
		JsonArray likedBy = old != null && old.isJsonArray() ? old.getAsJsonArray() : new JsonArray();
		boolean wasLiked = false;
		for (Iterator<JsonElement> it = likedBy.iterator(); it.hasNext(); )
		{
			if (String.valueOf(me).equals(string(it.next())))
			{
				it.remove();
				wasLiked = true;
			}
		}
		if (!wasLiked)
			likedBy.add(me);
		rec.add("likedBy", likedBy);
		return obj("isLiked", !wasLiked, "likesCount", likedBy.size());
	}

	// ---- store helpers ----

	private JsonObject find(String collection, String id)
	{
		for (JsonObject rec : collections.getOrDefault(collection, List.of()))
		{
			if (id.equals(string(rec.get("id"))))
				return rec;
		}
		throw notFound();
	}

	private StoredFile file(String id)
	{
		StoredFile file = files.get(id);
		if (file == null)
			throw notFound();
		return file;
	}

	/** A copy of the record with the computed fields for user {@code me}. */
	private JsonObject decorate(JsonObject rec, String collection, int me)
	{
		JsonObject copy = rec.deepCopy();
		Set<String> favs = favorites.getOrDefault(String.valueOf(me), Map.of()).get(collection);
		copy.addProperty("isFavorite", favs != null && favs.contains(string(rec.get("id"))));
		boolean liked = false;
		int likes = 0;
		JsonElement likedBy = rec.get("likedBy");
		if (likedBy != null && likedBy.isJsonArray())
		{
			likes = likedBy.getAsJsonArray().size();
			for (JsonElement u : likedBy.getAsJsonArray())
				liked |= String.valueOf(me).equals(string(u));
		}
		copy.addProperty("isLiked", liked);
		copy.addProperty("likesCount", likes);
		copy.addProperty("viewsCount", views(rec));
		copy.addProperty("collectionName", collection);
		return copy;
	}

	private static long views(JsonObject rec)
	{
		JsonElement v = value(rec, "viewsCount");
		return v == null ? 0 : v.getAsLong();
	}

	private Set<String> favoritesOf(String userId, String collection)
	{
		return favorites.computeIfAbsent(userId, k -> new HashMap<>()).computeIfAbsent(collection, k -> new LinkedHashSet<>());
	}

	private void addFailure(JsonObject f)
	{
		int status = f.get("status").getAsInt();
		if (string(f.get("pathPrefix")) == null || status < 100 || status > 599)
			throw new HttpError(400, "pathPrefix and a valid status required");
		JsonObject copy = f.deepCopy();
		copy.addProperty("count", intField(f, "count", 1));
		failures.add(copy);
	}

	/** Consumes one matching scripted failure and returns its status; null when none applies. */
	private Integer takeFailure(String method, String path)
	{
		for (Iterator<JsonObject> it = failures.iterator(); it.hasNext(); )
		{
			JsonObject f = it.next();
			String m = string(f.get("method"));
			if ((m == null || m.equalsIgnoreCase(method)) && path.startsWith(f.get("pathPrefix").getAsString()))
			{
				int left = f.get("count").getAsInt() - 1;
				f.addProperty("count", left);
				if (left <= 0)
					it.remove();
				if (left >= 0)
					return f.get("status").getAsInt();
			}
		}
		return null;
	}

	/** Next free integer id (as a string) among the given ids. */
	private static String nextId(Collection<String> ids)
	{
		long max = 0;
		for (String id : ids)
		{
			if (id != null && id.matches("\\d{1,18}"))
				max = Math.max(max, Long.parseLong(id));
		}
		return String.valueOf(max + 1);
	}

	// ---- query semantics ----

	/** A field may be a comma-separated list: the condition holds if any of them matches. */
	private static boolean holds(JsonObject rec, JsonObject cond)
	{
		String op = cond.get("op").getAsString();
		for (String field : cond.get("field").getAsString().split(","))
		{
			JsonElement v = value(rec, field.trim());
			if (v != null && test(op, v, cond))
				return true;
		}
		return false;
	}

	private static boolean test(String op, JsonElement v, JsonObject cond)
	{
		String s = string(v);
		String wanted = string(cond.get("value"));
		if (op.equals("equals"))
			return s.equals(wanted);
		if (op.equals("like"))
			return wanted != null && s.toLowerCase(Locale.ROOT).contains(wanted.toLowerCase(Locale.ROOT));
		Set<String> values = new HashSet<>(); // contains
		JsonElement list = cond.get("values");
		if (list != null && list.isJsonArray())
			list.getAsJsonArray().forEach(e -> values.add(string(e)));
		else
			values.add(wanted);
		values.remove(null);
		if (!v.isJsonArray())
			return values.contains(s);
		for (JsonElement e : v.getAsJsonArray())
		{
			if (values.contains(string(e)))
				return true;
		}
		return false;
	}

	private static Comparator<JsonObject> comparator(List<JsonObject> order)
	{
		return (x, y) ->
		{
			for (JsonObject key : order)
			{
				String field = key.get("field").getAsString();
				JsonElement a = value(x, field);
				JsonElement b = value(y, field);
				int c;
				if (a == null || b == null)
					c = Boolean.compare(a == null, b == null); // missing/null last, whatever the direction
				else
					c = value(key, "ascending") == null || key.get("ascending").getAsBoolean() ? compare(a, b) : -compare(a, b);
				if (c != 0)
					return c;
			}
			return 0;
		};
	}

	/** Numbers numerically, booleans false < true, the rest as case-insensitive strings; mixed types by kind. */
	private static int compare(JsonElement a, JsonElement b)
	{
		int ka = kind(a);
		int kb = kind(b);
		if (ka != kb)
			return Integer.compare(ka, kb);
		if (ka == 0)
			return new BigDecimal(a.getAsString()).compareTo(new BigDecimal(b.getAsString()));
		if (ka == 1)
			return Boolean.compare(a.getAsBoolean(), b.getAsBoolean());
		return String.CASE_INSENSITIVE_ORDER.compare(string(a), string(b));
	}

	private static int kind(JsonElement e)
	{
		JsonPrimitive p = e.isJsonPrimitive() ? e.getAsJsonPrimitive() : null;
		return p != null && p.isNumber() ? 0 : p != null && p.isBoolean() ? 1 : 2;
	}

	// ---- small JSON / HTTP helpers ----

	/** The field's value, or null when missing or JSON null. */
	private static JsonElement value(JsonObject o, String field)
	{
		JsonElement e = o.get(field);
		return e == null || e.isJsonNull() ? null : e;
	}

	/** String form used for comparisons (1, 1.0 and "1" all give "1"); null for null/missing. */
	private static String string(JsonElement e)
	{
		if (e == null || e.isJsonNull())
			return null;
		if (!e.isJsonPrimitive())
			return e.toString();
		JsonPrimitive p = e.getAsJsonPrimitive();
		return p.isNumber() ? new BigDecimal(p.getAsString()).stripTrailingZeros().toPlainString() : p.getAsString();
	}

	private static JsonArray array(JsonObject o, String field)
	{
		JsonElement e = value(o, field);
		return e == null ? new JsonArray() : e.getAsJsonArray();
	}

	private static JsonObject object(JsonObject o, String field)
	{
		JsonElement e = value(o, field);
		return e == null ? new JsonObject() : e.getAsJsonObject();
	}

	private static int intField(JsonObject o, String field, int fallback)
	{
		JsonElement e = value(o, field);
		return e == null ? fallback : e.getAsInt();
	}

	/** Builds {k1: v1, k2: v2, ...} from strings, numbers and booleans. */
	private static JsonObject obj(Object... kv)
	{
		JsonObject o = new JsonObject();
		for (int i = 0; i < kv.length; i += 2)
		{
			Object v = kv[i + 1];
			o.add((String) kv[i], v instanceof Number ? new JsonPrimitive((Number) v)
				: v instanceof Boolean ? new JsonPrimitive((Boolean) v) : new JsonPrimitive(String.valueOf(v)));
		}
		return o;
	}

	/** Parses a request body as a JSON object; an empty body counts as {}. */
	private static JsonObject json(byte[] body)
	{
		String text = new String(body, StandardCharsets.UTF_8).trim();
		if (text.isEmpty())
			return new JsonObject();
		JsonElement e = JsonParser.parseString(text);
		if (!e.isJsonObject())
			throw new HttpError(400, "JSON object expected");
		return e.getAsJsonObject();
	}

	private static String[] segments(String rawPath)
	{
		String[] seg = rawPath.replaceFirst("^/", "").split("/", -1);
		for (int i = 0; i < seg.length; i++)
			seg[i] = URLDecoder.decode(seg[i].replace("+", "%2B"), StandardCharsets.UTF_8);
		return seg;
	}

	/** True when method and path segments fit the pattern ("*" matches any one segment). */
	private static boolean match(String method, String[] seg, String wantMethod, String... pattern)
	{
		if (!method.equals(wantMethod) || seg.length != pattern.length)
			return false;
		for (int i = 0; i < pattern.length; i++)
		{
			if (!pattern[i].equals("*") && !pattern[i].equals(seg[i]))
				return false;
		}
		return true;
	}

	/** A positive integer query parameter, or 0 (no bound) when absent or invalid. */
	private static int intParam(String rawQuery, String name)
	{
		Matcher m = Pattern.compile("(?:^|&)" + name + "=(\\d{1,9})(?:&|$)").matcher(rawQuery == null ? "" : rawQuery);
		return m.find() ? Integer.parseInt(m.group(1)) : 0;
	}

	private static String guessType(String fileName)
	{
		String type = fileName == null ? null : URLConnection.guessContentTypeFromName(fileName);
		return type == null ? "application/octet-stream" : type;
	}

	/** PNG/JPEG bodies scaled down (aspect kept) to fit maxW x maxH (0 = no bound); anything else unchanged. */
	private static byte[] scaled(byte[] data, int maxW, int maxH)
	{
		try (ImageInputStream in = ImageIO.createImageInputStream(new ByteArrayInputStream(data)))
		{
			Iterator<ImageReader> readers = ImageIO.getImageReaders(in);
			if (!readers.hasNext())
				return data;
			ImageReader reader = readers.next();
			String format = reader.getFormatName().toLowerCase(Locale.ROOT);
			if (!format.equals("png") && !format.equals("jpeg"))
				return data;
			reader.setInput(in);
			BufferedImage src = reader.read(0);
			reader.dispose();
			double scale = Math.min(maxW > 0 ? (double) maxW / src.getWidth() : 1, maxH > 0 ? (double) maxH / src.getHeight() : 1);
			if (scale >= 1)
				return data;
			int w = Math.max(1, (int) Math.round(src.getWidth() * scale));
			int h = Math.max(1, (int) Math.round(src.getHeight() * scale));
			boolean png = format.equals("png");
			BufferedImage dst = new BufferedImage(w, h, png ? BufferedImage.TYPE_INT_ARGB : BufferedImage.TYPE_INT_RGB);
			Graphics2D g = dst.createGraphics();
			g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
			g.drawImage(src, 0, 0, w, h, null);
			g.dispose();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			ImageIO.write(dst, png ? "png" : "jpeg", out);
			return out.toByteArray();
		}
		catch (IOException | RuntimeException e)
		{
			return data; // unreadable image: serve it as stored
		}
	}

	private static Reply ok(JsonElement body)
	{
		return new Reply(200, JSON_TYPE, GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
	}

	private static Reply error(int status, String message)
	{
		return new Reply(status, JSON_TYPE, GSON.toJson(obj("error", message)).getBytes(StandardCharsets.UTF_8));
	}

	private static HttpError notFound()
	{
		return new HttpError(404, "not found");
	}
}
