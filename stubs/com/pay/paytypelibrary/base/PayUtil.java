/*
 * Stand-in for the Sand pay / HuiFu cashier's PayUtil (the cashier SDK is not served here). The
 * cashier page cannot open, so every payment ends as cancelled and is never paid. Only a test may
 * have the next one succeed, through payNextAs(orderInfo).
 */
package com.pay.paytypelibrary.base;

import android.app.Activity;

public class PayUtil {

    private static OrderInfo next;

    /** For tests only: the cashier result the next CashierPaySingle reports as a success. */
    public static synchronized void payNextAs(OrderInfo orderInfo) {
        next = orderInfo;
    }

    public static void CashierPaySingle(Activity activity, String payInfo, OnPayResultListener listener) {
        OrderInfo result;
        synchronized (PayUtil.class) {
            result = next;
            next = null;
        }
        if (payInfo == null || payInfo.isEmpty()) listener.onError("订单信息为空");
        else if (result == null) listener.onError("用户取消支付");
        else listener.onSuccess(result);
    }
}
