/*
 * Holds the settings for the one-tap login page: layout offsets, colors, text, check box images,
 * protocol links and listeners. A caller creates a ConfigBuilder, whose fields start from
 * defaults, chains its setters, and then calls build(). build() copies every builder field into a
 * new LoginViewConfig, which exposes them through getters. Several setters work in pairs where
 * setting one field zeroes or clears the other, so the last call wins: phone number top/left, logo
 * height/offset, logo Y margin in px/dp, and custom view/resource id. getAgreementPrompt and
 * getLoginButtonText localize text from languageCode when they are read, and they rewrite the
 * stored field when they do.
 */
package com.cmic.geo.sdk.view;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 一键登录页配置
 */
public class LoginViewConfig {
    /**
     * Set only in the constructor from the builder. Colors are ARGB ints, such as 0xff0086d0.
     * Sizes and margins keep whatever unit the builder was given. languageCode picks the prompt
     * and button language: 1 or 2 select specific texts, and any other value falls back.
     */
    private int animationType, textSize, buttonColor, loginButtonMarginX, loginButtonMarginY, switchMarginX, switchMarginY,
            phoneNumberTop, phoneNumberLeft, checkImageWidth, checkImageHeight, agreementTextSize,
            agreementTextColor, agreementLinkColor, logoMarginX, logoMarginY, logoMarginYPx, logoMarginYDp, protocolColor,
            sloganTextSize, sloganColor, gravity, topOffset, logoHeight, logoOffset, backgroundColor, iconResId,
            customViewResId, contentMarginTop, sloganMarginX, sloganMarginY, brandMarginX, brandMarginY,
            protocolMarginTop, navBarColor, languageCode;
    private int width, height;
    /**
     * Image names are passed as strings, not resource ids. agreementPrompt and loginButtonText are
     * the only fields that are reassigned after construction, and only by their own getters.
     */
    private String iconName, returnButtonImage, loginButtonBackground, checkImageName, uncheckImageName,
            protocolName1, protocolUrl1, protocolName2, protocolUrl2,
            loginButtonText, agreementText, agreementPrompt,
            customProtocolName1, customProtocolUrl1, customProtocolName2, customProtocolUrl2, subtitleText;
    /**
     * agreementPromptError and useDefaultLoginText are never returned directly. They only decide
     * whether getAgreementPrompt and getLoginButtonText swap in localized text.
     */
    private boolean textSizeSp, checkBoxSelected, agreementBold, agreementUnderline, sloganBold, logoVisible,
            animationEnabled, isNavBarVisible, isTitleBarVisible, agreementPromptError, useDefaultLoginText;
    /**
     * The only final field. It is false unless the builder's setter or its public field set it.
     */
    private final boolean agreementRequired;
    /**
     * Holds the same View object that was handed to the builder. setCustomView resets
     * customViewResId to -1, and setCustomViewResId nulls this field, so after either setter only
     * one of the two is in effect.
     */
    private View customView;
    private LoginClickListener loginClickListener;
    private LoginResultListener loginResultListener;
    private BackPressListener backPressListener;
    private ImageView.ScaleType logoScaleType;
    private AgreementCheckListener agreementCheckListener;

    /**
     * Token that an agreement text must contain before setProtocols accepts it. The builder's
     * default agreement text embeds it, so the default passes the same check.
     */
    public static final String operatorTermsPlaceholder = "$$\u8fd0\u8425\u5546\u6761\u6b3e$$";

    /****************内嵌入协议链接的Prop,适用于多协议*******************************/
    private String protocolName3 = null,
            protocolUrl3 = null,
            protocolName4 = null,
            protocolUrl4 = null;

    /**
     * Copies every builder field one by one. Later changes to the builder do not reach this
     * instance, although customView and the listeners remain shared object references. Any field
     * added to ConfigBuilder must also be copied here, or it silently keeps its Java default.
     */
    private LoginViewConfig(ConfigBuilder builder) {
        animationType = builder.animationType;
        animationEnabled = builder.animationEnabled;
        customView = builder.customView;
        customViewResId = builder.customViewResId;
        iconResId = builder.iconResId;
        iconName = builder.iconName;
        gravity = builder.gravity;
        backgroundColor = builder.backgroundColor;
        buttonColor = builder.buttonColor;
        returnButtonImage = builder.returnButtonImage;
        width = builder.width;
        height = builder.height;
        logoScaleType = builder.logoScaleType;
        textSize = builder.textSize;
        textSizeSp = builder.textSizeSp;
        protocolColor = builder.protocolColor;
        topOffset = builder.topOffset;
        logoHeight = builder.logoHeight;
        logoOffset = builder.logoOffset;
        loginButtonText = builder.loginButtonText;
        useDefaultLoginText = builder.useDefaultLoginText;
        sloganTextSize = builder.sloganTextSize;
        sloganBold = builder.sloganBold;
        sloganColor = builder.sloganColor;
        loginButtonBackground = builder.loginButtonBackground;
        loginButtonMarginX = builder.loginButtonMarginX;
        loginButtonMarginY = builder.loginButtonMarginY;
        switchMarginX = builder.switchMarginX;
        switchMarginY = builder.switchMarginY;
        phoneNumberTop = builder.phoneNumberTop;
        phoneNumberLeft = builder.phoneNumberLeft;
        agreementPrompt = builder.agreementPrompt;
        agreementPromptError = builder.agreementPromptError;
        backPressListener = builder.backPressListener;
        loginClickListener = builder.loginClickListener;
        loginResultListener = builder.loginResultListener;
        agreementCheckListener = builder.agreementCheckListener;
        checkImageName = builder.checkImageName;
        uncheckImageName = builder.uncheckImageName;
        checkImageWidth = builder.checkImageWidth;
        checkImageHeight = builder.checkImageHeight;
        checkBoxSelected = builder.checkBoxSelected;
        agreementText = builder.agreementText;
        protocolName1 = builder.protocolName1;
        protocolUrl1 = builder.protocolUrl1;
        protocolName2 = builder.protocolName2;
        protocolUrl2 = builder.protocolUrl2;
        protocolName3 = builder.protocolName3;
        protocolUrl3 = builder.protocolUrl3;
        protocolName4 = builder.protocolName4;
        protocolUrl4 = builder.protocolUrl4;
        agreementTextSize = builder.agreementTextSize;
        agreementBold = builder.agreementBold;
        agreementTextColor = builder.agreementTextColor;
        agreementLinkColor = builder.agreementLinkColor;
        agreementUnderline = builder.agreementUnderline;
        logoMarginX = builder.logoMarginX;
        logoMarginY = builder.logoMarginY;
        logoMarginYPx = builder.logoMarginYPx;
        logoMarginYDp = builder.logoMarginYDp;
        logoVisible = builder.logoVisible;
        contentMarginTop = builder.contentMarginTop;
        customProtocolName1 = builder.customProtocolName1;
        customProtocolUrl1 = builder.customProtocolUrl1;
        customProtocolUrl2 = builder.customProtocolUrl2;
        customProtocolName2 = builder.customProtocolName2;
        brandMarginX = builder.brandMarginX;
        brandMarginY = builder.brandMarginY;
        sloganMarginX = builder.sloganMarginX;
        sloganMarginY = builder.sloganMarginY;
        protocolMarginTop = builder.protocolMarginTop;
        navBarColor = builder.navBarColor;
        languageCode = builder.languageCode;
        isNavBarVisible = builder.isNavBarVisible;
        isTitleBarVisible = builder.isTitleBarVisible;
        subtitleText = builder.subtitleText;
        agreementRequired = builder.agreementRequired;
    }

    /**
     * Defaults to ViewGroup.LayoutParams.WRAP_CONTENT, as do the heights.
     */
    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getIconName() {
        return iconName;
    }

    /**
     * -1 when setIcon was never called. iconName is then null.
     */
    public int getIconResId() {
        return iconResId;
    }

    public String getReturnButtonImage() {
        return returnButtonImage;
    }

    public LoginClickListener getLoginClickListener() {
        return loginClickListener;
    }

    public LoginResultListener getLoginResultListener() {
        return loginResultListener;
    }

    /**
     * Defaults to 36. The X margin defaults to -1.
     */
    public int getLoginButtonMarginY() {
        return loginButtonMarginY;
    }

    public String getLoginButtonBackground() {
        return loginButtonBackground;
    }

    public int getButtonColor() {
        return buttonColor;
    }

    public int getSwitchMarginX() {
        return switchMarginX;
    }

    public int getSwitchMarginY() {
        return switchMarginY;
    }

    public int getLoginButtonMarginX() {
        return loginButtonMarginX;
    }

    public int getGravity() {
        return gravity;
    }

    /**
     * Defaults to 0. Only setTopOffset changes it.
     */
    public int getTopOffset() {
        return topOffset;
    }

    /**
     * 184 by default. It becomes 0 once setLogoOffset is called, so it and logoOffset are not both
     * non-zero unless logoOffset was set first and then logoHeight.
     */
    public int getLogoHeight() {
        return logoHeight;
    }

    /**
     * 0 by default. It is reset to 0 by setLogoHeight, so whichever of the two setters ran last
     * decides the logo sizing.
     */
    public int getLogoOffset() {
        return logoOffset;
    }

    public int getProtocolColor() {
        return protocolColor;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    /**
     * Protocol names and URLs 1 to 4 come only from setProtocols. They stay null unless its
     * agreement text contained operatorTermsPlaceholder.
     */
    public String getProtocolName2() {
        return protocolName2;
    }

    public String getProtocolName3() {
        return protocolName3;
    }

    public String getProtocolName4() {
        return protocolName4;
    }

    public String getProtocolUrl2() {
        return protocolUrl2;
    }

    public String getProtocolUrl3() {
        return protocolUrl3;
    }

    public String getProtocolUrl1() {
        return protocolUrl1;
    }

    public String getProtocolName1() {
        return protocolName1;
    }

    public String getProtocolUrl4() {
        return protocolUrl4;
    }

    /**
     * Defaults to a sentence that embeds operatorTermsPlaceholder. setProtocols only replaces it
     * with texts that also contain the token.
     */
    public String getAgreementText() {
        return agreementText;
    }

    /**
     * Resolves the prompt shown when the agreement is not checked. If the builder flagged the
     * given prompt as invalid (null, empty or over 100 characters), every call overwrites the
     * field with a default in the configured language. Otherwise it returns the caller's text
     * unchanged.
     */
    public String getAgreementPrompt() {
        // Example: setAgreementPrompt("") plus setLanguageCode(2) returns the English sentence.
        // With code 1 it returns the traditional Chinese one. With code 0, 5 or any other value it
        // returns the simplified Chinese one.
        if (agreementPromptError) {
            if (languageCode == 1) {
                agreementPrompt = "請勾選同意服務條款";

            } else if (languageCode == 2) {
                agreementPrompt = "Please check to agree to the terms of service";

            } else {
                agreementPrompt = "请勾选同意服务条款";
            }
        }
        // null when setAgreementPrompt was never called, because the builder leaves both the
        // prompt and the error flag at their Java defaults.
        return agreementPrompt;
    }

    public int getTextSize() {
        return textSize;
    }

    public BackPressListener getBackPressListener() {
        return backPressListener;
    }

    public AgreementCheckListener getAgreementCheckListener() {
        return agreementCheckListener;
    }

    /**
     * Returns the button caption, localized only when the caller never supplied acceptable text of
     * their own.
     */
    public String getLoginButtonText() {
        // useDefaultLoginText turns false once setLoginButtonText or setLoginButtonTextAndSlogan
        // accepts non-blank text, so custom captions are never translated. Codes 1 and 2 overwrite
        // the field with traditional Chinese or English. Any other code keeps the builder's
        // simplified Chinese default.
        if(useDefaultLoginText) {
            if (languageCode == 1) {
                loginButtonText = "本機號碼登錄";

            } else if (languageCode == 2) {
                loginButtonText = "Login";
            }
        }
        return loginButtonText;
    }

    public String getSubtitleText() {
        return subtitleText;
    }

    /**
     * Defaults to 254 with left 0. Each of setPhoneNumberTop and setPhoneNumberLeft zeroes the
     * other, so only the last one called keeps a non-zero value.
     */
    public int getPhoneNumberTop() {
        return phoneNumberTop;
    }

    public int getPhoneNumberLeft() {
        return phoneNumberLeft;
    }

    /**
     * Initial check state of the agreement box. It is false by default.
     */
    public boolean isCheckBoxSelected() {
        return checkBoxSelected;
    }

    public String getUncheckImageName() {
        return uncheckImageName;
    }

    /**
     * Returns checkImageName, which defaults to "umcsdk_check_image". The unchecked counterpart
     * defaults to "umcsdk_uncheck_image".
     */
    public String getCheckImageFileName() {
        return checkImageName;
    }

    /**
     * Both dimensions default to 9. They are set together through setCheckImage.
     */
    public int getCheckImageWidth() {
        return checkImageWidth;
    }

    public int getCheckImageHeight() {
        return checkImageHeight;
    }

    /**
     * Defaults to 10. It is written together with the colors, underline and bold flags by
     * setAgreementStyle.
     */
    public int getAgreementTextSize() {
        return agreementTextSize;
    }

    public int getAgreementTextColor() {
        return agreementTextColor;
    }

    public int getAgreementLinkColor() {
        return agreementLinkColor;
    }

    public boolean isAgreementUnderline() {
        return agreementUnderline;
    }

    public boolean isAgreementBold() {
        return agreementBold;
    }

    public int getLogoMarginX() {
        return logoMarginX;
    }

    public int getLogoMarginY() {
        return logoMarginY;
    }

    /**
     * 0 by default while the dp variant is 30. setLogoMarginYPx and setLogoMarginYDp each zero the
     * other.
     */
    public int getLogoMarginYPx() {
        return logoMarginYPx;
    }

    public int getLogoMarginYDp() {
        return logoMarginYDp;
    }

    public boolean isLogoVisible() {
        return logoVisible;
    }

    /**
     * Unit flag for getTextSize. It changes only when setTextSize accepts a size above 8.
     */
    public boolean isTextSizeSp() {
        return textSizeSp;
    }

    /**
     * Defaults to ImageView.ScaleType.CENTER.
     */
    public ImageView.ScaleType getLogoScaleType() {
        return logoScaleType;
    }

    public int getSloganTextSize() {
        return sloganTextSize;
    }

    public boolean isSloganBold() {
        return sloganBold;
    }

    public int getSloganColor() {
        return sloganColor;
    }

    /**
     * Defaults to false.
     */
    public boolean isAgreementRequired() {
        return agreementRequired;
    }

    /**
     * null unless setCustomView was the last of the two custom view setters called.
     */
    public View getCustomView() {
        return customView;
    }

    /**
     * Defaults to 0, with isAnimationEnabled false. Both are set together by setAnimation.
     */
    public int getAnimationType(){
        return animationType;
    }

    public boolean isAnimationEnabled() {
        return animationEnabled;
    }

    /**
     * -1 means no layout resource. setCustomView forces this value.
     */
    public int getCustomViewResId() {
        return customViewResId;
    }

    public int getContentMarginTop() {
        return contentMarginTop;
    }

    public String getCustomProtocolName2() {
        return customProtocolName2;
    }

    public String getCustomProtocolUrl1() {
        return customProtocolUrl1;
    }

    /**
     * 1 and 2 are the only codes the text getters treat specially. Any other value yields the
     * simplified Chinese texts.
     */
    public int getLanguageCode() {
        return languageCode;
    }

    public String getCustomProtocolName1() {
        return customProtocolName1;
    }

    /**
     * Both bar visibility flags default to true.
     */
    public boolean isNavBarVisible(){
        return isNavBarVisible;
    }

    public int getNavBarColor() {
        return navBarColor;
    }

    public int getBrandMarginX() {
        return brandMarginX;
    }

    public int getProtocolMarginTop() {
        return protocolMarginTop;
    }

    public int getSloganMarginY() {
        return sloganMarginY;
    }

    public int getBrandMarginY() {
        return brandMarginY;
    }

    public boolean isTitleBarVisible(){
        return isTitleBarVisible;
    }

    public String getCustomProtocolUrl2() {
        return customProtocolUrl2;
    }

    public int getSloganMarginX() {
        return sloganMarginX;
    }

    /**
     * Mutable builder whose field initializers are the page defaults. Setters return this so calls
     * can be chained. Nothing is validated at build time; the filters that exist (text size,
     * button text, prompt, protocols) run inside the individual setters.
     */
    public static class ConfigBuilder{
        private int animationType = 0;
        private boolean animationEnabled = false, useDefaultLoginText = true, isNavBarVisible = true, isTitleBarVisible = true;
        private View customView = null;
        /**
         * Fields listed without an initializer, such as contentMarginTop and the brand and slogan
         * margins, start at 0. customViewResId and iconResId use -1 when nothing is set.
         */
        private int customViewResId  = -1, width = ViewGroup.LayoutParams.WRAP_CONTENT, height = ViewGroup.LayoutParams.WRAP_CONTENT,
                iconResId = -1, gravity = Gravity.CENTER, backgroundColor = Color.WHITE, buttonColor = 0xff0086d0,
                textSize = 18, protocolColor = 0xff0086d0, topOffset = 0, logoHeight = 184, logoOffset = 0,
                sloganTextSize = 15, sloganColor = Color.WHITE, loginButtonMarginX = -1, loginButtonMarginY = 36,
                switchMarginX = 46, switchMarginY = 46, phoneNumberTop = 254, phoneNumberLeft = 0,
                checkImageWidth = 9, checkImageHeight = 9, agreementTextSize = 10, agreementTextColor = 0xff666666,
                agreementLinkColor = 0xff0bbe06, logoMarginX = 52, logoMarginY = 52, logoMarginYPx = 0, logoMarginYDp = 30,
                contentMarginTop, protocolMarginTop = 0, navBarColor = Color.WHITE, languageCode = 0,
                brandMarginX, brandMarginY, sloganMarginX, sloganMarginY;
        /**
         * agreementPrompt, the custom protocol fields and subtitleText start as null. The default
         * agreementText embeds operatorTermsPlaceholder.
         */
        private String iconName = null, loginButtonText = "本机号码一键登录",
                returnButtonImage = "return_bg", loginButtonBackground = "umcsdk_login_btn_bg",
                checkImageName = "umcsdk_check_image", uncheckImageName = "umcsdk_uncheck_image",
                agreementText = "登录即同意" + operatorTermsPlaceholder + "并使用本机号码登录", agreementPrompt,
                customProtocolName1, customProtocolUrl1, customProtocolName2, customProtocolUrl2, subtitleText;
        /**
         * agreementPromptError starts as false, so an unset prompt is returned as null rather than
         * localized.
         */
        private boolean textSizeSp = false, checkBoxSelected = false, agreementBold = false,
                agreementUnderline = false, sloganBold = false, logoVisible = true, agreementPromptError;
        /**
         * Public and mutable, so it can be assigned directly as well as through
         * setAgreementRequired. It defaults to false.
         */
        public boolean agreementRequired;
        private ImageView.ScaleType logoScaleType = ImageView.ScaleType.CENTER;
        private LoginClickListener loginClickListener;
        private LoginResultListener loginResultListener;
        private BackPressListener backPressListener;
        private AgreementCheckListener agreementCheckListener;


        /******************接收协议链接的prop，适用于一条单协议********************************/
        private String protocolName1 = null,
                protocolUrl1 = null;

        /****************接受的prop,适用于两条单协议*******************************/
        private String protocolName2 = null,
                protocolUrl2 = null;

        /****************内嵌入协议链接的Prop,适用于多协议*******************************/
        private String protocolName3 = null, protocolUrl3 = null,
                protocolName4 = null, protocolUrl4 = null;

        public ConfigBuilder() {
        }

        /**
         * Each call snapshots the current builder state into a new config, so one builder can
         * produce several configs that differ by the setters called between builds.
         */
        public LoginViewConfig build() {
            return new LoginViewConfig(this);
        }

        /**
         * 底部协议据顶部高度
         *
         * @param marginTop 底部协议据顶部高度
         * @return ConfigBuilder
         */
        public ConfigBuilder setProtocolMarginTop(int marginTop) {
            // Defaults to 0 and has no paired field.
            protocolMarginTop = marginTop;
            return this;
        }

        /**
         * 设置手机号文本左位移
         *
         * @param left 手机号的左位移
         * @return ConfigBuilder
         */
        public ConfigBuilder setPhoneNumberLeft(int left) {
            // Resets phoneNumberTop to 0, so calling setPhoneNumberTop(254) and then
            // setPhoneNumberLeft(20) ends with top 0 and left 20.
            this.phoneNumberLeft = left;
            this.phoneNumberTop = 0;
            return this;
        }

        /**
         * 设置导航栏是否可见
         *
         * @param visible 状态栏是否显示,默认可见
         * @return ConfigBuilder
         */
        public ConfigBuilder setNavBarVisible(boolean visible) {
            isNavBarVisible = visible;
            return this;
        }

        /**
         * 设置复选框的image
         *
         * @param checkImageName 选中图片的文件名
         * @return ConfigBuilder
         */
        public ConfigBuilder setCheckImageName(String checkImageName) {
            // Overwrites only the checked image. setCheckImage sets both images and the size at
            // once, and the last call wins.
            this.checkImageName = checkImageName;
            return this;
        }

        /**
         * 配置协议字体颜色
         *
         * @param textColor 普通文字的颜色
         * @param linkColor 协议文字的颜色
         * @return ConfigBuilder
         */
        public ConfigBuilder setAgreementColors(int textColor, int linkColor) {
            // Writes the same two color fields as setAgreementStyle, so the later of the two calls
            // decides the colors.
            this.agreementTextColor = textColor;
            this.agreementLinkColor = linkColor;
            return this;
        }

        /**
         * 配置logo图案
         *
         * @param iconResId 图标id
         * @param iconName  图标文件名
         * @return ConfigBuilder
         */
        public ConfigBuilder setIcon(int iconResId, String iconName) {
            // Both values are stored as given, so a caller may supply the resource id, the file
            // name, or both.
            this.iconResId = iconResId;
            this.iconName = iconName;
            return this;
        }

        /**
         * 登录成功失败回调监听
         *
         * @param listener 登录成功失败回调
         * @return ConfigBuilder
         */
        public ConfigBuilder setLoginResultListener(LoginResultListener listener) {
            // Stored by reference and exposed through getLoginResultListener. null leaves no
            // listener.
            this.loginResultListener = listener;
            return this;
        }

        /**
         * 监听物理按键回退
         *
         * @param listener 返回按钮监听器
         * @return ConfigBuilder
         */
        public ConfigBuilder setBackPressListener(BackPressListener listener) {
            this.backPressListener = listener;
            return this;
        }

        /**
         * 复选框勾选监听
         *
         * @param listener 勾选监听器
         * @return ConfigBuilder
         */
        public ConfigBuilder setAgreementCheckListener(AgreementCheckListener listener) {
            this.agreementCheckListener = listener;
            return this;
        }

        /**
         * 一键登录按钮的x和y的偏移量
         *
         * @param x 一键登录按钮x偏移量
         * @param y 一键登录按钮y偏移量
         * @return ConfigBuilder
         */
        public ConfigBuilder setLoginButtonMargin(int x, int y) {
            // Replaces both defaults (-1 and 36) together. There is no setter for one axis alone.
            this.loginButtonMarginX = x;
            this.loginButtonMarginY = y;
            return this;
        }

        /**
         * 一键登录点击监听
         *
         * @param listener 一键登录按钮点击回调
         * @return ConfigBuilder
         */
        public ConfigBuilder setLoginClickListener(LoginClickListener listener) {
            // Stored by reference and returned by getLoginClickListener.
            this.loginClickListener = listener;
            return this;
        }

        /**
         * 切换其它登录方式开关布局的位移
         *
         * @param x 开关布局x方向的位移
         * @param y 开关布局y方向的位移
         * @return ConfigBuilder
         */
        public ConfigBuilder setSwitchMargin(int x, int y) {
            // Defaults to 46 on both axes.
            this.switchMarginX = x;
            this.switchMarginY = y;
            return this;
        }

        /**
         * 设置手机号文本距离顶部的位移
         *
         * @param top 手机号文本距离布局顶部的位移
         * @return ConfigBuilder
         */
        public ConfigBuilder setPhoneNumberTop(int top) {
            // Resets phoneNumberLeft to 0, the mirror of setPhoneNumberLeft.
            this.phoneNumberTop = top;
            this.phoneNumberLeft = 0;
            return this;
        }

        /**
         * 设置logo高度
         *
         * @param height 图标高度
         * @return ConfigBuilder
         */
        public ConfigBuilder setLogoHeight(int height) {
            // Resets logoOffset to 0, so after setLogoOffset(10) and then setLogoHeight(120),
            // offset is 0 and height is 120.
            this.logoHeight = height;
            this.logoOffset = 0;
            return this;
        }

        /**
         * 设置按钮颜色
         *
         * @param color 颜色值
         * @return ConfigBuilder
         */
        public ConfigBuilder setButtonColor(int color) {
            this.buttonColor = color;
            return this;
        }

        /**
         * 设置登录按钮的文本
         *
         * @param text 一键登录按钮文本内容
         * @return ConfigBuilder
         */
        public ConfigBuilder setLoginButtonText(String text) {
            // null and empty text are ignored here. The previous caption, and the default-language
            // behavior, are then kept.
            if (!TextUtils.isEmpty(text)) {
                // The pattern matches strings made only of whitespace, because \s already covers
                // newlines. For example, "   " or "\n\n" match and are rejected, while " OK " does
                // not match and is accepted. The pattern is compiled anew on each call.
                Pattern pattern = Pattern.compile("^\\s*\\n*$");
                Matcher matcher = pattern.matcher(text);
                if (!matcher.matches()) {
                    loginButtonText = text;
                    // Clearing this flag stops getLoginButtonText from replacing the caption
                    // according to languageCode.
                    useDefaultLoginText = false;
                }
            }
            return this;
        }

        /**
         * 设置状态栏背景颜色
         *
         * @param color 背景颜色
         * @return ConfigBuilder
         */
        public ConfigBuilder setNavBarColor(int color){
            // Defaults to Color.WHITE, the same as the page background and the slogan color.
            this.navBarColor = color;
            return this;
        }

        /**
         * 设置背景的颜色
         *
         * @param color 背景颜色
         * @return ConfigBuilder
         */
        public ConfigBuilder setBackgroundColor(int color) {
            // Defaults to Color.WHITE.
            this.backgroundColor = color;
            return this;
        }

        /**
         * 协议栏字体颜色
         *
         * @param protocolColor 协议文字颜色
         * @return ConfigBuilder
         */
        public ConfigBuilder setProtocolColor(int protocolColor) {
            // Defaults to 0xff0086d0, the same value as the button color.
            this.protocolColor = protocolColor;
            return this;
        }

        /**
         * 设置logo偏移
         *
         * @param offset logo边距
         * @return ConfigBuilder
         */
        public ConfigBuilder setLogoOffset(int offset) {
            // Resets logoHeight to 0, so a later setLogoHeight is needed to restore the default of
            // 184.
            this.logoOffset = offset;
            this.logoHeight = 0;
            return this;
        }

        /**
         * 设置距离顶部位移
         *
         * @param offset 整体布局的上下位移
         * @return ConfigBuilder
         */
        public ConfigBuilder setTopOffset(int offset) {
            // Defaults to 0.
            this.topOffset = offset;
            return this;
        }

        /**
         * 设置登录按钮文本字体大小及字体单位
         *
         * @param textSize 登录按钮文本的字体大小
         * @param isSp     登录按钮文本的字体单位是否为sp
         * @return ConfigBuilder
         */
        public ConfigBuilder setTextSize(int textSize, boolean isSp) {
            // Sizes of 8 or below are rejected along with their unit flag. setTextSize(8, true)
            // leaves 18 and the old flag, while setTextSize(9, true) stores 9 with sp units.
            if (textSize > 8) {
                this.textSize = textSize;
                this.textSizeSp = isSp;
            }
            return this;
        }

        /**
         * 设置副标题栏的内容
         */
        public ConfigBuilder setSubtitleText(String subtitleText) {
            // Stored as given, including null. No blank-text filter is applied, unlike the button
            // text.
            this.subtitleText = subtitleText;
            return this;
        }

        /**
         * 设置多协议协议文本
         *
         * @param agreementText 协议布局的整体文本
         * @param name1         协议1名称
         * @param url1          协议1链接
         * @param name2         协议2名称
         * @param url2          协议2链接
         * @param name3         协议3名称
         * @param url3          协议3链接
         * @param name4         协议4名称
         * @param url4          协议4链接
         * @return ConfigBuilder
         */
        public ConfigBuilder setProtocols(String agreementText,
                                          String name1, String url1,
                                          String name2, String url2,
                                          String name3, String url3,
                                          String name4, String url4) {
            // The call takes effect only when agreementText contains operatorTermsPlaceholder.
            // Otherwise all nine arguments are dropped and the earlier text and protocols stay. A
            // null agreementText throws NullPointerException, because contains is called on it.
            // Names and URLs are stored as given, nulls included.
            if (agreementText.contains(operatorTermsPlaceholder)) {
                this.agreementText = agreementText;
                this.protocolName1 = name1;
                this.protocolUrl1 = url1;
                this.protocolName2 = name2;
                this.protocolUrl2 = url2;
                this.protocolName3 = name3;
                this.protocolUrl3 = url3;
                this.protocolName4 = name4;
                this.protocolUrl4 = url4;
            }
            return this;
        }

        /**
         * logo图标是否显示
         *
         * @param logoVisible 是否显示
         * @return ConfigBuilder
         */
        public ConfigBuilder setLogoVisible(boolean logoVisible) {
            // Defaults to true.
            this.logoVisible = logoVisible;
            return this;
        }

        /**
         * 设置登录按钮背景
         *
         * @param loginButtonBackground 登录按钮的背景图资源
         * @return ConfigBuilder
         */
        public ConfigBuilder setLoginButtonBackground(String loginButtonBackground) {
            // Defaults to the name "umcsdk_login_btn_bg".
            this.loginButtonBackground = loginButtonBackground;
            return this;
        }

        /**
         * 复选框是否选择
         *
         * @param checkBoxSelected 协议复选框是否勾选
         * @return ConfigBuilder
         */
        public ConfigBuilder setCheckBoxSelected(boolean checkBoxSelected) {
            // Defaults to false.
            this.checkBoxSelected = checkBoxSelected;
            return this;
        }

        /**
         * 设置logo在xy轴上的偏移
         *
         * @param x logo的x轴偏移
         * @param y logo的y轴偏移
         * @return ConfigBuilder
         */
        public ConfigBuilder setLogoMargin(int x, int y) {
            // Both default to 52. This is independent of the px/dp Y margin pair below.
            this.logoMarginX = x;
            this.logoMarginY = y;
            return this;
        }

        /**
         * 设置logo在y轴方向上的高度
         *
         * @param height 单位px,图标高度
         * @return ConfigBuilder
         */
        public ConfigBuilder setLogoMarginYPx(int height) {
            // Zeroes the dp value, so only one Y unit is non-zero after this call. The dp default
            // of 30 is lost.
            this.logoMarginYPx = height;
            this.logoMarginYDp = 0;
            return this;
        }

        /**
         * 设置logo在y轴方向上的高度
         *
         * @param height 单位dp,图标高度
         * @return ConfigBuilder
         */
        public ConfigBuilder setLogoMarginYDp(int height) {
            // Zeroes the px value, the mirror of setLogoMarginYPx.
            this.logoMarginYDp = height;
            this.logoMarginYPx = 0;
            return this;
        }

        /**
         * 设置slogan向导语的字体颜色
         *
         * @param color 向导语字体颜色
         * @return ConfigBuilder
         */
        public ConfigBuilder setSloganColor(int color) {
            // Also written by setLoginButtonTextAndSlogan, so the later call wins.
            this.sloganColor = color;
            return this;
        }

        /**
         * 设置协议复选框文字参数
         *
         * @param textSize  文字大小
         * @param textColor 文字颜色
         * @param linkColor 链接字体颜色
         * @param underline 是否有下划线
         * @param bold      是否加粗
         * @return ConfigBuilder
         */
        public ConfigBuilder setAgreementStyle(int textSize, int textColor, int linkColor, boolean underline, boolean bold) {
            // Unlike setTextSize, there is no lower bound on textSize here. Any value, including 0
            // or a negative one, is stored.
            this.agreementTextSize = textSize;
            this.agreementTextColor = textColor;
            this.agreementLinkColor = linkColor;
            this.agreementUnderline = underline;
            this.agreementBold = bold;
            return this;
        }

        /**
         * 动画
         * @param animationType 动画类型
         * @param enabled 是否启用
         * @return ConfigBuilder
         */
        public ConfigBuilder setAnimation(int animationType , boolean enabled){
            // Type and enable flag are always set together. The type defaults to 0, and the flag
            // to false.
            this.animationType = animationType;
            animationEnabled = enabled;
            return this;
        }

        /**
         * 设置登录按钮文字以及slogan样式
         *
         * @param loginText   一键登录按钮的文字
         * @param sloganColor slogan向导语的字体颜色
         * @param sloganSize  slogan向导语的字体大小
         * @param bold        slogan向导语是否加粗
         * @return ConfigBuilder
         */
        public ConfigBuilder setLoginButtonTextAndSlogan(String loginText, int sloganColor, int sloganSize, boolean bold) {
            // Same blank-text filter as setLoginButtonText. Rejected text keeps the current
            // caption but does not stop the slogan fields below from being applied.
            if (!TextUtils.isEmpty(loginText)) {
                Pattern pattern = Pattern.compile("^\\s*\\n*$");
                Matcher matcher = pattern.matcher(loginText);
                if (!matcher.matches()) {
                    loginButtonText = loginText;
                    useDefaultLoginText = false;
                }
            }
            // Applied unconditionally, even when the caption was rejected.
            this.sloganColor = sloganColor;
            this.sloganTextSize = sloganSize;
            this.sloganBold = bold;
            return this;
        }

        /**
         * 未选中时复选框图案
         *
         * @param unCheckedImageName 协议复选框未选中的图片
         * @return ConfigBuilder
         */
        public ConfigBuilder setUncheckImageName(String unCheckedImageName) {
            this.uncheckImageName = unCheckedImageName;
            return this;
        }

        public ConfigBuilder setAgreementRequired(boolean agreementRequired){
            // Same effect as assigning the public agreementRequired field directly.
            this.agreementRequired = agreementRequired;
            return this;
        }

        /**
         * 设置整体布局的对齐方式
         *
         * @param gravity 对齐方向
         * @return ConfigBuilder
         */
        public ConfigBuilder setGravity(int gravity) {
            // Defaults to Gravity.CENTER.
            this.gravity = gravity;
            return this;
        }

        /**
         * @param agreementPrompt 不勾选协议时的提示词
         * @return ConfigBuilder
         */
        public ConfigBuilder setAgreementPrompt(String agreementPrompt){
            // A prompt counts as an error when it is null, empty, or longer than 100 characters.
            // For example, a 101-character string fails while one of exactly 100 passes. The flag
            // is copied into the config, where getAgreementPrompt then replaces the text with a
            // localized default on every read.
            agreementPromptError = TextUtils.isEmpty(agreementPrompt) || agreementPrompt.length() > 100;
            // On error a simplified Chinese default is stored here. The config's getter may still
            // swap it for the traditional Chinese or English version.
            this.agreementPrompt = agreementPromptError ? "请勾选同意服务条款" : agreementPrompt;
            return this;
        }

        /**
         * 自定义view布局
         * 调用该方法会使得{@link #setCustomViewResId(int)}属性失效
         *
         * @param view 自定义view的view对象
         * @return ConfigBuilder
         */
        public ConfigBuilder setCustomView(View view) {
            // Setting -1 makes the resource id inactive. Passing null here leaves neither custom
            // view nor resource id set.
            customView = view;
            customViewResId = -1;
            return this;
        }

        /**
         * 设置文字语言
         *
         * @param code 1为繁体中文,2为英文,默认为简体中文
         * @return ConfigBuilder
         */
        public ConfigBuilder setLanguageCode(int code){
            // Stored without range checks. The text getters only act on 1 and 2.
            languageCode = code;
            return this;
        }

        /**
         * 设置内容布局距顶部的距离
         *
         * @param marginTop 距顶部的位移
         * @return ConfigBuilder
         */
        public ConfigBuilder setContentMarginTop(int marginTop) {
            // Defaults to 0.
            this.contentMarginTop = marginTop;
            return this;
        }

        /**
         * 设置标题栏
         *
         * @param visible 是否显示
         * @return ConfigBuilder
         */
        public ConfigBuilder setTitleBarVisible(boolean visible){
            // Defaults to true.
            isTitleBarVisible = visible;
            return this;
        }

        /**
         * 设置品牌栏偏移量
         *
         * @param brandMarginX 品牌栏偏移量x
         * @param brandMarginY 品牌栏偏移量y
         * @return ConfigBuilder
         */
        public ConfigBuilder setBrandMargin(int brandMarginX, int brandMarginY) {
            // Both default to 0.
            this.brandMarginX = brandMarginX;
            this.brandMarginY = brandMarginY;
            return this;
        }

        /**
         * 设置slogan偏移量
         *
         * @param sloganMarginX slogan偏移量x
         * @param sloganMarginY slogan偏移量y
         * @return ConfigBuilder
         */
        public ConfigBuilder setSloganMargin(int sloganMarginX, int sloganMarginY) {
            // Both default to 0. The slogan color, size and bold flag come from setSloganColor or
            // setLoginButtonTextAndSlogan.
            this.sloganMarginX = sloganMarginX;
            this.sloganMarginY = sloganMarginY;
            return this;
        }

        /**
         * 自定义view布局
         * 调用该方法会使得{@link #setCustomView(View)}属性失效
         *
         * @param viewResId 自定义view的布局资源id
         * @return ConfigBuilder
         */
        public ConfigBuilder setCustomViewResId(int viewResId) {
            // Clears customView, so only this resource id is in effect afterwards.
            customViewResId = viewResId;
            customView = null;
            return this;
        }

        /**
         * 自定义协议1名称和跳转页地址
         *
         * @param protocolName 协议栏名称
         * @param protocolUrl  跳转url
         * @return ConfigBuilder
         */
        public ConfigBuilder setCustomProtocol1(String protocolName, String protocolUrl) {
            // Stored separately from the protocol fields set by setProtocols. The custom pair is
            // not checked against operatorTermsPlaceholder.
            customProtocolName1 = protocolName;
            customProtocolUrl1 = protocolUrl;
            return this;
        }

        /**
         * 自定义协议2名称和跳转页地址
         *
         * @param protocolName 协议栏名称
         * @param protocolUrl  跳转url
         * @return ConfigBuilder
         */
        public ConfigBuilder setCustomProtocol2(String protocolName, String protocolUrl) {
            // Same as setCustomProtocol1, but for the second custom slot. The field order makes no
            // difference.
            customProtocolUrl2 = protocolUrl;
            customProtocolName2 = protocolName;
            return this;
        }

        /**
         * 设置协议复选框参数
         *
         * @param checkImageName   选中图标
         * @param unCheckImageName 未选中图标
         * @param width            复选框宽
         * @param height           复选框高
         * @return ConfigBuilder
         */
        public ConfigBuilder setCheckImage(String checkImageName, String unCheckImageName, int width, int height) {
            // Overwrites both images and both dimensions at once. An earlier setCheckImageName or
            // setUncheckImageName is replaced, nulls included.
            this.checkImageName = checkImageName;
            uncheckImageName = unCheckImageName;
            this.checkImageWidth = width;
            this.checkImageHeight = height;
            return this;
        }
    }
}
