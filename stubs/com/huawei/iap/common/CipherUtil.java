// Stand-in for the in-app purchase helpers (com.huawei.iap.common) the app was built with, which no
// registry serves: checks a purchase's SHA256withRSA signature against the app's public key. The key
// below is the app's placeholder, not a usable key, so every check fails until the real key is put in.
package com.huawei.iap.common;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

public class CipherUtil {
    private static final String TAG = "CipherUtil";
    private static final String PUBLIC_KEY = "YOUR_IAP_PUBLIC_KEY";

    /** The app's public key for purchases, Base64 of its X.509 encoding. */
    public static String getPublicKey() {
        return PUBLIC_KEY;
    }

    /** True only when sign (Base64) is a valid SHA256withRSA signature of content under publicKey. */
    public static boolean doCheck(String content, String sign, String publicKey) {
        if (TextUtils.isEmpty(content) || TextUtils.isEmpty(sign) || TextUtils.isEmpty(publicKey)) {
            return false;
        }
        try {
            byte[] keyBytes = Base64.decode(publicKey, Base64.DEFAULT);
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
            Signature signature = Signature.getInstance("SHA256withRSA");
            signature.initVerify(key);
            signature.update(content.getBytes(StandardCharsets.UTF_8));
            return signature.verify(Base64.decode(sign, Base64.DEFAULT));
        } catch (Exception e) {
            Log.e(TAG, "doCheck failed: " + e);
            return false;
        }
    }
}
