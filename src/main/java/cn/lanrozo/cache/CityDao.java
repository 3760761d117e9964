/*
 * Reads the bundled city table chain_city from w.db, which the constructor opens by path, and
 * offers a prefix search on cityNamePyShort and an exact lookup by cityName. Both lookups run
 * under the string lock. That lock is an interned literal, so it is the same monitor the other
 * DAOs here lock on. Each lookup closes the database when it finishes.
 */
package cn.lanrozo.cache;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import cn.lanrozo.model.City;

import java.util.ArrayList;
import java.util.List;

public final class CityDao {
	
	private CacheOpenHelper dbHelper;
	private static String lock="imediaAPP";
	private SQLiteDatabase database;
	public CityDao(Context context) {
		this(context,CacheOpenHelper.version);
		// 取得应用文件目录路径
		String databasePath = context.getApplicationContext().getFilesDir().getAbsolutePath();
		// 取得基路径
		String basePath = databasePath.substring(0,databasePath.lastIndexOf("/"));
		// 取得数据库存放路径
		String databasesPath = basePath+"/databases/";
		// The databases directory is a sibling of the files directory: .../app/files drops its
		// last segment to become .../app, so the file opened is .../app/databases/w.db.
		try {
			String path=databasesPath+"w.db";
			database = SQLiteDatabase.openOrCreateDatabase(path, null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	private CityDao(Context context,int dbVersion) {
		dbHelper=new CacheOpenHelper(context,dbVersion);
	}
	public final List searchCities(String keyword){
		synchronized(lock){
			//直接从应用程序自带的城市数据表里读取
			List<City> cities= new ArrayList<City>();
			String select="select * from chain_city where cityNamePyShort like ?";
			Log.e("搜索语句", select);
			// The keyword is lowercased and turned into a prefix pattern, so BJ is matched as bj%.
			Cursor c=database.rawQuery(select, new String[]{keyword.toLowerCase()+"%"});
			while(c.moveToNext()){		    
				City city=new City();
				city.setCityName(c.getString(c.getColumnIndex("cityName")));
				city.setCityNameWeatherId(c.getString(c.getColumnIndex("cityNameWeatherId")));
				cities.add(city);
			}
			c.close();
			database.close();
			return cities;
			
			
		}
	}
	public final City findCity(String cityName){
		synchronized(lock){
			//直接从应用程序自带的城市数据表里读取
			City city= null;
			String select="select * from chain_city where cityName = ? ";
			Log.e("搜索语句", select);
			Cursor c=database.rawQuery(select, new String[]{cityName});
			while(c.moveToNext()){		    
				// Only the weather id is set on the City. With no match null is returned, and with
				// several matches the last row wins.
				city=new City();
				city.setCityNameWeatherId(c.getString(c.getColumnIndex("cityNameWeatherId")));
			}
			c.close();
			database.close();
			return city;
			
			
		}
	}
}
