/*
 * Checked exception that carries only a message string.
 */
package com.talrator.tu.base.model.http.exception;

public class ApiException extends Exception {
    public ApiException(String message){
        super(message);
    }
}
