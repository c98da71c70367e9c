// Stand-in for the ShanYan one-key login SDK (com.chuanglan.shanyan_sdk), which no registry serves.
package com.chuanglan.shanyan_sdk.listener;

/**
 * Answer of the authorization page: code 1000 with a JSON result holding the token.
 */
public interface OneKeyLoginListener {
    void getOneKeyLoginStatus(int code, String result);
}
