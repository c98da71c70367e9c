/*
 * Shows a phone number with a call button and a close icon, and reports each action through a
 * listener without closing itself. setPhoneNumber pushes the number into the text view, and the
 * call button reads it back from there. The view therefore holds the only copy of the number.
 * Views are looked up in onCreate, so setPhoneNumber needs the dialog to have been created first,
 * for example by show.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wallet.app.mywallet.R;

public class CallDialog extends Dialog {

    private CancelListener cancelListener;                                                          // 取消回调
    private CallListener callListener;                                                              // 拨号回调
    private TextView phoneNumberView;                                                               // 电话号码view
    private ImageView closeButton;                                                                  // 关闭按钮
    private LinearLayout callButton;                                                                // 拨打电话按钮

    public CallDialog(Context context) {
        super(context, R.style.zxx_dialog);                                                       // 父类初始化
    }

    private void bindListeners () {                                                                 // 绑定回调
        closeButton.setOnClickListener(new View.OnClickListener() {                                          // 设置关闭按钮点击事件
            public void onClick(View v) {                                                           // 组件被点击回调
                // The close icon only notifies; closing the dialog is left to whoever implements
                // the cancel listener.
                if (null != cancelListener) {                                                       // 判断取消回调是否为空
                    cancelListener.onCancel();                                                      // 调用取消窗口
                }
            }
        });

        callButton.setOnClickListener(new View.OnClickListener() {                                           // 设置拨号按钮点击事件
            public void onClick(View v) {                                                           // 点击时候
                if (null != callListener) {                                                         // 如果拨号回调不为空
                    // The number is read from the view at click time and trimmed at both ends, so
                    // " 123 " becomes "123". Spaces inside the number are kept.
                    callListener.onCall(phoneNumberView.getText().toString().trim());  // 回调
                }
            }
        });

    }

    private void initViews() {                                                                      // 初始化视图
        closeButton = findViewById(R.id.no);                                          // 获取关闭按钮
        phoneNumberView = findViewById(R.id.phone_number1);                                  // 获取电话号码
        callButton = findViewById(R.id.bt_call);                                         // 获取拨打电话按钮
    }

    public void setCancelListener(CancelListener cancelListener) {                                  // 设置取消事件
        this.cancelListener = cancelListener;                                                       // 保存取消事件回调
    }

    public void setCallListener(CallListener callListener) {                                        // 设置拨号监听
        this.callListener = callListener;                                                           // 保存拨号监听
    }

    /**
     * phoneNumberView is assigned in initViews, so this fails with a NullPointerException if it is
     * called before onCreate.
     */
    public void setPhoneNumber(String phoneNumber) {                                                // 设置电话号码
        phoneNumberView.setText(phoneNumber);                                                       // 设置电话号码到view中
    }

    protected void onCreate(Bundle savedInstanceState) {                                            // 创建回调
        super.onCreate(savedInstanceState);                                                         // 父类处理回调
        setContentView(R.layout.zxx_dialog_5);                                           // 设置对话框提示内容
        // An outside touch cancels the dialog itself without calling cancelListener; only the
        // close icon calls it.
        setCanceledOnTouchOutside(true);                                                            // 允许点击外部关闭
        this.initViews();                                                                           // 初始化视图
        this.bindListeners();                                                                       // 绑定回调
    }

    public interface CancelListener {
        void onCancel();                                                                            // 取消通知
    }

    /**
     * Receives the trimmed text of the number view when the call button is clicked.
     */
    public interface CallListener {
        void onCall(String phoneNumber);                                                            // 进行拨号
    }
}
