/*
 * Does two separate jobs, chosen by mode and constructor. For the coin exchange it is the Flowable
 * source: subscribe() starts a shop search, and on that result a mode-1 instance starts a point
 * request, each step emitting its Disposable through the FlowableEmitter. In any other mode
 * accept() handles a set-favourite response for a scan history row, updating the product's flag,
 * redrawing the row and reporting failures through the adapter's deleteCallback.
 */
package app.handlers;

import android.text.TextUtils;

import androidx.appcompat.widget.u_2;

import app.mypage.ScanHistoryAdapter;
import app.calls.PointRequestCall;
import api.calls.ShopSearchCall;
import app.mypage.ScanHistoryViewHolder;

import com.prirenia.members.MembersApplication;
import com.prirenia.members.R;
import com.prirenia.members.models.common.ProductModel;
import com.prirenia.members.models.service.EcaSetFavoriteModel;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

public final class FavoriteSetHandler implements FlowableOnSubscribe, Consumer {

    public final int mode;
    /**
     * These fields change type with the role. In the coin flow they hold the presenter, the client
     * and then the product number or the emitter. In the favourite flow they hold the adapter, the
     * product and the view holder.
     */
    public final Object owner;
    public final Object data;
    public final Object callback;
    public final int position;

    public FavoriteSetHandler(Object owner, Object data, Object callback, int position, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.data = data;
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void subscribe(FlowableEmitter emitter) {
        ExchangeCoinPresenter presenter = (ExchangeCoinPresenter) this.owner;
        u_2 client = (u_2) this.data;
        String productNo;
        emitter.onNext(Observable.defer(new ShopSearchCall(client, productNo = (String) this.callback, 2))
                .subscribe(new FavoriteSetHandler(presenter, emitter, client, position, productNo), new CoinExchangeErrorHandler(emitter, 0)));
    }

    public FavoriteSetHandler(ExchangeCoinPresenter presenter, FlowableEmitter emitter, u_2 client, int position, String productNo) {
        this.mode = 1;
        this.owner = presenter;
        this.callback = emitter;
        this.data = client;
        this.position = position;
    }

    @Override
    public void accept(Object object) {
        switch (this.mode) {
            case 1:
                {
                    ExchangeCoinPresenter presenter = (ExchangeCoinPresenter) this.owner;
                    // The search result value is ignored. The stored position is boxed and passed
                    // to PointRequestCall, and ResultConsumer modes 0 and 1 take its value and its
                    // error.
                    Integer integer = this.position;
                    u_2 client = (u_2) this.data;
                    Observable stream = Observable.defer(new PointRequestCall(client, integer, 0));
                    FlowableEmitter emitter = (FlowableEmitter) this.callback;
                    emitter.onNext(stream.subscribe(new ResultConsumer(presenter, emitter, 0), new ResultConsumer(presenter, emitter, 1)));
                    return;
                }
            default:
                {
                    EcaSetFavoriteModel model = (EcaSetFavoriteModel) object;
                    ScanHistoryAdapter b = (ScanHistoryAdapter) this.owner;
                    String msg = MembersApplication.instance.getString(R.string.scan_history_favorite_set_error);
                    ProductModel product = (ProductModel) this.data;
                    ScanHistoryViewHolder adapter = (ScanHistoryViewHolder) this.callback;
                    // Code "1" toggles the flag: "1" becomes "0", anything else (null included)
                    // becomes "1", the row is redrawn and no message is shown. Code "2" forces "1"
                    // and reports a duplicate. "3" reports the over-limit text without changing
                    // the product. Any other code keeps the generic error text. A message appears
                    // only when deleteCallback is set.
                    if (TextUtils.equals(model.getResultCode(), "1")) {
                        product.setIsFavorite(TextUtils.equals(product.getIsFavorite(), "1") ? "0" : "1");
                        b.refreshItem(adapter, this.position);
                        return;
                    }
                    if (TextUtils.equals(model.getResultCode(), "2")) {
                        product.setIsFavorite("1");
                        b.refreshItem(adapter, this.position);
                        msg = MembersApplication.instance.getString(R.string.scan_history_favorite_set_error_duplicated);
                    }
                    else if (TextUtils.equals(model.getResultCode(), "3")) {
                        msg = MembersApplication.instance.getString(R.string.scan_history_favorite_set_error_over);
                    }
                    DeleteHistoryCallback messageCallback = b.deleteCallback;
                    if (messageCallback != null) {
                        messageCallback.showMessage(
                                msg);
                    }
                    return;
                }
        }
    }
}
