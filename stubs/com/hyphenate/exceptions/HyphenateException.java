// Stand-in for the chat SDK's native core (io.hyphenate:hyphenate-chat 3.9.2,
// com.hyphenate.exceptions.HyphenateException): a failed blocking call, with its EMError code.
package com.hyphenate.exceptions;

public class HyphenateException extends Exception {
    private final int errorCode;

    public HyphenateException(int errorCode, String description) {
        super(description);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getDescription() {
        return getMessage();
    }
}
