package com.prirenia.members.api;

import com.prirenia.members.models.service.MsaAppSettingsModel;
import com.prirenia.members.models.service.MsaVersionModel;

import e8.n_2;

import retrofit2.http.GET;

/**
 * Application Status API通信
 */
public interface IAppStatusApi {
    /*
     *  HTTPメソッド：GET
     *  アプリの設定値を取得
     */
    @GET("setting/AppSettings.json")
    n_2<MsaAppSettingsModel> getAppSettingsModel();

    /*
    *  アプリのバージョンを取得
     */
    @GET("setting/appstatus.json")
    n_2<MsaVersionModel> getVersion();
}
