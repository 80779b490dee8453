package credential;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.widget.u_2;

import app.api.AutoRefreshHandler;
import app.api.RefreshAction;
import app.api.StateListener;
import app.dialogs.DialogListener;
import app.fragments.SplashFragment;
import app.handlers.SmartShoppingCartPresenter;
import app.util.MemberHelper;

import com.prirenia.members.MembersApplication;

import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.disposables.Disposable;

import java.util.List;

import quanenix.SdmCallbackHolder;

/**
 * One class for several small roles, chosen by kind:
 * <ul>
 * <li>6: listener of the splash retry dialog (first is the SplashFragment); the button loads the
 * account information again.</li>
 * <li>9: the paragraphs of the licence screen and the context to inflate them with.</li>
 * <li>10: listener of the smart-shopping item-error dialog (first is the cart presenter, second
 * the errors); OK shows the errors on the cart rows.</li>
 * <li>19: a network retry step: second is the log prefix, first the error to give up with.</li>
 * <li>20: the pull-to-refresh set-up of one screen, built by SdmCallbackHolder.setupRefreshFrame
 * (first is that holder: its payload is the frame, its holder the screen's name). A state listener
 * is told at once whether the screen's data is already loaded; a refresh action becomes the
 * frame's handler. disposable is the handler's pending 60-second timer.</li>
 * </ul>
 */
public final class RxSingleChain implements DialogListener {
    public final int kind;
    public Object first;
    public Object second;
    public Disposable disposable;
    public Context context;
    public List paragraphs;

    public RxSingleChain(int kind, boolean unused) {
        this.kind = kind;
    }

    public RxSingleChain(Object first, int kind) {
        this.kind = kind;
        this.first = first;
    }

    public RxSingleChain(Object a, Object b, int kind) {
        this.kind = kind;
        switch (kind) {
            case 19:
                this.second = a;
                this.first = b;
                break;
            default:
                this.first = a;
                this.second = b;
                break;
        }
    }

    private PtrFrameLayout frame() {
        return (PtrFrameLayout) ((SdmCallbackHolder) this.first).payload;
    }

    private String screenName() {
        return (String) ((SdmCallbackHolder) this.first).holder;
    }

    private static u_2 apis() {
        return MembersApplication.instance.connectivity.getApis();
    }

    /** Kind 20: tells the listener now whether the screen's data is already loaded. */
    public void setStateListener(StateListener listener) {
        listener.onStateChanged(apis(), MemberHelper.isModelLoaded(screenName()));
    }

    /** Kind 20: a pull on the frame runs the action. */
    public void setRefreshListener(RefreshAction action) {
        frame().setPtrHandler(new AutoRefreshHandler(this, action, apis()));
    }

    public void setPrimaryAction(StateListener listener) {
        setStateListener(listener);
    }

    public void setSecondaryAction(RefreshAction action) {
        setRefreshListener(action);
    }

    public void attach(RefreshAction action) {
        setRefreshListener(action);
    }

    public void subscribe(RefreshAction action) {
        setRefreshListener(action);
    }

    public void then(RefreshAction action) {
        setRefreshListener(action);
    }

    @Override
    public void onDialogResult(int requestCode, int resultCode, Bundle result) {
        switch (this.kind) {
            case 6: {
                SplashFragment splash = (SplashFragment) this.first;
                splash.dialogShowing = false;
                if (splash.presenter != null) {
                    splash.presenter.loadAccountInfo();
                }
                return;
            }
            case 10: {
                SmartShoppingCartPresenter presenter = (SmartShoppingCartPresenter) this.first;
                if (presenter.adapter != null) {
                    presenter.adapter.errorList = (List) this.second;
                    presenter.adapter.notifyDataSetChanged();
                }
                return;
            }
            default:
                return;
        }
    }

    @Override
    public void onDialogCancel(int requestCode, Bundle result) {
        if (this.kind == 6) {
            ((SplashFragment) this.first).dialogShowing = false;
        }
    }
}
