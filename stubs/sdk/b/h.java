/*
 * Checked exception that carries only a message string.
 */
package b;

/**
 * Stand-in for the Sina microblog SDK's exception: the service refused a request.
 */
public class h extends Exception {
	public h(String message) {
		super(message);
	}
}
