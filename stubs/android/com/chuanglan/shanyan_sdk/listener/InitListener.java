// Stand-in for the ShanYan one-key login SDK (com.chuanglan.shanyan_sdk), which no registry serves.
package com.chuanglan.shanyan_sdk.listener;

/**
 * Answer of OneKeyLoginManager.init: code 1022 means the SDK is ready for one-key login.
 */
public interface InitListener {
    void getInitStatus(int code, String result);
}
