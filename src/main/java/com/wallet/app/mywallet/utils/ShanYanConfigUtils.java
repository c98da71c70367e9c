/*
 * Builds the ShanYan SDK UI configuration for its one-tap phone-number login screen. getUiConfig
 * styles the navigation bar, logo, number field, login button, slogan and privacy agreements. It
 * also adds a text view offering SMS-code login, and clicks on that view go to the caller's
 * listener.
 */
package com.wallet.app.mywallet.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.DensityUtil;
import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;
import com.wallet.app.mywallet.R;

/**
 * 闪验配置工具类
 */
public class ShanYanConfigUtils {

    /**
     * Each call creates a new TextView and config; the listener passed here receives the clicked
     * view through the SDK's ShanYanCustomInterface callback.
     */
    public static ShanYanUIConfig getUiConfig(Context context, View.OnClickListener listener) {
        //添加自定义控件
        TextView textView = new TextView(context);
        textView.setText("使用短信验证码登录");
        textView.setTextColor(0xff3a404c);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        RelativeLayout.LayoutParams mLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The text view is 40 dp high and 320 dp wide, the same width as the login button, with a
        // top margin of 290 dp.
        mLayoutParams.height = DensityUtil.dip2px(context, 40f);
        int width = DensityUtil.dip2px(context, 320f);
        mLayoutParams.width = width;
        mLayoutParams.setMargins(0, DensityUtil.dp2px(context, 290f), 0, 0);
        mLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        textView.setLayoutParams(mLayoutParams);

        //logo及checkbox选中未选中样式
        Drawable checkTestDrawable = context.getResources().getDrawable(R.drawable.ic_launcher_zxx);
        Drawable uncheckTestDrawable = context.getResources().getDrawable(R.drawable.umcsdk_uncheck_image);
        Drawable checkImage = context.getResources().getDrawable(R.drawable.umcsdk_check_image);

        // Vertical offsets grow from top to bottom: logo 50, number 160, slogan 195 and login
        // button 220. The agreement checkbox is shown and starts unchecked.
        return new ShanYanUIConfig.Builder()
                //设置授权页面导航栏的背景
                .setNavColor(Color.parseColor("#ffffff"))
                //设置授权页导航栏的文字
                .setNavText("免密登录")
                .setNavTextColor(0xff333333) //设置导航栏文字颜色
                .setNavTextSize(18) //设置导航栏字号大小
                //显示导航栏
                .setAuthNavHidden(false)
                //导航栏不透明
                .setAuthNavTransparent(false)
                // logo部分参数设置
                .setLogoImgPath(checkTestDrawable)

                .setLogoWidth(80) //单位dp
                .setLogoHeight(80) //单位dp
                .setLogoOffsetY(50) //相对于标题栏下边缘y偏移 单位dp
                //其他设置
                .setLogoHidden(false)
                //设置号码栏字段颜色。
                .setNumberColor(0xff333333)
                .setNumFieldOffsetY(160) //相对于标题栏下边缘y偏移 单位dp
                .setNumberSize(18)
                //设置登录按钮文字
                .setLogBtnText("本机号码一键登录")
                //设置登录按钮文字颜色
                .setLogBtnTextColor(Color.WHITE)
                //设置登录按钮偏移量
                .setLogBtnOffsetY(220)
                //设置登录按钮文字大小。注意：大小要小于控件本身的高度
                .setLogBtnTextSize(15)
                //设置登录按钮的高度,单位dp
                .setLogBtnHeight(45)
                //设置登录按钮的宽度,单位dp
                .setLogBtnWidth(320)
                .setAppPrivacyOne("示例应用隐私政策", UrlConstants.privacyPolicyUrl)
                .setAppPrivacyTwo("示例应用用户协议", UrlConstants.serviceTermsUrl)
                .setAppPrivacyColor(0xff666666, 0xff0059f1)//设置协议文字颜色
                .setPrivacyOffsetBottomY(30) //协议布局底部偏移量
                //设置协议多选框控件是否隐藏
                .setCheckBoxHidden(false)
                //设置协议栏的checkbox，默认未选中
                .setPrivacyState(false)
                .setSloganTextColor(0xff999999)//设置slogan文字颜色
                .setSloganOffsetY(195)
                //添加自定义控件
                .addCustomView(textView, true, false, new ShanYanCustomInterface() {
                    @Override
                    public void onClick(Context context, View view) {
                        // Forwards to the caller's listener and ignores the SDK's Context
                        // argument.
                        listener.onClick(view);

                    }
                })
                .build();
    }
}
