/*
 * A single callback that passes an integer tag with a string response.
 */
package com.talrator.tu.base.base;

public interface EasyInterface {
    public void easyCallBack(int tag, String response);
}
