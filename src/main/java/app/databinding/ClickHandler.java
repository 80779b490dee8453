/*
 * Handles clicks for a coin screen, choosing the action by the clickId fixed at construction and
 * acting on the target presenter. Id 0 attaches the coin exchange description and id 1 opens the
 * prize link from the shared version model. Any other id attaches the coin history. target must be
 * set before a click.
 */
package app.databinding;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.prirenia.members.MembersApplication;
import com.prirenia.members.models.common.CoinExchangePrizeInfoModel;
import com.prirenia.members.models.service.MsaVersionModel;

import app.fragments.CoinExchangeDescriptionFragment;
import app.fragments.CoinHistoryFragment;
import app.fragments.BrowserFragment;
import app.fragments.ViewEnabler;
import app.logging.AppLogger;
import app.handlers.PullRefreshPresenter2;
import app.handlers.CoinLoadCallback;
import app.handlers.PullRefreshPresenter;
import app.callbacks.UrlUtils;
import app.types.OperationTypes;

public final class ClickHandler implements View.OnClickListener {
    public PullRefreshPresenter target;
    public final int clickId;

    public ClickHandler(int id) {
        this.clickId = id;
    }

    @Override
    public final void onClick(View view) {
        CoinExchangePrizeInfoModel obj;
        Context context;
        PullRefreshPresenter presenter;
        PullRefreshPresenter2 handler;
        switch (this.clickId) {
            case 0:
                handler = this.target;
                // getClass() throws NullPointerException here if target is null.
                handler.getClass();
                // Case 0 and the default case differ only in the fragment they attach.
                handler.attachHost(new CoinExchangeDescriptionFragment());
                return;
            case 1:
                presenter = this.target;
                presenter.getClass();
                MsaVersionModel msaService = MembersApplication.getSharedObjects().version;
                // Without the shared version model, or without its prize info, there is no link.
                // The error is logged and the view stays clickable, because it has not yet been
                // disabled.
                if (msaService == null) {
                    obj = null;
                } else {
                    obj = msaService.getCoinExchangePrizeInfoModel();
                }
                if (obj == null) {
                    AppLogger.wtf(new Object[0]);
                    return;
                }
                // The view is disabled to block repeat taps while the link is handled. Cases 0, 2
                // and 3 re-enable it immediately, and case 1 hands the enabler to openUrl.
                view.setClickable(false);
                String url = obj.getLinkUrl();
                // re-enables the view once the link has been handled
                ViewEnabler enabler = new ViewEnabler(4, view);
                context = view.getContext();
                // The URL's classification picks the route. 0 opens it in a browser fragment
                // through the presenter, 1 hands it to openUrl with a load callback, 2 opens it as
                // a Uri, and 3 only logs it.
                switch (OperationTypes.typeOf(UrlUtils.classifyUrl(url))) {
                    case 0:
                        presenter.handleResult(BrowserFragment.newInstance("", url, ""));
                        enabler.onFinish();
                        break;
                    case 1:
                        app.util.UrlUtils.openUrl(context, url, new CoinLoadCallback(presenter), enabler);
                        break;
                    case 2:
                        presenter.openUri(Uri.parse(url));
                        enabler.onFinish();
                        break;
                    case 3:
                        AppLogger.wtf(new Object[]{url});
                        enabler.onFinish();
                        break;
                }
                return;
            default:
                handler = this.target;
                handler.getClass();
                handler.attachHost(new CoinHistoryFragment());
                return;
        }
    }
}
