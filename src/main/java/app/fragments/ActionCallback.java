/*
 * Turns RxJava callbacks into loading-indicator and navigation updates on a HomeMainFragment. The
 * kind number given to the constructor selects the behaviour. As an Action, run clears the
 * fragment's loading state. As a Consumer, accept turns loading on for every kind except 10. Kind
 * 10 reads an OptionalValue of campaign details and either opens a BrowserFragment or shows a
 * not-found dialog. The LoadingListener path forwards its boolean to the same setLoading method,
 * and all three entry points share the target fixed at construction.
 */
package app.fragments;

import androidx.appcompat.app.AppCompatActivity;

import app.api.OptionalValue;
import app.util3.AppHelper;

import com.prirenia.members.models.common.InformationCampaignDetailsModel;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public final class ActionCallback implements Action, Consumer, LoadingListener {
    /**
     * Chooses the branch in run and accept. Values without their own case, such as the 12 that
     * CouponClickListener passes, take the default branches.
     */
    public final int kind;
    public final HomeMainFragment target;

    public ActionCallback(HomeMainFragment homeMainFragment, int kind) {
        this.kind = kind;
        this.target = homeMainFragment;
    }

    @Override // Action
    public final void run() {
        int kind = this.kind;
        BaseFragment fragment = this.target;
        // Kinds 0, 2, 4 and 7 and every other value all end in the same setLoading(false), so the
        // kind never changes what run does.
        switch (kind) {
            case 0: {
                int mode = HomeMainFragment.INITIAL_STATE;
                fragment.setLoading(false);
                return;
            }
            case 2: {
                int mode = HomeMainFragment.INITIAL_STATE;
                fragment.setLoading(false);
                return;
            }
            case 4: {
                int mode = HomeMainFragment.INITIAL_STATE;
                fragment.setLoading(false);
                return;
            }
            case 7: {
                int mode = HomeMainFragment.INITIAL_STATE;
                fragment.setLoading(false);
                return;
            }
            default: {
                int mode = HomeMainFragment.INITIAL_STATE;
                fragment.setLoading(false);
                return;
            }
        }
    }

    @Override // app.callbacks.ActionListener
    public final void onLoadingChanged(boolean loading) {
        // The flag is passed on unchanged, so true shows the loading state just as accept does and
        // false hides it just as run does.
        this.target.setLoading(loading);
    }

    @Override // Consumer
    public final void accept(Object obj) {
        int kind = this.kind;
        HomeMainFragment homeMainFragment = this.target;
        switch (kind) {
            case 1: {
                // For every kind but 10, the argument is cast to Disposable, so any other type
                // throws ClassCastException before loading is turned on. The Disposable itself is
                // not used.
                Disposable response = (Disposable) obj;
                int mode = HomeMainFragment.INITIAL_STATE;
                homeMainFragment.setLoading(true);
                return;
            }
            default: {
                Disposable response = (Disposable) obj;
                int mode = HomeMainFragment.INITIAL_STATE;
                homeMainFragment.setLoading(true);
                return;
            }
            case 3: {
                Disposable response = (Disposable) obj;
                int mode = HomeMainFragment.INITIAL_STATE;
                homeMainFragment.setLoading(true);
                return;
            }
            case 5: {
                Disposable response = (Disposable) obj;
                int mode = HomeMainFragment.INITIAL_STATE;
                homeMainFragment.setLoading(true);
                return;
            }
            case 6: {
                Disposable response = (Disposable) obj;
                int mode = HomeMainFragment.INITIAL_STATE;
                homeMainFragment.setLoading(true);
                return;
            }
            case 8: {
                Disposable response = (Disposable) obj;
                int mode = HomeMainFragment.INITIAL_STATE;
                homeMainFragment.setLoading(true);
                return;
            }
            case 10: {
                // Kind 10 expects an OptionalValue whose value, when present, is an
                // InformationCampaignDetailsModel. Its getters are read through a second cast of
                // the same value.
                OptionalValue optionalValue = (OptionalValue) obj;
                int mode = HomeMainFragment.INITIAL_STATE;
                Object value = optionalValue.value;
                if (value != null) {
                    // The campaign name and link URL go to BrowserFragment.newInstance with a null
                    // third argument, and the result is handed to the fragment's bindFragment.
                    BrowserFragment browserFragmentNewInstance = BrowserFragment.newInstance(((InformationCampaignDetailsModel) value).getCampaignName(), ((InformationCampaignDetailsModel) optionalValue.value).getLinkUrl(), null);
                    homeMainFragment.bindFragment(browserFragmentNewInstance);
                    return;
                } else {
                    // An empty OptionalValue leaves nothing to open, so the not-found dialog is
                    // shown instead. getActivity is cast to AppCompatActivity, so the fragment
                    // must be attached to one.
                    AppCompatActivity appCompatActivity = (AppCompatActivity) homeMainFragment.getActivity();
                    AppHelper.showNotFoundDialog(appCompatActivity, "2");
                    return;
                }
            }
        }
    }
}
