package a.a.a.c;

/**
 * Stand-in for the QQ microblog SDK's URL constants: a is the authorisation page, to which the
 * request token is appended.
 */
public class a_2 {
	public static String a = "https://open.t.qq.com/cgi-bin/authorize?oauth_token=";
}
