package area;

import android.os.AsyncTask;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talrator.tu.base.base.BaseActivity;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * 在后台读取 assets/area.json 的省市区数据，然后弹出省、市、区三级联动选择框。
 * 选定后回调 onAreaSelected，数据读取失败回调 onInitFailed。
 */
public class AreaPickerTask extends AsyncTask<Void, Void, List<Province>> {

    private static final String AREA_ASSET = "area.json";

    private final BaseActivity activity;
    private AreaSelectListener listener;

    public interface AreaSelectListener {
        void onAreaSelected(Province province, City city, County county);

        void onInitFailed();
    }

    public AreaPickerTask(BaseActivity activity) {
        this.activity = activity;
    }

    public void setSelectListener(AreaSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        activity.showWaitDialog();
    }

    @Override
    protected List<Province> doInBackground(Void... params) {
        try (Reader reader = new InputStreamReader(activity.getAssets().open(AREA_ASSET), StandardCharsets.UTF_8)) {
            List<Province> data = new Gson().fromJson(reader, new TypeToken<List<Province>>() {
            }.getType());
            return data == null ? new ArrayList<>() : data;
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    @Override
    protected void onPostExecute(List<Province> provinces) {
        super.onPostExecute(provinces);
        activity.hideWaitDialog();
        if (activity.isFinishing()) {
            return;
        }
        if (provinces.isEmpty()) {
            if (listener != null) {
                listener.onInitFailed();
            }
            return;
        }
        showPicker(provinces);
    }

    private void showPicker(List<Province> provinces) {
        NumberPicker provincePicker = new NumberPicker(activity);
        NumberPicker cityPicker = new NumberPicker(activity);
        NumberPicker countyPicker = new NumberPicker(activity);

        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        layout.addView(provincePicker, lp);
        layout.addView(cityPicker, lp);
        layout.addView(countyPicker, lp);

        fill(provincePicker, namesOfProvinces(provinces));
        provincePicker.setOnValueChangedListener((picker, oldVal, newVal) -> {
            fill(cityPicker, namesOfCities(provinces.get(newVal).getCities()));
            fill(countyPicker, namesOfCounties(currentCity(provinces, provincePicker, cityPicker)));
        });
        cityPicker.setOnValueChangedListener((picker, oldVal, newVal) ->
                fill(countyPicker, namesOfCounties(currentCity(provinces, provincePicker, cityPicker))));
        fill(cityPicker, namesOfCities(provinces.get(0).getCities()));
        fill(countyPicker, namesOfCounties(currentCity(provinces, provincePicker, cityPicker)));

        new AlertDialog.Builder(activity)
                .setTitle("选择地区")
                .setView(layout)
                .setPositiveButton("确定", (dialog, which) -> {
                    Province province = provinces.get(provincePicker.getValue());
                    City city = province.getCities().isEmpty() ? null : province.getCities().get(cityPicker.getValue());
                    County county = city == null || city.getCounties().isEmpty() ? null : city.getCounties().get(countyPicker.getValue());
                    if (listener != null && city != null && county != null) {
                        listener.onAreaSelected(province, city, county);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    private static City currentCity(List<Province> provinces, NumberPicker provincePicker, NumberPicker cityPicker) {
        List<City> cities = provinces.get(provincePicker.getValue()).getCities();
        return cities.isEmpty() ? null : cities.get(cityPicker.getValue());
    }

    /**
     * 换一组选项：先清掉旧的显示值，否则新的最大值与旧数组长度不符会抛异常。
     */
    private static void fill(NumberPicker picker, String[] names) {
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(Math.max(names.length - 1, 0));
        picker.setDisplayedValues(names.length == 0 ? new String[]{""} : names);
        picker.setValue(0);
        picker.setWrapSelectorWheel(false);
    }

    private static String[] namesOfProvinces(List<Province> list) {
        String[] names = new String[list.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = list.get(i).getName();
        }
        return names;
    }

    private static String[] namesOfCities(List<City> list) {
        String[] names = new String[list.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = list.get(i).getName();
        }
        return names;
    }

    private static String[] namesOfCounties(City city) {
        if (city == null) {
            return new String[0];
        }
        String[] names = new String[city.getCounties().size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = city.getCounties().get(i).getName();
        }
        return names;
    }
}
