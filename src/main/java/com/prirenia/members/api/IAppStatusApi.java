package com.prirenia.members.api;

import com.prirenia.members.models.service.MsaAppSettingsModel;
import com.prirenia.members.models.service.MsaVersionModel;

import retrofit2.http.GET;
import io.reactivex.Observable;

/**
 * Application Status API通信
 */
public interface IAppStatusApi {
    /*
     *  HTTPメソッド：GET
     *  アプリの設定値を取得
     */
    @GET("setting/AppSettings.json")
    Observable<MsaAppSettingsModel> getAppSettingsModel();

    /*
    *  アプリのバージョンを取得
     */
    @GET("setting/appstatus.json")
    Observable<MsaVersionModel> getVersion();
}
