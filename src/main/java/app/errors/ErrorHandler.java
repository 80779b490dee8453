/*
 * Turns failures from network, parsing, login and partner-authentication calls into error
 * broadcasts, picking title and message by exception type or by string and int codes. showError
 * and showEcPointError are the entry points: an ApiException that isRecoverable accepts goes to
 * showLoginError, and everything else goes to showErrorDialog, which sends resource strings
 * through BroadcastHelper. showLoginError and showErrorDialog call each other, and passing
 * isMessageShown as true on the way back keeps that from looping. For generic errors a u_2
 * instance is filled field by field and its d() result is broadcast as the message. The class also
 * caches one SharedPreferences instance in a static field and keeps a one-way flag for layout
 * suppression.
 */
package app.errors;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.appcompat.widget.u_2;

import com.prirenia.members.MembersApplication;
import com.prirenia.members.R;
import com.prirenia.members.models.common.DeviceRegisterModel;
import com.prirenia.members.sharedobjects.SessionStore;
import com.google.android.gms.internal.clearcut.a_2;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.MalformedJsonException;

import errors.ApiException;
import errors.BusinessException;
import exceptions.CouponException;
import exceptions.ErrorCode;

import app.util.BroadcastHelper;
import app.util.MemberHelper;

import app.callbacks.Analytics;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Objects;

import app.logging.AppLogger;

import org.json.JSONException;
import org.json.JSONObject;
import org.simpleframework.xml.core.ValueRequiredException;
import org.xmlpull.v1.XmlPullParserException;

import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Every method shown here is static and needs no instance, so any subclass only has to supply the
 * four abstract stream methods at the bottom.
 */
public abstract class ErrorHandler {
	/**
	 * Filled lazily by getPreferences on the first call and reused for the rest of the process.
	 */
	public static SharedPreferences prefs;
	/**
	 * Starts true and is only ever set to false, by suppressLayout catching NoSuchMethodError.
	 */
	public static boolean useTransitionApi = true;

	/**
	 * When isMessageShown is true the recoverable check is skipped, so even an ApiException with
	 * errorType 1, 13, 15 or 17 is unwrapped and shown as a generic dialog.
	 */
	public static void showError(Throwable throwable, int eventType, int errorSource, boolean isMessageShown) {
		if (isRecoverable(throwable) && !isMessageShown) {
			showLoginError(throwable);
		} else {
			// An ApiException replaces the caller's eventType and errorSource with its own module
			// and errorType, and the dialog is built from its originalError; if that is null,
			// showErrorDialog shows nothing.
			if (throwable instanceof ApiException) {
				ApiException error = (ApiException) throwable;
				eventType = error.module;
				errorSource = error.errorType;
				throwable = error.originalError;
			}
			u_2 serviceLocator = new u_2();
			serviceLocator.b = a_2.b(eventType);
			serviceLocator.c = a_2.a(errorSource);
			showErrorDialog(throwable, serviceLocator, false, isMessageShown, false);
		}
	}

	/**
	 * Returns true when a broadcast was sent or the error was passed to showLoginError, and false
	 * for a null throwable or an unmatched type, which is only logged; showLoginError relies on
	 * this result to decide whether to fall back to its own message.
	 */
	public static boolean showErrorDialog(Throwable throwable, u_2 serviceLocator, boolean isDeviceRegisterError, boolean isMessageShown, boolean isLoginError) {
		if (throwable == null) {
			return false;
		}

		if (isRecoverable(throwable) && !isMessageShown) {
			showLoginError(throwable);
			return true;
		}

		AppLogger.wtf(serviceLocator.b, serviceLocator.c);
		Context context = MembersApplication.instance.appContext;

		// Parse failures are checked first; for example, a RuntimeException whose cause is an
		// XmlPullParserException gets the busy title, the parse message and "05" assigned to d,
		// then returns true.
		if (throwable instanceof RuntimeException && throwable.getCause() != null && (throwable.getCause() instanceof ValueRequiredException || throwable.getCause() instanceof XmlPullParserException)) {
			AppLogger.fatal();
			String title = context.getString(R.string.error_title_busy);
			serviceLocator.a = context.getString(R.string.error_message_common_parse);
			serviceLocator.d = "05";
			serviceLocator.f = context.getString(R.string.error_message_common_detail);
			BroadcastHelper.sendErrorWithRetry(title, serviceLocator.d(), isLoginError);
		} else if (throwable instanceof JsonSyntaxException) {
			AppLogger.fatal();
			String title = context.getString(R.string.error_title_busy);
			serviceLocator.a = context.getString(R.string.error_message_common_parse);
			serviceLocator.d = "05";
			serviceLocator.f = context.getString(R.string.error_message_common_detail);
			BroadcastHelper.sendErrorWithRetry(title, serviceLocator.d(), isLoginError);
		} else if (throwable instanceof MalformedJsonException) {
			AppLogger.fatal();
			String title = context.getString(R.string.error_title_busy);
			serviceLocator.a = context.getString(R.string.error_message_common_parse);
			serviceLocator.d = "05";
			serviceLocator.f = context.getString(R.string.error_message_common_detail);
			BroadcastHelper.sendErrorWithRetry(title, serviceLocator.d(), isLoginError);
		} else if (throwable instanceof RuntimeException && throwable.getCause() != null&& throwable.getCause() instanceof JsonParseException) {
			AppLogger.fatal();
			String title = context.getString(R.string.error_title_busy);
			serviceLocator.a = context.getString(R.string.error_message_common_parse);
			serviceLocator.d = "05";
			serviceLocator.f = context.getString(R.string.error_message_common_detail);
			BroadcastHelper.sendErrorWithRetry(title, serviceLocator.d(), isLoginError);
		} else if (!isDeviceRegisterError && throwable instanceof BusinessException) {
			AppLogger.fatal();
			String title = context.getString(R.string.error_title_busy);
			serviceLocator.a = context.getString(R.string.error_message_common_network);
			serviceLocator.d = "01";
			serviceLocator.e = throwable.getMessage();
			serviceLocator.f = context.getString(R.string.error_message_common_detail);
			BroadcastHelper.sendErrorWithRetry(title, serviceLocator.d(), isLoginError);
		} else if (throwable instanceof ErrorCode) {
			AppLogger.fatal();
			String title = context.getString(R.string.error_title_busy);
			serviceLocator.a = context.getString(R.string.error_message_common_network);
			serviceLocator.d = "01";
			serviceLocator.e = throwable.getMessage();
			serviceLocator.f = context.getString(R.string.error_message_common_detail);
			BroadcastHelper.sendErrorWithRetry(title, serviceLocator.d(), isLoginError);
		} else if (throwable instanceof HttpException) {
			AppLogger.fatal();
			// The code must be read before d is set, because getHttpErrorCode decides from b
			// whether to return the HTTP status or the "code" field of the error body, and it may
			// return null.
			String errorCode = getHttpErrorCode(throwable, serviceLocator);
			String title = context.getString(R.string.error_title_busy);
			serviceLocator.a = context.getString(R.string.error_message_common_network);
			serviceLocator.d = "01";
			serviceLocator.e = errorCode;
			serviceLocator.f = context.getString(R.string.error_message_common_detail);
			BroadcastHelper.sendErrorWithRetry(title, serviceLocator.d(), isLoginError);
		} else if (throwable instanceof UnknownHostException) {
			AppLogger.fatal();
			String title = context.getString(R.string.error_title_common);
			String message = context.getString(R.string.error_message_network);
			BroadcastHelper.sendErrorWithRetry(title, message, isLoginError);
		} else if (throwable instanceof SocketTimeoutException) {
			AppLogger.fatal();
			String title = context.getString(R.string.error_title_common);
			String message = context.getString(R.string.error_message_network);
			BroadcastHelper.sendErrorWithRetry(title, message, isLoginError);
		} else if (throwable instanceof CouponException) {
			AppLogger.fatal();
			String title = context.getString(R.string.dialog_coupon_title_invalid);
			// A coupon error is broadcast with an empty message, so only the title carries the
			// text.
			BroadcastHelper.sendErrorWithRetry(title, "", isLoginError);
		} else {
			AppLogger.fatal();
			return false;
		}

		return true;
	}

	/**
	 * Example: with b "01" and an HTTP 500 the result is "500"; with b "03" and a body of
	 * {"code":"40008"} the result is "40008", and the stored device id is reset to 0 first. A
	 * non-HttpException, or a body that cannot be read or parsed as JSON, yields null.
	 */
	public static String getHttpErrorCode(Throwable throwable, u_2 serviceLocator) {
		if (throwable instanceof HttpException) {
			HttpException httpEx = (HttpException) throwable;
			// エラー種別"02"・"03"以外はHTTPステータスコードを返す
			if (!Objects.equals(serviceLocator.b, "02") && !Objects.equals(serviceLocator.b, "03")) {
				return String.valueOf(httpEx.code());
			}
			Response<?> response = httpEx.response();
			try {
				JSONObject jObjError = new JSONObject(response.errorBody().string());
				// optString returns an empty string, not null, when the body has no "code" key.
				String errCode = jObjError.optString("code");
				if (Objects.equals(serviceLocator.b, "03")) {
					/* エラーコード40008の場合、デバイスIDを0にクリアする */
					if (Objects.equals(errCode, "40008")) {
						DeviceRegisterModel deviceModel = new DeviceRegisterModel();
						deviceModel.setId(0);
						((SessionStore) MembersApplication.instance.userSession.store).setDeviceId(deviceModel.getId());
					}
				}
				return errCode;
			} catch (JSONException | IOException e) {
				AppLogger.fatal();
				return null;
			}
		}
		return null;
	}

	/**
	 * Codes other than 51, 80, 90 and 99 leave the detail message empty; the raw code is still
	 * stored in e, and the broadcast uses sendError, so no retry is offered.
	 */
	public static void showAuthCodeError(String code) {
		Context context = MembersApplication.instance.appContext;
		String errorMessage;
		switch (code) {
			case "51":
				errorMessage = context.getString(R.string.error_message_app_id_auth_code_1);
				break;
			case "80":
				errorMessage = context.getString(R.string.error_message_app_id_auth_code_2);
				break;
			case "90":
				errorMessage = context.getString(R.string.error_message_app_id_auth_code_3);
				break;
			case "99":
				errorMessage = context.getString(R.string.error_message_app_id_auth_code_4);
				break;
			default:
				errorMessage = "";
		}
		String title = context.getString(R.string.error_title_coin_exchange);
		u_2 serviceLocator = new u_2();
		serviceLocator.a = context.getString(R.string.error_title_coin_exchange);
		serviceLocator.b = "03";
		serviceLocator.c = "010";
		serviceLocator.d = "01";
		serviceLocator.e = code;
		serviceLocator.f = errorMessage;
		BroadcastHelper.sendError(title, serviceLocator.d());
	}

	/**
	 * A narrower form of showErrorDialog: it ignores isRecoverable, recognises only an XML-caused
	 * RuntimeException, HttpException, UnknownHostException and SocketTimeoutException, always
	 * passes false as the last broadcast argument, and only logs any other type.
	 */
	public static void showNetworkError(Throwable throwable, u_2 serviceLocator) {
		if (throwable == null) {
			return;
		}
		AppLogger.wtf(serviceLocator.b, serviceLocator.c);
		Context context = MembersApplication.instance.appContext;

		if (throwable instanceof RuntimeException && throwable.getCause() != null && (throwable.getCause() instanceof ValueRequiredException || throwable.getCause() instanceof XmlPullParserException)) {
			AppLogger.fatal();
			String title = context.getString(R.string.error_title_busy);
			serviceLocator.a = context.getString(R.string.error_message_common_parse);
			serviceLocator.d = "05";
			serviceLocator.f = context.getString(R.string.error_message_common_detail);
			BroadcastHelper.sendErrorWithRetry(title, serviceLocator.d(), false);
		} else if (throwable instanceof HttpException) {
			AppLogger.fatal();
			String errorCode = getHttpErrorCode(throwable, serviceLocator);
			String title = context.getString(R.string.error_title_busy);
			serviceLocator.a = context.getString(R.string.error_message_common_network);
			serviceLocator.d = "01";
			serviceLocator.e = errorCode;
			serviceLocator.f = context.getString(R.string.error_message_common_detail);
			BroadcastHelper.sendErrorWithRetry(title, serviceLocator.d(), false);
		} else if (throwable instanceof UnknownHostException) {
			AppLogger.fatal();
			String title = context.getString(R.string.error_title_common);
			String message = context.getString(R.string.error_message_network);
			BroadcastHelper.sendErrorWithRetry(title, message, false);
		} else if (throwable instanceof SocketTimeoutException) {
			AppLogger.fatal();
			String title = context.getString(R.string.error_title_common);
			String message = context.getString(R.string.error_message_network);
			BroadcastHelper.sendErrorWithRetry(title, message, false);
		} else {
			AppLogger.fatal();
		}
	}

	/**
	 * Only ApiException errorType values 1, 13, 15 and 17 count; any other type, including null,
	 * returns false.
	 */
	public static boolean isRecoverable(Throwable throwable) {
		if (!(throwable instanceof ApiException)) {
			return false;
		}

		int errorCode = ((ApiException) throwable).errorType;
		switch (errorCode) {
			case 15:
			case 1:
			case 17:
			case 13:
				return true;
		}
		return false;
	}

	/**
	 * Only the pairs module 1 with errorType 1 and module 3 with errorType 15 get login messages;
	 * any other recoverable pair, such as module 1 with errorType 13, is sent back to
	 * showErrorDialog with its originalError.
	 */
	public static void showLoginError(Throwable throwable) {
		if (!(throwable instanceof ApiException)) {
			AppLogger.fatal();
			return;
		}

		ApiException exception = (ApiException) throwable;

		Context context = MembersApplication.instance.appContext;
		String errorMessage;
		MembersApplication membersApplication;
		int module = exception.module;
		int errCode = exception.errorType;
		String errorDetail = exception.detailCode;
		// Each mapped detail code ends with logout followed by a login-titled broadcast below; "5"
		// and "6" share one message, and an unmapped code such as "8" takes the default branch,
		// which broadcasts a generic error and returns without logging out.
		if (module == 1 && errCode == 1) {
			switch (errorDetail) {
				case "1":
					errorMessage = context.getString(R.string.error_message_login_code_1);
					membersApplication = MembersApplication.instance;
					break;
				case "2":
					errorMessage = context.getString(R.string.error_message_login_code_2);
					membersApplication = MembersApplication.instance;
					break;
				case "3":
					errorMessage = context.getString(R.string.error_message_login_code_3);
					membersApplication = MembersApplication.instance;
					break;
				case "4":
					errorMessage = context.getString(R.string.error_message_login_code_4);
					membersApplication = MembersApplication.instance;
					break;
				case "5":
				case "6":
					errorMessage = context.getString(R.string.error_message_login_code_6);
					membersApplication = MembersApplication.instance;
					break;
				case "7":
					errorMessage = context.getString(R.string.error_message_login_code_7);
					membersApplication = MembersApplication.instance;
					break;
				case "9":
					errorMessage = context.getString(R.string.error_message_login_code_9);
					membersApplication = MembersApplication.instance;
					break;
				// Matched as a literal string; this case returns early with the common network
				// message and does not log out.
				case "E05\u201300103":
					String title = context.getString(R.string.error_title_common);
					String message = context.getString(R.string.error_message_network);
					BroadcastHelper.sendError(title, message);
					return;
				default:
					String title2 = context.getString(R.string.error_title_busy);
					// A u_2 is filled here with b "01", c "001" and d "01", and the detail code
					// goes in e, so the generic message still carries the server's detail.
					u_2 serviceLocator = new u_2();
					serviceLocator.a = context.getString(R.string.error_message_common_network);
					serviceLocator.b = "01";
					serviceLocator.c = "001";
					serviceLocator.d = "01";
					serviceLocator.e = errorDetail;
					serviceLocator.f = context.getString(R.string.error_message_common_detail);
					BroadcastHelper.sendError(title2, serviceLocator.d());
					return;
			}
			membersApplication.userSession.logout();
		} else if (module == 3 && errCode == 15) {
			// Server detail codes reuse the module 1 login messages, for example "40103" shows the
			// same text as detail "2".
			switch (errorDetail) {
				case "20101":
				case "20102":
					errorMessage = context.getString(R.string.error_message_login_code_6);
					membersApplication = MembersApplication.instance;
					break;
				case "20103":
					errorMessage = context.getString(R.string.error_message_login_code_7);
					membersApplication = MembersApplication.instance;
					break;
				case "40001":
					errorMessage = context.getString(R.string.error_message_login_code_1);
					membersApplication = MembersApplication.instance;
					break;
				case "40102":
					errorMessage = context.getString(R.string.error_message_login_code_1);
					membersApplication = MembersApplication.instance;
					break;
				case "40103":
					errorMessage = context.getString(R.string.error_message_login_code_2);
					membersApplication = MembersApplication.instance;
					break;
				case "40104":
					errorMessage = context.getString(R.string.error_message_login_code_3);
					membersApplication = MembersApplication.instance;
					break;
				case "40105":
					errorMessage = context.getString(R.string.error_message_login_code_4);
					membersApplication = MembersApplication.instance;
					break;
				case "E05\u201300103":
					String title = context.getString(R.string.error_title_common);
					String message = context.getString(R.string.error_message_network);
					// Unlike the same case for module 1, this path sends the retry broadcast with
					// true as its last argument.
					BroadcastHelper.sendErrorWithRetry(title, message, true);
					return;
				default:
					// The original error gets one chance at a specific dialog; isMessageShown is
					// passed as true so a recoverable originalError cannot re-enter
					// showLoginError, and only when showErrorDialog returns false does the code
					// fall back to message 1 and logout.
					if (exception.originalError != null) {
						u_2 serviceLocator = new u_2();
						serviceLocator.b = "03";
						serviceLocator.c = "006";
						if (showErrorDialog(exception.originalError, serviceLocator, false, true, true)) {
							return;
						}
					}
					errorMessage = context.getString(R.string.error_message_login_code_1);
					membersApplication = MembersApplication.instance;
					break;
			}
			membersApplication.userSession.logout();
		} else {
			u_2 serviceLocator = new u_2();
			serviceLocator.b = a_2.b(module);
			serviceLocator.c = a_2.a(errCode);
			// Passes isMessageShown as true for the same reason, so the result is ignored and a
			// null originalError shows nothing.
			showErrorDialog(exception.originalError, serviceLocator, false, true, true);
			return;
		}
		// Reached only from the two mapped switches, after the session has been logged out.
		String title2 = context.getString(R.string.error_title_login);
		BroadcastHelper.sendError(title2, errorMessage);
	}

	/**
	 * Only an ApiException with module 1, errorType 4 and detailCode "1" clears the current user;
	 * everything else goes to showError with 1 and 4 as defaults, which an ApiException overrides
	 * with its own module and errorType.
	 */
	public static void showEcPointError(Throwable throwable) {
		if (throwable instanceof ApiException) {
			ApiException apiException = (ApiException) throwable;
			if (apiException.module == 1 &&
			    apiException.errorType == 4 &&
			    TextUtils.equals(apiException.detailCode, "1")) {
				/* 詳細コード"1"の場合、ログアウト処理を行う */
				Analytics.logScreenWithRes(R.string.category_event, R.string.event_expired, R.string.event_temporary_user);
				MemberHelper.clearCurrentUser();
				/* エラーダイアログ表示 */
				Context context = MembersApplication.instance.appContext;
				String title = context.getString(R.string.error_title_ec_point);
				String message = context.getString(R.string.error_message_ec_point_sid_not_available);
				// Sent with the OK button resource and false as the last argument, unlike the
				// retry broadcasts used for generic errors.
				BroadcastHelper.sendErrorBroadcast(title, message, R.string.dialog_positive_ok, false);
				return;
			}
		}
		showError(throwable, 1, 4, true);
	}

	/**
	 * Synchronized so concurrent first calls create only one instance; the context given on the
	 * first call decides the storage, and contexts passed later are ignored once prefs is set.
	 */
	public static synchronized SharedPreferences getPreferences(Context context) {
		if (prefs == null) {
			// Uses device-protected storage, so the file is readable before the user unlocks the
			// device and is kept apart from credential-protected preferences.
			prefs = context.createDeviceProtectedStorageContext().getSharedPreferences("ucs.sdk", Context.MODE_PRIVATE);
		}
		return prefs;
	}

	/**
	 * Note the argument order is value then key, the reverse of saveString; apply writes to disk
	 * asynchronously.
	 */
	public static void saveInt(Context context, int value, String key) {
		getPreferences(context).edit().putInt(key, value).apply();
	}

	/**
	 * Takes key before value, unlike saveInt.
	 */
	public static void saveString(Context context, String key, String value) {
		getPreferences(context).edit().putString(key, value).apply();
	}

	/**
	 * On Q and later ViewGroup.suppressLayout is called directly. On older versions the first
	 * NoSuchMethodError clears useTransitionApi, so later calls in the process do nothing.
	 */
	public static void suppressLayout(ViewGroup group, boolean suppress) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
			group.suppressLayout(suppress);
		} else if (useTransitionApi) {
			try {
				group.suppressLayout(suppress);
			} catch (NoSuchMethodError e) {
				useTransitionApi = false;
			}
		}
	}

	public static void showTCooperationAuthError(String errorCode) {
		Context context = MembersApplication.instance.appContext;
		String errorMessage;
		// Every code gets a message; any value other than 30, 40, 50, 80, 90 or 99 uses message 7,
		// unlike showAuthCodeError, whose default is empty.
		switch (errorCode) {
			case "30":
				errorMessage = context.getString(R.string.error_message_t_cooperation_auth_code_1);
				break;
			case "40":
				errorMessage = context.getString(R.string.error_message_t_cooperation_auth_code_2);
				break;
			case "50":
				errorMessage = context.getString(R.string.error_message_t_cooperation_auth_code_3);
				break;
			case "80":
				errorMessage = context.getString(R.string.error_message_t_cooperation_auth_code_4);
				break;
			case "90":
				errorMessage = context.getString(R.string.error_message_t_cooperation_auth_code_5);
				break;
			case "99":
				errorMessage = context.getString(R.string.error_message_t_cooperation_auth_code_6);
				break;
			default:
				errorMessage = context.getString(R.string.error_message_t_cooperation_auth_code_7);
		}
		String title = context.getString(R.string.error_title_coin_exchange);
		BroadcastHelper.sendError(title, errorMessage);
	}

	public static void showLoginCooperationError(String errorType, String errorCode) {
		Context context = MembersApplication.instance.appContext;
		String errorMessage;
		// Only errorType "22" looks at errorCode; other types pick a message from errorType alone.
		switch (errorType) {
			case "22":
				// '101','200','201','202'
				if (TextUtils.equals(errorCode, "101")) {
					errorMessage = "";
				} else if (TextUtils.equals(errorCode, "200")) {
					errorMessage = context.getString(R.string.error_message_t_login_cooperation_code_200);
				} else if (TextUtils.equals(errorCode, "201")) {
					errorMessage = context.getString(R.string.error_message_t_login_cooperation_code_201);
				} else if (TextUtils.equals(errorCode, "202")) {
					errorMessage = context.getString(R.string.error_message_t_login_cooperation_code_202);
				} else {
					errorMessage = "";
				}
				break;
			case "41":
				errorMessage = context.getString(R.string.error_message_t_login_cooperation_code_41);
				break;
			case "80":
				errorMessage = context.getString(R.string.error_message_t_login_cooperation_code_80);
				break;
			case "90":
				errorMessage = context.getString(R.string.error_message_t_login_cooperation_code_90);
				break;
			case "99":
				errorMessage = context.getString(R.string.error_message_t_login_cooperation_code_99);
				break;
			default:
				errorMessage = context.getString(R.string.error_message_t_login_cooperation_code_other);
				break;
		}
		String title = context.getString(R.string.error_title_coin_exchange);
		BroadcastHelper.sendError(title, errorMessage);
	}

	/**
	 * The four abstract reading methods are never called by the static handlers above; each
	 * concrete subclass must implement all four.
	 */
	public abstract int readByte() throws IOException;

	public abstract boolean isEndOfStream();

	public abstract int read(byte[] buffer, int offset, int length) throws IOException;

	public abstract int getPosition();
}
