/*
 * Fills Tips_Details with a tip and one page of its comments, and is run again for each further
 * page. doInBackground may replace details.tips and returns the parsed page. onPostExecute draws
 * the header only on the first page, appends the rows to details.items and sets lastPageLoaded on
 * a short page, which TipsDetailsItemClickListener checks before asking for more.
 */
package cn.lanrozo.activity.tips;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lanrozo.R;
import cn.lanrozo.cache.TipsDao;
import cn.lanrozo.location.ImageLoadTask;
import cn.lanrozo.model.Tips;
import cn.lanrozo.parser.CommentListParser;
import cn.lanrozo.parser.ObjectInfoParser;
import cn.lanrozo.util.NetworkUtil;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;

/**
 * 加载贴士详情和一页评论（每页20条）<br>
 * params[0] is the page. Page "1" also loads the tip itself; offline only the cached tip is shown.
 *
 * @see Tips_Details
 */
final class TipsDetailsLoadTask extends AsyncTask {
	private Tips_Details details;
	/**
	 * This is written in doInBackground and read in onPostExecute; AsyncTask runs the two in that
	 * order.
	 */
	private boolean firstPage;
	/**
	 * This is filled only offline from TipsDao, and when it is set it takes priority over the
	 * tip's image address.
	 */
	private Bitmap thumbnail;

	/**
	 * @param d
	 *            拥有该评论列表的详情页
	 */
	TipsDetailsLoadTask(Tips_Details d) {
		this.details = d;
	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
		details.showDialog(0);
	}

	@Override
	protected final Object doInBackground(Object... params) {
		firstPage = params[0].equals("1");
		if (!NetworkUtil.isNetworkAvailable(details)) {
			Tips cached = new TipsDao(details).getTip(details.tipsId);
			// Offline on a later page nothing changes, and a missing cached tip leaves
			// details.tips as it was.
			if (firstPage && cached != null) {
				details.tips = cached;
				thumbnail = new TipsDao(details).getThumbnail(details.tipsId);
			}
			// Null makes onPostExecute mark the last page, so no further comment pages are
			// requested while offline.
			return null;
		}
		if (firstPage) {
			String msg = details.apiClient.fetchAytsDetail(details.apiClient.getCusId(),
					details.apiClient.getUserUid(), details.tipsId + "",
					details.apiClient.getRatio());
			ArrayList result = new ObjectInfoParser().parse(new ByteArrayInputStream(msg.getBytes()));
			// An empty or null parse keeps whatever details.tips held before.
			if (result != null && result.size() > 0) {
				details.tips = (Tips) result.get(0);
			}
		}
		// The page size "20" must match the 20 in onPostExecute's short-page test.
		String comments = details.apiClient.fetchAytsComments(details.apiClient.getCusId(),
				details.tipsId + "", "1", "20", (String) params[0]);
		return new CommentListParser().parse(new ByteArrayInputStream(comments.getBytes()));
	}

	@Override
	protected final void onPostExecute(Object result) {
		super.onPostExecute(result);
		// On the first page details.tips must be non-null by now, because its fields are read
		// without a check.
		if (firstPage) {
			// 贴士标题、内容和主图
			((TextView) details.headerView.findViewById(R.id.tips_details_title))
					.setText(details.tips.getTipsTitle());
			WebView content = (WebView) details.findViewById(R.id.tips_details_cotent);
			content.setBackgroundColor(details.getResources().getColor(R.color.tips_content_bg));
			content.loadDataWithBaseURL("", details.tips.getTipsContent(), "text/html", "utf-8", null);
			ImageView image = (ImageView) details.findViewById(R.id.tips_details_image1);
			// Offline, the cached thumbnail is shown as the pagers do.
			if (thumbnail != null) {
				image.setImageBitmap(thumbnail);
			} else if (details.tips.getTipsImage() == null || details.tips.getTipsImage().equals("")) {
				image.setImageResource(R.drawable.moren);
			} else {
				// Only the first of the semicolon-separated addresses is loaded, e.g.
				// "a.jpg;b.jpg" shows a.jpg.
				image.setTag(details.tips.getTipsImage().split(";")[0]);
				new ImageLoadTask().execute(image);
			}
		}
		// A short page is the last one.
		if (result == null || ((ArrayList) result).size() < 20) {
			// For example a full page of 20 keeps paging open, while 7 rows or a null result sets
			// this to 1.
			details.lastPageLoaded = 1;
		}
		if (result != null) {
			details.items.addAll((ArrayList) result);
		}
		details.adapter.notifyDataSetChanged();
		details.loadingDialog.dismiss();
	}
}
