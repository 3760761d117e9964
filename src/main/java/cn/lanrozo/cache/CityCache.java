/*
 * Reads and inserts rows of the chain_city table through CacheOpenHelper. Every method holds the
 * static lock, so calls from all CityCache instances run one at a time. saveCity calls hasCity
 * while already holding the lock, which works because Java monitors are reentrant. The database is
 * opened afresh on each call.
 */
package cn.lanrozo.cache;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import cn.lanrozo.model.City;

/**
 * The city table of the cache database (CacheOpenHelper), which TextActivity fills from the bundled
 * w.db that CityDao reads.
 */
public final class CityCache {
	private CacheOpenHelper helper;
	/**
	 * Because the field is static, every instance synchronises on the same object.
	 */
	private static String lock = "imediaAPP";
	
	public CityCache(Context context){
		// CacheOpenHelper.version supplies the schema version, so it is kept in one place.
		this(context,CacheOpenHelper.version);
	}
	
	private CityCache(Context context,int version){
		helper =new CacheOpenHelper(context, version);
	}
	
	
	/**
	 * Existence is keyed on cityNameWeatherId, not on cityId or cityName. A SQLException yields
	 * false.
	 */
	private boolean hasCity(String cityNameWeatherId){
		synchronized (lock) {
			SQLiteDatabase db = null;
			Cursor cursor =null;
			boolean exists = false;
			try {
				db = helper.getWritableDatabase();
				cursor = db.rawQuery("SELECT * FROM  chain_city where cityNameWeatherId= ? ", new String[]{cityNameWeatherId});
				// Any count above 0 counts as present, including duplicate rows.
				if (cursor.getCount()>0) {
					exists = true;
				} else {
					exists = false;
				}
				cursor.close();
				db.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}finally{
				if (cursor!=null) {
					cursor.close();
				}
			}
			return exists;
		}
	}
	
	/**
	 * Only cityNameWeatherId is filled in on the returned City. If several rows share the name,
	 * the last one wins. If none match, null is returned.
	 */
	public City getCityByName(String cityName){
		synchronized (lock) {
			SQLiteDatabase db=helper.getWritableDatabase();
			City city =null;
			
			String findCityString = "select * from chain_city where cityName = ? " ;
			// The SQL text is logged at error level, without the bound city name.
			Log.e("搜索语句", findCityString);
			Cursor cursor = db.rawQuery(findCityString, new String[]{cityName});
			
			while (cursor.moveToNext()) {
				city=new City();
				city.setCityNameWeatherId(cursor.getString(cursor.getColumnIndex("cityNameWeatherId")));
			}
			cursor.close();
			db.close();
			return city;
		}
	}
	
	public void saveCity(City city){
		synchronized (lock) {
			// Insert only: a city whose cityNameWeatherId is already stored is left unchanged,
			// even if its other fields differ.
			if (!hasCity(city.getCityNameWeatherId())) {
				// The lock taken for the check is still held, so no other CityCache call can
				// insert the same cityNameWeatherId between the check and this insert.
				SQLiteDatabase db = helper.getWritableDatabase();
				// The values are bound by position, so the getter order must match the column
				// list.
				db.execSQL("insert into chain_city(cityId,cityName,cityNamePy,cityNamePyShort,cityNameProvince,cityNameProvinceName,cityNameWeatherId) values(?,?,?,?,?,?,?)",
						new Object[] {
								city.getCityId(), city.getCityName(),
								city.getCityNamePy(),
								city.getCityNamePyShort(),
								city.getCityNameProvince(),
								city.getCityNameProvinceName(),
								city.getCityNameWeatherId() });
				db.close();
			}
		}
		
	}
}
