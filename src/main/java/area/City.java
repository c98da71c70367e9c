package area;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 市及其下属区/县。id 为行政区划代码（数字字符串）。
 */
public class City implements Serializable {
    private String id;
    private String name;
    private List<County> counties = new ArrayList<>();

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<County> getCounties() {
        return counties;
    }
}
