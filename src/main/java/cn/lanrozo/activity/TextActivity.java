/*
 * Copies a bundled city database into the app's databases folder and loads its chain_city rows
 * into CityCache. It then looks up one city by name and fetches one weather reply, writing results
 * only to the log. Everything runs in onCreate on the UI thread, in this order: prepare the
 * database file, read all cities, close the database, query the cache, then fetch and parse the
 * weather JSON. Only the layout is set; no view is filled from the data.
 */
package cn.lanrozo.activity;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;

import cn.lanrozo.R;
import cn.lanrozo.model.City;
import cn.lanrozo.cache.CityCache;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;

import org.json.JSONObject;

public class TextActivity extends Activity{
	/**
	 * Cache that receives every city row read from the copied database.
	 */
	private CityCache cityStore;
	private SQLiteDatabase database;
	
	/**
	 * Reads the whole reply line by line into one string, dropping line breaks. On an exception it
	 * returns the current value of line, which is "" when the failure came before any read.
	 */
	private static String fetchWeather(String cityName) {
		String line="";
		try {

			URL url = new URL(
					" http://www.weather.com.cn/data/sk/" + cityName + ".html");
			InputStream inputStream = url.openConnection().getInputStream();
			InputStreamReader reader = new InputStreamReader(inputStream, "utf-8");
			BufferedReader bufferedReader = new BufferedReader(reader);
			StringBuffer buffer = new StringBuffer();
			do {
				line = bufferedReader.readLine();
				if (line != null) {
					buffer.append(line);
				} else {

					break;
				}
			} while (true);
			bufferedReader.close();
			return buffer.toString();
		}catch (Exception e) {
			e.printStackTrace();
		}

		return line;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.text);
		
		cityStore=new CityCache(this);
		//初始化数据库
		String path = this.getApplicationContext().getFilesDir()
				.getAbsolutePath();
		// The databases folder is taken as a sibling of the files directory: for example,
		// /a/b/files gives /a/b/databases/.
		String mPath = path.substring(0, path.lastIndexOf("/"))
				+ "/databases/";
		File file = new File(mPath);
		if (!file.exists()) {
			file.mkdirs();
		}
		try {
			String dbfile = mPath + "w.db";
			File wf = new File(dbfile);
			// The raw resource is copied only when w.db is missing, so an existing file is never
			// replaced here.
			if (!wf.exists()) {
				InputStream is = this.getResources().openRawResource(R.raw.a);
				// Written beside w.db and renamed to it only once complete, as DbInitializer does, so
				// a copy cut short is made again next time.
				File part = new File(dbfile + ".part");
				FileOutputStream fos = new FileOutputStream(part);
				// The copy proceeds in 8192-byte chunks until read returns a value below one.
				byte[] buffer = new byte[8192];
				int count = 0;
				while ((count = is.read(buffer)) > 0) {
					fos.write(buffer, 0, count);
				}
				fos.close();
				is.close();
				if (!part.renameTo(wf)) {
					throw new IOException("rename failed: " + part);
				}
			}
			// The database is opened only after the copy and rename have finished, so it reads the
			// complete file.
			database = SQLiteDatabase.openOrCreateDatabase(dbfile, null);
		}catch (Exception e) {
		}
		
		// saveCity is called for every chain_city row each time this screen is created.
		Cursor cities_cursor = database.rawQuery("select * from chain_city", null);
		City city;
		while (cities_cursor.moveToNext()) {
			city = new City();
			// Columns are looked up by name, so the order of columns in the table does not matter.
			city.setCityId(cities_cursor.getString(cities_cursor.getColumnIndex("cityId")));
			city.setCityName(cities_cursor.getString(cities_cursor.getColumnIndex("cityName")));
			city.setCityNamePy(cities_cursor.getString(cities_cursor.getColumnIndex("cityNamePy")));
			city.setCityNamePyShort(cities_cursor.getString(cities_cursor.getColumnIndex("cityNamePyShort")));
			city.setCityNameProvince(cities_cursor.getString(cities_cursor.getColumnIndex("cityNameProvince")));
			city.setCityNameProvinceName(cities_cursor.getString(cities_cursor.getColumnIndex("cityNameProvinceName")));
			city.setCityNameWeatherId(cities_cursor.getString(cities_cursor.getColumnIndex("cityNameWeatherId")));
			cityStore.saveCity(city);
			
		}
		
		// The cursor and the database are closed before the lookup; everything after this reads
		// only CityCache.
		cities_cursor.close();
		database.close();
		
		City wuhan;
		
		wuhan=cityStore.getCityByName("武汉");
		if (wuhan!=null) {
			Log.e("chengshimingzi",  String.valueOf(wuhan.getCityNameWeatherId()));
		}else {
			Log.e("chengshimingzi", "meiyouzhaodaoxianguanshuju");
		}
		
		// The weather id is a fixed value here, not the one of the city looked up above.
		String findweather=fetchWeather("101010100");
		
		Log.e("tianqiyubao", String.valueOf(findweather));
		
		JSONObject json;
		try {
			// Any missing key throws, and the empty catch then skips the whole log line. For
			// example, a reply lacking isRadar logs nothing.
			json = new JSONObject(findweather);
			JSONObject  weatherInfo =json.getJSONObject("weatherinfo");
			String cityname=weatherInfo.getString("city");
			String cityid=weatherInfo.getString("cityid");
			String temp=weatherInfo.getString("temp");
			String wd=weatherInfo.getString("WD");
			String sd=weatherInfo.getString("SD");
			String wse=weatherInfo.getString("WSE");
			String time=weatherInfo.getString("time");
			String isRadar=weatherInfo.getString("isRadar");
			String Radar=weatherInfo.getString("Radar");
			Log.e("weatherinfo", "city:"+cityname+"cityId:"+cityid+"temp:"+temp+"wd:"+wd+"sd:"+sd+"wse:"+wse+"time:"+time+"isRadar:"+isRadar+"radar:"+Radar);
		} catch (Exception e) {
		}
		
		
	}

}
