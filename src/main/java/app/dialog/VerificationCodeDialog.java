/*
 * Shows a message above a VerificationCodeView and passes the entered code to a CodeListener once
 * the view reports that input is complete. The message is stored and applied in onCreate when
 * non-empty, while setMessage writes to the view directly. Views are found in onCreate, so
 * setMessage and any use of codeView need the dialog to have been created. codeView is public, so
 * other classes can read it directly.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.customview.VerificationCodeView;

public class VerificationCodeDialog extends Dialog { // 自定义验证码对话框

    /**
     * Assigned in initViews; it stays null until onCreate has run.
     */
    public VerificationCodeView codeView;                                                           // 验证码view
    private TextView messageView;                                                                   // 信息view
    private Context context;                                                                        // 父组件
    private String message = "";                                                                    // 信息内容
    private CodeListener codeListener;                                                              // 验证码监听


    public VerificationCodeDialog(Context context) { // 构造方法
        super(context, R.style.zxx_dialog);                                                       // 调用父类方法
        this.context = context;                                                                     // 记录父组件
    }

    private void showMessage() {                                                                    // 显示信息的方法
        // Null and "" both count as empty, so either one keeps the layout's text.
        if (!TextUtils.isEmpty(message)) {                                                          // 如果信息文字不为空信息
            this.messageView.setText(message);                                                      // 显示信息
        }
    }

    private void bindInputListener() {                                                              // 绑定输入完成事件的方法
        codeView.setInputCompleteListener(new VerificationCodeView.InputCompleteListener() {               // 设置输入监听
            @Override
            public void onInputComplete() {                                                         // 当输入结束
                // There is no null check, so a CodeListener must be set before input can complete,
                // or this throws a NullPointerException. The code passed on is whatever
                // getInputContent returns at that moment.
                codeListener.onCode(codeView.getInputContent());                               // 调用回调并传入参数
            }
        });

    }

    private void initViews() {                                                                      // 初始化视图
        messageView = findViewById(R.id.message);                            // 获取信息view
        codeView = findViewById(R.id.verificationcodeview);          // 获取验证码view
    }

    public void setCodeListener(CodeListener codeListener) {                                        // 设置验证码监听
        this.codeListener = codeListener;                                                           // 保存验证码监听
    }

    public void setMessage(String message) {                                                        // 设置信息
        this.message = message;                                                                     // 记录信息
        // Writes to messageView at once, which throws a NullPointerException if called before
        // onCreate. The stored field is what showMessage uses during creation.
        this.messageView.setText(message);                                                          // 设置信息
    }

    protected void onCreate(Bundle savedInstanceState) {                                            // 创建回调
        super.onCreate(savedInstanceState);                                                         // 父类处理方法
        setContentView(R.layout.zxx_dialog_7);                                           // 设置内容view
        // Touches outside the dialog do not close it.
        setCanceledOnTouchOutside(false);                                                           // 设置点击外部无法关闭
        // Must run before showMessage and bindInputListener, which both dereference views assigned
        // here.
        this.initViews();                                                                           // 初始化视图
        this.showMessage();                                                                         // 显示信息
        this.bindInputListener();                                                                   // 绑定输入监听
    }

    public interface CodeListener {
        void onCode(String code);                                                                   // 收到验证码
    }
}
