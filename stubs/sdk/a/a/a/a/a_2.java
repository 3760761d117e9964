package a.a.a.a;

/**
 * Stand-in for the QQ microblog SDK's API entry object. The app only creates it before a post;
 * the post itself goes through a.a.a.c.b_2 and a.a.a.c.d.
 */
public class a_2 {
}
