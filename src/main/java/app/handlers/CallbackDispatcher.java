/*
 * Adapts callbacks from Rx, Realm, Volley, the activity-result API and a pull-to-refresh view into
 * calls on app screens and stored data, so one class can be handed to any of these APIs. Realm's
 * execute casts target to SmartShoppingShopModel, while onSuccess casts it to
 * SmartShoppingCartPresenter, so a transaction and its success hook need separate instances. The
 * cart move runs in a fixed order: copy the items, clear the cart, run a final transaction, then
 * message the presenter.
 */
package app.handlers;

import com.android.volley.Response;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import androidx.activity.result.ActivityResult;

import androidx.activity.result.ActivityResultCallback;
import app.api.RefreshAction;
import app.auth.AuthSession;
import app.databinding.WebPageBinding3;
import app.mypage.ScanHistoryAdapter;
import app.auth.AuthResult;

import com.prirenia.members.MembersApplication;
import com.prirenia.members.R;
import com.prirenia.members.models.common.CartItemInfo;
import com.prirenia.members.models.common.CartSessionInfo;
import com.prirenia.members.models.common.PurchaseDetailsHeader;
import com.prirenia.members.models.common.SmartShoppingShopModel;
import com.prirenia.members.sharedobjects.ShopActionTask;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Calendar;

import jp.co.valvilio.pointpartner.barcode.api.model.OTBNumberInfo;
import jp.co.valvilio.pointpartner.partnersdk.RPCBarcodeActivity;
import jp.co.valvilio.pointpartner.partnersdk.RPCBarcodeListener;
import jp.co.valvilio.pointpartner.partnersdk.RPCManager;
import jp.co.valvilio.pointpartner.partnersdk.web.RPCSeiyuTermsAndConditionsWebViewActivity;
import jp.co.valvilio.pointpartner.partnersdk.web.RPCTermsAndConditionsRPCWebViewActivity;

import io.realm.Realm;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

/**
 * One object serves several callback roles, and each method casts target to the type its role
 * expects. An instance must only be registered for the role its target was built for. Only
 * onActivityResult reads mode.
 */
public final class CallbackDispatcher implements Action, RefreshAction, Realm.Transaction, Realm.Transaction.OnSuccess, ActivityResultCallback, Response.Listener,
        Consumer {

    /**
     * 5 selects the barcode activity branch, 7 the Seiyu terms branch, and any other value the RPC
     * terms branch.
     */
    public final int mode;
    public final Object target;

    public CallbackDispatcher(Object obj, int mode) {
        this.mode = mode;
        this.target = obj;
    }

    @Override
    public void onActivityResult(Object obj) {
        // Mode 5, mode 7 and every other mode cast obj to ActivityResult.
        switch (this.mode) {
            case 5: {
                RPCBarcodeActivity barcodeActivity = (RPCBarcodeActivity) this.target;
                // Only a logged-in session whose start-up finished (RESULT_OK) continues, and that
                // work is posted to the UI thread. Otherwise (Back on its sign-in or terms page)
                // the barcode screen just closes.
                if (AuthSession.instance.isLoggedIn() && ((ActivityResult) obj).getResultCode() == -1) {
                    // The flow has run once: onSessionLoaded doesn't start it a second time.
                    barcodeActivity.launchedFromIntent = false;
                    barcodeActivity.runOnUiThread(new androidx.activity.k_2(barcodeActivity, 18));
                } else {
                    barcodeActivity.finish();
                }
                return;
            }
            case 7: {
                RPCSeiyuTermsAndConditionsWebViewActivity seiyuActivity = (RPCSeiyuTermsAndConditionsWebViewActivity) this.target;
                ActivityResult activityResult = (ActivityResult) obj;
                // -1 is Activity.RESULT_OK.
                if (activityResult.getResultCode() == -1) {
                    seiyuActivity.setResult(-1);
                    seiyuActivity.finish();
                    // The activity is already finishing at this point; only when RPCManager
                    // reports the terms accepted are the two flags saved and an authenticated
                    // result passed to the static authCallback.
                    if (RPCManager.INSTANCE.isTermsAndConditionsAccepted()) {
                        Context applicationContext = seiyuActivity.getApplicationContext();
                        SharedPreferences.Editor edit = androidx.emoji2.text.o.f(applicationContext).edit();
                        // The key is prefixed with whatever o.b returns for this context; apply
                        // writes asynchronously.
                        edit.putBoolean(androidx.emoji2.text.o.b(applicationContext) + ".rpc.terms_conditions", true);
                        edit.apply();
                        SharedPreferences.Editor guideEdit = androidx.emoji2.text.o.f(applicationContext).edit();
                        // Written through a second editor, using a key with no prefix.
                        guideEdit.putBoolean(".rpc.user_guide_shown", true);
                        guideEdit.apply();
                        AuthResult authResult = new AuthResult(0);
                        authResult.setResultStatus("SUCCESS");
                        authResult.setAuthStatus("AUTHENTICATED");
                        RPCSeiyuTermsAndConditionsWebViewActivity.authCallback.onAuthResult(authResult);
                    }
                    // Passing zero for both animations closes the screen with no transition.
                    seiyuActivity.overridePendingTransition(0, 0);
                } else {
                    // Any other result leaves the activity open and clears pageFinished.
                    seiyuActivity.pageFinished = false;
                }
                return;
            }
            default: {
                ActivityResult activityResult = (ActivityResult) obj;
                RPCTermsAndConditionsRPCWebViewActivity termsActivity = (RPCTermsAndConditionsRPCWebViewActivity) this.target;
                if (activityResult.getResultCode() == -1) {
                    termsActivity.setResult(-1);
                    termsActivity.finish();
                    termsActivity.overridePendingTransition(0, 0);
                } else {
                    // Any other result keeps this screen open and clears completed.
                    termsActivity.completed = false;
                }
                return;
            }
        }
    }

    @Override
    public void accept(Object obj) {
        Throwable th = (Throwable) obj;
        ScanHistoryAdapter messageHolder = (ScanHistoryAdapter) this.target;
        // Connection and host-lookup failures get the network message; every other throwable gets
        // the favorite-setting error.
        String string = th instanceof ConnectException || th instanceof UnknownHostException
                ? MembersApplication.instance.getString(R.string.error_message_network)
                : MembersApplication.instance.getString(R.string.scan_history_favorite_set_error);
        DeleteHistoryCallback deleteHistoryCallback = messageHolder.deleteCallback;
        // With no delete callback set, the message is dropped.
        if (deleteHistoryCallback != null) {
            deleteHistoryCallback.showMessage(string);
        }
    }

    @Override
    public void onRefresh(androidx.appcompat.widget.u_2 api, PtrFrameLayout ptrFrameLayout) {
        ((WebPageBinding3) this.target).webView.reload();
        // Ends the pull indicator as soon as the reload starts, not when the page finishes
        // loading.
        ptrFrameLayout.refreshComplete();
    }

    @Override
    public void execute(Realm realm) {
        // Runs inside the caller's Realm transaction, so the new row is committed with it; the
        // check-in time is the current moment.
        CartSessionInfo info = (CartSessionInfo) realm.createObject(CartSessionInfo.class);
        SmartShoppingShopModel smartShoppingShopModel = (SmartShoppingShopModel) this.target;
        info.setStoreName(smartShoppingShopModel.getShopName());
        info.setStoreCode(smartShoppingShopModel.getShopCode());
        info.setServiceStartHours(smartShoppingShopModel.getServiceHourFrom());
        info.setServiceClosedHours(smartShoppingShopModel.getServiceHourTo());
        info.setLastCheckInTime(Calendar.getInstance().getTime());
        info.setBrandCode(smartShoppingShopModel.getBrandCode());
    }

    // Runs when the purchase header transaction has been committed.
    @Override
    public void onSuccess() {
        moveCartToPurchaseHistory();
    }

    // Copies each cart item into the purchase history, clears the cart and notifies the presenter.
    public void moveCartToPurchaseHistory() {
        SmartShoppingCartPresenter presenter = (SmartShoppingCartPresenter) this.target;
        try (Realm realm = Realm.getDefaultInstance()) {
            // Read once before the loop, so every item's task gets the same value; Realm returns
            // null here while no header exists.
            Number lastDetailsId = realm.where(PurchaseDetailsHeader.class).max("detailsId");
            for (CartItemInfo info : (ArrayList<CartItemInfo>) presenter.items) {
                // Each item gets its own Realm instance and transaction, closed by
                // try-with-resources; if one throws, earlier items stay written and the cart is
                // not cleared.
                try (Realm itemRealm = Realm.getDefaultInstance()) {
                    itemRealm.executeTransaction(new ShopActionTask(lastDetailsId, info, 19));
                }
            }
        }
        // Deletes every CartItemInfo row, not only the ones listed in presenter.items.
        try (Realm cartRealm = Realm.getDefaultInstance()) {
            cartRealm.beginTransaction();
            cartRealm.where(CartItemInfo.class).findAll().deleteAllFromRealm();
            cartRealm.commitTransaction();
        }
        try (Realm finishRealm = Realm.getDefaultInstance()) {
            finishRealm.executeTransaction(new MemberRequestCallbacks(9));
        }
        Handler handler = presenter.getHandler();
        // Message code 2 is the last step, sent after every write above has been committed.
        handler.sendMessage(handler.obtainMessage(2));
    }

    @Override
    public void onResponse(Object obj) {
        OTBNumberInfo info = (OTBNumberInfo) obj;
        RPCBarcodeListener listener = (RPCBarcodeListener) this.target;
        // A null info, a null status, or any status value other than SUCCESS goes to onError.
        if (info != null && info.getResultStatus() != null && "SUCCESS".equals(info.getResultStatus().getValue())) {
            listener.onSuccess(info.getBarcodeNumber());
        } else {
            listener.onError();
        }
    }

    @Override
    public void run() {
        ((ServiceListUpdater) this.target).refreshServiceList();
    }
}
