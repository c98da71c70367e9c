/*
 * Shows a fixed notice from its layout with one confirm button that simply dismisses the dialog.
 * It exposes no text setter or custom listener, so callers can only show it.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.wallet.app.mywallet.R;

public class RepairCountDialog extends Dialog { // 提示对话框

    private Button yesButton; // 确认按钮

    public RepairCountDialog(Context context) { // 构建对话框
        super(context, R.style.zxx_dialog);                                                       // 调用父类构造函数
    }

    private void bindListeners()    {                                                               // 绑定监听事件
        yesButton.setOnClickListener(new View.OnClickListener() {                                            // 绑定按钮事件
            public void onClick(View view) {                                                        // 点击事件
                // Closing does not notify a custom listener. Callers can learn of it only through
                // Dialog's own dismiss listener, if they set one.
                dismiss();                                                                          // 直接销毁对话框
            }
        });

    }

    private void initViews() {                                                                      // 初始化视图
        yesButton = findViewById(R.id.yes);                                              // 获取确认按钮
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {                                            // 创建回调
        super.onCreate(savedInstanceState);                           // 父类处理
        setContentView(R.layout.zxx_dialog_repair_cnt);                             // 设置布局
        // Outside touches do not close the dialog, leaving the confirm button as the on-screen way
        // out.
        setCanceledOnTouchOutside(false);                                                           // 设置点击外部无法关闭
        this.initViews();                                                                           // 初始化视图
        this.prepareContent();                                                                      // 准备内容
        this.bindListeners();                                                                       // 绑定监听事件
    }

    private void prepareContent() { // 空方法
    }
}
