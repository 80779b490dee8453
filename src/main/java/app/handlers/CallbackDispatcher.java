package app.handlers;

import android.content.ClipData;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResult;

import activity.result.ResultCallback;
import app.api.RefreshAction;
import app.auth.AuthSession;
import app.databinding.WebPageBinding3;
import app.mypage.MessageHolder;
import common.EmptyTarget;
import compat.RetryCallback;
import credential.MultiTypeDelegate;
import hmslog.Log2;
import inputcontent.InputContentInfoImpl;
import rpcauth.AuthResult;
import rxfunctions.Action;
import rxfunctions.Consumer2;
import tasks.SuccessListener;
import vdr.VdrFileManager;

import com.prirenia.members.MembersApplication;
import com.prirenia.members.R;
import com.prirenia.members.models.common.CartItemInfo;
import com.prirenia.members.models.common.CartSessionInfo;
import com.prirenia.members.models.common.PurchaseDetailsHeader;
import com.prirenia.members.models.common.SmartShoppingShopModel;
import com.prirenia.members.sharedobjects.ShopActionTask;
import com.huawei.location.lite.common.util.filedownload.DownLoadFileBean;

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

/**
 * One object serves several callback roles, and each method casts target to the type its role
 * expects. An instance must only be registered for the role its target was built for. Only
 * onResult reads mode.
 */
public final class CallbackDispatcher implements Action, RefreshAction, io.realm.x_2, ResultCallback, SuccessListener,
        com.huawei.location.lite.common.util.filedownload.e_2, Consumer2 {

    public final int mode;
    public final Object target;

    /**
     * The no-argument form uses mode 11 with EmptyTarget as its target.
     */
    public CallbackDispatcher() {
        this.mode = 11;
        this.target = EmptyTarget.INSTANCE;
    }

    public CallbackDispatcher(Object obj, int mode) {
        this.mode = mode;
        this.target = obj;
    }

    @Override
    public void onResult(Object obj) {
        // Mode 5 ignores obj. Mode 7 and every other mode cast obj to ActivityResult.
        switch (this.mode) {
            case 5: {
                RPCBarcodeActivity barcodeActivity = (RPCBarcodeActivity) this.target;
                // Only a logged-in session continues, and that work is posted to the UI thread.
                // Otherwise the barcode screen just closes.
                if (AuthSession.instance.isLoggedIn()) {
                    barcodeActivity.runOnUiThread(new androidx.activity.k_2(barcodeActivity, 18));
                } else {
                    barcodeActivity.finish();
                }
                return;
            }
            case 7: {
                RPCSeiyuTermsAndConditionsWebViewActivity seiyuActivity = (RPCSeiyuTermsAndConditionsWebViewActivity) this.target;
                ActivityResult activityResult = (ActivityResult) obj;
                // -1 is Activity.RESULT_OK. setResult must come before finish so the caller
                // receives the result.
                if (activityResult.a == -1) {
                    seiyuActivity.setResult(-1);
                    seiyuActivity.finish();
                    // The success result is reported only after the SDK says the terms were
                    // accepted, not merely because the screen returned OK.
                    if (RPCManager.INSTANCE.isTermsAndConditionsAccepted()) {
                        Context applicationContext = seiyuActivity.getApplicationContext();
                        SharedPreferences.Editor edit = androidx.emoji2.text.o.f(applicationContext).edit();
                        // The acceptance key carries a context-derived prefix, but the user-guide
                        // key below has none. Readers must build the keys the same way.
                        edit.putBoolean(androidx.emoji2.text.o.b(applicationContext) + ".rpc.terms_conditions", true);
                        edit.apply();
                        SharedPreferences.Editor guideEdit = androidx.emoji2.text.o.f(applicationContext).edit();
                        guideEdit.putBoolean(".rpc.user_guide_shown", true);
                        guideEdit.apply();
                        AuthResult authResult = new AuthResult(0);
                        authResult.setStatus("SUCCESS");
                        authResult.setState("AUTHENTICATED");
                        ((jp.co.valvilio.pointpartner.partnersdk.b_2) RPCSeiyuTermsAndConditionsWebViewActivity.I).j(authResult);
                    }
                    // Passing 0, 0 suppresses the closing animation.
                    seiyuActivity.overridePendingTransition(0, 0);
                } else {
                    // On cancel the activity stays open, and only this flag is reset.
                    seiyuActivity.F = false;
                }
                return;
            }
            default: {
                ActivityResult activityResult = (ActivityResult) obj;
                RPCTermsAndConditionsRPCWebViewActivity termsActivity = (RPCTermsAndConditionsRPCWebViewActivity) this.target;
                // The same RESULT_OK check applies here, but nothing is saved and no auth result
                // is sent.
                if (activityResult.a == -1) {
                    termsActivity.setResult(-1);
                    termsActivity.finish();
                    termsActivity.overridePendingTransition(0, 0);
                } else {
                    termsActivity.G = false;
                }
                return;
            }
        }
    }

    @Override
    public boolean b(DownLoadFileBean downLoadFileBean) {
        VdrFileManager vdrFileManager = (VdrFileManager) this.target;
        String versionCode = downLoadFileBean.getFileAccessInfo().getVersion();
        if (VdrFileManager.isVersionCheckEnabled()) {
            String storedVersion = vdrFileManager.storedVersion;
            Log2.e("VdrFileManager", "versionNumFromServer is: " + versionCode + ", versionNumSp is: " + storedVersion);
            // This is plain String ordering: "2.1" against "2.0" downloads, while an equal version
            // returns false.
            if (versionCode.compareTo(storedVersion) <= 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void accept(Object obj) {
        Throwable th = (Throwable) obj;
        MessageHolder messageHolder = (MessageHolder) this.target;
        // Only connect and unknown-host failures get the network message. Every other throwable
        // gets the favourite-setting error.
        String string = th instanceof ConnectException || th instanceof UnknownHostException
                ? MembersApplication.instance.getString(R.string.error_message_network)
                : MembersApplication.instance.getString(R.string.scan_history_favorite_set_error);
        DeleteHistoryCallback deleteHistoryCallback = messageHolder.owner;
        // With no owner attached, the error is dropped silently.
        if (deleteHistoryCallback != null) {
            deleteHistoryCallback.showMessage(string);
        }
    }

    @Override
    public void onRefresh(androidx.appcompat.widget.u_2 api, PtrFrameLayout ptrFrameLayout) {
        ((WebPageBinding3) this.target).webView.reload();
        ptrFrameLayout.f();
    }

    @Override
    public void e(io.realm.y_2 realm) {
        CartSessionInfo info = (CartSessionInfo) realm.G(CartSessionInfo.class);
        SmartShoppingShopModel smartShoppingShopModel = (SmartShoppingShopModel) this.target;
        info.setStoreName(smartShoppingShopModel.getShopName());
        info.setStoreCode(smartShoppingShopModel.getShopCode());
        info.setServiceStartHours(smartShoppingShopModel.getServiceHourFrom());
        info.setServiceClosedHours(smartShoppingShopModel.getServiceHourTo());
        // The check-in time is the device's current clock, not a server value.
        info.setLastCheckInTime(Calendar.getInstance().getTime());
        info.setBrandCode(smartShoppingShopModel.getBrandCode());
    }

    /**
     * Returns true only when the content was handed to the target view and nothing came back.
     */
    public boolean onCommitContent(MultiTypeDelegate multiTypeDelegate, int flags, Bundle bundle) {
        int sdkInt = Build.VERSION.SDK_INT;
        boolean consumed = false;
        // Flag 1: the IME grants read permission on the content URI.
        if (sdkInt >= 25 && (flags & 1) != 0) {
            try {
                ((InputContentInfoImpl) multiTypeDelegate.delegate).requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                // If the permission request fails, nothing is inserted and false is returned.
                return consumed;
            }
            Parcelable parcelable = (Parcelable) ((InputContentInfoImpl) multiTypeDelegate.delegate).getInputContentInfo();
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                // A copy is made so the caller's bundle is not modified when the extra is added.
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        InputContentInfoImpl contentInfo = (InputContentInfoImpl) multiTypeDelegate.delegate;
        ClipData clipData = new ClipData(contentInfo.getDescription(), new ClipData.Item(contentInfo.getContentUri()));
        androidx.core.view.d_2 builder;
        // From API 31 the platform builder is used, and below it the compat builder. Both get
        // source code 2.
        if (sdkInt >= 31) {
            builder = new RetryCallback(clipData, 2);
        } else {
            androidx.core.view.e_2 compatBuilder = new androidx.core.view.e_2();
            builder = compatBuilder;
            compatBuilder.b = clipData;
            compatBuilder.c = 2;
        }
        builder.h(contentInfo.getLinkUri());
        builder.setExtras(bundle);
        androidx.core.view.g_2 content = builder.build();
        // A null return means the view took all of the content.
        if (androidx.core.view.d1_2.k((View) this.target, content) == null) {
            consumed = true;
        }
        return consumed;
    }

    // Copies each cart item into the purchase history, clears the cart and notifies the presenter.
    public void moveCartToPurchaseHistory() {
        // The detailsId value is read once, before any item is written, and the same value goes to
        // every item.
        CartCheckoutPresenter presenter = (CartCheckoutPresenter) this.target;
        try (io.realm.y_2 realm = io.realm.y_2.J()) {
            Number lastDetailsId = realm.M(PurchaseDetailsHeader.class).g("detailsId");
            for (CartItemInfo info : (ArrayList<CartItemInfo>) presenter.cartItems) {
                // Each item is written through its own Realm instance, closed by
                // try-with-resources.
                try (io.realm.y_2 itemRealm = io.realm.y_2.J()) {
                    itemRealm.H(new ShopActionTask(lastDetailsId, info, 19));
                }
            }
        }
        // The cart is cleared only after every item has been copied, so items are not lost before
        // they are recorded.
        try (io.realm.y_2 cartRealm = io.realm.y_2.J()) {
            cartRealm.c();
            cartRealm.M(CartItemInfo.class).c().a();
            cartRealm.z();
        }
        try (io.realm.y_2 finishRealm = io.realm.y_2.J()) {
            finishRealm.H(new MemberRequestCallbacks(9));
        }
        Handler handler = presenter.getHandler();
        // The presenter is told with message 2 only after all Realm instances are closed.
        handler.sendMessage(handler.obtainMessage(2));
    }

    @Override
    public void onSuccess(Object obj) {
        OTBNumberInfo info = (OTBNumberInfo) obj;
        RPCBarcodeListener listener = (RPCBarcodeListener) this.target;
        // A null info, a missing status or any value other than "SUCCESS" goes to onError. The
        // listener gets exactly one callback.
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
