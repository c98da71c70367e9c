/*
 * Checked exception marking a network failure, holding only a message.
 */
package com.talrator.tu.base.utils;

public class MyNetErrorException extends Exception {
    public MyNetErrorException(String message){
        super(message);
    }
}
