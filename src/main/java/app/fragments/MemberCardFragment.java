/*
 * Shows the member card full screen at maximum brightness. onViewCreated binds the layout and
 * builds a MembersCardController, giving it a timer, a handler, three date/time format strings and
 * the gradation width. It then sets the controller as the presenter. Each onResume raises the
 * window brightness and registers a receiver for the data-changed broadcast. If the application
 * holds a pending app link or shop code, onResume also runs an AuthCall on the io scheduler, with
 * results observed on the main thread by BarcodeAuthHandler callbacks. onPause undoes the
 * brightness and unregisters the receiver. onDestroyView cancels the controller's live refresh
 * subscription.
 */
package app.fragments;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.i0_2;
import androidx.appcompat.widget.u_2;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.databinding.DataBindingUtil;

import api.calls.AuthCall;
import app.databinding.FloatingMenuBinding;
import app.databinding.MemberCardBinding2;
import app.handlers.BarcodeAuthHandler;
import app.handlers.ErrorConsumer;
import app.handlers.MembersCardController;
import app.handlers.UcsCredential;
import app.menu.ToolbarMode;
import app.rx.RxRegistry;
import app.util.BroadcastHelper;

import com.prirenia.members.MembersApplication;
import com.prirenia.members.R;

import java.util.Timer;
import java.util.concurrent.TimeUnit;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.schedulers.Schedulers;

public class MemberCardFragment extends BaseFragment
{
	public FloatingMenuBinding binding;
	public MembersCardController controller;

	/**
	 * Non-null only between onResume and onPause; onPause checks it so the receiver is
	 * unregistered at most once per registration.
	 */
	public i0_2 dataChangedReceiver;

	@Override
	public boolean isBackAllowed()
	{
		// The message is posted on every back press, even though the back navigation itself is
		// refused.
		MembersApplication.instance.getThreadPool().postMessage(-1, null);
		return false;
	}


	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
								 final Bundle savedInstanceState)
	{
		return inflater.inflate(R.layout.fragment_member_card,container,false);
	}



	@Override
	public void onDestroyView()
	{
		final MembersCardController controller = this.controller;
		// The controller is null when onViewCreated never built one; only a live subscription is
		// cancelled.
		if (controller != null)
		{
			final Disposable refreshSubscription = controller.refreshSubscription;
			if (refreshSubscription != null && !refreshSubscription.isDisposed())
			{
				SubscriptionHelper.cancel(controller.refreshSubscription);
			}
		}
		super.onDestroyView();
	}

	@Override
	public void onPause()
	{
		super.onPause();
		Window window = getActivity().getWindow();
		WindowManager.LayoutParams layoutParams = window.getAttributes();

		// BRIGHTNESS_OVERRIDE_NONE returns the window to the user's own brightness, undoing the
		// full override set in onResume.
		layoutParams.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
		window.setAttributes(layoutParams);

		Context activity = (AppCompatActivity) getActivity();
		if (this.dataChangedReceiver != null)
		{
			activity.unregisterReceiver(this.dataChangedReceiver);
			this.dataChangedReceiver = null;
		}
	}

	@Override
	public void onResume()
	{
		super.onResume();
		Window window = getActivity().getWindow();
		WindowManager.LayoutParams layoutParams = window.getAttributes();

		// 화면 밝기 임시 변경
		layoutParams.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL;
		window.setAttributes(layoutParams);
		// A new receiver is created and registered on each resume, and onPause unregisters and
		// clears it, so registrations stay paired.
		AppCompatActivity context = (AppCompatActivity) getActivity();
		IntentFilter intentFilter = new IntentFilter("com.prirenia.members.ACTION_DATA_CHANGED");
		this.dataChangedReceiver = new i0_2(this, 4);
		BroadcastHelper.registerReceiverCompat(context, this.dataChangedReceiver, intentFilter);

		// Without a controller, any pending app link or shop code is not processed here.
		if (controller == null)
		{
			return;
		}

		// TextUtils.isEmpty treats null and empty alike, so either value being present starts the
		// call; for example, a null link with a non-empty shop code still runs AuthCall with a
		// null link.
		if (!TextUtils.isEmpty(MembersApplication.instance.pendingAppLink)
				|| !TextUtils.isEmpty(MembersApplication.instance.pendingShopCode))
		{
			final MembersCardController controller = this.controller;
			final MembersApplication application = MembersApplication.instance;
			final String appLink = application.pendingAppLink;
			final String appLinkExtra = application.pendingShopCode;
			UcsCredential.logDebug(new Object[] {appLink, appLinkExtra});
			final u_2 client = MembersApplication.instance.connectivity.getApis();
			// Observable.defer builds the AuthCall's observable only at subscription, and
			// subscribeOn puts that work on the io scheduler. The BarcodeAuthHandler callbacks run
			// on subscribe, on completion or failure, and on success. Errors go to ErrorConsumer,
			// and the resulting Disposable is given to RxRegistry.
			RxRegistry.register(Observable.defer(new AuthCall(client, appLink, appLinkExtra, 0))
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.doOnSubscribe(new BarcodeAuthHandler(controller, 8))
					.doFinally(new BarcodeAuthHandler(controller, 9))
					.subscribe(new BarcodeAuthHandler(controller, 10), new ErrorConsumer(6)));
			UcsCredential.logDebug();
		}

	}

	@Override
	public ToolbarMode getTopBarStyle()
	{
		return ToolbarMode.FULL_SCREEN;
	}

	@Override
	public String getTitle()
	{
		return "";
	}

	@Override
	public void onViewCreated(final View view, final Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		// getView() is the root returned by onCreateView, so the binding wraps that inflated
		// layout.
		binding = (FloatingMenuBinding) DataBindingUtil.bind(getView());

		FragmentActivity activity = getActivity();
		FloatingMenuBinding cardBinding = this.binding;

		MembersCardController newController = new MembersCardController(this);
		newController.startAlpha = 0;
		newController.endAlpha = 0;
		newController.timeUnit = TimeUnit.MILLISECONDS;
		newController.isRefreshing = false;
		newController.timer = new Timer();
		newController.handler = new Handler();
		newController.activity = activity;
		newController.binding = cardBinding;
		newController.userId = activity.getString(R.string.format_date_yyyy_mm_dd);
		newController.displayName = activity.getString(R.string.format_date_hh_mm);
		newController.memberRank = activity.getString(R.string.format_date_ss);
		// Replaces the 0 set above with the gradation width resource, converted to whole pixels.
		newController.endAlpha = activity.getResources().getDimensionPixelSize(R.dimen.gradation_width);
		// The field is set before the presenter is bound, because onResume and onDestroyView read
		// it.
		controller = newController;

		MemberCardBinding2 bindingImpl = (MemberCardBinding2) this.binding;
		bindingImpl.setPresenter(newController);
		controller.showScreenTitle();
	}

}
