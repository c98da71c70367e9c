/*
 * Shows a centred menu with take-photo and select-photo options. Each option runs its optional
 * listener and then closes the dialog at once, with no animation. onCreate sets the layout, finds
 * the two views and binds them. The constructor casts the context to Activity, so it must be given
 * an Activity.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wallet.app.mywallet.R;

public class PhotoPickerDialog extends Dialog {

    private Activity activity; // 父activity
    private RelativeLayout rootLayout; // 整个view
    private TextView takePhotoView, selectPhotoView; // 拍摄照片， 选择照片

    private TakePhotoListener takePhotoListener; // 拍摄照片事件
    private SelectPhotoListener selectPhotoListener; // 选择照片监听

    public PhotoPickerDialog(Context context) {
        super(context, R.style.zxx_dialog); // 父类构造函数
        // Throws ClassCastException for any context that is not an Activity.
        this.activity = (Activity) context; // 记录activity
    }

    private void bindListeners() { // 绑定监听器
        takePhotoView.setOnClickListener(new View.OnClickListener() {                                        // 设置点击事件
            @Override
            public void onClick(View v) { // 点击回调
                if (null != takePhotoListener) { // 如果事件不为空
                    takePhotoListener.onTakePhoto(); // 调用方法
                }
                // A plain Dialog dismiss with no animation. The listener runs first, so it can
                // start other UI before the dialog closes.
                dismiss();
            }
        });

        selectPhotoView.setOnClickListener(new View.OnClickListener() {                                      // 绑定事件
            @Override
            public void onClick(View v) { // 当点击
                if (null != selectPhotoListener) { // 如果不为空
                    selectPhotoListener.onSelectPhoto(); // 执行方法
                }
                dismiss();
            }
        });
    }

    private void initViews() {                                                                      // 初始化view
        rootLayout = findViewById(R.id.relative_layout);                               // 获取全部布局
        takePhotoView = findViewById(R.id.bt_take_photo);                                    // 获取拍摄照片view
        selectPhotoView = findViewById(R.id.bt_select_photo);                                // 获取选择图片view
    }

    public void setSelectPhotoListener(SelectPhotoListener selectPhotoListener) {                   // 设置选择照片监听回调
        this.selectPhotoListener = selectPhotoListener;                                             // 保存监听
    }

    public void setTakePhotoListener(TakePhotoListener takePhotoListener) {                         // 设置拍摄照片监听
        this.takePhotoListener = takePhotoListener;                                                 // 保存监听
    }

    protected void onCreate(Bundle savedInstanceState) {                                            // 创建回调
        super.onCreate(savedInstanceState);                                                         // 父类处理回调
        setContentView(R.layout.zxx_dialog_bottom_menu_pic_center);                              // 设置布局
        // Outside touches do not close the dialog.
        setCanceledOnTouchOutside(false);                                                           // 设置点击外部无法关闭
        // initViews runs first because bindListeners dereferences the two views it assigns.
        this.initViews();                                                                           // 初始化视图
        this.prepareContent();                                                                      // 设置准备内容
        this.bindListeners();                                                                       // 绑定方法
    }

    private void prepareContent() { // 空方法

    }

    public interface TakePhotoListener { // 拍摄照片监听器
        void onTakePhoto(); // 当拍照
    }

    public interface SelectPhotoListener {
        void onSelectPhoto(); // 当选择照片
    }
}
