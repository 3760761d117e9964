package a.a.a.c;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the QQ microblog SDK's HTTP client and, behind it, the service: no network call.
 * request_token answers a token made from the consumer key, access_token one made from the
 * verifier, and t/add keeps the status in {@link #posted} and answers its id and time; an empty
 * status, or a token that no access_token answer granted, is refused (a reply without id and time).
 */
public class d {
	/** Every status posted, oldest first. */
	public static final List<String> posted = new ArrayList<String>();
	/** The access tokens granted, the only ones t/add posts with. */
	private static final Set<String> granted = new HashSet<String>();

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
			if (token.isEmpty() || verifier.isEmpty()) {
				return "";
			}
			synchronized (posted) {
				granted.add("access" + verifier);
			}
			return "oauth_token=access" + verifier + "&oauth_token_secret=accesssecret" + verifier;
		}
		String content = params.getOrDefault("content", "");
		synchronized (posted) {
			if (!granted.contains(token) || content.isEmpty()) {
				return "{\"ret\":4,\"msg\":\"refused\"}";
			}
			posted.add(content);
			return "{\"ret\":0,\"data\":{\"id\":\"" + posted.size() + "\",\"time\":"
					+ System.currentTimeMillis() / 1000 + "}}";
		}
	}
}
