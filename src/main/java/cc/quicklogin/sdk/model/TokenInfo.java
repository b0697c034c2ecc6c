package cc.quicklogin.sdk.model;

/**
 * The "sw" server config: token ("mas") and secret ("maa"); the nonce holds the comma-separated
 * backup hosts of the CU request when the server sends them.
 */
public class TokenInfo {
    private String token;
    private String secret;
    private String nonce;

    public String getToken() { return token; }
    public void setToken(String token) { this.token = token; }
    public String getSecret() { return secret; }
    public void setSecret(String secret) { this.secret = secret; }
    public String getNonce() { return nonce; }
    public void setNonce(String nonce) { this.nonce = nonce; }
}
