/*
 * Derives a key from a password with PBKDF2 over the HMAC named by the params. deriveKey encodes
 * the password as UTF-8 and keys the Prf. derive then fills as many hLen-sized blocks as dkLen
 * needs, each built by computeBlock, and trims the surplus bytes. The Prf is created once per
 * instance and rekeyed on every deriveKey call.
 */
package crypto.pbkdf2;

import java.util.Objects;

import org.bouncycastle.crypto.PBEParametersGenerator;

public class Pbkdf2 {
    protected Pbkdf2Params params;

    protected Prf prf;

    public Pbkdf2(Pbkdf2Params params) {
        this.params = params;
        this.prf = null;
    }

    // Writes i as a big-endian 32-bit integer
    protected void writeInt(byte[] buf, int offset, int i) {
        // Each division by a power of 256 followed by the byte cast keeps one byte, so 1 is
        // written as 00 00 00 01.
        buf[offset + 0] = (byte) (i / 16777216);
        buf[offset + 1] = (byte) (i / 65536);
        buf[offset + 2] = (byte) (i / 256);
        buf[offset + 3] = (byte) i;
    }

    protected byte[] derive(Prf prf, byte[] s, int c, int dkLen) {
        if (s == null)
            s = new byte[0];
        int hLen = prf.getMacLength2();

        int l = blockCount(dkLen, hLen);
        // r is how much of the last block is used: dkLen 40 with hLen 32 gives l = 2 and r = 8, so
        // 64 bytes are computed and the first 40 are returned.
        int r = dkLen - (l - 1) * hLen;

        int offset = 0;

        byte[] dk = new byte[l * hLen];
        for (int i = 1; i <= l; i++) {
            computeBlock(dk, offset, prf, s, c, i);

            offset += hLen;
        }

        if (r < hLen) {
            byte[] buffer = new byte[dkLen];
            System.arraycopy(dk, 0, buffer, 0, dkLen);

            return buffer;
        }

        return dk;
    }

    protected void computeBlock(byte[] dk, int offset, Prf prf, byte[] s, int c, int blockNumber) {
        int hLen = prf.getMacLength2();

        byte[] ui = new byte[hLen];

        byte[] u = new byte[s.length + 4];
        System.arraycopy(s, 0, u, 0, s.length);
        // The first input for each block is the salt followed by its 1-based block number.
        writeInt(u, s.length, blockNumber);

        // Each round feeds the previous output back in and XORs it into the accumulator, so with c
        // of 0 the block stays all zeros.
        for (int i = 0; i < c; i++) {
            u = prf.process(u);

            xorInto(ui, u);
        }

        System.arraycopy(ui, 0, dk, offset, hLen);
    }

    protected void initPrf(byte[] password) {
        if (this.prf == null)
            this.prf = new HmacEngine(this.params.getHashAlgorithm());
        this.prf.init(password);
    }

    protected int blockCount(int dkLen, int hLen) {
        int l = dkLen / hLen + ((dkLen % hLen > 0) ? 1 : 0);

        return l;
    }

    public byte[] deriveKey(char[] password, int keyLength) {
        Objects.requireNonNull(password);
        initPrf(PBEParametersGenerator.PKCS5PasswordToUTF8Bytes(password));
        int dkLen;
        // A keyLength of 0 asks for one full HMAC output.
        if (keyLength == 0) {
            dkLen = this.prf.getMacLength2();
        } else {
            dkLen = keyLength;
        }

        return derive(this.prf, this.params.getSalt(), this.params.getIterationCount(), dkLen);
    }

    protected void xorInto(byte[] a, byte[] b) {
        for (int i = 0; i < a.length; i++)
            a[i] = (byte) (a[i] ^ b[i]);
    }
}
