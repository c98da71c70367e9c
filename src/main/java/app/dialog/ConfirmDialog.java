/*
 * Shows a message with confirm and cancel buttons and passes each click to an optional listener;
 * closing the dialog is left to the caller. The message is kept both in a field and in the view.
 * onCreate shows the stored text after the views are found, while setMessage writes to both at
 * once. Listeners can be set before or after creation, because the click handlers read the fields
 * only at click time.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.wallet.app.mywallet.R;

public class ConfirmDialog extends Dialog {

    private CancelListener cancelListener;                                                          // 取消监听
    private ConfirmListener confirmListener;                                                        // 确认监听
    private Button yesButton, noButton;                                                             // 确认按钮，取消按钮
    private TextView messageView;                                                                   // 信息控件
    /**
     * Starts empty. While it stays empty or null, onCreate leaves the layout's own text in the
     * message view.
     */
    private String message = "";                                                                    // 提示信息

    public ConfirmDialog(Context context) {
        super(context, R.style.zxx_dialog);                                                       // 父类构造函数
    }

    private void showMessage() {                                                                    // 显示信息
        // TextUtils.isEmpty treats null and "" alike, so neither of them overwrites the layout's
        // text during onCreate.
        if (!TextUtils.isEmpty(message)) {                                                          // 判断信息是否为空
            this.messageView.setText(message);                                                      // 设置信息
        }
    }

    private void bindListeners() {                                                                  // 绑定事件
        yesButton.setOnClickListener(new View.OnClickListener() {                                            // 设置点击事件
            public void onClick(View v) {                                                           // 绑定事件
                // With no listener the click does nothing, and in either case the dialog stays
                // open.
                if (null != confirmListener) {                                                      // 判断确认监听是否为空
                    confirmListener.onConfirm();                                                    // 调用确认回调
                }
            }
        });
        noButton.setOnClickListener(new View.OnClickListener() {                                            // 设置点击事件
            public void onClick(View v) {                                                           // 绑定事件
                if (null != cancelListener) {                                                       // 判断取消监听是否为空
                    cancelListener.onCancel();                                                      // 调用取消回调
                }
            }
        });
    }

    private void initViews() {                                                                      // 初始化视图
        yesButton = findViewById(R.id.yes);                                              // 获取确认按钮
        noButton = findViewById(R.id.no);                                                // 获取取消按钮
        messageView = findViewById(R.id.message);                            // 获取信息控件
    }

    /**
     * Writes to the view immediately, which needs onCreate to have assigned messageView. The
     * stored copy is what showMessage uses during onCreate.
     */
    public void setMessage(String message) {                                                        // 设置信息
        this.message = message;                                                                     // 记录信息
        this.messageView.setText(message);                                                          // 设置信息
    }

    public void setCancelListener(CancelListener cancelListener) {                                  // 设置取消监听
        this.cancelListener = cancelListener;                                                       // 记录
    }

    public void setConfirmListener(ConfirmListener confirmListener) {                               // 设置确认监听
        this.confirmListener = confirmListener;                                                     // 记录
    }

    protected void onCreate(Bundle savedInstanceState) {                                            // 创建回调
        super.onCreate(savedInstanceState);                                                         // 父类处理
        setContentView(R.layout.zxx_dialog_0);                                                 // 设置内容view
        // Touches outside the dialog do not close it.
        setCanceledOnTouchOutside(false);                                                           // 设置点击外部无法取消
        // Order matters here: showMessage and bindListeners both dereference views that initViews
        // assigns.
        this.initViews();                                                                           // 初始化视图
        this.showMessage();                                                                         // 显示信息
        this.bindListeners();                                                                       // 绑定事件
    }

    public interface CancelListener {
        void onCancel();                                                                            // 取消事件
    }

    public interface ConfirmListener {
        void onConfirm();                                                                           // 确认事件
    }
}
