/*
 * Stand-in backend for the wallet app (see StubServer).
 * Wdals: the server side of the WDALS key exchange (app.handshake.WdalsHandshake is the client).
 * X25519 keys, SHA-256 over both hellos, PBKDF2-HMAC-SHA256 (1 iteration) for the nonce (192 bit)
 * and the ticket key (256 bit), then a NaCl box holding ticketExpire(4, big-endian) | ticket.
 */
package stubs.server;

import com.iwebpp.crypto.TweetNaclFast;

import org.bouncycastle.crypto.digests.SHA256Digest;
import org.bouncycastle.crypto.generators.PKCS5S2ParametersGenerator;
import org.bouncycastle.crypto.params.KeyParameter;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

class Wdals {
    static final int RECORD_HANDSHAKE = 0x13;
    /** type byte of the record that carries the sealed ticket; it also goes into the nonce */
    static final int RECORD_TICKET = 0x17;
    static final int VERSION = 2;
    static final int CIPHER = 0xca;

    private final StubServer server;

    Wdals(StubServer server) {
        this.server = server;
    }

    /** Answers one ClientHello (the "hello" query value); throws IllegalArgumentException on a bad one. */
    byte[] answer(String hello) throws Exception {
        byte[] record = decodeLenient(hello);
        if (record.length < 4 || record[0] != RECORD_HANDSHAKE || record[1] != VERSION) {
            throw new IllegalArgumentException("bad record");
        }
        int len = ((record[2] & 0xff) << 8) | (record[3] & 0xff);
        if (len > record.length - 4) {
            throw new IllegalArgumentException("bad record length");
        }
        byte[] clientHello = Arrays.copyOfRange(record, 4, 4 + len);
        if (clientHello.length < 40 || clientHello[0] != 1 || (clientHello[37] & 0xff) != CIPHER) {
            throw new IllegalArgumentException("bad client hello");
        }
        int keyLen = ((clientHello[38] & 0xff) << 8) | (clientHello[39] & 0xff);
        if (keyLen != 32 || 40 + keyLen > clientHello.length) {
            throw new IllegalArgumentException("bad client key");
        }
        byte[] clientPub = Arrays.copyOfRange(clientHello, 40, 72);

        TweetNaclFast.Box.KeyPair keyPair = TweetNaclFast.Box.keyPair();
        ByteArrayOutputStream hello2 = new ByteArrayOutputStream();
        hello2.write(2);
        hello2.write(server.store.randomBytes(32));
        hello2.write(ByteBuffer.allocate(4).putInt((int) server.now()).array());
        hello2.write(CIPHER);
        hello2.write(new byte[]{0, 32});
        hello2.write(keyPair.getPublicKey());
        byte[] serverHello = hello2.toByteArray();

        MessageDigest md = MessageDigest.getInstance("SHA-256");
        md.update(clientHello);
        md.update(serverHello);
        byte[] sum = md.digest();
        byte[] psk = TweetNaclFast.ScalarMult.scalseMult(keyPair.getSecretKey(), clientPub);
        byte[] nonce = pbkdf2(psk, concat("master kdf".getBytes(StandardCharsets.UTF_8), sum), 192);
        byte[] ticketKey = pbkdf2(psk, concat("ticket kdf".getBytes(StandardCharsets.UTF_8), sum), 256);
        nonce[8] = RECORD_TICKET;
        nonce[9] = VERSION;

        byte[] ticket = server.store.randomBytes(32);
        long expire = server.now() + server.ticketSeconds;
        byte[] plain = concat(ByteBuffer.allocate(4).putInt((int) expire).array(), ticket);
        byte[] sealed = new TweetNaclFast.Box(clientPub, keyPair.getSecretKey()).box(plain, nonce);
        server.store.openSession(ticket, ticketKey, expire);

        return concat(record(RECORD_HANDSHAKE, serverHello), record(RECORD_TICKET, sealed));
    }

    private static byte[] record(int type, byte[] data) {
        byte[] out = new byte[4 + data.length];
        out[0] = (byte) type;
        out[1] = VERSION;
        out[2] = (byte) (data.length >> 8);
        out[3] = (byte) data.length;
        System.arraycopy(data, 0, out, 4, data.length);
        return out;
    }

    /** URL-safe or standard alphabet, with or without padding; a '+' that became ' ' is mapped back. */
    static byte[] decodeLenient(String s) {
        String t = s.trim().replace(' ', '+').replace('-', '+').replace('_', '/').replace("=", "");
        return Base64.getDecoder().decode(t);
    }

    private static byte[] pbkdf2(byte[] password, byte[] salt, int bits) {
        PKCS5S2ParametersGenerator gen = new PKCS5S2ParametersGenerator(new SHA256Digest());
        gen.init(password, salt, 1);
        return ((KeyParameter) gen.generateDerivedParameters(bits)).getKey();
    }

    private static byte[] concat(byte[] a, byte[] b) {
        byte[] out = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, out, a.length, b.length);
        return out;
    }
}
