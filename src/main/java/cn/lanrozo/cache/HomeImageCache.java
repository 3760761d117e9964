/*
 * Keeps the home-page image list in chain_homeimage. A URL is recorded first, its image bytes are
 * later written against that same URL, and reads decode every stored blob into a bitmap. The
 * expected order is addImage, then updateDetail once the bytes arrive, then getDetails. Each
 * method holds the shared lock while it opens the database, does its work and closes it, so calls
 * from different threads run one at a time.
 */
package cn.lanrozo.cache;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import cn.lanrozo.model.HomeImage;
import cn.lanrozo.location.BitmapUtils;

import java.util.ArrayList;

/**
 * 首页tips的图片缓存
 */
public final class HomeImageCache {
    private CacheOpenHelper helper;
    /**
     * String literals are interned, so this is the same object as the lock fields in the other
     * cache classes here. All of them serialize on one monitor, and because monitors are
     * reentrant, a locked method can call a locked helper.
     */
    private static String lock = "imediaAPP";

    public HomeImageCache(Context context) {
        this(context, CacheOpenHelper.version);
    }

    private HomeImageCache(Context context, int version) {
        helper = new CacheOpenHelper(context, version);
    }

    /**
     * Matches on the last path segment only: a stored a/b/x.jpg and a new c/x.jpg both end in
     * x.jpg, so the new one counts as present. The loop visits every row even after a match.
     */
    private boolean containsImage(final String imageUrl) {
        synchronized (lock) {
            boolean hasImage = false;
            SQLiteDatabase db = null;
            Cursor c = null;
            try {
                db = helper.getWritableDatabase();
                c = db.rawQuery("SELECT * FROM  chain_homeimage", null);
                while (c.moveToNext()) {
                    String[] urlNames = c.getString(c.getColumnIndex("imeageurl")).split("/");
                    String[] newUrlnames = imageUrl.split("/");
                    String urlName = urlNames[urlNames.length - 1];
                    String newUrlName = newUrlnames[newUrlnames.length - 1];
                    if (urlName.equals(newUrlName)) {
                        hasImage = true;
                    }
                }
                c.close();
                db.close();
            } catch (SQLException e) {
                e.printStackTrace();
            } finally {
                if (c != null) {
                    c.close();
                }
            }
            return hasImage;
        }
    }

    /**
     * The answer comes from getColumnIndex on the result set. It reflects whether the query
     * returns an imeagedetail column, not whether that row's blob is filled.
     */
    private boolean hasDetail(final String imageUrl) {
        boolean hasDetail = false;
        synchronized (lock) {
            SQLiteDatabase db = null;
            Cursor c = null;
            try {
                db = helper.getWritableDatabase();
                c = db.rawQuery("SELECT * FROM  chain_homeimage where imeageurl = ?", new String[] { imageUrl });
                if (c.getColumnIndex("imeagedetail") == -1) {
                    hasDetail = false;
                } else {
                    hasDetail = true;
                }
                c.close();
                db.close();
            } catch (SQLException e) {
                e.printStackTrace();
            } finally {
                if (c != null) {
                    c.close();
                }
            }
            return hasDetail;
        }
    }

    /**
     * 删除数据表里所有数据
     */
    public final void clear() {
        synchronized (lock) {
            SQLiteDatabase db = helper.getWritableDatabase();
            db.delete("chain_homeimage", null, null);
            db.close();
        }
    }

    /**
     * 首次添加只存url
     */
    public final void addImage(HomeImage image) {
        synchronized (lock) {
            if (!containsImage(image.getHomeImageUrl())) {
                SQLiteDatabase db = helper.getWritableDatabase();
                db.execSQL("insert into chain_homeimage(imeageurl) values(?)", new Object[] { image.getHomeImageUrl() });
                db.close();
            }
        }
    }

    /**
     * 将图片数据存入数据库
     */
    public final void updateDetail(byte[] image, String imageUrl) {
        synchronized (lock) {
            if (hasDetail(imageUrl)) {
                SQLiteDatabase db = helper.getWritableDatabase();
                db.execSQL("update chain_homeimage set imeagedetail = ? where imeageurl = ?", new Object[] { image, imageUrl });
                db.close();
            }
        }
    }

    /**
     * 获取所有图片对象
     * @return 图片列表
     */
    public final ArrayList getDetails() {
        synchronized (lock) {
            ArrayList details = new ArrayList();
            SQLiteDatabase db = helper.getWritableDatabase();
            String sql = "select imeagedetail from chain_homeimage";
            Cursor c = db.rawQuery(sql, null);
            while (c.moveToNext()) {
                byte[] data = c.getBlob(c.getColumnIndex("imeagedetail"));
                details.add(BitmapUtils.decodeBitmap(data));
            }
            c.close();
            db.close();
            return details;
        }
    }
}
