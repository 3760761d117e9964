/*
 * Handles a tap on a letter in HomeListActivity. It loads the cities filed under that letter
 * through CityDao, stores their names in the activity's cities array and rebuilds the city grid
 * from it. CityItemClickListener later reads that same array by grid position, so the array is
 * replaced before the new adapter is set.
 */
package cn.lanrozo.activity;

import android.view.View;
import android.widget.AdapterView;

import cn.lanrozo.model.City;
import cn.lanrozo.cache.CityDao;

import java.util.List;

final class CityListClickListener implements AdapterView.OnItemClickListener {
    private HomeListActivity activity;

    CityListClickListener(HomeListActivity activity) {
        this.activity = activity;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        CityDao cityStore = new CityDao(this.activity);
        List cities = cityStore.searchCities(this.activity.letters[position]);
        // The array is reallocated to the exact result size, so an empty search leaves an empty
        // grid.
        this.activity.cities = new String[cities.size()];
        for (int i = 0; i < cities.size(); i++) {
            this.activity.cities[i] = ((City) cities.get(i)).getCityName();
        }
        this.activity.cityGrid.setAdapter(this.activity.buildCityAdapter(this.activity.cities));
        this.activity.cityGrid.requestFocus();
    }
}
