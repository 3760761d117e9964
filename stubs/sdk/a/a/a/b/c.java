package a.a.a.b;

/**
 * Stand-in for the QQ microblog SDK's request parameter: one name and its value.
 */
public class c {
	public final String a;
	public final String b;

	public c(String name, String value) {
		a = name;
		b = value;
	}
}
