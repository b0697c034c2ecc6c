package cn.jiguang.verifysdk.captcha.api;

/**
 * How the captcha is shown and which captcha server it asks.
 */
public class CaptchaConfig {
    private String language;
    private int timeout;
    private int width;
    private int height;
    private String theme;
    private String apiServer;
    private String apiKey;

    public CaptchaConfig setLanguage(String language) {
        this.language = language;
        return this;
    }

    public CaptchaConfig setTimeout(int timeout) {
        this.timeout = timeout;
        return this;
    }

    public CaptchaConfig setWidth(int width) {
        this.width = width;
        return this;
    }

    public CaptchaConfig setHeight(int height) {
        this.height = height;
        return this;
    }

    public CaptchaConfig setTheme(String theme) {
        this.theme = theme;
        return this;
    }

    public CaptchaConfig setApiServer(String apiServer) {
        this.apiServer = apiServer;
        return this;
    }

    public CaptchaConfig setApiKey(String apiKey) {
        this.apiKey = apiKey;
        return this;
    }

    public String getLanguage() {
        return language;
    }

    public int getTimeout() {
        return timeout;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getTheme() {
        return theme;
    }

    public String getApiServer() {
        return apiServer;
    }

    public String getApiKey() {
        return apiKey;
    }
}
