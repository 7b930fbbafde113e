package com.calretec.lw16.liwang.framework_mvcbasic;

import com.calretec.lw16.liwang.framework_net.rxjava.ApiClient;
import com.calretec.lw16.liwang.framework_net.rxjava.ApiStores;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Holds the view and the server's calls; each request runs on an I/O thread and answers on the
 * main thread, and all of them end when the screen detaches.
 */
public class BasePresenter<V> {
    public V mvpView;
    protected ApiStores apiStores = ApiClient.retrofit().create(ApiStores.class);
    private CompositeSubscription mCompositeSubscription;

    public void attachView(V mvpView) {
        this.mvpView = mvpView;
    }

    public void detachView() {
        this.mvpView = null;
        if (mCompositeSubscription != null && mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }

    public <T> void addSubscription(Observable<T> observable, Subscriber<T> subscriber) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber));
    }
}
