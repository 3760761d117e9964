package b;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Sina microblog SDK's client (no network call): a() gives a request
 * token made from the consumer key, b(token, secret) sets the access token, c(text) posts a
 * status, kept in {@link #posted}, and returns it; an empty status or a missing token is refused
 * with b.h.
 */
public class e {
	/** Every status posted, oldest first. */
	public static final List<String> posted = new ArrayList<String>();
	private final String consumerKey;
	private String token;
	private String secret;

	public e(String consumerKey) {
		this.consumerKey = consumerKey;
	}

	public b.a.c a() {
		return new b.a.c("request" + consumerKey);
	}

	public void b(String token, String secret) {
		this.token = token;
		this.secret = secret;
	}

	public String c(String text) throws h {
		if (token == null || secret == null) {
			throw new h("no access token");
		}
		if (text == null || text.isEmpty()) {
			throw new h("empty status");
		}
		synchronized (posted) {
			posted.add(text);
		}
		return text;
	}
}
