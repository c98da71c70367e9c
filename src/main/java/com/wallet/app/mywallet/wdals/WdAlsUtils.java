package com.wallet.app.mywallet.wdals;

import android.content.Context;
import android.util.Log;

import com.iwebpp.crypto.TweetNaclFast;
import com.wallet.app.mywallet.wdals.listener.CallBackListener;
import com.wallet.app.mywallet.wdals.pojo.HandshakeMsg;
import com.wallet.app.mywallet.wdals.pojo.Record;
import com.wallet.app.mywallet.wdals.pojo.ResultRecord;
import com.wallet.app.mywallet.wdals.pojo.WdAlsBean;
import com.wallet.app.mywallet.wdals.utils.ByteUtils;
import com.wallet.app.mywallet.wdals.utils.KeyDerivation;
import com.wallet.app.mywallet.wdals.utils.WdalsConstants;

import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Arrays;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/*
 *
 * wdals相关算法封装这里主要是封装了请求的逻辑
 * 服务端和客户端完成通信后，客户端会获得两个票据，一个是sessionTicket，另一个是ticketKey
 *
 * */
public class WdAlsUtils {


    public static String TAG = "WdAlsUtils";

    public static byte[] randomBytes(int length) {
        // 创建一个 SecureRandom 实例
        SecureRandom random = new SecureRandom();
        // 创建一个字节数组
        byte[] bytes = new byte[length];
        // 使用 nextBytes 方法填充字节数组
        random.nextBytes(bytes);
        return bytes;
    }

    public static void req(Context context, CallBackListener callBackListener) {
        new Thread(() -> {
            try {
                // 生成密钥对
                TweetNaclFast.Box.KeyPair keyPair = TweetNaclFast.Box.keyPair();

                byte[] prikey = keyPair.getSecretKey();
                byte[] pubKey = keyPair.getPublicKey();

                byte[] nonce = randomBytes(32);

                //时间戳
                int ts_ = (int) (System.currentTimeMillis() / 1000);

                Log.i(TAG, "===公私钥(客户端)===========================================");
                Log.i(TAG, "pubKey bytes: " + Arrays.toString(pubKey));
                Log.i(TAG, "===创建HandshakeMsg===========================================");

                HandshakeMsg clientHello = new HandshakeMsg(ts_, pubKey, (byte) 0xca, nonce);
                Log.i(TAG, "HandshakeMsg-clientHello: " + clientHello);


                Log.i(TAG, "===构造请求 Record===========================================");
                Record record = new Record((byte) 0x13, clientHello.marshal(1));
                Log.i(TAG, "Record-record: " + record);

                String paramsBase64 = ByteUtils.encodeBase64(record.marshal(), true);
                Log.i(TAG, "params: " + paramsBase64);

                Log.i(TAG, "===发送请求 Record===========================================");
                // 创建请求 URL
                String requestUrl = WdalsConstants.BASE_URL + "wdals?hello=" + paramsBase64;
                Log.i(TAG, requestUrl);
                // 关键参数:hello
                Request request = new Request.Builder()
                        .url(requestUrl)
                        .get() // 设置为 GET 请求
                        .build();

                OkHttpClient client = new OkHttpClient();
                Response response = client.newCall(request).execute();
                if (response.code() != 200) {
                    if (callBackListener != null) {
                        callBackListener.faild("请求异常:" + response);
                    }
                    return;
                }
                Log.i(TAG, "=======================请求成功========================");
                // 读取响应内容
                Log.i(TAG, "===获取响应===========================================");
                byte[] resultBytes = response.body().bytes();
                Log.i(TAG, "resultBytes: " + Arrays.toString(resultBytes));


                Log.i(TAG, "===读取ServerHello===========================================");
                ResultRecord resultRecord = Record.readRecord(resultBytes);
                Log.i(TAG, "resultRecord: " + resultRecord);

                int pos = resultRecord.getPos();
                Record serverHello_record = resultRecord.getRecord();

                if (serverHello_record.getTyp() != 0x13) {
                    throw new RuntimeException("data corrupted");
                }

                Log.i(TAG, "===截取并重新赋值resultBytes===========================================");
                byte[] newResultBytes = ByteUtils.sliceFrom(resultBytes, pos);
                Log.i(TAG, "" + (resultBytes.length - newResultBytes.length));
                Log.i(TAG, "resultBytes after: " + Arrays.toString(newResultBytes));


                Log.i(TAG, "===unMarshal Record.data===========================================");
                HandshakeMsg serviceHello = HandshakeMsg.unMarshal(2, serverHello_record.getData());
                Log.i(TAG, "serviceHello:unMarshal " + serviceHello);


                // 提取 serviceHello.CipherSuite
                int cipherSuite = serviceHello.getCipherSuite() < 0 ? ByteUtils.toUnsignedInt(serviceHello.getCipherSuite()) : (int) serviceHello.getCipherSuite();
                if (cipherSuite != 0xca) {
                    throw new RuntimeException("cipher not support");
                }
                Log.i(TAG, "===SHA-256===========================================");
                byte[] clienthelloHex = ByteUtils.toBytes(ByteUtils.toHex(record.getData()));
                byte[] serverhelloHex = ByteUtils.toBytes(ByteUtils.toHex(serverHello_record.getData()));

                MessageDigest digest = MessageDigest.getInstance("SHA-256");
                digest.update(clienthelloHex);
                digest.update(serverhelloHex);
                byte[] sumDigest = digest.digest();
                Log.i(TAG, "sumDigest: " + Arrays.toString(sumDigest));
                String sumDigestStr = ByteUtils.toHex(sumDigest);
                Log.i(TAG, "sumStr: " + sumDigestStr);

                Log.i(TAG, "===preSharedKey===========================================");
                byte[] preSharedKey = TweetNaclFast.ScalarMult.scalseMult(prikey, serviceHello.getCipherKey());

                byte[] s = ByteUtils.concat(WdalsConstants.MASTER_KDF_SALT, sumDigest);
                Log.i(TAG, "s: " + ByteUtils.toHex(s));

                byte[] pbkdf2 = KeyDerivation.deriveKey(preSharedKey, s, 192, 1);

                byte[] ticketKey = KeyDerivation.deriveKey(preSharedKey, ByteUtils.concat(WdalsConstants.TICKET_KDF_SALT, sumDigest), 256, 1);
                Log.i(TAG, "==============================================");

                Record newResultBytesRecordData = Record.readRecord(newResultBytes).getRecord();
                // 用第二个 Record 的类型和版本覆盖 masterKey 的第 8、9 字节作为 nonce
                pbkdf2[8] = newResultBytesRecordData.getTyp();
                pbkdf2[9] = newResultBytesRecordData.getVersion();
                Log.i(TAG, "==============================================");


                byte[] decryptData = new TweetNaclFast.Box(serviceHello.getCipherKey(), prikey).open(newResultBytesRecordData.getData(), pbkdf2);
                if (decryptData != null) {
                    // Decryption successful
                    Log.i(TAG, "Decryption successful");
                } else {
                    // Decryption failed
                    Log.i(TAG, "Decryption failed");
                }
                Log.i(TAG, "==============================================");

                //前四位是 ticketExpire+ sessionTicket
                int ticketExpire = ByteBuffer.wrap(decryptData, 0, 4).getInt();
                byte[] sessionTicket = new byte[decryptData.length - 4];
                System.arraycopy(decryptData, 4, sessionTicket, 0, sessionTicket.length);

                String ticketKeyBase64 = ByteUtils.encodeBase64(ticketKey, false);
                String sessionTicketBase64 = ByteUtils.encodeBase64(sessionTicket, false);
                Log.i(TAG, "ticketExpire: " + ticketExpire +
                        " -> format: " + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(ticketExpire * 1000L)
                );


                if (callBackListener != null) {
                    callBackListener.success(new WdAlsBean(ticketExpire, ticketKeyBase64, sessionTicketBase64));
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(TAG, String.valueOf(e.getMessage()));
                if (callBackListener != null) {
                    callBackListener.faild(e.getMessage());
                }
            }

        }).start();

    }
}
