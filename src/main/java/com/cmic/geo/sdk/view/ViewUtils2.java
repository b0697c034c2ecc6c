/*
 * Builds parts of a login screen UI in code: screen-size lookups, dp-to-pixel conversion, a
 * SpannableString whose phrases open dialogs when tapped, and a title bar with an optional back
 * button. The link colors and the title bar's styling come from ConfigProvider's LoginViewConfig.
 * When reading a color from it throws, a fixed fallback color is used instead. dpToPx supplies the
 * title bar's fixed height, the back button's size and its left margin.
 */
package com.cmic.geo.sdk.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import app.auth.sdk.core.config.ConfigProvider;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class ViewUtils2 {

    private static ArrayList<WeakReference<Activity>> activityRefs;

    /**
     * @return 获取屏幕宽度
     */
    public static int getScreenWidth(Context context) {
        // If the window service is unavailable, the fresh DisplayMetrics is never filled in, so
        // the method returns 0.
        WindowManager manager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        if (manager != null) {
            manager.getDefaultDisplay().getMetrics(displayMetrics);
        }
        return displayMetrics.widthPixels;
    }

    /**
     * @描述: 获取屏幕高度
     */
    public static int getScreenHeight(Context context) {
        // Same lookup as getScreenWidth; it also returns 0 when no WindowManager is available.
        WindowManager manager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        if (manager != null) {
            manager.getDefaultDisplay().getMetrics(displayMetrics);
        }
        return displayMetrics.heightPixels;
    }

    public static int dpToPx(Context context, float dp) {
        // Negative input skips scaling and is only truncated, e.g. -3.7 gives -3, so LayoutParams
        // constants such as MATCH_PARENT (-1) and WRAP_CONTENT (-2) pass through unchanged.
        if (dp<0)return (int) dp;
        float density;
        try {
            density = context.getResources().getDisplayMetrics().density;
        } catch (Exception e) {
            return (int) dp;
        }
        // Adding 0.5 before truncating rounds positive values to the nearest pixel: 49 dp at
        // density 1.5 is 73.5 + 0.5 = 74 px, and at density 2 it is 98.5, truncated to 98 px.
        return (int) (dp * density + 0.5f);
    }

    /**
     * Puts a span that shows infoDialog over the first occurrence of clickText. It then adds one
     * span for each of up to four entries in infoDialogs, over the matching entry of clickTexts,
     * and that span shows the dialog at the same index. clickTexts needs at least as many entries
     * as the dialogs used, and each link must appear in text after the previous one. Any exception
     * is printed, and the string is returned with only the spans set before the failure.
     */
    public static SpannableString createClickableText(
            final Context context, String text, String clickText, final InfoDialog infoDialog, final ArrayList<InfoDialog> infoDialogs, final ArrayList<String> clickTexts) {
        int start = 0;
        SpannableString spannableString = new SpannableString(text);
        try {
            // Every span draws without an underline, in the config's agreement link color or the
            // fallback color; the spans differ only in which dialog onClick shows.
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                    try {
                        ds.setColor(ConfigProvider.getInstance(context).getLoginViewConfig().getAgreementLinkColor());
                    } catch (Exception e) {
                        ds.setColor(0xFF0BBE06);
                    }
                }

                @Override
                public void onClick(View widget) {
                    // The isShowing check means a second tap while the dialog is open does not
                    // call show again.
                    if (infoDialog != null && !infoDialog.isShowing()) {
                        infoDialog.show();
                    }
                }
            };
            // Spans 1 to 3 exist only when the list is long enough, but span 4 requires exactly
            // four dialogs, so a list of five or more gets spans for the first three only.
            ClickableSpan clickableSpan1 = (infoDialogs.size() >= 1) ? new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                    try {
                        ds.setColor(ConfigProvider.getInstance(context).getLoginViewConfig().getAgreementLinkColor());
                    } catch (Exception e) {
                        ds.setColor(0xFF0BBE06);
                    }
                }

                @Override
                public void onClick(View widget) {
                    // The list is read at click time, so changes made to it after this call affect
                    // which dialog opens.
                    if (infoDialogs.get(0) != null && !infoDialogs.get(0).isShowing()) {
                        infoDialogs.get(0).show();
                    }
                }
            } : null;
            ClickableSpan clickableSpan2 = (infoDialogs.size() >= 2) ? new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                    try {
                        ds.setColor(ConfigProvider.getInstance(context).getLoginViewConfig().getAgreementLinkColor());
                    } catch (Exception e) {
                        ds.setColor(0xFF0BBE06);
                    }
                }

                @Override
                public void onClick(View widget) {
                    if (infoDialogs.get(1) != null && !infoDialogs.get(1).isShowing()) {
                        infoDialogs.get(1).show();
                    }
                }
            } : null;
            ClickableSpan clickableSpan3 = (infoDialogs.size() >= 3) ? new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                    try {
                        ds.setColor(ConfigProvider.getInstance(context).getLoginViewConfig().getAgreementLinkColor());
                    } catch (Exception e) {
                        ds.setColor(0xFF0BBE06);
                    }
                }

                @Override
                public void onClick(View widget) {
                    if (infoDialogs.get(2) != null && !infoDialogs.get(2).isShowing()) {
                        infoDialogs.get(2).show();
                    }
                }
            } : null;
            ClickableSpan clickableSpan4 = null;
            if (infoDialogs.size() == 4) {
                clickableSpan4 = new ClickableSpan() {
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(false);
                        try {
                            ds.setColor(ConfigProvider.getInstance(context).getLoginViewConfig().getAgreementLinkColor());
                        } catch (Exception e) {
                            ds.setColor(0xFF0BBE06);
                        }
                    }

                    @Override
                    public void onClick(View widget) {
                        if (infoDialogs.get(3) != null && !infoDialogs.get(3).isShowing()) {
                            infoDialogs.get(3).show();
                        }
                    }
                };
            }
            LoginViewConfig loginViewConfig = ConfigProvider.getInstance(context).getLoginViewConfig();
            // If clickText is absent, indexOf returns -1 and setSpan throws, so the catch returns
            // the string with no spans at all.
            int startIndex = text.indexOf(clickText);
            int endIndex = startIndex + clickText.length();
            // With SPAN_EXCLUSIVE_INCLUSIVE, text inserted right after a link's last character
            // joins the span, and text inserted right before its first character does not.
            spannableString.setSpan(clickableSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            if (infoDialogs.size() >= 1) {
                String linkText = clickTexts.get(0);
                // The first link is searched from the start of text, independently of where
                // clickText was found.
                start = text.indexOf(linkText);
                spannableString.setSpan(clickableSpan1, start, start + linkText.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            if (infoDialogs.size() >= 2) {
                // Starting the search just past the first link lets a second link with the same
                // wording match a later occurrence: in "A and A" with both links "A", link one is
                // at 0 and link two is found from index 1, at index 6.
                start += clickTexts.get(0).length();
                String linkText = clickTexts.get(1);
                start = text.indexOf(linkText, start);
                spannableString.setSpan(clickableSpan2, start, start + linkText.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            // the third link is searched after the second link, and the fourth after the third
            if (infoDialogs.size() >= 3) {
                String linkText = clickTexts.get(2);
                // Here start holds the second link's index, so adding that link's length begins
                // the search just past it.
                int linkStart = text.indexOf(linkText, start + clickTexts.get(1).length());
                spannableString.setSpan(clickableSpan3, linkStart, linkStart + linkText.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                // Moving start to the third link makes the fourth search begin after the third
                // link rather than after the second.
                start = linkStart;
            }
            if (infoDialogs.size() == 4) {
                String linkText = clickTexts.get(3);
                int linkStart = text.indexOf(linkText, start + clickTexts.get(2).length());
                spannableString.setSpan(clickableSpan4, linkStart, linkStart + linkText.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return spannableString;
    }


    /***
     * 创建标题
     */
    public static RelativeLayout createTitleBar(final Context context, View titleBg, int titleId, final int backId, String titleText, OnClickListener listener) {
        // Builds a full-width bar pinned to the parent's top with a centered title. With titleBg,
        // the bar wraps its content and holds only that view and the title. Without it, the bar is
        // 49 dp high and gets a left back button wired to listener, a background color from the
        // config and the drawable named "umcsdk_return_bg".
        LoginViewConfig config = ConfigProvider.getInstance(context).getLoginViewConfig();
        RelativeLayout titleLayout = new RelativeLayout(context);
        int height = titleBg != null ? LayoutParams.WRAP_CONTENT : ViewUtils2.dpToPx(context,49);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, height);
        // -1 equals RelativeLayout.TRUE, which switches on a rule that takes no anchor view.
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
        titleLayout.setLayoutParams(layoutParams);
        titleLayout.setId(titleId);
        TextView tv_title = new TextView(context);
        LayoutParams lp_tv = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp_tv.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
        tv_title.setLayoutParams(lp_tv);
        // Text color and text size (in sp) are taken from the config's getBackgroundColor and
        // getGravity values.
        tv_title.setTextColor(config.getBackgroundColor());
        tv_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, config.getGravity());
        tv_title.setText(titleText);
        if (titleBg != null) {
            // titleBg is added before the title so the title is drawn over it; the early return
            // skips the back button and the background color.
            titleLayout.addView(titleBg);
            titleLayout.addView(tv_title);
            return titleLayout;
        } else {
            titleLayout.addView(tv_title);
        }
        ImageButton backView = new ImageButton(context);
        // Width and height come from the config's getWidth and getHeight, converted as dp;
        // negative values pass through dpToPx unchanged.
        LayoutParams lp_backView = new LayoutParams(dpToPx(context,config.getWidth()), dpToPx(context,config.getHeight()));
        lp_backView.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
        lp_backView.addRule(RelativeLayout.CENTER_VERTICAL, -1);
        lp_backView.setMargins(dpToPx(context, 12), 0, 0, 0);
        backView.setLayoutParams(lp_backView);
        backView.setId(backId);
        backView.setOnClickListener(listener);
        backView.setBackgroundColor(Color.TRANSPARENT);
        titleLayout.addView(backView);

        try {
            // The bar color is the config's getCheckImageName value, with a fixed fallback color
            // if that lookup throws.
            titleLayout.setBackgroundColor(ConfigProvider.getInstance(context).getLoginViewConfig().getCheckImageName());
        } catch (Exception e) {
            titleLayout.setBackgroundColor(0xFF0086D0);
        }

        // The back image is resolved by resource name at run time through ResourceUtils.
        backView.setImageResource(ResourceUtils.getDrawableId(context, "umcsdk_return_bg"));
        return titleLayout;
    }
}
