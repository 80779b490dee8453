/*
 * Rebuilds the My Page menu. It starts from every MenuItemType in declaration order, then removes
 * items based on the enabled functions, available news, session state, member rank, store type and
 * member status. The resulting list and the cached point, coin, news, info, shop and login models
 * are handed to the fragment's adapter. The fragment field must be assigned before refreshMenu
 * runs. The first call creates a MyPageAdapter, stores it in fragment.viewModel and attaches it to
 * the list view; later calls update that same adapter in place and notify it.
 */
package app.handlers;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;

import com.prirenia.members.MembersApplication;
import com.prirenia.members.models.common.CoinModel;
import com.prirenia.members.models.common.FunctionsModel;
import com.prirenia.members.models.common.InformationInfoModel;
import com.prirenia.members.models.common.InformationNewModel;
import com.prirenia.members.models.common.PointModel;
import com.prirenia.members.models.common.ShopModel;
import com.prirenia.members.models.service.EcaLoginModel;
import com.prirenia.members.sharedobjects.AppStateStore;
import com.prirenia.members.sharedobjects.SessionStore;

import app.fragments.MyPageFragment;
import app.menu.MenuItemType;
import app.mypage.MyPageAdapter;
import app.util.MemberHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class HomeMenuPresenter extends PullRefreshPresenter2 {

    /**
     * Dereferenced at the start of refreshMenu, so it must be set before the first call.
     */
    public MyPageFragment fragment;

    public final void refreshMenu() {
        // A fragment that has gone (the phone turned while its loads ran) has no menu to build.
        if (!fragment.isAdded()) {
            return;
        }

        PointModel pointModel = MemberHelper.getPointModel();
        CoinModel coinModel = MemberHelper.getCoinHolding();
        List<InformationNewModel> newInfoList = MemberHelper.getNewInformationList();
        // Only the first entry of each list is shown. A null or empty list gives null here, and
        // later steps drop the matching menu item.
        InformationNewModel latestNewsModel = newInfoList != null && newInfoList.size() >= 1 ? newInfoList.get(0) : null;
        List<InformationInfoModel> infoDataList = MemberHelper.getInformationInfoList();
        InformationInfoModel latestInfoModel = infoDataList != null && infoDataList.size() >= 1 ? infoDataList.get(0) : null;


        ShopModel shopModel = MembersApplication.getSharedObjects().shop;
        EcaLoginModel mbrInfo = MemberHelper.getLoginModel();
        FunctionsModel functionsModel = MemberHelper.getFunctionsModel();
        AppStateStore userSession = MembersApplication.instance.userSession;

        SessionStore session = (SessionStore) userSession.store;
        String memberRank = session.cardType;
        String storeType = session.memberType;
        String memberType = session.memberStatus;

        boolean isSessionReady = userSession.isSessionReady();

        // The copy into an ArrayList is needed because Arrays.asList is fixed-size, and remove on
        // it would throw UnsupportedOperationException. remove(Object) on an absent item is a
        // no-op, so the overlapping rules below can safely remove the same item more than once.
        List<MenuItemType> menuItems = new ArrayList<>(Arrays.asList(MenuItemType.values()));


        // With no functions model, POINT and COIN are kept at this step and only the later rules
        // can drop them.
        if (functionsModel != null) {

            if (!functionsModel.isPoints()) {
                menuItems.remove(MenuItemType.POINT);
            }

            if (!functionsModel.isCoins()) {
                menuItems.remove(MenuItemType.COIN);
            }
        }

        if (latestNewsModel == null) {
            menuItems.remove(MenuItemType.INFORMATION_NEW);
        }

        if (latestInfoModel == null) {
            menuItems.remove(MenuItemType.INFORMATION_INFO);
        }

        // Signed-out users lose every balance, charge and card item.
        if (!isSessionReady) {
            menuItems.remove(MenuItemType.POINT);
            menuItems.remove(MenuItemType.COIN);
            menuItems.remove(MenuItemType.LOGIN_DATE);
            menuItems.remove(MenuItemType.SERVICE_CHARGE);
            menuItems.remove(MenuItemType.LOGIN_DATE);
            menuItems.remove(MenuItemType.PRIRENIA_CARD);
            menuItems.remove(MenuItemType.SECURITY_CARD);
            menuItems.remove(MenuItemType.CARD_INFO_RESISTER);
        }

        // Ranks F0 and F1 lose the charge and card items whatever the store type, so the
        // store-type rules below cannot add them back.
        if (TextUtils.equals(memberRank, "F1")
                || TextUtils.equals(memberRank, "F0")) {

            menuItems.remove(MenuItemType.SERVICE_CHARGE);
            menuItems.remove(MenuItemType.CARD_INFO_RESISTER);
            menuItems.remove(MenuItemType.PRIRENIA_CARD);
            menuItems.remove(MenuItemType.SECURITY_CARD);
        }


        // Hide menu items depending on the store type
        if (TextUtils.equals(storeType, "01")) {


            // Member type "M" keeps the card menu items
            boolean isMemberTypeM = TextUtils.equals(memberType, "M");

            // The card items are kept only when memberType is "M"; this variable holds
            // session.memberStatus, not session.memberType. A rank F0 or F1 member has already
            // lost those items above. Example: store type "01" with status "M" and rank "F2" keeps
            // all three card items but loses POINT and SERVICE_CHARGE.
            menuItems.remove(MenuItemType.POINT);
            menuItems.remove(MenuItemType.SERVICE_CHARGE);
            if (!isMemberTypeM) {
                menuItems.remove(MenuItemType.CARD_INFO_RESISTER);
                menuItems.remove(MenuItemType.PRIRENIA_CARD);
                menuItems.remove(MenuItemType.SECURITY_CARD);
            }

        }
        else if (TextUtils.equals(storeType, "02")) {
            menuItems.remove(MenuItemType.PRIRENIA_CARD);
            menuItems.remove(MenuItemType.SECURITY_CARD);
            menuItems.remove(MenuItemType.CARD_INFO_RESISTER);
        }
        else if (TextUtils.equals(storeType, "03")) {
            menuItems.remove(MenuItemType.PRIRENIA_CARD);
            menuItems.remove(MenuItemType.SECURITY_CARD);
            menuItems.remove(MenuItemType.SERVICE_CHARGE);
            menuItems.remove(MenuItemType.CARD_INFO_RESISTER);
        }
        else if (TextUtils.equals(storeType, "04")) {

            menuItems.remove(MenuItemType.SECURITY_CARD);
            menuItems.remove(MenuItemType.SERVICE_CHARGE);
            menuItems.remove(MenuItemType.CARD_INFO_RESISTER);
        } else {

            // A null or unlisted store type loses only SERVICE_CHARGE here.
            menuItems.remove(MenuItemType.SERVICE_CHARGE);
        }

        MyPageFragment fragment = this.fragment;
        MyPageAdapter adapter = fragment.viewModel;
        // A null viewModel means no adapter has been attached yet.
        if (adapter == null) {
            // First load: create the adapter and attach it to the list
            Context context;
            // The activity is preferred as the context, and the fragment's own context is the
            // fallback.
            if (fragment.getActivity() != null) {
                context = fragment.getActivity();
            } else {
                context = fragment.getContext();
            }
            MyPageAdapter newAdapter = new MyPageAdapter();
            newAdapter.context = context;
            newAdapter.inflater = LayoutInflater.from(context);
            newAdapter.items = menuItems;
            newAdapter.pointModel = pointModel;
            newAdapter.coinModel = coinModel;
            newAdapter.newsModel = latestNewsModel;
            newAdapter.infoModel = latestInfoModel;
            newAdapter.shopModel = shopModel;
            newAdapter.loginModel = mbrInfo;
            fragment.viewModel = newAdapter;
            newAdapter.listener = fragment;
            // The adapter is attached only once. Later refreshes depend on notifyDataSetChanged
            // below instead.
            fragment.binding.listView.setAdapter(newAdapter);
        } else {
            adapter.items = menuItems;
            adapter.pointModel = pointModel;
            adapter.coinModel = coinModel;
            adapter.newsModel = latestNewsModel;
            adapter.infoModel = latestInfoModel;
            adapter.shopModel = shopModel;
            adapter.loginModel = mbrInfo;
            // This must come after every field is updated so the list redraws with the new items
            // and models together.
            adapter.notifyDataSetChanged();
        }



    }



}
