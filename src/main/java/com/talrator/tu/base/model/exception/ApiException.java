package com.talrator.tu.base.model.exception;

/**
 * A failure mapped by ExceptionEngine: the original cause, a code and the text to show.
 */
public class ApiException extends Exception {

    private int code;
    private String displayMessage;

    public ApiException(Throwable throwable, int code) {
        super(throwable);
        this.code = code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setDisplayMessage(String displayMessage) {
        this.displayMessage = displayMessage;
    }

    /** The display text when one is set, so that callers showing getMessage() show it. */
    @Override
    public String getMessage() {
        return displayMessage != null ? displayMessage : super.getMessage();
    }
}
