// Stand-in for RongCloud's MessageTag (the RongCloud IM SDK is not served): names a custom message type.
package io.rong.imlib;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface MessageTag {
    String value();

    int flag() default 0;
}
