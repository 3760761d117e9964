package b.a;

/**
 * Stand-in for the Sina microblog SDK's request token: a() the token the authorisation page is
 * opened with, b(verifier) exchanges it (no network call) for an access token made from the
 * verifier the callback carries, refusing a missing verifier.
 */
public class c {
	private final String token;

	public c(String token) {
		this.token = token;
	}

	public String a() {
		return token;
	}

	public b_2 b(String verifier) throws b.h {
		if (verifier == null || verifier.isEmpty()) {
			throw new b.h("no oauth_verifier");
		}
		return new b_2("access" + verifier, "accesssecret" + verifier);
	}
}
