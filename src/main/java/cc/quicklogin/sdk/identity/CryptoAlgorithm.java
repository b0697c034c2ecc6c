package cc.quicklogin.sdk.identity;

/**
 * The RSA transformations and signature algorithm CryptoUtil is asked for.
 */
public enum CryptoAlgorithm {
    RSA1024withRSA("RSA/ECB/PKCS1Padding"),
    RSA256OAEP("RSA/ECB/OAEPWithSHA-256AndMGF1Padding"),
    SHA1withRSA("SHA1withRSA");

    private final String algorithm;

    CryptoAlgorithm(String algorithm) {
        this.algorithm = algorithm;
    }

    public String getAlgorithm() {
        return algorithm;
    }
}
