/*
 * Stand-in for the app's server (www.appserver.example), the forum upload host (www.forumhost.example)
 * and the weather service (www.weather.com.cn), for tests and the start example. Not part of the app.
 * The app reaches it through the JVM's http proxy setting (http.proxyHost=127.0.0.1, http.proxyPort=its
 * port); it dispatches on the Host header and the path. Its state (Store) comes from a data folder and is
 * kept in memory. Run alone: java stubserver.StubServer <dataDir> [port]
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubServer {
	/** The salt ApiClient, LogUploader and MyShareDetails add before taking the md5 of the signed param. */
	static final String SALT = "SECRET_SALT_PLACEHOLDER";
	private static final String UTF8 = "; charset=UTF-8";

	private final HttpServer server;
	private final ExecutorService pool;
	private final Store store;

	private StubServer(File dataDir, int port) throws IOException {
		store = new Store(dataDir);
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		pool = Executors.newCachedThreadPool(r -> {
			Thread t = new Thread(r, "stubserver");
			t.setDaemon(true);
			return t;
		});
		server.setExecutor(pool);
		server.createContext("/", this::handle);
		server.start();
	}

	/** Binds 127.0.0.1; port 0 takes any free port. */
	public static StubServer start(File dataDir, int port) throws IOException {
		return new StubServer(dataDir, port);
	}

	public int port() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
		pool.shutdownNow();
	}

	/** Kept submissions, oldest first: "log" (app_log_print), "feedback", "collect"; each the request's form params. */
	public List<Map<String, String>> records(String kind) {
		return store.records(kind);
	}

	public static void main(String[] args) throws Exception {
		if (args.length < 1) {
			System.err.println("usage: java stubserver.StubServer <dataDir> [port]");
			System.exit(2);
		}
		StubServer s = start(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 0);
		System.out.println("StubServer listening on 127.0.0.1:" + s.port());
		Thread.currentThread().join();
	}

	private void handle(HttpExchange ex) throws IOException {
		try {
			String host = ex.getRequestHeaders().getFirst("Host");
			host = host == null ? "" : host.replaceFirst(":\\d+$", "").toLowerCase();
			String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
			byte[] body = ex.getRequestBody().readAllBytes();
			if (host.equals("www.weather.com.cn")) {
				String json = path.matches("data/(sk|cityinfo)/\\d+\\.html") ? store.weather(path.split("/")[1], path.replaceAll("\\D", "")) : null;
				send(ex, json == null ? 404 : 200, "text/html" + UTF8, json == null ? "not found" : json);
			} else if (host.equals("www.appserver.example") && path.startsWith("files/")) {
				String name = path.substring(6);
				byte[] data = store.uploads.get(name);
				File f = new File(store.dir, "files/" + name);
				if (data == null && !name.contains("..") && f.isFile()) data = Files.readAllBytes(f.toPath());
				if (data == null) send(ex, 404, "text/plain", "not found");
				else send(ex, 200, name.endsWith(".apk") ? "application/vnd.android.package-archive" : name.endsWith(".png") ? "image/png" : "application/octet-stream", data);
			} else if (host.equals("www.appserver.example") && path.startsWith("app/")) {
				Map<String, String> p = form(new String(body, StandardCharsets.UTF_8));
				String reply = signed(p) ? store.app(path.substring(4), p) : Store.refuse("校验失败，非法请求");
				if (reply == null) send(ex, 404, "text/plain", "not found");
				else send(ex, 200, "text/xml" + UTF8, reply);
			} else if (host.equals("www.forumhost.example") && path.equals("app/aylq_share")) {
				Map<String, byte[]> files = new HashMap<>();
				Map<String, String> p = multipart(body, ex.getRequestHeaders().getFirst("Content-Type"), files);
				send(ex, 200, "text/xml" + UTF8, signed(p) ? store.share(p, files.get("attachment")) : Store.refuse("校验失败，非法请求"));
			} else {
				send(ex, 404, "text/plain", "not found");
			}
		} catch (Exception e) {
			e.printStackTrace();
			send(ex, 500, "text/plain", "error: " + e);
		} finally {
			ex.close();
		}
	}

	private static void send(HttpExchange ex, int code, String type, String text) throws IOException {
		send(ex, code, type, text.getBytes(StandardCharsets.UTF_8));
	}

	private static void send(HttpExchange ex, int code, String type, byte[] data) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(code, data.length == 0 ? -1 : data.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(data);
		}
	}

	/** The callers' bodies: k=v&k=v, each value URL-encoded. */
	static Map<String, String> form(String s) {
		Map<String, String> m = new LinkedHashMap<>();
		for (String part : s.split("&")) {
			int eq = part.indexOf('=');
			if (eq > 0)
				m.put(part.substring(0, eq), URLDecoder.decode(part.substring(eq + 1), StandardCharsets.UTF_8));
		}
		return m;
	}

	/** secret must be md5(value of the param named by md5_param + SALT), characters 24 to 32. */
	static boolean signed(Map<String, String> p) {
		String name = p.get("md5_param"), secret = p.get("secret");
		if (name == null || secret == null || !p.containsKey(name)) return false;
		try {
			byte[] d = MessageDigest.getInstance("MD5").digest((p.get(name) + SALT).getBytes(StandardCharsets.UTF_8));
			StringBuilder hex = new StringBuilder();
			for (byte b : d) hex.append(String.format("%02x", b & 0xff));
			return hex.substring(24, 32).equals(secret);
		} catch (Exception e) {
			return false;
		}
	}

	/** multipart/form-data: text fields into the returned map, file parts (by field name) into files. */
	static Map<String, String> multipart(byte[] body, String type, Map<String, byte[]> files) {
		Map<String, String> p = new LinkedHashMap<>();
		Matcher bm = Pattern.compile("boundary=\"?([^\";]+)").matcher(type == null ? "" : type);
		if (!bm.find()) return p;
		byte[] delim = ("--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
		int i = indexOf(body, delim, 0);
		while (i >= 0) {
			int s = i + delim.length;
			int next = indexOf(body, delim, s);
			int h = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), s);
			if (next < 0 || h < 0 || h > next) break;
			String head = new String(body, s, h - s, StandardCharsets.UTF_8);
			int end = next >= 2 && body[next - 2] == '\r' && body[next - 1] == '\n' ? next - 2 : next;
			byte[] content = Arrays.copyOfRange(body, h + 4, Math.max(h + 4, end));
			String name = attr(head, "name"), file = attr(head, "filename");
			if (name != null && file != null) {
				files.put(name, content);
			} else if (name != null) {
				p.put(name, new String(content, StandardCharsets.UTF_8));
			}
			i = next;
		}
		return p;
	}

	private static String attr(String head, String key) {
		Matcher m = Pattern.compile("[;\\s]" + key + "=\"?([^\";\\r\\n]*)").matcher(head);
		return m.find() ? m.group(1) : null;
	}

	private static int indexOf(byte[] a, byte[] b, int from) {
		outer:
		for (int i = from; i <= a.length - b.length; i++) {
			for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
			return i;
		}
		return -1;
	}
}
