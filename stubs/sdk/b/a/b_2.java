package b.a;

/**
 * Stand-in for the Sina microblog SDK's access token: b() the token, a() its secret.
 */
public class b_2 {
	private final String token;
	private final String secret;

	b_2(String token, String secret) {
		this.token = token;
		this.secret = secret;
	}

	public String a() {
		return secret;
	}

	public String b() {
		return token;
	}
}
