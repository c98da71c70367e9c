// Stand-in for the ShanYan one-key login SDK (com.chuanglan.shanyan_sdk), which no registry serves.
package com.chuanglan.shanyan_sdk.tool;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * Look of the carrier authorization page (navigation bar, logo, number, login button, privacy
 * line, slogan and custom views), as built by {@link Builder}.
 */
public class ShanYanUIConfig {

    int navColor;
    String navText;
    int navTextColor;
    int navTextSize;
    boolean authNavHidden;
    boolean authNavTransparent;
    boolean navReturnHidden;
    boolean numberHidden;
    boolean sloganHidden;
    Drawable logoImg;
    int logoWidth;
    int logoHeight;
    int logoOffsetY;
    boolean logoHidden;
    int numberColor;
    int numFieldOffsetY;
    int numberSize;
    String logBtnText;
    int logBtnTextColor;
    int logBtnOffsetY;
    int logBtnTextSize;
    int logBtnHeight;
    int logBtnWidth;
    String privacyOneName;
    String privacyOneUrl;
    String privacyTwoName;
    String privacyTwoUrl;
    int privacyBaseColor;
    int privacyLinkColor;
    int privacyOffsetBottomY;
    boolean checkBoxHidden;
    boolean privacyState;
    int sloganTextColor;
    int sloganOffsetY;
    final List<CustomView> customViews = new ArrayList<>();

    /** A view added to the page; finishOnClick closes the page after its click callback. */
    static class CustomView {
        final View view;
        final boolean finishOnClick;
        final boolean landscape;
        final ShanYanCustomInterface listener;

        CustomView(View view, boolean finishOnClick, boolean landscape, ShanYanCustomInterface listener) {
            this.view = view;
            this.finishOnClick = finishOnClick;
            this.landscape = landscape;
            this.listener = listener;
        }
    }

    private ShanYanUIConfig() {
    }

    public static class Builder {
        private final ShanYanUIConfig c = new ShanYanUIConfig();

        public Builder setNavColor(int color) { c.navColor = color; return this; }

        public Builder setNavText(String text) { c.navText = text; return this; }

        public Builder setNavTextColor(int color) { c.navTextColor = color; return this; }

        public Builder setNavTextSize(int size) { c.navTextSize = size; return this; }

        public Builder setAuthNavHidden(boolean hidden) { c.authNavHidden = hidden; return this; }

        public Builder setAuthNavTransparent(boolean transparent) { c.authNavTransparent = transparent; return this; }

        public Builder setNavReturnHidden(boolean hidden) { c.navReturnHidden = hidden; return this; }

        public Builder setNumberHidden(boolean hidden) { c.numberHidden = hidden; return this; }

        public Builder setSloganHidden(boolean hidden) { c.sloganHidden = hidden; return this; }

        public Builder setLogoImgPath(Drawable logo) { c.logoImg = logo; return this; }

        public Builder setLogoWidth(int dp) { c.logoWidth = dp; return this; }

        public Builder setLogoHeight(int dp) { c.logoHeight = dp; return this; }

        public Builder setLogoOffsetY(int dp) { c.logoOffsetY = dp; return this; }

        public Builder setLogoHidden(boolean hidden) { c.logoHidden = hidden; return this; }

        public Builder setNumberColor(int color) { c.numberColor = color; return this; }

        public Builder setNumFieldOffsetY(int dp) { c.numFieldOffsetY = dp; return this; }

        public Builder setNumberSize(int size) { c.numberSize = size; return this; }

        public Builder setLogBtnText(String text) { c.logBtnText = text; return this; }

        public Builder setLogBtnTextColor(int color) { c.logBtnTextColor = color; return this; }

        public Builder setLogBtnOffsetY(int dp) { c.logBtnOffsetY = dp; return this; }

        public Builder setLogBtnTextSize(int size) { c.logBtnTextSize = size; return this; }

        public Builder setLogBtnHeight(int dp) { c.logBtnHeight = dp; return this; }

        public Builder setLogBtnWidth(int dp) { c.logBtnWidth = dp; return this; }

        public Builder setAppPrivacyOne(String name, String url) {
            c.privacyOneName = name;
            c.privacyOneUrl = url;
            return this;
        }

        public Builder setAppPrivacyTwo(String name, String url) {
            c.privacyTwoName = name;
            c.privacyTwoUrl = url;
            return this;
        }

        public Builder setAppPrivacyColor(int baseColor, int linkColor) {
            c.privacyBaseColor = baseColor;
            c.privacyLinkColor = linkColor;
            return this;
        }

        public Builder setPrivacyOffsetBottomY(int dp) { c.privacyOffsetBottomY = dp; return this; }

        public Builder setCheckBoxHidden(boolean hidden) { c.checkBoxHidden = hidden; return this; }

        public Builder setPrivacyState(boolean checked) { c.privacyState = checked; return this; }

        public Builder setSloganTextColor(int color) { c.sloganTextColor = color; return this; }

        public Builder setSloganOffsetY(int dp) { c.sloganOffsetY = dp; return this; }

        public Builder addCustomView(View view, boolean finishOnClick, boolean landscape, ShanYanCustomInterface listener) {
            c.customViews.add(new CustomView(view, finishOnClick, landscape, listener));
            return this;
        }

        public ShanYanUIConfig build() {
            return c;
        }
    }
}
