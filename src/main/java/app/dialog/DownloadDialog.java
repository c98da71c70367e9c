/*
 * Shows a progress dialog that cannot be cancelled, with percentage text and a bar driven by
 * setProgress. onCreate first configures the window: the back key and outside touches cannot
 * cancel it, it is centred, and its width is set to three fifths of the screen. It then inflates
 * the layout and sets it as content. setProgress dereferences views created in onCreate, so it
 * needs the dialog to have been shown first.
 */
package app.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.wallet.app.mywallet.R;

public class DownloadDialog extends AlertDialog {

    private Context context;                                                                        // 父组件
    private View contentView;                                                                       // 当前布局的view
    private TextView progressText;                                                                  // 进度文字
    private ProgressBar progressBar;                                                                // 进度条

    public DownloadDialog(Context context) {
        super(context);                                                                             // 父类构造函数
        this.context = context;                                                                     // 记录父组件
    }

    private void initViews() {                                                                      // 初始化视图
        // The views are found on the inflated tree before it becomes the content view, so every
        // field is ready once initViews returns.
        contentView = View.inflate(context, R.layout.download_dialog, null);                        // 获取view
        progressText = contentView.findViewById(R.id.mTextView);                         // 获取文本
        progressBar = contentView.findViewById(R.id.mProgressBar);                    // 获取进度条
        setContentView(contentView);                                                                // 设置view
    }

    private void configureWindow() {                                                                // 配置窗口
        setCancelable(false);                                                                       // 设置无法撤销
        setCanceledOnTouchOutside(false);                                                           // 设置点击外部无法取消
        // Reads the default display's metrics so the width below can be derived from the screen
        // width in pixels.
        WindowManager windowManager = getWindow().getWindowManager();                                          // 获取窗口管理器
        Display d = windowManager.getDefaultDisplay();                                                         // 获取默认显示空间
        DisplayMetrics dm = new DisplayMetrics();                                                   // 创建显示metric
        d.getMetrics(dm);                                                                           // 获取metric
        android.view.WindowManager.LayoutParams p = getWindow().getAttributes();                    // 获取当前窗口属性
        p.gravity = Gravity.CENTER;                                                                 // 设置居中
        // Integer division runs before the multiplication. A 1080 px display gives 1080 / 5 = 216,
        // then 216 * 3 = 648 px. A 1083 px display also gives 648, because the remainder is
        // dropped.
        p.width = (dm.widthPixels / 5) * 3;                                                         // 设置为屏幕3/5的宽度
    }

    public void setProgress(int progress) {                                                         // 设置进度
        // The value is shown unchanged with a percent sign, so 42 gives "42%". Nothing here checks
        // the range; the bar keeps its own value within its limits.
        progressText.setText(progress + "%");                                                       // 设置百分比
        progressBar.setProgress(progress);                                                          // 设置进度
    }

    protected void onCreate(Bundle savedInstanceState) {                                            // 创建回调
        super.onCreate(savedInstanceState);                                                         // 父类处理
        // The window is configured before the content view is set.
        this.configureWindow();                                                                     // 配置窗口
        this.initViews();                                                                           // 初始化视图
    }
}
