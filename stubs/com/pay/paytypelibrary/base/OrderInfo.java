// Stand-in for the Sand pay / HuiFu cashier's OrderInfo (the cashier SDK is not served): a payment the cashier finished.
package com.pay.paytypelibrary.base;

public class OrderInfo {
    String productCode;
    String wxAppId;
    String ghOriId;
    String pathUrl;
    String tokenId;
    String miniProgramType;

    public OrderInfo(String productCode, String wxAppId, String ghOriId, String pathUrl, String tokenId, String miniProgramType) {
        this.productCode = productCode;
        this.wxAppId = wxAppId;
        this.ghOriId = ghOriId;
        this.pathUrl = pathUrl;
        this.tokenId = tokenId;
        this.miniProgramType = miniProgramType;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getWxAppId() {
        return wxAppId;
    }

    public String getGhOriId() {
        return ghOriId;
    }

    public String getPathUrl() {
        return pathUrl;
    }

    public String getTokenId() {
        return tokenId;
    }

    public String getMiniProgramType() {
        return miniProgramType;
    }
}
