package cc.quicklogin.sdk.prefetch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;

import app.login.util.AesUtils;
import app.login.util.HexCodec;
import cc.quicklogin.sdk.identity.Sha1Hmac;
import cc.quicklogin.sdk.model.ApiConfig;
import cc.quicklogin.sdk.model.HttpInfo;
import cc.quicklogin.sdk.model.OperatorInfo;

/**
 * The CT pre-auth request: its AES key travels RSA-encrypted under the carrier's key, its
 * parameters AES-encrypted under that key, and the whole is signed with HMAC-SHA1.
 */
@RunWith(RobolectricTestRunner.class)
public class PreAuthRequestBuilderTest {

    @Test
    public void telecomRequestDecryptsWithCarrierKeyAndVerifiesSign() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        KeyPair keyPair = generator.generateKeyPair();
        ApiConfig config = new ApiConfig();
        config.setAppId("8100000001");
        config.setSecret("app-secret");
        config.setFormat("json");
        config.setVersion("30020");
        config.setProtocolVersion("v1.5");
        config.setToken(Base64.encodeToString(keyPair.getPublic().getEncoded(), Base64.NO_WRAP));

        OperatorInfo info = PrefetchManager.PreAuthRequestBuilder.buildTelecomRequest(new OperatorInfo(), config, 3);
        HttpInfo ct = info.getCt();
        Map<String, String> body = new HashMap<>();
        for (String pair : ct.getBody().split("&")) {
            int eq = pair.indexOf('=');
            body.put(pair.substring(0, eq), pair.substring(eq + 1));
        }

        Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        rsa.init(Cipher.DECRYPT_MODE, keyPair.getPrivate());
        String aesKey = new String(rsa.doFinal(HexCodec.fromHex(body.get("paramKey"))), "UTF-8");
        assertEquals(ct.getCookie(), aesKey);

        String params = AesUtils.decryptCbc(body.get("paramStr"), aesKey, AesUtils.defaultIv, false);
        assertTrue(params, params.matches("timeStamp=\\d+&bussinessType=qhx"));

        String signed = "8100000001" + "30020" + "json" + body.get("paramKey") + body.get("paramStr") + "v1.5";
        assertEquals(Sha1Hmac.toHex(Sha1Hmac.hmacSha1(signed, "app-secret")), body.get("sign"));
    }
}
