/*
 * Fetches the user's received gifts for a view and passes the outcome back to it. The constructor
 * attaches the view, so `getMyReceiveGift` can report to it through the inherited `mvpView`. Each
 * call sends one request built by the inherited `apiStores` and hands it to `addSubscription` with
 * a callback. Success goes to `successLoad`, failure goes to `fail`, and completion does nothing.
 */
package com.calretec.lw16.liwang.liwang_business.receivegiftlist_mvp;

import com.calretec.lw16.liwang.framework_mvcbasic.BasePresenter;
import com.calretec.lw16.liwang.framework_net.rxjava.ApiCallback;
import com.calretec.lw16.liwang.framework_net.rxjava.SubscribCallBack;
import com.calretec.lw16.liwang.liwang_business.receivegift_mvc.ReceivedResult;

/**
 * 作用:获取收到的礼金
 */
public class ReceGiftListPresenter extends BasePresenter<ReceGiftListImpl>{
    public ReceGiftListPresenter(ReceGiftListImpl mSubjectView){
        // The view must be attached here, before any request, because both callbacks report
        // through `mvpView`.
        attachView(mSubjectView);
    }

    /**
     * The paging and key values go to the request unchanged, and a successful result goes to
     * successLoad whole.
     */
    public void getMyReceiveGift(String phone, int pageIndex, int pageSize, String key) {
        addSubscription(apiStores.getMyReceiveGift(phone, pageIndex, pageSize, key),
                new SubscribCallBack<>(new ApiCallback<ReceivedResult>() {

                    @Override
                    public void onSuccess(ReceivedResult model) {
                        mvpView.successLoad(model);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // Only the message reaches the view; the numeric failure code is dropped.
                        mvpView.fail(msg);
                    }

                    // Completion needs no handling, since success and failure already update the
                    // view.
                    @Override
                    public void onCompleted() {

                    }
                }));
    }

}
