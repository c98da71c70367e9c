/*
 * Runs a key-exchange handshake over one HTTP GET and returns a session ticket, its expiry and a
 * derived ticket key. startHandshake starts a thread that runs runHandshake. That method makes a
 * fresh key pair and client random, wraps a hello in a record and Base64-encodes it into the query
 * string. The reply holds two records back to back: a server hello, whose record type and cipher
 * value are checked, then an encrypted record. The shared secret and a SHA-256 hash of both hellos
 * feed two key derivations, one for the nonce that opens the encrypted record and one for the
 * ticket key. Any failure goes to onFailure with the exception message.
 */
package app.handshake;

import android.content.Context;
import android.util.Log;

import app.handshake2.HandshakeMsg;
import app.handshake2.ResultRecord;
import app.handshake2.TlsRecord;
import app.handshake2.WdAlsBean;
import callback.WdalsCallback;

import com.wallet.app.mywallet.wdals.utils.ByteUtils;
import com.wallet.app.mywallet.wdals.utils.KeyDerivation;
import com.wallet.app.mywallet.wdals.utils.WdalsConstants;

import com.iwebpp.crypto.TweetNaclFast;

import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Arrays;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class WdalsHandshake {
    public static String tag = "WdAlsUtils";



    /**
     * Blocking. Each RuntimeException below, for a wrong record type, an unsupported cipher or a
     * failed decryption, is caught at the end and reported through onFailure.
     */
    private static void runHandshake(WdalsCallback callback) {
        try {
            // A new key pair for each handshake; the secret key is used twice below, for the
            // shared secret and for opening the server's box.
            TweetNaclFast.Box.KeyPair mKeyPair = TweetNaclFast.Box.keyPair();
            byte[] priKey = mKeyPair.getSecretKey();

            // 获取公钥
            byte[] pubKey = mKeyPair.getPublicKey();

            byte[] clientRandom = randomBytes(32);
            int unixTime = (int) (System.currentTimeMillis() / 1000);

            Log.i(tag, "===公私钥(客户端)===========================================");
            Log.i(tag, "pubKey bytes: " + Arrays.toString(pubKey));


            Log.i(tag, "===创建HandshakeMsg===========================================");

            // The server's hello must return this same cipher value 0xca, or the handshake is
            // rejected.
            HandshakeMsg clientHello = new HandshakeMsg(unixTime, pubKey, (byte)0xca, clientRandom);

            Log.i(tag, "HandshakeMsg-clientHello: "+ clientHello);

            Log.i(tag, "===构造请求 Record===========================================");
            // This record's data is hashed later, so the bytes sent and the bytes hashed are the
            // same.
            TlsRecord record = new TlsRecord((byte) 0x13, clientHello.marshal(1));
            Log.i(tag, "Record-record: "+ record);
            String params = ByteUtils.encodeBase64(record.marshal(), true);
            Log.i(tag, "params: "+ params);

            Log.i(tag, "===发送请求 Record===========================================");
            String url = WdalsConstants.BASE_URL + "wdals?hello=" + params;
            Log.i(tag,url);
            Response response = new OkHttpClient().newCall(new Request.Builder().
                            url(url).
                            get().
                            build()
                    ).execute();

            // Only exactly 200 counts as success. The body is never read on this path, so the
            // response is closed here.
            if (response.code() != 200) {
                if (callback != null) {
                    callback.onFailure("请求异常:" + response);
                }
                response.close();
                return;
            }
            Log.i(tag, "=======================请求成功========================");

            Log.i(tag, "===获取响应===========================================");

            final byte[] resultBytes = response.body().bytes();
            Log.i(tag, "resultBytes: "+ Arrays.toString(resultBytes));
            Log.i(tag, "===读取ServerHello===========================================");

            // parse returns the first record together with pos, the offset just past it, which is
            // used below to slice off the second record.
            ResultRecord resultRecord = TlsRecord.parse(resultBytes);
            Log.i(tag, "resultRecord: "+ resultRecord);
            int pos = resultRecord.getPos();
            TlsRecord serverRecord = resultRecord.getRecord();
            // The server's record must have the same type byte, 0x13, as the request record.
            if (serverRecord.getType() != 0x13) {
                throw new RuntimeException("data corrupted");
            }

            Log.i(tag, "===截取并重新赋值resultBytes===========================================");

            byte[] remainingBytes = ByteUtils.sliceFrom(resultBytes, pos);

            Log.i(tag, "" + (resultBytes.length - remainingBytes.length));
            Log.i(tag, "resultBytes after: "+ Arrays.toString(remainingBytes));

            Log.i(tag, "===unMarshal Record.data===========================================");

            HandshakeMsg serviceHello = HandshakeMsg.parse(2, serverRecord.getData());
            Log.i(tag, "serviceHello:unMarshal "+serviceHello);

            // A negative value is read as unsigned so a signed byte can still match; the byte -54
            // is 0xca, or 202.
            int cipher = serviceHello.getCipherSuite() < 0 ? ByteUtils.toUnsignedInt(serviceHello.getCipherSuite()) : (int) serviceHello.getCipherSuite();
            if (cipher != 0xca) {
                throw new RuntimeException("cipher not support");
            }


            Log.i(tag, "===SHA-256===========================================");

            byte[] recordData = record.getData();
            byte[] serverData = serverRecord.getData();

            byte[] clientHashBytes = ByteUtils.toBytes(ByteUtils.toHex(recordData));
            byte[] serverHashBytes = ByteUtils.toBytes(ByteUtils.toHex(serverData));

            // 计算 SHA-256
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            // The hash covers the client hello data first, then the server's; swapping the order
            // would change sumDigest and every key derived from it.
            md.update(clientHashBytes);
            md.update(serverHashBytes);

            byte[] sumDigest = md.digest();
            Log.i(tag, "sumDigest: "+ Arrays.toString(sumDigest));

            String sumStr = ByteUtils.toHex(sumDigest);
            Log.i(tag, "sumStr: "+ sumStr);

            Log.i(tag, "===preSharedKey===========================================");


            // Curve25519 scalar multiplication of the client secret with the server's public key
            // gives a secret that both sides can compute.
            byte[] preShareKeyBytes = TweetNaclFast.ScalarMult.scalseMult(priKey, serviceHello.getCipherKey());



            // Each salt joins a constant prefix to the transcript hash, which ties both derived
            // values to this exchange's hellos.
            byte[] masterSalt = ByteUtils.concat(WdalsConstants.MASTER_KDF_SALT, sumDigest);


            Log.i(tag, "s: "+ ByteUtils.toHex(masterSalt));

            // Box.open needs a 24-byte nonce, and 192 is 24 × 8.
            byte[] nonce = KeyDerivation.deriveKey(preShareKeyBytes, masterSalt, 192, 1);

            byte[] ticketKeyBytes = KeyDerivation.deriveKey(preShareKeyBytes, ByteUtils.concat(WdalsConstants.TICKET_KDF_SALT, sumDigest), 256, 1);



            Log.i(tag, "==============================================");


            // The bytes after the first record parse as a second record whose data is the box
            // ciphertext.
            TlsRecord nonceRecord = TlsRecord.parse(remainingBytes).getRecord();

            // 派生密钥的第 8、9 字节换成记录头的两个字节，作为解密用的 nonce
            nonce[8] = nonceRecord.getType();
            nonce[9] = nonceRecord.getVersion();

            Log.i(tag, "==============================================");


            // open checks the authenticator and returns null on a mismatch instead of throwing,
            // hence the null check.
            TweetNaclFast.Box aeadCipher = new TweetNaclFast.Box(serviceHello.getCipherKey(), priKey);
            byte[] decryptedData = aeadCipher.open(nonceRecord.getData(), nonce);

            if (decryptedData != null) {
                Log.i(tag, "Decryption successful");
            } else {
                Log.i(tag, "Decryption failed");
                throw new RuntimeException("decryption failed");
            }

            Log.i(tag, "==============================================");


            // Step 1: 读取前 4 个字节作为 UNIX 时间戳
            int ticketExpire = ByteBuffer.wrap(decryptedData, 0, 4).getInt();

            // Step 2: 剩下的都是 session_ticket，取出 session_ticket 的字节数组
            byte[] sessionTicket = new byte[decryptedData.length - 4];
            // The expiry above is read big-endian, ByteBuffer's default. For example, a 68-byte
            // payload leaves a 64-byte ticket. A payload under 4 bytes already throws at wrap and
            // ends in onFailure.
            System.arraycopy(decryptedData, 4, sessionTicket, 0, sessionTicket.length);

            // Step 3: 转成 Base64 编码
            String ticketKey = ByteUtils.encodeBase64(ticketKeyBytes, false);
            String sessionTicketBase64 = ByteUtils.encodeBase64(sessionTicket, false);

            // 将 UNIX 时间戳转换为字符串
            // 打印转换后的时间戳字符串
            Log.i(tag, "ticketExpire: " + ticketExpire + " -> format: "+
                    new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").
                            format(ticketExpire * 1000L) );

            // The expiry is passed on in seconds; only the log line above multiplies it, by 1000L,
            // so the product is a long.
            if (callback!=null) {
                callback.onSuccess(new WdAlsBean(ticketExpire, ticketKey, sessionTicketBase64));
            }
        } catch (Exception e) {
            e.printStackTrace();
            // getMessage can be null; String.valueOf keeps the log call from failing, but the
            // callback still gets the raw, possibly null, message.
            Log.e(tag, String.valueOf(e.getMessage()));
            if (callback != null) {
                callback.onFailure(e.getMessage());
            }
        }
    }

    public static byte[] randomBytes(int n) {
        byte[] secretBytes = new byte[n];
        // A new SecureRandom for each call; n of 0 gives an empty array, and a negative n throws
        // NegativeArraySizeException.
        new SecureRandom().nextBytes(secretBytes);
        return secretBytes;
    }



    public static void startHandshake(Context mContext, WdalsCallback callback) {
        // Concurrent calls run independent handshakes, each with its own key pair; callbacks
        // arrive on this worker thread.
        new Thread(() -> {
            runHandshake(callback);
        }).start();
    }
}
