package area;

import java.io.Serializable;

/**
 * 区/县。id 为行政区划代码（数字字符串）。
 */
public class County implements Serializable {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
