// Stand-in for the Sand pay / HuiFu cashier's OnPayResultListener (the cashier SDK is not served): the cashier's outcome.
package com.pay.paytypelibrary.base;

public interface OnPayResultListener {
    void onSuccess(OrderInfo orderInfo);

    void onError(String message);
}
