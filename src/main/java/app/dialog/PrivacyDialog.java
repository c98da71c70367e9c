/*
 * Shows a privacy consent dialog with agree and refuse buttons and links to a policy and to terms
 * of use. Each of the four clicks goes to one PrivacyListener. The dialog never closes itself, so
 * the listener decides what happens next. It is made non-cancelable, so the back key and outside
 * touches cannot dismiss it.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.wallet.app.mywallet.R;

public class PrivacyDialog extends Dialog { // 自定义隐私对话框

    /**
     * A single listener receives all four actions. With none set, every click is ignored.
     */
    private PrivacyListener listener;                                                               // 隐私监听
    private Button yesButton, noButton;                                                             // 同意、不同意按钮

    private TextView policyLink; // 隐私政策链接
    private TextView agreementLink; // 使用条款链接

    public PrivacyDialog(Context context) { // 构造隐私对话框
        super(context, R.style.zxx_dialog); // 父类构造函数
    }

    private void bindListeners() { // 绑定监听
        yesButton.setOnClickListener(new View.OnClickListener() {                                            // 绑定隐私确认按钮事件监听
            public void onClick(View v) {                                                           // 点击
                if (null != listener) {                                                             // 如果监听不为空
                    listener.agree();                                                               // 调用同意函数
                }
            }
        });
        noButton.setOnClickListener(new View.OnClickListener() {                                             // 绑定隐私取消按钮事件
            public void onClick(View v) {                                                           // 点击
                if (null != listener) {                                                             // 监听不为空
                    listener.refuse();                                                               // 调用不同意方法
                }
            }
        });

        // The two link texts use method references to the handlers below, rather than inner
        // classes.
        policyLink.setOnClickListener(this::onPolicyClick); // 设置隐私政策点击
        agreementLink.setOnClickListener(this::onAgreementClick); // 设置使用条款点击
    }

    private void initViews() { // 初始化视图
        yesButton = findViewById(R.id.yes);                                              // 获取确认按钮
        noButton = findViewById(R.id.no);                                                // 获取取消按钮

        policyLink = findViewById(R.id.bt_policy); // 获取隐私政策
        agreementLink = findViewById(R.id.bt_agrmt); // 获取使用条款
    }

    private void onPolicyClick(final View view) { // 当点击隐私政策
        if (null != listener) {                                                                     // 监听不为空
            listener.showPolicy();                                                                  // 显示政策
        }
    }

    private void onAgreementClick(final View view) { // 当点击使用条款
        if (null != listener) {                                                                     // 如果监听不为空
            listener.showAgreement();                                                               // 显示使用条款
        }
    }

    public void setListener(PrivacyListener listener) { // 设置监听
        this.listener = listener;                                                                   // 记录监听器
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) { // 当创建对话框
        super.onCreate(savedInstanceState); // 父类处理
        setContentView(R.layout.zxx_dialog_privacey);                               // 设置布局
        // setCancelable(false) also stops outside touches from cancelling, so only code that calls
        // dismiss can close the dialog.
        setCancelable(false); // 设置无法取消
        this.initViews(); // 初始化视图
        this.bindListeners(); // 绑定监听
    }

    /**
     * agree and refuse come from the two buttons, and showPolicy and showAgreement come from the
     * two link texts. None of these calls closes the dialog.
     */
    public interface PrivacyListener { // 隐私监听
        void agree(); // 同意隐私
        void refuse(); // 拒绝隐私
        void showPolicy(); // 当查看隐私政策被点击
        void showAgreement(); // 当使用条款被点击

    }
}
