/*
 * Hosts the card-registration start-up screen. It inflates the layout, binds a
 * CardRegistrationHandler as view model, starts registration and reacts to the handler's messages.
 * Message 1 opens an external page and sets awaitingRefresh, so the next onResume refreshes member
 * status through an Rx call. That call's subscribe and finally hooks toggle loading through
 * CardRegisterCallback, which then picks the next registration step. The other handled messages
 * finish with a result code or open shop registration.
 */
package app.fragments;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.h_2;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import app.api.ServiceResultHandler;
import app.rx.RxRegistry;
import app.databinding.BaseViewModelBinding;
import app.databinding.HeaderButtonsBinding;
import app.handlers.CardRegistrationHandler;
import app.tasks.ActivityResultNavigator;
import app.menu.ToolbarMode;
import app.util.UrlUtils;
import app.callbacks.FinishListener;

import com.prirenia.members.MembersApplication;
import com.prirenia.members.R;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CardRegisterFragment extends app.fragments.BaseFragment {
    public static final int DEFAULT_INDEX = 0;
    public CardRegistrationHandler cardRegisterViewModel;
    /**
     * Set when the registration page is opened in handleMessage and cleared in onResume once a
     * refresh is queued, so each return from the page queues one status refresh.
     */
    public boolean awaitingRefresh = false;

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_start_up_card_register, container, false);
    }

    @Override
    public final boolean isBackAllowed() {
        return false;
    }

    /**
     * Open transactions slide left and close transactions slide right, using the enter or exit
     * variant. Any other transit falls back to the base implementation.
     */
    @Override
    public final Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        Animation anim;
        if (transit == FragmentTransaction.TRANSIT_FRAGMENT_OPEN) {
            anim = AnimationUtils.loadAnimation(this.getActivity(), enter ? R.anim.anim_slide_in_left : R.anim.anim_slide_out_left);
        } else {
            if (transit != FragmentTransaction.TRANSIT_FRAGMENT_CLOSE) {
                return super.onCreateAnimation(transit, enter, nextAnim);
            }

            anim = AnimationUtils.loadAnimation(this.getActivity(), enter ? R.anim.anim_slide_in_right : R.anim.anim_slide_out_right);
        }

        return anim;
    }

    @Override
    public final ToolbarMode getTopBarStyle() {
        return ToolbarMode.FULL_SCREEN;
    }

    @Override
    public final String getTitle() {
        return null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (this.awaitingRefresh) {
            // The refresh runs on the io scheduler and delivers on the main thread. One
            // CardRegisterCallback is the subscribe hook, which turns loading on. A separate one
            // is the finally hook, which turns loading off and then chooses the next step. The
            // subscription is kept in RxRegistry.
            RxRegistry.add(MembersApplication.instance.connectivity.getApis().refreshMemberStatus(true)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(new CardRegisterCallback(this))
                    .doFinally(new CardRegisterCallback(this))
                    .subscribe(new h_2(27), new ServiceResultHandler(7)));
            // Cleared as soon as the call is queued, not when it completes, so a second resume
            // before completion does not queue another refresh.
            this.awaitingRefresh = false;
        }
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getView() returns the root built by onCreateView, which exists by the time onViewCreated
        // runs.
        BaseViewModelBinding binding = BaseViewModelBinding.bind(this.getView());
        CardRegistrationHandler handler = new CardRegistrationHandler(this);
        FragmentActivity destHandlerActivity = this.getActivity();
        handler.activity = destHandlerActivity;

        this.cardRegisterViewModel = handler;
        // The cast throws ClassCastException at run time if bind returns a binding that is not a
        // HeaderButtonsBinding.
        HeaderButtonsBinding headerBinding = (HeaderButtonsBinding) binding;
        headerBinding.setViewModel(handler);
        // Registration starts only after the handler is stored in cardRegisterViewModel, because
        // CardRegisterCallback later reads the handler from that field.
        this.cardRegisterViewModel.startRegistration();
    }

    /**
     * 1 opens the registration page and refreshes status on return. 2 finishes with -1 (the value
     * of Activity.RESULT_OK) and 3 with 100. 4 navigates to the my shop registration
     * (ShopRegisterFragment) with the message data. Other codes are ignored.
     */
    @Override
    public final void handleMessage(Message message) {
        // Fetched before the switch because both the navigate branch and the shared
        // finishWithResult call below use it.
        ActivityResultNavigator navigator = MembersApplication.instance.getThreadPool();
        int code = message.what;
        switch (code) {
            case 1:
                // message.obj must be a FinishListener or the cast throws. A fresh
                // CardRegisterCallback is passed along with it.
                UrlUtils.openUrl(this.getContext(), "https://www.shop.example/member/EPM01500.html",
                        new CardRegisterCallback(this), (FinishListener) message.obj);
                this.awaitingRefresh = true;
                return;
            case 2:
                // The switch variable is reused as the result code for finishWithResult below. For
                // example, message 2 leaves code at -1 and message 3 at 100.
                code = -1;
                break;
            case 3:
                code = 100;
                break;
            case 4:
                navigator.navigate(message.getData(), ShopRegisterFragment.class);
                return;
            default:
                return;
        }

        navigator.finishWithResult(code, null);
    }
}
