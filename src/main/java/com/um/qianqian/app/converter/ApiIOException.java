/*
 * Carries an error message and the server's response code string as an IOException.
 */
package com.um.qianqian.app.converter;

import java.io.IOException;

public class ApiIOException extends IOException {
    public String code;

    public ApiIOException(String msg, String code) {
        super(msg);
        this.code = code;
    }
}
