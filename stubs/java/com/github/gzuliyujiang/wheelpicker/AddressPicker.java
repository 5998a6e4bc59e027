// Stand-in for AndroidPicker's address picker: a dialog with one wheel (NumberPicker) each for province,
// city and, in mode 0, county, filled from the app's assets/city/cities.json
// ({"province":[{"id","name","cities":[{"id","name","area":[{"id","name"}]}]}]}). "确定" hands the choice to
// the listener; in mode 1 (province and city) the county is null.
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.github.gzuliyujiang.wheelpicker.contract.OnAddressPickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class AddressPicker {

    private final Activity activity;
    private int mode;
    private OnAddressPickedListener listener;
    private JSONArray provinces = new JSONArray();

    public AddressPicker(Activity activity) {
        this.activity = activity;
    }

    public void setAddressMode(int mode) {
        this.mode = mode;
    }

    public void setOnAddressPickedListener(OnAddressPickedListener listener) {
        this.listener = listener;
    }

    public void show() {
        try (InputStream in = activity.getAssets().open("city/cities.json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            provinces = new JSONObject(new String(out.toByteArray(), StandardCharsets.UTF_8)).optJSONArray("province");
        } catch (Exception e) {
            provinces = null;
        }
        if (provinces == null) {
            provinces = new JSONArray();
        }
        LinearLayout wheels = new LinearLayout(activity);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        NumberPicker provinceWheel = wheel(wheels);
        NumberPicker cityWheel = wheel(wheels);
        // Any mode but 0 gets province and city wheels here, so AndroidPicker's city-and-county
        // mode also shows a province wheel.
        NumberPicker countyWheel = mode == 0 ? wheel(wheels) : null;
        fill(provinceWheel, provinces);
        fill(cityWheel, cities(0));
        if (countyWheel != null) {
            fill(countyWheel, counties(0, 0));
        }
        provinceWheel.setOnValueChangedListener((picker, oldVal, newVal) -> {
            fill(cityWheel, cities(newVal));
            if (countyWheel != null) {
                fill(countyWheel, counties(newVal, 0));
            }
        });
        if (countyWheel != null) {
            cityWheel.setOnValueChangedListener((picker, oldVal, newVal) ->
                    fill(countyWheel, counties(provinceWheel.getValue(), newVal)));
        }
        new AlertDialog.Builder(activity)
                .setTitle("选择地区")
                .setView(wheels)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    if (listener == null) {
                        return;
                    }
                    int p = provinceWheel.getValue();
                    int c = cityWheel.getValue();
                    JSONObject province = provinces.optJSONObject(p);
                    JSONObject city = cities(p).optJSONObject(c);
                    JSONObject county = countyWheel == null ? null : counties(p, c).optJSONObject(countyWheel.getValue());
                    listener.onAddressPicked(
                            province == null ? null : new ProvinceEntity(province.optString("name")),
                            city == null ? null : new CityEntity(city.optString("name")),
                            county == null ? null : new CountyEntity(county.optString("name")));
                })
                .show();
    }

    private NumberPicker wheel(LinearLayout parent) {
        NumberPicker picker = new NumberPicker(activity);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        parent.addView(picker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        return picker;
    }

    private JSONArray cities(int provinceIndex) {
        JSONObject province = provinces.optJSONObject(provinceIndex);
        JSONArray list = province == null ? null : province.optJSONArray("cities");
        return list == null ? new JSONArray() : list;
    }

    private JSONArray counties(int provinceIndex, int cityIndex) {
        JSONObject city = cities(provinceIndex).optJSONObject(cityIndex);
        JSONArray list = city == null ? null : city.optJSONArray("area");
        return list == null ? new JSONArray() : list;
    }

    private static void fill(NumberPicker picker, JSONArray items) {
        String[] names = new String[Math.max(1, items.length())];
        names[0] = "";
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.optJSONObject(i);
            names[i] = item == null ? "" : item.optString("name");
        }
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(names.length - 1);
        picker.setDisplayedValues(names);
        picker.setValue(0);
        picker.setWrapSelectorWheel(false);
    }
}
