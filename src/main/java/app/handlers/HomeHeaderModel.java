/*
 * Builds the home screen header's display values once, inside the constructor. It reads the
 * session store, the login model, the functions model, the cached point and coin data, the unread
 * news data and the app settings. The member rank (cardType) sets the status label and icon for
 * ranks F0 and F1, and the store type (memberType) sets them for every other rank. The point and
 * coin strings stay "-" unless the session is ready, a store type is known and the model they come
 * from is present. Nothing here calls notifyChange, so to show changed state a new instance must
 * be built.
 */
package app.handlers;

import android.text.TextUtils;

import com.prirenia.members.MembersApplication;
import com.prirenia.members.R;
import com.prirenia.members.models.common.CoinModel;
import com.prirenia.members.models.common.FunctionsModel;
import com.prirenia.members.models.common.PointModel;
import com.prirenia.members.models.common.UnreadModel;
import com.prirenia.members.models.service.EcaLoginModel;
import com.prirenia.members.models.service.MsaAppSettingsMembersCardModel;
import com.prirenia.members.models.service.MsaAppSettingsModel;
import com.prirenia.members.sharedobjects.AppStateStore;
import com.prirenia.members.sharedobjects.SessionStore;
import com.prirenia.members.sharedobjects.UnreadModelSupplier;

import app.util.MemberHelper;

import java.text.NumberFormat;
import java.util.Optional;

public final class HomeHeaderModel extends androidx.databinding.BaseObservable {

    public final String pointDisplay;
    public final String coinDisplay;
    public final String unreadNewsCount;


    public int statusIconRes;
    public String statusLabel;
    public boolean pointsEnabled;
    public boolean hasUnreadNews = false;
    public boolean appStatusOk;

    public String userName;
    public boolean coinsEnabled;
    public boolean loggedIn = false;


    /**
     * The handler is used only for its context, which formats the user name. Every value is a
     * snapshot taken during this call.
     */
    public HomeHeaderModel(MenuClickHandler handler) {

        AppStateStore userSessionStore = MembersApplication.instance.userSession;
        EcaLoginModel mbrInfo = MemberHelper.getLoginModel();
        SessionStore session = (SessionStore) userSessionStore.store;
        String storeType = session.memberType;
        String memberRank = session.cardType;
        FunctionsModel functionsModel = MemberHelper.getFunctionsModel();

        MsaAppSettingsModel appSettings = MembersApplication.getSharedObjects().appSettings;

        // If no app settings are loaded, the card model is null and appStatusOk keeps its default
        // of false.
        MsaAppSettingsMembersCardModel msaAppSettingsMembersCardModel = appSettings == null
                ? null : appSettings.getMsaAppSettingsMembersCardModel();


        this.loggedIn = userSessionStore.isSessionReady();
        // When no shared unread model exists yet, a fresh one from UnreadModelSupplier is used, so
        // the two unread fields are always set.
        UnreadModel unreadModel = Optional.ofNullable(MembersApplication.getSharedObjects().unreadModel)
                .orElseGet(new UnreadModelSupplier());

        // Set unread news count
        this.hasUnreadNews = unreadModel.getUnreadNewsCount().existsUnread();
        this.unreadNewsCount = unreadModel.getUnreadNewsCount().getCount();

        if (mbrInfo != null) {
            String userName = mbrInfo.getNameKanji();
            // A null or empty kanji name becomes "-" before it goes into format_user_name. Without
            // a login model, userName stays null.
            userName = TextUtils.isEmpty(userName) ? "-" : userName;
            this.userName = handler.context.getString(R.string.format_user_name, userName);

        }

        // Ranks F0 and F1 show the member rank, all others the store type
        if (TextUtils.equals(memberRank, "F0") || TextUtils.equals(memberRank, "F1")) {
            // If the member rank is not null, set member rank label and icon
            if (memberRank != null) {
                // Both branches call the same two lookups and differ only in the key. For example,
                // rank "F1" is keyed by "F1", while rank "F2" with store type "03" is keyed by
                // "03". If the chosen key is null, statusLabel stays null and statusIconRes stays
                // 0.
                this.statusLabel = MemberHelper.getMemberTypeName(memberRank);
                this.statusIconRes = MemberHelper.getCardIconRes(memberRank);
            }

        } else {

            // If storeType is not null, set store type label and icon
            if (storeType != null) {
                this.statusLabel = MemberHelper.getMemberTypeName(storeType);
                this.statusIconRes = MemberHelper.getCardIconRes(storeType);
            }
        }

        if (functionsModel != null) {
            this.pointsEnabled = functionsModel.isPoints();
        }

        // Worked cases, all with the session ready and a store type set. Rank "F0" keeps "-". Rank
        // "F1" formats the balance whatever the store type. Rank "F2" with store type "01" keeps
        // "-". Rank "F2" with store type "02" formats with the default locale's grouping, e.g.
        // 12345 becomes "12,345" in an English locale.
        String pointHolding = "-";

        if (userSessionStore.isSessionReady() && storeType != null && !TextUtils.equals(memberRank, "F0")) {

            if (TextUtils.equals(memberRank, "F1")) {

                PointModel pointModel = MemberHelper.getPointModel();
                if (pointModel != null) {


                    pointHolding = NumberFormat.getNumberInstance().format(pointModel.getHoldingPoint());
                    pointHolding = TextUtils.isEmpty(pointHolding) ? "0" : pointHolding;
                }
            }
            // Store type 01 shows no point balance
            else if (!TextUtils.equals(storeType, "01")) {

                PointModel pointModel = MemberHelper.getPointModel();

                if (pointModel != null) {

                    pointHolding = NumberFormat.getNumberInstance().format(pointModel.getHoldingPoint());
                    pointHolding = TextUtils.isEmpty(pointHolding) ? "0" : pointHolding;
                }
            }
        }

        this.pointDisplay = pointHolding;

        if (functionsModel != null) {
            this.coinsEnabled = functionsModel.isCoins();
        }

        // Unlike points, the coin balance ignores rank and store-type codes, and the model's
        // string is shown without reformatting.
        String coinHolding = "-";

        if (userSessionStore.isSessionReady() && storeType != null) {


            CoinModel coinHoldingData = MemberHelper.getCoinHolding();
            if (coinHoldingData != null) {

                coinHolding = coinHoldingData.getHoldingCoin();
            }
        }

        this.coinDisplay = coinHolding;

        if (msaAppSettingsMembersCardModel != null) {
            // Any Android status other than 2 counts as OK.
            appStatusOk = msaAppSettingsMembersCardModel.getAndroidStatus() != 2;
        }
    }


}
