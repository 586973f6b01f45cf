package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/**
 * Stand-in for the game's own servers (not part of the game): one plain local server that answers
 * the game's requests from what it is sent. Highscores (getHighscores.php) keep the best score per
 * map and device and list them; ranks (getRanks.php) are computed from those scores; events
 * (submitEvent.php) and crash uploads (server.php) are kept; any other path serves a file of the
 * served directory, such as the online properties file. It listens on a loopback
 * address on port 80 (http) and 443 (https, with a key made at start by the JDK's keytool); a JVM
 * hosts file (-Djdk.net.hosts.file) points the game's hosts at it, and the trust store made at
 * start lets the game's https client accept it.
 */
public final class GameServer implements HttpHandler {

    public static final String[] HOSTS = {"highscores.example", "scores.example", "crashreports.example", "games.example"};
    private static final String STORE_PASSWORD = "standin";
    private static GameServer local;

    public final File dir;
    public final List<Map<String, String>> events = Collections.synchronizedList(new ArrayList<Map<String, String>>());
    public final List<Map<String, String>> crashReports = Collections.synchronizedList(new ArrayList<Map<String, String>>());
    private final Map<String, Score> scores = new LinkedHashMap<String, Score>();
    private HttpServer http;
    private HttpsServer https;

    static final class Score {
        String map, device, name, place, date, country, city, zipcode;
        int score;
    }

    public GameServer(File dir) {
        this.dir = dir;
    }

    /**
     * Starts one stand-in for this JVM (once) serving the given directory on the first free address
     * of 127.0.0.1-20, and points this JVM's hosts file and https client at it. Later calls return
     * the same stand-in, still serving the first caller's directory. Used by the start command and
     * by tests.
     */
    public static synchronized GameServer startLocal(File dir) throws Exception {
        if (local == null) {
            // This JVM's hosts file, so that each JVM's stand-in can take its own loopback address:
            // the JVM reads the setting at its first name lookup and the file at each one, so the
            // stand-in started last in this JVM is the one reached.
            File keyDir = Files.createTempDirectory("standin").toFile();
            String hostsFile = System.getProperty("jdk.net.hosts.file");
            File hosts = hostsFile != null ? new File(hostsFile) : new File(keyDir, "hosts");
            System.setProperty("jdk.net.hosts.file", hosts.getAbsolutePath());
            GameServer server = new GameServer(dir);
            SSLContext ssl = makeKeys(keyDir);
            InetAddress address = null;
            for (int i = 1; server.http == null; i++) {
                address = InetAddress.getByAddress(new byte[] {127, 0, 0, (byte) i});
                try {
                    server.listen(address, ssl);
                } catch (BindException e) {
                    if (i == 20)
                        throw e;
                }
            }
            Files.write(hosts.toPath(), (InetAddress.getLoopbackAddress().getHostAddress() + " localhost\n"
                    + address.getHostAddress() + " " + String.join(" ", HOSTS) + "\n").getBytes(StandardCharsets.UTF_8));
            System.setProperty("javax.net.ssl.trustStore", new File(keyDir, "trust.p12").getAbsolutePath());
            System.setProperty("javax.net.ssl.trustStorePassword", STORE_PASSWORD);
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
            // an https connection made before this start has already fixed the JVM's default trust store
            KeyStore trust = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(new File(keyDir, "trust.p12"))) {
                trust.load(in, STORE_PASSWORD.toCharArray());
            }
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(trust);
            SSLContext client = SSLContext.getInstance("TLS");
            client.init(null, tmf.getTrustManagers(), null);
            HttpsURLConnection.setDefaultSSLSocketFactory(client.getSocketFactory());
            local = server;
        }
        return local;
    }

    /** Makes the key pair and the trust store in keyDir; only the trust store stays on disk. */
    static SSLContext makeKeys(File keyDir) throws Exception {
        File keyFile = new File(keyDir, "server.p12");
        File certFile = new File(keyDir, "server.cer");
        File trustFile = new File(keyDir, "trust.p12");
        keyFile.delete();
        certFile.delete();
        trustFile.delete();
        keytool("-genkeypair", "-alias", "standin", "-keyalg", "RSA", "-keysize", "2048", "-validity", "30",
                "-dname", "CN=games.example", "-ext", "SAN=dns:" + String.join(",dns:", HOSTS),
                "-keystore", keyFile.getPath(), "-storetype", "PKCS12", "-storepass", STORE_PASSWORD);
        keytool("-exportcert", "-alias", "standin", "-keystore", keyFile.getPath(), "-storepass", STORE_PASSWORD,
                "-file", certFile.getPath());
        keytool("-importcert", "-noprompt", "-alias", "standin", "-file", certFile.getPath(),
                "-keystore", trustFile.getPath(), "-storetype", "PKCS12", "-storepass", STORE_PASSWORD);

        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        InputStream in = new FileInputStream(keyFile);
        try {
            keyStore.load(in, STORE_PASSWORD.toCharArray());
        } finally {
            in.close();
        }
        keyFile.delete();
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, STORE_PASSWORD.toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        return ssl;
    }

    /** Listens on port 80 (http) and 443 (https) of the given address. */
    void listen(InetAddress address, SSLContext ssl) throws IOException {
        HttpServer plain = HttpServer.create(new InetSocketAddress(address, 80), 0);
        try {
            https = HttpsServer.create(new InetSocketAddress(address, 443), 0);
        } catch (IOException e) {
            plain.stop(0);
            throw e;
        }
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        https.createContext("/", this);
        https.start();
        plain.createContext("/", this);
        plain.start();
        http = plain;
    }

    private static void keytool(String... args) throws Exception {
        List<String> cmd = new ArrayList<String>();
        cmd.add(new File(System.getProperty("java.home"), "bin/keytool").getPath());
        Collections.addAll(cmd, args);
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0)
            throw new IOException("keytool failed: " + out);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            if (path.endsWith("/getHighscores.php")) {
                reply(exchange, 200, highscores(parse(exchange.getRequestURI().getRawQuery())));
            } else if (path.endsWith("/getRanks.php")) {
                reply(exchange, 200, ranks(parse(exchange.getRequestURI().getRawQuery())));
            } else if (path.endsWith("/submitEvent.php")) {
                events.add(parse(body));
                reply(exchange, 200, "OK");
            } else if (path.endsWith("/server.php")) {
                crashReports.add(parse(body));
                reply(exchange, 200, "OK");
            } else {
                File file = new File(dir, new File(path).getName());
                if (file.isFile()) {
                    reply(exchange, 200, new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1));
                } else {
                    reply(exchange, 404, "Not found");
                }
            }
        } catch (RuntimeException e) {
            reply(exchange, 500, "Error " + e);
        }
    }

    private static void reply(HttpExchange exchange, int status, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.ISO_8859_1);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    /** Splits a query or form body; names and values are URL-decoded. */
    static Map<String, String> parse(String query) {
        Map<String, String> params = new LinkedHashMap<String, String>();
        if (query == null)
            return params;
        for (String pair : query.split("&")) {
            if (pair.isEmpty())
                continue;
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return params;
    }

    private static String value(Map<String, String> params, String name) {
        String v = params.get(name);
        return v == null ? "" : v.replace('\n', ' ').replace('\r', ' ').trim();
    }

    /** Keeps the request's score as the device's best on the map, then lists the map's bests. */
    synchronized String highscores(Map<String, String> params) {
        String map = value(params, "map");
        String device = value(params, "deviceid");
        int given = Integer.parseInt(value(params, "score"));
        String key = map + "\n" + device;
        Score s = scores.get(key);
        if (s == null && given > 0) {
            s = new Score();
            s.map = map;
            s.device = device;
            scores.put(key, s);
        }
        if (s != null) {
            if (given > s.score) {
                s.score = given;
                s.date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
            }
            s.name = value(params, "name");
            s.country = value(params, "country");
            s.city = value(params, "city");
            s.zipcode = value(params, "zipcode");
            s.place = known(s.city) && known(s.country) ? s.city + ", " + s.country : known(s.country) ? s.country : "";
        }
        String type = value(params, "type");
        List<Score> list = new ArrayList<Score>();
        for (Score e : scores.values()) {
            boolean sameCountry = e.country.equals(value(params, "country"));
            if (e.map.equals(map) && ("country".equals(type) ? sameCountry
                    : "city".equals(type) ? sameCountry && e.city.equals(value(params, "city"))
                    : "zipcode".equals(type) ? sameCountry && e.zipcode.equals(value(params, "zipcode"))
                    : true))
                list.add(e);
        }
        list.sort((a, b) -> a.score != b.score ? Integer.compare(b.score, a.score) : a.date.compareTo(b.date));
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size() && i < 100; i++) {
            Score e = list.get(i);
            sb.append(e.name).append('\n').append(e.score).append('\n').append(e.place).append('\n').append(e.date).append('\n');
        }
        return sb.toString();
    }

    private static boolean known(String location) {
        return !location.isEmpty() && !"N/A".equals(location);
    }

    /**
     * Ranks of a map from its kept scores: numberOfRanks pairs "threshold,percentile" (points
     * needed, share in percent of players below it), ascending from 0, then the top score.
     */
    synchronized String ranks(Map<String, String> params) {
        String map = value(params, "map");
        int count = params.containsKey("numberOfRanks") ? Integer.parseInt(value(params, "numberOfRanks")) : 4;
        List<Integer> sorted = new ArrayList<Integer>();
        for (Score e : scores.values())
            if (e.map.equals(map))
                sorted.add(e.score);
        Collections.sort(sorted);
        int n = sorted.size();
        StringBuilder sb = new StringBuilder("0,0");
        for (int k = 1; k < count && n > 0; k++) {
            int threshold = sorted.get(k * n / count);
            int below = 0;
            while (below < n && sorted.get(below) < threshold)
                below++;
            sb.append(',').append(threshold).append(',').append(100 * below / n);
        }
        return sb.append(',').append(n > 0 ? sorted.get(n - 1) : 0).toString();
    }
}
