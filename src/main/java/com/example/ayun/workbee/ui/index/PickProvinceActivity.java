/*
 * Lets the user pick a region from a bundled area JSON file and hands it back to the caller as a
 * result code plus a "name" extra. initData must run before initView, because the province adapter
 * is built over provinceJsonList, which initData fills with a whole-country entry at index 0
 * followed by the file's array. Tapping a province refills cityArray from that province's "city"
 * array and refreshes the city list. Tapping a city returns code 3, tapping index 0 returns code
 * 1, and the confirm button returns code 1 or 2 depending on provincePosition.
 */
package com.example.ayun.workbee.ui.index;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import com.example.ayun.workbee.adapter.PickCityAdapter;
import com.example.ayun.workbee.adapter.PickProvinceAdapter;
import com.example.ayun.workbee.base.BaseActivity;
import com.example.ayun.workbee.config.preference.CredentialPreferences;
import com.example.ayun.workbee.databinding.ActivityPickProvinceBinding;
import com.example.ayun.workbee.i.OnItemClickListener;
import com.example.ayun.workbee.utils.JsonReadUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;

public class PickProvinceActivity extends BaseActivity {
    private PickProvinceAdapter adapter1;
    private PickCityAdapter adapter;
    private ActivityPickProvinceBinding binding;
    /**
     * Backing list for the province adapter; index 0 is always the whole-country entry added in
     * initData, so the file's entries start at index 1.
     */
    private final JsonArray provinceJsonList=new JsonArray();
    /**
     * Backing list shared with the city adapter, so every change to it is paired with an adapter
     * notify call.
     */
    private final ArrayList<JsonElement> cityArray = new ArrayList<>();
    /**
     * Index into provinceJsonList of the last tapped province. It stays 0, the whole-country
     * entry, until a province is tapped.
     */
    private int provincePosition=0;//标识
    private static final String AreaFileName ="area.json";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=ActivityPickProvinceBinding.inflate(LayoutInflater.from(PickProvinceActivity.this));
        setContentView(binding.getRoot());
        initData();
        initView();

    }

    private void initView() {
        if ((Boolean) CredentialPreferences.getValue("isFirstPick",true)){
            binding.ivTips.setVisibility(View.VISIBLE);
        }
        binding.ivTips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CredentialPreferences.saveValue("isFirstPick",false);
                binding.ivTips.setVisibility(View.GONE);
            }
        });
        OnItemClickListener provinceClick=new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                provincePosition = position;
                JsonElement pro = provinceJsonList.get(position);

                // Tells the adapter the old rows are gone before clearing them, so a province
                // without cities leaves the city list empty.
                adapter.notifyItemRangeRemoved(0, cityArray.size());
                cityArray.clear();

                adapter1.setSelected(position);

                JsonArray city = null;
                // A province with no "city" key or a non-array value throws here; the exception is
                // dropped and city stays null, so no cities are shown.
                try {
                    city= pro.getAsJsonObject().get("city").getAsJsonArray();
                } catch (Exception ignored){

                }
                if (city!=null&&city.size()!=0){
                    for (JsonElement jsonElement : city) {
                        cityArray.add(jsonElement);
                    }
                    adapter.notifyItemRangeInserted(0, city.size());
                }
                // Index 0 returns at once with code 1, without waiting for the confirm button.
                if (position==0){
                    String name = provinceJsonList.get(0).getAsJsonObject().get("name").getAsString();
                    finishForResult(1,name);
                }
            }
        };
        OnItemClickListener CityClick=new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                String name = cityArray.get(position).getAsJsonObject().get("name").getAsString();
                finishForResult(3,name);
            }
        };
        binding.rvProvinceList.setLayoutManager(new LinearLayoutManager(PickProvinceActivity.this));
        adapter1 = new PickProvinceAdapter(provinceJsonList, provinceClick);
        binding.rvProvinceList.setAdapter(adapter1);
        LinearLayoutManager manager=new LinearLayoutManager(PickProvinceActivity.this);
        binding.rvCityList.setLayoutManager(manager);
        adapter = new PickCityAdapter(cityArray, CityClick);
        binding.rvCityList.setAdapter(adapter);
    }

    /**
     * Sets a result only for types 1 to 3; any other type just closes, so the caller sees the
     * default cancelled result.
     */
    private void finishForResult(int type,String name){
        if (type>=1&&type<=3)setResult(type,new Intent().putExtra("name",name));
        finish();
    }
    private void initData(){
        JsonElement provinceJson = JsonParser.parseString(JsonReadUtil.getJsonStr(PickProvinceActivity.this, AreaFileName));
        JsonElement all = JsonParser.parseString("{\"adcode\":\"0\",\"people_count_2010\": 18934592,\"lat\": 39.904989,\"lng\": 116.405285,\"name\":\"全国\"}");
        provinceJsonList.add(all);
        // Throws if the file's root is not a JSON array.
        JsonArray asJsonArray = provinceJson.getAsJsonArray();
        provinceJsonList.addAll(asJsonArray);
    }

    public void onClickFinish(View view) {
        finish();
    }

    /**
     * Returns the last tapped province by name; before any tap provincePosition is 0, so
     * confirming straight away returns code 1 with the whole-country name.
     */
    public void onYesClick(View view) {
        String name = provinceJsonList.get(provincePosition).getAsJsonObject().get("name").getAsString();
        if (provincePosition==0){
            finishForResult(1,name);
        }else {
            finishForResult(2,name);
        }
    }
}
