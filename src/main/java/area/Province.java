package area;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 省（直辖市）及其下属市。id 为行政区划代码（数字字符串）。
 */
public class Province implements Serializable {
    private String id;
    private String name;
    private List<City> cities = new ArrayList<>();

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<City> getCities() {
        return cities;
    }
}
