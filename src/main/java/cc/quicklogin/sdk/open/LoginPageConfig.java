/*
 * Holds the look and behaviour settings of a one-tap login page: status bar, navigation bar,
 * background, logo, phone number, slogan, login button, agreement text and checkbox, switch-login
 * link, custom views, dialog window and callbacks. The class is final and its one constructor is
 * private, so an instance comes only from Builder.build(), which copies the builder's fields one
 * by one. Callers chain Builder setters, each overwriting one or more builder fields, then call
 * build() and read the values through getters. Sizes and margins start at Integer.MIN_VALUE, the
 * nullable Integer and Float fields start at null, and many colours start as R.color resource ids,
 * so readers see those defaults for anything never set.
 */
package cc.quicklogin.sdk.open;

import android.graphics.drawable.Drawable;
import android.view.View;

import cc.quicklogin.sdk.R;
import cc.quicklogin.sdk.ui.ViewClickHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * No setter exists on this class, so its primitive and String fields stay fixed after
 * construction. Drawables, views, listeners, callbacks and the custom view list are plain
 * reference assignments, so the config shares those objects with whoever created them.
 */
public final class LoginPageConfig {
    //状态栏属性
    private int statusBarColor;
    private boolean statusBarDarkText;

    //背景属性
    private Drawable backgroundDrawable;
    private String backgroundImageName;
    /**
     * Holds whatever int the builder had; the builder's default is the resource id
     * R.color.white_bg, not a packed ARGB value.
     */
    private int backgroundColor;

    //导航栏属性
    private String navText;
    /**
     * Unlike most sizes in this class, the builder default here is a plain 20 rather than
     * Integer.MIN_VALUE.
     */
    private int navTextSize;
    private int navColor;
    private int navTextColor;
    private String backIconName;
    /**
     * Kept apart from backIconName; setting a drawable does not clear the name, so both can be
     * non-null at once.
     */
    private Drawable backIconDrawable;
    private boolean backIconHidden;
    /**
     * Integer.MIN_VALUE unless setBackIconWidth ran. The four back-icon margins below share that
     * default and are written together by setBackIconMargin.
     */
    private int backIconWidth;
    private int backIconHeight;
    private int backIconMarginLeft;
    private int backIconMarginTop;
    private int backIconMarginRight;
    private int backIconMarginBottom;
    private boolean navHidden;
    private boolean navTransparent;

    //logo属性
    private String logoImageName;
    private Drawable logoDrawable;
    private boolean logoHidden;
    private int logoWidth;
    private int logoHeight;
    /**
     * The offsets have no initializer in the builder, so they default to 0. An offset never set
     * and an explicit 0 therefore look the same, unlike the margins next to them.
     */
    private int logoOffsetX;
    private int logoOffsetY;
    private int logoMarginLeft;
    private int logoMarginTop;
    private int logoMarginRight;
    private int logoMarginBottom;

    //号码属性
    private int numberColor;
    private int numberSize;
    /**
     * Same 0 default as the logo offsets; only the number margins below use the Integer.MIN_VALUE
     * default.
     */
    private int numberOffsetX;
    private int numberOffsetY;
    private int numberMarginLeft;
    private int numberMarginTop;
    private int numberMarginRight;
    private int numberMarginBottom;

    //slogan属性
    private int sloganColor;
    private int sloganSize;
    private int sloganMarginLeft;
    private int sloganMarginTop;
    private int sloganMarginRight;
    private int sloganMarginBottom;

    //一键登录按钮
    private String loginText;
    private int loginTextColor;
    private int loginTextSize;
    private int loginWidth;
    private int loginHeight;
    private String loginImageName;
    private Drawable loginDrawable;
    private int loginMarginLeft;
    private int loginMarginTop;
    private int loginMarginRight;
    private int loginMarginBottom;

    //协议相关属性
    private String privacyName1;
    private String privacyUrl1;
    private String privacyName2;
    private String privacyUrl2;
    private int privacyBaseColor;
    private int privacyColor;
    private int privacyMarginLeft;
    private int privacyMarginTop;
    private int privacyMarginRight;
    private int privacyMarginBottom;
    /**
     * False unless setPrivacyChecked(true) ran on the builder.
     */
    private boolean privacyChecked;
    private boolean checkBoxHidden;
    private boolean privacyAtBottom;
    private boolean privacyTextCenter;
    private int privacyTextSize;
    private String privacyPrefix;
    private String privacySeparator1;
    private String privacySeparator2;
    /**
     * The only agreement-text field without a builder default. It stays null unless setPrivacyText
     * received a non-null suffix, and that method cannot put it back to null later.
     */
    private String privacySuffix;

    //切换其它登录方式
    private boolean switchHidden;
    private String switchText;
    private int switchTextColor;
    private int switchTextSize;
    /**
     * Null unless setSwitchClickListener was called; it is stored independently of switchCallback.
     */
    private View.OnClickListener switchClickListener;
    private String checkImageName;
    private int switchMarginLeft;
    private int switchMarginTop;
    private int switchMarginRight;
    private int switchMarginBottom;

    //自定义控件属性
    private List<ViewClickHolder> customViews;
    private View customContentView;

    //弹窗属性
    private boolean dialogMode;
    private int dialogWidth;
    private int dialogHeight;
    /**
     * Taken unchecked from the builder, whose default is 0.3f.
     */
    private float dialogDimAmount;
    private int dialogGravity;
    private int dialogOffsetX;
    private int dialogOffsetY;

    /**
     * The login, cancel and switch callbacks are null unless their builder setters ran.
     */
    private ViewCallback loginCallback;
    private ViewCallback cancelCallback;
    private ViewCallback switchCallback;
    /**
     * Set only together with switchCallback through setSwitchCallback, and false by default.
     */
    private boolean switchCallbackEnabled;
    /**
     * Boxed so that null can mean no colour was given; the builder has no default for it.
     */
    private Integer navigationBarColor;
    private Integer checkedIconRes;
    private Integer uncheckedIconRes;
    private View.OnClickListener authClickListener;
    /**
     * Defaults to 0 rather than null in the builder, but setCheckBoxAnimRes(null) can still make
     * it null.
     */
    private Integer checkBoxAnimRes;
    private Integer switchIconRes;
    /**
     * The switch-icon width and height default to 0. setSwitchIcon stores its arguments without
     * null checks, so they may also be null.
     */
    private Integer switchIconWidth;
    private Integer switchIconHeight;
    private Float lineSpacingExtra;
    private Float lineSpacingMultiplier;
    private CharSequence agreementToast;

    /**
     * Copies the builder field by field. A field added to both classes but not copied here would
     * keep Java's default (0, false or null) in the config, whatever the builder held.
     */
    private LoginPageConfig(Builder builder) {
        statusBarColor = builder.statusBarColor;
        statusBarDarkText = builder.statusBarDarkText;
        backgroundDrawable = builder.backgroundDrawable;
        backgroundImageName = builder.backgroundImageName;
        backgroundColor = builder.backgroundColor;
        navText = builder.navText;
        navTextSize = builder.navTextSize;
        navColor = builder.navColor;
        navTextColor = builder.navTextColor;
        backIconName = builder.backIconName;
        backIconDrawable = builder.backIconDrawable;
        backIconHidden = builder.backIconHidden;
        backIconWidth = builder.backIconWidth;
        backIconHeight = builder.backIconHeight;
        backIconMarginLeft = builder.backIconMarginLeft;
        backIconMarginTop = builder.backIconMarginTop;
        backIconMarginRight = builder.backIconMarginRight;
        backIconMarginBottom = builder.backIconMarginBottom;
        navHidden = builder.navHidden;
        navTransparent = builder.navTransparent;
        logoImageName = builder.logoImageName;
        logoDrawable = builder.logoDrawable;
        logoHidden = builder.logoHidden;
        logoWidth = builder.logoWidth;
        logoHeight = builder.logoHeight;
        logoOffsetX = builder.logoOffsetX;
        logoOffsetY = builder.logoOffsetY;
        logoMarginLeft = builder.logoMarginLeft;
        logoMarginTop = builder.logoMarginTop;
        logoMarginRight = builder.logoMarginRight;
        logoMarginBottom = builder.logoMarginBottom;
        numberColor = builder.numberColor;
        numberSize = builder.numberSize;
        numberOffsetX = builder.numberOffsetX;
        numberOffsetY = builder.numberOffsetY;
        numberMarginLeft = builder.numberMarginLeft;
        numberMarginTop = builder.numberMarginTop;
        numberMarginRight = builder.numberMarginRight;
        numberMarginBottom = builder.numberMarginBottom;
        sloganColor = builder.sloganColor;
        sloganSize = builder.sloganSize;
        sloganMarginLeft = builder.sloganMarginLeft;
        sloganMarginTop = builder.sloganMarginTop;
        sloganMarginRight = builder.sloganMarginRight;
        sloganMarginBottom = builder.sloganMarginBottom;
        loginText = builder.loginText;
        loginTextColor = builder.loginTextColor;
        loginTextSize = builder.loginTextSize;
        loginWidth = builder.loginWidth;
        loginHeight = builder.loginHeight;
        loginImageName = builder.loginImageName;
        loginDrawable = builder.loginDrawable;
        loginMarginLeft = builder.loginMarginLeft;
        loginMarginTop = builder.loginMarginTop;
        loginMarginRight = builder.loginMarginRight;
        loginMarginBottom = builder.loginMarginBottom;
        privacyName1 = builder.privacyName1;
        privacyUrl1 = builder.privacyUrl1;
        privacyName2 = builder.privacyName2;
        privacyUrl2 = builder.privacyUrl2;
        privacyBaseColor = builder.privacyBaseColor;
        privacyColor = builder.privacyColor;
        privacyMarginLeft = builder.privacyMarginLeft;
        privacyMarginTop = builder.privacyMarginTop;
        privacyMarginRight = builder.privacyMarginRight;
        privacyMarginBottom = builder.privacyMarginBottom;
        privacyChecked = builder.privacyChecked;
        checkBoxHidden = builder.checkBoxHidden;
        privacyAtBottom = builder.privacyAtBottom;
        privacyTextCenter = builder.privacyTextCenter;
        privacyTextSize = builder.privacyTextSize;
        privacyPrefix = builder.privacyPrefix;
        privacySeparator1 = builder.privacySeparator1;
        privacySeparator2 = builder.privacySeparator2;
        privacySuffix = builder.privacySuffix;
        switchHidden = builder.switchHidden;
        switchText = builder.switchText;
        switchTextColor = builder.switchTextColor;
        switchTextSize = builder.switchTextSize;
        switchClickListener = builder.switchClickListener;
        checkImageName = builder.checkImageName;
        switchMarginLeft = builder.switchMarginLeft;
        switchMarginTop = builder.switchMarginTop;
        switchMarginRight = builder.switchMarginRight;
        switchMarginBottom = builder.switchMarginBottom;
        // Reference copy. If the list already existed at build(), later addCustomView calls on the
        // same builder append to this config's list too.
        customViews = builder.customViews;
        customContentView = builder.customContentView;
        dialogMode = builder.dialogMode;
        dialogWidth = builder.dialogWidth;
        dialogHeight = builder.dialogHeight;
        dialogDimAmount = builder.dialogDimAmount;
        dialogGravity = builder.dialogGravity;
        dialogOffsetX = builder.dialogOffsetX;
        dialogOffsetY = builder.dialogOffsetY;
        loginCallback = builder.loginCallback;
        cancelCallback = builder.cancelCallback;
        switchCallback = builder.switchCallback;
        switchCallbackEnabled = builder.switchCallbackEnabled;
        navigationBarColor = builder.navigationBarColor;
        checkedIconRes = builder.checkedIconRes;
        uncheckedIconRes = builder.uncheckedIconRes;
        authClickListener = builder.authClickListener;
        checkBoxAnimRes = builder.checkBoxAnimRes;
        switchIconRes = builder.switchIconRes;
        switchIconWidth = builder.switchIconWidth;
        switchIconHeight = builder.switchIconHeight;
        lineSpacingExtra = builder.lineSpacingExtra;
        lineSpacingMultiplier = builder.lineSpacingMultiplier;
        agreementToast = builder.agreementToast;
    }

    /**
     * No range check is applied anywhere in this class, so the value is whatever
     * setDialogDimAmount last received, or 0.3f.
     */
    public float getDialogDimAmount() {
        return dialogDimAmount;
    }

    public ViewCallback getLoginCallback() {
        return loginCallback;
    }

    public ViewCallback getCancelCallback() {
        return cancelCallback;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public Drawable getBackgroundDrawable() {
        return backgroundDrawable;
    }

    public int getPrivacyBaseColor() {
        return privacyBaseColor;
    }

    public String getBackgroundImageName() {
        return backgroundImageName;
    }

    public String getCheckImageName() {
        return checkImageName;
    }

    /**
     * Returns the shared list itself, or null when nothing was added. Changing it affects the
     * builder and any other config built from that builder after its first addCustomView.
     */
    public List<ViewClickHolder> getCustomViews() {
        return customViews;
    }

    public int getDialogGravity() {
        return dialogGravity;
    }

    /**
     * Integer.MIN_VALUE when setDialogSize never supplied a non-null height; the same holds for
     * the width.
     */
    public int getDialogHeight() {
        return dialogHeight;
    }

    /**
     * 0 unless setDialogOffset ran.
     */
    public int getDialogOffsetX() {
        return dialogOffsetX;
    }

    public int getDialogWidth() {
        return dialogWidth;
    }

    public int getDialogOffsetY() {
        return dialogOffsetY;
    }

    public String getPrivacyPrefix() {
        return privacyPrefix;
    }

    /**
     * May be null, because the suffix has no builder default.
     */
    public String getPrivacySuffix() {
        return privacySuffix;
    }

    /**
     * Returned independently of getLoginImageName, which keeps its "quick_login_login" default
     * even after a drawable was set.
     */
    public Drawable getLoginDrawable() {
        return loginDrawable;
    }

    public View getCustomContentView() {
        return customContentView;
    }

    public String getLoginImageName() {
        return loginImageName;
    }

    /**
     * The four login margins are Integer.MIN_VALUE for each side that setLoginMargin never
     * received as non-null.
     */
    public int getLoginMarginTop() {
        return loginMarginTop;
    }

    public int getLoginMarginBottom() {
        return loginMarginBottom;
    }

    public int getLoginHeight() {
        return loginHeight;
    }

    public int getLoginMarginRight() {
        return loginMarginRight;
    }

    public int getLoginMarginLeft() {
        return loginMarginLeft;
    }

    public int getLoginTextColor() {
        return loginTextColor;
    }

    public String getLoginText() {
        return loginText;
    }

    public int getLoginTextSize() {
        return loginTextSize;
    }

    public View.OnClickListener getAuthClickListener() {
        return authClickListener;
    }

    /**
     * Integer.MIN_VALUE unless setLoginWidth ran; the login height and text size follow the same
     * default.
     */
    public int getLoginWidth() {
        return loginWidth;
    }

    public int getLogoOffsetY() {
        return logoOffsetY;
    }

    /**
     * Null unless setLogoDrawable ran; getLogoImageName is also null by default, so both can be
     * absent.
     */
    public Drawable getLogoDrawable() {
        return logoDrawable;
    }

    public String getBackIconName() {
        return backIconName;
    }

    public int getLogoMarginLeft() {
        return logoMarginLeft;
    }

    public String getLogoImageName() {
        return logoImageName;
    }

    public int getLogoMarginBottom() {
        return logoMarginBottom;
    }

    public int getLogoMarginRight() {
        return logoMarginRight;
    }

    public int getLogoMarginTop() {
        return logoMarginTop;
    }

    public int getLogoHeight() {
        return logoHeight;
    }

    public int getLogoOffsetX() {
        return logoOffsetX;
    }

    public int getLogoWidth() {
        return logoWidth;
    }

    public int getBackIconHeight() {
        return backIconHeight;
    }

    public Drawable getBackIconDrawable() {
        return backIconDrawable;
    }

    public int getBackIconMarginTop() {
        return backIconMarginTop;
    }

    public int getBackIconMarginRight() {
        return backIconMarginRight;
    }

    public int getBackIconMarginBottom() {
        return backIconMarginBottom;
    }

    public int getBackIconMarginLeft() {
        return backIconMarginLeft;
    }

    public int getBackIconWidth() {
        return backIconWidth;
    }

    public String getNavText() {
        return navText;
    }

    public int getNavTextColor() {
        return navTextColor;
    }

    public int getNavTextSize() {
        return navTextSize;
    }

    /**
     * Null unless setCheckedIconRes was given a value; getUncheckedIconRes behaves the same way.
     */
    public Integer getCheckedIconRes() {
        return checkedIconRes;
    }

    public Integer getUncheckedIconRes() {
        return uncheckedIconRes;
    }

    public int getNumberColor() {
        return numberColor;
    }

    public int getNumberOffsetY() {
        return numberOffsetY;
    }

    public int getNumberMarginBottom() {
        return numberMarginBottom;
    }

    public int getNumberMarginRight() {
        return numberMarginRight;
    }

    public int getNumberMarginLeft() {
        return numberMarginLeft;
    }

    public int getNumberSize() {
        return numberSize;
    }

    public int getNumberMarginTop() {
        return numberMarginTop;
    }

    public int getNumberOffsetX() {
        return numberOffsetX;
    }

    public ViewCallback getSwitchCallback() {
        return switchCallback;
    }

    /**
     * Null unless setLineSpacing supplied a multiplier; the extra spacing works the same way.
     */
    public Float getLineSpacingMultiplier() {
        return lineSpacingMultiplier;
    }

    public int getSwitchMarginLeft() {
        return switchMarginLeft;
    }

    public View.OnClickListener getSwitchClickListener() {
        return switchClickListener;
    }

    public int getSwitchMarginBottom() {
        return switchMarginBottom;
    }

    public int getSwitchMarginRight() {
        return switchMarginRight;
    }

    public String getSwitchText() {
        return switchText;
    }

    public int getSwitchMarginTop() {
        return switchMarginTop;
    }

    public int getSwitchTextColor() {
        return switchTextColor;
    }

    public int getSwitchTextSize() {
        return switchTextSize;
    }

    public String getPrivacySeparator2() {
        return privacySeparator2;
    }

    /**
     * Null unless setSwitchIcon supplied a resource.
     */
    public Integer getSwitchIconRes() {
        return switchIconRes;
    }

    public Float getLineSpacingExtra() {
        return lineSpacingExtra;
    }

    public boolean isDialogMode() {
        return dialogMode;
    }

    public boolean isPrivacyAtBottom() {
        return privacyAtBottom;
    }

    /**
     * 0 by default, or whatever setSwitchIcon stored, which can be null.
     */
    public Integer getSwitchIconWidth() {
        return switchIconWidth;
    }

    public boolean isCheckBoxHidden() {
        return checkBoxHidden;
    }

    public boolean isBackIconHidden() {
        return backIconHidden;
    }

    public boolean isLogoHidden() {
        return logoHidden;
    }

    public boolean isNavHidden() {
        return navHidden;
    }

    public boolean isNavTransparent() {
        return navTransparent;
    }

    /**
     * Stays false unless setSwitchCallback was called with true.
     */
    public boolean isSwitchCallbackEnabled() {
        return switchCallbackEnabled;
    }

    public boolean isPrivacyTextCenter() {
        return privacyTextCenter;
    }

    public boolean isStatusBarDarkText() {
        return statusBarDarkText;
    }

    /**
     * 0 by default, null if setCheckBoxAnimRes(null) was called.
     */
    public Integer getCheckBoxAnimRes() {
        return checkBoxAnimRes;
    }

    public boolean isSwitchHidden() {
        return switchHidden;
    }

    /**
     * Defaults to the builder's built-in prompt text; null if setAgreementToast(null) was called.
     */
    public CharSequence getAgreementToast() {
        return agreementToast;
    }

    public Integer getSwitchIconHeight() {
        return switchIconHeight;
    }

    public boolean isPrivacyChecked() {
        return privacyChecked;
    }

    /**
     * By default this is the resource id R.color.translucent; setStatusBarColor stores any int it
     * receives in the same field.
     */
    public int getStatusBarColor() {
        return statusBarColor;
    }

    public int getNavColor() {
        return navColor;
    }

    public int getPrivacyMarginRight() {
        return privacyMarginRight;
    }

    public int getPrivacyMarginLeft() {
        return privacyMarginLeft;
    }

    public int getPrivacyMarginTop() {
        return privacyMarginTop;
    }

    public String getPrivacyName1() {
        return privacyName1;
    }

    public String getPrivacyUrl2() {
        return privacyUrl2;
    }

    public String getPrivacyName2() {
        return privacyName2;
    }

    public String getPrivacyUrl1() {
        return privacyUrl1;
    }

    public int getSloganColor() {
        return sloganColor;
    }

    /**
     * Null unless setNavigationBarColor ran, unlike the int colour fields, which always carry a
     * value.
     */
    public Integer getNavigationBarColor() {
        return navigationBarColor;
    }

    public int getSloganMarginLeft() {
        return sloganMarginLeft;
    }

    public int getSloganMarginTop() {
        return sloganMarginTop;
    }

    public int getPrivacyColor() {
        return privacyColor;
    }

    public String getPrivacySeparator1() {
        return privacySeparator1;
    }

    public int getSloganMarginBottom() {
        return sloganMarginBottom;
    }

    public int getSloganMarginRight() {
        return sloganMarginRight;
    }

    public int getPrivacyTextSize() {
        return privacyTextSize;
    }

    public int getSloganSize() {
        return sloganSize;
    }

    public int getPrivacyMarginBottom() {
        return privacyMarginBottom;
    }

    /**
     * A mutable builder; its fields start at the defaults below. The setters return the builder
     * for chaining, except setSwitchCallback, which returns nothing. build() can be called more
     * than once, and each call makes a new config from the current field values.
     */
    public static class Builder {
        //状态栏
        private int statusBarColor = R.color.translucent;
        /**
         * False unless setStatusBarDarkText(true) is called.
         */
        private boolean statusBarDarkText = false;

        //导航栏
        private String navText = "欢迎登录";
        /**
         * A fixed 20, where the other text sizes start at Integer.MIN_VALUE.
         */
        private int navTextSize = 20;
        private int navColor = R.color.nav_bg;
        private int navTextColor = R.color.white;
        /**
         * A name string default; setting backIconDrawable leaves this name in place.
         */
        private String backIconName = "quick_login_back";
        private Drawable backIconDrawable;
        /**
         * Integer.MIN_VALUE as the starting value keeps a width, height or margin that was never
         * set apart from an explicit 0 passed to a setter.
         */
        private int backIconWidth = Integer.MIN_VALUE;
        private int backIconHeight = Integer.MIN_VALUE;
        private boolean backIconHidden = false;
        private int backIconMarginLeft = Integer.MIN_VALUE;
        private int backIconMarginTop = Integer.MIN_VALUE;
        private int backIconMarginRight = Integer.MIN_VALUE;
        private int backIconMarginBottom = Integer.MIN_VALUE;
        private boolean navHidden = false;
        private boolean navTransparent = false;

        //背景
        private String backgroundImageName;
        private Drawable backgroundDrawable;
        /**
         * Default colours in this builder are R.color resource ids; a setter replaces the id with
         * whatever int it receives.
         */
        private int backgroundColor = R.color.white_bg;

        //logo
        private String logoImageName;
        private Drawable logoDrawable;
        private boolean logoHidden = false;
        private int logoWidth = Integer.MIN_VALUE;
        private int logoHeight = Integer.MIN_VALUE;
        /**
         * No initializer, so the logo offsets start at 0.
         */
        private int logoOffsetX;
        private int logoOffsetY;
        private int logoMarginLeft = Integer.MIN_VALUE;
        private int logoMarginTop = Integer.MIN_VALUE;
        private int logoMarginRight = Integer.MIN_VALUE;
        private int logoMarginBottom = Integer.MIN_VALUE;

        //号码
        private int numberColor = R.color.black;
        /**
         * Integer.MIN_VALUE until setNumberSize runs.
         */
        private int numberSize = Integer.MIN_VALUE;
        private int numberOffsetX;
        private int numberOffsetY;
        private int numberMarginLeft = Integer.MIN_VALUE;
        private int numberMarginTop = Integer.MIN_VALUE;
        private int numberMarginRight = Integer.MIN_VALUE;
        private int numberMarginBottom = Integer.MIN_VALUE;

        //slogan
        private int sloganColor = R.color.slogan;
        private int sloganSize = Integer.MIN_VALUE;
        private int sloganMarginLeft = Integer.MIN_VALUE;
        private int sloganMarginTop = Integer.MIN_VALUE;
        private int sloganMarginRight = Integer.MIN_VALUE;
        private int sloganMarginBottom = Integer.MIN_VALUE;

        //一键登录按钮
        private String loginText = "一键登录";
        private int loginTextColor = R.color.white;
        /**
         * Integer.MIN_VALUE until setLoginTextSize runs, unlike navTextSize.
         */
        private int loginTextSize = Integer.MIN_VALUE;
        private int loginWidth = Integer.MIN_VALUE;
        private int loginHeight = Integer.MIN_VALUE;
        /**
         * Default name string, kept even when setLoginDrawable supplies a drawable.
         */
        private String loginImageName = "quick_login_login";
        private Drawable loginDrawable;
        private int loginMarginLeft = Integer.MIN_VALUE;
        private int loginMarginTop = Integer.MIN_VALUE;
        private int loginMarginRight = Integer.MIN_VALUE;
        private int loginMarginBottom = Integer.MIN_VALUE;

        //协议
        private String privacyName1 = "";
        /**
         * Empty strings, not null, are the starting values for both agreement names and urls.
         */
        private String privacyUrl1 = "";
        private String privacyName2 = "";
        private String privacyUrl2 = "";
        private int privacyBaseColor = R.color.privacy_base_color;
        private int privacyColor = R.color.privacy_color;
        private int privacyMarginLeft = Integer.MIN_VALUE;
        private int privacyMarginTop = Integer.MIN_VALUE;
        private int privacyMarginRight = Integer.MIN_VALUE;
        private int privacyMarginBottom = Integer.MIN_VALUE;
        /**
         * Default name string for the checkbox image; only setCheckImageName changes it.
         */
        private String checkImageName = "quick_login_check";
        private boolean privacyChecked = false;
        private boolean checkBoxHidden = false;
        private boolean privacyTextCenter = false;
        private boolean privacyAtBottom = false;
        private int privacyTextSize = Integer.MIN_VALUE;
        /**
         * Prefix and both separators have defaults that setPrivacyText overwrites only for
         * non-null arguments.
         */
        private String privacyPrefix = "同意";
        private String privacySeparator1 = "、";
        private String privacySeparator2 = "、";
        /**
         * No default, so it stays null until setPrivacyText passes a non-null suffix.
         */
        private String privacySuffix;

        //切换其它登录方式
        private boolean switchHidden = false;
        private String switchText = "切换其它登录方式";
        private int switchTextColor = R.color.switch_text_color;
        private int switchTextSize = Integer.MIN_VALUE;
        private View.OnClickListener switchClickListener;
        private int switchMarginLeft = Integer.MIN_VALUE;
        private int switchMarginTop = Integer.MIN_VALUE;
        private int switchMarginRight = Integer.MIN_VALUE;
        private int switchMarginBottom = Integer.MIN_VALUE;

        //自定义控件
        private List<ViewClickHolder> customViews;
        /**
         * Null unless setCustomContentView ran.
         */
        private View customContentView;

        //弹窗
        private boolean dialogMode;
        /**
         * Integer.MIN_VALUE for both dialog dimensions until setDialogSize gives a non-null value.
         */
        private int dialogWidth = Integer.MIN_VALUE;
        private int dialogHeight = Integer.MIN_VALUE;
        /**
         * Default dim amount, replaced unchecked by setDialogDimAmount.
         */
        private float dialogDimAmount = 0.3f;
        private int dialogGravity = 17;
        private int dialogOffsetX = 0;
        private int dialogOffsetY = 0;

        private ViewCallback loginCallback;
        private ViewCallback cancelCallback;
        private ViewCallback switchCallback;
        /**
         * Changed only through setSwitchCallback, together with the callback itself.
         */
        private boolean switchCallbackEnabled = false;
        private Integer navigationBarColor;
        private Integer checkedIconRes;
        private Integer uncheckedIconRes;
        private View.OnClickListener authClickListener;
        /**
         * Starts at 0, unlike the other Integer resource fields, which start at null.
         */
        private Integer checkBoxAnimRes = 0;
        private Integer switchIconRes;
        /**
         * Both switch-icon sizes start at 0, but setSwitchIcon can replace them with null.
         */
        private Integer switchIconWidth = 0;
        private Integer switchIconHeight = 0;
        private Float lineSpacingExtra;
        private Float lineSpacingMultiplier;
        /**
         * Default prompt text, replaced by setAgreementToast.
         */
        private CharSequence agreementToast = "请先同意条款";

        /**
         * The field initializers supply the defaults, so the constructor has no work to do.
         */
        public Builder() {
        }

        public Builder setStatusBarDarkText(boolean statusBarDarkText) {
            this.statusBarDarkText = statusBarDarkText;
            return this;
        }

        /**
         * Kept apart from backgroundImageName and backgroundColor; none of the three setters
         * clears the others.
         */
        public Builder setBackgroundDrawable(Drawable drawable) {
            this.backgroundDrawable = drawable;
            return this;
        }

        /**
         * 协议文字颜色
         * @param privacyBaseColor 普通文字颜色
         * @param privacyColor 协议名称颜色
         */
        public Builder setPrivacyColor(int privacyBaseColor, int privacyColor) {
            // Both fields are overwritten together. To change only one colour, pass the other's
            // default resource id back in.
            this.privacyBaseColor = privacyBaseColor;
            this.privacyColor = privacyColor;
            return this;
        }

        /**
         * 添加授权页控件
         */
        public Builder addCustomView(View view, View.OnClickListener listener) {
            // The list is created on the first call only, so a build() before any addCustomView
            // gives the config null rather than an empty list.
            if (customViews == null) {
                customViews = new ArrayList<>();
            }
            // Each call wraps the pair in a new holder and appends it. There is no check for a
            // null view or a repeated view, so adding the same view twice gives two entries, in
            // call order.
            ViewClickHolder holder = new ViewClickHolder();
            holder.setView(view);
            holder.setClickListener(listener);
            customViews.add(holder);
            return this;
        }

        public LoginPageConfig build() {
            // Each call creates a new config from the builder's current values. The custom view
            // list is shared with the builder, not copied.
            return new LoginPageConfig(this);
        }

        /**
         * 第一个协议的名称和链接
         */
        public Builder setPrivacy1(String name, String url) {
            // No null check here, unlike the margin setters, so a null name or url replaces the
            // empty-string default.
            this.privacyName1 = name;
            this.privacyUrl1 = url;
            return this;
        }

        /**
         * Stored as-is; passing null returns the field to its unset state.
         */
        public Builder setLoginCallback(ViewCallback loginCallback) {
            this.loginCallback = loginCallback;
            return this;
        }

        /**
         * 第二个协议的名称和链接
         */
        public Builder setPrivacy2(String name, String url) {
            // Same rules as setPrivacy1, applied to the second agreement's name and url.
            this.privacyName2 = name;
            this.privacyUrl2 = url;
            return this;
        }

        public Builder setCancelCallback(ViewCallback cancelCallback) {
            this.cancelCallback = cancelCallback;
            return this;
        }

        public Builder setBackgroundColor(int backgroundColor) {
            // Replaces the R.color.white_bg default id with the int given.
            this.backgroundColor = backgroundColor;
            return this;
        }

        public Builder setLoginTextColor(int loginTextColor) {
            this.loginTextColor = loginTextColor;
            return this;
        }

        /**
         * 弹窗宽高，传null的项保持原值
         */
        public Builder setDialogSize(Integer width, Integer height) {
            // Each boxed argument is applied only if non-null. For example, setDialogSize(300,
            // null) sets the width to 300 and leaves the height at its previous value,
            // Integer.MIN_VALUE if it was never set.
            if (width != null) {
                this.dialogWidth = width;
            }
            if (height != null) {
                this.dialogHeight = height;
            }
            return this;
        }

        public Builder setDialogGravity(int dialogGravity) {
            // Overwrites the default 17 with any int; no check is made.
            this.dialogGravity = dialogGravity;
            return this;
        }

        public Builder setBackgroundImageName(String backgroundImageName) {
            this.backgroundImageName = backgroundImageName;
            return this;
        }

        public Builder setDialogOffset(Integer offsetX, Integer offsetY) {
            // Unlike setDialogSize, the arguments are unboxed without a null check, so passing
            // null for either throws NullPointerException.
            this.dialogOffsetX = offsetX;
            this.dialogOffsetY = offsetY;
            return this;
        }

        public Builder setPrivacyChecked(boolean privacyChecked) {
            // Only sets the starting flag held in the config; this class never reads it back.
            this.privacyChecked = privacyChecked;
            return this;
        }

        public Builder setLoginImageName(String loginImageName) {
            this.loginImageName = loginImageName;
            return this;
        }

        public Builder setCustomContentView(View customContentView) {
            // Stored by reference; the config receives the same View object.
            this.customContentView = customContentView;
            return this;
        }

        public Builder setCheckBoxHidden(boolean checkBoxHidden) {
            this.checkBoxHidden = checkBoxHidden;
            return this;
        }

        public Builder setLoginHeight(int loginHeight) {
            // Any int is accepted, including Integer.MIN_VALUE, which matches the unset default.
            this.loginHeight = loginHeight;
            return this;
        }

        /**
         * 一键登录按钮边距，传null的项保持原值
         */
        public Builder setLoginMargin(Integer left, Integer top, Integer right, Integer bottom) {
            // Each side changes only when its argument is non-null, so calls merge. For example,
            // setLoginMargin(16, null, 16, null) followed by setLoginMargin(null, 40, null, null)
            // gives left 16, top 40, right 16 and bottom still at Integer.MIN_VALUE.
            if (left != null) {
                this.loginMarginLeft = left;
            }
            if (top != null) {
                this.loginMarginTop = top;
            }
            if (right != null) {
                this.loginMarginRight = right;
            }
            if (bottom != null) {
                this.loginMarginBottom = bottom;
            }
            return this;
        }

        public Builder setLoginText(String loginText) {
            this.loginText = loginText;
            return this;
        }

        public Builder setLoginTextSize(int loginTextSize) {
            this.loginTextSize = loginTextSize;
            return this;
        }

        public Builder setLoginDrawable(Drawable drawable) {
            // Does not clear loginImageName, so the config carries both the drawable and the
            // default name.
            this.loginDrawable = drawable;
            return this;
        }

        public Builder setAuthClickListener(View.OnClickListener authClickListener) {
            // Stored separately from loginCallback; each can be set without the other.
            this.authClickListener = authClickListener;
            return this;
        }

        public Builder setLogoOffsetY(int logoOffsetY) {
            // Plain overwrite; the offset is 0 until this runs.
            this.logoOffsetY = logoOffsetY;
            return this;
        }

        public Builder setLogoHidden(boolean logoHidden) {
            this.logoHidden = logoHidden;
            return this;
        }

        public Builder setLogoDrawable(Drawable drawable) {
            this.logoDrawable = drawable;
            return this;
        }

        public Builder setLogoWidth(int logoWidth) {
            this.logoWidth = logoWidth;
            return this;
        }

        /**
         * 弹窗蒙层透明度
         */
        public Builder setDialogDimAmount(float dialogDimAmount) {
            // No range check; the value reaches the config unchanged.
            this.dialogDimAmount = dialogDimAmount;
            return this;
        }

        public Builder setLogoImageName(String logoImageName) {
            this.logoImageName = logoImageName;
            return this;
        }

        /**
         * logo边距，传null的项保持原值
         */
        public Builder setLogoMargin(Integer left, Integer top, Integer right, Integer bottom) {
            // Follows the same merge rule as setLoginMargin: null keeps the side's current value,
            // and a non-null value replaces it.
            if (left != null) {
                this.logoMarginLeft = left;
            }
            if (top != null) {
                this.logoMarginTop = top;
            }
            if (right != null) {
                this.logoMarginRight = right;
            }
            if (bottom != null) {
                this.logoMarginBottom = bottom;
            }
            return this;
        }

        public Builder setLogoHeight(int logoHeight) {
            this.logoHeight = logoHeight;
            return this;
        }

        public Builder setPrivacyAtBottom(boolean privacyAtBottom) {
            this.privacyAtBottom = privacyAtBottom;
            return this;
        }

        public Builder setLogoOffsetX(int logoOffsetX) {
            this.logoOffsetX = logoOffsetX;
            return this;
        }

        public Builder setBackIconHeight(int backIconHeight) {
            this.backIconHeight = backIconHeight;
            return this;
        }

        public Builder setCheckImageName(String checkImageName) {
            this.checkImageName = checkImageName;
            return this;
        }

        public Builder setBackIconHidden(boolean backIconHidden) {
            this.backIconHidden = backIconHidden;
            return this;
        }

        public Builder setBackIconDrawable(Drawable backIconDrawable) {
            // Does not touch backIconName, whose default string remains in the config.
            this.backIconDrawable = backIconDrawable;
            return this;
        }

        public Builder setBackIconName(String backIconName) {
            this.backIconName = backIconName;
            return this;
        }

        public Builder setBackIconWidth(int backIconWidth) {
            this.backIconWidth = backIconWidth;
            return this;
        }

        /**
         * 返回按钮边距，传null的项保持原值
         */
        public Builder setBackIconMargin(Integer left, Integer top, Integer right, Integer bottom) {
            // Null arguments keep the current side value; non-null ones replace it, with
            // Integer.MIN_VALUE standing for a side never set.
            if (left != null) {
                this.backIconMarginLeft = left;
            }
            if (top != null) {
                this.backIconMarginTop = top;
            }
            if (right != null) {
                this.backIconMarginRight = right;
            }
            if (bottom != null) {
                this.backIconMarginBottom = bottom;
            }
            return this;
        }

        public Builder setNavColor(int navColor) {
            this.navColor = navColor;
            return this;
        }

        public Builder setNavHidden(boolean navHidden) {
            this.navHidden = navHidden;
            return this;
        }

        public Builder setNavTextSize(int navTextSize) {
            // Replaces the fixed default of 20.
            this.navTextSize = navTextSize;
            return this;
        }

        public Builder setNavTextColor(int navTextColor) {
            this.navTextColor = navTextColor;
            return this;
        }

        public Builder setNavTransparent(boolean navTransparent) {
            // Independent of navHidden; both flags reach the config as given.
            this.navTransparent = navTransparent;
            return this;
        }

        public Builder setCheckedIconRes(Integer checkedIconRes) {
            // Accepts null, which puts the field back to its unset default.
            this.checkedIconRes = checkedIconRes;
            return this;
        }

        public Builder setNumberColor(int numberColor) {
            this.numberColor = numberColor;
            return this;
        }

        public Builder setUncheckedIconRes(Integer uncheckedIconRes) {
            // Like setCheckedIconRes, null is stored as-is.
            this.uncheckedIconRes = uncheckedIconRes;
            return this;
        }

        public Builder setNumberOffsetY(int numberOffsetY) {
            this.numberOffsetY = numberOffsetY;
            return this;
        }

        /**
         * 号码边距，传null的项保持原值
         */
        public Builder setNumberMargin(Integer left, Integer top, Integer right, Integer bottom) {
            // Applies the same per-side null-keeps-value rule as the other margin setters.
            if (left != null) {
                this.numberMarginLeft = left;
            }
            if (top != null) {
                this.numberMarginTop = top;
            }
            if (right != null) {
                this.numberMarginRight = right;
            }
            if (bottom != null) {
                this.numberMarginBottom = bottom;
            }
            return this;
        }

        public Builder setNumberSize(int numberSize) {
            this.numberSize = numberSize;
            return this;
        }

        /**
         * 协议栏边距，传null的项保持原值
         */
        public Builder setPrivacyMargin(Integer left, Integer top, Integer right, Integer bottom) {
            // Null keeps a side's current value, so the agreement margins can be set across
            // several calls.
            if (left != null) {
                this.privacyMarginLeft = left;
            }
            if (top != null) {
                this.privacyMarginTop = top;
            }
            if (right != null) {
                this.privacyMarginRight = right;
            }
            if (bottom != null) {
                this.privacyMarginBottom = bottom;
            }
            return this;
        }

        public void setSwitchCallback(ViewCallback switchCallback, boolean switchCallbackEnabled) {
            // Returns void, unlike the other setters, so it cannot sit inside a chain and must be
            // called as its own statement. It sets the callback and its flag together.
            this.switchCallback = switchCallback;
            this.switchCallbackEnabled = switchCallbackEnabled;
        }

        public Builder setNumberOffsetX(int numberOffsetX) {
            // Plain overwrite; the offset is 0 until this runs.
            this.numberOffsetX = numberOffsetX;
            return this;
        }

        /**
         * 协议栏的文字，传null的项保持原值
         */
        public Builder setPrivacyText(String privacyPrefix, String privacySeparator1, String privacySeparator2, String privacySuffix) {
            // Only non-null parts replace the current text. For example, setPrivacyText(null, "
            // and ", null, null) changes only the first separator and keeps the prefix, the second
            // separator and the suffix.
            if (privacyPrefix != null) {
                this.privacyPrefix = privacyPrefix;
            }
            if (privacySeparator1 != null) {
                this.privacySeparator1 = privacySeparator1;
            }
            if (privacySeparator2 != null) {
                this.privacySeparator2 = privacySeparator2;
            }
            if (privacySuffix != null) {
                this.privacySuffix = privacySuffix;
            }
            return this;
        }

        public Builder setPrivacyTextCenter(boolean privacyTextCenter) {
            this.privacyTextCenter = privacyTextCenter;
            return this;
        }

        public Builder setDialogMode(boolean dialogMode) {
            // Only stores the flag; the dialog size, dim, gravity and offset fields are kept
            // whatever this value is.
            this.dialogMode = dialogMode;
            return this;
        }

        public Builder setPrivacyTextSize(int privacyTextSize) {
            this.privacyTextSize = privacyTextSize;
            return this;
        }

        /**
         * slogan边距，传null的项保持原值
         */
        public Builder setSloganMargin(Integer left, Integer top, Integer right, Integer bottom) {
            // Uses the same null-keeps-value merge as the other margin setters.
            if (left != null) {
                this.sloganMarginLeft = left;
            }
            if (top != null) {
                this.sloganMarginTop = top;
            }
            if (right != null) {
                this.sloganMarginRight = right;
            }
            if (bottom != null) {
                this.sloganMarginBottom = bottom;
            }
            return this;
        }

        public Builder setSloganColor(int sloganColor) {
            this.sloganColor = sloganColor;
            return this;
        }

        public Builder setNavigationBarColor(Integer navigationBarColor) {
            // Null is stored as-is and means no colour was given.
            this.navigationBarColor = navigationBarColor;
            return this;
        }

        public Builder setSloganSize(int sloganSize) {
            this.sloganSize = sloganSize;
            return this;
        }

        public Builder setStatusBarColor(int statusBarColor) {
            // Replaces the R.color.translucent default id with the int given.
            this.statusBarColor = statusBarColor;
            return this;
        }

        public Builder setSwitchTextSize(int switchTextSize) {
            this.switchTextSize = switchTextSize;
            return this;
        }

        public Builder setSwitchText(String switchText) {
            this.switchText = switchText;
            return this;
        }

        public Builder setSwitchClickListener(View.OnClickListener switchClickListener) {
            this.switchClickListener = switchClickListener;
            return this;
        }

        public Builder setSwitchTextColor(int switchTextColor) {
            this.switchTextColor = switchTextColor;
            return this;
        }

        public Builder setCheckBoxAnimRes(Integer checkBoxAnimRes) {
            // Passing null replaces the default 0 with null.
            this.checkBoxAnimRes = checkBoxAnimRes;
            return this;
        }

        public Builder setLineSpacing(Float lineSpacingExtra, Float lineSpacingMultiplier) {
            // Both values are overwritten on each call, so a null argument clears a value set
            // earlier.
            this.lineSpacingExtra = lineSpacingExtra;
            this.lineSpacingMultiplier = lineSpacingMultiplier;
            return this;
        }

        /**
         * 协议未勾选时的提示
         */
        public Builder setAgreementToast(CharSequence agreementToast) {
            // Stored as-is; null replaces the default prompt text.
            this.agreementToast = agreementToast;
            return this;
        }

        /**
         * 切换控件边距，传null的项保持原值
         */
        public Builder setSwitchMargin(Integer left, Integer top, Integer right, Integer bottom) {
            // Same per-side rule as the other margin setters: null leaves the side unchanged.
            if (left != null) {
                this.switchMarginLeft = left;
            }
            if (top != null) {
                this.switchMarginTop = top;
            }
            if (right != null) {
                this.switchMarginRight = right;
            }
            if (bottom != null) {
                this.switchMarginBottom = bottom;
            }
            return this;
        }

        public Builder setSwitchHidden(boolean switchHidden) {
            this.switchHidden = switchHidden;
            return this;
        }

        public Builder setLoginWidth(int loginWidth) {
            this.loginWidth = loginWidth;
            return this;
        }

        public Builder setSwitchIcon(Integer switchIconRes, Integer switchIconWidth, Integer switchIconHeight) {
            // Unlike the margin setters, the arguments are stored without null checks, so
            // setSwitchIcon(res, null, null) replaces the default 0 sizes with null.
            this.switchIconRes = switchIconRes;
            this.switchIconWidth = switchIconWidth;
            this.switchIconHeight = switchIconHeight;
            return this;
        }

        public Builder setNavText(String navText) {
            // Plain overwrite with no null check; null replaces the default title text.
            this.navText = navText;
            return this;
        }
    }
}
