// Stand-in for the ShanYan one-key login SDK (com.chuanglan.shanyan_sdk), which no registry serves.
package com.chuanglan.shanyan_sdk.listener;

/**
 * Answer of the number pre-fetch: code 1022 means the carrier gave a number.
 */
public interface GetPhoneInfoListener {
    void getPhoneInfoStatus(int code, String result);
}
