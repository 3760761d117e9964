/*
 * Creates and migrates one SQLite file for the cache classes in this package, through Android's
 * SQLiteOpenHelper. The file name is fixed inside the class, so callers choose only the schema
 * version, normally the static version field. On a first open onCreate runs each CREATE TABLE
 * statement in turn. When an existing file carries a lower version, onUpgrade runs instead and
 * brings it forward. Every table has an autoincrement autoid key, and the app's own id values sit
 * in ordinary columns, so the caches check for an existing row before inserting.
 */
package cn.lanrozo.cache;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class CacheOpenHelper extends SQLiteOpenHelper {

	/**
	 * Schema version that each cache class here passes in. SQLiteOpenHelper compares it with the
	 * version stored in the file to choose between onCreate and onUpgrade. It is public and not
	 * final, so changing it before a cache is built changes the version that cache opens with.
	 */
	public static int version = 3;
	/**
	 * File name for the database; every helper built through the public constructor opens this
	 * same file.
	 */
	private static String databaseName = "imediaAPP";

	/**
	 * Callers give only the version; the name always comes from databaseName.
	 */
	public CacheOpenHelper(Context context, int version) {
		this(context, databaseName, version);
	}

	/**
	 * A null factory makes SQLiteDatabase use its default cursor.
	 */
	private CacheOpenHelper(Context context, String name, int version) {
		super(context, name, null, version);
	}

	/**
	 * Runs only when the file has no schema yet, inside the transaction SQLiteOpenHelper opens for
	 * it. If any statement throws, the creation is rolled back and tried again on the next open.
	 * IF NOT EXISTS lets a statement meet a table that is already there without an error.
	 */
	@Override
	public final void onCreate(SQLiteDatabase db) {
		String chain_city = "CREATE TABLE IF NOT EXISTS chain_city (autoid integer primary key autoincrement, cityId text default null, cityName text default null, cityNamePy text default null, cityNamePyShort text default null, cityNameProvince text default null, cityNameProvinceName text default null, cityNameWeatherId text default null);";
		db.execSQL(chain_city);
		String chain_homeimage = "CREATE TABLE IF NOT EXISTS chain_homeimage (autoid integer primary key autoincrement, imeagedetail blob default null, imeageurl text default null);";
		db.execSQL(chain_homeimage);
		String chain_homerecommend = "CREATE TABLE IF NOT EXISTS chain_homerecommend (autoid integer primary key autoincrement, id integer default null, type integer default null, content text default null, title text default null);";
		db.execSQL(chain_homerecommend);
		String chain_tipscategory = "CREATE TABLE IF NOT EXISTS chain_tipscategory (autoid integer primary key autoincrement, id integer default null, name text default null);";
		db.execSQL(chain_tipscategory);
		String chain_tipscollect = "CREATE TABLE IF NOT EXISTS chain_tipscollect (autoid integer primary key autoincrement, id integer default null, title text default null, content text default null, summary text default null, imagethumbdetails blog default null, imagethumb text default null);";
		db.execSQL(chain_tipscollect);
		String chain_forumcategory = "CREATE TABLE IF NOT EXISTS chain_forumcategory (autoid integer primary key autoincrement, id integer default null, name text default null);";
		db.execSQL(chain_forumcategory);
		String chain_tips = "CREATE TABLE IF NOT EXISTS chain_tips (autoid integer primary key autoincrement, id integer default null, title text default null, category text default null, category_id text default null, content text default null, summary text default null, image text default null, imagethumbdetails blog default null, imagethumb text default null);";
		db.execSQL(chain_tips);
		String sql_chain_forum = "CREATE TABLE IF NOT EXISTS chain_forum (autoid integer primary key autoincrement, id integer default null, category_id text default null, user_id text default null, user_name text default null, title text default null, content text default null, datetime text default null, comment_count text default null, sequence text default null, is_hot text default null, is_top text default null, state text default null, has_img text default null, imagethumbdetails blog default null, img text default null);";
		db.execSQL(sql_chain_forum);
		String sql_chain_forum_my_share = "CREATE TABLE IF NOT EXISTS chain_forum_my_share (autoid integer primary key autoincrement, id integer default null, category_id text default null, user_id text default null, user_name text default null, title text default null, content text default null, datetime text default null, comment_count text default null, sequence text default null, is_hot text default null, is_top text default null, state text default null, has_img text default null, imagethumbdetails blog default null, img text default null);";
		db.execSQL(sql_chain_forum_my_share);
		String sql_chain_forum_my_replay = "CREATE TABLE IF NOT EXISTS chain_forum_my_reply (autoid integer primary key autoincrement, id integer default null, category_id text default null, user_id text default null, user_name text default null, title text default null, content text default null, datetime text default null, comment_count text default null, sequence text default null, is_hot text default null, is_top text default null, state text default null, has_img text default null, imagethumbdetails blog default null, img text default null);";
		db.execSQL(sql_chain_forum_my_replay);
		// Unlike the other tables, id here has a UNIQUE constraint, so a second insert with the
		// same id fails instead of adding a row.
		String sql_chain_image_bit = "CREATE TABLE IF NOT EXISTS chain_image_bit_datebase (autoid integer primary key autoincrement, id integer unique,imagesdetail blob default null) ";
		db.execSQL(sql_chain_image_bit);
		String sql_chain_tips_comment = "CREATE TABLE IF NOT EXISTS chain_tips_comment (autoid integer primary key autoincrement, tipsid integer default null, id integer default null, user text default null, datetime text default null, content text default null);";
		db.execSQL(sql_chain_tips_comment);
		String sql_chain_forum_comment = "CREATE TABLE IF NOT EXISTS chain_forum_comment (autoid integer primary key autoincrement, comment_id integer default null, comment_user_id text default null, comment_user_name text default null, comment_datetime text default null, which_floor text default null, floor_num text default null, comment _content text default null);";
		db.execSQL(sql_chain_forum_comment);
		// 保存tips文章详情
		String chain_tips_details = "CREATE TABLE IF NOT EXISTS chain_tips_details (autoid integer primary key autoincrement, id integer default null, title text default null, weibotpl text default null, category text default null, category_id text default null, content text default null, summary text default null, image text default null, imagethumbdetails blog default null, imagethumb text default null);";
		db.execSQL(chain_tips_details);
		// 保存首页tips详细信息 与上表分开保存
		String chain_home_tips_details = "CREATE TABLE IF NOT EXISTS chain_home_tips_details (autoid integer primary key autoincrement, id integer default null, title text default null, category text default null, category_id text default null, content text default null, summary text default null, weibotpl text default null, image text default null, imagethumbdetails blog default null, imagethumb text default null);";
		db.execSQL(chain_home_tips_details);
		// 用户日志表
		String chain_user_log = "CREATE TABLE IF NOT EXISTS chain_user_log(autoid integer primary key autoincrement, log text default null, date text default null)";
		db.execSQL(chain_user_log);
	}

	/**
	 * Called only when the stored version is lower than the one requested. The log table is
	 * created first and unconditionally, so a file from any earlier version gains it, and IF NOT
	 * EXISTS keeps this harmless where it exists. Example: a file at version 2 opened with version
	 * 3 gets onUpgrade(db, 2, 3), creates chain_user_log if it is missing, then adds weibotpl to
	 * both tips detail tables. A file at 3 opened with 4 only reaches the CREATE.
	 */
	@Override
	public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		String sql = "CREATE TABLE IF NOT EXISTS chain_user_log(autoid integer primary key autoincrement, log text default null, date text default null)";
		db.execSQL(sql);
		// Version 3 brought the weibotpl column, so only older files get it; their rows get NULL.
		if (oldVersion < 3) {
			// ALTER TABLE ADD COLUMN fails when the column already exists, and files built by
			// onCreate at version 3 have it, hence the guard.
			String sql2 = "alter table chain_tips_details add column weibotpl text";
			db.execSQL(sql2);
			String sql3 = "alter table chain_home_tips_details add column weibotpl text";
			db.execSQL(sql3);
		}
	}
}
