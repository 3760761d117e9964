package a.a.a.b;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the QQ microblog SDK's OAuth holder: the app's consumer key and secret, the
 * current (request or access) token and its secret, the verifier and the holder's state (2: the
 * token exchange failed).
 */
public class a_2 {
	private final String consumerKey;
	private final String consumerSecret;
	private String token = "";
	private String tokenSecret = "";
	private String verifier = "";
	private int state;

	public a_2(String consumerKey, String consumerSecret) {
		this.consumerKey = consumerKey;
		this.consumerSecret = consumerSecret;
	}

	public void a(String token) {
		this.token = token;
	}

	public void b(String tokenSecret) {
		this.tokenSecret = tokenSecret;
	}

	public void c(String verifier) {
		this.verifier = verifier;
	}

	public void a(int state) {
		this.state = state;
	}

	public int g() {
		return state;
	}

	/** The parameters of the access-token request: those of every request and the verifier. */
	public List b() {
		List params = c();
		params.add(new c("oauth_verifier", verifier));
		return params;
	}

	/** The OAuth parameters every signed request carries. */
	public List c() {
		List params = new ArrayList();
		params.add(new c("oauth_consumer_key", consumerKey));
		params.add(new c("oauth_token", token));
		return params;
	}

	/** The consumer secret, first half of the signing key. */
	public String d() {
		return consumerSecret;
	}

	public String e() {
		return token;
	}

	/** The token secret, second half of the signing key. */
	public String f() {
		return tokenSecret;
	}
}
