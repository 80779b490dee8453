package com.prirenia.members.api;

import com.prirenia.members.models.service.MsaCategoriesModel;
import com.prirenia.members.models.service.MsaCoinExchangeHistoryModel;
import com.prirenia.members.models.service.MsaCoinGrantModel;
import com.prirenia.members.models.service.MsaCoinHistoryModel;
import com.prirenia.members.models.service.MsaCoinHoldingModel;
import com.prirenia.members.models.service.MsaCouponSearchModel;
import com.prirenia.members.models.service.MsaGetUnreadModel;
import com.prirenia.members.models.service.MsaInformationCampaignDetailsModel;
import com.prirenia.members.models.service.MsaInformationCampaignModel;
import com.prirenia.members.models.service.MsaInformationInfoModel;
import com.prirenia.members.models.service.MsaInformationNewModel;
import com.prirenia.members.models.service.MsaInformationNewOrInfoSearchModel;
import com.prirenia.members.models.service.MsaMakerModel;
import com.prirenia.members.models.service.MsaMemberInfoModel;
import com.prirenia.members.models.service.MsaOnetimeTokenModel;
import com.prirenia.members.models.service.MsaPrefectureModel;
import com.prirenia.members.models.service.MsaResponseModel;
import com.prirenia.members.models.service.MsaServiceContentsModel;
import com.prirenia.members.models.service.MsaShopSearchModel;
import com.prirenia.members.models.service.MsaTopContentsModel;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import io.reactivex.Observable;

/**
 * MSA API通信
 */
public interface IMsaApi {

    /**
     * 受取可能なコイン状況を取得
     *
     * @return MsaCoinGrantModel
     */
    @FormUrlEncoded
    @POST("api/2/coin/coin_grant.php")
    Observable<MsaCoinGrantModel> fetchCoinGrant(@Field("session_id") String sessionId,
                                                 @Field("grant_timing") String grantTiming,
                                                 @Field("onetime_token") String oneTimeToken);


    /**
     * コイン利用
     *
     * @return MsaResponseModel
     */
    @FormUrlEncoded
    @POST("api/2/coin/point_exchange.php")
    Observable<MsaResponseModel> fetchCoinExchange(@Field("session_id") String sessionId,
                                                   @Field("exchange_coin") Integer exchangeCoin,
                                                   @Field("onetime_token") String oneTimeToken);

    /**
     * コイン保有状況取得
     *
     * @return MsaCoinHoldingModel
     */
    @FormUrlEncoded
    @POST("api/2/coin/holding_coin.php")
    Observable<MsaCoinHoldingModel> fetchCoinHolding(@Field("session_id") String sessionId);

    /**
     * クーポン検索  */
    @FormUrlEncoded
    @POST("api/2/coupon/coupon_search.php")
    Observable<MsaCouponSearchModel> fetchCouponSearch(@Field("session_id") String sessionId,
                                                       @Field("coupon_no") String couponNo,
                                                       @Field("first_login_date") String firstLoginDate);

    /**
     * クーポン状態更新
     *
     * @return MsaResponseModel
     */
    @FormUrlEncoded
    @POST("api/2/coupon/coupon_use.php")
    Observable<MsaResponseModel> fetchCouponUse(@Field("session_id") String sessionId,
                                                @Field("coupon_no") String couponNo,
                                                @Field("onetime_token") String oneTimeToken);


    /**
     * 会員情報取得  */
    @FormUrlEncoded
    @POST("api/2/member/info_get.php")
    Observable<MsaMemberInfoModel> fetchMemberInfo(@Field("session_id") String sessionId);

    /**
     * お知らせ新着ダウンロード
     *
     * @return MsaGetUnreadModel
     */
    @FormUrlEncoded
    @POST("api/2/news/get_unread.php")
    Observable<MsaGetUnreadModel> fetchGetUnread(@Field("session_id") String sessionId);

    /**
     * お知らせ既読登録（type "01" お知らせ, "02" 新着）
     *
     * @return MsaResponseModel
     */
    @FormUrlEncoded
    @POST("api/2/news/read.php")
    Observable<MsaResponseModel> fetchContentRead(@Field("session_id") String sessionId,
                                          @Field("type") String type,
                                          @Field("control_no") String controlNo,
                                          @Field("DEN_NO") String denNo,
                                          @Field("DENHKK_DATE") String denHkkDate);

    /**
     * カテゴリ一覧を取得
     *
     * @return MsaCategoriesModel
     */
    @FormUrlEncoded
    @POST("api/2/top/category.php")
    Observable<MsaCategoriesModel> fetchCategories(@Field("session_id") String sessionId);


    /**
     * TOP画面のコンテンツを取得
     *
     * @return MsaTopContentsModel
     */
    @FormUrlEncoded
    @POST("api/2/top/contents.php")
    Observable<MsaTopContentsModel> fetchTopContents(@Field("session_id") String sessionId);


    /**
     * １回限り有効のトークンを取得
     *
     * @return MsaOnetimeTokenModel
     */
    @FormUrlEncoded
    @POST("api/2/security/onetime_token.php")
    Observable<MsaOnetimeTokenModel> fetchMsOnetimeToken(@Field("session_id") String sessionId);

    /**
     * 店舗チェックイン
     *
     * @return MsaResponseModel
     */
    @FormUrlEncoded
    @POST("api/2/coin/shop_checkin.php")
    Observable<MsaResponseModel> fetchShopCheckIn(@Field("session_id") String sessionId);


    /**
     * お知らせ詳細取得
     *
     * @return MsaInformationNewOrInfoSearchModel
     */
    @FormUrlEncoded
    @POST("api/2/news/news.php")
    Observable<MsaInformationNewOrInfoSearchModel> fetchInformationNewOrInfo(@Field("session_id") String sessionId,
                                                                             @Field("news_no") String newsNo);

    /**
     * キャンペーン情報一覧取得
     *
     * @return MsaInformationCampaignModel
     */
    @FormUrlEncoded
    @POST("api/2/campaign/campaign_search.php")
    Observable<MsaInformationCampaignModel> fetchInformationCampaign(@Field("session_id") String sessionId);


    /**
     * キャンペーン詳細取得
     *
     * @return MsaInformationCampaignDetailsModel
     */
    @FormUrlEncoded
    @POST("api/2/campaign/campaign.php")
    Observable<MsaInformationCampaignDetailsModel> fetchInformationCampaignDetails(@Field("session_id") String sessionId,
                                                                                   @Field("campaign_no") String campaignNo);


    /**
     * お知らせ一覧の取得
     *
     * @return MsaInformationInfoModel
     */
    @FormUrlEncoded
    @POST("api/2/news/info_search.php")
    Observable<MsaInformationInfoModel> fetchInformationInfo(@Field("session_id") String sessionId);

    /**
     * 新着一覧の取得
     *
     * @return MsaInformationNewModel
     */
    @FormUrlEncoded
    @POST("api/2/news/news_search.php")
    Observable<MsaInformationNewModel> fetchInformationNew(@Field("session_id") String sessionId);


    /**
     * 都道府県一覧取得
     *
     * @return MsaPrefectureModel
     */
    @POST("api/2/shop/prefectures_list.php")
    Observable<MsaPrefectureModel> fetchPrefectureList();


    /**
     * 店舗検索
     *
     * @return MsaShopSearchModel
     */
    @FormUrlEncoded
    @POST("api/2/shop/shop_serach.php")
    Observable<MsaShopSearchModel> fetchShopSearch(@Field("session_id") String sessionId,
                                                   @Field("prefectures_code") String prefecturesCode, // 都道府県コード
                                                   @Field("shop_code") String shopCode, // 店舗コード
                                                   @Field("registration_possible_flg") Integer registrationPossibleFlg);// 新規登録可能店舗フラグ


    /**
     * コイン履歴取得
     *
     * @return MsaCoinHistoryModel
     */
    @FormUrlEncoded
    @POST("api/2/coin/coin_history.php")
    Observable<MsaCoinHistoryModel> fetchCoinHistory(@Field("session_id") String sessionId);


    /**
     * 交換申請履歴取得
     *
     * @return MsaCoinExchangeHistoryModel
     */
    @FormUrlEncoded
    @POST("api/2/coin/exchange_application_history.php")
    Observable<MsaCoinExchangeHistoryModel> fetchCoinExchangeHistory(@Field("session_id") String sessionId);

    /**
     * メーカー一覧取得
     *
     * @return MsaMakerModel
     */
    @FormUrlEncoded
    @POST("api/2/master/maker_search.php")
    Observable<MsaMakerModel> fetchMakerSearch(@Field("session_id") String sessionId);




    /**
     * サービスコンテンツを取得
     *
     * @return MsaServiceContentsModel
     */
    @GET("app/service/service_contents.xml")
    Observable<MsaServiceContentsModel> fetchServiceContents();


}
