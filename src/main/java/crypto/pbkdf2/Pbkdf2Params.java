package crypto.pbkdf2;

/**
 * What Pbkdf2 derives with: the Mac algorithm of the PRF (e.g. "HmacSHA256"), the salt and the
 * iteration count.
 */
public class Pbkdf2Params {
    protected String hashAlgorithm;

    protected byte[] salt;

    protected int iterationCount;

    public Pbkdf2Params(String hashAlgorithm, byte[] salt, int iterationCount) {
        this.hashAlgorithm = hashAlgorithm;
        this.salt = salt;
        this.iterationCount = iterationCount;
    }

    public String getHashAlgorithm() {
        return hashAlgorithm;
    }

    public byte[] getSalt() {
        return salt;
    }

    public int getIterationCount() {
        return iterationCount;
    }
}
