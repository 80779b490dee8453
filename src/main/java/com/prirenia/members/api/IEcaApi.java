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

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import io.reactivex.Observable;

/**
 * ECA API通信
 */
public interface IEcaApi {

    /*  HTTPメソッド：POST
     *  ログインAPIを呼び出す。
     */
    @POST("api/Login")
    Observable<EcaLoginModel> fetchLogin(
            @Header("Content-Type") String contentType,
            @Header("User-Agent") String signed,
            @Body Map<String, String> listAttribute);

    /*  HTTPメソッド：POST
     *  AuthcodeVerifyAPIを呼び出す。
     */
    @POST("api/authcodeVerify")
    Observable<EcaLoginModel> fetchAuthVerify(
            @Header("Content-Type") String contentType,
            @Header("User-Agent") String signed,
            @Body Map<String, String> inputData);

    /*
     * HTTPメソッド：POST
     * リクエストヘッダ：Content-Type, User-Agent
     * 会員ＩＤに紐つく残高ポイント/期間ポイントを取得する。
     */
    @POST("api/getPoint")
    Observable<EcaPointModel> fetchPoint(
            @Header("Content-Type") String contentType,
            @Header("User-Agent") String signediForUserTokenRegister,
            @Body Map<String, String> listPoint);

    /*
     * HTTPメソッド：POST
     * リクエストヘッダ：Content-Type, User-Agent
     * 会員ＩＤに紐つく商品登録情報を取得する。
     */
    @POST("api/getProdRegHist")
    Observable<EcaProductListModel> fetchProduct(
            @Header("Content-Type") String contentType,
            @Header("User-Agent") String signediForUserTokenRegister,
            @Body JsonObject listProduct);

    /*
     * HTTPメソッド：POST
     * リクエストヘッダ：Content-Type, User-Agent
     * スキャン履歴を取得する。
     */
    @POST("api/getScanHistory")
    Observable<EcaProductListModel> fetchScanHistory(
            @Header("Content-Type") String contentType,
            @Header("User-Agent") String signediForUserTokenRegister,
            @Body JsonObject listProduct);

    /*
     * HTTPメソッド：POST
     * リクエストヘッダ：Content-Type, User-Agent
     * 商品の在庫・価格情報を取得する。
     */
    @POST("api/getProdStockPrice")
    Observable<EcaSmartShoppingProductListModel> fetchSmartShoppingProduct(
            @Header("Content-Type") String contentType,
            @Header("User-Agent") String signediForUserTokenRegister,
            @Body JsonObject jsonObject);

    /*
     * HTTPメソッド：POST
     * リクエストヘッダ：Content-Type, User-Agent
     * トークンを取得する。
     */
    @POST("api/getToken")
    Observable<EcaTokenModel> fetchToken(
            @Header("Content-Type") String contentType,
            @Header("User-Agent") String signediForUserTokenRegister,
            @Body Map<String, String> listAttribute);

    /*
     * 認証コードの通知
     * リクエストヘッダ：Content-Type, User-Agent
     */
    @POST("api/authcodeNotify")
    Observable<EcaAuthNotifyModel> fetchAuthNotify(
            @Header("Content-Type") String contentType,
            @Header("User-Agent") String signediForUserTokenRegister,
            @Body Map<String, String> listAttribute);

    /*
     * 「あとで登録」を通知
     * リクエストヘッダ：Content-Type, User-Agent, X-Emapi-Request-Time, X-Emapi-Request-Key
     */
    @POST("api/registerLater")
    Observable<EcaRegisterLaterModel> fetchRegisterLater(
            @Header("Content-Type") String contentType,
            @Header("User-Agent") String signediForUserTokenRegister,
            @Header("X-Emapi-Request-Time") Integer dateTime,
            @Header("X-Emapi-Request-Key") String signediForUserTokenUpdate);

    /*
    * お気に入り状態の更新
    * リクエストヘッダ：Content-Type, User-Agent
     * */
    @POST("api/favoriteRegDel")
    Observable<EcaSetFavoriteModel> setFavoriteStatus(
            @Header("Content-Type") String contentType,
            @Header("User-Agent") String signediForUserTokenRegister,
            @Body JsonObject jsonObject);


    /*
    *
    *  スキャン履歴削除
     * */
    @POST("api/delScanHistory")
    Observable<EcaDeleteProductModel> deleteProductFromHistory(
            @Header("Content-Type") String contentType,
            @Header("User-Agent") String signediForUserTokenRegister,
            @Body JsonObject jsonObject);
}
