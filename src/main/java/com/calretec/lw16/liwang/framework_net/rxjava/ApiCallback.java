package com.calretec.lw16.liwang.framework_net.rxjava;

/**
 * What a presenter does with one request's answer.
 */
public interface ApiCallback<T> {
    void onSuccess(T model);

    void onFailure(int code, String msg);

    void onCompleted();
}
