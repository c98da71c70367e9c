/*
 * Shows an advertising image with a close button. The image URL is built from a shared base
 * address plus a given path. The close button dismisses the dialog, and tapping the image notifies
 * the registered listener.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.utils.UrlConstants;

import image.ImageLoader;

public class ClockAdDialog extends Dialog { // 打卡广告dialog

    private ImageView closeButton, adImage;                                                         // 关闭按钮，广告图片
    private AdClickListener clickListener; // 点击事件
    private Context context; // 父组件

    public ClockAdDialog(Context context) { // 构造广告dialog
        super(context, R.style.zxx_dialog);                                                       // 父类构造函数
        this.context = context;
    }

    private void bindListeners() { // 绑定事件
        closeButton.setOnClickListener(this::onCloseClick);
        adImage.setOnClickListener(this::onImageClick);
    }

    private void initViews() { // 初始化视图
        closeButton = findViewById(R.id.bt_cancel);
        adImage = findViewById(R.id.img);
    }

    private void onCloseClick(final View view) { // 关闭按钮被点击
        this.dismiss();
    }

    private void onImageClick(final View view) { // 点击图片
        // There is no null check, so a listener must be set before the image can be tapped.
        clickListener.onAdClick(); // 通知
    }

    /**
     * Joins the base address and the path with a slash, so "a.png" becomes the base followed by
     * "/a.png". adImage is assigned in onCreate, so call this only after the dialog has been
     * created.
     */
    public void loadImage(final String url) { // 加载图片
        ImageLoader.load(context,
                UrlConstants.ossUrl +
                        "/" + url,
                adImage);            // 加载图片
    }

    public void setClickListener(AdClickListener listener) { // 设置监听器
        this.clickListener = listener; // 记录监听器
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) { // 创建回调
        super.onCreate(savedInstanceState); // 父类处理
        setContentView(R.layout.zxx_dialog_clock_ad);
        // Outside touches are ignored, which leaves the close button as the on-screen way to
        // dismiss.
        setCanceledOnTouchOutside(false);
        this.initViews();
        this.bindListeners();
    }

    public interface AdClickListener { // 广告监听器
        void onAdClick(); // 当点击广告
    }
}
