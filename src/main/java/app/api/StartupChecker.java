package app.api;

import com.prirenia.members.MembersApplication;

import com.prirenia.members.sharedobjects.SessionStore;

import app.handlers.UcsCredential;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

/**
 * Serves as both the filter and the flatMap function of the startup check.
 */
public final class StartupChecker implements Predicate, Function {

    public final MembersApplication application;

    public StartupChecker(MembersApplication application) {
        this.application = application;
    }

    /**
     * Passes the item only while this device has no client id (it is not registered yet). A
     * registered device drops it, so no request is made.
     */
    @Override
    public boolean test(Object o) {
        SessionStore sessionStore = (SessionStore) application.userSession.store;
        int t = sessionStore.clientId;
        if (t == 0) {
            Object[] args = new Object[0];
            UcsCredential.logDebug(args);
            return true;
        } else {
            Object[] args = new Object[0];
            UcsCredential.logDebug(args);
            return false;
        }
    }

    /**
     * Reached only for items that passed test. It returns the connectivity service request as the
     * inner stream.
     */
    @Override
    public Object apply(Object o) {
        return application.connectivity.getApis().request();
    }
}
