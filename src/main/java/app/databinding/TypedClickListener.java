/*
 * Routes clicks by kind on a shared ShoppingSessionController target: kind 0 takes the target's
 * host and, if one is set, casts it to BaseFragment and navigates back; every other kind attaches
 * a newly created AboutBarcodeFragment to the target.
 */
package app.databinding;

import android.view.View;

import app.fragments.AboutBarcodeFragment;
import app.fragments.BaseFragment;
import app.handlers.FragmentCallback;
import app.handlers.PullRefreshPresenter2;
import app.handlers.ShoppingSessionController;

public final class TypedClickListener implements View.OnClickListener {

    public final int kind;
    public ShoppingSessionController target;

    public TypedClickListener(final int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(final View v) {
        switch (kind) {

            case 0: {
                final FragmentCallback callback = target.host;
                // A null host makes the click do nothing; a host that is not a BaseFragment throws
                // ClassCastException.
                if (callback != null) {
                    ((BaseFragment) callback).navigateBack();
                }
                break;
            }

            default: {
                PullRefreshPresenter2 presenter = target;
                presenter.attachHost(new AboutBarcodeFragment());
                break;
            }
        }
    }
}
