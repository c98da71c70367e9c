/*
 * Fills a container with one row per record from a GetLaborMobileResBean. Each row shows two names
 * and a display form of the phone number, and tapping a row reports a digits-only number.
 * populateList rebuilds the rows on every call and uses views found in onCreate, so it needs the
 * dialog to have been created. Tapping a row closes the dialog before the select listener receives
 * the number. The close icon closes the dialog and then calls dismissListener when one is held.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.entity.resmodle.GetLaborMobileResBean;

public class TelListDialog extends Dialog {

    private Context context;                                                                        // 父组件
    private ImageView closeButton;                                                                  // 关闭按钮
    private LinearLayout listContainer;                                                             // 电话列表容器
    private TelSelectListener telSelectListener;                                                    // 电话被选中回调
    private DismissListener dismissListener;                                                        // 窗口关闭回调

    public TelListDialog(Context context) {
        super(context, R.style.zxx_dialog);                                                       // 父类初始化
        this.context = context;                                                                     // 记录父组件
    }

    private void bindCloseListener() {                                                              // 绑定关闭事件
        closeButton.setOnClickListener(new View.OnClickListener() {                                          // 设置点击事件
            public void onClick(View v) {                                                           // 点击会回调
                // Dismisses first, then notifies, so the listener runs after the window has
                // started closing.
                dismiss();                                                                          // 关闭当前窗口
                if (null != dismissListener) {                                                      // 判断关闭回调是否为空
                    dismissListener.onDismiss();                                                    // 调用回调
                }
            }
        });
    }

    private void initViews () {                                                                     // 初始化视图
        closeButton = findViewById(R.id.no);                                          // 获取关闭按钮
        listContainer = findViewById(R.id.content);                      // 获取电话列表容器
    }

    public void setTelSelectListener(TelSelectListener telSelectListener) {                         // 设置电话点击事件
        this.telSelectListener = telSelectListener;                                                 // 记录电话点击事件
    }

    public void populateList(GetLaborMobileResBean laborMobileResBean) {                            // 组成列表
        // Clearing first means that repeated calls replace the rows rather than append to them.
        listContainer.removeAllViews();                                                             // 移除所有的组件
        // A record list with no entries leaves the container empty.
        for (final GetLaborMobileResBean.RecordBean recordBean : laborMobileResBean.getRecord()) { // 遍历每个条目
            View view = LayoutInflater.from(context).inflate(R.layout.item_hot_line_layout, null);  // 创建view
            ((TextView) view.findViewById(R.id.tv_ent_name)).setText(recordBean.getName());         // 设置公司名称
            ((TextView) view.findViewById(R.id.tv_sp_name)).setText(recordBean.getSpName());        // 设置服务商
            // Dashes become spaces for display, so "021-5555-6666" shows as "021 5555 6666".
            final String tel = recordBean.getMobile().replace("-", " ");                   // 获取电话号码，将-替换为空格
            // Spaces are then removed for the number handed to the listener, so "021 5555 6666"
            // becomes "02155556666". Spaces already present in the record are dropped too.
            final String telStr = tel.replace(" ", "");                        // 去掉空格后的号码
            // A number equal to or containing this digit run is displayed in the fixed grouped
            // form below instead of its own text. telStr, the value the listener receives, is
            // unchanged.
            if (telStr.equals("4001234567") || telStr.contains("4001234567")) {                    // 如果是该热线号码
                ((TextView) view.findViewById(R.id.tv_tel)).setText("400 1234 567");                // 设置号码
            } else {                                                                                // 否则
                ((TextView) view.findViewById(R.id.tv_tel)).setText(tel);          // 设置号码
            }
            view.setOnClickListener(new View.OnClickListener() {                                            // 设置点击事件
                public void onClick(View v) {                                                       // 组件被点击事件
                    // The dialog closes before the listener gets the number.
                    dismiss();                                                                      // 关闭当前窗口
                    if (null != telSelectListener) {                                                // 判断电话被选中回调是否为空
                        // telStr is final, so each row's handler keeps the number of its own
                        // record.
                        telSelectListener.onSelect(telStr);                            // 调用被选中回调
                    }
                }
            });
            listContainer.addView(view);                                                            // 添加视图到容器
        }
    }

    protected void onCreate(Bundle savedInstanceState) {                                            // 创建回调
        super.onCreate(savedInstanceState);                                                         // 父类处理
        setContentView(R.layout.zxx_dialog_tel_list);                                    // 设置内容view
        // An outside touch closes the dialog without running dismissListener, which is called only
        // from the close icon.
        setCanceledOnTouchOutside(true);                                                            // 允许点击外部关闭
        this.initViews();                                                                           // 初始化视图
        this.bindCloseListener();                                                                   // 绑定关闭事件
    }

    public interface TelSelectListener {
        void onSelect(String phone);                                                                // 电话被选中
    }

    public interface DismissListener {
        void onDismiss();                                                                           // 当窗口被关闭
    }
}
