/*
 * Loads one page of tips for Tips_lists. Online it fetches and parses the page, then saves each
 * tip to tipsCache and tipsListStore and stores its downloaded, compressed thumbnail in both
 * tipsCache and ImageDao. Offline it returns the cached tips of the category instead.
 * onPostExecute appends the results to lists.items and uses pagingState.reloading, listLoaded and
 * footerView to decide whether more pages may be requested.
 */
package cn.lanrozo.activity.tips;

import android.os.AsyncTask;
import android.view.View;

import cn.lanrozo.cache.ImageDao;
import cn.lanrozo.location.BitmapUtils;
import cn.lanrozo.model.Tips;
import cn.lanrozo.parser.ObjectInfoParser;
import cn.lanrozo.util.NetworkUtil;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;

/**
 * 按分类ID和页数加载一页贴士（每页20条）<br>
 * 无网络时显示本地缓存的贴士
 *
 * @see Tips_lists
 */
final class TipsListLoadTask extends AsyncTask {
	private Tips_lists lists;
	/**
	 * This is set only in doInBackground and read in onPostExecute, so that paging ends after a
	 * cache read.
	 */
	private boolean offline;

	/**
	 * @param l
	 *            拥有该列表的页面
	 */
	TipsListLoadTask(Tips_lists l) {
		this.lists = l;
	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
		lists.showDialog(0);
	}

	/**
	 * params[0] is the category id ("" or "0" for every category), params[1] the page.
	 */
	@Override
	protected final Object doInBackground(Object... params) {
		if (!NetworkUtil.isNetworkAvailable(lists)) {
			// For the offline cache read, "" is mapped to "0", so both mean every category.
			offline = true;
			// The store the pager reads for ishome 0, so a tapped row opens the same tip.
			return lists.tipsListStore.getTipsByCategory(params[0].equals("") ? "0" : (String) params[0]);
		}
		// "20" is the page size that onPostExecute's short-page test compares against.
		String msg = lists.apiClient.fetchAytsList(lists.apiClient.getCusId(),
				lists.apiClient.getUserUid(), (String) params[0], "20",
				(String) params[1], lists.apiClient.getRatio(), "0");
		ArrayList result = new ObjectInfoParser().parse(new ByteArrayInputStream(msg.getBytes()));
		if (result == null) {
			return null;
		}
		ImageDao imageDao = new ImageDao(lists);
		// The thumbnails are downloaded one after another on this background thread, so a full
		// page makes 20 downloads before any row appears.
		for (int i = 0; i < result.size(); i++) {
			Tips tips = (Tips) result.get(i);
			lists.tipsCache.saveTip(tips);
			lists.tipsListStore.saveDetails(tips);
			// 缩略图存入贴士缓存（离线详情页）和图片缓存（列表和收藏）
			byte[] thumb = BitmapUtils.compressBitmap(BitmapUtils.downloadBitmap(tips.getTipsImageThumb()));
			lists.tipsCache.updateThumbnail(thumb, tips.getTipsId());
			imageDao.saveImage(tips.getTipsId(), thumb);
		}
		return result;
	}

	@Override
	protected final void onPostExecute(Object result) {
		super.onPostExecute(result);
		// A category button re-enables paging that an earlier short page ended.
		if (lists.pagingState.reloading) {
			// The reset runs before the short-page check, so a reload that itself returns 5 rows
			// still ends up with listLoaded at 1 and the footer hidden.
			lists.pagingState.reloading = false;
			lists.listLoaded = 0;
			lists.footerView.setVisibility(View.VISIBLE);
		}
		// A short page, or the cached tips offline, is the last page.
		if (offline || result == null || ((ArrayList) result).size() < 20) {
			lists.listLoaded = 1;
			lists.footerView.setVisibility(View.GONE);
		}
		if (result != null) {
			lists.items.addAll((ArrayList) result);
		}
		lists.listAdapter.notifyDataSetChanged();
		lists.loadingDialog.dismiss();
	}
}
