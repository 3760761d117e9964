package a.a.a.c;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the QQ microblog SDK's OAuth signer: builds a signed request (the parameters as a
 * query string with an HMAC-SHA1 oauth_signature) and reads the tokens out of a reply.
 */
public class b_2 {

	public static String a(String url, String method, String key, String secret, List params) throws Exception {
		StringBuilder query = new StringBuilder();
		for (Object o : params) {
			a.a.a.b.c param = (a.a.a.b.c) o;
			query.append(query.length() == 0 ? "" : "&").append(param.a).append('=')
					.append(URLEncoder.encode(param.b == null ? "" : param.b, StandardCharsets.UTF_8));
		}
		Mac mac = Mac.getInstance("HmacSHA1");
		mac.init(new SecretKeySpec((key + "&" + secret).getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
		byte[] signature = mac.doFinal((method + "&" + url + "&" + query).getBytes(StandardCharsets.UTF_8));
		return query + "&oauth_signature="
				+ URLEncoder.encode(Base64.getEncoder().encodeToString(signature), StandardCharsets.UTF_8);
	}

	/** Puts oauth_token and oauth_token_secret of the reply into the holder; false when the reply has none. */
	public static boolean a(String reply, a.a.a.b.a_2 holder) {
		String token = null;
		String secret = null;
		for (String pair : reply.split("&")) {
			String[] kv = pair.split("=", 2);
			if (kv.length == 2 && kv[0].equals("oauth_token")) {
				token = URLDecoder.decode(kv[1], StandardCharsets.UTF_8);
			} else if (kv.length == 2 && kv[0].equals("oauth_token_secret")) {
				secret = URLDecoder.decode(kv[1], StandardCharsets.UTF_8);
			}
		}
		if (token == null || secret == null) {
			return false;
		}
		holder.a(token);
		holder.b(secret);
		return true;
	}
}
