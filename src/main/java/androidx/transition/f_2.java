/*
 * Applies the outcomes of login, authentication, scan and app-status requests to the session, the
 * Realm database, preferences and the screen, for several unrelated callers. One class implements
 * four callback interfaces (a Realm transaction, an RxJava consumer, an observable source and a
 * pull-to-refresh action), and the integer mode picks the branch inside whichever of those methods
 * is invoked. The three Object fields mean different things in each mode and are cast to the type
 * that branch expects. Realm access follows one order: update the in-memory session first, then
 * persist the same values through a nested mode 1 instance run as a Realm transaction.
 */
package androidx.transition;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.widget.u_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.prirenia.members.MembersApplication;
import com.prirenia.members.R;
import com.prirenia.members.activities.ModalActivity;
import com.prirenia.members.api.IAppStatusApi;
import com.prirenia.members.api.IEcaApi;
import com.prirenia.members.models.common.CouponModel;
import com.prirenia.members.models.common.ProductModel;
import com.prirenia.members.models.common.ScanItemInfoData;
import com.prirenia.members.models.common.UserInfoData;
import com.prirenia.members.models.common.UserInfoRegisterModel;
import com.prirenia.members.models.service.EcaAuthNotifyModel;
import com.prirenia.members.models.service.EcaErrorModel;
import com.prirenia.members.models.service.EcaLoginModel;
import com.prirenia.members.models.service.EcaProductListModel;
import com.prirenia.members.models.service.MsaVersionModel;
import com.prirenia.members.sharedobjects.AppStateStore;
import com.prirenia.members.sharedobjects.AppState;
import com.prirenia.members.sharedobjects.MultiCallback;
import com.prirenia.members.sharedobjects.SessionStore;
import com.google.gson.Gson;

import app.api.OptionalValue;
import app.api.RefreshAction;
import app.callbacks.AdjustHelper;
import app.callbacks.Analytics;
import app.callbacks.EventParams;
import app.callbacks.ReproFacade;
import app.databinding.CouponBinding;
import app.dialogs.AlertDialogBuilder;
import app.host.FragmentHost;
import app.fragments.BarcodeReaderFragment;
import app.fragments.ConfirmationCodeInputFragment;
import app.fragments.LoginResultCallback;
import app.fragments.ResultDispatcher;
import app.fragments.ScanHistoryFragment;
import app.fragments.ScanNfcFragment;
import app.handlers.AuthRequester;
import app.handlers.CouponDetailPresenter;
import app.handlers.CoinExchangeErrorHandler;
import app.handlers.LoginSetupController;
import app.handlers.MemberRequestCallbacks;
import app.handlers.MembersDataLoader;
import app.handlers.MembershipSummaryPresenter;
import app.handlers.MsaStartupCallback;
import app.handlers.NfcScanFragment;
import app.handlers.PurchaseCallback;
import app.handlers.SetupStepHandler;
import app.handlers.ShoppingSessionController;
import app.handlers.UcsCredential;
import device.DeviceInfo;
import app.nfc.NfcScanSelectionListener;
import app.scan.ScanSelectionListener;
import app.scanner.CallbackDispatcher;
import app.shared.SharedHelper;
import format.StringFormat;
import api.calls.ModelMapper;
import api.calls.ResultHandler;
import api.calls.SmsConfirmHandler;
import credential.SessionCookies;
import io.realm.Realm;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;
import io.reactivex.FlowableEmitter;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Emitter;

/**
 * Each instance is built for exactly one mode and one interface role. Calling an interface method
 * whose switch has no case for that mode falls through to its default branch.
 */
public final class f_2 implements Realm.Transaction, Consumer, RefreshAction, ObservableOnSubscribe {
    /**
     * Chooses the branch in execute, subscribe and accept: 1 in execute; 12 in subscribe; 3, 4, 5,
     * 7, 8 and 9 in accept. Every other value reaches each method's default branch.
     */
    public final int mode;
    /**
     * target, payload and extra take different types per mode, such as a login model, a fragment,
     * a context or an emitter. Each branch casts them, so a wrong type for the mode fails with a
     * ClassCastException at the cast.
     */
    public final Object target;
    public final Object payload;
    public final Object extra;

	/**
	 * General constructor. The callers pick mode and arguments together so that the casts in the
	 * chosen branch succeed.
	 */
	public f_2(Object target, int mode, Object payload, Object extra) {
		this.mode = mode;
        this.target = target;
		this.payload = payload;
		this.extra = extra;
	}
	
    /**
     * Fixes mode at 0, so each switch takes its default branch. Note that payload receives the
     * Runnable and extra receives the Transition.
     */
    public f_2(Fragment target, Transition extra, Runnable payload) {
    	mode = 0;
		this.target = target;
		this.payload = payload;
		this.extra = extra;
	}

    /**
     * Runs inside a Realm transaction and edits the first stored UserInfoData. That row must
     * exist, because findFirst returns null when the table is empty and the setters would then
     * throw.
     */
    @Override
    public void execute(Realm realm) {
    	switch (mode) {
		case 1: {
            // Mode 1 is queued by accept's default branch with the login result as target, the
            // sign-up data as payload and the password as extra. It copies the same fields that
            // branch just put into the in-memory session.
            UserInfoData userInfoData5 = (UserInfoData) realm.where(UserInfoData.class).findFirst();
            EcaLoginModel ecaLoginModel = (EcaLoginModel) target;
            userInfoData5.setSessionId(ecaLoginModel.getSessionId());
            // A null token leaves the previously stored token in place instead of clearing it.
            if (ecaLoginModel.getJsonWebToken() != null) {
                userInfoData5.setJsonWebToken(ecaLoginModel.getJsonWebToken());
            }
            UserInfoRegisterModel signUpInfo = (UserInfoRegisterModel) payload;
            userInfoData5.setMyshopCode(signUpInfo.getMyshopCode());
            userInfoData5.setPassword((String) extra);
            userInfoData5.setLoginId(signUpInfo.getEmail());
            userInfoData5.setCustomerCode(signUpInfo.getCustomerCode());
            userInfoData5.setCustomerStatus(ecaLoginModel.getCustomerStatus());
            userInfoData5.setSid(signUpInfo.getSid());
            userInfoData5.setMemberType(signUpInfo.getMemberType());
            userInfoData5.setMemberStatus(signUpInfo.getUserStatus());
            userInfoData5.setCardType(signUpInfo.getCardType());
            userInfoData5.setCardStatus(signUpInfo.getCardStatus());
            userInfoData5.setBirthday(signUpInfo.getBirthday());
            userInfoData5.setGender(signUpInfo.getGender());
			break;
		}
		default: {
            // Stores three strings into the first user record: target becomes the sid, payload the
            // customer code and extra the key.
            UserInfoData userInfoData = (UserInfoData) realm.where(UserInfoData.class).findFirst();
            userInfoData.setSid((String) target);
            userInfoData.setCustomerCode((String) payload);
            userInfoData.setKey((String) extra);
			break;
		}
		}
	}

	/**
	 * Acts as an Observable source. Each branch starts its own request and reports results and
	 * errors through the emitter it was given.
	 */
	@Override
    public void subscribe(ObservableEmitter eventEmitter) {
		switch (mode) {
		case 12: {
			// Mode 12 watches the purchase amount stream from r(). The limit and a second emitter
			// from extra go to a PurchaseCallback that runs on each item, and any stream error
			// goes to this subscription's emitter.
			u_2 mainActivity12 = (u_2) target;
			Observable purchaseAmountWatcher = mainActivity12.r();
			ObservableEmitter eventEmitter12 = (ObservableEmitter) (ObservableEmitter) extra;
			Integer purchaseLimit12 = (Integer) payload;
			Observable observable12 = purchaseAmountWatcher.doOnNext(new PurchaseCallback(mainActivity12, purchaseLimit12, eventEmitter, eventEmitter12, 3));
			ResultHandler consumer12 = new ResultHandler(0);
			ResultDispatcher resultDispatcher = new ResultDispatcher(eventEmitter, 18);
			observable12.subscribe(consumer12, resultDispatcher);
			break;
		}
		default: {
			// Builds and sends an authentication-verify request. payload is the authentication
			// type and extra is a one-time code; either may be empty.
			u_2 locator = (u_2) target;
			String device_id = DeviceInfo.getDeviceId();
			String product_no = MembersApplication.instance.preferences.getUuid();
			String imei = DeviceInfo.getCurrentDeviceKey();
			MembersApplication application = MembersApplication.instance;
			String sid = ((SessionStore) application.userSession.store).sessionId;
			// fall back to the session id kept from the pending login
			if (sid == null) {
				sid = application.getSharedPreferences("loginTemp", 0).getString("sessionId", null);
			}
			// The three values in paramList become ext1 to ext3 in this order: the stored UUID,
			// the current device key and the constant "0".
			String quota = "0";
			String auth_type = (String) payload;
			String oneTimeCode = (String) extra;
			String[] paramList = {product_no, imei, quota};
			HashMap<String, String> osHashMap = new HashMap<>();
			// Only non-empty values are added, so an empty auth type, session id or one-time code
			// leaves its key out of the request entirely instead of sending a blank.
			if (!TextUtils.isEmpty(auth_type)) {
				osHashMap.put("AuthKbn", auth_type);
			}
			if (!TextUtils.isEmpty(sid)) {
				osHashMap.put("SessionId", sid);
			}
			if (!TextUtils.isEmpty(oneTimeCode)) {
				osHashMap.put("TfaOneTimeCode", oneTimeCode);
			}

			// Array index i maps to key "ext"+(i+1). For example, with an empty UUID the map gets
			// no ext1, ext2 holds the device key and ext3 holds "0".
			int i = 0;
			int i2 = 3;
			while (i2 > i) {
				String param = paramList[i];
				if (!TextUtils.isEmpty(param)) {
					osHashMap.put("ext" + (i + 1), param);
				}
				i++;
			}

			// The request is made on the computation scheduler and its items are observed on the
			// main thread. SmsConfirmHandler and ResultDispatcher push results and errors to the
			// emitter before the mapping step runs.
			Observable observable = ((IEcaApi) locator.b).fetchAuthVerify("application/json", device_id, osHashMap)
					.observeOn(AndroidSchedulers.mainThread())
					.doOnNext(new SmsConfirmHandler(eventEmitter))
					.doOnError(new ResultDispatcher(eventEmitter, 21))
					.map(new ModelMapper(5))
					.subscribeOn(Schedulers.computation());
			// The mappers passed to subscribe handle the final value and any error, so the stream
			// never ends in an unhandled error.
			ModelMapper mapper = new ModelMapper(6);
			ResultHandler resultHandler = new ResultHandler(18);
			observable.subscribe(mapper, resultHandler);
		}
		}

	}

    /**
     * Receives one result from an RxJava stream. The mode decides how obj is cast and which
     * screen, session or preference it updates.
     */
    @Override
    public void accept(Object obj) {
    	// The date parsing in modes 4 and 9 can throw a checked ParseException. The catch passes
    	// every throwable on unchanged through rethrow.
    	try {
    	switch (mode) {
		// Mode 3 handles a barcode scan lookup: target is the shopping session controller, payload
		// the scan fragment and extra a Context.
		case 3: {
			OptionalValue ecaProductListModelOptional = (OptionalValue) obj;
    		ShoppingSessionController shoppingSessionController = (ShoppingSessionController) target;
			Context context;
			String scanItemInfoUrl;
			// Any result code other than "1" or "2" shows a single-button error dialog, and the
			// code "8" switches its message to the over-limit string.
			if (!TextUtils.equals(((EcaProductListModel) ecaProductListModelOptional.value).getResultCode(), "1")
					&& !TextUtils.equals(((EcaProductListModel) ecaProductListModelOptional.value).getResultCode(), "2")) {
				String resultErrorMessage = MembersApplication.instance.getString(R.string.scan_history_set_error);
				if (TextUtils.equals(((EcaProductListModel) ecaProductListModelOptional.value).getResultCode(), "8")) {
					resultErrorMessage = MembersApplication.instance.getString(R.string.scan_history_set_error_over);
				}
				BarcodeReaderFragment scanFragment = (BarcodeReaderFragment) payload;
				AlertDialogBuilder df = new AlertDialogBuilder(scanFragment);
				df.message = resultErrorMessage;
				df.setNegativeButton(R.string.dialog_negative_close);
				df.cancelable = false;
				df.listener = new LoginResultCallback(scanFragment, 2);
				df.show();
				break;
			} else {
				// Each product is checked in order, and the first one without information stops
				// the handler with a dialog, so no selection dialog is shown.
				ScanItemInfoData scanItemInfoDatum1 = new ScanItemInfoData();
				for (ProductModel product : ((EcaProductListModel) ecaProductListModelOptional.value).getProductList()) {
					scanItemInfoDatum1 = new ScanItemInfoData(product);
					if (!scanItemInfoDatum1.hasInfo()) {
						BarcodeReaderFragment scanFragment = (BarcodeReaderFragment) payload;
						AlertDialogBuilder df = new AlertDialogBuilder(scanFragment);
						df.setMessage(R.string.nfc_scan_error_no_information);
						df.setNegativeButton(R.string.dialog_negative_close);
						df.cancelable = false;
						df.listener = new LoginResultCallback(scanFragment, 1);
						df.show();
						return;
					}
				}

				// After the loop this holds the last product, so its EC site URL is used. With an
				// empty product list it is the blank model created before the loop.
				scanItemInfoUrl = scanItemInfoDatum1.getEcSiteUrl();
				boolean sessionReady = MembersApplication.instance.userSession.isSessionReady();
				context = (Context) extra;
				String[] itemsArray;
				// The two arrays differ in meaning by position: index 0 opens the list when the
				// session is ready and the detail otherwise. That is why sessionReady is handed to
				// the listener along with the items.
				if (sessionReady) {
					itemsArray = new String[] {
							context.getString(R.string.scan_history_select_list),
							context.getString(R.string.scan_history_select_detail)
					};
				} else {
					itemsArray = new String[] {
							context.getString(R.string.scan_history_select_detail),
							context.getString(R.string.dialog_negative_cancel)
					};
				}

				BarcodeReaderFragment scanFragment = (BarcodeReaderFragment) payload;
				AlertDialogBuilder df = new AlertDialogBuilder(scanFragment);
				df.setTitle(R.string.scan_history_select_title);
				df.items = itemsArray;
				df.cancelable = false;
				// The listener gets everything it needs to act on the tapped item: the controller,
				// session state, URL, context and fragment.
				ScanSelectionListener multiCallback = new ScanSelectionListener(0);
				multiCallback.controller = shoppingSessionController;
				multiCallback.sessionReady = sessionReady;
				multiCallback.ecSiteUrl = scanItemInfoUrl;
				multiCallback.context = context;
				multiCallback.fragment = scanFragment;
				df.listener = multiCallback;
				df.show();
			}
			break;
		}
		// Mode 4 runs after a setup step. Only a true result marks two-factor login finished and
		// starts the follow-up requests; false does nothing.
		case 4: {
			Boolean bool = (Boolean) obj;
			SetupStepHandler viewHandler = (SetupStepHandler) target;
			if (bool) {
				MembersApplication.instance.preferences.setTfaLoginFinished(true);
				EcaLoginModel ecaLoginModel1 = MembersApplication.getSharedObjects().ecaLogin;
				// A first login counts as new if its stored timestamp, parsed with the resource
				// date pattern, lies within 180000 ms (three minutes) of the current time in
				// either direction.
				if (ecaLoginModel1 != null && ecaLoginModel1.getFirstLoginDate() != null) {
					Date parse = new SimpleDateFormat(((ModalActivity) payload).getString(R.string.format_date_yyyymmddhhmmss), Locale.getDefault())
							.parse(ecaLoginModel1.getFirstLoginDate());
					// For example, a first-login time 120000 ms ago gives 120000 < 180000, so the
					// coupon popup flag is set and the Adjust event is tracked; 200000 ms ago
					// clears the flag.
					boolean z = Math.abs(new Date().getTime() - parse.getTime()) < 180000;
					MembersApplication.instance.preferences.setInitialLoginCouponPopup(z);
					if (z) {
						AdjustHelper.trackEvent(R.string.adjust_initial_login);
					}
				}

				// Three requests run in sequence: s(), h() and n(). Each has its errors replaced
				// by an empty stream, so one failure does not stop the others.
				u_2 presenter = viewHandler.toolbar;
				Observable observable = presenter.s().onErrorResumeNext(Observable.empty());
				ModelMapper modelMapper = new ModelMapper(6);
				Emitter disposableObserver = (FlowableEmitter) extra;
				FlowableEmitter emitter = (FlowableEmitter) disposableObserver;
				// Each resulting Disposable is sent as an item on the FlowableEmitter from extra,
				// which lets that stream's subscriber receive and keep them.
				disposableObserver.onNext(observable.subscribe(modelMapper, new CoinExchangeErrorHandler(emitter, 22)));

				disposableObserver.onNext(presenter.h().onErrorResumeNext(Observable.empty())
						.subscribe(new ModelMapper(6), new CoinExchangeErrorHandler(emitter, 22)));

				// The n() result is mapped and stored into the shared app state through
				// MultiCallback.
				Observable observable2 = presenter.n().onErrorResumeNext(Observable.empty()).map(new CallbackDispatcher(19));
				AppState sharedObjects = MembersApplication.getSharedObjects();
				disposableObserver.onNext(observable2.subscribe(new MultiCallback(sharedObjects, 25),
						new CoinExchangeErrorHandler(emitter, 22)));
			}
			break;
		}
		// Mode 5 handles the reply to an SMS confirmation-code request: target is the
		// AuthRequester, payload the navigation Bundle and extra the ModalActivity used for the
		// error dialog.
		case 5: {
			EcaAuthNotifyModel requestResponse = (EcaAuthNotifyModel) obj;
    		AuthRequester authEodModel = ((AuthRequester) target);
			// On success the saved phone number is removed from preferences before the app moves
			// on to the code input screen.
			if (TextUtils.equals(requestResponse.getResultCode(), "1")) {
				authEodModel.preferences.edit().remove("phoneNumber").apply();
				authEodModel.sessionHolder.navigate((Bundle) payload, ConfirmationCodeInputFragment.class);
			} else {
				// Only the first error model is read, so a failed reply must carry at least one.
				// Codes "1" to "4" each choose a specific message, and any other code falls back
				// to the login-error string.
				String errorCode = ((EcaErrorModel) requestResponse.getErrorModelList().get(0)).getErrorCode();
				final int resultErrorMessage = TextUtils.equals(errorCode, "1") ?
						R.string.sms_confirmation_code_request_error_invalid_phone_number :
						(TextUtils.equals(errorCode, "2") ?
								R.string.sms_confirmation_code_request_error_invalid_method_type :
								(TextUtils.equals(errorCode, "3") ?
										R.string.sms_confirmation_code_request_error_network_to_api :
										(TextUtils.equals(errorCode, "4") ?
												R.string.sms_confirmation_code_request_error_in_account_lock :
												R.string.sms_confirmation_code_request_error_login_error
										)
								)
						);
				AlertDialogBuilder df = new AlertDialogBuilder((ModalActivity) extra);
				df.setMessage(resultErrorMessage);
				df.setPositiveButton(R.string.dialog_positive_ok);
				df.cancelable = false;
				df.listener = new SharedHelper(26);
				df.show();
			}
			break;
		}
		// Mode 7 is the NFC counterpart of mode 3: target is the NFC scan helper, payload the
		// ScanNfcFragment and extra a Context.
		case 7: {
			OptionalValue productsOptional = ((OptionalValue) obj);
			NfcScanFragment nfcScanFragment = (NfcScanFragment) target;
			FragmentHost activity;
			if (TextUtils.equals(((EcaProductListModel) productsOptional.value).getResultCode(), "1") ||
					TextUtils.equals(((EcaProductListModel) productsOptional.value).getResultCode(), "2")) {
				ScanItemInfoData scanItemInfoDatum = new ScanItemInfoData();
				Iterator<ProductModel> productIterator = ((EcaProductListModel) productsOptional.value).getProductList().iterator();

				ProductModel product;
				// The loop leaves by the return inside it once every product has information. If
				// any product lacks it, the loop ends early and the no-information error below is
				// shown instead.
				do {
					if (!productIterator.hasNext()) {
						String ecSiteUrl = scanItemInfoDatum.getEcSiteUrl();
						ScanNfcFragment scanNfcFragment3 = (ScanNfcFragment) payload;
						boolean sessionReady = MembersApplication.instance.userSession.isSessionReady();
						Context base = (Context) extra;
						String[] itemsArray;
						if (sessionReady) {
							itemsArray = new String[]{base.getString(R.string.scan_history_select_list),
									base.getString(R.string.scan_history_select_detail)};
						} else {
							itemsArray = new String[]{base.getString(R.string.scan_history_select_detail),
									base.getString(R.string.dialog_negative_cancel)};
						}

						AlertDialogBuilder df = new AlertDialogBuilder(scanNfcFragment3);
						df.setTitle(R.string.scan_history_select_title);
						df.items = itemsArray;
						df.cancelable = false;
						NfcScanSelectionListener multiCallback = new NfcScanSelectionListener(0);
						multiCallback.sessionReady = sessionReady;
						multiCallback.context = base;
						multiCallback.ecSiteUrl = ecSiteUrl;
						multiCallback.fragment = scanNfcFragment3;
						df.listener = multiCallback;
						df.show();
						// After showing the dialog, the scan history reloads only if the first
						// fragment in the manager's list is a ScanHistoryFragment. getFragments
						// must not be empty for get(0).
						FragmentManager fragmentManagerImpl = (FragmentManager) MembersApplication.instance.scheduler.fragmentManager;
						Fragment topFragmentOfStack = (Fragment) fragmentManagerImpl.getFragments().get(0);
						if (topFragmentOfStack instanceof ScanHistoryFragment) {
							((ScanHistoryFragment) topFragmentOfStack).binding.listener.loadScanHistory();
						}
						return;
					}

					product = productIterator.next();
					scanItemInfoDatum = new ScanItemInfoData(product);
				} while (scanItemInfoDatum.hasInfo());

				// Every error path re-enables NFC dispatch on the host activity when one is
				// attached, so scanning can resume.
				nfcScanFragment.showNfcError(R.string.nfc_scan_error_no_information);
				activity = ((ScanNfcFragment) payload).host;
				if (activity != null) {
					((ModalActivity) activity).enableNfcDispatch();
				}
				return;
			}

			// Result code "8" gets its own message; every other failing code falls to the generic
			// error below.
			if (TextUtils.equals(((EcaProductListModel) productsOptional.value).getResultCode(), "8")) {
				nfcScanFragment.showNfcError(R.string.scan_history_set_error_over);
				activity = ((ScanNfcFragment) payload).host;
				if (activity != null) {
					((ModalActivity) activity).enableNfcDispatch();
				}
				return;
			}

			nfcScanFragment.showNfcError(R.string.scan_history_set_error);
			activity = ((ScanNfcFragment) payload).host;
			if (activity != null) {
				((ModalActivity) activity).enableNfcDispatch();
			}
			break;
		}
		// Mode 8 applies the app-status reply: the tracking consent, forced logout, smart-shopping
		// settings and then further startup requests. payload is a FlowableEmitter and extra is
		// the service locator.
		case 8: {
			MsaVersionModel msaVersionModel = (MsaVersionModel) obj;
			MembershipSummaryPresenter memberPresenter = (MembershipSummaryPresenter) target;
			ReproFacade.setOptIn(msaVersionModel.getTracking());
			EventParams eventParams = Analytics.eventParams;
			eventParams.analytics.setCollectionEnabled(msaVersionModel.getTracking());
			eventParams.enabled2 = msaVersionModel.getTracking();

			// run the calls that were queued until tracking consent was known
			Runnable runnable;
			// Each queued Runnable is removed and run once, in queue order, until poll returns
			// null.
			while ((runnable = (Runnable) Analytics.eventParams.queue.poll()) != null) {
				runnable.run();
			}
			Analytics.setEnabled(false);
			AdjustHelper.setTrackingEnabled(msaVersionModel.getTracking());
			String time;
			String forcedTime;
			String modelForcedTime;
			boolean needLogout;
			// The Realm instance is closed on both paths: on error it is closed before the
			// rethrow, and a close failure is attached as suppressed.
			Realm realmInstance1 = Realm.getDefaultInstance();
			try {
				UserInfoData userInfo = (UserInfoData) realmInstance1.where(UserInfoData.class).findFirst();
				time = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
				forcedTime = userInfo.getForcedLogoutDateTime();
				modelForcedTime = msaVersionModel.getForcedLogoutDateTime();

				// Times are 14-digit yyyyMMddHHmmss strings, so comparing them as longs follows
				// time order. An empty value becomes 0.
				long currentTime = TextUtils.isEmpty(time) ? 0L : Long.parseLong(time);
				long forcedLogoutTime = TextUtils.isEmpty(forcedTime) ? 0L : Long.parseLong(forcedTime);
				long forcedLogoutTime2 = TextUtils.isEmpty(modelForcedTime) ? 0L : Long.parseLong(modelForcedTime);

				// a forced logout applies once its time has passed and it is newer than the last one handled
				needLogout = (modelForcedTime != null) && (forcedLogoutTime2 < currentTime) && (forcedLogoutTime2 > forcedLogoutTime);

				// The handled time is saved before logout, so the same server time does not
				// trigger a second logout; a later server time still can.
				if (needLogout) {
					realmInstance1.beginTransaction();
					userInfo.setForcedLogoutDateTime(modelForcedTime);
					realmInstance1.commitTransaction();
					MembersApplication.instance.userSession.logout();
				}
			} catch (Throwable error) {
				if (realmInstance1 != null) {
					try {
						realmInstance1.close();
					} catch (Throwable closeError) {
						error.addSuppressed(closeError);
					}
				}
				throw error;
			}
			// Closing on the normal path completes the pairing with the close in the catch.
			realmInstance1.close();

			// Settings are written to the AppStatus preferences only when the reply contains
			// smart-shopping data, and each value is saved with its own apply.
			if (msaVersionModel.getSmartShopping() != null) {
				SharedPreferences smartPref = MembersApplication.instance.appContext.getSharedPreferences("AppStatus", 0);
				Gson mGson = new Gson();

				int timeoutMinutes = msaVersionModel.getSmartShopping().getSessionTimeout();
				smartPref.edit().putInt("SSSessionTimeout", timeoutMinutes).apply();

				Boolean availability = msaVersionModel.getSmartShopping().getServiceAvailability();
				smartPref.edit().putBoolean("SSServiceAvailability", availability).apply();

				List stores = msaVersionModel.getSmartShopping().getAvailableStores();
				// An empty store list removes the saved key, so an earlier store list does not
				// remain in preferences.
				if (!stores.isEmpty()) {
					String serializedStores = mGson.toJson(stores);
					if (!TextUtils.isEmpty(serializedStores)) {
						StringFormat.putString(smartPref, "SSStores", serializedStores);
					}
				} else {
					smartPref.edit().remove("SSStores").apply();
				}

				int historyRetentionDays = msaVersionModel.getSmartShopping().getOrderHistoryRetentionDays();
				smartPref.edit().putInt("SSOrderHistoryRetentionDays", historyRetentionDays).apply();

				int cartLimit = msaVersionModel.getSmartShopping().getCartItemLimitCount();
				smartPref.edit().putInt("SSCartLimitCount", cartLimit).apply();
			}

			// The n() result is mapped and stored into the shared app state. As with the later
			// app-settings request, its errors are replaced by an empty stream.
			MultiCallback storeHandler = new MultiCallback(MembersApplication.getSharedObjects(), 25);
			Disposable disposable4 = MembersApplication.instance.connectivity.getApis()
					.n()
					.onErrorResumeNext(Observable.empty())
					.map(new MemberRequestCallbacks(14))
					.subscribe(storeHandler);

			// Both disposables are sent as items on the emitter from payload. The app-settings
			// result finishes startup in MsaStartupCallback, which also receives that emitter.
			Emitter disposableObserver2 = (FlowableEmitter) payload;
			disposableObserver2.onNext(disposable4);
			u_2 businessCheckLogic = (u_2) extra;
			disposableObserver2.onNext(((IAppStatusApi) businessCheckLogic.e).getAppSettingsModel()
					.doOnNext(new MembersDataLoader(businessCheckLogic, 25))
					.doOnError(new MemberRequestCallbacks(13))
					.onErrorResumeNext(Observable.empty())
					.subscribe(new MsaStartupCallback(memberPresenter, msaVersionModel, (FlowableEmitter) disposableObserver2, businessCheckLogic)));
			break;
		}
		// Mode 9 follows a login attempt: target is the LoginSetupController, payload the
		// FlowableEmitter and extra the service locator.
		case 9: {
			Boolean bool = (Boolean) obj;
			LoginSetupController viewHandler1 = (LoginSetupController) target;

			if (bool) {
				MembersApplication.instance.preferences.setTfaLoginFinished(true);
				EcaLoginModel ecaLoginModel2 = MembersApplication.getSharedObjects().ecaLogin;
				if (ecaLoginModel2 != null && ecaLoginModel2.getFirstLoginDate() != null) {
					Date parse1 = new SimpleDateFormat(viewHandler1.activity.getString(R.string.format_date_yyyymmddhhmmss), Locale.getDefault()).parse(ecaLoginModel2.getFirstLoginDate());
					boolean isFirstLogin = Math.abs((new Date()).getTime() - parse1.getTime()) < 180000L;
					MembersApplication.instance.preferences.setInitialLoginCouponPopup(isFirstLogin);
					if (isFirstLogin) {
						AdjustHelper.trackEvent(R.string.adjust_initial_login);
					}
				}
				// On success only s() and h() are requested, each error-tolerant, and their
				// disposables are sent on the emitter.
				u_2 serviceLocator = (u_2) extra;
				Observable Obs_appInfo = serviceLocator.s();
				Obs_appInfo = Obs_appInfo.onErrorResumeNext(Observable.empty());
				ModelMapper map_appInfoError = new ModelMapper(6);
				Emitter disposableObserver = (FlowableEmitter) payload;
				FlowableEmitter emitter = (FlowableEmitter) disposableObserver;
				disposableObserver.onNext(Obs_appInfo.subscribe(map_appInfoError, new CoinExchangeErrorHandler(emitter, 22)));
				Observable Obs_check = serviceLocator.h();
				Obs_check = Obs_check.onErrorResumeNext(Observable.empty());
				ModelMapper map_checkAsync = new ModelMapper(6);
				disposableObserver.onNext(Obs_check.subscribe(map_checkAsync, new CoinExchangeErrorHandler(emitter, 22)));
			} else {
				// On failure, error codes "5", "6" and "7" set isLoggedIn to true, and any other
				// code leaves it unchanged. Both the shared login model and its error model must
				// be non-null here.
				EcaLoginModel ecaLoginModel2 = MembersApplication.getSharedObjects().ecaLogin;
				if (TextUtils.equals(ecaLoginModel2.getErrorModel().getErrorCode(), "5") || TextUtils.equals(ecaLoginModel2.getErrorModel().getErrorCode(), "6") || TextUtils.equals(ecaLoginModel2.getErrorModel().getErrorCode(), "7")) {
					viewHandler1.isLoggedIn = true;
				}
			}
			break;
		}
			// Default mode finishes sign-in: obj wraps the customer data, payload wraps the login
			// result and extra is the password. If either wrapped value is null, nothing happens.
			default: {
				final OptionalValue customerJwtOptional = (OptionalValue) obj;
				AppStateStore loginStateHandler = MembersApplication.instance.userSession;
				final UserInfoRegisterModel signUpInfo = (UserInfoRegisterModel) customerJwtOptional.value;
				EcaLoginModel loginResult = (EcaLoginModel) ((OptionalValue) payload).value;
				// The in-memory session is filled first, so later reads in the session see the new
				// login before Realm is updated.
				if (signUpInfo != null && loginResult != null) {
					SessionStore sessionState = (SessionStore) loginStateHandler.store;
					sessionState.myshopCode = signUpInfo.getMyshopCode();
					// The password is kept in str because the nested transaction below needs it
					// too.
					final String str = sessionState.password = (String) extra;
					sessionState.loginId = signUpInfo.getEmail();
					sessionState.customerCode = signUpInfo.getCustomerCode();
					sessionState.customerStatus = loginResult.getCustomerStatus();
					sessionState.memberSid = signUpInfo.getSid();
					sessionState.memberType = signUpInfo.getMemberType();
					sessionState.memberStatus = signUpInfo.getUserStatus();
					sessionState.cardType = signUpInfo.getCardType();
					sessionState.cardStatus = signUpInfo.getCardStatus();
					sessionState.birthday = signUpInfo.getBirthday();
					sessionState.gender = signUpInfo.getGender();
					sessionState.sessionId = loginResult.getSessionId();
					Object[] objArr = {loginResult.getJsonWebToken()};
					UcsCredential.logWarning(objArr);
					if (loginResult.getJsonWebToken() != null) {
						sessionState.jsonWebToken = loginResult.getJsonWebToken();
					}
					final EcaLoginModel ecaLoginModel = loginResult;
					Realm realmInstance = Realm.getDefaultInstance();
					try {
						// A mode 1 instance runs as the Realm transaction and copies the same
						// values into the stored user record.
						realmInstance.executeTransaction(new f_2(ecaLoginModel, 1, signUpInfo, str));
					} catch (Throwable error) {
						if (realmInstance != null) {
							try {
								realmInstance.close();
							} catch (Throwable closeError) {
								error.addSuppressed(closeError);
							}
						}
						throw error;
					}
					// The instance is closed here on success; the catch closes it on failure.
					realmInstance.close();
					String sessionId = loginResult.getSessionId();
					// The login time is stamped, and the session id and customer code then go to
					// SessionCookies; the JWT and member sid are added only when a token is
					// present.
					MembersApplication.getSharedObjects().loginTime = DateTime.now();
					SessionCookies.setSessionId(sessionId);
					String customerCode = loginResult.getCustomerCode();
					MembersApplication.getSharedObjects();
					DateTime.now();
					SessionCookies.setCustomerCode(customerCode);
					if (loginResult.getJsonWebToken() != null) {
						String customerJwt = loginResult.getJsonWebToken();
						String sid = loginResult.getMemberSid();
						MembersApplication.getSharedObjects();
						DateTime.now();
						SessionCookies.setJsonWebToken(customerJwt, sid);
					}
				}
			}
	   }
    	} catch (Throwable thrown) {
    		// Throwing the result of rethrow lets the compiler see the branch end, although
    		// rethrow itself always throws.
    		throw rethrow(thrown);
    	}
	}

	/**
	 * Pull-to-refresh handler: target is the coupon presenter, payload the coupon binding and
	 * extra the coupon to show; the serviceLocator argument is not read.
	 */
	@Override
	public void onRefresh(u_2 serviceLocator, PtrFrameLayout frame) {
		final CouponDetailPresenter couponDetailPresenter = (CouponDetailPresenter) target;
		// The refresh indicator is stopped at once because the data is already in hand and no
		// request is made.
		frame.refreshComplete();
		((CouponBinding) payload).bindCoupon((CouponModel) extra);
		// The detail HTML is read from the presenter's own coupon, not from extra, and is loaded
		// into the web view only when it is non-empty.
		String resultCheckBody = couponDetailPresenter.coupon.getDetailWording3();
		if (!TextUtils.isEmpty(resultCheckBody)) {
			couponDetailPresenter.binding.webView.loadDataWithBaseURL("text_web_view_url", resultCheckBody, "text/html", "UTF-8", null);
		}
    }

	// passes checked exceptions through the consumer method, which declares none
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The unchecked cast to T has no effect at runtime, so the original throwable, checked or
		// not, propagates unchanged.
		throw (T) thrown;
	}

}
