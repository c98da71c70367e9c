/*
 * Builds the one-key login screen configuration for the ShanYan SDK, covering the nav bar, logo,
 * phone number, login button, two privacy links and slogan, plus a custom "SMS code login" text
 * view whose tap is forwarded to the caller's nextStepClick listener. The privacy URLs are read
 * from UrlConstants when this runs, so a later UrlConstants.setHost does not change a config
 * already built.
 */
package com.wallet.app.mywallet.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wallet.app.mywallet.R;

import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;
import app.util.DensityUtil;

public class LoginDialogFactory {

    public static ShanYanUIConfig buildOneKeyLoginConfig(Context context, View.OnClickListener nextStepClick) {
        // 短信验证码登录入口
        TextView textview = new TextView(context);
        textview.setText("使用短信验证码登录");
        textview.setTextColor(0xFF3A404C);
        textview.setGravity(Gravity.CENTER);
        textview.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        RelativeLayout.LayoutParams rl1 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Width and height come from DensityUtil.dpToPx, the top margin from
        // DensityUtil.offsetToPx, and the view is centered horizontally.
        rl1.height = DensityUtil.dpToPx(context, 40);
        rl1.width = DensityUtil.dpToPx(context, 320);

        rl1.setMargins(0, DensityUtil.offsetToPx(context, 290), 0, 0);
        rl1.addRule(RelativeLayout.CENTER_HORIZONTAL);
        textview.setLayoutParams(rl1);
        // This drawable becomes the logo through setLogoImgPath.
        Drawable unCheckDrawable = context.getResources().getDrawable(R.drawable.ic_launcher_zxx);
        Drawable uncheckedImage = context.getResources().getDrawable(R.drawable.umcsdk_uncheck_image);
        Drawable checkedImage = context.getResources().getDrawable(R.drawable.umcsdk_check_image);

        // setLogBtnTextColor(-1) is the ARGB int 0xFFFFFFFF, opaque white.
        return new ShanYanUIConfig.Builder()
                .setNavColor(Color.parseColor("#ffffff"))
                .setNavText("免密登录")
                .setNavTextColor(0xFF333333)
                .setNavTextSize(18)
                .setNavReturnHidden(false)
                .setNumberHidden(false)
                .setLogoImgPath(unCheckDrawable)
                .setLogoWidth(80).setLogoHeight(80)
                .setLogoOffsetY(50)
                .setLogoHidden(false)
                .setNumberColor(0xFF333333)
                .setNumFieldOffsetY(160)
                .setNumberSize(18)
                .setLogBtnText("本机号码一键登录")
                .setLogBtnTextColor(-1)
                .setLogBtnOffsetY(220)
                .setLogBtnTextSize(15)
                .setLogBtnHeight(45)
                .setLogBtnWidth(320)
                // 协议设置（可设置2组协议一组相同字体颜色）
                .setAppPrivacyOne("示例隐私政策", UrlConstants.privacyPolicyUrl)
                .setAppPrivacyTwo("示例用户协议", UrlConstants.serviceTermsUrl)
                // 协议颜色
                .setAppPrivacyColor(0xFF666666, 0xFF0059F1)
                .setPrivacyOffsetBottomY(30)
                // 协议默认状态
                .setPrivacyState(false)
                .setSloganHidden(false)
                .setSloganTextColor(0xFF999999).setSloganOffsetY(195)
                // 短信验证码登录入口点击事件
                .addCustomView(textview, true, false, new ShanYanCustomInterface() {
                    @Override
                    public void onClick(Context context, View view) {
                        // The SDK's own context argument is ignored; only the tapped view is
                        // passed on to the caller's listener.
                        nextStepClick.onClick(view);
                    }
                })
                .build();

    }


}
