// Plain stand-in for the MobTech SDK, written for this project.
package com.mob.secverify.datatype;

/** Look of the one-tap login page; kept, with no page to show it on. */
public class UiSettings {
    private UiSettings() {
    }

    /**
     * Every setter here ignores its argument, and build() returns an empty UiSettings, so none of
     * these looks reach any page. In the SDK this builder styles the one-tap login page.
     */
    public static class Builder {
        public Builder setCheckboxDefaultState(boolean checked) {
            return this;
        }

        public Builder setNavCloseImgId(int resId) {
            return this;
        }

        public Builder setLogoImgId(int resId) {
            return this;
        }

        public Builder setLogoHidden(boolean hidden) {
            return this;
        }

        public Builder setNumberSizeId(int resId) {
            return this;
        }

        public Builder setImmersiveTheme(boolean immersive) {
            return this;
        }

        public Builder setImmersiveStatusTextColorBlack(boolean black) {
            return this;
        }

        public Builder setSwitchAccText(String text) {
            return this;
        }

        public Builder setSwitchAccColorId(int resId) {
            return this;
        }

        public Builder setLoginBtnImgId(int resId) {
            return this;
        }

        public Builder setLoginBtnTextColorId(int resId) {
            return this;
        }

        public Builder setLoginBtnTextId(String text) {
            return this;
        }

        public Builder setLoginBtnHeight(int height) {
            return this;
        }

        public Builder setCheckboxImgId(int resId) {
            return this;
        }

        public Builder setAgreementTextStart(String text) {
            return this;
        }

        public Builder setAgreementTextEnd(String text) {
            return this;
        }

        public Builder setAgreementOffsetBottomY(int offset) {
            return this;
        }

        public Builder setSloganOffsetBottomY(int offset) {
            return this;
        }

        public Builder setAgreementColorId(int resId) {
            return this;
        }

        public UiSettings build() {
            return new UiSettings();
        }
    }
}
