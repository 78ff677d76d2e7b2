// Stand-in for the Getui one-click login SDK's com.g.gysdk.cta.ELoginThemeConfig (the SDK is not
// served): the look of the auth page. One-click login is not available here, so the builder's
// settings are accepted and not used.
package com.g.gysdk.cta;

import android.graphics.Typeface;

/**
 * Every Builder setter here ignores its arguments and returns the same builder, and build()
 * returns an empty config. The SDK's ELoginThemeConfig carries these settings to the auth page it
 * shows, so nothing set here changes any screen.
 */
public class ELoginThemeConfig {

    private ELoginThemeConfig() {
    }

    public static class Builder {

        public Builder setNavReturnImgHidden(boolean hidden) {
            return this;
        }

        public Builder setStatusBar(int color, int navigationBarColor, boolean lightColor) {
            return this;
        }

        public Builder setLogoImgView(String imgPath, int width, int height, boolean hidden, int offsetY, int offsetYBottom, int offsetX) {
            return this;
        }

        public Builder setNumberView(int color, int size, int offsetY, int offsetYBottom, int offsetX) {
            return this;
        }

        public Builder setNumberViewTypeface(Typeface typeface) {
            return this;
        }

        public Builder setSwitchView(String text, int color, int size, boolean hidden, int offsetY, int offsetYBottom, int offsetX) {
            return this;
        }

        public Builder setSwitchViewTypeface(Typeface typeface) {
            return this;
        }

        public Builder setLogBtnLayout(String imgPath, int width, int height, int offsetY, int offsetYBottom, int offsetX) {
            return this;
        }

        public Builder setLogBtnTextView(String text, int color, int size) {
            return this;
        }

        public Builder setAuthBGImgPath(String imgPath) {
            return this;
        }

        public Builder setAuthNavTextView(String navText, int navTextColor, int navTextSize, boolean navTextNormal,
                                          String webNavText, int webNavTextColor, int webNavTextSize) {
            return this;
        }

        public Builder setSloganView(int color, int size, int offsetY, int offsetYBottom, int offsetX) {
            return this;
        }

        public Builder setPrivacyLayout(int width, int offsetY, int offsetYBottom, int offsetX) {
            return this;
        }

        public Builder setPrivacyCheckBox(String uncheckedImgPath, String checkedImgPath, boolean checked, int width, int height) {
            return this;
        }

        public Builder setPrivacyClauseView(int baseColor, int clauseColor, int size) {
            return this;
        }

        public Builder setPrivacyTextView(String textBefore, String textEnd, String textSeparator1, String textSeparator2) {
            return this;
        }

        public Builder setPrivacyClauseViewTypeface(Typeface baseTypeface, Typeface clauseTypeface) {
            return this;
        }

        public Builder setPrivacyUnCheckedToastText(String text) {
            return this;
        }

        public ELoginThemeConfig build() {
            return new ELoginThemeConfig();
        }
    }
}
