/*
 * Loads provinces from the area.json asset and shows the cities of the selected province beside
 * them. Tapping a province refills the shared cities list and refreshes the city adapter. Tapping
 * a city, or a province whose "city" array is missing or empty, turns that JSON element into a
 * CityEntry, stores its name in LocationInfo.city and finishes with the result. The first province
 * is shown on open without finishing, even if it has no cities.
 */
package com.example.ayun.workbee.ui.index;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.example.ayun.workbee.adapter.PickCityAdapter;
import com.example.ayun.workbee.adapter.PickProvinceAdapter;
import com.example.ayun.workbee.base.BaseActivity;
import com.example.ayun.workbee.bean.CityEntry;
import com.example.ayun.workbee.config.LocationInfo;
import com.example.ayun.workbee.databinding.ActivityPickCityBinding;
import com.example.ayun.workbee.utils.JsonReadUtil;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;

/**
 * Picks a province, then one of its cities, from assets/area.json (a province without cities is
 * itself the pick). Sets LocationInfo.city and returns RESULT_OK with the CityEntry as JSON in the
 * "city" extra.
 */
public class PickCityActivity extends BaseActivity {
    private ActivityPickCityBinding binding;
    /**
     * Shared with provinceAdapter, filled once in onCreate and only read afterwards. If area.json
     * is not a JSON array, it stays empty and both lists show nothing.
     */
    private final JsonArray provinces = new JsonArray();
    /**
     * The same list instance backs cityAdapter, so showCities clears and refills it in place and
     * then notifies the adapter instead of replacing the list.
     */
    private final ArrayList<JsonElement> cities = new ArrayList<>();
    private PickProvinceAdapter provinceAdapter;
    private PickCityAdapter cityAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPickCityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setWhiteStatusBar();
        JsonElement area = JsonParser.parseString(JsonReadUtil.getJsonStr(this, "area.json"));
        if (area.isJsonArray()) provinces.addAll(area.getAsJsonArray());

        binding.rvLetter.setLayoutManager(new LinearLayoutManager(this));
        binding.rvLetter.setAdapter(provinceAdapter = new PickProvinceAdapter(provinces, (v, position) -> {
            // Negative positions are ignored; a real tap both selects the province and may finish
            // when it has no cities.
            if (position >= 0) showCities(position, true);
        }));
        binding.rvCityList.setLayoutManager(new LinearLayoutManager(this));
        binding.rvCityList.setAdapter(cityAdapter = new PickCityAdapter(cities, (v, position) -> {
            if (position >= 0) finishWithCity(cities.get(position));
        }));
        // picked is false here, so a first province without cities is only displayed; finishing
        // happens only after a user tap.
        if (provinces.size() != 0) showCities(0, false);
    }

    private void showCities(int position, boolean picked) {
        provinceAdapter.setSelected(position);
        cities.clear();
        JsonElement city = provinces.get(position).getAsJsonObject().get("city");
        if (city != null && city.isJsonArray()) {
            for (JsonElement e : city.getAsJsonArray()) cities.add(e);
        }
        cityAdapter.notifyDataSetChanged();
        binding.rvCityList.scrollToPosition(0);
        // A province with no "city" array, or an empty one, is returned as the pick itself.
        if (picked && cities.isEmpty()) finishWithCity(provinces.get(position));
    }

    private void finishWithCity(JsonElement element) {
        Gson gson = new Gson();
        CityEntry city = gson.fromJson(element, CityEntry.class);
        LocationInfo.city = city.getName();
        // The extra is Gson's serialization of the CityEntry, so it carries the fields CityEntry
        // maps rather than the raw element.
        setResult(RESULT_OK, new Intent().putExtra("city", gson.toJson(city)));
        finish();
    }

    public void onClickFinish(View view) {
        finish();
    }
}
