/*
 * Handles an error passed to an RxJava error consumer. Depending on the type chosen at
 * construction, it shows or broadcasts a user-facing error, then forwards the same throwable to
 * the stored emitter's onError in every case. Type 0 maps API errors from module 1 / error 1 and
 * module 3 / error 15 to a localized title and message, using their detail code. Other API errors
 * go to ErrorHandler.showError, and non-API errors are only logged. Types 3 to 5, 9 to 11 and 15
 * to 17 show an error only while a matching shared information object is still null.
 */
package app.handlers;

import android.content.Context;

import errors.ApiException;
import app.errors.ErrorHandler;
import app.util.BroadcastHelper;
import com.prirenia.members.MembersApplication;
import com.prirenia.members.R;
import app.logging.AppLogger;
import io.reactivex.Emitter;
import io.reactivex.Observer;
import io.reactivex.functions.Consumer;

public final class CoinExchangeErrorHandler implements Consumer {
	public final int type;
	public final Emitter callback;

	public CoinExchangeErrorHandler(Emitter emitter, int type) {
		this.type = type;
		this.callback = emitter;
	}

	@Override
	public final void accept(Object value) {
		// Starts at 3 because detail code 4 assigns nothing, so code 4 keeps index 3 and gets
		// coin-exchange message 4.
		int index = 3;
		Emitter callback = this.callback;
		Throwable error = (Throwable)value;
		switch (this.type) {
			case 0: {
				if (!(error instanceof ApiException)) {
					Object[] args = new Object[0];
					AppLogger.tree.getClass();
					UcsCredential.logFatal(args);
				} else {
					ApiException apiException = (ApiException) error;
					Context context = MembersApplication.instance.appContext;
					int apiType = apiException.module;
					int apiId = apiException.errorType;
					if (apiType == 1 && apiId == 1 || apiType == 3 && apiId == 15) {
						String resultCode = apiException.detailCode;
						// Maps the detail code to an index, for example 40102 to 7; unknown codes
						// give -1 and reach the default branch. detailCode must not be null,
						// because a string switch on null throws NullPointerException.
						switch (resultCode) {
							case "1":
								index = 0;
								break;
							case "2":
								index = 1;
								break;
							case "3":
								index = 2;
								break;
							case "4":
								break;
							case "9":
								index = 4;
								break;
							case "999":
								index = 5;
								break;
							case "40001":
								index = 6;
								break;
							case "40102":
								index = 7;
								break;
							case "40103":
								index = 8;
								break;
							case "40104":
								index = 9;
								break;
							case "40105":
								index = 10;
								break;
							case "E05\u201300103":
								index = 11;
								break;
							default:
								index = -1;
								break;
						}
						String message;
						String title;
						// Indices are handled in pairs that share a message. Indices 0 and 7
						// (codes 1 and 40102) both give coin-exchange message 1, and indices 4 and
						// 6 (codes 9 and 40001) both give message 9.
						switch (index) {
							case 0:
							case 7:
								message = context.getString(R.string.error_message_login_code_coin_exchange_1);
								BroadcastHelper.sendError(context.getString(R.string.error_title_coin_exchange), message);
								break;
							case 1:
							case 8:
								message = context.getString(R.string.error_message_login_code_coin_exchange_2);
								BroadcastHelper.sendError(context.getString(R.string.error_title_coin_exchange), message);
								break;
							case 2:
							case 9:
								message = context.getString(R.string.error_message_login_code_coin_exchange_3);
								BroadcastHelper.sendError(context.getString(R.string.error_title_coin_exchange), message);
								break;
							case 3:
							case 10:
								message = context.getString(R.string.error_message_login_code_coin_exchange_4);
								BroadcastHelper.sendError(context.getString(R.string.error_title_coin_exchange), message);
								break;
							case 4:
							case 6:
								message = context.getString(R.string.error_message_login_code_coin_exchange_9);
								BroadcastHelper.sendError(context.getString(R.string.error_title_coin_exchange), message);
								break;
							// Code 999 uses the busy title. Its message text is whatever the
							// builder's d() returns after the fields are filled, including the raw
							// detail code.
							case 5: {
								title = context.getString(R.string.error_title_busy);
								androidx.appcompat.widget.u_2 messageBuilder0 = new androidx.appcompat.widget.u_2();
								messageBuilder0.a = context.getString(R.string.error_message_common_network);
								messageBuilder0.b = "01";
								messageBuilder0.c = "001";
								messageBuilder0.d = "01";
								messageBuilder0.e = resultCode;
								messageBuilder0.f = context.getString(R.string.error_message_common_detail);
								message = messageBuilder0.d();
								BroadcastHelper.sendError(title, message);
								break;
							}
							case 11:
								title = context.getString(R.string.error_title_common);
								message = context.getString(R.string.error_message_network);
								BroadcastHelper.sendError(title, message);
								break;
							// Index -1 lands here. If the exception wraps an original error and
							// ErrorHandler.showErrorDialog returns true, nothing more is shown.
							// Otherwise it falls back to coin-exchange message 1.
							default: {
								Throwable ex = apiException.originalError;
								if (ex != null) {
									androidx.appcompat.widget.u_2 messageBuilder1 = new androidx.appcompat.widget.u_2();
									messageBuilder1.b = "01";
									messageBuilder1.c = "001";
									if (ErrorHandler.showErrorDialog(ex, messageBuilder1, true, true, false)) {
										break;
									}
								}
								message = context.getString(R.string.error_message_login_code_coin_exchange_1);
								BroadcastHelper.sendError(context.getString(R.string.error_title_coin_exchange), message);
								break;
							}
						}
					} else {
						// API errors outside the two coin-exchange module/type pairs go to the
						// generic handler with their module and type.
						ErrorHandler.showError(apiException, apiType, apiId, true);
					}
				}
				// Forwarding follows any display, for API and non-API errors alike, so the
				// downstream subscriber still receives the failure.
				callback.onError(error);
				return;
			}
			case 1: {
				Object[] args = new Object[0];
				AppLogger.tree.getClass();
				UcsCredential.logFatal(args);
				ErrorHandler.showLoginError(error);
				callback.onError(error);
				return;
			}
			case 2: {
				ErrorHandler.showLoginError(error);
				callback.onError(error);
				return;
			}
			case 3: {
				MembersApplication.instance.getClass();
				// The error is shown only while the shared informationNew is null; once it holds
				// data, the error is only forwarded.
				if(MembersApplication.getSharedObjects().informationNew == null) {
					ErrorHandler.showError(error, 4, 21, false);
				}

				callback.onError(error);
				return;
			}
			case 4: {
				MembersApplication.instance.getClass();
				if(MembersApplication.getSharedObjects().informationInfo == null) {
					ErrorHandler.showError(error, 4, 22, false);
				}

				callback.onError(error);
				return;
			}
			case 5: {
				MembersApplication.instance.getClass();
				if(MembersApplication.getSharedObjects().informationCampaign == null) {
					ErrorHandler.showError(error, 4, 20, false);
				}

				callback.onError(error);
				return;
			}
			case 6: {
				// Only errors that ErrorHandler.isRecoverable accepts get the login error display;
				// all others are just forwarded.
				if(ErrorHandler.isRecoverable(error)) {
					ErrorHandler.showLoginError(error);
				}

				callback.onError(error);
				return;
			}
			case 7: {
				ErrorHandler.showError(error, 4, 26, true);
				callback.onError(error);
				return;
			}
			case 8: {
				ErrorHandler.showLoginError(error);
				callback.onError(error);
				return;
			}
			// Works like case 3 except that the last showError flag is true; case 15 repeats case
			// 3 exactly.
			case 9: {
				MembersApplication.instance.getClass();
				if(MembersApplication.getSharedObjects().informationNew == null) {
					ErrorHandler.showError(error, 4, 21, true);
				}

				callback.onError(error);
				return;
			}
			case 10: {
				MembersApplication.instance.getClass();
				if(MembersApplication.getSharedObjects().informationInfo == null) {
					ErrorHandler.showError(error, 4, 22, true);
				}

				callback.onError(error);
				return;
			}
			case 11: {
				MembersApplication.instance.getClass();
				if(MembersApplication.getSharedObjects().informationCampaign == null) {
					ErrorHandler.showError(error, 4, 20, true);
				}

				callback.onError(error);
				return;
			}
			case 12: {
				if(ErrorHandler.isRecoverable(error)) {
					ErrorHandler.showLoginError(error);
				}

				callback.onError(error);
				return;
			}
			case 13: {
				ErrorHandler.showError(error, 4, 26, false);
				callback.onError(error);
				return;
			}
			case 14: {
				ErrorHandler.showLoginError(error);
				callback.onError(error);
				return;
			}
			case 15: {
				MembersApplication.instance.getClass();
				if(MembersApplication.getSharedObjects().informationNew == null) {
					ErrorHandler.showError(error, 4, 21, false);
				}

				callback.onError(error);
				return;
			}
			case 16: {
				MembersApplication.instance.getClass();
				if(MembersApplication.getSharedObjects().informationInfo == null) {
					ErrorHandler.showError(error, 4, 22, false);
				}

				callback.onError(error);
				return;
			}
			case 17: {
				MembersApplication.instance.getClass();
				if(MembersApplication.getSharedObjects().informationCampaign == null) {
					ErrorHandler.showError(error, 4, 20, false);
				}

				callback.onError(error);
				return;
			}
			case 18: {
				if(ErrorHandler.isRecoverable(error)) {
					ErrorHandler.showLoginError(error);
				}

				callback.onError(error);
				return;
			}
			case 19: {
				if(ErrorHandler.isRecoverable(error)) {
					ErrorHandler.showLoginError(error);
				}

				callback.onError(error);
				return;
			}
			case 20: {
				ErrorHandler.showError(error, 4, 26, false);
				callback.onError(error);
				return;
			}
			case 21: {
				Object[] args = new Object[0];
				AppLogger.tree.getClass();
				UcsCredential.logFatal(args);
				ErrorHandler.showLoginError(error);
				callback.onError(error);
				return;
			}
			// Any type outside 0 to 21 only forwards the error.
			default: {
				callback.onError(error);
				return;
			}
		}
	}
}
