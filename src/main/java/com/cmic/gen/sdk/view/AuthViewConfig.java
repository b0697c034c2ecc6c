/*
 * Holds the look and behaviour settings of a number-login screen and builds them through a nested
 * builder. The builder starts every field at a default, and each setter changes one or more fields
 * and returns the builder so calls can be chained. Some setters clear a partner field, so only the
 * last-set value of that pair takes effect. build() copies every builder field into a new
 * AuthViewConfig through the private constructor. Most getters return stored values, but
 * getTermsErrorText and getLoginBtnText choose language-specific text from languageType and write
 * it back into the field. Listeners are held by reference and handed out through their getters.
 */
package com.cmic.gen.sdk.view;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.regex.Pattern;

/**
 * Can only be created by AuthViewConfigBuilder.build(), since the constructor is private; nothing
 * but the two text getters writes these fields after construction.
 */
public class AuthViewConfig {
    /**
     * The four listeners are null unless the matching builder setter was called, so callers of
     * their getters must handle null.
     */
    private BackPressListener backPressListener;
    private CheckListener checkListener;
    private ResultListener2 resultListener;
    private AuthListener authListener;
    private View customView;
    /**
     * Only one of customView and customViewPosition is in effect at a time, because each builder
     * setter resets the other (position -1 or view null).
     */
    private int customViewPosition;
    private int dialogMode;
    private boolean dialogCancelable;
    private int titleTextSize;
    private String titleText;
    private int titleGravity;
    private int navColor;
    private int accentColor;
    private String returnBgName;
    private int logoWidth;
    private int logoHeight;
    private ImageView.ScaleType logoScaleType;
    private int btnTextSize;
    private boolean btnTextBold;
    private int btnColor;
    private int btnOffsetY;
    private int btnWidth;
    private int btnMarginBottom;
    /**
     * Stays true unless a non-blank text reached the builder through setLoginBtnText or setSlogan;
     * while true, getLoginBtnText may replace loginBtnText with a language-specific default.
     */
    private boolean useDefaultLoginText = true; // 是否用默认的登录文案
    private String loginBtnText;
    private int sloganTextSize;
    private boolean sloganBold;
    private int sloganColor;
    private String loginBtnBgName;
    private int numberTopMargin;
    private int numberLeftMargin;
    private int authTopMargin;
    private int authLeftMargin;
    private int authWidth;
    private int authHeight;
    private String checkImageName;
    private String uncheckImageName;
    private int checkImageWidth;
    private int checkImageHeight;
    private boolean checkedByDefault;
    private String agreementText;
    private String protocolName1;
    private String protocolUrl1;
    private String protocolName2;
    private String protocolUrl2;
    private String protocolName3 = null;
    private String protocolUrl3 = null;
    private String protocolName4 = null;
    private String protocolUrl4 = null;
    private int dialogTopMargin;
    private boolean dialogFullScreen;
    private int dialogBgColor;
    private int dialogBorderColor;
    private boolean dialogBottomSheet;
    private int navWidth;
    private int navHeight;
    private int navTopMargin;
    private int navBottomMargin;
    private boolean navHidden;
    private int navBarMode;
    private String firstProtocolName;
    private String firstProtocolUrl;
    private String secondProtocolUrl;
    private String secondProtocolName;
    private int logoMarginRight;
    private int logoMarginBottom;
    private int logoMarginLeft;
    private int logoMarginTop;
    private int navLeftOffset;
    private int navStyle;
    private int languageType;
    private boolean titleVisible;
    private boolean checkboxVisible;
    /**
     * setProtocols ignores any agreement text that does not contain this marker; the builder's
     * default agreementText contains it.
     */
    public static final String TERMS_PLACEHOLDER = "$$运营商条款$$";
    private String termsErrorText;
    /**
     * True when setTermsErrorText got null, empty or over-long text; getTermsErrorText then swaps
     * in a default message chosen by languageType.
     */
    private boolean showTermsError;
    private String brandName;
    /**
     * The only final field, so it is assigned exactly once here in the constructor and cannot
     * change afterwards.
     */
    private final boolean termsRequired;

    /**
     * Copies every builder field one by one, so a field added to the builder but not copied here
     * keeps its Java default in the config. Primitive and String values are copied, but the View
     * and listener objects are the same instances the builder holds. Later builder calls do not
     * change a config that was already built.
     */
    private AuthViewConfig(AuthViewConfigBuilder builder) {
        dialogMode = builder.dialogMode;
		dialogCancelable = builder.dialogCancelable;
		customView = builder.customView;
		customViewPosition = builder.customViewPosition;
		titleTextSize = builder.titleTextSize;
		titleText = builder.titleText;
		titleGravity = builder.titleGravity;
		navColor = builder.navColor;
		accentColor = builder.accentColor;
		returnBgName = builder.returnBgName;
		logoWidth = builder.logoWidth;
		logoHeight = builder.logoHeight;
		logoScaleType = builder.logoScaleType;
		btnTextSize = builder.btnTextSize;
		btnTextBold = builder.btnTextBold;
		btnColor = builder.btnColor;
		btnOffsetY = builder.btnOffsetY;
		btnWidth = builder.btnWidth;
		btnMarginBottom = builder.btnMarginBottom;
		loginBtnText = builder.loginBtnText;
		useDefaultLoginText = builder.useDefaultLoginText;
		sloganTextSize = builder.sloganTextSize;
		sloganBold = builder.sloganBold;
		sloganColor = builder.sloganColor;
		loginBtnBgName = builder.loginBtnBgName;
		numberTopMargin = builder.numberTopMargin;
		numberLeftMargin = builder.numberLeftMargin;
		authTopMargin = builder.authTopMargin;
		authLeftMargin = builder.authLeftMargin;
		authWidth = builder.authWidth;
		authHeight = builder.authHeight;
		termsErrorText = builder.termsErrorText;
		showTermsError = builder.showTermsError;
		backPressListener = builder.backPressListener;
		authListener = builder.authListener;
		resultListener = builder.resultListener;
		checkListener = builder.checkListener;
		checkImageName = builder.checkImageName;
		uncheckImageName = builder.uncheckImageName;
		checkImageWidth = builder.checkImageWidth;
		checkImageHeight = builder.checkImageHeight;
		checkedByDefault = builder.checkedByDefault;
		agreementText = builder.agreementText;
		protocolName1 = builder.protocolName1;
		protocolUrl1 = builder.protocolUrl1;
		protocolName2 = builder.protocolName2;
		protocolUrl2 = builder.protocolUrl2;
		protocolName3 = builder.protocolName3;
		protocolUrl3 = builder.protocolUrl3;
		protocolName4 = builder.protocolName4;
		protocolUrl4 = builder.protocolUrl4;
		dialogTopMargin = builder.dialogTopMargin;
		dialogFullScreen = builder.dialogFullScreen;
		dialogBgColor = builder.dialogBgColor;
		dialogBorderColor = builder.dialogBorderColor;
		dialogBottomSheet = builder.dialogBottomSheet;
		navWidth = builder.navWidth;
		navHeight = builder.navHeight;
		navTopMargin = builder.navTopMargin;
		navBottomMargin = builder.navBottomMargin;
		navHidden = builder.navHidden;
		navBarMode = builder.navBarMode;
		firstProtocolName = builder.firstProtocolName;
		firstProtocolUrl = builder.firstProtocolUrl;
		secondProtocolUrl = builder.secondProtocolUrl;
		secondProtocolName = builder.secondProtocolName;
		logoMarginRight = builder.logoMarginRight;
		logoMarginBottom = builder.logoMarginBottom;
		logoMarginLeft = builder.logoMarginLeft;
		logoMarginTop = builder.logoMarginTop;
		navLeftOffset = builder.navLeftOffset;
		navStyle = builder.navStyle;
		languageType = builder.languageType;
		titleVisible = builder.titleVisible;
		checkboxVisible = builder.checkboxVisible;
		brandName = builder.brandName;
		// Must stay in the constructor, because a final field has to be assigned before the
		// constructor returns.
		termsRequired = builder.termsRequired;
    }

    public String getCheckImageName() {
        return checkImageName;
    }

    public String getSecondProtocolName() {
        return secondProtocolName;
    }

    public String getFirstProtocolUrl() {
        return firstProtocolUrl;
    }

    public int getLanguageType() {
        return languageType;
    }

    public String getFirstProtocolName() {
        return firstProtocolName;
    }

    public int getNavBarMode() {
        return navBarMode;
    }

    public String getSecondProtocolUrl() {
        return secondProtocolUrl;
    }

    /**
     * With showTermsError set, the text is chosen by languageType: 1 gives traditional Chinese, 2
     * gives English, and any other value (0 included) gives simplified Chinese. The choice is
     * stored back into termsErrorText, so repeated calls give the same result. Without the flag,
     * the stored custom text is returned as is. If setTermsErrorText was never called, the flag is
     * false and the field is null, so this returns null.
     */
    public String getTermsErrorText() {
        if (showTermsError) {
            if (languageType == 1) {
                termsErrorText = "請勾選同意服務條款";
            } else if (languageType == 2) {
                termsErrorText = "Please check to agree to the terms of service";
            } else {
                termsErrorText = "请勾选同意服务条款";
            }
        } else {
            return termsErrorText;
        }
        return termsErrorText;
    }

    public int getCheckImageHeight() {
        return checkImageHeight;
    }

    public int getCheckImageWidth() {
        return checkImageWidth;
    }

    public int getDialogBgColor() {
        return dialogBgColor;
    }

    public int getDialogBorderColor() {
        return dialogBorderColor;
    }

    public String getTitleText() {
        return titleText;
    }

    public int getTitleTextSize() {
        return titleTextSize;
    }

    public String getProtocolName1() {
        return protocolName1;
    }

    public String getProtocolName2() {
        return protocolName2;
    }

    public String getProtocolName4() {
        return protocolName4;
    }

    public String getProtocolName3() {
        return protocolName3;
    }

    public String getProtocolUrl1() {
        return protocolUrl1;
    }

    public BackPressListener getBackPressListener() {
        return backPressListener;
    }

    public String getProtocolUrl3() {
        return protocolUrl3;
    }

    public String getProtocolUrl2() {
        return protocolUrl2;
    }

    public String getProtocolUrl4() {
        return protocolUrl4;
    }

    public View getCustomView() {
        return customView;
    }

    public CheckListener getCheckListener() {
        return checkListener;
    }

    public ResultListener2 getResultListener() {
        return resultListener;
    }

    public AuthListener getAuthListener() {
        return authListener;
    }

    public String getLoginBtnBgName() {
        return loginBtnBgName;
    }

    public int getCustomViewPosition() {
        return customViewPosition;
    }

    public int getNumberLeftMargin() {
        return numberLeftMargin;
    }

    public int getAuthTopMargin() {
        return authTopMargin;
    }

    public ImageView.ScaleType getLogoScaleType() {
        return logoScaleType;
    }

    /**
     * Only a builder default (useDefaultLoginText true) is replaced: languageType 1 gives
     * traditional Chinese and 2 gives "Login". Language 0 or any other value keeps the builder's
     * simplified default. A custom text is returned unchanged for every language. Example: no
     * custom text and languageType 2 gives "Login", which is also written into loginBtnText.
     */
    public String getLoginBtnText() {
        if (useDefaultLoginText) {
            if (languageType != 0) {
                if (languageType == 1) {
                    loginBtnText = "本機號碼登錄";
                } else if (languageType == 2) {
                    loginBtnText = "Login";
                }
            }
        }
        return loginBtnText;
    }

    public int getAuthLeftMargin() {
        return authLeftMargin;
    }

    public int getAuthWidth() {
        return authWidth;
    }

    public int getAuthHeight() {
        return authHeight;
    }

    public int getSloganColor() {
        return sloganColor;
    }

    public int getSloganTextSize() {
        return sloganTextSize;
    }

    public int getAccentColor() {
        return accentColor;
    }

    public int getNumberTopMargin() {
        return numberTopMargin;
    }

    public int getLogoHeight() {
        return logoHeight;
    }

    public String getReturnBgName() {
        return returnBgName;
    }

    public int getBtnWidth() {
        return btnWidth;
    }

    public int getNavColor() {
        return navColor;
    }

    public int getLogoWidth() {
        return logoWidth;
    }

    public int getTitleGravity() {
        return titleGravity;
    }

    public int getBtnMarginBottom() {
        return btnMarginBottom;
    }

    public int getBtnOffsetY() {
        return btnOffsetY;
    }

    public int getBtnTextSize() {
        return btnTextSize;
    }

    public String getAgreementText() {
        return agreementText;
    }

    public String getBrandName() {
        return brandName;
    }

    public int getNavWidth() {
        return navWidth;
    }

    public int getNavHeight() {
        return navHeight;
    }

    public int getNavTopMargin() {
        return navTopMargin;
    }

    public int getNavBottomMargin() {
        return navBottomMargin;
    }

    public int getDialogTopMargin() {
        return dialogTopMargin;
    }

    public int getDialogMode() {
        return dialogMode;
    }

    public String getUncheckImageName() {
        return uncheckImageName;
    }

    public int getNavStyle() {
        return navStyle;
    }

    public boolean isTermsRequired() {
        return termsRequired;
    }

    public int getNavLeftOffset() {
        return navLeftOffset;
    }

    public int getBtnColor() {
        return btnColor;
    }

    public int getLogoMarginLeft() {
        return logoMarginLeft;
    }

    public int getLogoMarginTop() {
        return logoMarginTop;
    }

    public boolean isCheckboxVisible() {
        return checkboxVisible;
    }

    public boolean isTitleVisible() {
        return titleVisible;
    }

    public boolean isNavHidden() {
        return navHidden;
    }

    public boolean isBtnTextBold() {
        return btnTextBold;
    }

    public boolean isDialogCancelable() {
        return dialogCancelable;
    }

    public int getLogoMarginBottom() {
        return logoMarginBottom;
    }

    public boolean isCheckedByDefault() {
        return checkedByDefault;
    }

    public boolean isDialogFullScreen() {
        return dialogFullScreen;
    }

    public boolean isDialogBottomSheet() {
        return dialogBottomSheet;
    }

    public boolean isSloganBold() {
        return sloganBold;
    }

    public int getLogoMarginRight() {
        return logoMarginRight;
    }

    /**
     * Mutable builder whose field initialisers are the defaults of the login screen. It can be
     * reused, because build() reads its current state each time. Pairs such as
     * authWidth/authHeight, btnWidth/btnMarginBottom, navTopMargin/navBottomMargin and
     * customView/customViewPosition are kept exclusive by their setters.
     */
    public static class AuthViewConfigBuilder {
        /**
         * Public and false by default; it can be set directly or through setTermsRequired, and
         * build() copies it into the final field of the config.
         */
        public boolean termsRequired;
        private BackPressListener backPressListener;
        private AuthListener authListener;
        private ResultListener2 resultListener;
        private CheckListener checkListener;
        private int dialogMode = 0;
        private boolean dialogCancelable = false;
        private View customView = null;
        private int customViewPosition = -1;
        private int titleTextSize = -1;
        private String titleText;
        private int titleGravity = Gravity.CENTER;
        private int navColor = Color.WHITE;
        private int accentColor = 0xff0086D0;
        private String returnBgName = "return_bg";
        /**
         * Defaults to the layout-params WRAP_CONTENT constant, not a pixel size, so code reading
         * logoWidth and logoHeight must allow for that negative constant.
         */
        private int logoWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int logoHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        private ImageView.ScaleType logoScaleType = ImageView.ScaleType.CENTER;
        private int btnTextSize = 18;
        private boolean btnTextBold = false;
        private int btnColor = 0xff0086D0;
        private int btnOffsetY = 0;
        private int btnWidth = 184;
        private int btnMarginBottom = 0;
        /**
         * Used as is for languageType 0 or any value other than 1 and 2; getLoginBtnText replaces
         * it for 1 and 2 unless custom text was set.
         */
        private String loginBtnText = "本机号码一键登录";
        private boolean useDefaultLoginText = true; // 是否用默认的登录文案
        private int sloganTextSize = 15;
        private boolean sloganBold = false;
        private int sloganColor = Color.WHITE;
        private String loginBtnBgName = "umcsdk_login_btn_bg";
        private int numberTopMargin = -1;
        private int numberLeftMargin = 36;
        private int authTopMargin = 46;
        private int authLeftMargin = 46;
        /**
         * Default width 254 with height 0 follows the rule kept by setAuthWidth and setAuthHeight
         * that at most one of the two is non-zero once either is set.
         */
        private int authWidth = 254;
        private int authHeight = 0;
        private String termsErrorText;
        private boolean showTermsError;
        private String checkImageName = "umcsdk_check_image";
        private String uncheckImageName = "umcsdk_uncheck_image";
        private int checkImageWidth = 9;
        private int checkImageHeight = 9;
        private boolean checkedByDefault = false;
        /**
         * The default already contains TERMS_PLACEHOLDER, so it would itself pass the check in
         * setProtocols.
         */
        private String agreementText = "登录即同意$$运营商条款$$并使用本机号码登录";
        private String protocolName1 = null;
        private String protocolUrl1 = null;
        private String protocolName2 = null;
        private String protocolUrl2 = null;
        private String protocolName3 = null;
        private String protocolUrl3 = null;
        private String protocolName4 = null;
        private String protocolUrl4 = null;
        private int dialogTopMargin = 10;
        private boolean dialogFullScreen = false;
        private int dialogBgColor = 0xff666666;
        private int dialogBorderColor = 0xff0BBE06;
        private boolean dialogBottomSheet = false;
        private int navWidth = 52;
        private int navHeight = 52;
        private int navTopMargin = 0;
        private int navBottomMargin = 30;
        /**
         * The navigation bar starts hidden; setNavHidden(false) is needed to show it.
         */
        private boolean navHidden = true;
        private int navBarMode;
        private String firstProtocolName;
        private String firstProtocolUrl;
        private String secondProtocolUrl;
        private String secondProtocolName;
        private int logoMarginRight;
        private int logoMarginBottom;
        private int logoMarginLeft;
        private int logoMarginTop;
        private int navLeftOffset = 0;
        private int navStyle = -1;
        private int languageType = 0;
        private boolean checkboxVisible = true;
        private boolean titleVisible = true;
        private String brandName;


        /**
         * Each call returns a new, separate config from the builder's current values.
         */
        public AuthViewConfig build() {
            return new AuthViewConfig(this);
        }

        public AuthViewConfigBuilder setNavLeftOffset(int navLeftOffset) {
            // Stored without any range check; the value is passed on as given.
            this.navLeftOffset = navLeftOffset;
            return this;
        }

        public AuthViewConfigBuilder setAuthHeight(int height){
            // Zeroes authWidth, so the width set earlier (254 by default) is dropped and only the
            // height stays.
            this.authHeight = height;
            this.authWidth = 0;
            return this;
        }

        public AuthViewConfigBuilder setTitleVisible(boolean titleVisible) {
            this.titleVisible = titleVisible;
            return this;
        }

        public AuthViewConfigBuilder setCheckImageName(String name) {
            this.checkImageName = name;
            return this;
        }

        public AuthViewConfigBuilder setDialogColors(int bgColor, int borderColor) {
            // Writes the same two fields as setDialogStyle, so whichever of the two is called last
            // decides the colours.
            this.dialogBgColor = bgColor;
            this.dialogBorderColor = borderColor;
            return this;
        }

        /**
         * 导航栏宽、高
         *
         * @param navWidth
         * @param navHeight
         */
        public AuthViewConfigBuilder setNavSize(int navWidth, int navHeight) {
            // Both values are stored without a range check.
            this.navWidth = navWidth;
            this.navHeight = navHeight;
            return this;
        }

        public AuthViewConfigBuilder setTitle(int titleTextSize, String titleText) {
            // Sets size and text together; titleTextSize stays -1 and titleText null until this is
            // called.
            this.titleTextSize = titleTextSize;
            this.titleText = titleText;
            return this;
        }

        public AuthViewConfigBuilder setResultListener(ResultListener2 resultListener) {
            this.resultListener = resultListener;
            return this;
        }

        /**
         * back键按下事件监听
         *
         * @param backPressListener
         */
        public AuthViewConfigBuilder setBackPressListener(BackPressListener backPressListener) {
            this.backPressListener = backPressListener;
            return this;
        }

        public AuthViewConfigBuilder setCheckListener(CheckListener checkListener) {
            this.checkListener = checkListener;
            return this;
        }

        /**
         * 号码栏距离顶部布局top、左边距
         */
        public AuthViewConfigBuilder setNumberMargin(int top, int left) {
            this.numberTopMargin = top;
            this.numberLeftMargin = left;
            return this;
        }

        public AuthViewConfigBuilder setAuthListener(AuthListener authListener) {
            this.authListener = authListener;
            return this;
        }

        /**
         * 为授权登录按钮边距（上、左）
         */
        public AuthViewConfigBuilder setAuthMargin(int top, int left) {
            this.authTopMargin = top;
            this.authLeftMargin = left;
            return this;
        }

        /**
         * 授权登录按钮的宽度
         */
        public AuthViewConfigBuilder setAuthWidth(int width) {
            // Zeroes authHeight, so width and height are never both non-zero after either setter.
            this.authWidth = width;
            this.authHeight = 0;
            return this;
        }

        /**
         * 登录按钮宽度
         */
        public AuthViewConfigBuilder setBtnWidth(int width) {
            // Zeroes btnMarginBottom, undoing an earlier setBtnMarginBottom; the default is width
            // 184 with margin 0.
            this.btnWidth = width;
            this.btnMarginBottom = 0;
            return this;
        }

        public AuthViewConfigBuilder setAccentColor(int accentColor) {
            this.accentColor = accentColor;
            return this;
        }

        /**
         * 登录按钮的名称
         */
        public AuthViewConfigBuilder setLoginBtnText(String loginBtnText) {
            // TextUtils.isEmpty covers both null and "", and the pattern also rejects
            // whitespace-only text because \s includes line breaks; for example "  \n" is ignored
            // and the default text and useDefaultLoginText stay as they are.
            if (TextUtils.isEmpty(loginBtnText)) return this;
            Pattern pattern = Pattern.compile("^\\s*\\n*$");
            if (pattern.matcher(loginBtnText).matches()) return this;
            this.loginBtnText = loginBtnText;
            // Clearing the flag stops getLoginBtnText from replacing this text by language.
            this.useDefaultLoginText = false;
            return this;
        }

        /**
         * 标题栏背景
         */
        public AuthViewConfigBuilder setNavColor(int navColor) {
            this.navColor = navColor;
            return this;
        }

        /**
         * 登录按钮的背景颜色
         */
        public AuthViewConfigBuilder setBtnColor(int btnColor) {
            this.btnColor = btnColor;
            return this;
        }

        /**
         * 底部登录按钮距离底部的边距
         */
        public AuthViewConfigBuilder setBtnMarginBottom(int btnMarginBottom) {
            // Zeroes btnWidth, so it cannot be combined with an explicit button width; the last of
            // the two setters wins.
            this.btnMarginBottom = btnMarginBottom;
            this.btnWidth = 0;
            return this;
        }

        /**
         * 登录按钮的Y轴偏移
         */
        public AuthViewConfigBuilder setBtnOffsetY(int btnOffsetY) {
            this.btnOffsetY = btnOffsetY;
            return this;
        }

        /**
         * 按钮的字体大小（须大于8）、是否加粗
         */
        public AuthViewConfigBuilder setBtnTextSize(int btnTextSize, boolean bold) {
            // Sizes of 8 or less are ignored together with the bold flag; for example (8, true)
            // leaves the size at 18 and bold false.
            if (btnTextSize > 8) {
                this.btnTextSize = btnTextSize;
                this.btnTextBold = bold;
            }
            return this;
        }

        /**
         * 品牌名
         */
        public AuthViewConfigBuilder setBrandName(String brandName) {
            this.brandName = brandName;
            return this;
        }

        /**
         * 隐私协议文案及协议名称、地址，文案须包含$$运营商条款$$，否则设置无效
         */
        public AuthViewConfigBuilder setProtocols(String agreementText,
                                                  String protocolName1, String protocolUrl1,
                                                  String protocolName2, String protocolUrl2,
                                                  String protocolName3, String protocolUrl3,
                                                  String protocolName4, String protocolUrl4) {
            // agreementText must be non-null, since contains is called on it. Without the marker
            // the whole call is dropped, including all eight protocol names and URLs, so a text
            // such as "同意条款" leaves every previous value unchanged.
            if (!agreementText.contains(TERMS_PLACEHOLDER)) {
                return this;
            }
            this.agreementText = agreementText;
            this.protocolName1 = protocolName1;
            this.protocolUrl1 = protocolUrl1;
            this.protocolName2 = protocolName2;
            this.protocolUrl2 = protocolUrl2;
            this.protocolName3 = protocolName3;
            this.protocolUrl3 = protocolUrl3;
            this.protocolName4 = protocolName4;
            this.protocolUrl4 = protocolUrl4;
            return this;
        }

        /**
         * 是否隐藏标题栏，默认是true
         */
        public AuthViewConfigBuilder setNavHidden(boolean navHidden) {
            // Defaults to true, so the navigation bar stays hidden unless this is called with
            // false.
            this.navHidden = navHidden;
            return this;
        }

        /**
         * 登录按钮的背景图
         */
        public AuthViewConfigBuilder setLoginBtnBgName(String loginBtnBgName) {
            // Only the name is stored; it is not checked here that a resource of that name exists.
            this.loginBtnBgName = loginBtnBgName;
            return this;
        }

        /**
         * 默认勾选协议框
         */
        public AuthViewConfigBuilder setCheckedByDefault(boolean checkedByDefault) {
            // Sets only the initial state of the checkbox; whether checking is required is set
            // separately by setTermsRequired.
            this.checkedByDefault = checkedByDefault;
            return this;
        }

        /**
         * 导航栏与顶部距离，navTopMargin与navBottomMargin不可同时生效
         */
        public AuthViewConfigBuilder setNavTopMargin(int navTopMargin) {
            this.navTopMargin = navTopMargin;
            // Zeroes navBottomMargin (default 30), so only the top margin stays in effect.
            this.navBottomMargin = 0;
            return this;
        }

        /**
         * 与底部距离，navTopMargin与navBottomMargin不可同时生效
         */
        public AuthViewConfigBuilder setNavBottomMargin(int navBottomMargin) {
            this.navBottomMargin = navBottomMargin;
            // Zeroes navTopMargin, so only the bottom margin stays in effect.
            this.navTopMargin = 0;
            return this;
        }

        /**
         * 标语颜色
         */
        public AuthViewConfigBuilder setSloganColor(int sloganColor) {
            this.sloganColor = sloganColor;
            return this;
        }

        /**
         * 弹窗样式（弹窗顶部Margin、弹窗背景色、边框颜色、是否底部弹窗、是否全屏）
         */
        public AuthViewConfigBuilder setDialogStyle(int dialogTopMargin,
                                                    int dialogBgColor, int dialogBorderColor,
                                                    boolean dialogBottomSheet, boolean dialogFullScreen) {
            // All five dialog settings are replaced together; the background and border colours
            // overlap with setDialogColors.
            this.dialogTopMargin = dialogTopMargin;
            this.dialogBgColor = dialogBgColor;
            this.dialogBorderColor = dialogBorderColor;
            this.dialogBottomSheet = dialogBottomSheet;
            this.dialogFullScreen = dialogFullScreen;
            return this;
        }

        /**
         * 弹窗模式、是否可取消
         */
        public AuthViewConfigBuilder setDialogMode(int dialogMode, boolean cancelable) {
            // The mode value is stored as given; 0 is the default.
            this.dialogMode = dialogMode;
            this.dialogCancelable = cancelable;
            return this;
        }

        public AuthViewConfigBuilder setNavStyle(int navStyle) {
            this.navStyle = navStyle;
            return this;
        }

        /**
         * 标语设置（文案、颜色、字体大小、字体是否加粗）
         */
        public AuthViewConfigBuilder setSlogan(String loginBtnText, int sloganColor, int sloganTextSize, boolean bold) {
            // The text argument is written into loginBtnText, not into a separate slogan field,
            // under the same non-blank rule as setLoginBtnText. Colour, size and bold are applied
            // even when the text is rejected.
            Pattern pattern = Pattern.compile("^\\s*\\n*$");
            if (!TextUtils.isEmpty(loginBtnText) && !pattern.matcher(loginBtnText).matches()) {
                this.loginBtnText = loginBtnText;
                this.useDefaultLoginText = false;
            }
            this.sloganColor = sloganColor;
            this.sloganTextSize = sloganTextSize;
            this.sloganBold = bold;
            return this;
        }

        /**
         * uncheck勾选图片名
         */
        public AuthViewConfigBuilder setUncheckImageName(String uncheckImageName) {
            this.uncheckImageName = uncheckImageName;
            return this;
        }

        /**
         * 是否必须勾选协议框
         */
        public AuthViewConfigBuilder setTermsRequired(boolean termsRequired) {
            // Same effect as writing the public termsRequired field directly.
            this.termsRequired = termsRequired;
            return this;
        }

        /**
         * 标题的位置
         */
        public AuthViewConfigBuilder setTitleGravity(int titleGravity) {
            this.titleGravity = titleGravity;
            return this;
        }

        /**
         * <p>未勾选条款的提示消息，为空或长度超过100时使用默认提示：请勾选同意服务条款</p>
         *
         * @param termsErrorText
         */
        public AuthViewConfigBuilder setTermsErrorText(String termsErrorText) {
            // The flag is set for null, empty or longer-than-100 text: a 100-character message is
            // kept, a 101-character one is replaced. When the flag is set, a simplified-Chinese
            // default is stored, which getTermsErrorText later replaces by language.
            this.showTermsError = TextUtils.isEmpty(termsErrorText) || (termsErrorText.length() > 100);
            this.termsErrorText = showTermsError ? "请勾选同意服务条款" : termsErrorText;
            return this;
        }

        /**
         * 自定义view
         */
        public AuthViewConfigBuilder setCustomView(View customView) {
            // Resets customViewPosition to -1, so a position set earlier is dropped.
            this.customView = customView;
            this.customViewPosition = -1;
            return this;
        }

        /**
         * 国际化类型（0：简体，1：繁体，2：英文）
         */
        public AuthViewConfigBuilder setLanguageType(int languageType) {
            // Only 1 and 2 are treated specially by the two text getters; 0 and every other value
            // fall back to simplified-Chinese text.
            this.languageType = languageType;
            return this;
        }

        public AuthViewConfigBuilder setNavBarMode(int navBarMode) {
            // Stored as given without any check.
            this.navBarMode = navBarMode;
            return this;
        }

        /**
         * 是否显示协议复选框
         */
        public AuthViewConfigBuilder setCheckboxVisible(boolean checkboxVisible) {
            // Only visibility is stored; checkedByDefault and termsRequired are set independently.
            this.checkboxVisible = checkboxVisible;
            return this;
        }

        /**
         * logo距离右边的边距、底部边距
         */
        public AuthViewConfigBuilder setLogoRightBottom(int logoMarginRight, int logoMarginBottom) {
            // Sets the right and bottom logo margins; the left and top margins are kept as they
            // are and set only by setLogoLeftTop.
            this.logoMarginRight = logoMarginRight;
            this.logoMarginBottom = logoMarginBottom;
            return this;
        }

        /**
         * logo距离左边的边距、顶部边距
         */
        public AuthViewConfigBuilder setLogoLeftTop(int logoMarginLeft, int logoMarginTop) {
            // Sets the left and top logo margins; all four logo margins default to 0.
            this.logoMarginLeft = logoMarginLeft;
            this.logoMarginTop = logoMarginTop;
            return this;
        }

        /**
         * 自定义view添加的位置，设置后清除已设置的自定义view
         */
        public AuthViewConfigBuilder setCustomViewPosition(int customViewPosition) {
            // Clears customView, so only the position survives; a later setCustomView clears it
            // again.
            this.customViewPosition = customViewPosition;
            this.customView = null;
            return this;
        }

        /**
         * 设置第一个协议
         *
         * @param firstProtocolName 第一个协议名称
         * @param firstProtocolUrl  第一个协议地址
         */
        public AuthViewConfigBuilder setFirstProtocol(String firstProtocolName, String firstProtocolUrl) {
            // These first/second protocol fields are separate from protocolName1..4 set by
            // setProtocols and are not checked against the agreement text.
            this.firstProtocolName = firstProtocolName;
            this.firstProtocolUrl = firstProtocolUrl;
            return this;
        }

        /**
         * 设置第二个协议
         *
         * @param secondProtocolName 第二个协议名称
         * @param secondProtocolUrl  第二个协议地址
         */
        public AuthViewConfigBuilder setSecondProtocol(String secondProtocolName, String secondProtocolUrl) {
            // Stores both values with no check, so null names or URLs pass through to the config.
            this.secondProtocolUrl = secondProtocolUrl;
            this.secondProtocolName = secondProtocolName;
            return this;
        }

        /**
         * 协议选择框的图片
         *
         * @param checkImageName   checkbox为选中状态时的图片名称
         * @param uncheckImageName checkbox为未选中状态时的图片名称
         * @param width            图片的宽度
         * @param height           图片的高度
         */
        public AuthViewConfigBuilder setCheckImage(String checkImageName, String uncheckImageName, int width, int height) {
            // Overlaps with setCheckImageName and setUncheckImageName; the last call for each name
            // wins, and the width and height can only be changed here.
            this.checkImageName = checkImageName;
            this.uncheckImageName = uncheckImageName;
            this.checkImageWidth = width;
            this.checkImageHeight = height;
            return this;
        }
    }

}
