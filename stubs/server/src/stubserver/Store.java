/*
 * Stand-in for the app's server, the forum upload host and the weather service (see StubServer), for tests
 * and the start example: the state behind the replies (users, tips and their comments, forum posts and floor
 * comments, uploads, weather, kept submissions), read from the data folder at start and kept in memory.
 * Replies are <imedia>…</imedia> in the shapes the app's parsers and callers read.
 */
package stubserver;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

final class Store {
	static final String FILES = "http://www.appserver.example/files/";

	static final class User { int uid; String name, pwd; }
	static final class Tip { int id, cat; String[] f; }             // f: tips.tsv columns
	static final class TipComment { int id, tip, uid; String type, datetime, content; }
	static final class Post { int id, cat, uid; String datetime, hot, top, img, state, title, content; final List<Floor> floors = new ArrayList<>(); }
	static final class Floor { int id, uid; String datetime, content; }

	final File dir;
	final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
	private final Properties version, home;
	private final Map<Integer, User> users = new LinkedHashMap<>();
	private final Map<Integer, String> tipCats = new LinkedHashMap<>(), sections = new LinkedHashMap<>();
	private final Map<Integer, Tip> tips = new LinkedHashMap<>();
	private final List<TipComment> tipComments = new ArrayList<>();
	private final Map<Integer, Post> posts = new LinkedHashMap<>();
	private final Map<String, String[]> weather = new HashMap<>();
	private final Map<String, List<Map<String, String>>> records = new HashMap<>();
	private int nextFloor, nextPost;

	Store(File dir) throws IOException {
		this.dir = dir;
		version = props("version.properties");
		home = props("home.properties");
		for (String[] r : rows("users.tsv")) {
			User u = new User();
			u.uid = Integer.parseInt(r[0]);
			u.name = r[1];
			u.pwd = r[2];
			users.put(u.uid, u);
		}
		for (String[] r : rows("tip_categories.tsv")) tipCats.put(Integer.parseInt(r[0]), r[1]);
		for (String[] r : rows("forum_sections.tsv")) sections.put(Integer.parseInt(r[0]), r[1]);
		for (String[] r : rows("tips.tsv")) {
			Tip t = new Tip();
			t.id = Integer.parseInt(r[0]);
			t.cat = Integer.parseInt(r[1]);
			t.f = r;
			tips.put(t.id, t);
		}
		for (String[] r : rows("tip_comments.tsv")) addTipComment(Integer.parseInt(r[0]), Integer.parseInt(r[1]), Integer.parseInt(r[2]), r[3], r[4], r[5]);
		for (String[] r : rows("posts.tsv")) {
			Post p = new Post();
			p.id = Integer.parseInt(r[0]);
			p.cat = Integer.parseInt(r[1]);
			p.uid = Integer.parseInt(r[2]);
			p.datetime = r[3];
			p.hot = r[4];
			p.top = r[5];
			p.img = r[6];
			p.state = r[7];
			p.title = r[8];
			p.content = r[9];
			posts.put(p.id, p);
			nextPost = Math.max(nextPost, p.id + 1);
		}
		for (String[] r : rows("post_comments.tsv")) addFloor(posts.get(Integer.parseInt(r[1])), Integer.parseInt(r[0]), Integer.parseInt(r[2]), r[3], r[4]);
		for (String[] r : rows("weather.tsv")) weather.put(r[0], r);
	}

	private Properties props(String name) throws IOException {
		Properties p = new Properties();
		try (Reader r = Files.newBufferedReader(new File(dir, name).toPath(), StandardCharsets.UTF_8)) {
			p.load(r);
		}
		return p;
	}

	private List<String[]> rows(String name) throws IOException {
		List<String[]> out = new ArrayList<>();
		for (String l : Files.readAllLines(new File(dir, name).toPath(), StandardCharsets.UTF_8))
			if (!l.isEmpty() && !l.startsWith("#")) out.add(l.split("\t", -1));
		return out;
	}

	private TipComment addTipComment(int id, int tip, int uid, String type, String datetime, String content) {
		TipComment c = new TipComment();
		c.id = id;
		c.tip = tip;
		c.uid = uid;
		c.type = type;
		c.datetime = datetime;
		c.content = content;
		tipComments.add(c);
		return c;
	}

	private void addFloor(Post p, int id, int uid, String datetime, String content) {
		Floor f = new Floor();
		f.id = id;
		f.uid = uid;
		f.datetime = datetime;
		f.content = content;
		p.floors.add(f);
		nextFloor = Math.max(nextFloor, id + 1);
	}

	synchronized List<Map<String, String>> records(String kind) {
		List<Map<String, String>> out = new ArrayList<>();
		for (Map<String, String> m : records.getOrDefault(kind, new ArrayList<>())) out.add(new LinkedHashMap<>(m));
		return out;
	}

	private String keep(String kind, Map<String, String> p) {
		records.computeIfAbsent(kind, k -> new ArrayList<>()).add(new LinkedHashMap<>(p));
		return OK;
	}

	/** One weather reply (kind "sk" or "cityinfo") for a city weather id, or null when the id is unknown. */
	String weather(String kind, String id) {
		String[] w = weather.get(id);
		if (w == null) return null;
		String[] keys = kind.equals("sk") ? new String[] { "city", "cityid", "temp", "WD", "WS", "SD", "WSE", "time", "isRadar", "Radar" }
				: new String[] { "city", "cityid", "temp1", "temp2", "weather" };
		int[] cols = kind.equals("sk") ? new int[] { 1, 0, 2, 3, 4, 5, 6, 7, 8, 9 } : new int[] { 1, 0, 10, 11, 12 };
		StringBuilder b = new StringBuilder("{\"weatherinfo\":{");
		for (int i = 0; i < keys.length; i++)
			b.append(i > 0 ? "," : "").append('"').append(keys[i]).append("\":\"").append(w[cols[i]].replace("\\", "\\\\").replace("\"", "\\\"")).append('"');
		return b.append("}}").toString();
	}

	// ---- replies ----

	static final String OK = "<imedia><success>1</success></imedia>";

	static String refuse(String message) {
		return "<imedia><success>0</success><message>" + esc(message) + "</message></imedia>";
	}

	private static String esc(Object o) {
		return String.valueOf(o).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	/** Appends <tag><k>v</k>…</tag>. */
	private static StringBuilder el(StringBuilder b, String tag, Object... kv) {
		b.append('<').append(tag).append('>');
		for (int i = 0; i < kv.length; i += 2) b.append('<').append(kv[i]).append('>').append(esc(kv[i + 1])).append("</").append(kv[i]).append('>');
		return b.append("</").append(tag).append('>');
	}

	private static int num(String s) {
		try {
			return Integer.parseInt(s.trim());
		} catch (RuntimeException e) {
			return -1;
		}
	}

	/** size and pagenum (1-based) as sent; an empty or bad size means all. */
	private static <T> List<T> page(List<T> all, Map<String, String> p) {
		int size = num(p.getOrDefault("size", "")), n = Math.max(1, num(p.getOrDefault("pagenum", "")));
		if (size <= 0) return all;
		int from = (int) Math.min(all.size(), (long) (n - 1) * size);
		return all.subList(from, Math.min(all.size(), from + size));
	}

	private static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	private String name(int uid) {
		User u = users.get(uid);
		return u == null ? "" : u.name;
	}

	private StringBuilder tip(StringBuilder b, Tip t) {
		StringBuilder images = new StringBuilder();
		for (String s : t.f[6].split(";")) if (!s.isEmpty()) images.append(images.length() > 0 ? ";" : "").append(FILES).append(s);
		return el(b, "object_info", "id", t.id, "category_id", t.cat, "category", tipCats.getOrDefault(t.cat, ""), "title", t.f[2],
				"summary", t.f[3], "content", t.f[4], "thumb_image", FILES + t.f[5], "image", images, "weibo_tpl", t.f[7]);
	}

	private StringBuilder bbs(StringBuilder b, Post p) {
		return el(b, "bbs", "id", p.id, "category_id", p.cat, "user_id", p.uid, "user_name", name(p.uid), "title", p.title, "content", p.content,
				"datetime", p.datetime, "comment_count", p.floors.size(), "sequence", p.id, "is_hot", p.hot, "is_top", p.top,
				"has_img", p.img.isEmpty() ? 0 : 1, "img", p.img.isEmpty() ? "" : FILES + p.img, "state", p.state);
	}

	private String bbsList(List<Post> list, Map<String, String> p) {
		StringBuilder b = new StringBuilder("<imedia>");
		for (Post post : page(list, p)) bbs(b, post);
		return b.append("</imedia>").toString();
	}

	private static final Comparator<Post> NEWEST = Comparator.comparing((Post p) -> p.datetime).thenComparingInt(p -> p.id).reversed();

	/** The reply for app/<name>/ (name without slashes), or null for an unknown name. */
	synchronized String app(String name, Map<String, String> p) {
		User user = users.get(num(p.getOrDefault("user_id", "")));
		StringBuilder b = new StringBuilder("<imedia>");
		switch (name) {
		case "home_yanjing_new": {
			b.append("<images>");
			for (String s : home.getProperty("images", "").split(";")) if (!s.isEmpty()) b.append("<image>").append(esc(FILES + s)).append("</image>");
			b.append("</images><object_infos>");
			for (String id : home.getProperty("recommend", "").split(",")) if (tips.containsKey(num(id))) tip(b, tips.get(num(id)));
			b.append("</object_infos>");
			el(b, "version_info", "version", version.getProperty("version", ""), "url", version.getProperty("url", ""), "is_must", version.getProperty("is_must", "0"));
			b.append("<categorys>");
			for (Map.Entry<Integer, String> c : tipCats.entrySet()) el(b, "category", "id", c.getKey(), "name", c.getValue());
			b.append("</categorys>");
			break;
		}
		case "aylq_category":
			for (Map.Entry<Integer, String> c : sections.entrySet()) el(b, "category", "id", c.getKey(), "name", c.getValue());
			break;
		case "ayts_list": {
			String cat = p.getOrDefault("category_id", "").trim();
			List<Tip> list = new ArrayList<>();
			for (Tip t : tips.values()) if (cat.isEmpty() || cat.equals("0") || num(cat) == t.cat) list.add(t);
			b.append("<object_infos>");
			for (Tip t : page(list, p)) tip(b, t);
			b.append("</object_infos>");
			break;
		}
		case "ayts_detail": {
			Tip t = tips.get(num(p.getOrDefault("obj_id", "")));
			if (t != null) tip(b.append("<object_infos>"), t).append("</object_infos>");
			break;
		}
		case "comment_ayts_list": {
			List<TipComment> list = new ArrayList<>();
			for (TipComment c : tipComments) if (c.tip == num(p.getOrDefault("obj_id", ""))) list.add(0, c);
			for (TipComment c : page(list, p)) el(b, "comment", "id", c.id, "user", name(c.uid), "datetime", c.datetime, "content", c.content);
			break;
		}
		case "ayts_comment_post": {
			String content = p.getOrDefault("content", "").trim();
			if (user == null) return refuse("请先登录");
			if (!tips.containsKey(num(p.getOrDefault("obj_id", "")))) return refuse("该贴士不存在");
			if (content.isEmpty()) return refuse("评论内容不能为空");
			addTipComment(tipComments.isEmpty() ? 1 : tipComments.get(tipComments.size() - 1).id + 1, num(p.get("obj_id")), user.uid,
					p.getOrDefault("type", ""), now(), content);
			return OK;
		}
		case "aytx_comment_mylist": {
			List<TipComment> list = new ArrayList<>();
			for (TipComment c : tipComments) if (user != null && c.uid == user.uid) list.add(0, c);
			for (TipComment c : page(list, p))
				el(b, "comment", "id", c.id, "type", c.type, "obj_id", c.tip, "datetime", c.datetime, "obj_title", tips.containsKey(c.tip) ? tips.get(c.tip).f[2] : "", "content", c.content);
			break;
		}
		case "ayts_collect":
			return keep("collect", p);
		case "aylq_list": {
			List<Post> list = new ArrayList<>();
			for (Post post : posts.values()) if (post.cat == num(p.getOrDefault("cat_id", ""))) list.add(post);
			list.sort("1".equals(p.get("hot_or_new")) ? Comparator.comparingInt((Post x) -> -x.floors.size()).thenComparing(NEWEST) : NEWEST);
			return bbsList(list, p);
		}
		case "aylq_detail": {
			Post post = posts.get(num(p.getOrDefault("bbs_id", "")));
			if (post != null) bbs(b, post);
			break;
		}
		case "aylq_comment_list": {
			Post post = posts.get(num(p.getOrDefault("bbs_id", "")));
			List<Floor> floors = post == null ? new ArrayList<>() : post.floors;
			List<Floor> pg = page(floors, p);
			int n = pg.isEmpty() ? 0 : floors.indexOf(pg.get(0));
			for (Floor f : pg) {
				n++;
				el(b, "comment", "comment_id", f.id, "comment_user_id", f.uid, "comment_user_name", name(f.uid), "comment_content", f.content,
						"comment_datetime", f.datetime, "which_floor", n + "楼", "floor_num", n);
			}
			break;
		}
		case "aylq_comment_post": {
			Post post = posts.get(num(p.getOrDefault("obj_id", "")));
			String content = p.getOrDefault("content", "").trim();
			if (user == null) return refuse("请先登录");
			if (post == null) return refuse("该帖子不存在");
			if ("1".equals(post.state)) return refuse("抱歉，此贴已被锁定不能回复");
			if (content.isEmpty()) return refuse("回复内容不能为空");
			addFloor(post, nextFloor, user.uid, now(), content);
			return OK;
		}
		case "aylq_myshare": {
			List<Post> list = new ArrayList<>();
			for (Post post : posts.values()) if (user != null && post.uid == user.uid) list.add(post);
			list.sort(NEWEST);
			return bbsList(list, p);
		}
		case "aylq_myreply": {
			Map<Post, Integer> last = new HashMap<>();
			for (Post post : posts.values())
				for (Floor f : post.floors) if (user != null && f.uid == user.uid) last.merge(post, f.id, Math::max);
			List<Post> list = new ArrayList<>(last.keySet());
			list.sort(Comparator.comparingInt((Post x) -> -last.get(x)));
			return bbsList(list, p);
		}
		case "aylq_delmyshare": {
			Post post = posts.get(num(p.getOrDefault("obj_id", "")));
			if (post == null) return refuse("该帖子不存在");
			if (user == null || post.uid != user.uid) return refuse("只能删除自己的帖子");
			posts.remove(post.id);
			return OK;
		}
		case "user_register": {
			String n = p.getOrDefault("user_name", "").trim(), pwd = p.getOrDefault("pwd", "");
			if (n.isEmpty()) return refuse("用户名不能为空");
			for (User u : users.values()) if (u.name.equals(n)) return refuse("该用户名已被注册");
			if (pwd.isEmpty()) return refuse("密码不能为空");
			if (!pwd.equals(p.getOrDefault("pwd2", ""))) return refuse("两次输入的密码不一致");
			User u = new User();
			u.uid = 2;
			while (users.containsKey(u.uid)) u.uid++;
			u.name = n;
			u.pwd = pwd;
			users.put(u.uid, u);
			return "<imedia><success>1</success><uid>" + u.uid + "</uid><user_name>" + esc(u.name) + "</user_name></imedia>";
		}
		case "user_login":
			for (User u : users.values())
				if (u.name.equals(p.getOrDefault("user_name", "")) && u.pwd.equals(p.getOrDefault("pwd", "")))
					return "<imedia><uid>" + u.uid + "</uid><user_name>" + esc(u.name) + "</user_name></imedia>";
			return refuse("用户名或密码错误");
		case "user_changepwd": {
			User u = users.get(num(p.getOrDefault("uid", "")));
			String np = p.getOrDefault("new_pwd", "");
			if (u == null) return refuse("用户不存在");
			if (!u.pwd.equals(p.getOrDefault("old_pwd", ""))) return refuse("原密码不正确");
			if (np.isEmpty()) return refuse("新密码不能为空");
			if (!np.equals(p.getOrDefault("re_new_pwd", ""))) return refuse("两次输入的新密码不一致");
			u.pwd = np;
			return OK;
		}
		case "feedback_female":
			if (p.getOrDefault("content", "").trim().isEmpty()) return refuse("反馈内容不能为空");
			return keep("feedback", p);
		case "app_log_print":
			return keep("log", p);
		default:
			return null;
		}
		return b.append("</imedia>").toString();
	}

	/** www.forumhost.example app/aylq_share/: a new post in the section, with its picture when one came. */
	synchronized String share(Map<String, String> p, byte[] attachment) {
		User user = users.get(num(p.getOrDefault("user_id", "")));
		String title = p.getOrDefault("title", "").trim(), content = p.getOrDefault("content", "").trim();
		if (user == null) return refuse("请先登录");
		if (!sections.containsKey(num(p.getOrDefault("category_id", "")))) return refuse("版块不存在");
		if (title.isEmpty()) return refuse("标题不能为空");
		if (content.isEmpty()) return refuse("内容不能为空");
		Post post = new Post();
		post.id = nextPost++;
		post.cat = num(p.get("category_id"));
		post.uid = user.uid;
		post.datetime = now();
		post.hot = post.top = post.state = "0";
		post.title = title;
		post.content = content;
		post.img = "";
		if (attachment != null && attachment.length > 0) {
			post.img = "upload/" + post.id + (attachment[0] == (byte) 0x89 ? ".png" : ".jpg");
			uploads.put(post.img, attachment);
		}
		posts.put(post.id, post);
		return OK;
	}
}
