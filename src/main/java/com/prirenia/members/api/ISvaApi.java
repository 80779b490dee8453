/*
 * Declares a Retrofit interface for a smart shopping service, with each call returning an RxJava
 * Observable of a parsed model. All three calls send a request time as an Integer header and a
 * request key string header. The two GET calls pass the customer code and session id as query
 * parameters. The POST call sends a Gson JsonObject as its body instead.
 */
package com.prirenia.members.api;

import com.prirenia.members.models.service.SvaPointHoldingModel;
import com.prirenia.members.models.service.SvaSmartShoppingPurchaseModel;
import com.prirenia.members.models.service.SvaSmartShoppingShopModel;
import com.google.gson.JsonObject;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import io.reactivex.Observable;

/**
 * Smart Shopping API（Smart Shopping Application API）
 */
public interface ISvaApi {
    /**
     * Sends a GET to the relative path "shops" with customer_code, shop_code and session_id in the
     * query string; Retrofit leaves out any query parameter whose value is null. With the RxJava
     * call adapter, the request is made only when the Observable is subscribed.
     */
    @GET("shops")
    Observable<SvaSmartShoppingShopModel> checkInShop(@Header("x-emapi-request-time") Integer dateTime,
                                                      @Header("x-emapi-request-key") String signediForUserTokenUpdate,
                                                      @Query("customer_code") String customerCode,
                                                      @Query("shop_code") String shopCode,
                                                      @Query("session_id") String sessionId);

    /*  HTTPメソッド：GET
     *  保有ポイントを取得する。
     */
    @GET("points")
    Observable<SvaPointHoldingModel> fetchPointHolding(@Header("x-emapi-request-time") Integer dateTime,
                                                       @Header("x-emapi-request-key") String signediForUserTokenUpdate,
                                                       @Query("customer_code") String customerCode,
                                                       @Query("session_id") String sessionId);

    /*
    * Smart Shopping
    * 購入時のパラメータ送信と購入データの取得
    * */
    @POST("pre_sales")
    Observable<SvaSmartShoppingPurchaseModel> purchasingInSmartShopping(@Header("x-emapi-request-time") Integer dateTime,
                                                                        @Header("x-emapi-request-key") String signediForUserTokenUpdate,
                                                                        @Body JsonObject object);
}
