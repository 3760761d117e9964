/*
 * Checks the stores and parsers under the tips screens directly, with no activity. Small helpers
 * build bare Tips and TipsComment models; one test pushes them through TipsDao, TipsDetailsCache
 * and CommentDao, and the other feeds XML streams to ObjectInfoParser and CommentListParser.
 */
package cn.lanrozo.activity.tips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;

import cn.lanrozo.cache.CommentDao;
import cn.lanrozo.cache.TipsDao;
import cn.lanrozo.cache.TipsDetailsCache;
import cn.lanrozo.model.Tips;
import cn.lanrozo.model.TipsComment;
import cn.lanrozo.parser.CommentListParser;
import cn.lanrozo.parser.ObjectInfoParser;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules under the tips screens: the caches' upserts and category filter, the parsers' error paths. */
@RunWith(RobolectricTestRunner.class)
public class TipsRulesTest {

	private static Tips tip(int id, int category, String title) {
		Tips t = new Tips();
		t.setTipsId(id);
		t.setTipsCategoryId(category);
		t.setTipsTitle(title);
		return t;
	}

	private static TipsComment comment(int id, String content) {
		TipsComment c = new TipsComment();
		c.setTipsCommentId(id);
		c.setTipsCommentContent(content);
		return c;
	}

	@Test
	public void cachesUpsertByIdAndFilterByCategory() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// the list's cache: a refreshed tip keeps its stored thumbnail
		TipsDao tips = new TipsDao(context);
		tips.saveTip(tip(1, 1, "旧标题"));
		tips.updateThumbnail(Files.readAllBytes(Paths.get("stubs/server/data/files/thumb1.png")), 1);
		// Saving id 1 again updates the row rather than adding one, so the list stays at one tip,
		// the title is the new one, and the thumbnail stored in between survives.
		tips.saveTip(tip(1, 1, "新标题"));
		assertEquals(1, tips.getTips().size());
		assertEquals("新标题", tips.getTip(1).getTipsTitle());
		assertNotNull(tips.getThumbnail(1));
		// An unknown id gives null rather than throwing.
		assertNull(tips.getTip(2));

		// the pager's cache: "0" is every category
		TipsDetailsCache details = new TipsDetailsCache(context);
		details.saveDetails(tip(1, 1, "a"));
		details.saveDetails(tip(2, 2, "b"));
		// Tip 1 saved again with category 2 moves to that category. "0" then gives both tips, "2"
		// gives both with the moved tip first, and "1" gives none.
		details.saveDetails(tip(1, 2, "c"));
		assertEquals(2, details.getTipsByCategory("0").size());
		assertEquals(2, details.getTipsByCategory("2").size());
		assertEquals("c", ((Tips) details.getTipsByCategory("2").get(0)).getTipsTitle());
		assertEquals(0, details.getTipsByCategory("1").size());

		// comments are kept once per comment id
		CommentDao comments = new CommentDao(context);
		comments.saveComment(1, comment(5, "first"));
		// The second save uses the same comment id 5 under tip 2 and is dropped. The first stays
		// under tip 1, and tip 2 gets none, so the key is the comment id alone.
		comments.saveComment(2, comment(5, "again"));
		assertEquals("first", ((TipsComment) comments.getComments(1).get(0)).getTipsCommentContent());
		assertEquals(0, comments.getComments(2).size());
	}

	private static ByteArrayInputStream xml(String s) {
		// Encodes as UTF-8 so the Chinese user name reaches the parser intact.
		return new ByteArrayInputStream(s.getBytes(StandardCharsets.UTF_8));
	}

	@Test
	public void parsersGiveNullWithoutImediaAndStopAtABadId() {
		// A document without an imedia root gives null.
		assertNull(new ObjectInfoParser().parse(xml("<html></html>")));

		assertNull(new CommentListParser().parse(xml("")));
		// The second comment's id is not a number. Parsing stops there but keeps the comment read
		// before it, so the result holds one entry, not null.
		ArrayList comments = new CommentListParser().parse(xml("<imedia><comment><id>1</id><user>小美</user></comment>"
				+ "<comment><id>?</id></comment></imedia>"));
		assertEquals(1, comments.size());
		assertEquals("小美", ((TipsComment) comments.get(0)).getTipsCommentUser());
	}
}
