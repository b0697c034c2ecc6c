package com.um.qianqian.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The backend envelope's data field: what the app encrypts, the same key and IV decrypt. */
@RunWith(RobolectricTestRunner.class)
public class AESHelperTest {
    @Test
    public void encryptedDataDecryptsBack() {
        String json = "{\"phone\":\"13800000000\",\"code\":\"1234\"}";
        String sealed = AESHelper.encryptString(json);
        assertNotEquals(json, sealed);
        assertEquals(json, AESHelper.decryptString(sealed));
    }
}
