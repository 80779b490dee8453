/*
 * A callback whose four stored objects mean different things on each path. As a Realm transaction,
 * it writes a new PurchaseDetailsHeader for a SmartShoppingCartPresenter purchase and ignores
 * kind. As a consumer of an OptionalValue, kind 1 (SyncPresenter) and kind 2 (MainActivity) save a
 * temporary user from a point lookup. Any other kind requests a coin exchange and routes the
 * outcome to two emitters.
 */
package app.handlers;

import android.os.Handler;
import android.text.TextUtils;

import androidx.appcompat.widget.u_2;

import api.calls.ResponseErrorHandler;
import app.api.OptionalValue;
import app.errors.ErrorHandler;
import app.fragments.ResultDispatcher;
import app.util.MemberHelper;
import io.realm.Realm;
import app.logging.AppLogger;

import com.prirenia.members.R;
import com.prirenia.members.activities.MainActivity;
import com.prirenia.members.api.IMsaApi;
import com.prirenia.members.models.common.PurchaseDetailsHeader;
import com.prirenia.members.models.common.SmartShoppingPurchaseModel;
import com.prirenia.members.models.service.EcaPointModel;
import com.google.gson.JsonParseException;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import io.reactivex.ObservableEmitter;
import io.reactivex.functions.Consumer;

public final class PurchaseCallback implements Realm.Transaction, Consumer {
    public final int kind;
    /**
     * Each path casts this to its own presenter, activity or service locator type, and the other
     * three fields are likewise cast per path.
     */
    public final Object host;
    public final Object storeName;
    public final Object storeCode;
    public final Object purchaseModel;

    public PurchaseCallback(Object host, Object storeName, Object storeCode, Object purchaseModel, int kind) {
        this.kind = kind;
        this.host = host;
        this.storeName = storeName;
        this.storeCode = storeCode;
        this.purchaseModel = purchaseModel;
    }

    @Override
    public void accept(Object obj) {
        Object obj2 = this.purchaseModel;
        Object obj3 = this.storeCode;
        Object obj4 = this.storeName;
        Object obj5 = this.host;
        int i = this.kind;
        // Every path casts the argument to OptionalValue, so any other argument type throws before
        // the switch is reached.
        OptionalValue optionalValue = (OptionalValue) obj;
        switch (i) {
            case 1:
                SyncPresenter syncPresenter = (SyncPresenter) obj5;
                syncPresenter.getClass();
                // A present value is saved as temporary user data along with the three stored
                // strings, and then message 2 is sent to the presenter's handler.
                if (optionalValue.value != null) {
                    MemberHelper.setTemporaryUser((String) obj4, (String) obj3, (String) obj2, (EcaPointModel) optionalValue.value);
                    Handler handler = syncPresenter.getHandler();
                    handler.sendMessage(handler.obtainMessage(2));
                    return;
                } else {
                    // An absent value is reported as a point error wrapping a JsonParseException;
                    // nothing is saved and no message is sent.
                    RuntimeException runtimeException = new RuntimeException("response is null or empty", new JsonParseException("response is null or empty"));
                    AppLogger.instance.getClass();
                    UcsCredential.logFatal(new Object[0]);
                    ErrorHandler.showEcPointError(runtimeException);
                    return;
                }
            case 2:
                String str = MainActivity.PENDING_SHOP_ID;
                MainActivity mainActivity = (MainActivity) obj5;
                mainActivity.getClass();
                if (optionalValue.value != null) {
                    // Only member status "A9" saves the temporary user; any other status opens
                    // modal 4 instead.
                    if (TextUtils.equals(((EcaPointModel) optionalValue.value).getMemberStatusType(), "A9")) {
                        MemberHelper.setTemporaryUser((String) obj4, (String) obj3, (String) obj2, (EcaPointModel) optionalValue.value);
                    } else {
                        mainActivity.openModal(4, null);
                    }
                    return;
                } else {
                    RuntimeException runtimeException2 = new RuntimeException("response is null or empty", new JsonParseException("response is null or empty"));
                    AppLogger.instance.getClass();
                    UcsCredential.logFatal(new Object[0]);
                    ErrorHandler.showEcPointError(runtimeException2);
                    return;
                }
            default:
                // Kind 0 and every value other than 1 and 2 land here: host is the service
                // locator, storeName the Integer argument, storeCode the error emitter and
                // purchaseModel the success emitter.
                u_2 serviceLocator = (u_2) obj5;
                serviceLocator.getClass();
                // ResponseErrorHandler gets the locator and the error emitter, and the two
                // ResultDispatchers wrap the success and error emitters as the subscriber's
                // handlers.
                ObservableEmitter resultEmitter = (ObservableEmitter) obj3;
                ((IMsaApi) serviceLocator.a).fetchCoinExchange(u_2.A(), (Integer) obj4, (String) optionalValue.value).doOnNext(new ResponseErrorHandler(serviceLocator, resultEmitter, 1)).subscribe(new ResultDispatcher((ObservableEmitter) obj2, 19), new ResultDispatcher(resultEmitter, 20));
                return;
        }
    }

    @Override
    public void execute(Realm realm) {
        SmartShoppingCartPresenter smartShoppingCartPresenter = (SmartShoppingCartPresenter) this.host;
        smartShoppingCartPresenter.getClass();
        // The new detailsId is one above the current maximum: 6 when the highest stored id is 5,
        // and 1 when no header exists yet.
        Number maxId = realm.where(PurchaseDetailsHeader.class).max("detailsId");
        Integer valueOf = maxId != null ? Integer.valueOf(maxId.intValue() + 1) : 1;
        PurchaseDetailsHeader purchaseDetailsHeader = (PurchaseDetailsHeader) realm.createObject(PurchaseDetailsHeader.class);
        purchaseDetailsHeader.setDetailsId(valueOf);
        purchaseDetailsHeader.setStoreName((String) this.storeName);
        purchaseDetailsHeader.setStoreCode((String) this.storeCode);
        // The date pattern comes from a resource string and is applied to the sales date and sales
        // time joined with no separator.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(smartShoppingCartPresenter.activity.getResources().getString(R.string.format_date_yyyymmddhhmmss));
        SmartShoppingPurchaseModel smartShoppingPurchaseModel = (SmartShoppingPurchaseModel) this.purchaseModel;
        Date date = null;
        try {
            date = simpleDateFormat.parse(smartShoppingPurchaseModel.getSalesDate() + smartShoppingPurchaseModel.getSalesTime());
        } catch (ParseException e) {
            e.getMessage();
            AppLogger.instance.getClass();
            UcsCredential.logDebug(new Object[0]);
        }
        purchaseDetailsHeader.setOrderDate(date);
        purchaseDetailsHeader.setSlipNumber(smartShoppingPurchaseModel.getSalesCode());
    }
}
