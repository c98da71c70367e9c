// Stand-in for the ShanYan one-key login SDK (com.chuanglan.shanyan_sdk), which no registry serves.
package com.chuanglan.shanyan_sdk.listener;

/**
 * Answer of opening the carrier authorization page: code 1000 means it is shown.
 */
public interface OpenLoginAuthListener {
    void getOpenLoginAuthStatus(int code, String result);
}
