/*
 * Backend stand-in: the app's servers are not reachable, so this one small HTTP server answers the paths the
 * app calls, whatever the host (the hosts file beside this class points every host the app names at
 * 127.0.0.1). It keeps its data in memory, stores what the app sends and answers from what it stored.
 * Listens on 127.0.0.1:80 (and :443 for the https hosts when a key store is given) and :22002 (update check).
 * The routes live in the *Routes classes of this package, one per area of the app.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class Backend {

    /** One request as the routes see it: path variables, query and form parameters, JSON body, headers. */
    public static final class Req {
        public String method, path, body;
        public final Map<String, String> vars = new LinkedHashMap<>();
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, String> headers = new LinkedHashMap<>();
        public byte[] bytes;
        private Map<String, Object> json;

        public String p(String name) {
            String v = vars.get(name);
            if (v == null) v = params.get(name);
            if (v == null && json() != null && json.get(name) != null) v = str(json.get(name));
            return v;
        }

        /** The body parsed as a JSON object, or null. */
        public Map<String, Object> json() {
            if (json == null && body != null && body.trim().startsWith("{")) {
                json = GSON.fromJson(body, MAP);
            }
            return json;
        }
    }

    public interface Route {
        Object handle(Req req) throws Exception;
    }

    /** A reply that is not JSON (an image, plain text). */
    public static final class Raw {
        final int status;
        final String type;
        final byte[] data;

        public Raw(int status, String type, byte[] data) {
            this.status = status;
            this.type = type;
            this.data = data;
        }
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();
    public static final java.lang.reflect.Type MAP = new TypeToken<Map<String, Object>>() {}.getType();
    /** Rows a page of the lists. */
    public static final int PAGE = 10;
    /** Where the stored photos are served (LoginRoutes' GET /upload/{key}): the app puts the image name after it. */
    public static final String UPLOADS = "http://upload.example/upload/";

    private static Backend instance;

    private final List<Object[]> routes = new ArrayList<>();
    private final Map<String, List<Map<String, Object>>> tables = new LinkedHashMap<>();
    private final AtomicLong ids = new AtomicLong(1000);
    private final List<HttpServer> servers = new ArrayList<>();

    /** The newest version the update check reports (the start or a test sets it). */
    public int versionCode;
    public String versionName;

    /** Starts the stand-in once per JVM; later calls return the running one with its data cleared. */
    public static synchronized Backend start() throws IOException {
        if (instance == null) {
            instance = new Backend();
            instance.listen();
        }
        instance.reset();
        return instance;
    }

    public static Backend get() {
        return instance;
    }

    private Backend() {
        LoginRoutes.register(this);
        AccountRoutes.register(this);
        SettingsRoutes.register(this);
        CustomerRoutes.register(this);
        ReserveRoutes.register(this);
        MemberRoutes.register(this);
        CardRoutes.register(this);
        OrderRoutes.register(this);
        CatalogRoutes.register(this);
        StaffRoutes.register(this);
        ShopRoutes.register(this);
        ReportRoutes.register(this);
        OlderRoutes.register(this);
    }

    private void listen() throws IOException {
        InetSocketAddress loopback = new InetSocketAddress("127.0.0.1", 0);
        for (int port : new int[] {80, 22002}) {
            HttpServer s = HttpServer.create(new InetSocketAddress(loopback.getAddress(), port), 50);
            servers.add(s);
        }
        String store = System.getProperty("backend.keystore");
        if (store != null) {
            if (!new File(store).exists()) makeKeys(store);
            try (InputStream in = new FileInputStream(store)) {
                char[] pass = System.getProperty("backend.keystore.password", "changeit").toCharArray();
                KeyStore ks = KeyStore.getInstance("PKCS12");
                ks.load(in, pass);
                KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                kmf.init(ks, pass);
                SSLContext ssl = SSLContext.getInstance("TLS");
                ssl.init(kmf.getKeyManagers(), null, null);
                HttpsServer s = HttpsServer.create(new InetSocketAddress(loopback.getAddress(), 443), 50);
                s.setHttpsConfigurator(new HttpsConfigurator(ssl));
                servers.add(s);
            } catch (Exception e) {
                throw new IOException("https key store " + store, e);
            }
        }
        for (HttpServer s : servers) {
            s.createContext("/", this::serve);
            s.setExecutor(java.util.concurrent.Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "backend");
                t.setDaemon(true);
                return t;
            }));
            s.start();
        }
    }

    /**
     * Makes the https hosts' key (for every host of the hosts file) with the JDK's keytool, and the trust store
     * (javax.net.ssl.trustStore) that holds its certificate, so that the app's https requests reach this server.
     */
    private static void makeKeys(String store) throws IOException {
        StringBuilder san = new StringBuilder("SAN=dns:localhost");
        for (String line : Files.readAllLines(Paths.get(System.getProperty("jdk.net.hosts.file")))) {
            String[] f = line.trim().split("\\s+");
            if (f.length == 2 && !line.startsWith("#")) san.append(",dns:").append(f[1]);
        }
        String keytool = Paths.get(System.getProperty("java.home"), "bin", "keytool").toString();
        String pass = System.getProperty("backend.keystore.password", "changeit");
        String cert = store + ".cer";
        run(keytool, "-genkeypair", "-alias", "backend", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                "-dname", "CN=backend", "-ext", san.toString(), "-storetype", "PKCS12", "-keystore", store,
                "-storepass", pass, "-keypass", pass);
        run(keytool, "-exportcert", "-alias", "backend", "-keystore", store, "-storepass", pass, "-file", cert);
        run(keytool, "-importcert", "-noprompt", "-alias", "backend", "-file", cert, "-storetype", "PKCS12",
                "-keystore", System.getProperty("javax.net.ssl.trustStore"), "-storepass",
                System.getProperty("javax.net.ssl.trustStorePassword", pass));
    }

    private static void run(String... command) throws IOException {
        try {
            Process p = new ProcessBuilder(command).redirectErrorStream(true).start();
            String out = new String(readAll(p.getInputStream()), StandardCharsets.UTF_8);
            if (p.waitFor() != 0) throw new IOException(String.join(" ", command) + ": " + out);
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
    }

    /** Clears every table; the accounts are created again by whoever starts the stand-in. */
    public synchronized void reset() {
        tables.clear();
        versionCode = 50;
        versionName = "2.3.0";
    }

    /**
     * Creates a shop, registered as the form leaves it (the city picker's first region, 美发), and its owner, who signs in with this mobile
     * and password; returns the user row.
     */
    public Map<String, Object> addOwner(String mobile, String password, String shopName) {
        Map<String, Object> shop = insert("Shop", map("name", shopName, "chainName", shopName, "address", "",
                "phone", mobile, "isCashier", 1, "status", 1, "region", map("province", "110000", "provinceName", "北京市",
                "city", "110100", "cityName", "北京市", "area", "110101", "areaName", "东城区"),
                "catalogs", new ArrayList<>(Collections.singletonList(map("id", "1", "name", "美发")))));
        Map<String, Object> user = map("mobile", mobile, "password", password, "name", "店长", "realName", "店长",
                "sex", 2, "empId", "001", "adminStatus", 1, "activatedStatus", 1, "resetStatus", 0,
                "shopId", shop.get("id"));
        insert("UserTO", user);
        user.put("empSerial", user.get("id"));
        shop.put("admin", user.get("id"));
        shop.put("creator", user.get("id"));
        return user;
    }

    /** Registers a route: a method ("GET", "POST" or "*") and a path with {name} variables. */
    public void route(String method, String path, Route route) {
        for (Object[] r : routes) {
            if (r[0].equals(method) && r[4].equals(path)) throw new IllegalStateException("served twice: " + path);
        }
        StringBuilder rx = new StringBuilder();
        List<String> names = new ArrayList<>();
        Matcher m = Pattern.compile("\\{(\\w+)\\}").matcher(path);
        int last = 0;
        while (m.find()) {
            rx.append(Pattern.quote(path.substring(last, m.start()))).append("([^/]*)");
            names.add(m.group(1));
            last = m.end();
        }
        rx.append(Pattern.quote(path.substring(last))).append("/?");
        routes.add(new Object[] {method, Pattern.compile(rx.toString()), names, route, path});
    }

    // ---- the data ----

    public synchronized List<Map<String, Object>> table(String name) {
        return tables.computeIfAbsent(name, k -> Collections.synchronizedList(new ArrayList<>()));
    }

    public String newId() {
        return String.valueOf(ids.incrementAndGet());
    }

    /** Stores a row under a new "id" unless it has one; returns it. */
    public Map<String, Object> insert(String table, Map<String, Object> row) {
        if (row.get("id") == null || "".equals(row.get("id"))) row.put("id", newId());
        table(table).add(row);
        return row;
    }

    public List<Map<String, Object>> find(String table, Predicate<Map<String, Object>> test) {
        List<Map<String, Object>> out = new ArrayList<>();
        synchronized (table(table)) {
            for (Map<String, Object> row : table(table)) if (test.test(row)) out.add(row);
        }
        return out;
    }

    public Map<String, Object> first(String table, String key, Object value) {
        List<Map<String, Object>> rows = find(table, r -> str(r.get(key)).equals(str(value)));
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** The shop (Shop row) of this id, or null. */
    public Map<String, Object> shop(Object id) {
        return first("Shop", "id", id);
    }

    /** The user (UserTO row) of this id, or null. */
    public Map<String, Object> user(Object id) {
        return first("UserTO", "id", id);
    }

    // ---- reply shapes the app's listeners read ----

    public static Map<String, Object> ok(Object obj) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("success", "true");
        r.put("code", "200");
        r.put("msg", "操作成功");
        r.put("obj", obj);
        return r;
    }

    /** The success reply with the message the app shows. */
    public static Map<String, Object> ok(Object obj, String msg) {
        Map<String, Object> r = ok(obj);
        r.put("msg", msg);
        return r;
    }

    /** The success reply that holds its value under another field than obj (result, rows, data). */
    public static Map<String, Object> okWith(String field, Object value) {
        Map<String, Object> r = ok(null);
        r.remove("obj");
        r.put(field, value);
        return r;
    }

    /** The {"success":"true","result":...} reply many listeners read. */
    public static Map<String, Object> result(Object result) {
        return okWith("result", result);
    }

    /** The {"success","result"} reply with the message the app shows. */
    public static Map<String, Object> result(Object result, String msg) {
        Map<String, Object> r = result(result);
        r.put("msg", msg);
        return r;
    }

    public static Map<String, Object> rows(List<?> rows) {
        Map<String, Object> r = okWith("rows", rows);
        r.put("total", rows.size());
        return r;
    }

    public static Map<String, Object> fail(String msg) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("success", "false");
        r.put("code", "500");
        r.put("msg", msg);
        return r;
    }

    /** A page of rows: page is 1-based, size rows a page. */
    public static <T> List<T> page(List<T> all, String page, int size) {
        int p = page == null || page.isEmpty() ? 1 : Math.max(1, Integer.parseInt(page));
        int from = Math.min(all.size(), (p - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    /** A page of rows as the request asks: its page and its size (else PAGE). */
    public static <T> List<T> page(List<T> all, Req req) {
        String size = req.p("size");
        return page(all, req.p("page"), size == null || size.isEmpty() ? PAGE : Integer.parseInt(size));
    }

    public static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    public static String str(Object o) {
        if (o == null) return "";
        if (o instanceof Double && ((Double) o) == Math.rint((Double) o)) return String.valueOf(((Double) o).longValue());
        return String.valueOf(o);
    }

    public static double num(Object o) {
        String s = str(o);
        return s.isEmpty() ? 0 : Double.parseDouble(s);
    }

    /** A JSON array of objects as rows; an empty list when it is none. */
    @SuppressWarnings("unchecked")
    public static List<Map<String, Object>> list(Object o) {
        return o instanceof List ? (List<Map<String, Object>>) o : new ArrayList<>();
    }

    /** A JSON object as a row; an empty one when it is none. */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> obj(Object o) {
        return o instanceof Map ? (Map<String, Object>) o : new LinkedHashMap<>();
    }

    // ---- dates ----

    /** Now as the beans' date strings: yyyy-MM-dd HH:mm:ss. */
    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** The day (yyyy-MM-dd) of epoch ms. */
    public static String dayOf(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd").format(millis);
    }

    /** Today at 00:00. */
    public static Calendar startOfToday() {
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day;
    }

    /** Epoch ms of "yyyy-MM-dd[ HH:mm[:ss]]" or of its digits. */
    public static long millis(String text) {
        String t = text == null ? "" : text.trim();
        if (t.matches("\\d{9,}")) return Long.parseLong(t);
        String[] patterns = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};
        for (String p : patterns) {
            if (t.length() != p.length()) continue;
            try {
                return new SimpleDateFormat(p).parse(t).getTime();
            } catch (ParseException e) {
                // try the next form
            }
        }
        throw new IllegalArgumentException("not a date: " + text);
    }

    // ---- HTTP ----

    private void serve(HttpExchange ex) throws IOException {
        Req req = new Req();
        try {
            req.method = ex.getRequestMethod();
            req.path = ex.getRequestURI().getPath().replaceAll("/+", "/"); // repeated slashes count as one
            ex.getRequestHeaders().forEach((k, v) -> req.headers.put(k.toLowerCase(), v.get(0)));
            parseForm(ex.getRequestURI().getRawQuery(), req.params);
            req.bytes = readAll(ex.getRequestBody());
            req.body = new String(req.bytes, StandardCharsets.UTF_8);
            String type = req.headers.getOrDefault("content-type", "");
            if (type.startsWith("application/x-www-form-urlencoded")) parseForm(req.body, req.params);
            Object reply = null;
            boolean found = false;
            for (Object[] r : routes) {
                if (!"*".equals(r[0]) && !req.method.equals(r[0])) continue;
                Matcher m = ((Pattern) r[1]).matcher(req.path);
                if (!m.matches()) continue;
                @SuppressWarnings("unchecked")
                List<String> names = (List<String>) r[2];
                for (int i = 0; i < names.size(); i++) req.vars.put(names.get(i), URLDecoder.decode(m.group(i + 1), "UTF-8"));
                reply = ((Route) r[3]).handle(req);
                found = true;
                break;
            }
            if (!found) {
                send(ex, 404, "application/json", GSON.toJson(fail("no such path " + req.path)).getBytes(StandardCharsets.UTF_8));
            } else if (reply instanceof Raw) {
                send(ex, ((Raw) reply).status, ((Raw) reply).type, ((Raw) reply).data);
            } else {
                String text = reply instanceof String ? (String) reply : GSON.toJson(reply);
                send(ex, 200, "application/json;charset=UTF-8", text.getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "application/json", GSON.toJson(fail(String.valueOf(e))).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void parseForm(String text, Map<String, String> into) throws IOException {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            into.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }
}
