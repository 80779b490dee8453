package com.prirenia.members.api;

import com.prirenia.members.models.service.ApaAppIdAuthModel;
import com.prirenia.members.models.service.ApaDeviceRegisterModel;
import com.prirenia.members.models.service.ApaJsonWebTokenModel;
import com.prirenia.members.models.service.ApaTCooperationAuthModel;
import com.prirenia.members.models.service.ApaTLoginCooperationModel;
import com.prirenia.members.models.service.ApaUserInfoRegisterModel;
import com.google.gson.JsonObject;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import io.reactivex.Observable;

/**
 * 認証API通信（Application Authentication API）
 */
public interface IApaApi {

    /* HTTPメソッド：PUT
     *  アプリ登録API側へアプリ端末登録情報を送信して
     *  アプリ情報を登録する。
     */
    @PUT("clients")
    Observable<ApaDeviceRegisterModel> fetchDeviceRegister(
            @Header("Content-Type") String contentType,
            @Header("x-emapi-request-time") Integer deviceTime,
            @Header("x-emapi-request-key") String signediForDeviceRegister,
            @Body JsonObject deviceRegisterBodyModel);

    /*  HTTPメソッド：POST
     *  Application authentication API（”tokens”）へアプリ利用者の情報を送信して、
     *  アクセストークンを取得する。
     */
    @POST("tokens")
    Observable<ApaJsonWebTokenModel> fetchApaJsonWebToken(
            @Header("Content-Type") String contentType,
            @Header("x-emapi-request-time") Integer userTime,
            @Header("x-emapi-request-key") String signediForUserRegister,
            @Header("User-Agent") String clientId,
            @Body JsonObject appUserRegisterBodyModel);

    /*
    * HTTPメソッド：PUT
    * Application authentication API（users）へアプリ利用者の情報を送信して、
    * アプリの利用者のユーザ情報を更新する。
    *
    * */
    @PUT("users")
    Observable<ApaUserInfoRegisterModel> fetchUserInfoRegister(
            @Header("Content-Type") String contentType,
            @Header("x-emapi-request-time") Integer userTime,
            @Header("x-emapi-request-key") String signediForUserTokenRegister,
            @Body JsonObject userInfoRegisterBodyModel);

    /*
    * 認証トークンを連携する
    * */
    @FormUrlEncoded
    @POST("request/tLoginIdCoop")
    Observable<Response<ApaTLoginCooperationModel>> tLoginCooperation(
            @Field("net_id") String netId,
            @Field("mem_id") String memId,
            @Field("tlsc") String tLoginCode,
            @Field("access_tkn") String signediForUserRegister);

    /*
    * Application Authentication APIへ認証トークンを連携して
    * 認証結果を取得
    * */
    @FormUrlEncoded
    @POST("confirm/tLoginIdCoopAuth")
    Observable<ApaTCooperationAuthModel> tCooperationAuth(
            @Field("net_id") String netId,
            @Field("nonce_key") String nonceKey,
            @Field("t_login_tkn") String tCooperationAuth
    );

    /*
     * アプリ対応ユーザID採番API
     * */
    @FormUrlEncoded
    @POST("auth/applicationId")
    Observable<ApaAppIdAuthModel> appIdAuth(
            @Field("net_id") String netId,
            @Field("kaiin_id_kbn") String kaiinNo,
            @Field("kaiin_id") String kaiinPass
    );
}
