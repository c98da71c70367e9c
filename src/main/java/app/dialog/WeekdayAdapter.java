/*
 * Backs a RecyclerView with seven weekday rows and toggles each row's check mark together with a
 * list of selected days owned by the caller. Positions run from 0 to 6 with Sunday first, while
 * the list stores position plus one, so 1 means Sunday and 7 means Saturday. Binding reads the
 * list to set each check mark. Clicks on the row or on its check view add or remove the value in
 * that same list object, so the caller sees every change without receiving a copy.
 */
package app.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wallet.app.mywallet.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WeekdayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Keys 0 to 6 double as adapter positions, and getItemCount returns this map's size, so the
     * list length follows the number of entries put in here.
     */
    private Map<Integer, String> weekNames;                                                         // 星期列表
    private Context context;                                                                        // 父组件
    /**
     * Shared by reference with the creator and changed in place. Values are 1-based weekdays, and
     * the list must allow add and remove.
     */
    private List<Integer> selectedDays;                                                             // 被选中的天

    public WeekdayAdapter(Context context, List<Integer> selectedDays) {
        super();                                                                                    // 父类初始化
        this.context = context;                                                                     // 记录父组件
        this.selectedDays = selectedDays;                                                           // 记录选中的列表
        weekNames = new HashMap<Integer, String>();                                                 // 创建星期列表
        weekNames.put(0, "星期日");                                                                  // 设置星期日
        weekNames.put(1, "星期一");                                                                  // 设置星期一
        weekNames.put(2, "星期二");                                                                  // 设置星期二
        weekNames.put(3, "星期三");                                                                  // 设置星期三
        weekNames.put(4, "星期四");                                                                  // 设置星期四
        weekNames.put(5, "星期五");                                                                  // 设置星期五
        weekNames.put(6, "星期六");                                                                  // 设置星期六
    }

    @Override
    public int getItemCount() {                                                                     // 获取条目长度
        return weekNames.size();                                                                    // 返回星期列表的size
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) { // 绑定view
        final WeekdayViewHolder vh = (WeekdayViewHolder) holder;                                    // 转换类型
        vh.label.setText(weekNames.get(position));                                                  // 设置label
        // Reset first, because recycled holders may still show another row's state.
        vh.checkView.setSelected(false);                                                            // 先重置选中状态
        for (int i = 0; i < selectedDays.size(); i ++) {                                            // 遍历已选择的天
            // Converts the stored 1-based value back to a position: [1, 3] marks positions 0 and
            // 2, which are Sunday and Tuesday. A duplicate value just sets true twice.
            if (selectedDays.get(i) - 1 == position) {                                              // 判断是否相等
                vh.checkView.setSelected(true);                                                     // 选中
            }
        }

        vh.itemLayout.setOnClickListener(new View.OnClickListener() {                                       // 设置点击事件
            public void onClick(View v) {
                // The decision is based on the view's current state rather than on the list, so
                // the view and the list stay in step as long as only these handlers change them.
                if (vh.checkView.isSelected()) {                                                    // 判断是否被选中
                    vh.checkView.setSelected(false);                                                // 设置未被选中
                    // Integer.valueOf makes this call remove(Object), which drops the value rather
                    // than the element at that index. At position 2 it removes the value 3, and
                    // only its first occurrence.
                    selectedDays.remove(Integer.valueOf(position + 1));                     // 记录数据
                } else {                                                                            // 否则
                    vh.checkView.setSelected(true);                                                 // 设置被选中
                    // Adds the 1-based day, so tapping Monday at position 1 adds 2. Tapping the
                    // same row again removes that value.
                    selectedDays.add(position + 1);                                         // 添加数据
                }
            }
        });

        // The check view repeats the row's toggle, so tapping either one gives the same result.
        vh.checkView.setOnClickListener(new View.OnClickListener() {                                        // 设置点击事件
            public void onClick(View v) {
                if (vh.checkView.isSelected()) {                                                    // 判断是否被选中
                    vh.checkView.setSelected(false);                                                // 设置未被选中
                    selectedDays.remove(Integer.valueOf(position + 1));                     // 记录数据
                } else {                                                                            // 否则
                    vh.checkView.setSelected(true);                                                 // 设置被选中
                    selectedDays.add(position + 1);                                         // 添加数据
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) { // 创建view holder
        // Inflated with the parent and attachToRoot set to false, so the row gets the
        // RecyclerView's layout parameters without being attached here.
        return new WeekdayViewHolder(LayoutInflater
                .from(context)
                .inflate(R.layout.zxx_dialog_item, parent, false));                  // 创建
    }

    /**
     * Holds the label, the check image and the row layout, so that binding does not look them up
     * again for each position.
     */
    static class WeekdayViewHolder extends RecyclerView.ViewHolder {                                        // 自定义viewholder

        private TextView label;                                                                     // 显示文字的view
        private ImageView checkView;                                                                // 选中的view
        private View itemLayout;                                                                    // 整个内容的视图

        public WeekdayViewHolder(View itemView) {
            super(itemView);                                                                        // 父类构建
            label = itemView.findViewById(R.id.text);                    // 获取label
            checkView = itemView.findViewById(R.id.check_view);                         // 获取check view
            itemLayout = itemView.findViewById(R.id.dialog_item_layout);                            // 获取整个内容的视图
        }
    }
}
