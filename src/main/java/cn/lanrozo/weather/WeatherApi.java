/*
 * Fetches JSON from two paths under baseUrl and maps its weatherinfo object. fetchWeatherInfo
 * fills a Weather from the sk path, and fetchWeather returns the single weather string from the
 * cityinfo path. Both go through fetchInfo, which throws on any network or JSON failure; the
 * public methods log that failure and return null.
 */
package cn.lanrozo.weather;

import android.util.Log;

import cn.lanrozo.model.Weather;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

/**
 * 天气接口：实况(sk)和城市天气(cityinfo)，取不到时返回null
 */
public final class WeatherApi {
	private static String baseUrl = "http://www.weather.com.cn/data/";

	// 读取接口返回的json里的weatherinfo
	private static JSONObject fetchInfo(String path) throws Exception {
		// The path is appended to baseUrl; for example, id 101010100 gives "sk/101010100.html".
		HttpURLConnection conn = (HttpURLConnection) new URL(baseUrl + path).openConnection();
		BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream(), "utf-8"));
		StringBuffer buffer = new StringBuffer();
		String line;
		while ((line = reader.readLine()) != null) {
			// readLine drops line breaks, so the lines are joined with nothing between them, which
			// JSON parsing tolerates.
			buffer.append(line);
		}
		reader.close();
		conn.disconnect();
		// getJSONObject throws if weatherinfo is missing or is not an object.
		return new JSONObject(buffer.toString()).getJSONObject("weatherinfo");
	}

	public static Weather fetchWeatherInfo(String weatherId) {
		try {
			JSONObject json = fetchInfo("sk/" + weatherId + ".html");
			Weather weather = new Weather();
			// getString throws when a key is missing, so a single absent field makes the whole
			// result null.
			weather.setCity(json.getString("city"));
			weather.setCityId(json.getString("cityid"));
			weather.setTemp(json.getString("temp"));
			weather.setWd(json.getString("WD"));
			weather.setWs(json.getString("WS"));
			weather.setSd(json.getString("SD"));
			weather.setWse(json.getString("WSE"));
			weather.setTime(json.getString("time"));
			weather.setIsRadar(json.getString("isRadar"));
			return weather;
		} catch (Exception e) {
			Log.e("fetchWeatherInfo", weatherId + " " + e);
			return null;
		}
	}

	public static String fetchWeather(String weatherId) {
		try {
			return fetchInfo("cityinfo/" + weatherId + ".html").getString("weather");
		} catch (Exception e) {
			Log.e("fetchWeather", weatherId + " " + e);
			return null;
		}
	}
}
