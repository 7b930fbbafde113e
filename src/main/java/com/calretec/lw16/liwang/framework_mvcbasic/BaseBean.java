/*
 * The common wrapper that Gson fills from a server answer; subclasses fix T, the type of Result.
 */
package com.calretec.lw16.liwang.framework_mvcbasic;

/**
 * The server's answer: {"Status": true|false, "Message": "...", "Result": ...}.
 */
public class BaseBean<T> {
    /**
     * The capitalised field names are the JSON keys, so renaming them breaks parsing.
     */
    private boolean Status;
    private String Message;
    private T Result;

    public boolean isStatus() {
        return Status;
    }

    public String getMessage() {
        return Message;
    }

    public T getResult() {
        return Result;
    }
}
