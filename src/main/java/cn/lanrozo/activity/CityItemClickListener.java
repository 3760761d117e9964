/*
 * Handles a tap on a city in HomeListActivity's popup grid. It closes the popup, looks up the
 * tapped name through CityDao and fetches that city's weather twice through WeatherApi. It then
 * writes the results into the activity's weather views. The position indexes the activity's cities
 * array, which CityListClickListener fills for the letter last chosen. Both fetches run on the UI
 * thread that delivers the click.
 */
package cn.lanrozo.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import cn.lanrozo.R;
import cn.lanrozo.model.City;
import cn.lanrozo.model.Weather;
import cn.lanrozo.cache.CityDao;
import cn.lanrozo.weather.WeatherApi;

final class CityItemClickListener implements AdapterView.OnItemClickListener {
    private HomeListActivity activity;

    CityItemClickListener(HomeListActivity activity) {
        this.activity = activity;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        this.activity.popupWindow.dismiss();
        CityDao cityStore = new CityDao(this.activity);
        // Position indexes activity.cities, the names shown in the grid. When findCity returns
        // null, the tap only closes the popup.
        City city = cityStore.findCity(this.activity.cities[position]);
        if (city != null) {
            // Both calls use the city's weather id. The first gives the record behind the text
            // fields, and the second gives a text description used only to pick the icon.
            Weather weatherInfo = WeatherApi.fetchWeatherInfo(city.getCityNameWeatherId());
            String weather = WeatherApi.fetchWeather(city.getCityNameWeatherId());
            // If either fetch returns null, the weather panel is hidden and
            // nothing else updates.
            if (weatherInfo == null || weather == null) {
                this.activity.weatherLayout = (LinearLayout) this.activity.findViewById(R.id.weather);
                this.activity.weatherLayout.setVisibility(View.GONE);
                return;
            }
            // A panel hidden by an earlier failed tap shows again.
            this.activity.findViewById(R.id.weather).setVisibility(View.VISIBLE);
            // pick the icon from the weather description
            if (weather != null && !weather.equals("")) {
                // The tests run in order, so a description starting with 晴 gets wqing even if it
                // also contains 雪.
                if (weather.startsWith("晴")) {
                    this.activity.weatherIcon.setImageResource(R.drawable.wqing);
                } else if (weather.startsWith("阴")) {
                    this.activity.weatherIcon.setImageResource(R.drawable.wyin);
                } else if (weather.indexOf("雪") != -1) {
                    this.activity.weatherIcon.setImageResource(R.drawable.wxue);
                } else if (weather.indexOf("云") != -1 || weather.indexOf("雨") == -1) {
                    this.activity.weatherIcon.setImageResource(R.drawable.wyun);
                } else {
                    this.activity.weatherIcon.setImageResource(R.drawable.wxiaoyu);
                }
            }
            this.activity.cityText.setText(weatherInfo.getCity());
            // Only a WSE value of exactly "2" gives the strong label. Any other value, including
            // an empty one, gives the ordinary label.
            if (weatherInfo.getWse().equals("2")) {
                this.activity.uvText.setText("紫外线  强");
            } else {
                this.activity.uvText.setText("紫外线  一般");
            }
            // Wind and temperature get unit suffixes appended here, while humidity is shown
            // exactly as returned.
            this.activity.windText.setText("风力     " + weatherInfo.getWs() + "级");
            this.activity.temperatureText.setText("温度     " + weatherInfo.getTemp() + "℃");
            this.activity.humidityText.setText("湿度     " + weatherInfo.getSd());
        }
    }
}
