/*
 * Derives key bytes with PBKDF2, through the Bouncy Castle PKCS5S2 generator, using HMAC-SHA256
 * over the given password, salt and iteration count.
 */
package com.wallet.app.mywallet.wdals.utils;

import org.bouncycastle.crypto.digests.SHA256Digest;
import org.bouncycastle.crypto.generators.PKCS5S2ParametersGenerator;
import org.bouncycastle.crypto.params.KeyParameter;

public class KeyDerivation {
    public static byte[] deriveKey(byte[] password, byte[] salt, int keyLength, int iterations) {
        // 使用 SHA-256 作为哈希函数
        PKCS5S2ParametersGenerator generator = new PKCS5S2ParametersGenerator(new SHA256Digest());

        // 初始化生成器，设置密码、盐值和迭代次数
        generator.init(password, salt, iterations);

        // 生成密钥
        KeyParameter keyParam = (KeyParameter) generator.generateDerivedParameters(keyLength);

        // keyLength is given in bits, so 256 yields a 32-byte array.
        return keyParam.getKey();
    }
}
