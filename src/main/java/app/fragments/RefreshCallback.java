/*
 * Dialog listener that handles a result and a cancel the same way: both clear the application's
 * tracking flag and, when a HomePresenter was given, reload the home screen with true.
 */
package app.fragments;

import android.os.Bundle;

import app.dialogs.DialogListener;
import app.handlers.HomePresenter;

import com.prirenia.members.MembersApplication;

public final class RefreshCallback implements DialogListener {

    public final HomePresenter presenter;

    public RefreshCallback(HomePresenter homePresenter) {
        this.presenter = homePresenter;
    }

    @Override
    public void onDialogResult(int requestCode, int status, Bundle bundle) {
        // Cleared before the null check, so the flag resets even when no presenter was given.
        MembersApplication.instance.tracking = false;
        HomePresenter presenter = this.presenter;
        if (presenter != null) {
            presenter.loadHome(true);
        }
    }

    @Override
    public void onDialogCancel(int requestCode, Bundle bundle) {
        MembersApplication.instance.tracking = false;
        HomePresenter presenter = this.presenter;
        if (presenter != null) {
            presenter.loadHome(true);
        }
    }

}
