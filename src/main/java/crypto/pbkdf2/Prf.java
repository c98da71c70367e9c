/*
 * Keyed function that Pbkdf2 relies on: init sets the key, and process returns a
 * getMacLength2-byte output.
 */
package crypto.pbkdf2;

interface Prf {
    byte[] process(byte[] data);

    int getMacLength2();

    void init(byte[] key);
}
