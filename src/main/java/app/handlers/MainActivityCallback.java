/*
 * Routes RxJava callbacks and loading changes to MainActivity, with actionId choosing the
 * behaviour. For most ids, accept only shows the activity's loading indicator when it receives the
 * subscription's Disposable. A few ids instead open a campaign link, pick a smart-shopping screen,
 * hide the touch overlay or handle an error. run serves as the completion or finally action and
 * hides the loading indicator for every id.
 */
package app.handlers;

import android.text.TextUtils;
import android.view.View;

import com.prirenia.members.activities.MainActivity;
import com.prirenia.members.models.common.CartSessionInfo;
import com.prirenia.members.models.common.InformationCampaignDetailsModel;
import com.prirenia.members.models.common.SmartShoppingShopModel;

import app.api.OptionalValue;
import app.errors.ErrorHandler;
import app.fragments.BrowserFragment;
import app.fragments.LoadingListener;
import app.fragments.ProductScanFragment;
import app.fragments.SmartShoppingShopDetailFragment;
import app.util.MemberHelper;
import app.util3.AppHelper;
import io.reactivex.disposables.Disposable;
import io.realm.Realm;
import errors.ApiException;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public final class MainActivityCallback implements Consumer, Action, LoadingListener
{
    public final int actionId;
    public final MainActivity activity;

    public MainActivityCallback(MainActivity activity, int actionId)
    {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public void onLoadingChanged(boolean visible)
    {
        MainActivity act = activity;
        act.setLoadingVisible(visible);
    }


    @Override
    public void accept(Object value)
	{
		MainActivity act = activity;
		switch (actionId)
		{
        // Case 19: a null value shows the not-found dialog; a campaign with a link opens it in
        // BrowserFragment titled by its name; a campaign without a link reaches break and nothing
        // is shown.
        case 19: {
            OptionalValue wrapper = (OptionalValue) value;
            if (wrapper.value != null) {
                if (((InformationCampaignDetailsModel)wrapper.value).getLinkUrl() != null) {
                    InformationCampaignDetailsModel info = (InformationCampaignDetailsModel)wrapper.value;
                    act.showFragment(BrowserFragment.newInstance(info.getCampaignName(), info.getLinkUrl(), null));
                    return;
                }
            } else {
                AppHelper.showNotFoundDialog(act, "2");
                return;
            }
            break;
        }
        // Case 0 stores the received shop, then reads the acceptance flag of the first stored
        // CartSessionInfo. Only the flag "1" opens ProductScanFragment; a missing record or any
        // other flag opens the shop detail screen.
        case 0: {
            OptionalValue wrapper = (OptionalValue) value;
            UcsCredential.logDebug(new Object[0]);
            SmartShoppingHandler.storeShopModel((SmartShoppingShopModel)wrapper.value);
            Realm realm = Realm.getDefaultInstance();
            String flag = null;
            try {
                CartSessionInfo info = (CartSessionInfo) realm.where(CartSessionInfo.class).findFirst();
                if (info != null) {
                    flag = info.getAcceptanceFlag();
                }
            } finally {
                realm.close();
            }
            act.handleEmptyStack();
            act.showFragment((flag != null && flag.equals("1"))
                    ? new ProductScanFragment()
                    : new SmartShoppingShopDetailFragment());
            return;
        }
		// These ids receive the Disposable at subscription and, like the default branch, only show
		// the loading indicator.
		case 16:
		case 9:
		case 13:
		case 7:
		case 11:
		case 4:
		{
			Disposable response = (Disposable) value;
			act.setLoadingVisible(true);
			return;
		}
		case 3: {
			Long pendingShopId = (Long) value;
			// Case 3 hides the touch overlay and stops the progress animation only while the
			// overlay is VISIBLE, which has the value 0.
			if (act.layoutBinding.touchLayout.getVisibility() == 0)
			{
				UcsCredential.logWtf(new Object[0]);
				act.layoutBinding.touchLayout.setVisibility(View.GONE);
				act.layoutBinding.progressView.stopAnimation();
			}
			return;
		}
		case 15: 
		{
			Throwable e = (Throwable) value;
			// Only an ApiException whose detail code is "1" clears the current user and opens
			// modal 2; every other throwable goes to ErrorHandler.showEcPointError.
			if (e instanceof ApiException)
			{
				ApiException ae = (ApiException) e;
				if (TextUtils.equals(ae.detailCode, "1"))
				{
					UcsCredential.logFatal(new Object[0]);
					MemberHelper.clearCurrentUser();
					act.modalAllowed = true;
					act.openModal(2, null);
					return;
				}
			}
			UcsCredential.logFatal(new Object[0]);
			ErrorHandler.showEcPointError(e);
			return;
		}
		default:
		{
			Disposable response = (Disposable) value;
			act.setLoadingVisible(true);
			return;
		}
		}
	}


	@Override
    public void run()
	{
		MainActivity act = activity;
		switch (actionId)
		{
		case 18: {
			act.setLoadingVisible(false);
			return;
		}
		case 14: {
			act.setLoadingVisible(false);
			return;
		}
		// Case 12 is the only id that does more than hide loading: it also opens modal 3.
		case 12: {
			act.setLoadingVisible(false);
			act.openModal(3, null);
			return;
		}
		case 10: {
			act.setLoadingVisible(false);
			return;
		}
		case 8: {
			act.setLoadingVisible(false);
			return;
		}
		case 6: {
			act.setLoadingVisible(false);
			return;
		}
		case 2: {
			act.setLoadingVisible(false);
			return;
		}
		default:
		{
			act.setLoadingVisible(false);
			return;
		}
		}
	}
}
