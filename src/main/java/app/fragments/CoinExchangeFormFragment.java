/*
 * Drives a coin exchange form. The constructor builds a presenter holding the constants, the
 * current coin holding and the exchange options derived from them, and the inflated layout and a
 * popup menu are filled from that presenter. Pull-to-refresh fetches data on an IO thread and
 * hands subscription, result, error and finish events back to the presenter on the main thread.
 * While resumed, the fragment replaces the activity's error receiver with its own and restores it
 * on pause. A message with what == 1 moves on to the result screen.
 */
package app.fragments;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupMenu;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.databinding.ExchangeCoinBinding;
import app.databinding.SearchBinding;
import app.dialogs.DialogListener;
import app.handlers.FragmentCallback;
import app.handlers.CoinRefreshCallback;
import app.handlers.ExchangeCoinPresenter;
import app.handlers.MenuUpdateCallback;
import app.handlers.UcsCredential;
import app.menu.ToolbarMode;
import app.navigation.BackPressHandler;
import app.rx.RxRegistry;
import app.refresh.OnRefreshListener;
import app.util.BroadcastHelper;
import app.util.MemberHelper;

import com.prirenia.members.MembersApplication;
import com.prirenia.members.R;
import com.prirenia.members.activities.MainActivity;
import com.prirenia.members.broadcast.AppErrorReceiveBroadcast;
import com.prirenia.members.models.common.ConstantsModel;
import com.prirenia.members.models.service.MsaVersionModel;
import com.prirenia.members.views.customs.PullToRefreshLayout;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CoinExchangeFormFragment
        extends BaseFragment
        implements BackPressHandler, OnRefreshListener, FragmentCallback {

    /**
     * Registered in onResume, then unregistered and set to null in onPause, so it is non-null only
     * between those two calls.
     */
    public ErrorBroadcastReceiver activityReceiver;
    public static final int INITIAL_STATE = 0;
    public boolean refreshing;
    /**
     * One watcher for the life of the fragment: added to the search input in onStart and removed
     * in onStop, so it sees edits only while the fragment is started.
     */
    public final FieldTextWatcher textWatcher;

    public SearchBinding binding;
    public final ExchangeCoinPresenter viewModel;
    public PopupMenu popupMenu;
    public DialogListener resultListener;

    /**
     * Every presenter field that does not need a Context is set here, before attach; host and
     * dataSource are filled in later, in onAttach.
     */
    public CoinExchangeFormFragment() {
        ExchangeCoinPresenter presenter = new ExchangeCoinPresenter();
        presenter.activity = this;
        MsaVersionModel versionModel = MembersApplication.getSharedObjects().version;
        ConstantsModel model;
        // The version object may not be loaded yet. In that case the presenter's constants are
        // null, and buildExchangeOptions is called with a null model.
        if (versionModel == null) {
            model = null;
        } else {
            model = versionModel.getConstantsModel();
        }
        presenter.constants = model;
        // coinInfo is assigned inside the argument list, so the stored holding and the one the
        // options are built from come from the same single read.
        presenter.exchangeOptions = ExchangeCoinPresenter.buildExchangeOptions(model, presenter.coinInfo = MemberHelper.getCoinHolding());
        viewModel = presenter;
        textWatcher = new FieldTextWatcher(this, 2);
    }

    @Override
    public final void bindActivity(UcsCredential activity) {
        this.resultListener = activity;
    }

    @Override
    public final void onRefresh(PullToRefreshLayout l) {
        androidx.appcompat.widget.u_2 api = getMembersApplication().connectivity.getApis();
        ExchangeCoinPresenter presenter = viewModel;
        // The subscription is kept in RxRegistry, not in this fragment. The mode-0 callback runs
        // on subscribe and the mode-1 callback in doFinally, which runs after both success and
        // error. Results go to MenuUpdateCallback mode 3 and errors go to CoinRefreshCallback mode
        // 2.
        RxRegistry.add(api.h()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new CoinRefreshCallback(presenter, l, 0))
                .doFinally(new CoinRefreshCallback(presenter, l, 1))
                .subscribe(new MenuUpdateCallback(presenter, 3), new CoinRefreshCallback(presenter, l, 2)));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        viewModel.host = this;
        viewModel.dataSource = this;
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = (SearchBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_coin_exchange_form, container, false);
        binding.refreshLayout.setOnRefreshListener(this);
        // The same binding object is cast again to set the view model, so the generated binding
        // for this layout must be both types.
        ExchangeCoinBinding exchangeBinding = (ExchangeCoinBinding) binding;
        exchangeBinding.setViewModel(viewModel);
        popupMenu = new PopupMenu(getContext(), binding.logoView);
        Menu menu = popupMenu.getMenu();

        // One menu item per exchange option, in list order; an empty list gives an empty popup.
        for (String s : viewModel.exchangeOptions) {
            menu.add(s);
        }

        popupMenu.setOnMenuItemClickListener(new SortMenuItemListener(this));
        return binding.getRoot();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        Context context = getContext();
        View view = binding.searchInput;
        if (view != null) {
            // Flag 2 is InputMethodManager.HIDE_NOT_ALWAYS. The keyboard is hidden and focus is
            // cleared from the search field as the view goes away.
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 2);
            view.clearFocus();
        }
    }

    @Override
    public final void onPause() {
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        // The fragment's receiver is removed before the activity's own receiver is registered
        // again, so the error action is handled by one receiver at a time.
        if (activityReceiver != null) {
            activity.unregisterReceiver(activityReceiver);
            activityReceiver = null;
        }

        if (getActivity() instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) getActivity();
            mainActivity.registerErrorReceiver();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();

        // This mirrors onPause. The activity's receiver is unregistered and set to null first, and
        // only then is this fragment's receiver registered for the same action.
        if (getActivity() instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) getActivity();
            AppErrorReceiveBroadcast broadcast = mainActivity.errorReceiver;
            if (broadcast != null) {
                mainActivity.unregisterReceiver(broadcast);
                mainActivity.errorReceiver = null;
            }
        }

        AppCompatActivity activity = (AppCompatActivity) getActivity();
        IntentFilter filter = new IntentFilter("com.prirenia.members.ACTION_ERROR_OCCURRED");
        activityReceiver = new ErrorBroadcastReceiver(this, activity, 1);
        BroadcastHelper.registerReceiverCompat(
                activity,
                activityReceiver,
                filter);
    }

    @Override
    public final void onStart() {
        super.onStart();
        binding.searchInput.addTextChangedListener(textWatcher);
    }

    @Override
    public final void onStop() {
        super.onStop();
        binding.searchInput.removeTextChangedListener(textWatcher);
    }

    @Override
    public final ToolbarMode getTopBarStyle() {
        return ToolbarMode.VISIBLE_TITLE_BACK_BUTTON;
    }

    @Override
    public final String getTitle() {
        return getString(R.string.coin_exchange_form_fragment_title);
    }

    @Override
    public final void handleMessage(Message msg) {
        // Any other what value is ignored.
        if (msg.what == 1) {
            bindFragment(new CoinExchangeResultFragment());
        }
    }
}
