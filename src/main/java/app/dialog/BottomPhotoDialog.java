/*
 * Shows a bottom-sheet style dialog with take-photo, select-photo and cancel buttons, and slides
 * its root layout up on show and down on close. Callers register listeners through the setters.
 * onCreate inflates the layout, finds the views and wires the buttons. Each button runs its
 * listener, if one is set, and then calls dismiss. dismiss is overridden so that the real Dialog
 * dismissal happens only after a 500 ms slide-out animation ends. The context passed in must be an
 * Activity, because the constructor casts it.
 */
package app.dialog;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.wallet.app.mywallet.R;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class BottomPhotoDialog extends Dialog implements EasyPermissions.PermissionCallbacks {

    private Activity activity; // 父activity
    /**
     * The container is the layout that both slide animations move along the Y axis. It is assigned
     * in initViews, so neither animation can run before onCreate.
     */
    private RelativeLayout container; // 整个view
    private Button takePhotoButton, selectPhotoButton, cancelButton; // 拍摄照片， 选择照片, 取消按钮

    private TakePhotoListener takePhotoListener; // 拍摄照片事件
    private SelectPhotoListener selectPhotoListener; // 选择照片监听

    public BottomPhotoDialog(Context context) {
        super(context, R.style.zxx_dialog); // 父类构造函数
        // The cast throws ClassCastException when the context is not an Activity, for example the
        // application context.
        this.activity = (Activity) context; // 记录activity
    }

    /**
     * Moves the container from its resting place down to 500 pixels over the given duration. When
     * the animation ends, the dialog is closed for real.
     */
    private void slideOut(final int duration) { // 退出动画
        AnimatorSet animatorSet = new AnimatorSet(); //组合动画
        ObjectAnimator translate = ObjectAnimator.ofFloat(container, "translationY", 0, 500).setDuration(
                duration); //平移动画
        animatorSet.playTogether(translate); //动画一起播放
        animatorSet.start();
        animatorSet.addListener(new Animator.AnimatorListener() {
            public void onAnimationStart(Animator animation) {
            }

            public void onAnimationEnd(Animator animation) {
                // Calls Dialog.dismiss directly. Calling this.dismiss would start another
                // slide-out, and the dialog would never close.
                BottomPhotoDialog.super.dismiss();
            }

            public void onAnimationCancel(Animator animation) {
            }

            public void onAnimationRepeat(Animator animation) {
            }
        });
    }

    /**
     * Does the reverse of slideOut: the container starts 500 pixels below its place and returns to
     * 0. Nothing runs when this animation ends.
     */
    private void slideIn(final int duration) { // 滑进
        AnimatorSet animatorSet = new AnimatorSet(); //组合动画
        ObjectAnimator translate = ObjectAnimator.ofFloat(container, "translationY", 500, 0).setDuration(
                duration); //平移动画
        animatorSet.playTogether(translate); //动画一起播放
        animatorSet.start();
    }

    private void bindListeners() { // 绑定监听器
        takePhotoButton.setOnClickListener(new View.OnClickListener() {                                // 设置点击事件
            @Override
            public void onClick(View v) { // 点击回调
                if (null != takePhotoListener) { // 如果事件不为空
                    takePhotoListener.onTakePhoto(); // 调用方法
                }
                // Goes through the overridden dismiss, so the window closes with the slide-out
                // only after the listener has run.
                BottomPhotoDialog.this.dismiss();
            }
        });

        selectPhotoButton.setOnClickListener(new View.OnClickListener() {                              // 绑定事件
            @Override
            public void onClick(View v) { // 当点击
                if (null != selectPhotoListener) { // 如果不为空
                    selectPhotoListener.onSelectPhoto(); // 执行方法
                }
                BottomPhotoDialog.this.dismiss();
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {                                   // 绑定取消按钮
            @Override
            public void onClick(View v) { // 当点击
                BottomPhotoDialog.this.dismiss();
            }
        });
    }

    private void initViews() {                                                                      // 初始化view
        container = findViewById(R.id.relative_layout);                                // 获取全部布局
        takePhotoButton = findViewById(R.id.bt_take_photo);                              // 获取拍摄照片view
        selectPhotoButton = findViewById(R.id.bt_select_photo);                          // 获取选择图片view
        cancelButton = findViewById(R.id.bt_cancel);                                           // 获取取消按钮
    }

    /**
     * Every close path that calls dismiss, including all three buttons, waits 500 ms for the
     * slide-out before the window goes away.
     */
    @Override
    public void dismiss() { // 播放退出动画后销毁
        this.slideOut(500);
    }

    public void setSelectPhotoListener(SelectPhotoListener selectPhotoListener) {                   // 设置选择照片监听回调
        this.selectPhotoListener = selectPhotoListener;                                             // 保存监听
    }

    public void setTakePhotoListener(TakePhotoListener takePhotoListener) {                         // 设置拍摄照片监听
        this.takePhotoListener = takePhotoListener;                                                 // 保存监听
    }

    protected void onCreate(Bundle savedInstanceState) {                                            // 创建回调
        super.onCreate(savedInstanceState);                                                         // 父类处理回调
        setContentView(R.layout.zxx_dialog_bottom_menu_pic);                                    // 设置布局
        // Touches outside the dialog do not close it.
        setCanceledOnTouchOutside(false);                                                           // 设置点击外部无法关闭
        // initViews must come before bindListeners, because bindListeners dereferences the buttons
        // that initViews assigns.
        this.initViews();                                                                           // 初始化视图
        this.prepareContent();                                                                      // 设置准备内容
        this.bindListeners();                                                                       // 绑定方法
    }

    public void show() {                                                                            // 显示
        // super.show runs onCreate on the first show, so the container exists by the time slideIn
        // animates it.
        super.show();                                                                               // 父类显示
        this.slideIn(500);                                                                          // 滑入
    }

    private void prepareContent() { // 空方法

    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) { }

    public void onPermissionsGranted(int requestCode, List<String> perms) { }

    public void onPermissionsDenied(int requestCode, List<String> perms) { }

    public interface TakePhotoListener { // 拍摄照片监听器
        void onTakePhoto(); // 当拍照
    }

    public interface SelectPhotoListener { // 当选择照片
        void onSelectPhoto(); // 当选择照片
    }
}
