/*
 * Static fixtures around one StubServer per JVM. server() starts it lazily on a seed copy, and
 * restartServer swaps it and points http.proxyHost and http.proxyPort at it, so the app's
 * plain-HTTP requests reach it whatever host they name. signInPage and leave change only the proxy
 * port. online and offline set the shadow ConnectivityManager's active network, and settle drains
 * AsyncTask's pool and the main looper.
 */
package cn.lanrozo;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Looper;

import cn.lanrozo.activity.MyApplication;
import cn.lanrozo.util.AppState;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.stream.Stream;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import stubserver.StubServer;

import com.sun.net.httpserver.HttpServer;

/**
 * The host's part for the tests: the stand-in server behind the JVM's proxy setting, the device's network, and
 * running the app's AsyncTasks and main looper until they are done.
 */
public final class TestSupport {
	/**
	 * Null until server() or restartServer runs; after that every call reuses it until a restart.
	 */
	private static StubServer server;

	/** The stand-in server on a fresh copy of the seed data, started once per JVM. */
	public static StubServer server() {
		if (server == null)
			restartServer(seedCopy());
		return server;
	}

	public static StubServer restartServer(File data) {
		try {
			if (server != null)
				server.stop();
			// Port 0 lets the system pick a free port, which is read back through port().
			server = StubServer.start(data, 0);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		// These properties are JVM-wide, so every later HttpURLConnection in this JVM goes through
		// the stub server, whatever host its URL names.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.port()));
		return server;
	}

	/** A copy of stubs/server/data in a new temporary folder. */
	public static File seedCopy() {
		try {
			Path from = new File("stubs/server/data").toPath();
			Path to = Files.createTempDirectory("stubdata");
			try (Stream<Path> files = Files.walk(from)) {
				// Files.walk yields the root first; its empty relative path resolves to the
				// temporary folder itself, where createDirectories does nothing.
				for (Path p : (Iterable<Path>) files::iterator) {
					// A file keeps its place under the new folder; for example,
					// stubs/server/data/weather.tsv becomes weather.tsv directly inside the
					// temporary folder.
					Path target = to.resolve(from.relativize(p).toString());
					if (Files.isDirectory(p))
						Files.createDirectories(target);
					else
						Files.copy(p, target, StandardCopyOption.REPLACE_EXISTING);
				}
			}
			return to.toFile();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/** A Wi-Fi sign-in page in front of every host, as a hotel network has, until leave(page). */
	public static HttpServer signInPage() throws IOException {
		// Bound to loopback on a free port; a backlog of 0 leaves the queue length to the system
		// default.
		HttpServer page = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		page.createContext("/", ex -> {
			// Every path gets the same 200 HTML reply, so the app sees successful requests that
			// carry none of the data it expects.
			byte[] html = "<html>Wi-Fi sign-in, guid 7</html>".getBytes(StandardCharsets.UTF_8);
			ex.sendResponseHeaders(200, html.length);
			ex.getResponseBody().write(html);
			ex.close();
		});
		page.start();
		// Only the port changes. The proxy host stays the loopback address restartServer set, so
		// requests reach this page until leave restores the server's port.
		System.setProperty("http.proxyPort", String.valueOf(page.getAddress().getPort()));
		return page;
	}

	public static void leave(HttpServer page) {
		page.stop(0);
		// server() starts a fresh server here if none has run yet.
		System.setProperty("http.proxyPort", String.valueOf(server().port()));
	}

	/** The device on Wi-Fi, with the server running. */
	public static void online() {
		server();
		// A connected, available Wi-Fi network.
		NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
		// Set by reflection so that getTypeName returns "WIFI", as on a device.
		ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
		shadowOf(connectivity()).setActiveNetworkInfo(wifi);
	}

	/** The device with no network. */
	public static void offline() {
		// A null active network is how having no connection looks to the app.
		shadowOf(connectivity()).setActiveNetworkInfo(null);
	}

	private static ConnectivityManager connectivity() {
		return (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
	}

	/** Runs AsyncTasks and the main looper until both stay idle (20 s at most). */
	public static void settle() {
		// The cast relies on AsyncTask's shared pool being a ThreadPoolExecutor, which lets its
		// active count and queue be inspected.
		ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
		long end = System.currentTimeMillis() + 20000;
		int quiet = 0;
		// Requires three idle checks in a row, about 90 ms of quiet, so work posted by a task that
		// just finished is still seen. It stops at the 20-second deadline even while busy, without
		// failing.
		while (quiet < 3 && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			boolean busy = pool.getActiveCount() > 0 || !pool.getQueue().isEmpty()
					|| !shadowOf(Looper.getMainLooper()).isIdle();
			// Any busy check resets the count to 0.
			quiet = busy ? 0 : quiet + 1;
			pause();
		}
	}

	private static void pause() {
		try {
			Thread.sleep(30);
		} catch (InterruptedException e) {
			// Restores the interrupt flag that sleep cleared, so the caller can still see it.
			Thread.currentThread().interrupt();
		}
	}

	/** Stores the seed user as LoginClickListener does after a login. */
	public static void logIn(Context context) {
		// An empty password and a uid of "1" are stored under the "imediauser" preferences.
		context.getSharedPreferences("imediauser", 0).edit().putString("userId", "tester")
				.putString("userName", "tester").putString("userPassword", "")
				.putString("userUid", "1").commit();
	}

	/** Clears the app's process-wide statics that outlive one test. */
	public static void reset() {
		// exiting is set by reflection because it cannot be reached by name from this class.
		ReflectionHelpers.setStaticField(MyApplication.class, "exiting", false);
		// These statics outlive each test within the JVM, so each is put back to its empty value.
		AppState.postType = "";
		AppState.loginReturnPage = "";
		AppState.authScreen = null;
		AppState.setShareScreen(null);
		AppState.setShareTipsSummary(null);
		AppState.setShareTipsId(0);
		AppState.setShareText("");
	}
}
