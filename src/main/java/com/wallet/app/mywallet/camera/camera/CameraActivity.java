package com.wallet.app.mywallet.camera.camera;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import com.talrator.tu.base.base.BaseMvpActivity;
import com.wallet.app.mywallet.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import app.util.ToastUtil;

/**
 * 拍照界面：预览框内拍一张证件照（身份证、银行卡、技能证书…），保存到应用图片目录，
 * 以结果码 18 和 extra "path" 返回给以请求码 17 打开它的界面。没有可用的相机时改用系统相机拍摄。
 */
public class CameraActivity extends BaseMvpActivity implements SurfaceHolder.Callback {

    public static final int REQUEST_CODE = 17;
    public static final int RESULT_CODE = 18;
    private static final int REQUEST_SYSTEM_CAMERA = 19;
    private static final String PHOTO_DIR = "camera";

    private View backspaceBtn;
    private View takeBtn;
    private TextView title;
    private TextView tipText;
    private SurfaceView surfaceView;

    private Camera camera;
    private boolean surfaceReady = false;
    private boolean previewing = false;
    private boolean taking = false;
    private boolean usingSystemCamera = false;
    private Uri systemPhotoUri;
    private ShakeDetector shakeDetector;

    /**
     * 打开拍照界面，照片路径在 onActivityResult(REQUEST_CODE, RESULT_CODE, data) 中用 getImagePath(data) 取得。
     */
    public static void toCameraActivity(Context context, String title) {
        Intent intent = new Intent(context, CameraActivity.class);
        intent.putExtra("title", title);
        ((Activity) context).startActivityForResult(intent, REQUEST_CODE);
    }

    public static String getImagePath(Intent data) {
        return data == null ? null : data.getStringExtra("path");
    }

    @Override
    protected void initInject() {
    }

    @Override
    public void showError(String msg) {
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_camera;
    }

    @Override
    protected void backMethod() {
    }

    @Override
    protected void initView() {
        super.initView();
        backspaceBtn = findViewById(R.id.backspace_btn);
        takeBtn = findViewById(R.id.camera_take_btn);
        title = findViewById(R.id.title);
        tipText = findViewById(R.id.camera_tip);
        surfaceView = findViewById(R.id.camera_surface);
        surfaceView.getHolder().addCallback(this);

        // 手机晃动后重新停稳时重新对焦
        shakeDetector = ShakeDetector.getInstance(getApplicationContext());
        shakeDetector.setListener(() -> {
            if (camera != null && previewing && !taking) {
                try {
                    camera.autoFocus(null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        String name = getIntent().getStringExtra("title");
        title.setText(name);
        tipText.setText("请将" + (name == null ? "" : name) + "放入框内，对齐后拍摄");
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        backspaceBtn.setOnClickListener(v -> finish());
        takeBtn.setOnClickListener(v -> takePicture());
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (usingSystemCamera) {
            return;
        }
        camera = CameraHelper.openCamera();
        if (camera == null) {
            openSystemCamera();
            return;
        }
        if (surfaceReady) {
            startPreview(surfaceView.getHolder());
        }
        shakeDetector.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        shakeDetector.stop();
        releaseCamera();
    }

    @Override
    protected void onDestroy() {
        if (shakeDetector != null) {
            shakeDetector.setListener(null);
        }
        super.onDestroy();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        startPreview(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
        releaseCamera();
    }

    private void startPreview(SurfaceHolder holder) {
        if (camera == null || previewing) {
            return;
        }
        try {
            camera.setPreviewDisplay(holder);
            camera.setDisplayOrientation(90);
            Camera.Parameters parameters = camera.getParameters();
            // 照片按竖屏方向写入 EXIF
            parameters.setRotation(90);
            camera.setParameters(parameters);
            camera.startPreview();
            previewing = true;
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showShort(mContext, "相机预览失败");
        }
    }

    private void releaseCamera() {
        if (camera != null) {
            if (previewing) {
                camera.stopPreview();
            }
            camera.release();
            camera = null;
        }
        previewing = false;
        taking = false;
    }

    private void takePicture() {
        if (camera == null || !previewing || taking) {
            return;
        }
        taking = true;
        camera.takePicture(null, null, (data, cam) -> {
            previewing = false;
            File file = CameraHelper.createImageFile(getApplicationContext(), PHOTO_DIR);
            try (OutputStream os = new FileOutputStream(file)) {
                os.write(data);
                returnPath(file.getAbsolutePath());
            } catch (Exception e) {
                e.printStackTrace();
                taking = false;
                ToastUtil.showShort(mContext, "照片保存失败");
                startPreview(surfaceView.getHolder());
            }
        });
    }

    /**
     * 没有可用的相机时交给系统相机，照片写到 CameraHelper 给出的地址。
     */
    private void openSystemCamera() {
        systemPhotoUri = CameraHelper.getImageUri(getApplicationContext(), PHOTO_DIR);
        Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.putExtra(MediaStore.EXTRA_OUTPUT, systemPhotoUri);
        capture.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (systemPhotoUri != null && capture.resolveActivity(getPackageManager()) != null) {
            usingSystemCamera = true;
            startActivityForResult(capture, REQUEST_SYSTEM_CAMERA);
        } else {
            ToastUtil.showShort(mContext, "系统相机出错");
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_SYSTEM_CAMERA) {
            return;
        }
        if (resultCode != RESULT_OK) {
            finish();
            return;
        }
        // 系统相机写入的可能是媒体库地址，复制成本地文件后返回路径
        File file = CameraHelper.createImageFile(getApplicationContext(), PHOTO_DIR);
        try (InputStream in = getContentResolver().openInputStream(systemPhotoUri);
             OutputStream os = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            int n;
            while (in != null && (n = in.read(buf)) > 0) {
                os.write(buf, 0, n);
            }
            returnPath(file.getAbsolutePath());
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showShort(mContext, "照片保存失败");
            finish();
        }
    }

    private void returnPath(String path) {
        Intent intent = new Intent();
        intent.putExtra("path", path);
        setResult(RESULT_CODE, intent);
        finish();
    }
}
