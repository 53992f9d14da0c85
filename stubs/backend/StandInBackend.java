// STAND-IN for the app's backend -- NOT the real service. One small HTTP server (JDK com.sun.net.httpserver + Gson)
// on 127.0.0.1 that serves both the main API (APIs.kt, "Authorization: Bearer <access>") and the log/event
// service (LogApis.kt, header "token") at the same base URL. State lives in Store, seeded from backend/seed.json.
//
//   StandInBackend backend = StandInBackend.start(0);   // 0 = any free port
//   backend.baseUrl();                                   // "http://127.0.0.1:PORT/"
//   backend.store().events();                            // what the log service received, etc.
//   backend.stop();
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StandInBackend {

    private interface Handler { Store.Resp handle(Store.Req r, Matcher m); }

    private static final int NONE = 0, BEARER = 1, DEVICE = 2;

    private static final class Route {
        final String method; final Pattern pattern; final int auth; final Handler handler;
        Route(String method, String path, int auth, Handler handler) {
            this.method = method; this.pattern = Pattern.compile(path.replace("{id}", "(\\d+)") + "?"); this.auth = auth; this.handler = handler;
        }
    }

    /** 1x1 transparent PNG served for every /static/... image URL of the seed (logos, avatars, product images). */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final List<Route> routes = new ArrayList<>();
    private final HttpServer server;
    private final ExecutorService pool;
    private final String baseUrl;
    private final Store store;

    private StandInBackend(int port, String seedPath) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        store = new Store(baseUrl, seedPath);
        final Store s = store;

        // main API -- authentication
        add("POST", "/api/v1/auth/token/", NONE, (r, m) -> s.login(r));
        add("POST", "/api/v1/auth/token/refresh/", NONE, (r, m) -> s.refresh(r));
        add("POST", "/api/v1/customers/account-recovery/forget-password/", NONE, (r, m) -> s.forgetPassword(r));
        // customers
        add("GET", "/api/v1/customers/profile/", BEARER, (r, m) -> s.profile(r));
        add("GET", "/api/v1/customers/initial/", BEARER, (r, m) -> s.initial(r));
        // catalogue
        add("GET", "/api/v1/cards/categories/", BEARER, (r, m) -> s.categories(r));
        add("GET", "/api/v1/cards/products/", BEARER, (r, m) -> s.products(r));
        add("GET", "/api/v1/cards/products/{id}/", BEARER, (r, m) -> s.productDetail(r, id(m)));
        add("GET", "/api/v1/cards/suggestions/{id}/", BEARER, (r, m) -> s.suggestionDetail(r, id(m)));
        add("POST", "/api/v1/cards/suggestions/{id}/favorite/", BEARER, (r, m) -> s.favourite(r, id(m), true));
        add("DELETE", "/api/v1/cards/suggestions/{id}/favorite/", BEARER, (r, m) -> s.favourite(r, id(m), false));
        add("GET", "/api/v1/cards/catalog_links/", BEARER, (r, m) -> s.catalogLinks(r));
        add("GET", "/api/v1/locations/country/", BEARER, (r, m) -> s.countries(r));
        // digital orders
        add("GET", "/api/v1/digital_card/orders/", BEARER, (r, m) -> s.listOrders(r));
        add("POST", "/api/v1/digital_card/orders/", BEARER, (r, m) -> s.createOrder(r));
        add("POST", "/api/v1/digital_card/orders/{id}/bill/", BEARER, (r, m) -> s.bill(r, id(m)));
        add("POST", "/api/v1/digital_card/orders/{id}/resend/", BEARER, (r, m) -> s.resendOrder(r, id(m)));
        // physical cards
        add("GET", "/api/v1/cards/check/", BEARER, (r, m) -> s.checkCard(r));
        add("GET", "/api/v1/cards/deactivate/", BEARER, (r, m) -> s.deactivate(r));
        add("POST", "/api/v1/cards/transactions/activate/", BEARER, (r, m) -> s.activate(r));
        add("GET", "/api/v1/cards/transactions/", BEARER, (r, m) -> s.listTransactions(r));
        add("POST", "/api/v1/cards/cards_bundle/", BEARER, (r, m) -> s.createBundle(r));
        // finance
        add("GET", "/api/v1/finance/exchanges/exchange_rates/", BEARER, (r, m) -> s.exchangeRates(r));
        add("POST", "/api/v1/finance/exchanges/", BEARER, (r, m) -> s.createExchange(r));
        add("GET", "/api/v1/finance/wallet/", BEARER, (r, m) -> s.wallet(r));
        // crypto
        add("GET", "/api/v1/crypto_market/crypto_currencies/", BEARER, (r, m) -> s.cryptoCurrencies(r));
        add("GET", "/api/v1/crypto_market/crypto_currencies/{id}/percent_to_me/", BEARER, (r, m) -> s.commissionRates(r, id(m)));
        add("GET", "/api/v1/crypto_market/crypto_orders/", BEARER, (r, m) -> s.listCrypto(r));
        add("POST", "/api/v1/crypto_market/crypto_orders/", BEARER, (r, m) -> s.createCrypto(r));
        add("POST", "/api/v1/crypto_market/crypto_orders/{id}/resend/", BEARER, (r, m) -> s.resendCrypto(r, id(m)));
        add("POST", "/api/v1/crypto_market/crypto_orders/{id}/finalize/", BEARER, (r, m) -> s.finalizeCrypto(r, id(m)));
        add("GET", "/api/v1/crypto_market/crypto_orders/{id}/pos_print/", BEARER, (r, m) -> s.posPrint(r, id(m)));
        // reports
        add("GET", "/api/v1/reports/panel/user_sells_report/", BEARER, (r, m) -> s.salesReport(r));
        // log / event service
        add("POST", "/api/v1/services/register/", NONE, (r, m) -> s.register(r));
        add("GET", "/api/v1/services/initial/", DEVICE, (r, m) -> s.logInitial(r));
        add("PUT", "/api/v1/services/update_fcm/", DEVICE, (r, m) -> s.updateFcm(r));
        add("POST", "/api/v1/events/set_log/", DEVICE, (r, m) -> s.setLog(r));
        add("POST", "/api/v1/set_locations/", DEVICE, (r, m) -> s.setLocation(r));
        add("GET", "/api/v1/services/regions/", NONE, (r, m) -> s.regions(r));

        pool = Executors.newCachedThreadPool(runnable -> {
            Thread t = new Thread(runnable, "stand-in-backend");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        server.createContext("/", this::handle);
        server.start();
    }

    private void add(String method, String path, int auth, Handler h) { routes.add(new Route(method, path, auth, h)); }
    private static int id(Matcher m) { return Integer.parseInt(m.group(1)); }

    // ------------------------------------------------------------------ public API

    /** Starts the stand-in on 127.0.0.1:port (0 = any free port), seeded from backend/seed.json. */
    public static StandInBackend start(int port) { return start(port, null); }

    /** As start(port), with the seed read from the given file instead of the class path. */
    public static StandInBackend start(int port, String seedPath) {
        try {
            return new StandInBackend(port, seedPath);
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the stand-in backend on port " + port, e);
        }
    }

    /** "http://127.0.0.1:PORT/" -- the base URL of both services (also the regions' base_url). */
    public String baseUrl() { return baseUrl; }
    public int port() { return server.getAddress().getPort(); }
    /** State and test accessors (received events, orders, token expiry, ...). */
    public Store store() { return store; }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    /** java backend.StandInBackend [port (default 8080)] [seed.json path] */
    public static void main(String[] args) {
        StandInBackend b = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080, args.length > 1 ? args[1] : null);
        System.out.println("Stand-in backend (not the real service) listening on " + b.baseUrl());
    }

    // ------------------------------------------------------------------ HTTP plumbing

    private void handle(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod().toUpperCase();
        String target = ex.getRequestURI().toString();          // raw request target ("//x" must not become an authority)
        int qm = target.indexOf('?');
        String path = decode(qm < 0 ? target : target.substring(0, qm)).replaceAll("/{2,}", "/");
        String rawQuery = qm < 0 ? null : target.substring(qm + 1);
        Store.Resp resp;
        try {
            if (path.startsWith("/static/")) {
                ex.getResponseHeaders().set("Content-Type", "image/png");
                ex.sendResponseHeaders(200, PNG.length);
                try (OutputStream out = ex.getResponseBody()) { out.write(PNG); }
                return;
            }
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = host == null || host.isEmpty() ? baseUrl : "http://" + host + "/";
            String text = read(ex.getRequestBody());
            JsonObject body = null;
            if (!text.trim().isEmpty()) {
                JsonElement e = JsonParser.parseString(text);
                if (!e.isJsonObject()) throw new Store.Fail(400, "The request body must be a JSON object.");
                body = e.getAsJsonObject();
            }
            Store.Req req = new Store.Req(method, path, base, parseQuery(rawQuery), body);
            resp = null;
            boolean pathKnown = false;
            for (Route route : routes) {
                Matcher m = route.pattern.matcher(path);
                if (!m.matches()) continue;
                pathKnown = true;
                if (!route.method.equals(method)) continue;
                synchronized (store) {
                    if (route.auth == BEARER) req.user = store.authenticate(ex.getRequestHeaders().getFirst("Authorization"));
                    if (route.auth == DEVICE) req.device = store.device(ex.getRequestHeaders().getFirst("token"));
                    resp = route.handler.handle(req, m);
                }
                break;
            }
            if (resp == null) resp = Store.detail(404, pathKnown ? "Method " + method + " is not allowed here." : "Not found.");
        } catch (Store.Fail f) {
            resp = Store.detail(f.status, f.getMessage());
        } catch (JsonParseException | IllegalStateException | NumberFormatException e) {
            resp = Store.detail(400, "Malformed request: " + e.getMessage());
        } catch (RuntimeException e) {
            resp = Store.detail(500, "Internal error: " + e);
        }
        synchronized (store) { store.logRequest(method + " " + path + (rawQuery == null ? "" : "?" + rawQuery) + " -> " + resp.status); }
        byte[] bytes = gson.toJson(Store.strip(resp.body)).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(resp.status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(bytes); }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    /** Query string -> ordered multimap (repeated keys are kept; handlers read the first value). */
    private static Map<String, List<String>> parseQuery(String raw) {
        Map<String, List<String>> q = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return q;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq)), v = eq < 0 ? "" : decode(pair.substring(eq + 1));
            List<String> l = q.get(k);
            if (l == null) q.put(k, l = new ArrayList<>());
            l.add(v);
        }
        return q;
    }

    private static String decode(String s) {
        // A '+' stays a plus, not a space as in form decoding, so an unencoded offset like +03:00
        // in a date filter still parses.
        try { return URLDecoder.decode(s.replace("+", "%2B"), "UTF-8"); } catch (UnsupportedEncodingException | IllegalArgumentException e) { return s; }
    }
}
