/*
 * Binds three buttons in a scroll view to one presenter and sends all their clicks through a
 * single onClick switch keyed by button number. The constructor maps the layout's four tagged
 * views, builds one ClickListener per button and calls invalidateAll(), so the next
 * executeBindings() pass attaches those listeners. setPresenter and observed presenter changes
 * only record dirty bits. The presenter is read at click time, so a click uses whatever presenter
 * is current. Button 2 either fetches data with the session's credentials or, when any of them is
 * empty, runs a check-in request on a background scheduler. Buttons 1 and 3 post messages to the
 * presenter's handler.
 */
package app.databinding;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import api.calls.CheckInTask;
import app.handlers.MemberRequestCallbacks;
import app.handlers.ModeToggle;
import app.handlers.PullRefreshPresenter2;
import app.handlers.SyncPresenter;
import app.listeners.ClickCallback;
import app.listeners.ClickListener;
import device.DeviceInfo;
import app.rx.RxRegistry;
import app.util.AppUtils;
import app.util.RomUtils;

import com.prirenia.members.MembersApplication;
import com.prirenia.members.sharedobjects.SessionStore;
import com.prirenia.members.sharedobjects.ShopActionTask;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class ActionButtonsBinding extends androidx.databinding.ViewDataBinding implements ClickCallback {

    public static final int DEFAULT_VALUE;
    static {
        DEFAULT_VALUE = 0;
    }
    // views
    public final Button mboundView1;
    public final Button mboundView2;
    public final Button mboundView3;
    // variables
    public SyncPresenter presenter;
    public final ClickListener mCallback2;
    public final ClickListener mCallback3;
    public final ClickListener mCallback1;

    public ActionButtonsBinding(View root) {
        // mapBindings collects the four views tagged in the layout into an array indexed 0 to 3:
        // the root scroll view at 0 and the three buttons at 1 to 3.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 4, null, null));
    }

    private ActionButtonsBinding(View root, Object[] bindings) {
        // Reserves one observable slot (local field 0). setPresenter registers the presenter in it
        // so that onFieldChange hears about the presenter's changes.
        super(null, root, 1);
        ((ScrollView) bindings[0]).setTag(null);
        // Each mapped view, the root scroll view included, has its binding tag cleared once it has
        // been mapped.
        this.mboundView1 = (Button) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (Button) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (Button) bindings[3];
        this.mboundView3.setTag(null);
        // Ties this binding to the root view.
        setRootTag(root);
        // The ids match the button numbers because executeBindings() attaches callback N to mboundViewN. The
        // sourceId in onClick therefore identifies the button.
        mCallback2 = new ClickListener(this, 2);
        mCallback3 = new ClickListener(this, 3);
        mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit that executeBindings() checks, so a presenter change (0x1) never rebinds
                // the buttons.
                mDirtyFlags = 0x2L;
        }
        // requestRebind schedules executeBindings() instead of running it at once.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including 0x1, which executeBindings() clears without acting on
            // it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the presenter slot filled by setPresenter. No other slot is
                // used by this binding.
                return onChangePresenter((SyncPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenter(SyncPresenter Presenter, int fieldId) {
        // Only fieldId 0 is handled. Returning true tells the framework that the change matters.
        // Any other property id returns false and is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset under the lock. A bit set while the views are being
            // updated is therefore kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs after invalidateAll(). A pass started only by a presenter change skips this block,
        // and the listeners stay as they are.
        if ((dirtyFlags & 0x2L) != 0) {
            AppUtils.setClickListener(this.mCallback1, this.mboundView1);
            AppUtils.setClickListener(this.mCallback2, this.mboundView2);
            AppUtils.setClickListener(this.mCallback3, this.mboundView3);
        }
    }
    @Override
    public final void onClick(int sourceId) {

        switch (sourceId) {
            case 2: {
                // Copied to a local so the whole click uses one presenter. A null presenter makes
                // the click do nothing.
                final SyncPresenter presenter = this.presenter;
                if (presenter != null) {
                    final androidx.appcompat.widget.u_2 serviceLocator = MembersApplication.instance.connectivity.getApis();
                    final SessionStore sessionStore = (SessionStore) MembersApplication.instance.userSession.store;
                    final String sessionStoreUserId = sessionStore.memberSid;
                    final String sessionStoreAuthToken = sessionStore.jsonWebToken;
                    final String sessionStoreSessionId = sessionStore.sessionId;
                    // All three session values must be non-empty. For example, an empty session id
                    // alone is enough to take the check-in branch.
                    if (!TextUtils.isEmpty(sessionStoreUserId) && !TextUtils.isEmpty(sessionStoreAuthToken) && !TextUtils.isEmpty(sessionStoreSessionId))
                    {
                        presenter.fetchData(serviceLocator, sessionStoreUserId, sessionStoreAuthToken, sessionStoreSessionId);
                    } else {
                        // incomplete session data: run the check-in task instead
                        final String deviceId = DeviceInfo.getDeviceId();
                        final Pair params = RomUtils.createTimestampAndSign();
                        // defer builds the request only when it is subscribed. The request runs on
                        // the IO scheduler and its results arrive on the main thread. ModeToggle
                        // is applied with 0 when the subscription starts and with 1 when it ends,
                        // whether it succeeds, fails or is disposed. ShopActionTask receives the
                        // results, MemberRequestCallbacks receives errors, and the subscription is
                        // kept in RxRegistry.
                        RxRegistry.add(Observable.defer(new CheckInTask(serviceLocator, deviceId, params)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                .doOnSubscribe(new ModeToggle(presenter, 0)).doFinally(new ModeToggle(presenter, 1))
                                .subscribe(new ShopActionTask(presenter, serviceLocator, 27), new MemberRequestCallbacks(17)));
                    }
                }
                break;
            }
            case 3: {
                final PullRefreshPresenter2 presenter = this.presenter;
                if (presenter != null) {
                    final Handler handler = presenter.getHandler();
                    // Button 3 posts message code 1 to the presenter's handler. The work runs when
                    // that handler processes the message, not during the click.
                    handler.sendMessage(handler.obtainMessage(1));
                }
                break;
            }
            case 1: {
                final PullRefreshPresenter2 presenter = this.presenter;
                if (presenter != null) {
                    final Handler handler = presenter.getHandler();
                    // Button 1 posts message code 3 in the same way as button 3.
                    handler.sendMessage(handler.obtainMessage(3));
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/

    /**
     * Nothing sets this binding's variables by BR id; they are set through its fields and setters.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    public final void setPresenter(SyncPresenter presenter) {
        // Registers the new presenter in slot 0, which also stops observing any previous one, so
        // onFieldChange only hears from the current presenter.
        updateRegistration(0, presenter);
        this.presenter = presenter;
        synchronized (this) {
            // Recording the bit makes hasPendingBindings() report true until the next pass clears
            // it.
            this.mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners on this binding with id 80 before the rebind is requested.
        notifyPropertyChanged(80);
        requestRebind();
    }
}
