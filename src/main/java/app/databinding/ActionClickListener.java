/*
 * Handles a click according to a fixed action code. Code 0 checks the entered holding-coin text
 * and then does one of two things: it shows the joined validation errors in a dialog, or it starts
 * an exchange request through an RxJava Flowable. Code 1 shows the presenter's popup menu. Any
 * other code opens a fixed web page and logs an analytics event. Codes 0 and 1 read viewModel
 * without a null check, so it must be assigned before such a click.
 */
package app.databinding;

import android.text.TextUtils;
import android.view.View;

import app.callbacks.Analytics;
import app.fragment.FragmentUtils;
import app.fragments.CoinExchangeFormFragment;
import app.fragments.ViewEnabler;
import app.handlers.ExchangeCoinPresenter;
import app.handlers.FavoriteSetHandler;
import app.handlers.MemberRequestCallbacks;
import app.handlers.MenuUpdateCallback;
import app.scanner.CallbackDispatcher;
import app.util.UrlUtils;
import app.util3.DeviceUtils;
import app.fragments.BaseFragment;
import com.prirenia.members.MembersApplication;
import com.prirenia.members.R;
import com.prirenia.members.models.service.MsaVersionModel;
import app.dialogs.AlertDialogBuilder;

import java.util.ArrayList;
import java.util.Iterator;
import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper;
import io.reactivex.internal.subscribers.LambdaSubscriber;
import io.reactivex.schedulers.Schedulers;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * Fixed at construction; onClick switches on it, with 0 and 1 as explicit cases and every
     * other value taking the default branch.
     */
    public final int action;
    /**
     * Not taken by the constructor, so it is assigned afterwards; every branch reads it.
     */
    public ExchangeCoinPresenter viewModel;

    public ActionClickListener(int i) {
        this.action = i;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ExchangeCoinPresenter exchangeCoinPresenter = this.viewModel;
                String holdingCoinText = exchangeCoinPresenter.holdingCoinText;
                // Null or empty input ends the click at once, with no dialog and no request.
                if (TextUtils.isEmpty(holdingCoinText)) {
                    return;
                }
                // The rules come from the shared version model; while that model is null,
                // validatePassword is handed null rules.
                MsaVersionModel msaVersionModel = MembersApplication.getSharedObjects().version;
                ArrayList validationErrorList = DeviceUtils.validatePassword(msaVersionModel == null ? null : msaVersionModel.getLoginValidationModel(), holdingCoinText);
                // Used twice: first to collect the error text, then, when there are no errors, as
                // the fallback text for parseCoins.
                String message = "";
                if (!validationErrorList.isEmpty()) {
                    // Show all validation errors, one per line
                    Iterator it = validationErrorList.iterator();
                    while (it.hasNext()) {
                        String errorMessage = (String) it.next();
                        // The separator goes only between entries, so errors A and B become "A\nB"
                        // with no leading or trailing newline.
                        if (!TextUtils.isEmpty(message)) {
                            message = FragmentUtils.concatTwo(message, "\n");
                        }
                        message = FragmentUtils.concatTwo(message, errorMessage);
                    }
                    // Without a host fragment the errors are dropped; either way no request is
                    // sent when validation failed.
                    BaseFragment presenterActivity = exchangeCoinPresenter.activity;
                    if (presenterActivity != null) {
                        String string = presenterActivity.getContext().getString(R.string.error_title_coin_exchange);
                        CoinExchangeFormFragment activity = exchangeCoinPresenter.activity;
                        AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(activity);
                        alertDialogBuilder.title = string;
                        alertDialogBuilder.message = message;
                        alertDialogBuilder.cancelable = false;
                        alertDialogBuilder.setNegativeButton(R.string.dialog_negative_close);
                        alertDialogBuilder.show();
                        return;
                    }
                    return;
                }
                // With no errors, message is still empty here, so a null exchangeText makes
                // parseCoins receive an empty string.
                String exchangeText = exchangeCoinPresenter.exchangeText;
                if (exchangeText != null) {
                    message = exchangeText;
                }
                int availabeCoin = ExchangeCoinPresenter.parseCoins(message);
                String token = exchangeCoinPresenter.holdingCoinText;
                androidx.appcompat.widget.u_2 sharedObjects = MembersApplication.instance.connectivity.getApis();
                // The handler is the Flowable's source; it gets the presenter, the API object, the
                // entered text and the parsed coin count.
                FavoriteSetHandler consumer = new FavoriteSetHandler(exchangeCoinPresenter, sharedObjects, token, availabeCoin, 0);
                // With DROP, items emitted while downstream has no outstanding demand are
                // discarded.
                BackpressureStrategy strategy = BackpressureStrategy.DROP;
                int bufferSize = Flowable.bufferSize();
                // The source runs on the computation scheduler and its results arrive on the
                // Android main thread, so the callbacks can touch views.
                Flowable upstream = Flowable.create(consumer, strategy).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread());
                // The presenter gets code 0 when the subscription starts and code 1 after
                // completion, error or cancellation, which brackets the request.
                Flowable withStart = upstream.doOnSubscribe(new MenuUpdateCallback(exchangeCoinPresenter, 0));
                Flowable flowable = withStart.doFinally(new MenuUpdateCallback(exchangeCoinPresenter, 1));
                // Items go to MemberRequestCallbacks(28) and errors to CallbackDispatcher(17);
                // completion does nothing. The subscriber requests an unbounded number of items
                // and is not kept, so nothing here cancels it.
                LambdaSubscriber subscriber = new LambdaSubscriber(new MemberRequestCallbacks(28), new CallbackDispatcher(17), Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE);
                flowable.subscribe(subscriber);
                return;
            case 1:
                // Needs both activity and its popupMenu to be set.
                this.viewModel.activity.popupMenu.show();
                return;
            default:
                ExchangeCoinPresenter exchangeCoinPresenter2 = this.viewModel;
                // Made non-clickable before the page opens, so repeated taps do not start another
                // open; the same view is also passed to the ViewEnabler given to openUrl.
                view.setClickable(false);
                String url = "https://www.shop.example/member/EPM00400APL.html?aplflg=1&utm_source=App&utm_medium=app&utm_campaign=app_menu";
                // The presenter is wrapped with code 2 as the other callback passed to openUrl.
                UrlUtils.openUrl(view.getContext(), url, new MenuUpdateCallback(exchangeCoinPresenter2, 2), new ViewEnabler(5, view));
                // Runs after openUrl returns, once for each click on this branch.
                Analytics.logScreenWithRes(R.string.category_links, R.string.links_open, R.string.open_forgot_password);
                return;
        }
    }
}
