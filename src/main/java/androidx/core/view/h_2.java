package androidx.core.view;

import com.prirenia.members.models.common.UserInfoData;

import app.handlers.UcsCredential;
import app.logging.AppLogger;
import io.reactivex.functions.Consumer;
import io.realm.Realm;

/**
 * The app's numbered stored-user updates (modes 6 to 8), error handlers of the home screen's
 * link requests (modes 19 to 26, which log the error), the results of the card registration's
 * status refresh (27) and of the weather place stream (28), which are only logged, and the error
 * handler of those streams and of the member card's link request (29, logged).
 */
public final class h_2 implements Realm.Transaction, Consumer {
    public final int mode;

    public h_2(int mode) {
        this.mode = mode;
    }

    @Override
    public void execute(Realm realm) {
        switch (mode) {
            case 6: {
                // The first start has no user record yet: an empty one is stored.
                realm.createObject(UserInfoData.class);
                break;
            }
            case 7: {
                // A temporary member's ids are dropped, with the key that holds its type.
                UserInfoData user = (UserInfoData) realm.where(UserInfoData.class).findFirst();
                if (user != null) {
                    user.setSid(null);
                    user.setCustomerCode(null);
                    user.setMemberType(null);
                    user.setKey(null);
                }
                break;
            }
            default: {
                // The stored session is cleared as the in-memory one is.
                UserInfoData user = (UserInfoData) realm.where(UserInfoData.class).findFirst();
                if (user != null) {
                    user.setSessionId(null);
                    user.setJsonWebToken(null);
                    user.setCustomerCode(null);
                    user.setCustomerStatus(null);
                    user.setSid(null);
                    user.setMemberType(null);
                    user.setKey(null);
                    user.setMemberStatus(null);
                    user.setBirthday(null);
                    user.setGender(0);
                }
                break;
            }
        }
    }

    @Override
    public void accept(Object obj) {
        switch (mode) {
            case 27:
            case 28: {
                AppLogger.logger.getClass();
                UcsCredential.logDebug(obj);
                break;
            }
            default: {
                Throwable throwable = (Throwable) obj;
                AppLogger.logger.getClass();
                UcsCredential.logFatal(throwable);
                break;
            }
        }
    }
}
