// STAND-IN for the app's backend (main API + log/event service) -- NOT the real service.
// In-memory state seeded from backend/seed.json, and the rules of every endpoint the app calls.
// The public methods at the end ("test accessors") let a test read and adjust the state.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;

/**
 * Holds every record as a Gson JsonObject in maps and lists, which load() fills from the seed text
 * after replacing "${BASE_URL}". Each endpoint is a method that takes a Req and returns a Resp, or
 * throws Fail with a status. Records carry bookkeeping keys that begin with "_" (owner, timestamp,
 * codes, serials); strip removes these before anything is sent, and mine() filters a list by
 * "_user" and returns it newest first. Money is kept per user and per currency in balances and is
 * rounded to two places on every change. Digital orders, card activations, exchanges and crypto
 * finalisation debit it and add wallet entries, while deactivation refunds what each card paid.
 * Ids come from per-kind counters. Codes and card numbers come from a Random seeded with 42, which
 * load() does not reseed. The request methods take no lock of their own, while the public
 * accessors lock the instance, the same lock the HTTP server holds around every handler.
 */
public final class Store {

    // ------------------------------------------------------------------ request / response / error

    /** An answer other than 2xx: status + {"detail": message}. */
    public static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        Fail(int status, String detail) { super(detail); this.status = status; }
    }

    /** One HTTP request as the handlers see it. */
    public static final class Req {
        final String method, path, base;                 // base = "http://host:port/" as the client called it
        final Map<String, List<String>> query;
        final JsonObject body;
        JsonObject user;                                 // set for main-API calls that need a token
        String device;                                   // log-service "token" header

        Req(String method, String path, String base, Map<String, List<String>> query, JsonObject body) {
            this.method = method; this.path = path; this.base = base; this.query = query;
            this.body = body == null ? new JsonObject() : body;
        }
        String q(String k) { List<String> v = query.get(k); return v == null || v.isEmpty() ? null : v.get(0); }
        Integer qi(String k) {
            String v = q(k);
            if (v == null || v.trim().isEmpty()) return null;
            try { return Integer.valueOf(v.trim()); } catch (NumberFormatException e) { throw fail(400, "Invalid value for '" + k + "': " + v); }
        }
        int uid() { return i(user, "id", 0); }
    }

    public static final class Resp {
        final int status; final JsonElement body;
        Resp(int status, JsonElement body) { this.status = status; this.body = body; }
    }

    static Fail fail(int status, String detail) { return new Fail(status, detail); }
    static Resp ok(JsonElement body) { return new Resp(200, body); }
    static Resp created(JsonElement body) { return new Resp(201, body); }

    // ------------------------------------------------------------------ state

    static final DateTimeFormatter TS = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS").withZone(ZoneOffset.UTC);

    private final String baseUrl;
    private final String seedText;
    private final Random random = new Random(42);
    private final Map<String, Integer> counters = new HashMap<>();

    private JsonObject settings;
    private final Map<Integer, JsonObject> currencies = new LinkedHashMap<>();
    private final List<JsonObject> rates = new ArrayList<>();
    private final List<JsonObject> regions = new ArrayList<>();
    private final Map<Integer, JsonObject> countries = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> users = new LinkedHashMap<>();
    private final Map<Integer, Map<Integer, Double>> balances = new HashMap<>();
    private final Map<String, long[]> accessTokens = new HashMap<>();   // token -> {userId, expiresAtMillis}
    private final Map<String, Integer> refreshTokens = new HashMap<>();
    private final List<JsonObject> categories = new ArrayList<>();     // top level, children nested
    private final Map<Integer, JsonObject> products = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> suggestions = new LinkedHashMap<>();
    private final Map<Integer, Integer> suggestionProduct = new HashMap<>();
    private final Map<Integer, Set<Integer>> favourites = new HashMap<>();
    private final TreeMap<BigInteger, JsonObject> cards = new TreeMap<>();
    private final List<JsonObject> cryptoCurrencies = new ArrayList<>();
    private final List<JsonObject> orders = new ArrayList<>();
    private final List<JsonObject> transactions = new ArrayList<>();
    private final List<JsonObject> cryptoOrders = new ArrayList<>();
    private final List<JsonObject> wallet = new ArrayList<>();
    private final List<JsonObject> exchanges = new ArrayList<>();
    private final List<JsonObject> bundles = new ArrayList<>();
    private final List<JsonObject> passwordResets = new ArrayList<>();
    // log service
    private final Map<String, JsonObject> devices = new LinkedHashMap<>();
    private final List<JsonObject> fcmTokens = new ArrayList<>();
    private final List<JsonObject> events = new ArrayList<>();
    private final List<JsonObject> locations = new ArrayList<>();
    private final List<String> requests = new ArrayList<>();
    private boolean deviceBlocked;

    Store(String baseUrl, String seedPath) {
        this.baseUrl = baseUrl;
        this.seedText = readSeed(seedPath);
        load();
    }

    private static String readSeed(String seedPath) {
        try {
            if (seedPath != null) return new String(Files.readAllBytes(Paths.get(seedPath)), StandardCharsets.UTF_8);
            InputStream in = Store.class.getResourceAsStream("/backend/seed.json");
            if (in == null) in = Store.class.getResourceAsStream("seed.json");
            if (in != null) {
                try (InputStream s = in) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buf = new byte[8192];
                    for (int n; (n = s.read(buf)) > 0; ) out.write(buf, 0, n);
                    return new String(out.toByteArray(), StandardCharsets.UTF_8);
                }
            }
            for (String p : new String[]{"stubs/backend/seed.json", "backend/seed.json", "seed.json"}) {
                if (Files.exists(Paths.get(p))) return new String(Files.readAllBytes(Paths.get(p)), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read seed.json", e);
        }
        throw new IllegalStateException("backend/seed.json not found on the class path nor in stubs/backend/");
    }

    /** (Re)loads everything from the seed; all state created since is dropped. */
    private void load() {
        JsonObject seed = JsonParser.parseString(seedText.replace("${BASE_URL}", baseUrl)).getAsJsonObject();
        for (List<?> l : java.util.Arrays.<List<?>>asList(rates, regions, categories, cryptoCurrencies, orders, transactions,
                cryptoOrders, wallet, exchanges, bundles, passwordResets, fcmTokens, events, locations, requests)) l.clear();
        for (Map<?, ?> m : java.util.Arrays.<Map<?, ?>>asList(counters, currencies, countries, users, balances, accessTokens,
                refreshTokens, products, suggestions, suggestionProduct, favourites, cards, devices)) m.clear();
        deviceBlocked = false;
        settings = o(seed, "settings") == null ? new JsonObject() : o(seed, "settings");
        for (JsonObject c : objects(seed, "currencies")) currencies.put(i(c, "id", 0), c);
        rates.addAll(objects(seed, "exchange_rates"));
        regions.addAll(objects(seed, "regions"));
        for (JsonObject c : objects(seed, "countries")) countries.put(i(c, "id", 0), c);
        for (JsonObject u : objects(seed, "users")) {
            users.put(i(u, "id", 0), u);
            Map<Integer, Double> bal = new LinkedHashMap<>();
            for (JsonObject b : objects(u, "balances")) bal.put(i(b, "currency", 0), d(b, "balance", 0));
            balances.put(i(u, "id", 0), bal);
        }
        categories.addAll(objects(seed, "categories"));
        for (JsonObject p : objects(seed, "products")) {
            products.put(i(p, "id", 0), p);
            for (JsonObject sg : objects(p, "suggestions")) {
                suggestions.put(i(sg, "id", 0), sg);
                suggestionProduct.put(i(sg, "id", 0), i(p, "id", 0));
            }
        }
        for (JsonObject range : objects(seed, "physical_cards")) {
            BigInteger from = new BigInteger(s(range, "from")), to = new BigInteger(s(range, "to"));
            for (BigInteger n = from; n.compareTo(to) <= 0; n = n.add(BigInteger.ONE)) {
                JsonObject card = new JsonObject();
                card.addProperty("serial", n.toString());
                card.addProperty("product", i(range, "product", 0));
                card.addProperty("state", s(range, "state") == null ? "inactive" : s(range, "state"));
                card.addProperty("paid", 0.0);
                cards.put(n, card);
            }
        }
        cryptoCurrencies.addAll(objects(seed, "crypto_currencies"));
    }

    // ------------------------------------------------------------------ small helpers

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        if (e == null || e.isJsonNull()) return null;
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }
    static double d(JsonObject o, String k, double def) {
        JsonElement e = o == null ? null : o.get(k);
        if (e == null || e.isJsonNull() || !e.isJsonPrimitive()) return def;
        try { return e.getAsDouble(); } catch (NumberFormatException x) { throw fail(400, "Invalid number for '" + k + "'"); }
    }
    static int i(JsonObject o, String k, int def) { return (int) d(o, k, def); }
    static Integer iOrNull(JsonObject o, String k) { return s(o, k) == null ? null : i(o, k, 0); }
    static boolean b(JsonObject o, String k, boolean def) {
        JsonElement e = o == null ? null : o.get(k);
        if (e == null || e.isJsonNull() || !e.isJsonPrimitive()) return def;
        return e.getAsJsonPrimitive().isBoolean() ? e.getAsBoolean() : "true".equalsIgnoreCase(e.getAsString());
    }
    /** The object/array under k, or null (also for JSON null). */
    static JsonObject o(JsonObject o, String k) { JsonElement e = o == null ? null : o.get(k); return e != null && e.isJsonObject() ? e.getAsJsonObject() : null; }
    static JsonArray arr(JsonObject o, String k) { JsonElement e = o == null ? null : o.get(k); return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray(); }
    static boolean empty(String v) { return v == null || v.trim().isEmpty(); }
    static List<JsonObject> objects(JsonObject o, String k) {
        List<JsonObject> out = new ArrayList<>();
        JsonElement e = o == null ? null : o.get(k);
        if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) if (x.isJsonObject()) out.add(x.getAsJsonObject());
        return out;
    }
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int n = 0; n < kv.length; n += 2) o.add((String) kv[n], json(kv[n + 1]));
        return o;
    }
    static JsonElement json(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        return new JsonPrimitive(v.toString());
    }
    static JsonArray array(List<? extends JsonElement> l) { JsonArray a = new JsonArray(); for (JsonElement e : l) a.add(e); return a; }
    static Resp detail(int status, String text) { return new Resp(status, obj("detail", text)); }
    static double r2(double v) { return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).doubleValue(); }
    static double r8(double v) { return BigDecimal.valueOf(v).setScale(8, RoundingMode.HALF_UP).doubleValue(); }
    static String money(double v) { return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).toPlainString(); }

    private int nextId(String kind, int first) {
        int id = counters.containsKey(kind) ? counters.get(kind) + 1 : first;
        counters.put(kind, id);
        return id;
    }
    private long now() { return System.currentTimeMillis(); }
    private void stamp(JsonObject o) { long t = now(); o.addProperty("created_time", TS.format(Instant.ofEpochMilli(t))); o.addProperty("_ts", t); }
    private String digits(int n) { StringBuilder b = new StringBuilder(); for (int k = 0; k < n; k++) b.append(random.nextInt(10)); return b.toString(); }
    private String code() {
        String abc = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder b = new StringBuilder();
        for (int k = 0; k < 12; k++) { if (k > 0 && k % 4 == 0) b.append('-'); b.append(abc.charAt(random.nextInt(abc.length()))); }
        return b.toString();
    }

    /** Parses the report/list date filters: yyyy-MM-ddTHH:mm:ss[.fff][zone] or yyyy-MM-dd; no zone = UTC. */
    static long parseDate(String v, boolean endOfDay) {
        String t = v.trim().replace(' ', 'T');
        try {
            if (t.length() == 10) {
                LocalDate day = LocalDate.parse(t);
                return (endOfDay ? day.plusDays(1).atStartOfDay().minusNanos(1_000_000) : day.atStartOfDay()).toInstant(ZoneOffset.UTC).toEpochMilli();
            }
            if (t.endsWith("Z") || t.matches(".*[+-]\\d\\d:?\\d\\d$")) return OffsetDateTime.parse(t).toInstant().toEpochMilli();
            return LocalDateTime.parse(t).toInstant(ZoneOffset.UTC).toEpochMilli();
        } catch (RuntimeException e) {
            throw fail(400, "Invalid date: " + v);
        }
    }
    /** Keeps the items whose "_ts" lies within start_date..end_date (both optional). */
    static List<JsonObject> inDates(Req r, List<JsonObject> items) {
        String sd = r.q("start_date"), ed = r.q("end_date");
        long from = empty(sd) ? Long.MIN_VALUE : parseDate(sd, false), to = empty(ed) ? Long.MAX_VALUE : parseDate(ed, true);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : items) { long t = o.get("_ts").getAsLong(); if (t >= from && t <= to) out.add(o); }
        return out;
    }

    /** DRF-style page: {count, next, previous, results}; next/previous are absolute URLs or null. */
    JsonObject page(Req r, List<? extends JsonElement> all) {
        int limit = r.qi("limit") == null ? i(settings, "page_size", 20) : Math.max(1, Math.min(1000, r.qi("limit")));
        int offset = r.qi("offset") == null ? 0 : Math.max(0, r.qi("offset"));
        List<JsonElement> results = new ArrayList<>(all.subList(Math.min(offset, all.size()), Math.min(offset + limit, all.size())));
        return obj("count", all.size(),
                "next", offset + limit < all.size() ? pageUrl(r, offset + limit, limit) : null,
                "previous", offset > 0 ? pageUrl(r, Math.max(0, offset - limit), limit) : null,
                "results", array(results));
    }
    private static String pageUrl(Req r, int offset, int limit) {
        StringBuilder b = new StringBuilder(r.base).append(r.path.startsWith("/") ? r.path.substring(1) : r.path).append('?');
        for (Map.Entry<String, List<String>> e : r.query.entrySet()) {
            if (e.getKey().equals("limit") || e.getKey().equals("offset") || e.getValue().isEmpty()) continue;
            b.append(enc(e.getKey())).append('=').append(enc(e.getValue().get(0))).append('&');   // repeated keys collapse to one
        }
        return b.append("limit=").append(limit).append("&offset=").append(offset).toString();
    }
    private static String enc(String v) {
        try { return URLEncoder.encode(v, "UTF-8").replace("%2C", ",").replace("%3A", ":"); } catch (java.io.UnsupportedEncodingException e) { throw new IllegalStateException(e); }
    }
    private List<JsonObject> mine(List<JsonObject> all, int userId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : all) if (i(o, "_user", -1) == userId) out.add(o);
        Collections.reverse(out);                                    // newest first
        return out;
    }
    private JsonObject find(List<JsonObject> all, int id, int userId, String what) {
        for (JsonObject o : all) if (i(o, "id", -1) == id && i(o, "_user", -1) == userId) return o;
        throw fail(404, what + " " + id + " not found.");
    }

    // ------------------------------------------------------------------ views (JSON shapes the app parses)

    JsonObject currencyJson(int id) {
        JsonObject c = currencies.get(id);
        if (c == null) throw fail(400, "Unknown currency " + id);
        return c.deepCopy();
    }
    JsonObject countryJson(int id) {
        JsonObject c = countries.get(id);
        return c == null ? obj("id", id, "code", "", "name", "", "image", null, "phone_prefix", "") : c.deepCopy();
    }
    JsonObject profileJson(JsonObject u) {
        int uid = i(u, "id", 0);
        JsonArray bal = new JsonArray();
        for (Map.Entry<Integer, Double> e : balances.get(uid).entrySet()) bal.add(obj("balance", r2(e.getValue()), "currency", currencyJson(e.getKey())));
        JsonObject city = o(u, "city") == null ? obj("id", 0, "name", "") : o(u, "city").deepCopy();
        if (o(city, "state") == null) city.add("state", obj("id", 0, "name", ""));
        JsonObject state = o(city, "state");
        state.add("country", countryJson(i(city, "country", 1)));
        city.remove("country");
        JsonObject tz = o(u, "timezone") == null ? obj("id", 0, "code", "") : o(u, "timezone");
        return obj("id", uid, "username", s(u, "username"), "email", s(u, "email"), "name", s(u, "name"),
                "company", s(u, "company"), "company_logo", s(u, "company_logo"),
                "timezone", tz.deepCopy(), "time_zone", s(tz, "code"),
                "balances", bal, "is_pin_required", b(u, "is_pin_required", false),
                "show_buying_price", b(u, "show_buying_price", true), "city", city);
    }
    private String availableText(int n, boolean preOrder) {
        return n > 0 ? n + " cards available" : preOrder ? "Available as pre-order" : "Out of stock";
    }
    JsonObject suggestionJson(JsonObject sg, JsonObject p, int userId) {
        int id = i(sg, "id", 0), avail = i(sg, "available_cards", 0);
        JsonObject showing = null;
        JsonObject sp = o(sg, "showing_price");
        if (sp != null) {
            showing = obj("id", id, "price", d(sp, "price", 0), "showing_currency", currencyJson(i(sp, "currency", 1)));
        }
        Set<Integer> fav = favourites.get(userId);
        return obj("id", id, "title", s(sg, "title"), "is_favorite", fav != null && fav.contains(id),
                "available_cards", avail, "available_cards_text", availableText(avail, b(p, "pre_order", false)),
                "price_fix", sg.has("price_fix") ? d(sg, "price_fix", 0) : null, "price", d(sg, "price", 0),
                "upc", s(sg, "upc"), "showing_price", showing);
    }
    /** EGift / ProductDetail / Product shape (one JSON serves all three). */
    JsonObject productJson(JsonObject p, int userId) {
        JsonArray sugg = new JsonArray();
        for (JsonObject sg : objects(p, "suggestions")) sugg.add(suggestionJson(sg, p, userId));
        JsonElement desc = p.get("description");
        int avail = i(p, "available_cards", 0);
        for (JsonObject sg : objects(p, "suggestions")) avail += i(sg, "available_cards", 0);
        if (i(p, "card_type", 2) != 2) {                        // physical: the inactive cards in store
            avail = 0;
            for (JsonObject c : cards.values()) if (i(c, "product", 0) == i(p, "id", 0) && "inactive".equals(s(c, "state"))) avail++;
        }
        JsonObject o = obj("id", i(p, "id", 0), "title", s(p, "title"), "upc", s(p, "upc"), "sku", s(p, "sku"),
                "image", s(p, "image"), "provider", p.get("provider") == null ? null : p.get("provider").deepCopy(),
                "description", desc == null || desc.isJsonNull() ? null : desc.isJsonPrimitive() ? desc.getAsString() : desc.toString(),
                "active", b(p, "active", true), "is_featured", b(p, "is_featured", false), "card_type", i(p, "card_type", 2),
                "pre_order", b(p, "pre_order", false), "super_immediate", b(p, "super_immediate", false),
                "hide_range", b(p, "hide_range", false), "currency_data", currencyJson(i(p, "currency", 1)),
                "price_min", d(p, "price_min", 0), "price_max", d(p, "price_max", 0), "price_fix", d(p, "price_fix", 0),
                "price_ranges_ratio", p.get("price_ranges_ratio") == null ? new JsonArray() : p.get("price_ranges_ratio").deepCopy(),
                "percent_profit", d(p, "percent_profit", 0), "available_cards_text", availableText(avail, b(p, "pre_order", false)),
                "limit_price", p.has("limit_price") ? d(p, "limit_price", 0) : null,
                "limit_quantity", p.has("limit_quantity") ? i(p, "limit_quantity", 0) : null);
        if (sugg.size() > 0) o.add("suggestions", sugg);      // never an empty list (HistoryViewModel reads suggestions[0])
        return o;
    }
    private JsonObject product(int id) {
        JsonObject p = products.get(id);
        if (p == null || !b(p, "active", true)) throw fail(404, "Product " + id + " not found.");
        return p;
    }
    private String providerName(JsonObject p) { return s(o(p, "provider"), "name"); }
    private JsonObject activator(JsonObject u) { return obj("id", i(u, "id", 0), "username", s(u, "username"), "name", s(u, "name")); }

    // ------------------------------------------------------------------ auth

    private JsonObject userByName(String name) {
        for (JsonObject u : users.values()) if (name.equals(s(u, "username")) || name.equalsIgnoreCase(String.valueOf(s(u, "email")))) return u;
        return null;
    }
    private JsonObject user(String username) {
        JsonObject u = userByName(username);
        if (u == null) throw new IllegalArgumentException("no user " + username);
        return u;
    }
    private String newAccess(int uid) {
        String t = "acc." + uid + "." + UUID.randomUUID().toString().replace("-", "");
        accessTokens.put(t, new long[]{uid, now() + i(settings, "access_token_ttl_seconds", 3600) * 1000L});
        return t;
    }
    private JsonObject issue(JsonObject u) {
        String refresh = "ref." + UUID.randomUUID().toString().replace("-", "");
        refreshTokens.put(refresh, i(u, "id", 0));
        return obj("access", newAccess(i(u, "id", 0)), "refresh", refresh);
    }

    /** Resolves "Bearer X" or bare "X"; 401 when unknown/expired, 429 when the user is blocked. */
    JsonObject authenticate(String authorization) {
        if (empty(authorization)) throw fail(401, "Authentication credentials were not provided.");
        String t = authorization.trim();
        if (t.regionMatches(true, 0, "Bearer ", 0, 7)) t = t.substring(7).trim();
        long[] a = accessTokens.get(t);
        if (a == null || a[1] < now()) throw fail(401, "Given token not valid for any token type");
        JsonObject u = users.get((int) a[0]);
        if (b(u, "blocked", false)) throw fail(429, "User is temporarily blocked.");
        return u;
    }

    Resp login(Req r) {
        String username = s(r.body, "username"), password = s(r.body, "password"), code = s(r.body, "code");
        if (empty(username) || empty(password)) throw fail(400, "Username and password are required.");
        JsonObject u = userByName(username.trim());
        if (u == null || !password.equals(s(u, "password"))) throw fail(401, "No active account found with the given credentials");
        if (b(u, "blocked", false)) throw fail(429, "User is temporarily blocked.");
        if (b(u, "two_step", false) && empty(code)) return new Resp(206, obj("detail", "A verification code has been sent to you."));
        if (b(u, "two_step", false) && !code.trim().equals(s(u, "two_step_code"))) throw fail(401, "The verification code is not correct.");
        return ok(issue(u));
    }

    Resp refresh(Req r) {
        Integer uid = refreshTokens.get(String.valueOf(s(r.body, "refresh")));
        if (uid == null) throw fail(401, "Token is invalid or expired");
        return ok(obj("access", newAccess(uid), "refresh", s(r.body, "refresh")));
    }

    Resp forgetPassword(Req r) {
        String email = s(r.body, "email");
        if (empty(email)) throw fail(400, "Email is required.");
        JsonObject u = userByName(email.trim());
        if (u == null || !email.trim().equalsIgnoreCase(s(u, "email"))) throw fail(404, "No user with this email address.");
        passwordResets.add(obj("email", email.trim(), "user", i(u, "id", 0)));
        return ok(obj("detail", "A password reset link has been sent to " + email.trim() + "."));
    }

    // ------------------------------------------------------------------ customers

    Resp profile(Req r) { return ok(profileJson(r.user)); }

    Resp initial(Req r) {
        int uid = r.uid();
        double total = 0;
        for (JsonObject o : mine(orders, uid)) if (i(o, "status", 0) == 1) total += d(o, "order_price", 0);
        int active = 0, deactivated = 0;
        for (JsonObject c : cards.values()) {
            if (i(c, "activated_by", -1) != uid) continue;
            if ("active".equals(s(c, "state"))) active++; else deactivated++;
        }
        Double main = balances.get(uid).get(1);
        return ok(obj("total_sell", r2(total), "profile", profileJson(r.user), "balance", main == null ? 0.0 : r2(main),
                "panel_permissions", r.user.get("panel_permissions") == null ? new JsonArray() : r.user.get("panel_permissions").deepCopy(),
                "active_gifts", active, "deactivated_gifts", deactivated,
                "sub_user", r.user.get("sub_user") == null ? null : r.user.get("sub_user").deepCopy()));
    }

    // ------------------------------------------------------------------ catalogue

    private Set<Integer> cardTypes(Req r) {
        Set<Integer> types = new HashSet<>();
        String list = r.q("types") != null ? r.q("types") : r.q("card_type");
        if (list != null) for (String t : list.split(",")) if (!t.trim().isEmpty()) types.add(Integer.valueOf(t.trim()));
        return types;
    }
    private boolean productMatches(JsonObject p, Set<Integer> types, Integer region) {
        if (!b(p, "active", true)) return false;
        if (!types.isEmpty() && !types.contains(i(p, "card_type", 2))) return false;
        if (region != null) {
            List<Integer> regs = new ArrayList<>();
            for (JsonElement e : arr(p, "regions")) regs.add(e.getAsInt());
            if (!regs.isEmpty() && !regs.contains(region)) return false;
        }
        return true;
    }
    private boolean inCategory(JsonObject p, int categoryId) {
        for (JsonElement e : arr(p, "categories")) if (e.getAsInt() == categoryId) return true;
        return false;
    }
    /** The category with its matching children, or null when nothing below it matches. */
    private JsonObject categoryView(JsonObject c, Set<Integer> types, Integer region) {
        JsonArray kids = new JsonArray();
        for (JsonObject k : objects(c, "children")) { JsonObject v = categoryView(k, types, region); if (v != null) kids.add(v); }
        boolean own = false;
        for (JsonObject p : products.values()) if (inCategory(p, i(c, "id", 0)) && productMatches(p, types, region)) { own = true; break; }
        if (!own && kids.size() == 0) return null;
        return obj("id", i(c, "id", 0), "name", s(c, "name"), "avatar", s(c, "avatar"), "children", kids);
    }
    private void collectIds(JsonObject c, Set<Integer> out) { out.add(i(c, "id", 0)); for (JsonObject k : objects(c, "children")) collectIds(k, out); }
    private JsonObject findCategory(List<JsonObject> list, int id) {
        for (JsonObject c : list) {
            if (i(c, "id", 0) == id) return c;
            JsonObject f = findCategory(objects(c, "children"), id);
            if (f != null) return f;
        }
        return null;
    }

    Resp categories(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject c : categories) { JsonObject v = categoryView(c, cardTypes(r), r.qi("region")); if (v != null) out.add(v); }
        return ok(out);
    }

    /** Product list: category, card_type, region, search, upc, favorite filters; limit/offset paging. */
    Resp products(Req r) {
        Set<Integer> cats = null;
        if (r.qi("category") != null) {
            JsonObject c = findCategory(categories, r.qi("category"));
            if (c == null) throw fail(404, "Category " + r.qi("category") + " not found.");
            cats = new HashSet<>();
            collectIds(c, cats);
        }
        Set<Integer> types = new HashSet<>();
        if (r.q("card_type") != null) types = cardTypes(r);
        String search = r.q("search") == null ? null : r.q("search").trim().toLowerCase();
        String upc = r.q("upc") == null ? null : r.q("upc").trim();
        boolean favOnly = "true".equalsIgnoreCase(r.q("favorite")) || "true".equalsIgnoreCase(r.q("is_favorite"));
        Set<Integer> fav = favourites.get(r.uid());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : products.values()) {
            if (!productMatches(p, types, r.qi("region"))) continue;
            if (cats != null) { boolean in = false; for (int c : cats) in |= inCategory(p, c); if (!in) continue; }
            StringBuilder text = new StringBuilder(s(p, "title")).append(' ').append(s(p, "upc")).append(' ').append(s(p, "sku"));
            boolean upcHit = upc != null && upc.equals(s(p, "upc")), favHit = false;
            for (JsonObject sg : objects(p, "suggestions")) {
                text.append(' ').append(s(sg, "title")).append(' ').append(s(sg, "upc"));
                upcHit |= upc != null && upc.equals(s(sg, "upc"));
                favHit |= fav != null && fav.contains(i(sg, "id", 0));
            }
            if (search != null && !search.isEmpty() && !text.toString().toLowerCase().contains(search)) continue;
            if (upc != null && !upcHit) continue;
            if (favOnly && !favHit) continue;
            JsonObject v = productJson(p, r.uid());
            if (upc != null) v.addProperty("price", money(d(p, "price_min", 0)));   // UPCResult.price (String); only on upc look-ups
            out.add(v);
        }
        return ok(page(r, out));
    }

    Resp productDetail(Req r, int id) { return ok(productJson(product(id), r.uid())); }

    private JsonObject suggestion(int id) {
        JsonObject sg = suggestions.get(id);
        if (sg == null) throw fail(404, "Suggestion " + id + " not found.");
        return sg;
    }

    Resp suggestionDetail(Req r, int id) {
        JsonObject sg = suggestion(id), p = product(suggestionProduct.get(id));
        JsonObject v = suggestionJson(sg, p, r.uid());
        v.add("price_api", JsonNull.INSTANCE);
        v.add("product", productJson(p, r.uid()));
        v.addProperty("remote_fill", false);
        v.add("remote_fill_agent", JsonNull.INSTANCE);
        v.addProperty("remote_fill_count", 0);
        v.addProperty("remote_fill_min", 0);
        v.add("price_ranges_ratio", p.get("price_ranges_ratio") == null ? new JsonArray() : p.get("price_ranges_ratio").deepCopy());
        v.addProperty("price_fix", sg.has("price_fix") ? d(sg, "price_fix", 0) : d(p, "price_fix", 0));
        return ok(v);
    }

    Resp favourite(Req r, int id, boolean add) {
        suggestion(id);
        Set<Integer> fav = favourites.get(r.uid());
        if (fav == null) favourites.put(r.uid(), fav = new HashSet<>());
        if (add) fav.add(id); else fav.remove(id);
        return ok(obj("detail", add ? "Added to favorites." : "Removed from favorites."));
    }

    Resp catalogLinks(Req r) {
        List<JsonObject> links = new ArrayList<>();
        String slug = s(r.user, "catalog_slug");
        if (slug != null) links.add(obj("id", r.uid(), "name", slug, "url", r.base + "catalog/" + slug));
        return ok(page(r, links));
    }

    Resp countries(Req r) {
        boolean onlyRegion = "true".equalsIgnoreCase(r.q("only_region"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : countries.values()) {
            if (onlyRegion && !b(c, "is_region", false)) continue;
            out.add(obj("id", i(c, "id", 0), "code", s(c, "code"), "name", s(c, "name"), "image", s(c, "image"), "phone_prefix", s(c, "phone_prefix")));
        }
        return ok(page(r, out));
    }

    // ------------------------------------------------------------------ money

    private void checkPin(JsonObject u, String pin) {
        if (b(u, "is_pin_required", false) && (pin == null || !pin.equals(s(u, "pin")))) throw fail(406, "The PIN code is not correct.");
    }
    private double balance(int uid, int currency) { Double v = balances.get(uid).get(currency); return v == null ? 0 : v; }
    private void addBalance(int uid, int currency, double delta) { balances.get(uid).put(currency, r2(balance(uid, currency) + delta)); }

    /** Ratio entry covering the price (an exact min==max entry wins); 400 when there is none. */
    private double ratio(JsonObject p, double price) {
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject rr : objects(p, "price_ranges_ratio"))
            if (price >= d(rr, "price_min", 0) - 1e-9 && price <= d(rr, "price_max", 0) + 1e-9) hits.add(rr);
        if (hits.isEmpty()) throw fail(400, "There is no price range for the amount " + money(price) + " of " + s(p, "title") + ".");
        for (JsonObject h : hits) if (d(h, "price_min", 0) == d(h, "price_max", -1)) return d(h, "ratio", 1);
        return d(hits.get(0), "ratio", 1);
    }
    /** What the seller pays for one card of face value `price` (mirrors the app's computeFinalPrice). */
    private double sellerPrice(JsonObject p, double price, Double priceFix) {
        double ratio = ratio(p, price);
        double fix = priceFix != null ? priceFix : d(p, "price_fix", 0);
        return r2(fix != 0 ? price + fix * ratio : price * ratio);
    }
    /** The suggestion with this face value, or null for a free amount (400 when the amount is not allowed). */
    private JsonObject priceChoice(JsonObject p, double price) {
        for (JsonObject sg : objects(p, "suggestions")) if (Math.abs(d(sg, "price", 0) - price) < 0.005) return sg;
        double min = d(p, "price_min", 0), max = d(p, "price_max", 0);
        if (min < max && !b(p, "hide_range", false) && price >= min - 1e-9 && price <= max + 1e-9) return null;
        if (min == max && Math.abs(price - min) < 0.005) return null;
        throw fail(400, "The price " + money(price) + " is not valid for " + s(p, "title") + ".");
    }

    private JsonObject walletEntry(int uid, int currency, double amount, int amountType, String typeText, int walletType, String walletText) {
        JsonObject w = obj("id", nextId("wallet", 1), "amount", r2(amount), "amount_type", amountType, "amount_type_text", typeText,
                "transaction", null, "digital_order", null, "wallet_type", obj("id", walletType, "text", walletText),
                "description", typeText, "currency_data", currencyJson(currency), "related_exchange_data", null, "user", uid,
                "_user", uid, "_currency", currency);
        stamp(w);
        wallet.add(w);
        return w;
    }

    /** Converts from another balance of the user so that `needed` is available in `currency`. */
    private void exchangeFor(int uid, int currency, double needed) {
        double shortfall = r2(needed - balance(uid, currency));
        for (JsonObject rate : rates) {
            if (i(rate, "to", 0) != currency) continue;
            int from = i(rate, "from", 0);
            double cost = BigDecimal.valueOf(shortfall / d(rate, "rate", 1)).setScale(2, RoundingMode.UP).doubleValue();
            if (balance(uid, from) + 1e-9 >= cost) { exchange(uid, from, currency, cost); return; }
        }
        throw fail(400, "Insufficient balance, and no other balance can be exchanged for the missing " + currencyJson(currency).get("symbol").getAsString() + money(shortfall) + ".");
    }
    private JsonObject exchange(int uid, int from, int to, double amount) {
        JsonObject rate = null;
        for (JsonObject x : rates) if (i(x, "from", 0) == from && i(x, "to", 0) == to) rate = x;
        if (rate == null) throw fail(400, "There is no exchange rate from currency " + from + " to " + to + ".");
        if (amount <= 0) throw fail(400, "The amount must be positive.");
        if (balance(uid, from) + 1e-9 < amount) throw fail(400, "Insufficient balance.");
        double got = r2(amount * d(rate, "rate", 1));
        addBalance(uid, from, -amount);
        addBalance(uid, to, got);
        JsonObject related = obj("from_currency_data", currencyJson(from), "to_currency_data", currencyJson(to), "rate", d(rate, "rate", 1));
        walletEntry(uid, from, -amount, 6, "Currency exchange", 0, "Exchange").add("related_exchange_data", related);
        walletEntry(uid, to, got, 6, "Currency exchange", 0, "Exchange").add("related_exchange_data", related.deepCopy());
        JsonObject ex = obj("id", nextId("exchange", 1), "amount", r2(amount), "error", null, "from_currency_data", currencyJson(from),
                "is_done", true, "rate", d(rate, "rate", 1), "to_currency_data", currencyJson(to),
                "user", activator(users.get(uid)), "_user", uid);
        stamp(ex);
        exchanges.add(ex);
        return ex;
    }

    Resp exchangeRates(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject x : rates) out.add(obj("from_currency_data", currencyJson(i(x, "from", 0)), "rate", d(x, "rate", 1), "to_currency_data", currencyJson(i(x, "to", 0))));
        return ok(out);
    }

    Resp createExchange(Req r) {
        Integer from = iOrNull(r.body, "from_currency"), to = iOrNull(r.body, "to_currency");
        if (from == null || to == null) throw fail(400, "from_currency and to_currency are required.");
        return created(exchange(r.uid(), from, to, r2(d(r.body, "amount", 0))));
    }

    Resp wallet(Req r) {
        Integer currency = r.qi("currency_id");
        Set<Integer> types = null;
        if (!empty(r.q("amount_types"))) { types = new HashSet<>(); for (String t : r.q("amount_types").split(",")) types.add(Integer.valueOf(t.trim())); }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject w : inDates(r, mine(wallet, r.uid()))) {
            if (currency != null && i(w, "_currency", 0) != currency) continue;
            if (types != null && !types.contains(i(w, "amount_type", 0))) continue;
            out.add(w);
        }
        return ok(page(r, out));
    }

    // ------------------------------------------------------------------ digital orders

    Resp createOrder(Req r) {
        JsonObject u = r.user;
        int uid = r.uid();
        List<JsonObject> items = objects(r.body, "order_items");
        if (items.isEmpty()) throw fail(400, "The order has no items.");
        checkPin(u, s(r.body, "pin"));
        Integer currency = null;
        double total = 0;
        boolean pending = false;
        List<Object[]> lines = new ArrayList<>();      // {product, suggestion|null, price, count, sellerPrice, fromStock}
        Map<JsonObject, Integer> reserved = new HashMap<>();
        for (JsonObject it : items) {
            JsonObject p = product(i(it, "product_id", 0));
            if (i(p, "card_type", 2) != 2) throw fail(400, s(p, "title") + " cannot be ordered as a digital card.");
            int count = i(it, "item_count", 0);
            if (count < 1) throw fail(400, "The item count must be at least 1.");
            if (p.has("limit_quantity") && count > i(p, "limit_quantity", 0)) throw fail(400, "At most " + i(p, "limit_quantity", 0) + " cards of " + s(p, "title") + " per order.");
            double price = r2(d(it, "product_price", 0));
            JsonObject sg = priceChoice(p, price);
            double seller = sellerPrice(p, price, sg != null && sg.has("price_fix") ? d(sg, "price_fix", 0) : null);
            if (currency != null && currency != i(p, "currency", 1)) throw fail(400, "All items of an order must use the same currency.");
            currency = i(p, "currency", 1);
            JsonObject stockHolder = sg != null ? sg : p;
            int used = reserved.containsKey(stockHolder) ? reserved.get(stockHolder) : 0;
            boolean fromStock = i(stockHolder, "available_cards", 0) - used >= count;
            if (!fromStock) {
                if (!(b(it, "pre_order", false) && b(p, "pre_order", false))) throw fail(400, "Not enough cards of " + s(p, "title") + " in stock.");
                pending = true;
            } else reserved.put(stockHolder, used + count);
            total += seller * count;
            lines.add(new Object[]{p, sg, price, count, seller, fromStock});
        }
        total = r2(total);
        if (balance(uid, currency) + 1e-9 < total) {
            if (!b(r.body, "need_exchange", false)) throw fail(400, "Insufficient balance: the order costs " + currencyJson(currency).get("symbol").getAsString() + money(total) + ".");
            exchangeFor(uid, currency, total);
        }
        addBalance(uid, currency, -total);
        int orderId = nextId("order", 1001);
        JsonArray orderItems = new JsonArray();
        JsonArray codes = new JsonArray();
        for (Object[] l : lines) {
            JsonObject p = (JsonObject) l[0], sg = (JsonObject) l[1];
            double price = (Double) l[2], seller = (Double) l[4];
            int count = (Integer) l[3];
            JsonObject stockHolder = sg != null ? sg : p;
            if ((Boolean) l[5]) stockHolder.addProperty("available_cards", i(stockHolder, "available_cards", 0) - count);
            JsonObject ppp = obj("title", BigDecimal.valueOf(r2((1 - ratio(p, price)) * 100)).stripTrailingZeros().toPlainString() + "%", "id", sg == null ? null : i(sg, "id", 0), "price", price,
                    "upc", sg == null ? s(p, "upc") : s(sg, "upc"));
            JsonObject oi = obj("id", nextId("order_item", 1), "product", productJson(p, uid), "product_percent_price", ppp,
                    "item_count", count, "unit_price", price, "seller_price", seller, "reseller_price", null);
            stamp(oi);
            oi.remove("_ts");
            orderItems.add(oi);
            String symbol = currencyJson(i(p, "currency", 1)).get("symbol").getAsString();
            for (int k = 0; k < count; k++) {
                boolean has = (Boolean) l[5];
                codes.add(obj("name", s(p, "title") + " " + symbol + money(price), "show_pin", has, "pin_code", has ? code() : null,
                        "pin_text", "PIN", "card_number", has ? digits(16) : null, "card_number_text", "Card number",
                        "product_percent_price", ppp.deepCopy(), "upc", ppp.get("upc")));
            }
        }
        JsonObject order = obj("id", orderId, "user", uid, "type", i(r.body, "call_method", 0),
                "phone", s(r.body, "phone"), "email", s(r.body, "email"), "whatsapp", s(r.body, "whatsapp"), "resend", 0,
                "status", pending ? 0 : 1, "status_text", pending ? "Pending" : "Accepted", "order_price", total,
                "order_items", orderItems, "_user", uid, "_codes", codes, "_currency", currency);
        stamp(order);
        orders.add(order);
        JsonObject w = walletEntry(uid, currency, -total, 2, "Digital order", 2, "Digital order");
        w.add("digital_order", strip(order));
        w.addProperty("description", "Digital order #" + orderId);
        String to = !empty(s(order, "phone")) ? s(order, "phone") : !empty(s(order, "whatsapp")) ? s(order, "whatsapp") : s(order, "email");
        String detail = pending ? "Order #" + orderId + " was registered as a pre-order."
                : empty(to) ? "Order #" + orderId + " was created." : "Order #" + orderId + " was created and sent to " + to + ".";
        return created(obj("order_id", orderId, "detail", detail));
    }

    Resp bill(Req r, int id) {
        JsonObject o = find(orders, id, r.uid(), "Order");
        return ok(obj("id", id, "created_time", s(o, "created_time"), "logo", s(r.user, "logo_pos"),
                "custom_text_one", s(r.user, "custom_text_one"), "custom_text_two", s(r.user, "custom_text_two"),
                "share_link", r.base + "share/order/" + id + "/", "items", o.get("_codes").deepCopy()));
    }

    private String resendTarget(JsonObject u, JsonObject order, boolean admin, boolean sub) {
        if (sub) {
            JsonObject su = o(u, "sub_user");
            if (su == null || empty(s(su, "email"))) throw fail(400, "There is no sub-user email to send to.");
            return s(su, "email");
        }
        if (admin) return s(u, "email");
        for (String k : new String[]{"phone", "whatsapp", "email"}) if (!empty(s(order, k))) return s(order, k);
        throw fail(400, "This order has no contact to resend to; send it to the admin instead.");
    }

    Resp resendOrder(Req r, int id) {
        JsonObject o = find(orders, id, r.uid(), "Order");
        if (i(o, "status", 0) != 1) throw fail(400, "Only accepted orders can be resent.");
        String to = resendTarget(r.user, o, b(r.body, "send_to_admin", false), b(r.body, "send_to_sub_user", false));
        o.addProperty("resend", i(o, "resend", 0) + 1);
        return ok(obj("detail", "Order #" + id + " was sent again to " + to + "."));
    }

    Resp listOrders(Req r) {
        Integer status = r.qi("status");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : inDates(r, mine(orders, r.uid()))) if (status == null || i(o, "status", 0) == status) out.add(o);
        return ok(page(r, out));
    }

    // ------------------------------------------------------------------ physical cards

    private BigInteger serial(String v, String name) {
        if (empty(v) || !v.trim().matches("\\d+")) throw fail(400, "'" + name + "' must be a serial number made of digits.");
        return new BigInteger(v.trim());
    }
    /** Cards from..to (to may be null); 404 for an unknown serial, 400 for a mixed or oversized range. */
    private List<JsonObject> range(BigInteger from, BigInteger to) {
        if (to == null) to = from;
        if (to.compareTo(from) < 0) throw fail(400, "The last serial must not be lower than the first.");
        if (to.subtract(from).compareTo(BigInteger.valueOf(1000)) >= 0) throw fail(400, "A range may hold at most 1000 cards.");
        List<JsonObject> out = new ArrayList<>();
        for (BigInteger n = from; n.compareTo(to) <= 0; n = n.add(BigInteger.ONE)) {
            JsonObject c = cards.get(n);
            if (c == null) throw fail(404, "Card " + n + " was not found.");
            if (!out.isEmpty() && i(c, "product", 0) != i(out.get(0), "product", 0)) throw fail(400, "The cards of this range belong to different products.");
            out.add(c);
        }
        return out;
    }
    private static String typeText(int t) { return t == 1 ? "Single" : t == 2 ? "Range" : t == 3 ? "Bulk" : "Bulk by quantity"; }

    private JsonObject serverResponse(JsonObject u, List<JsonObject> cs, JsonObject tx, int status, String statusText) {
        JsonObject first = cs.get(0), p = products.get(i(first, "product", 0));
        boolean allActive = true, allInactive = true;
        for (JsonObject c : cs) { boolean a = "active".equals(s(c, "state")); allActive &= a; allInactive &= !a; }
        Object txId = tx != null ? (Object) i(tx, "id", 0) : first.has("transaction") ? (Object) i(first, "transaction", 0) : null;
        Object price = tx != null ? (Object) d(tx, "original_amount", 0) : first.has("price") ? (Object) d(first, "price", 0) : null;
        JsonObject o = obj("transaction_id", txId, "id", tx == null ? null : i(tx, "id", 0),
                "serial", s(first, "serial"), "to_serial", cs.size() > 1 ? s(cs.get(cs.size() - 1), "serial") : null,
                "product", productJson(p, i(u, "id", 0)), "status", status, "status_text", statusText, "provider", providerName(p),
                "can_activate", allInactive, "can_deactivate", allActive,
                "activation_price", price,
                "activation_type", tx == null ? null : i(tx, "activation_type", 1),
                "activation_type_text", tx == null ? null : s(tx, "activation_type_text"),
                "custom_text_one", s(u, "custom_text_one"), "custom_text_two", s(u, "custom_text_two"), "logo_pos", s(u, "logo_pos"),
                "count", cs.size(), "original_amount", tx == null ? null : d(tx, "original_amount", 0),
                "activator", first.has("activated_by") ? activator(users.get(i(first, "activated_by", 0))) : null);
        stamp(o);
        o.remove("_ts");
        return o;
    }

    Resp checkCard(Req r) {
        BigInteger from = serial(r.q("serial"), "serial");
        List<JsonObject> cs = range(from, r.q("to_serial") == null ? null : serial(r.q("to_serial"), "to_serial"));
        int active = 0;
        for (JsonObject c : cs) if ("active".equals(s(c, "state"))) active++;
        String text = active == cs.size() ? "Active" : active == 0 ? "Inactive" : active + " of " + cs.size() + " cards active";
        return ok(serverResponse(r.user, cs, null, active == cs.size() ? 1 : 0, text));
    }

    private JsonObject recordTransaction(JsonObject u, List<JsonObject> cs, int status, String text, double amount, double price, int type) {
        JsonObject p = products.get(i(cs.get(0), "product", 0));
        int id = nextId("transaction", 5001);
        JsonObject tx = obj("id", id, "transaction_id", String.valueOf(id), "activator", activator(u),
                "serial", s(cs.get(0), "serial"), "to_serial", cs.size() > 1 ? s(cs.get(cs.size() - 1), "serial") : null,
                "product", productJson(p, i(u, "id", 0)), "status", status, "status_text", text, "provider", providerName(p),
                "amount", r2(amount), "original_amount", price, "count", cs.size(), "activation_type", type,
                "activation_type_text", typeText(type), "can_activate", status != 1, "can_deactivate", status == 1,
                "_user", i(u, "id", 0), "_serials", array(serialsOf(cs)));
        stamp(tx);
        transactions.add(tx);
        return tx;
    }
    private List<JsonPrimitive> serialsOf(List<JsonObject> cs) { List<JsonPrimitive> l = new ArrayList<>(); for (JsonObject c : cs) l.add(new JsonPrimitive(s(c, "serial"))); return l; }

    /** One endpoint, three bodies: {serial[,to_serial]} single/range, {from_serial,to_serial,count} bulk, {product,count} by quantity. */
    Resp activate(Req r) {
        JsonObject u = r.user, body = r.body;
        int uid = r.uid();
        checkPin(u, s(body, "pin"));
        List<JsonObject> cs;
        int type;
        Integer productId = iOrNull(body, "product");
        if (s(body, "serial") != null) {
            BigInteger to = s(body, "to_serial") == null ? null : serial(s(body, "to_serial"), "to_serial");
            cs = range(serial(s(body, "serial"), "serial"), to);
            type = cs.size() > 1 ? 2 : 1;
        } else if (s(body, "from_serial") != null) {
            cs = range(serial(s(body, "from_serial"), "from_serial"), serial(s(body, "to_serial"), "to_serial"));
            if (body.has("count") && i(body, "count", 0) != cs.size()) throw fail(400, "The count does not match the serial range (" + cs.size() + " cards).");
            type = 3;
        } else {
            if (productId == null) throw fail(400, "A serial, a serial range or a product is required.");
            int count = i(body, "count", 0);
            if (count < 1) throw fail(400, "The count must be at least 1.");
            cs = new ArrayList<>();
            for (JsonObject c : cards.values()) if (cs.size() < count && i(c, "product", 0) == productId && "inactive".equals(s(c, "state"))) cs.add(c);
            if (cs.size() < count) throw fail(400, "Only " + cs.size() + " cards of this product are available.");
            type = 4;
        }
        JsonObject p = product(i(cs.get(0), "product", 0));
        if (productId != null && productId != i(p, "id", 0)) throw fail(400, "These cards belong to " + s(p, "title") + ", not to product " + productId + ".");
        for (JsonObject c : cs) if (!"inactive".equals(s(c, "state"))) throw fail(400, "Card " + s(c, "serial") + " is already active.");
        double price = d(p, "price_min", 0) == d(p, "price_max", 0) || s(body, "price") == null ? d(p, "price_min", 0) : r2(d(body, "price", 0));
        JsonObject sg = priceChoice(p, price);
        double each = sellerPrice(p, price, sg != null && sg.has("price_fix") ? d(sg, "price_fix", 0) : null), total = r2(each * cs.size());
        int currency = i(p, "currency", 1);
        if (balance(uid, currency) + 1e-9 < total) throw fail(400, "Insufficient balance: the activation costs " + currencyJson(currency).get("symbol").getAsString() + money(total) + ".");
        addBalance(uid, currency, -total);
        for (JsonObject c : cs) { c.addProperty("state", "active"); c.addProperty("paid", each); c.addProperty("price", price); c.addProperty("activated_by", uid); }
        JsonObject tx = recordTransaction(u, cs, 1, "Activated", total, price, type);
        for (JsonObject c : cs) c.addProperty("transaction", i(tx, "id", 0));
        JsonObject w = walletEntry(uid, currency, -total, 1, "Card activation", 1, "Transaction");
        w.add("transaction", strip(tx));
        w.addProperty("description", "Activation #" + i(tx, "id", 0));
        return ok(serverResponse(u, cs, tx, 1, "Activated successfully"));
    }

    Resp deactivate(Req r) {
        BigInteger from = serial(r.q("serial_number"), "serial_number");
        List<JsonObject> cs = range(from, r.q("to_serial_number") == null ? null : serial(r.q("to_serial_number"), "to_serial_number"));
        int uid = r.uid();
        double refund = 0;
        for (JsonObject c : cs) {
            if (!"active".equals(s(c, "state"))) throw fail(400, "Card " + s(c, "serial") + " is not active.");
            if (i(c, "activated_by", -1) != uid) throw fail(403, "Card " + s(c, "serial") + " was not activated by you.");
            refund += d(c, "paid", 0);
        }
        JsonObject p = products.get(i(cs.get(0), "product", 0));
        int currency = i(p, "currency", 1);
        addBalance(uid, currency, refund);
        for (JsonObject c : cs) { c.addProperty("state", "inactive"); c.addProperty("paid", 0.0); }
        JsonObject tx = recordTransaction(r.user, cs, -1, "Deactivated", -refund, d(cs.get(0), "price", 0), cs.size() > 1 ? 2 : 1);
        JsonObject w = walletEntry(uid, currency, refund, -1, "Card deactivation", 1, "Transaction");
        w.add("transaction", strip(tx));
        return ok(serverResponse(r.user, cs, tx, -1, "Deactivated"));
    }

    Resp listTransactions(Req r) {
        Integer status = r.qi("status");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : inDates(r, mine(transactions, r.uid()))) {
            if (status != null && i(t, "status", 0) != status) continue;
            if (i(t, "status", 0) == 1) {                      // still deactivatable only while all its cards are active
                boolean all = true;
                for (JsonElement sn : arr(t, "_serials")) all &= "active".equals(s(cards.get(new BigInteger(sn.getAsString())), "state"));
                t.addProperty("can_deactivate", all);
            }
            out.add(t);
        }
        return ok(page(r, out));
    }

    /** Registers a new box of physical cards (serial range) for the product with this UPC. */
    Resp createBundle(Req r) {
        String upc = s(r.body, "upc");
        if (empty(upc)) throw fail(400, "upc is required.");
        JsonObject p = null;
        for (JsonObject x : products.values()) {
            if (upc.equals(s(x, "upc"))) p = x;
            for (JsonObject sg : objects(x, "suggestions")) if (upc.equals(s(sg, "upc"))) p = x;
        }
        if (p == null) throw fail(404, "No product with UPC " + upc + ".");
        if (i(p, "card_type", 2) == 2) throw fail(400, s(p, "title") + " is not a physical card.");
        BigInteger from = serial(s(r.body, "from_serial"), "from_serial"), to = serial(s(r.body, "to_serial"), "to_serial");
        if (to.compareTo(from) < 0) throw fail(400, "The last serial must not be lower than the first.");
        if (to.subtract(from).compareTo(BigInteger.valueOf(1000)) >= 0) throw fail(400, "A bundle may hold at most 1000 cards.");
        if (!cards.subMap(from, true, to, true).isEmpty()) throw fail(400, "Some of these serial numbers are already registered.");
        for (BigInteger n = from; n.compareTo(to) <= 0; n = n.add(BigInteger.ONE)) {
            cards.put(n, obj("serial", n.toString(), "product", i(p, "id", 0), "state", "inactive", "paid", 0.0));
        }
        JsonObject bundle = obj("id", nextId("bundle", 1), "from_serial", from.toString(), "to_serial", to.toString(),
                "product", productJson(p, r.uid()), "count", to.subtract(from).intValue() + 1, "provider", providerName(p), "active", true, "_user", r.uid());
        stamp(bundle);
        bundles.add(bundle);
        return created(bundle);
    }

    // ------------------------------------------------------------------ crypto

    private JsonObject crypto(int id) {
        for (JsonObject c : cryptoCurrencies) if (i(c, "id", 0) == id) return c;
        throw fail(404, "Crypto currency " + id + " not found.");
    }
    private double commission(JsonObject u, JsonObject crypto) {
        return u.has("crypto_commission_percent") ? d(u, "crypto_commission_percent", 0) : d(crypto, "commission_percent", 0);
    }

    Resp cryptoCurrencies(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : cryptoCurrencies) {
            JsonArray allowed = new JsonArray();
            for (JsonObject a : objects(c, "allowed_currencies"))
                allowed.add(obj("id", i(a, "id", 0), "currency", currencyJson(i(a, "currency", 1)), "min_amount", d(a, "min_amount", 0),
                        "max_amount", d(a, "max_amount", 0), "price", d(a, "price", 0), "updated_time", TS.format(Instant.ofEpochMilli(now()))));
            out.add(obj("id", i(c, "id", 0), "code", s(c, "code"), "title", s(c, "title"), "symbol", s(c, "symbol"), "allowed_currencies", allowed));
        }
        return ok(page(r, out));
    }

    Resp commissionRates(Req r, int cryptoId) {
        JsonObject c = crypto(cryptoId);
        return ok(obj("id", cryptoId, "code", s(c, "code"), "percent", commission(r.user, c)));
    }

    /** Waiting orders expire crypto_order_ttl_seconds after creation. */
    private void expireCrypto() {
        long ttl = i(settings, "crypto_order_ttl_seconds", 300) * 1000L;
        for (JsonObject o : cryptoOrders) {
            if (i(o, "status", 0) == 0 && o.get("_ts").getAsLong() + ttl < now()) {
                o.addProperty("status", -1);
                o.addProperty("status_text", "Expired");
                o.addProperty("can_pay", false);
            }
        }
    }

    Resp createCrypto(Req r) {
        JsonObject u = r.user;
        int uid = r.uid();
        checkPin(u, s(r.body, "pin"));
        JsonObject c = crypto(i(r.body, "crypto_currency", 1));
        int wanted = i(r.body, "currency", 0);
        JsonObject allowed = null;
        for (JsonObject a : objects(c, "allowed_currencies")) if (i(a, "id", 0) == wanted) allowed = a;
        if (allowed == null) for (JsonObject a : objects(c, "allowed_currencies")) if (i(a, "currency", 0) == wanted) allowed = a;
        if (allowed == null) throw fail(400, s(c, "code") + " cannot be bought with currency " + wanted + ".");
        double requested = r2(d(r.body, "requested_price", 0));
        int currency = i(allowed, "currency", 1);
        String symbol = currencyJson(currency).get("symbol").getAsString();
        if (requested < d(allowed, "min_amount", 0)) throw fail(400, "The amount must be at least " + symbol + money(d(allowed, "min_amount", 0)) + ".");
        if (requested > d(allowed, "max_amount", 0)) throw fail(400, "The amount must be at most " + symbol + money(d(allowed, "max_amount", 0)) + ".");
        double pct = commission(u, c), commission = r2(requested * pct / 100), price = r2(requested + commission);
        if (balance(uid, currency) + 1e-9 < price) throw fail(400, "Insufficient balance: the order costs " + symbol + money(price) + ".");
        double cryptoPrice = d(allowed, "price", 1), fee = d(c, "network_fee", 0);
        JsonObject o = obj("id", nextId("crypto_order", 7001), "can_pay", true, "commission_percent", pct, "commission_price", commission,
                "crypto_amount", r8(requested / cryptoPrice - fee),
                "crypto_currency_data", obj("id", i(c, "id", 0), "code", s(c, "code"), "symbol", s(c, "symbol"), "title", s(c, "title")),
                "currency_data", currencyJson(currency), "is_used", false, "network_fee", fee, "crypto_price", cryptoPrice,
                "price", price, "requested_price", requested, "status", 0, "status_text", "Waiting for delivery",
                "crypto_wallet", null, "phone", null, "email", null, "whatsapp", null, "call_method", i(r.body, "call_method", 0),
                "resend", 0, "_user", uid, "_crypto", i(c, "id", 0));
        stamp(o);
        cryptoOrders.add(o);
        return created(o);
    }

    /** Filters: currency (crypto currency id), status, can_pay, start_date/end_date; limit/offset. */
    Resp listCrypto(Req r) {
        expireCrypto();
        Integer currency = r.qi("currency"), status = r.qi("status");
        String canPay = r.q("can_pay");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : inDates(r, mine(cryptoOrders, r.uid()))) {
            if (currency != null && i(o, "_crypto", 0) != currency) continue;
            if (status != null && i(o, "status", 0) != status) continue;
            if (canPay != null && b(o, "can_pay", false) != "true".equalsIgnoreCase(canPay)) continue;
            out.add(o);
        }
        return ok(page(r, out));
    }

    Resp finalizeCrypto(Req r, int id) {
        expireCrypto();
        JsonObject o = find(cryptoOrders, id, r.uid(), "Crypto order");
        if (i(o, "status", 0) == -1) throw fail(400, "Crypto order " + id + " has expired.");
        if (i(o, "status", 0) != 0) throw fail(400, "Crypto order " + id + " is already finalized.");
        String key = null, value = null;
        for (String k : new String[]{"crypto_wallet", "phone", "whatsapp", "email"}) if (!empty(s(r.body, k))) { key = k; value = s(r.body, k).trim(); break; }
        int currency = i(o(o, "currency_data"), "id", 1);
        double price = d(o, "price", 0);
        if (balance(r.uid(), currency) + 1e-9 < price) throw fail(400, "Insufficient balance.");
        addBalance(r.uid(), currency, -price);
        if (key != null) o.addProperty(key, value);
        o.addProperty("status", 1);
        o.addProperty("status_text", "Delivered");
        o.addProperty("can_pay", false);
        o.addProperty("is_used", true);
        o.addProperty("_delivery", key == null ? "printer" : key);
        o.addProperty("_pin_code", code());
        JsonObject w = walletEntry(r.uid(), currency, -price, 3, "Crypto order", 3, "Crypto order");
        w.addProperty("description", "Crypto order #" + id);
        String where = key == null ? "is ready to print" : "crypto_wallet".equals(key) ? "was sent to wallet " + value : "was sent to " + value;
        return ok(obj("code", 200, "detail", "Crypto order #" + id + " " + where + "."));
    }

    Resp resendCrypto(Req r, int id) {
        JsonObject o = find(cryptoOrders, id, r.uid(), "Crypto order");
        if (i(o, "status", 0) != 1) throw fail(400, "Only delivered crypto orders can be resent.");
        if (!empty(s(o, "crypto_wallet"))) throw fail(400, "Crypto sent to a wallet cannot be resent.");
        String to = resendTarget(r.user, o, b(r.body, "send_to_admin", false), b(r.body, "send_to_sub_user", false));
        o.addProperty("resend", i(o, "resend", 0) + 1);
        return ok(obj("code", 200, "detail", "Crypto order #" + id + " was sent again to " + to + "."));
    }

    Resp posPrint(Req r, int id) {
        JsonObject o = find(cryptoOrders, id, r.uid(), "Crypto order");
        if (i(o, "status", 0) != 1 || o.get("_pin_code") == null) throw fail(400, "Crypto order " + id + " is not finalized.");
        if (!empty(s(o, "crypto_wallet"))) throw fail(400, "Crypto sent to a wallet has no voucher to print.");
        JsonObject cd = o(o, "crypto_currency_data");
        return ok(obj("id", id, "name", s(cd, "title") + " " + BigDecimal.valueOf(d(o, "crypto_amount", 0)).stripTrailingZeros().toPlainString() + " " + s(cd, "code"),
                "pin_code", s(o, "_pin_code"), "created_time", s(o, "created_time"), "logo", s(r.user, "logo_pos"),
                "custom_text_one", s(r.user, "custom_text_one"), "custom_text_two", s(r.user, "custom_text_two"),
                "share_link", r.base + "share/crypto/" + id + "/"));
    }

    // ------------------------------------------------------------------ reports

    /** Sold digital items of the user between start_date and end_date, summed per title/price/currency. */
    Resp salesReport(Req r) {
        Integer buyer = r.qi("buyer_id");
        JsonObject su = o(r.user, "sub_user");
        if (buyer != null && buyer != r.uid() && buyer != 0 && (su == null || i(su, "id", -1) != buyer))
            throw fail(403, "You cannot see the report of user " + buyer + ".");
        Map<String, JsonObject> rows = new LinkedHashMap<>();
        List<JsonObject> mineOrders = inDates(r, mine(orders, r.uid()));
        Collections.reverse(mineOrders);
        for (JsonObject o : mineOrders) {
            if (i(o, "status", 0) != 1) continue;
            for (JsonObject it : objects(o, "order_items")) {
                JsonObject p = o(it, "product");
                String key = s(p, "id") + "|" + d(it, "unit_price", 0);
                JsonObject row = rows.get(key);
                if (row == null) rows.put(key, row = obj("title", s(p, "title"), "price", d(it, "unit_price", 0), "quantity", 0,
                        "currency_data", p.get("currency_data").deepCopy()));
                row.addProperty("quantity", i(row, "quantity", 0) + i(it, "item_count", 0));
            }
        }
        return ok(array(new ArrayList<>(rows.values())));
    }

    // ------------------------------------------------------------------ log / event service

    /** The device token of the "token" header; unknown tokens are accepted and recorded as unregistered devices. */
    String device(String token) {
        if (empty(token)) throw fail(401, "The device token is missing.");
        if (!devices.containsKey(token)) {
            JsonObject d = obj("token", token, "registered", false);
            stamp(d);
            devices.put(token, d);
        }
        return token;
    }

    Resp register(Req r) {
        String token = "dev." + UUID.randomUUID().toString().replace("-", "");
        JsonObject d = r.body.deepCopy();
        d.addProperty("token", token);
        d.addProperty("registered", true);
        stamp(d);
        devices.put(token, d);
        if (!empty(s(r.body, "fcm_token"))) fcmTokens.add(obj("device", token, "fcm_token", s(r.body, "fcm_token")));
        return ok(obj("token", token, "successful", true));
    }

    Resp logInitial(Req r) {
        return ok(obj("is_block", deviceBlocked || b(devices.get(r.device), "blocked", false), "version", i(settings, "app_version", 100851),
                "force_update", b(settings, "force_update", false), "url", baseUrl + "static/app.apk",
                "updated_text", s(settings, "updated_text"), "Pin_Admin", null));
    }

    Resp updateFcm(Req r) {
        if (empty(s(r.body, "fcm_token"))) throw fail(400, "fcm_token is required.");
        JsonObject e = obj("device", r.device, "fcm_token", s(r.body, "fcm_token"));
        stamp(e);
        fcmTokens.add(e);
        devices.get(r.device).addProperty("fcm_token", s(r.body, "fcm_token"));
        return ok(obj("successful", true));
    }

    Resp setLog(Req r) {
        JsonObject e = r.body.deepCopy();
        e.addProperty("_device", r.device);
        e.addProperty("_received", TS.format(Instant.ofEpochMilli(now())));
        events.add(e);
        return ok(obj("successful", true));
    }

    Resp setLocation(Req r) {
        if (!r.body.has("latitude") || !r.body.has("longitude")) throw fail(400, "latitude and longitude are required.");
        JsonObject e = obj("device", r.device, "latitude", d(r.body, "latitude", 0), "longitude", d(r.body, "longitude", 0));
        stamp(e);
        locations.add(e);
        return ok(obj("successful", true));
    }

    Resp regions(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : regions) out.add(g.deepCopy());
        return ok(array(out));
    }

    void logRequest(String line) { requests.add(line); }

    /** Copy without the internal "_..." keys, at any depth (what goes over the wire). */
    static JsonElement strip(JsonElement e) {
        if (e == null) return JsonNull.INSTANCE;
        if (e.isJsonArray()) { JsonArray a = new JsonArray(); for (JsonElement x : e.getAsJsonArray()) a.add(strip(x)); return a; }
        if (!e.isJsonObject()) return e;
        JsonObject o = new JsonObject();
        for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) if (!en.getKey().startsWith("_")) o.add(en.getKey(), strip(en.getValue()));
        return o;
    }

    // ================================================================== test accessors
    // All return copies; internal keys start with "_" (e.g. "_user", "_ts", "_codes", "_device").

    private static List<JsonObject> copies(List<JsonObject> l) { List<JsonObject> out = new ArrayList<>(); for (JsonObject o : l) out.add(o.deepCopy()); return out; }

    /**
     * Drops everything created since start-up and reloads the seed. Tokens already issued stay valid,
     * so a request still under way from before is answered as before.
     */
    public synchronized void reset() {
        Map<String, long[]> access = new HashMap<>(accessTokens);
        Map<String, Integer> refresh = new HashMap<>(refreshTokens);
        load();
        accessTokens.putAll(access);
        refreshTokens.putAll(refresh);
    }

    // log service
    public synchronized List<JsonObject> registeredDevices() { return copies(new ArrayList<>(devices.values())); }
    public synchronized List<JsonObject> fcmTokenUpdates() { return copies(fcmTokens); }
    public synchronized List<String> fcmTokens() { List<String> l = new ArrayList<>(); for (JsonObject o : fcmTokens) l.add(s(o, "fcm_token")); return l; }
    public synchronized List<JsonObject> events() { return copies(events); }
    public synchronized List<JsonObject> events(int eventType) { List<JsonObject> l = new ArrayList<>(); for (JsonObject e : events) if (i(e, "event_type", -1) == eventType) l.add(e.deepCopy()); return l; }
    public synchronized List<JsonObject> locations() { return copies(locations); }
    public synchronized int appVersion() { return i(settings, "app_version", 100851); }
    /** Version answered by services/initial/ (the app prompts an update when it is above 100851). */
    public synchronized void setAppVersion(int version) { settings.addProperty("app_version", version); }
    public synchronized void setAppVersion(int version, boolean forceUpdate) { settings.addProperty("app_version", version); settings.addProperty("force_update", forceUpdate); }
    /** is_block answered by services/initial/ for every device. */
    public synchronized void setDevicesBlocked(boolean blocked) { deviceBlocked = blocked; }
    /** Every request seen, as "METHOD /path?query -> status". */
    public synchronized List<String> requests() { return new ArrayList<>(requests); }

    // users and sessions
    /** Issues tokens as a successful login would: {"access": .., "refresh": ..}. */
    public synchronized JsonObject issueTokens(String username) { return issue(user(username)); }
    /** Makes every access token of the user invalid (the next call answers 401, refresh still works). */
    public synchronized void expireAccessTokens(String username) {
        int uid = i(user(username), "id", 0);
        for (long[] a : accessTokens.values()) if (a[0] == uid) a[1] = 0;
    }
    /** Makes the refresh tokens of the user invalid as well (refresh answers 401 -> the app returns to login). */
    public synchronized void revokeRefreshTokens(String username) {
        int uid = i(user(username), "id", 0);
        refreshTokens.values().removeAll(Collections.singleton(uid));
    }
    public synchronized void setAccessTokenTtlSeconds(int seconds) { settings.addProperty("access_token_ttl_seconds", seconds); }
    public synchronized void setUserBlocked(String username, boolean blocked) { user(username).addProperty("blocked", blocked); }
    public synchronized void setPinRequired(String username, boolean required) { user(username).addProperty("is_pin_required", required); }
    public synchronized void setTwoStep(String username, boolean on) { user(username).addProperty("two_step", on); }
    /** Replaces the user's panel_permissions / sub_user with the given JSON (as written in seed.json; "null" for none). */
    public synchronized void setPanelPermissions(String username, String json) { user(username).add("panel_permissions", JsonParser.parseString(json)); }
    public synchronized void setSubUser(String username, String json) { user(username).add("sub_user", JsonParser.parseString(json)); }
    public synchronized double balance(String username, int currencyId) { return balance(i(user(username), "id", 0), currencyId); }
    public synchronized void setBalance(String username, int currencyId, double amount) { balances.get(i(user(username), "id", 0)).put(currencyId, r2(amount)); }
    public synchronized Set<Integer> favourites(String username) { Set<Integer> f = favourites.get(i(user(username), "id", 0)); return f == null ? new HashSet<Integer>() : new HashSet<>(f); }
    public synchronized List<JsonObject> passwordResetRequests() { return copies(passwordResets); }

    // business data
    public synchronized List<JsonObject> orders() { return copies(orders); }
    public synchronized List<JsonObject> orders(String username) { List<JsonObject> l = mine(orders, i(user(username), "id", 0)); Collections.reverse(l); return copies(l); }
    /** Sets a digital order's status (-1 rejected, 0 pending, 1 accepted). */
    public synchronized void setOrderStatus(int orderId, int status) {
        for (JsonObject o : orders) if (i(o, "id", 0) == orderId) { o.addProperty("status", status); o.addProperty("status_text", status == 1 ? "Accepted" : status == 0 ? "Pending" : "Rejected"); return; }
        throw new IllegalArgumentException("no order " + orderId);
    }
    public synchronized List<JsonObject> cardTransactions() { return copies(transactions); }
    public synchronized List<JsonObject> cryptoOrders() { expireCrypto(); return copies(cryptoOrders); }
    public synchronized void setCryptoOrderTtlSeconds(int seconds) { settings.addProperty("crypto_order_ttl_seconds", seconds); }
    /** Moves a crypto order's creation time back by [days] (an order placed that long ago). */
    public synchronized void backdateCryptoOrder(int orderId, int days) {
        for (JsonObject o : cryptoOrders) if (i(o, "id", 0) == orderId) { long t = o.get("_ts").getAsLong() - days * 86_400_000L; o.addProperty("_ts", t); o.addProperty("created_time", TS.format(Instant.ofEpochMilli(t))); return; }
        throw new IllegalArgumentException("no crypto order " + orderId);
    }
    public synchronized List<JsonObject> walletEntries() { return copies(wallet); }
    public synchronized List<JsonObject> exchanges() { return copies(exchanges); }
    public synchronized List<JsonObject> bundles() { return copies(bundles); }
    /** "active", "inactive", or null for an unknown serial. */
    public synchronized String cardState(String serial) { JsonObject c = cards.get(new BigInteger(serial)); return c == null ? null : s(c, "state"); }
    public synchronized void setCardState(String serial, String state) { cards.get(new BigInteger(serial)).addProperty("state", state); }
    /** Cards left of a suggestion (fixed-price offer). */
    public synchronized int availableCards(int suggestionId) { return i(suggestion(suggestionId), "available_cards", 0); }
    public synchronized void setAvailableCards(int suggestionId, int count) { suggestion(suggestionId).addProperty("available_cards", count); }
    /** Puts a product in these categories (replacing its own). */
    public synchronized void setProductCategories(int productId, int... categoryIds) { JsonArray a = new JsonArray(); for (int c : categoryIds) a.add(c); product(productId).add("categories", a); }
    /** Page size of paged lists when the request gives no limit. */
    public synchronized void setPageSize(int size) { settings.addProperty("page_size", size); }
}
