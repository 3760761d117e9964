package a.a.a.c;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the QQ microblog SDK's HTTP client and, behind it, the service: no network call.
 * request_token answers a token made from the consumer key, access_token one made from the
 * verifier, and t/add keeps the status in {@link #posted} and answers its id and time; an empty
 * status or a missing token is refused (a reply without id and time).
 */
public class d {
	/** Every status posted, oldest first. */
	public static final List<String> posted = new ArrayList<String>();

	/** GET */
	public static String a(String url, String request) {
		return reply(url, request);
	}

	/** POST */
	public static String b(String url, String request) {
		return reply(url, request);
	}

	private static String reply(String url, String request) {
		Map<String, String> params = new HashMap<String, String>();
		for (String pair : request.split("&")) {
			String[] kv = pair.split("=", 2);
			params.put(kv[0], kv.length == 2 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
		}
		String key = params.getOrDefault("oauth_consumer_key", "");
		String token = params.getOrDefault("oauth_token", "");
		String verifier = params.getOrDefault("oauth_verifier", "");
		if (url.endsWith("/request_token")) {
			return key.isEmpty() ? "" : "oauth_token=request" + key + "&oauth_token_secret=requestsecret" + key;
		}
		if (url.endsWith("/access_token")) {
			return token.isEmpty() || verifier.isEmpty() ? ""
					: "oauth_token=access" + verifier + "&oauth_token_secret=accesssecret" + verifier;
		}
		String content = params.getOrDefault("content", "");
		if (token.isEmpty() || content.isEmpty()) {
			return "{\"ret\":4,\"msg\":\"refused\"}";
		}
		synchronized (posted) {
			posted.add(content);
			return "{\"ret\":0,\"data\":{\"id\":\"" + posted.size() + "\",\"time\":"
					+ System.currentTimeMillis() / 1000 + "}}";
		}
	}
}
