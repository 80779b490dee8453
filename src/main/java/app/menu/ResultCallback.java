package app.menu;

import android.util.Pair;

import com.prirenia.members.models.common.CartItemInfo;

import errors.BusinessException;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.realm.Realm;

import app.util.RomUtils;

/**
 * Work picked by kind: 1 writes a cart row's new quantity to the stored row with the same seqNo
 * (a Realm transaction), 2 emits a fresh timestamp and sign for the points request, 3 ends a
 * retried request with its error (a BusinessException with the server's message when there was no
 * error object).
 */
public final class ResultCallback implements Realm.Transaction, ObservableOnSubscribe<Object> {
    public final Object first;
    public final Object second;
    public final int kind;

    public ResultCallback(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void execute(Realm realm) {
        CartItemInfo item = (CartItemInfo) this.second;
        CartItemInfo stored = (CartItemInfo) realm.where(CartItemInfo.class)
                .equalTo("seqNo", item.getSeqNo()).findFirst();
        if (stored != null) {
            stored.setItemQuantity(item.getItemQuantity());
        }
    }

    @Override
    public void subscribe(ObservableEmitter<Object> emitter) {
        switch (this.kind) {
            case 2:
                emitter.onNext(RomUtils.createTimestampAndSign());
                emitter.onComplete();
                return;
            default: {
                Object error = ((Pair) this.first).first;
                emitter.onError(error != null ? (Throwable) error : new BusinessException((String) this.second));
                return;
            }
        }
    }
}
