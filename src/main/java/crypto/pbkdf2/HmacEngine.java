/*
 * Adapts a JCA Mac to the Prf used for key derivation. The constructor resolves the algorithm and
 * caches its output length, and init keys the Mac. process, or update followed by finish, then
 * computes tags. init must run before any computation, because every call goes through the one Mac
 * instance.
 */
package crypto.pbkdf2;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class HmacEngine implements Prf {
    protected String algorithm;

    protected Mac mac;

    protected int macLength;

    public HmacEngine(String algorithm) {
        this.algorithm = algorithm;

        try {
            this.mac = Mac.getInstance(algorithm);
            this.macLength = this.mac.getMacLength();
        } catch (NoSuchAlgorithmException nsae) {
            // A missing algorithm becomes an unchecked exception, so construction fails at once.
            throw new RuntimeException(nsae);
        }
    }

    @Override
    public byte[] process(byte[] data) {
        // doFinal resets the Mac but keeps its key, so process can be called over and over, as
        // Pbkdf2 does on each iteration.
        return this.mac.doFinal(data);
    }

    @Override
    public int getMacLength2() {
        return this.macLength;
    }

    public byte[] finish() {
        return mac.doFinal();
    }

    public void update(byte data[], int offset, int len) {
        try {
            mac.update(data, offset, len);
        } catch (IllegalStateException ise) {
            throw new RuntimeException(ise);
        }
    }

    @Override
    public void init(byte[] key) {
        try {
            // HMAC pads short keys with zero bytes, so a single zero byte is equivalent to an empty key.
            if (key.length == 0) {
                key = new byte[] { 0 };
            }
            this.mac.init(new SecretKeySpec(key, this.algorithm));
        } catch (InvalidKeyException ike) {
            throw new RuntimeException(ike);
        }
    }
}
