/*
 * Prompts the user to upload, showing a message and, when requested, an image, and reports the
 * button press through UploadListener without dismissing the dialog. setMessage and
 * setFloatingWindowVisible only store values that onCreate applies, so they must be called before
 * the first show. Touches outside do not close the dialog.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.wallet.app.mywallet.R;

public class UploadPromptDialog extends Dialog {
    public UploadPromptDialog(Context context) {
        super(context, R.style.zxx_dialog);
    }

    /**
     * Public and filled in onCreate from the msg id, so callers can write to it directly once the
     * dialog is created; it is null before then.
     */
    public TextView msgView;
    private Button uploadButton;
    private String messageText = "";
    private boolean floatingWindowVisible = false;
    private TextView messageView;
    private ImageView imageView;
    private UploadListener uploadListener;

    public void setUploadListener(UploadListener uploadListener) {
        this.uploadListener = uploadListener;
    }

    public interface UploadListener {
        void onUpload();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zxx_dialog_1);
        setCanceledOnTouchOutside(false);
        initView();
        initFill();
        initEvents();
    }

    private void initEvents() {
        uploadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (uploadListener!=null){
                    uploadListener.onUpload();
                }
            }
        });
    }

    private void initFill() {
        // The button label is fixed here and overrides the layout's text every time the dialog is
        // created.
        uploadButton.setText("去上传");

        if (!TextUtils.isEmpty(messageText)){
            messageView.setText(messageText);
        }

        // The image is shown with its picture only when requested before creation; otherwise it is
        // set to GONE and takes no space.
        if (floatingWindowVisible){
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.mipmap.pic_win_floating_window);
        }else{
            imageView.setVisibility(View.GONE);
        }
    }

    private void initView() {
        uploadButton = findViewById(R.id.yes);
        imageView = findViewById(R.id.image);
        messageView = findViewById(R.id.message);
        msgView = findViewById(R.id.msg);

    }

    public void setFloatingWindowVisible(boolean visible) {
        this.floatingWindowVisible = visible;
    }

    public void setMessage(String msg) {
        this.messageText = msg;
    }
}
