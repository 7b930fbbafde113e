/*
 * Declares the server's REST calls for Retrofit, which turns each method into an HTTP request
 * against ApiClient's base address and parses the JSON answer with Gson into the declared type.
 * Nothing is sent until the returned Observable is subscribed, as BasePresenter.addSubscription
 * does on an I/O thread. Three parameter styles are used: @Field values go form-encoded in a POST
 * body, @Body objects are written as a JSON body, and @Query values are added to the URL. Many
 * answers use the shared text or boolean wrappers, so their meaning lies in Status, Message and
 * Result.
 */
package com.calretec.lw16.liwang.framework_net.rxjava;

import com.calretec.lw16.liwang.framework_mvcbasic.OrdinalBooleanEntity;
import com.calretec.lw16.liwang.framework_mvcbasic.OrdinalTextEntity;
import com.calretec.lw16.liwang.liwang_business.callback_mvp.CallBackBody;
import com.calretec.lw16.liwang.liwang_business.display_money_mvp.DisplayMoneyBody;
import com.calretec.lw16.liwang.liwang_business.gift_detail_mvp.MySendGiftDetail;
import com.calretec.lw16.liwang.liwang_business.giftshow_mvc.GetGiftBody;
import com.calretec.lw16.liwang.liwang_business.giftshow_mvc.showfragment_mvc.GiftShowEntity;
import com.calretec.lw16.liwang.liwang_business.indexmain_mvc.BannerBody;
import com.calretec.lw16.liwang.liwang_business.indexmain_mvc.BannerResult;
import com.calretec.lw16.liwang.liwang_business.indexmain_mvc.GiftCategoryReult;
import com.calretec.lw16.liwang.liwang_business.indexmain_mvc.ObjectEntity;
import com.calretec.lw16.liwang.liwang_business.login_mvc.LoginResult;
import com.calretec.lw16.liwang.liwang_business.login_mvc.RegisterBody;
import com.calretec.lw16.liwang.liwang_business.message_show_mvp.ThankMessageResult;
import com.calretec.lw16.liwang.liwang_business.modify_userinfo_mvp.ModifyUserBody;
import com.calretec.lw16.liwang.liwang_business.modiy_psd_mvp.ModifyPswBody;
import com.calretec.lw16.liwang.liwang_business.mymessage_mvp.MyMessageResult;
import com.calretec.lw16.liwang.liwang_business.mysended_mvp.MyGiftResult;
import com.calretec.lw16.liwang.liwang_business.myupload_mvp.MyUploadGiftResult;
import com.calretec.lw16.liwang.liwang_business.quick_login_mvp.QuickLoginBody;
import com.calretec.lw16.liwang.liwang_business.receivegift_mvc.ReceivedResult;
import com.calretec.lw16.liwang.liwang_business.receivegift_mvc.ReceivingResult;
import com.calretec.lw16.liwang.liwang_business.select_sendmessage_mvp.MessageResult;
import com.calretec.lw16.liwang.liwang_business.sendgift_mvc.SendGiftBody;
import com.calretec.lw16.liwang.liwang_business.upload_gift_mvp.UploadGiftBody;
import com.calretec.lw16.liwang.liwang_business.usercenter_mvc.UserInfoResult;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import rx.Observable;

/**
 * The server's calls, as the presenters make them. Paged lists take the page index (from 1) and
 * then the page size, in the order every screen passes them.
 */
public interface ApiStores {
    // ---- 用户 ----
    @FormUrlEncoded
    @POST("api/Users/Login")
    Observable<LoginResult> login(@Field("Phone") String phone, @Field("Password") String password);

    /**
     * Gson writes the registration object as the JSON body, so its field names become the JSON
     * keys.
     */
    @POST("api/Users/Register")
    Observable<OrdinalTextEntity> addUser(@Body RegisterBody body);

    /**
     * A GET whose answer carries true or false in Result; what each value means is up to the
     * server.
     */
    @GET("api/Users/CheckAccount")
    Observable<OrdinalBooleanEntity> checkAccount(@Query("Phone") String phone);

    @FormUrlEncoded
    @POST("api/Users/SendCode")
    Observable<OrdinalTextEntity> sendCode(@Field("Phone") String phone);

    /**
     * Sends three form fields; Retrofit leaves a field with a null value out of the body instead
     * of sending it empty.
     */
    @FormUrlEncoded
    @POST("api/Users/SetPushId")
    Observable<OrdinalTextEntity> setPushId(@Field("UserId") String userId, @Field("RegId") String regId, @Field("Uuid") String uuid);

    /**
     * Answers with the same LoginResult type as login.
     */
    @POST("api/Users/QuickLogin")
    Observable<LoginResult> quickLogin(@Body QuickLoginBody body);

    /**
     * JSON body POST answered with the text wrapper.
     */
    @POST("api/Users/ModifyPassword")
    Observable<OrdinalTextEntity> modifyPsd(@Body ModifyPswBody body);

    /**
     * JSON body POST answered with the text wrapper.
     */
    @POST("api/Users/UpdateUserInfo")
    Observable<OrdinalTextEntity> updateUserInfo(@Body ModifyUserBody body);

    /**
     * A GET with UserId in the query string, e.g. api/Users/GetUserDetail?UserId=42.
     */
    @GET("api/Users/GetUserDetail")
    Observable<UserInfoResult> getUserDetail(@Query("UserId") String userId);

    /**
     * The session token goes as a form field here.
     */
    @FormUrlEncoded
    @POST("api/Users/Logout")
    Observable<OrdinalTextEntity> logout(@Field("Token") String token);

    /**
     * JSON body POST answered with the text wrapper.
     */
    @POST("api/Users/DisplayMoney")
    Observable<OrdinalTextEntity> displayMoney(@Body DisplayMoneyBody body);

    /**
     * JSON body POST answered with the text wrapper.
     */
    @POST("api/Feedbacks/AddFeedback")
    Observable<OrdinalTextEntity> callBack(@Body CallBackBody body);

    // ---- 首页: 对象, 种类, 广告, 礼物 ----
    @GET("api/Categories/GetScenes")
    Observable<ObjectEntity> loadTypeData(@Query("Scene") String scene);

    /**
     * Takes no arguments: a plain GET of the category list.
     */
    @GET("api/Categories/GetGiftCategories")
    Observable<GiftCategoryReult> getGiftCategories();

    /**
     * Banners are fetched with a POST and a JSON body, not a GET.
     */
    @POST("api/Banners/GetBanners")
    Observable<BannerResult> getBanner(@Body BannerBody body);

    /**
     * The listing filters travel in the JSON body, not in the URL.
     */
    @POST("api/Gifts/GetGifts")
    Observable<GiftShowEntity> getGift(@Body GetGiftBody body);

    /**
     * JSON body POST answered with the text wrapper.
     */
    @POST("api/Gifts/AddGift")
    Observable<OrdinalTextEntity> addGifts(@Body UploadGiftBody body);

    /**
     * Here the token goes in the URL query, while logout sends it as a form field.
     */
    @GET("api/Gifts/GetMyUploadGifts")
    Observable<MyUploadGiftResult> getMyUploadGift(@Query("Token") String token);

    // ---- 送礼与收礼 ----
    @POST("api/Transactions/SendGift")
    Observable<OrdinalTextEntity> sendGift(@Body SendGiftBody body);

    /**
     * Phones and Names each go as one form value.
     */
    @FormUrlEncoded
    @POST("api/Transactions/SendJpush")
    Observable<OrdinalTextEntity> sendJpush(@Field("TransmitNO") String transNo, @Field("Phones") String phones, @Field("Names") String names);

    /**
     * TransmitNO is sent in the query string; the answer is the text wrapper.
     */
    @GET("api/Transactions/GetShareUrl")
    Observable<OrdinalTextEntity> getShareUrl(@Query("TransmitNO") String transNo);

    /**
     * Two form fields: the session token and the transmit number.
     */
    @FormUrlEncoded
    @POST("api/Transactions/ReceiveGift")
    Observable<OrdinalTextEntity> receiveGift(@Field("Token") String token, @Field("TransmitNO") String transNo);

    /**
     * A GET of one transaction by its id in the query string.
     */
    @GET("api/Transactions/GetDetail")
    Observable<MySendGiftDetail> getMyGift(@Query("TransactionId") String transId);

    /**
     * Paged list: pageIndex and pageSize are sent as given, so 2 and 10 give
     * PageIndex=2&PageSize=10; a null key is left out of the URL.
     */
    @GET("api/Transactions/GetGiftsByUser")
    Observable<MyGiftResult> getGiftByUser(@Query("Phone") String phone, @Query("PageIndex") int pageIndex, @Query("PageSize") int pageSize,
                                           @Query("State") int state, @Query("Key") String key);

    /**
     * Same paging query as getGiftByUser, without State.
     */
    @GET("api/Transactions/GetMyReceiveGift")
    Observable<ReceivedResult> getMyReceiveGift(@Query("Phone") String phone, @Query("PageIndex") int pageIndex, @Query("PageSize") int pageSize,
                                                @Query("Key") String key);

    /**
     * Same paging query as getMyReceiveGift, answered with the same ReceivedResult type.
     */
    @GET("api/Transactions/GetReceivedGift")
    Observable<ReceivedResult> getReceivedGift(@Query("Phone") String phone, @Query("PageIndex") int pageIndex, @Query("PageSize") int pageSize,
                                               @Query("Key") String key);

    /**
     * Same paging query, answered with ReceivingResult.
     */
    @GET("api/Transactions/GetReceivingGift")
    Observable<ReceivingResult> getReceivingGift(@Query("Phone") String phone, @Query("PageIndex") int pageIndex, @Query("PageSize") int pageSize,
                                                 @Query("Key") String key);

    // ---- 消息与感谢语 ----
    @GET("api/Messages/GetMyMessages")
    Observable<MyMessageResult> getMyMessage(@Query("UserId") String userId, @Query("PageIndex") int pageIndex, @Query("PageSize") int pageSize,
                                             @Query("Type") int type, @Query("Key") String key);

    /**
     * No arguments: a plain GET of the thank-you categories.
     */
    @GET("api/Thanks/GetCategories")
    Observable<MessageResult> getCategoryThank();

    /**
     * Retrofit URL-encodes category, so a Chinese category name is sent as percent escapes.
     */
    @GET("api/Thanks/GetThanks")
    Observable<ThankMessageResult> getThankValues(@Query("Category") String category);
}
