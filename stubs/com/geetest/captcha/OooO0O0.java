/*
 * Stand-in for the captcha library's obfuscated config holder (the JVerification captcha wrapper
 * builds it): the readable CaptchaClient starts with the captcha id alone, so nothing reads the
 * values given to the builder and the holder keeps none.
 */
package com.geetest.captcha;

public class OooO0O0 {

    /** The builder. */
    public static class OooO0O0_2 {
        public OooO0O0_2 OooO(String language) {
            return this;
        }

        public OooO0O0_2 OooOO0O(int timeout) {
            return this;
        }

        public OooO0O0_2 OooOO0(int width) {
            return this;
        }

        public OooO0O0_2 OooOO0o(int height) {
            return this;
        }

        public OooO0O0_2 OooOOO0(String theme) {
            return this;
        }

        public OooO0O0_2 OooOOO(String apiServer) {
            return this;
        }

        public OooO0O0_2 OooOOOO(String apiKey) {
            return this;
        }

        public OooO0O0 OooO0oo() {
            return new OooO0O0();
        }
    }
}
