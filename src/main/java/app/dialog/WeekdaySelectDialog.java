/*
 * Lets the user pick weekdays from a RecyclerView list and reports the result through select or
 * cancel listeners, without closing itself. The selectedDays list given to the constructor goes
 * unchanged into WeekdayAdapter, which edits it in place as rows are toggled. The yes button then
 * hands that same list object to the SelectListener. The list view and the adapter are set up in
 * onCreate. The constructor reads selectedDays.size(), so a null list fails at construction.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wallet.app.mywallet.R;

import java.util.List;

public class WeekdaySelectDialog extends Dialog {

    private Button noButton, yesButton;                                                             // 否 是按钮
    private RecyclerView recyclerView;                                                              // 选中项目的列表
    private WeekdayAdapter adapter;                                                                 // 适配器
    /**
     * The same instance that the caller passed in and that the adapter changes. onSelect receives
     * it, not a copy.
     */
    private List<Integer> selectedDays;                                                             // 被选中的天
    private CancelListener cancelListener;                                                          // 取消事件回调
    private SelectListener selectListener;                                                          // 选中事件回调
    private Context context;                                                                        // 父组件

    public WeekdaySelectDialog(Context context, List<Integer> selectedDays) {
        super(context, R.style.zxx_dialog);                                                       // 父类构造函数
        this.context = context;
        this.selectedDays = selectedDays;                                                           // 记录被选择的项
        // Logs the initial count. This size call also makes a null list throw here, at
        // construction.
        Log.e("-----", "-------1-----" + selectedDays.size());
    }

    private void bindListeners() {                                                                  // 绑定事件监听
        yesButton.setOnClickListener(new View.OnClickListener() {                                            // 绑定按钮事件
            public void onClick(View view) {                                                        // 点击事件
                if (null != selectListener) {                                                       // 判断如果监听不为空
                    Log.e("-----", "-------5-----" + selectedDays.size());
                    // Because the adapter edits this list in place, the caller's original
                    // reference and the callback argument show the same current selection. For
                    // example, starting from [2] and ticking Sunday gives [2, 1].
                    selectListener.onSelect(selectedDays);                         // 调用回调
                }
            }
        });
        noButton.setOnClickListener(new View.OnClickListener() {                                            // 绑定按钮事件
            public void onClick(View view) {                                                        // 点击事件
                // Cancelling does not undo any toggles, because the clicks have already changed
                // the caller's list.
                if (null != cancelListener) {                                                       // 判断如果监听不为空
                    cancelListener.onCancel();                                                      // 调用回调
                }
            }
        });
    }

    private void initViews() {                                                                      // 初始化视图
        yesButton = findViewById(R.id.yes);                                              // 获取是按钮
        noButton = findViewById(R.id.no);                                                // 获取否按钮
        recyclerView = findViewById(R.id.recycler_view);                                 // 获取列表
        // A LinearLayoutManager built from a context alone lays the rows out vertically, one day
        // per row.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));                    // 设置线性布局
        // The adapter gets the list itself, not a copy, which is how the clicks reach the list
        // that onSelect later delivers.
        adapter = new WeekdayAdapter(context, selectedDays);                                        // 创建适配器
        recyclerView.setAdapter(adapter);                                                           // 放入适配器
    }

    public void setCancelListener(CancelListener cancelListener) {                                  // 设置取消监听
        this.cancelListener = cancelListener;                                                       // 记录取消监听
    }

    public void setSelectListener(SelectListener selectListener) {                                  // 设置选择监听
        this.selectListener = selectListener;                                                       // 记录选择监听
    }



    protected void onCreate(Bundle savedInstanceState) {                                            // 创建回调
        super.onCreate(savedInstanceState);                                                         // 父类处理
        setContentView(R.layout.zxx_dialog_9);                                          // 设置内容view
        // Touches outside the dialog do not close it.
        setCanceledOnTouchOutside(false);                                                           // 设置点击外部无法取消
        // initViews must run before bindListeners, which dereferences the buttons found here.
        this.initViews();                                                                           // 初始化视图
        this.bindListeners();                                                                       // 绑定事件
    }

    public interface CancelListener {
        void onCancel();                                                                            // 当被取消之后
    }

    public interface SelectListener {
        /**
         * Receives the live list of 1-based weekdays, with 1 for Sunday through 7 for Saturday, in
         * the order they were ticked.
         */
        void onSelect(List<Integer> selectedWeekdays);                                              // 当被选中
    }
}
