package com.wallet.app.mywallet.main.credit.additional;

import android.Manifest.permission;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.dialog.RightBlueTitleTipDialog;
import app.util.ToastUtil;

import com.talrator.tu.base.base.BaseMvpActivity;
import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.entity.eventbus.ApplyRemitEventBean;
import com.wallet.app.mywallet.entity.resmodle.GetCreditOnOffResBean;
import com.wallet.app.mywallet.entity.resmodle.GetUserRemitInfoRspBean;
import com.wallet.app.mywallet.service.ApplyAlbumRemitService;
import com.wallet.app.mywallet.utils.AnalyticsUtils;
import com.wallet.app.mywallet.utils.DataResourceCache;
import com.wallet.app.mywallet.utils.LogUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 授权信息列表
 */

public class ApplyActivity extends BaseMvpActivity<RemitInfoPresenter> implements RemitInfoView {

    /**
     * These codes are both the startActivityForResult request code and the "type" extra.
     * ApplyWebActivity.getIntentData maps each one to a page and a remit type, so the values must
     * match in both classes.
     */
    public static final int APPLY_ISP = 1001;
    public static final int APPLY_TB = 1002;
    public static final int APPLY_JD = 1003;
    public static final int APPLY_ZM = 1004;
    public static final int APPLY_RULE = 2000;
    private View backSpace;
    private Button btAplAlbum;
    private Button btAplZM;
    private Button btAplTB;
    private Button btAplJD;
    private Button btAplISP;
    private LinearLayout llCoverTxt;
    /**
     * parts starts as an empty array so it is non-null before initView fills it with the five
     * indicator views.
     */
    private View ivPart1, ivPart2, ivPart3, ivPart4, ivPart5, parts[] = new View[0];

    /**
     * This status value means an item is already authorized. It is also stored as the button tag
     * that the click handlers compare against.
     */
    private int APPLY_OK = 2;
    private RightBlueTitleTipDialog dialog;
    private int okCount = 0;

    @Override
    protected int getLayout() {
        return R.layout.activity_credit_apply;
    }

    @Override
    protected void backMethod() {

    }

    @Override
    protected void initInject() {
        mPresenter = new RemitInfoPresenter();
    }

    @Override
    protected void initView() {

        ((TextView) findViewById(R.id.title)).setText("信用授权");
        backSpace = findViewById(R.id.backspace_btn);

        btAplAlbum = findViewById(R.id.bt_apply_pic);
        btAplZM = findViewById(R.id.bt_apply_zhima);
        btAplTB = findViewById(R.id.bt_apply_taobao);
        btAplJD = findViewById(R.id.bt_apply_jd);
        btAplISP = findViewById(R.id.bt_apply_isp);

        llCoverTxt = findViewById(R.id.ll_cover_txt);
        ivPart1 = findViewById(R.id.iv_part1);
        ivPart2 = findViewById(R.id.iv_part2);
        ivPart3 = findViewById(R.id.iv_part3);
        ivPart4 = findViewById(R.id.iv_part4);
        ivPart5 = findViewById(R.id.iv_part5);
        parts = new View[]{ivPart1, ivPart2, ivPart3, ivPart4, ivPart5};

        // mConfig must be set before setScoreTxt, and getUserRemitInfoSuccess reads it later too.
        mConfig = DataResourceCache.getInstance().getCreditOnOff();
        setScoreTxt();

        // The buttons stay disabled until loadRemitInfo reports back. The wait dialog is hidden by
        // either the success or the failure callback.
        initBtnEnabled();
        showWaitDialog();

        EventBus.getDefault().register(mContext);

        mPresenter.loadRemitInfo();

        AnalyticsUtils.trackEvent("XXF-06-D");

    }

    @Override
    protected void initEvent() {

        backSpace.setOnClickListener(v -> finish());
        btAplAlbum.setOnClickListener(v -> albumClick(v));
        btAplZM.setOnClickListener(v -> goApply(APPLY_ZM, v));
        btAplTB.setOnClickListener(v -> goApply(APPLY_TB, v));
        btAplJD.setOnClickListener(v -> goApply(APPLY_JD, v));
        btAplISP.setOnClickListener(v -> goApply(APPLY_ISP, v));

    }

    private GetCreditOnOffResBean mConfig;

    private void setScoreTxt() {

        ((TextView) findViewById(R.id.tv_pic)).setText(mConfig.getAlbumPoints());
        ((TextView) findViewById(R.id.tv_zhima)).setText(mConfig.getZhimaPoints());
        ((TextView) findViewById(R.id.tv_taobao)).setText(mConfig.getTaobaoPoints());
        ((TextView) findViewById(R.id.tv_jd)).setText(mConfig.getJingdongPoints());
        ((TextView) findViewById(R.id.tv_isp)).setText(mConfig.getOperatorsPoints());

    }


    private void initBtnEnabled() {

        btAplAlbum.setEnabled(false);
        btAplTB.setEnabled(false);
        btAplJD.setEnabled(false);
        btAplZM.setEnabled(false);
        btAplISP.setEnabled(false);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onApplyAlbumRemit(ApplyRemitEventBean event) {

        // 刷新授权
        mPresenter.loadRemitInfo();

        // Only the dialog text depends on the outcome; the reload above runs in both cases.
        if (event.isSuccess()) {
            showTipDialog("授权结果", "恭喜宝宝授权成功了");
        } else {
            showTipDialog("授权结果", "宝宝授权失败了，再尝试一次吧");
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // RESULT_OK and 9999 come from ApplyWebActivity: its bridge callback sets RESULT_OK and
        // its failure page sets 9999. Any other code, such as leaving the page with back, shows
        // nothing.
        if (resultCode == RESULT_OK) {

            // Passes the success on to whichever screen started this one.
            setResult(RESULT_OK);
            showWaitDialog();
            showTipDialog("授权结果", "恭喜宝宝授权成功了");
            // 刷新授权
            mPresenter.loadRemitInfo();

            LogUtil.logWarning("Credit_Promote_Authorized_Popup_Succed");

        } else if (resultCode == 9999) {

            showTipDialog("授权结果", "宝宝授权失败了，再尝试一次吧");

            LogUtil.logWarning("Credit_Promote_Authorized_Popup_Fail");

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(mContext);
    }

    @Override
    public void showError(String msg) {


    }

    @Override
    public void getUserRemitInfoSuccess(GetUserRemitInfoRspBean bean) {

        hideWaitDialog();

        DataResourceCache.getInstance().setUserId(bean.getIdCardNum());
        DataResourceCache.getInstance().setUserPhone(bean.getMobile());

        // okCount restarts from zero on every reload.
        okCount = 0;

        llCoverTxt.setVisibility(View.VISIBLE);
        // Once goAlbumApply has set index 1, ENABLE (3) is passed instead of the configured flag.
        // It matches neither 2 nor NORMAL, so the album button shows the in-progress state unless
        // its status is already APPLY_OK.
        setBtnClickSts(btAplAlbum, bean.getRemitAlbum(), DataResourceCache.getInstance()
                .getIndex() == 1 ? ENABLE : mConfig.getIsValidAlbum());
        setBtnClickSts(btAplTB, bean.getRemitTaobao(), mConfig.getIsValidTaobao());
        setBtnClickSts(btAplJD, bean.getRemitJingdong(), mConfig.getIsValidJingdong());
        setBtnClickSts(btAplISP, bean.getRemitOperators(), mConfig.getIsValidOperators());
        setBtnClickSts(btAplZM, bean.getRemitZhima(), mConfig.getIsValidZhima());

    }

    private int ENABLE = 3, NORMAL = 1;

    /**
     * Status wins over the config flag, so an item with sts == APPLY_OK shows as done even when
     * isValid is 2. Only the done and NORMAL branches leave the button enabled, and both set an
     * Integer tag, which the click handlers cast.
     */
    private void setBtnClickSts(Button bt, int sts, int isValid) {

        // The button is re-enabled first because the same buttons are restyled on every reload.
        bt.setEnabled(true);

        if (sts == APPLY_OK) {
            bt.setText("已完成");
            bt.setTag(APPLY_OK);
            bt.setTextColor(mContext.getResources().getColor(R.color.zxx_text_color_0));
            bt.setBackground(mContext.getResources()
                    .getDrawable(R.drawable.bt_bg_rectangle_corner48_grey));

        } else if (isValid == 2) {
            bt.setEnabled(false);
            bt.setText("敬请期待");
        } else if (isValid == NORMAL) {
            bt.setTag(NORMAL);
            bt.setText("立即授权");
            bt.setTextColor(mContext.getResources().getColor(R.color.zxx_blue_0));
            bt.setBackground(mContext.getResources()
                    .getDrawable(R.drawable.blue_bt_background_circle_line_select));
        } else {
            bt.setEnabled(false);
            bt.setText("授权中");
        }


    }

    @Override
    public void getUserRemitInfoFailed(String msg) {

        hideWaitDialog();
        ToastUtil.showShort(mContext, "检查手机网络稍候重试");

    }

    private void albumClick(View v) {

        // The tag is an Integer here: only enabled buttons can be clicked, and setBtnClickSts
        // enables a button only in the branches that set a tag.
        if ((Integer) v.getTag() == APPLY_OK) {

            showTipDialog("提示", "宝宝，你已授权该项哦");

            LogUtil.logWarning("Credit_Promote_Authorized");
            LogUtil.logWarning("Credit_Promote_Authorized_Popup_Done");

        } else {

            showRuleDialog();
            LogUtil.logWarning("Credit_Promote_Authorization_Immediate");
        }
    }

    /**
     * requestCode doubles as the "type" extra, so ApplyWebActivity shows the page for the same
     * item that onActivityResult later reports on.
     */
    private void goApply(int requestCode, View v) {

        if ((Integer) v.getTag() == APPLY_OK) {

            showTipDialog("提示", "宝宝，你已授权该项哦");

            LogUtil.logWarning("Credit_Promote_Authorized");
            LogUtil.logWarning("Credit_Promote_Authorized_Popup_Done");

        } else {

            Intent intent = new Intent(mContext, ApplyWebActivity.class);
            intent.putExtra("type", requestCode);
            startActivityForResult(intent, requestCode);

            LogUtil.logWarning("Credit_Promote_Authorization_Immediate");
        }

    }

    private void goAlbumApply() {

        // The result is set before the service runs, so the caller sees RESULT_OK while the album
        // item is still in progress.
        setResult(RESULT_OK);

        showWaitDialog("授权中");
        // Index 1 makes every later reload show the album button as in progress.
        DataResourceCache.getInstance().setIndex(1);

        btAplAlbum.setText("授权中");
        btAplAlbum.setEnabled(false);
        btAplAlbum.setTextColor(mContext.getResources().getColor(R.color.zxx_text_color_0));

        Intent intent = new Intent(mContext, ApplyAlbumRemitService.class);
        startService(intent);
    }

    private void showTipDialog(String title, String tip) {

        dialog = new RightBlueTitleTipDialog(mContext);
        dialog.setTitle(title);
        dialog.setMessage(tip);
        dialog.show();
        dialog.setButtons("关闭");

    }

    private void showRuleDialog() {

        LogUtil.logWarning("Credit_Promote_Authorized_Popup_Contract");

        String msg1 = "已阅读并同意";
        String msg2 = "《用户信息收集授权协议》";
        String msg = msg1 + msg2;

        // 创建字符串
        SpannableString msp3 = new SpannableString(msg);
        // This colours only the agreement title. msg1 is 6 characters and msg2 is 12, so the span
        // covers indices 6 to 18.
        msp3.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.zxx_blue_0)),
                msg1.length(),
                msp3.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        RightBlueTitleTipDialog dialog = new RightBlueTitleTipDialog(mContext);
        dialog.setTitle("提示");
        dialog.show();
        TextView textView = dialog.getMessageView();
        textView.setText(msp3);
        dialog.setButtons("拒绝", "确认");
        dialog.setActionListener(new RightBlueTitleTipDialog.RightBlueActionListener() {
            @Override
            public void onNo() {

                requestPermission();

            }
        });

        // Tapping the message text opens the agreement page, while agreeing still goes through the
        // confirm button.
        dialog.getMessageView().setOnClickListener(v -> {
            showRemitRule();
        });

    }

    private void showRemitRule() {
        LogUtil.logWarning("Credit_Promote_Authorized_Popup_Contract_Click");
        Intent intent = new Intent(mContext, ApplyWebActivity.class);
        intent.putExtra("type", APPLY_RULE);
        startActivityForResult(intent, APPLY_RULE);
    }

    private void requestPermission() {

        // Below Android 6.0, storage access is granted at install, so the album flow starts
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {

                // The explanation stays visible while the system prompt is open, and
                // onRequestPermissionsResult dismisses it.
                showPermissionDialogTips("存储权限使用说明：", "用于访问或存储照片等场景");

                // Request code 1017 must match the case in onRequestPermissionsResult.
                ActivityCompat.requestPermissions(this,
                        new String[]{permission.WRITE_EXTERNAL_STORAGE},
                        1017);
            } else {
                goAlbumApply();
            }
        } else {
            goAlbumApply();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The explanation is dismissed for every request code, not only 1017.
        dismissPermissionDialogTips();

        // 申请权限的返回
        switch (requestCode) {
            case 1017:
                if (ContextCompat.checkSelfPermission(mContext, permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    ToastUtil.showShort(mContext, "请开启读写权限哦~");
                    goAlbumApply();
                } else {
                    // grantResults can be empty when the request is interrupted, and then nothing
                    // starts.
                    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        goAlbumApply();
                    }
                }
                break;
        }
    }

    private void remitOk() {
        // okCount must stay below parts.length (5), so a sixth call without the reload reset
        // throws ArrayIndexOutOfBoundsException. After any call the cover text is gone, since
        // okCount is then at least 1.
        parts[okCount++].setVisibility(View.INVISIBLE);
        llCoverTxt.setVisibility(okCount > 0 ? View.GONE : View.VISIBLE);
    }

}
