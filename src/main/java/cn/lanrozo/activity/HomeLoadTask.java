/*
 * Loads the home screen data in the background and pushes it into HomeListActivity's lists, stores
 * and views. onPreExecute shows dialog 0, and doInBackground fetches and saves forum categories,
 * then returns the raw home reply. onPostExecute runs on the UI thread and parses that reply into
 * recommendations, ad images, tips and tip categories. It persists each through the activity's
 * stores, refreshes both adapters and posts the version data to the activity's handler. The task
 * writes the activity's fields directly, so its lists, stores, adapters and handler must exist
 * before execute is called.
 */
package cn.lanrozo.activity;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;

import cn.lanrozo.model.ForumCategory;
import cn.lanrozo.model.HomeImage;
import cn.lanrozo.model.HomeNew;
import cn.lanrozo.model.HomeRecommend;
import cn.lanrozo.model.Tips;
import cn.lanrozo.model.TipsCategory;
import cn.lanrozo.cache.ForumCategoryDao;
import cn.lanrozo.cache.ImageDao;
import cn.lanrozo.cache.TipsCategoryCache;
import cn.lanrozo.location.BitmapUtils;
import cn.lanrozo.parser.CategoryListParser;
import cn.lanrozo.parser.HomeDataParser;
import cn.lanrozo.util.NetworkUtil;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Iterator;

public final class HomeLoadTask extends AsyncTask {
    /**
     * All inputs and outputs pass through this activity: its API client, stores, lists, adapters,
     * dialog and handler.
     */
    private HomeListActivity activity;

    public HomeLoadTask(HomeListActivity homeListActivity) {
        this.activity = homeListActivity;
    }

    @Override // android.os.AsyncTask
    protected final void onPreExecute() {
        super.onPreExecute();
        // Both branches of onPostExecute close this dialog through activity.progressDialog.
        this.activity.showDialog(0);
    }

    @Override // android.os.AsyncTask
    protected final Object doInBackground(Object... params) {
        // When offline this returns "". onPostExecute only closes the dialog for "", so the lists
        // and caches stay as they were.
        String homeResult = "";
        if (!NetworkUtil.isNetworkAvailable(this.activity)) {
            return homeResult;
        }
        // repeat the request while it returns nothing
        String forumCategoryResult = this.activity.apiClient.fetchAylqCategories(this.activity.apiClient.getCusId().intValue(), this.activity.apiClient.getUserUid());
        if (forumCategoryResult == null || forumCategoryResult.equals("")) {
            forumCategoryResult = this.activity.apiClient.fetchAylqCategories(this.activity.apiClient.getCusId().intValue(), this.activity.apiClient.getUserUid());
        }
        if (forumCategoryResult == null || forumCategoryResult.equals("")) {
            forumCategoryResult = this.activity.apiClient.fetchAylqCategories(this.activity.apiClient.getCusId().intValue(), this.activity.apiClient.getUserUid());
        }
        if (forumCategoryResult == null || forumCategoryResult.equals("")) {
            forumCategoryResult = this.activity.apiClient.fetchAylqCategories(this.activity.apiClient.getCusId().intValue(), this.activity.apiClient.getUserUid());
        }
        Log.e("forumCategoryReslut论区类别", forumCategoryResult);
        CategoryListParser categoryListParser = new CategoryListParser();
        // The reply is turned into bytes with the platform default charset before parsing.
        ByteArrayInputStream bais = new ByteArrayInputStream(forumCategoryResult.getBytes());
        ArrayList category = categoryListParser.parse(bais);
        // parse gives null for a reply without <imedia>, such as the "" of an unreachable server.
        if (category == null) {
            category = new ArrayList();
        }
        // Categories are saved one by one before the home list is requested, so they stay stored
        // even if the home fetch then comes back empty.
        ForumCategoryDao categoryDao = new ForumCategoryDao(this.activity);
        Iterator it = category.iterator();
        while (it.hasNext()) {
            ForumCategory forumCategory = (ForumCategory) it.next();
            categoryDao.saveCategory(forumCategory);
        }
        // The home list gets up to three attempts, each using the same customer id and user uid
        // plus the screen ratio.
        homeResult = this.activity.apiClient.fetchHomeList(this.activity.apiClient.getCusId().intValue(), this.activity.apiClient.getUserUid(), this.activity.apiClient.getRatio());
        if (homeResult == null || homeResult.equals("")) {
            homeResult = this.activity.apiClient.fetchHomeList(this.activity.apiClient.getCusId().intValue(), this.activity.apiClient.getUserUid(), this.activity.apiClient.getRatio());
        }
        if (homeResult == null || homeResult.equals("")) {
            homeResult = this.activity.apiClient.fetchHomeList(this.activity.apiClient.getCusId().intValue(), this.activity.apiClient.getUserUid(), this.activity.apiClient.getRatio());
        }
        System.out.println(homeResult);
        return homeResult;
    }

    @Override // android.os.AsyncTask
    protected final void onPostExecute(Object result) {
        // Runs on the UI thread after doInBackground. An empty result only closes the dialog.
        String r = (String) result;
        super.onPostExecute(r);
        if (!r.equals("")) {
            HomeNew home = new HomeDataParser().parse(new ByteArrayInputStream(r.getBytes()));
            ArrayList homeTips = home.getTips();
            // Each tip becomes a HomeRecommend whose type is the tip's category id.
            // HomeListAdapter turns that id into the row badge.
            ArrayList homeRecommends = new ArrayList();
            for (int i = 0; i < homeTips.size(); i++) {
                Tips tip = (Tips) homeTips.get(i);
                HomeRecommend rec = new HomeRecommend();
                rec.setHomeRecommendId(tip.getTipsId());
                rec.setHomeRecommendContent(tip.getTipsSummary());
                rec.setHomeRecommendThumbImage(tip.getTipsImageThumb());
                rec.setHomeRecommendTitle(tip.getTipsTitle());
                rec.setHomeRecommendType(tip.getTipsCategoryId());
                homeRecommends.add(rec);
            }
            // adsList and menuItems are emptied before they are refilled, so a repeated load
            // replaces entries rather than appending.
            if (this.activity.adsList.size() > 0) {
                this.activity.adsList.clear();
            }
            this.activity.adsList.clear();
            if (this.activity.menuItems.size() > 0) {
                this.activity.menuItems.clear();
            }
            Log.e("homeImages size", String.valueOf(home.getHomeImages().size()));
            Iterator it = home.getHomeImages().iterator();
            while (it.hasNext()) {
                HomeImage homeImage = (HomeImage) it.next();
                Log.e("homeImage", String.valueOf(homeImage.getHomeImageUrl()));
            }
            // homeImages takes the parsed list as is. The two guards below then act only when it
            // is non-null.
            this.activity.homeImages = home.getHomeImages();
            if (this.activity.homeImages != null && !this.activity.homeImages.equals("")) {
                // Stored home images are replaced only when the new list is non-null. menuStore
                // is always cleared.
                this.activity.adStore.clear();
            }
            this.activity.menuStore.clearRecommends();
            if (this.activity.homeImages != null && !this.activity.homeImages.equals("")) {
                Iterator it2 = this.activity.homeImages.iterator();
                while (it2.hasNext()) {
                    HomeImage homeImage = (HomeImage) it2.next();
                    // A second download is made only when the first one returns null.
                    Bitmap imageBitmap = BitmapUtils.downloadBitmap(homeImage.getHomeImageUrl());
                    if (imageBitmap == null) {
                        imageBitmap = BitmapUtils.downloadBitmap(homeImage.getHomeImageUrl());
                    }
                    // addImage runs before updateDetail, which is given the same URL together with
                    // the compressed bitmap.
                    this.activity.adStore.addImage(homeImage);
                    this.activity.adStore.updateDetail(BitmapUtils.compressBitmap(imageBitmap), homeImage.getHomeImageUrl());
                    this.activity.adsList.add(imageBitmap);
                }
            }
            ImageDao imageDao = new ImageDao(this.activity);
            Iterator it3 = homeRecommends.iterator();
            while (it3.hasNext()) {
                HomeRecommend homeRecommend = (HomeRecommend) it3.next();
                this.activity.menuStore.saveRecommend(homeRecommend);
                String tipsImageThumb = homeRecommend.getHomeRecommendThumbImage();
                Log.e("首页贴士缩略图", String.valueOf(tipsImageThumb));
                // Thumbnails get up to three download attempts, and the result is stored in
                // ImageDao under the recommendation id.
                Bitmap imageBitmap2 = BitmapUtils.downloadBitmap(tipsImageThumb);
                if (imageBitmap2 == null) {
                    imageBitmap2 = BitmapUtils.downloadBitmap(tipsImageThumb);
                }
                if (imageBitmap2 == null) {
                    imageBitmap2 = BitmapUtils.downloadBitmap(tipsImageThumb);
                }
                imageDao.saveImage(homeRecommend.getHomeRecommendId(), BitmapUtils.compressBitmap(imageBitmap2));
                // menuItems gains each entry only after its thumbnail is saved, keeping the same
                // order as homeRecommends and the adapter's lstTip.
                this.activity.menuItems.add(homeRecommend);
            }
            // Both adapters are notified once all lists are filled, and only then is the dialog
            // closed.
            this.activity.listAdapter.notifyDataSetChanged();
            this.activity.adsAdapter.notifyDataSetChanged();
            this.activity.progressDialog.dismiss();
            ArrayList Tips_info_list = home.getTips();
            // Stored tips are deleted before the new ones are saved, so the store matches this
            // reply; a null tips list leaves the store empty.
            this.activity.tipsStore.deleteAllTips();
            if (Tips_info_list != null && !Tips_info_list.equals("")) {
                Iterator it4 = Tips_info_list.iterator();
                while (it4.hasNext()) {
                    Tips tips = (Tips) it4.next();
                    this.activity.tipsStore.saveTip(tips);
                }
            }
            Iterator it5 = home.getTipsCategory().iterator();
            while (it5.hasNext()) {
                TipsCategory tipsCategory = (TipsCategory) it5.next();
                Log.e("TipsCategory", tipsCategory.toString());
            }
            TipsCategoryCache tipsCategoryCache = new TipsCategoryCache(this.activity);
            // The tip category cache is likewise cleared and then filled with this reply's
            // categories.
            tipsCategoryCache.clear();
            Iterator it6 = home.getTipsCategory().iterator();
            while (it6.hasNext()) {
                TipsCategory tipsCategory2 = (TipsCategory) it6.next();
                tipsCategoryCache.saveCategory(tipsCategory2);
            }
            Log.e("VERSION", home.getVersion().toString());
            // A message with what set to 0 carries the version, the download path and the
            // must-update flag to the activity's handler.
            Message msg = new Message();
            msg.what = 0;
            Bundle data = new Bundle();
            data.putString("soft_version", home.getVersion().getVersion());
            data.putString("soft_path", home.getVersion().getUrl());
            data.putString("must_update", home.getVersion().getIsMust());
            msg.setData(data);
            this.activity.handler.sendMessage(msg);
            // refreshWeather runs only if a network is still available at this point.
            if (NetworkUtil.isNetworkAvailable(this.activity)) {
                this.activity.refreshWeather();
            }
        } else {
            this.activity.progressDialog.dismiss();
        }
    }
}
