/*
 * Shows a message with confirm and cancel buttons, using its own layout, and forwards each click
 * to an optional listener without dismissing. The text set before creation is stored and applied
 * in onCreate when it is non-empty. Text set afterwards goes straight to the view. Click handlers
 * read the listener fields when clicked, so listeners may be set at any time.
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

public class MessageDialog extends Dialog {

    private CancelListener cancelListener;                                                          // 取消事件监听
    private ConfirmListener confirmListener;                                                        // 确认事件监听
    private Button yesButton, noButton;                                                             // 确认按钮 取消按钮
    private TextView messageView;                                                                   // 信息view
    /**
     * Starts empty, and showMessage keeps the layout's default text while this field is null or
     * empty.
     */
    private String message = "";                                                                    // 信息

    public MessageDialog(Context context) {
        super(context, R.style.zxx_dialog);                                                       // 父类构造函数
    }

    private void showMessage() {                                                                    // 显示信息
        // Both null and "" count as empty here, so neither replaces the layout's text.
        if (!TextUtils.isEmpty(message)) {                                                          // 如果信息不为空
            this.messageView.setText(message);                                                      // 设置信息文字
        }
    }

    private void bindListeners() {                                                                  // 绑定事件监听
        yesButton.setOnClickListener(new View.OnClickListener() {                                            // 设置按钮监听
            public void onClick(View v) {                                                           // 设置监听函数
                // A missing listener makes the click a no-op; the dialog itself is never closed
                // here.
                if (null != confirmListener) {                                                      // 判断确认事件是否为空
                    confirmListener.onConfirm();                                                    // 调用方法
                }
            }
        });
        noButton.setOnClickListener(new View.OnClickListener() {                                             // 设置按钮监听
            public void onClick(View v) {                                                           // 设置监听方法
                if (null != cancelListener) {                                                       // 判断取消事件是否为空
                    cancelListener.onCancel();                                                      // 调用取消事件
                }
            }
        });
    }

    private void initViews() {                                                                      // 初始化视图
        yesButton = findViewById(R.id.yes);                                              // 获取确认按钮
        noButton = findViewById(R.id.no);                                                // 获取取消按钮
        messageView = findViewById(R.id.message);                            // 获取信息view
    }

    /**
     * messageView is assigned only in initViews, so calling this before onCreate throws a
     * NullPointerException. The field copy is what a later onCreate shows.
     */
    public void setMessage(String message) {                                                        // 设置信息
        this.message = message;                                                                     // 记录信息
        this.messageView.setText(message);                                                          // 设置view中的数据
    }

    public void setCancelListener(CancelListener cancelListener) {                                  // 设置取消监听
        this.cancelListener = cancelListener;                                                       // 记录取消事件
    }

    public void setConfirmListener(ConfirmListener confirmListener) {                               // 设置确认事件监听
        this.confirmListener = confirmListener;                                                     // 记录确认事件
    }

    protected void onCreate(Bundle savedInstanceState) {                                            // 创建回调
        super.onCreate(savedInstanceState); // 父类逻辑处理
        setContentView(R.layout.zxx_dialog_2);
        // Touches outside the dialog do not close it.
        setCanceledOnTouchOutside(false); // 设置点击外部无法关闭
        // Must precede showMessage and bindListeners, which both use the views found here.
        this.initViews(); // 初始化view
        this.showMessage(); // 显示信息
        this.bindListeners(); // 绑定监听事件
    }

    public interface CancelListener {
        void onCancel();                                                                            // 点击取消事件
    }

    public interface ConfirmListener {
        void onConfirm();                                                                           // 点击确认事件
    }
}
