package com.prirenia.members.api;

import com.prirenia.members.models.service.EcaAuthNotifyModel;
import com.prirenia.members.models.service.EcaDeleteProductModel;
import com.prirenia.members.models.service.EcaLoginModel;
import com.prirenia.members.models.service.EcaPointModel;
import com.prirenia.members.models.service.EcaProductListModel;
import com.prirenia.members.models.service.EcaRegisterLaterModel;
import com.prirenia.members.models.service.EcaSetFavoriteModel;
import com.prirenia.members.models.service.EcaSmartShoppingProductListModel;
import com.prirenia.members.models.service.EcaTokenModel;
import com.google.gson.JsonObject;

import e8.n_2;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * ECA API通信
 */
public interface IEcaApi {

    /*  HTTPメソッド：POST
     *  ログインAPIを呼び出す。
     */
    @POST("api/Login")
    n_2<EcaLoginModel> fetchLogin(
            @Header("Content-Type") String contentType,
            @Header("User-Agent") String signed,
            @Body Map<String, String> listAttribute);

    /*  HTTPメソッド：POST
     *  AuthcodeVerifyAPIを呼び出す。
     */
    @POST("api/authcodeVerify")
    n_2<EcaLoginModel> fetchAuthVerify(
            @Header("Content-Type") String contentType,
            @Header("User-Agent") String signed,
            @Body Map<String, String> inputData);

    /*
     * HTTPメソッド：POST
     * リクエストヘッダ：Content-Type, User-Agent
     * 会員ＩＤに紐つく残高ポイント/期間ポイントを取得する。
     */
    @POST("api/getPoint")
    n_2<EcaPointModel> fetchPoint(
            @Header("Content-Type") String contentType,
            @Header("User-Agent") String signediForUserTokenRegister,
            @Body Map<String, String> listPoint);

    /*
     * HTTPメソッド：POST
     * リクエストヘッダ：Content-Type, User-Agent
     * 会員ＩＤに紐つく商品登録情報を取得する。
     */
    @POST("api/getProdRegHist")
    n_2<EcaProductListModel> fetchProduct(
            @Header("Content-Type") String contentType,
            @Header("User-Agent") String signediForUserTokenRegister,
            @Body JsonObject listProduct);

    /*
     * HTTPメソッド：POST
     * リクエストヘッダ：Content-Type, User-Agent
     * スキャン履歴を取得する。
     */
    @POST("api/getScanHistory")
    n_2<EcaProductListModel> fetchScanHistory(
            @Header("Content-Type") String contentType,
            @Header("User-Agent") String signediForUserTokenRegister,
            @Body JsonObject listProduct);

    /*
     * HTTPメソッド：POST
     * リクエストヘッダ：Content-Type, User-Agent
     * 商品の在庫・価格情報を取得する。
     */
    @POST("api/getProdStockPrice")
    n_2<EcaSmartShoppingProductListModel> fetchSmartShoppingProduct(
            @Header("Content-Type") String contentType,
            @Header("User-Agent") String signediForUserTokenRegister,
            @Body JsonObject jsonObject);

    /*
     * HTTPメソッド：POST
     * リクエストヘッダ：Content-Type, User-Agent
     * トークンを取得する。
     */
    @POST("api/getToken")
    n_2<EcaTokenModel> fetchToken(
            @Header("Content-Type") String contentType,
            @Header("User-Agent") String signediForUserTokenRegister,
            @Body Map<String, String> listAttribute);

    /*
     * 認証コードの通知
     * リクエストヘッダ：Content-Type, User-Agent
     */
    @POST("api/authcodeNotify")
    n_2<EcaAuthNotifyModel> fetchAuthNotify(
            @Header("Content-Type") String contentType,
            @Header("User-Agent") String signediForUserTokenRegister,
            @Body Map<String, String> listAttribute);

    /*
     * 「あとで登録」を通知
     * リクエストヘッダ：Content-Type, User-Agent, X-Emapi-Request-Time, X-Emapi-Request-Key
     */
    @POST("api/registerLater")
    n_2<EcaRegisterLaterModel> fetchRegisterLater(
            @Header("Content-Type") String contentType,
            @Header("User-Agent") String signediForUserTokenRegister,
            @Header("X-Emapi-Request-Time") Integer dateTime,
            @Header("X-Emapi-Request-Key") String signediForUserTokenUpdate);

    /*
    * お気に入り状態の更新
    * リクエストヘッダ：Content-Type, User-Agent
     * */
    @POST("api/favoriteRegDel")
    n_2<EcaSetFavoriteModel> setFavoriteStatus(
            @Header("Content-Type") String contentType,
            @Header("User-Agent") String signediForUserTokenRegister,
            @Body JsonObject jsonObject);


    /*
    *
    *  スキャン履歴削除
     * */
    @POST("api/delScanHistory")
    n_2<EcaDeleteProductModel> deleteProductFromHistory(
            @Header("Content-Type") String contentType,
            @Header("User-Agent") String signediForUserTokenRegister,
            @Body JsonObject jsonObject);
}
