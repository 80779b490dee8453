/*
 * Holds the app's shared in-memory models as public fields that any caller can read or overwrite
 * directly. Three setters add side effects to the assignment: setEcaLogin and setUnreadModel
 * assign and then send a data-changed broadcast (codes 5 and 4), and setTopContents assigns and
 * then prunes the content-visited list kept by AppStateStore down to numbers still present in the
 * top contents list. A direct field write skips those effects; AppStateStore.logout nulls
 * topContents by plain assignment but resets unreadModel through its setter so the broadcast still
 * goes out.
 */
package com.prirenia.members.sharedobjects;

import com.prirenia.members.MembersApplication;
import com.prirenia.members.models.common.CartItemInfo;
import com.prirenia.members.models.common.ShopModel;
import com.prirenia.members.models.common.SmartShoppingShopModel;
import com.prirenia.members.models.common.TopContentsModel;
import com.prirenia.members.models.common.UnreadModel;
import com.prirenia.members.models.service.EcaLoginModel;
import com.prirenia.members.models.service.EcaPointModel;
import com.prirenia.members.models.service.MsaAppSettingsModel;
import com.prirenia.members.models.service.MsaCategoriesModel;
import com.prirenia.members.models.service.MsaCoinHoldingModel;
import com.prirenia.members.models.service.MsaCouponSearchModel;
import com.prirenia.members.models.service.MsaInformationCampaignModel;
import com.prirenia.members.models.service.MsaInformationInfoModel;
import com.prirenia.members.models.service.MsaInformationNewModel;
import com.prirenia.members.models.service.MsaMemberInfoModel;
import com.prirenia.members.models.service.MsaOnetimeTokenModel;
import com.prirenia.members.models.service.MsaPrefectureModel;
import com.prirenia.members.models.service.MsaServiceContentsModel;
import com.prirenia.members.models.service.MsaShopSearchModel;
import com.prirenia.members.models.service.MsaTopContentsModel;
import com.prirenia.members.models.service.MsaVersionModel;
import com.prirenia.members.models.service.SvaPointHoldingModel;
import app.util.BroadcastHelper;
import app.util.MemberHelper;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

/**
 * 共有オブジェクト
 * <p>
 * アプリケーション中で使用する共有オブジェクト
 */
public final class AppState {

    /**
     * ワンタイムトークン
     */
    public MsaOnetimeTokenModel onetimeToken;
    public SmartShoppingShopModel smartShoppingShop;
    public CartItemInfo cartItem;
    /**
     * バージョン情報
     */
    public MsaVersionModel version;

    /**
     * 共通設定
     */
    public MsaAppSettingsModel appSettings;
    /**
     * 会員情報
     */
    public MsaMemberInfoModel memberInfo;
    /**
     * 都道府県情報
     */
    public MsaPrefectureModel prefecture;
    /**
     * トップコンテンツ一覧
     */
    public MsaTopContentsModel topContents;
    /**
     * カテゴリ一覧
     */
    public MsaCategoriesModel categories;
    /**
     * コンテンツ一覧
     */
    public MsaServiceContentsModel serviceContents;
    /**
     * キャンペーン一覧
     */
    public MsaInformationCampaignModel informationCampaign;
    /**
     * 新着情報一覧
     */
    public MsaInformationNewModel informationNew;
    /**
     * お知らせ一覧
     */
    public MsaInformationInfoModel informationInfo;
    /**
     * クーポンリスト情報
     */
    public MsaCouponSearchModel couponSearch;
    /**
     * 店舗一覧
     */
    public MsaShopSearchModel shopSearch;
    public MsaCoinHoldingModel coinHolding;
    public SvaPointHoldingModel svaPointHolding;
    public ShopModel shop;
    /**
     * 未読モデル
     */
    public UnreadModel unreadModel;
    /**
     * Change it through setEcaLogin so the broadcast is sent; AppStateStore.saveLogin copies a
     * login model into the session store but never writes this field.
     */
    public EcaLoginModel ecaLogin;
    /**
     * ECAログイン日時
     */
    public DateTime loginTime;
    public EcaPointModel ecaPoint;

    public final void setEcaLogin(EcaLoginModel model) {
        // The assignment comes before the broadcast; swapping them would send the change notice
        // while the old model is still in place.
        this.ecaLogin = model;
        // nullの場合もブロードキャストする
        // ログイン情報が変更されたことを送信する。
        BroadcastHelper.sendDataChanged(5);
    }

    public final void setTopContents(MsaTopContentsModel topContents) {
        this.topContents = topContents;
        // 訪問済みリストのうち、トップコンテンツに存在しないコンテンツをリストから取り除く
        List<TopContentsModel> top = MemberHelper.getTopContentsList();
        // With a null or empty top-contents list nothing is pruned, so an empty response never
        // wipes the visited history.
        if ((top != null) && (top.size() > 0)) {
            AppStateStore prefs = MembersApplication.instance.preferences;
            List<String> list = prefs.getContentVisitedList();
            if (!prefs.getContentVisitedList().isEmpty()) {
                // Stale numbers are gathered first and removed in a second pass, so no list is
                // changed while it is being iterated.
                List<String> removed = new ArrayList<>();// 除去対象リスト
                // コンテンツが存在しない訪問済みリストのチェック
                for (String visitedNo : list) {
                    // Linear scan: each visited number is compared with content numbers until a
                    // match, at most visited × contents comparisons, e.g. 30 for 3 visited and 10
                    // contents. getContentsNo() must not be null or equals throws.
                    boolean visited = false;
                    for (TopContentsModel content : top) {
                        if (content.getContentsNo().equals(visitedNo)) {
                            visited = true;// 該当コンテンツが存在している場合
                            break;
                        }
                    }
                    if (!visited) {
                        removed.add(visitedNo);
                    }
                }
                // 訪問済みリストから除去
                for (String visitedNo : removed) {
                    // Each removal re-reads the stored list, removes one entry and writes it back.
                    // Example: stored [A, B, C] with top contents A and C gives removed [B] and
                    // leaves [A, C]; if every entry is stale, setContentVisitedList gets an empty
                    // list and deletes the key.
                    if (prefs.getContentVisitedList().contains(
                            visitedNo)) {
                        List<String> no = prefs.getContentVisitedList();
                        no.remove(visitedNo);
                        prefs.setContentVisitedList(no);
                    }
                }
            }
        }
    }

    public final void setUnreadModel(UnreadModel unreadModel) {
        // logout calls this with UnreadModel.getDefault(), so that reset also reaches broadcast
        // receivers.
        this.unreadModel = unreadModel;
        // 未読情報が変更されたことを送信する。
        BroadcastHelper.sendDataChanged(4);
    }

}
