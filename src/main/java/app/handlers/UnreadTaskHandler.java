package app.handlers;

import app.errors.ErrorHandler;
import app.logging.AppLogger;

import com.prirenia.members.models.common.UnreadModel;
import com.prirenia.members.models.service.MsaGetUnreadModel;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

/**
 * Ends of the shop-search streams, picked by kind. The prefecture list (16 value, 17 error,
 * 18 end) and the shops of a prefecture (19 to 21 on a pull to refresh, 22 to 24 on a first load)
 * are stored by the streams themselves, so values and ends are only logged and errors are shown.
 * Kind 25 maps the unread counts response to an UnreadModel.
 */
public final class UnreadTaskHandler implements Consumer<Object>, Action, Function<Object, Object> {
    public final int kind;

    public UnreadTaskHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        MsaGetUnreadModel unreadModel = (MsaGetUnreadModel) value;
        return new UnreadModel(unreadModel.getGetUnreadModel().getNewsUnreadCount(), unreadModel.getGetUnreadModel().getNoticeUnreadCount());
    }

    @Override
    public void accept(Object value) {
        if (!(value instanceof Throwable)) {
            AppLogger.d("loaded", kind);
            return;
        }
        // 25 is the error source of the prefecture list, 26 that of the shop search.
        ErrorHandler.showError((Throwable) value, 4, kind == 17 ? 25 : 26, false);
    }

    @Override
    public void run() {
        AppLogger.d("completed", kind);
    }
}
