package com.calretec.lw16.liwang.framework_net.rxjava;

import retrofit2.HttpException;
import rx.Subscriber;

/**
 * Hands a request's events to its {@link ApiCallback}: an HTTP error keeps its status code, any
 * other error (no connection, a body that doesn't parse) is code -1.
 */
public class SubscribCallBack<T> extends Subscriber<T> {
    private final ApiCallback<T> apiCallback;

    public SubscribCallBack(ApiCallback<T> apiCallback) {
        this.apiCallback = apiCallback;
    }

    @Override
    public void onNext(T t) {
        apiCallback.onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            apiCallback.onFailure(httpException.code(), httpException.message());
        } else {
            apiCallback.onFailure(-1, String.valueOf(e.getMessage()));
        }
    }

    @Override
    public void onCompleted() {
        apiCallback.onCompleted();
    }
}
