/*
 * One class implements many callback and service interfaces, and each instance's integer kind and
 * delegate object decide what a call does. Most methods cast delegate to the type they need and
 * forward to it, so calling a method on an instance built for another purpose fails with
 * ClassCastException. Several methods branch on kind. performRequest attaches a login token for
 * kind 8 and logs failures for other kinds. The session callbacks treat 11, 13 and other kinds
 * differently, fetchGrsUrl picks its lookup source by kind 0 or not, and toString builds a
 * certificate header for kind 1. Constructors fix kind once, while delegate stays a public,
 * mutable field.
 */
package credential;

import com.android.volley.AuthFailureError;
import com.android.volley.Network;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import android.app.ActivityManager;
import android.content.ClipDescription;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.x_2;

import com.huawei.hms.framework.network.grs.GrsClient;
import com.huawei.hms.location.entity.activity.ActivityRecognitionResult;
import com.huawei.hms.location.entity.activity.DetectedActivity;
import com.huawei.location.base.activity.callback.ARCallback;
import com.huawei.location.lite.common.log.LogConsole;
import com.huawei.location.lite.common.plug.ProductId;
import com.huawei.location.lite.common.plug.ProductPaths;
import com.huawei.wisesecurity.ucs.credential.outer.GrsCapability;

import app.auth.AuthConfigStore;
import app.auth.AuthSession;
import app.auth.LoginServiceImpl;
import app.auth.NotLoggedInException;

import callbacks.ResultCallback;

import com.android.volley.ExecutorDelivery;

import io.reactivex.disposables.Disposable;

import io.reactivex.Emitter;
import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.functions.ObjectHelper;

import android.util.Base64;
import android.util.LruCache;
import android.view.inputmethod.InputContentInfo;

import app.text.SpanBuilder;
import app.text.entry.LinkEntry;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import jp.co.valvilio.pointpartner.partnersdk.RPCBarcodeActivity;
import jp.co.valvilio.pointpartner.partnersdk.RPCBarcodeListener;
import jp.co.valvilio.pointpartner.partnersdk.RPCLogoutListener;
import jp.co.valvilio.pointpartner.partnersdk.api.model.GetPointResult;
import jp.co.valvilio.pointpartner.sms_auth.widget.SmsAuthViewPager;

import java.text.MessageFormat;

import operators.CombiningSource;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.pointcard.barcode.PointsFragment;
import app.pointcard.barcode.TimestampedValue;

import recognition.ActivityTracker;

import app.api.AuthorizedRequest;

import tablayout.Tab;

import store.ValueStore;

import format.StringFormat;

import app.fragment.FragmentUtils;

/**
 * Implements several unrelated interfaces; {@code kind} selects which behaviour
 * applies and {@code delegate} holds the object it works on.
 */
public class MultiTypeDelegate
		implements GrsUrlProvider, ARCallback, Network, ResultCallback,
		Response.ErrorListener, Response.Listener, BiFunction,
		Consumer, Function, AccessibilityViewCommand {

	/**
	 * Set by each constructor and never changed; the switches in performRequest, the session
	 * callbacks, fetchGrsUrl and toString branch on it.
	 */
	public final int kind;
	/**
	 * Not checked anywhere: each method casts it to the type it expects, so it must match whatever
	 * the instance is used for.
	 */
	public Object delegate;

	/**
	 * Kinds 10, 17 and 22 get their own containers. Every other kind, including kinds used by the
	 * other constructors, gets an AtomicReference holding a fresh TimestampedValue.
	 */
	public MultiTypeDelegate(int kind) {
		this.kind = kind;
		switch (kind) {
			case 10:
				this.delegate = new LruCache(5);
				return;
			case 17:
				this.delegate = new ValueStore();
				return;
			case 22:
				this.delegate = new SpanBuilder();
				return;
			default:
				this.delegate = new AtomicReference<>(new TimestampedValue());
				return;
		}
	}

	/**
	 * Leaves delegate null and never reads the boolean. Suitable only for calls that cope with a
	 * null delegate, such as the default branches of the session callbacks, which check for null.
	 */
	public MultiTypeDelegate(int kind, boolean withoutDelegate) {
		this.kind = kind;
	}

	public MultiTypeDelegate(Context context) {
		this.kind = 21;
		ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
		// A seventh of the memory class, using the large class when the app requests a large heap.
		int cacheSize = (int) ((long) (((context.getApplicationInfo()).flags & 1048576) != 0 ? activityManager.getLargeMemoryClass() : activityManager.getMemoryClass()) * 1048576L / 7L);
		// For example, a memory class of 192 gives 192 * 1048576 / 7 = 28,760,941 bytes. The
		// product is taken as a long so large memory classes don't overflow int before the
		// division.
		this.delegate = new com.squareup.picasso.LruCache(cacheSize);
	}

	public MultiTypeDelegate(Uri contentUri, ClipDescription description, Uri linkUri) {
		this.kind = 4;
		// InputContentInfo exists only from API 25; older versions get a wrapper of another type
		// built from the same URIs and description.
		if (Build.VERSION.SDK_INT >= 25) {
			this.delegate = new InputContentInfo(contentUri, description, linkUri);
		} else {
			this.delegate = new androidx.appcompat.app.e_2(contentUri, 16, description, linkUri);
		}

	}

	public MultiTypeDelegate(Handler handler) {
		this.kind = 28;
		// Responses given to deliverResponse are posted through this handler.
		this.delegate = new ExecutorDelivery(handler);
	}

	/**
	 * The caller must pair kind with a delegate of the matching type; nothing here checks the
	 * pairing.
	 */
	public MultiTypeDelegate(Object delegate, int kind) {
		this.kind = kind;
		this.delegate = delegate;
	}

	public void onEventIgnored(Tab event) {
	}

	@Override
	public void onResponse(Object getPointResult) {
		// Needs a PointsFragment delegate, and the response object must be a GetPointResult, or a
		// cast fails.
		GetPointResult result = (GetPointResult) getPointResult;
		PointsFragment fragment = (PointsFragment) this.delegate;
		fragment.updatePoints(result);
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		// Every Volley error, whatever its cause, reaches the listener as a bare onError call; the
		// error object is not passed on.
		RPCBarcodeListener listener = (RPCBarcodeListener) this.delegate;
		listener.onError();
	}

	/**
	 * Needs a SpanBuilder delegate (kind 22). The paths list is backed by the varargs array, and
	 * with no paths the entry gets an empty list.
	 */
	public void addEntry(Object handler, String... paths) {
		LinkEntry entry = new LinkEntry();
		entry.target = handler;
		entry.keys = Arrays.asList(paths);
		SpanBuilder table = (SpanBuilder) this.delegate;
		table.entries.add(entry);
	}

	public void setCurrentPage(Tab event) {
		// The tab position is used directly as the pager index, so tab 0 shows page 0.
		int page = event.position;
		SmsAuthViewPager viewPager = (SmsAuthViewPager) this.delegate;
		viewPager.setCurrentItem(page);
	}

	/**
	 * Needs kind 28. The delivery marks the request delivered and tags it before the runnable is
	 * queued, so both are set before delivery can run on the handler's thread.
	 */
	public void deliverResponse(Request request, Response response, x_2 runnable) {
		((ExecutorDelivery) this.delegate).postResponse(request, response, runnable);
	}

	/**
	 * Reads a product-path map, an instance map and a service class from the loader delegate
	 * through casts, so the loader must hold those types.
	 */
	public void loadProviders() {
		androidx.appcompat.app.e_2 loader = (androidx.appcompat.app.e_2) this.delegate;
		LinkedHashMap productPaths = (LinkedHashMap) loader.d;
		// The path map is filled only while it is empty, so the reflection scan runs on the first
		// call and later calls reuse its entries.
		if (productPaths.isEmpty()) {
			Field[] declaredFields = ProductId.class.getDeclaredFields();

			try {
				Field[] fields = declaredFields;
				int count = declaredFields.length;

				for (int index = 0; index < count; ++index) {
					Field field = fields[index];
					String name = field.getName();
					ProductPaths annotation = (ProductPaths) field.getAnnotation(ProductPaths.class);
					// The scan stops at the first field that is not an Integer carrying
					// ProductPaths, or whose path array is null or empty. Fields after it are not
					// read.
					if ((field.get(name) instanceof Integer) && annotation != null) {
						String[] paths = annotation.paths();
						if (paths == null) {
							break;
						}

						if (paths.length == 0) {
							break;
						}

						if (field.get(name) instanceof Integer) {
							// Each product id maps to a fixed-size list backed by the annotation's
							// path array.
							productPaths.put((Integer) field.get(name), Arrays.asList(paths));
						}
					} else {
						break;
					}
				}
			} catch (IllegalAccessException e) {
				// An access failure ends the scan, but ids stored before it stay in the map.
				LogConsole.e("PluginServiceLoader", "parserProductId");
			}
		}

		ArrayList providers = new ArrayList();
		// Only class names registered under product id 102 are loaded.
		List classNames = (List) productPaths.get(102);
		if (classNames != null && !classNames.isEmpty()) {
			Iterator iterator = classNames.iterator();

			while (iterator.hasNext()) {
				String className = (String) iterator.next();
				LinkedHashMap instances = (LinkedHashMap) loader.c;
				Object provider = instances.get(className);
				// The cache is checked first. A stored null also counts as a miss, so a class that
				// failed before is tried again on each call.
				if (provider == null) {
					Object instance = null;

					Class providerClass;
					try {
						providerClass = Class.forName(className);
					} catch (ClassNotFoundException e) {
						LogConsole.e("PluginServiceLoader", "Provider " + className + " not found");
						providerClass = null;
					}

					Class serviceType = (Class) loader.b;
					if (providerClass != null && !serviceType.isAssignableFrom(providerClass)) {
						LogConsole.e("PluginServiceLoader", "Provider " + className + " not a subtype");
					}

					if (providerClass != null) {
						try {
							// newInstance needs an accessible no-argument constructor. If it
							// fails, instance stays null, and that null is cached and added to the
							// list.
							Object created = serviceType.cast(providerClass.newInstance());
							instance = created;
						} catch (IllegalAccessException e) {
							LogConsole.e("PluginServiceLoader", "Provider" + className + " IllegalAccessException ");
						} catch (InstantiationException e) {
							LogConsole.e("PluginServiceLoader", "Provider" + className + " InstantiationException ");
						}
					}

					provider = instance;
					instances.put(className, instance);
				}

				providers.add(provider);
			}
		}

		if (!providers.isEmpty()) {
			Iterator providerIterator = providers.iterator();
			if (providerIterator.hasNext()) {
				FragmentUtils.requireNull(providerIterator.next());
				throw null;
			}
		}
	}

	@Override
	public void accept(Object event) {
		// DisposableHelper.set stores the new disposable and disposes the one it replaces. If the
		// reference is already marked disposed, the new disposable is disposed at once instead.
		Disposable disposable = (Disposable) event;
		AtomicReference<Disposable> observer = (AtomicReference<Disposable>) this.delegate;
		DisposableHelper.set(observer, disposable);
	}

	/**
	 * Takes the most confident detected activity and feeds it to a debounce on the tracker. The
	 * tracker's status changes only after about ten readings agree, and notifyTransition is called
	 * with code 2 for a status being dropped and code 1 for a status being adopted.
	 */
	@Override
	public void onActivityRecognition(ActivityRecognitionResult result) {
		List probableActivities = result.getProbableActivities();
		ActivityTracker tracker = (ActivityTracker) this.delegate;
		tracker.detectedActivities = probableActivities;
		List activities = tracker.detectedActivities;
		if (activities == null) {
			LogConsole.e("ATProvider", "detectedActivities is null.");
		} else {
			int bestConfidence = -1;
			int bestType = -1;

			for (int index = 0; index < activities.size(); ++index) {
				// Type 2 is never chosen. Because the comparison is strict, a tie keeps the
				// earlier entry, and if no entry qualifies, bestType stays -1.
				if (((DetectedActivity) activities.get(index)).getType() != 2 && ((DetectedActivity) activities.get(index)).getConfidence() > bestConfidence) {
					bestType = ((DetectedActivity) activities.get(index)).getType();
					bestConfidence = ((DetectedActivity) activities.get(index)).getConfidence();
				}
			}

			LogConsole.i("ATProvider", StringFormat.builderOf(bestType, " GET NEW RESULT : ", " currentStatus is : ").append(tracker.currentStatus).toString());
			tracker.latestType = bestType;
			int currentStatus = tracker.currentStatus;
			// -2 means no status yet, so the first result is adopted at once and announced with
			// code 1.
			if (currentStatus == -2) {
				tracker.currentStatus = bestType;
				tracker.notifyTransition(bestType, 1);
			} else if (bestType == currentStatus) {
				// While a switch is in progress, 10 readings that match the current status cancel
				// it and clear the counters; candidateType is left as it was.
				if (tracker.transitioning != 0 && ++tracker.stableCount >= 10) {
					tracker.transitioning = 0;
					tracker.changeCount = 0;
					tracker.candidateCount = 0;
					tracker.stableCount = 0;
				}
			} else {
				++tracker.changeCount;
				tracker.transitioning = 1;
				int candidate = tracker.candidateType;
				// With no candidate (-2 or -1), this reading only names the candidate, and
				// counting starts from the next mismatching reading.
				if (candidate == -2 || candidate == -1) {
					tracker.candidateType = bestType;
				} else {
					// Once exactly 10 readings have disagreed, the old status is announced with
					// code 2 and replaced by -1, even before any candidate wins.
					if (tracker.changeCount == 10 && currentStatus != -1) {
						tracker.notifyTransition(currentStatus, 2);
						tracker.currentStatus = -1;
					}

					int latest = tracker.latestType;
					// latestType was just set to bestType, so this compares the current reading
					// with the candidate. A different reading becomes the new candidate with a
					// count of 1.
					if (latest == tracker.candidateType) {
						++tracker.candidateCount;
					} else {
						tracker.candidateType = latest;
						tracker.candidateCount = 1;
					}

					// Example, starting from zero counters and no candidate: status 7 meets
					// readings of 8. Reading 1 names 8, and readings 2 to 10 raise the count to 9.
					// Reading 10 also drops 7 with code 2. Reading 11 reaches 10 and adopts 8 with
					// code 1.
					if (tracker.candidateCount >= 10) {
						tracker.transitioning = 0;
						tracker.changeCount = 0;
						tracker.candidateCount = 0;
						tracker.stableCount = 0;
						tracker.currentStatus = tracker.candidateType;
						tracker.candidateType = -1;
						int newStatus = tracker.currentStatus;
						tracker.notifyTransition(newStatus, 1);
					}
				}
			}

		}
	}

	@Override
	public NetworkResponse performRequest(Request request) throws VolleyError {
		// Kind 8 wraps another Network and attaches the login token. Every other kind
		// wraps RpcNetwork and logs each failure.
		switch (this.kind) {
			case 8: {
				boolean tokenAttached = false;
				// Requests tagged "user__ignoreAuthRequest" skip token handling. If the user is
				// not logged in, the call fails with AuthFailureError before any network call.
				if (!"user__ignoreAuthRequest".equals(request.getTag())) {
					try {
						// Only AuthorizedRequest instances get a token. Other untagged requests
						// still go out unchanged.
						if (request instanceof AuthorizedRequest) {
							AuthConfigStore session = AuthSession.instance.getSession();
							if (!AuthSession.instance.isLoggedIn()) {
								throw new NotLoggedInException("Not logged in.");
							}

							// The session object must be a LoginServiceImpl; the token from its
							// authRequest result is written onto the request before it is sent.
							String token = ((LoginServiceImpl) session).authRequest().token;
							((AuthorizedRequest) request).setToken(token);
							tokenAttached = true;
						}
					} catch (NotLoggedInException e) {
						throw new AuthFailureError(e.getMessage(), e);
					}
				}

				try {
					return ((Network) this.delegate).performRequest(request);
				} catch (VolleyError error) {
					// Only a 401 or 403 answer to a request that carried a token is logged. Every
					// other failure is rethrown without a log entry.
					if (tokenAttached && error.networkResponse != null && (error.networkResponse.statusCode == 401 || error.networkResponse.statusCode == 403)) {
						try {
							StringBuilder message = new StringBuilder(200);
							message.append("Request fails with Auth-Error").append("\n--- REQUEST ---");
							message.append("\nClass:  ").append(request.getClass().getName());
							message.append("\nUrl:    ").append(request.getUrl());
							message.append("\nHeader: ").append(headerNames(request.getHeaders()));
							message.append("\n--- ERROR ---");
							message.append("\nClass:  ").append(error.getClass().getName());
							message.append("\nMessage:").append(error.getMessage());
							if (error.networkResponse != null) {
								message.append("\n--- RESPONSE ---");
								message.append("\nStatus: ").append(error.networkResponse.statusCode);
								message.append("\nHeader: ").append(error.networkResponse.headers);
								// The response body is decoded as UTF-8, and a missing body logs
								// as empty text.
								message.append("\nBody:   ").append(error.networkResponse.data == null ? "" : new String(error.networkResponse.data, "UTF-8"));
							}

							Log.e("BaseAuthNetwork", message.toString());
						} catch (UnsupportedEncodingException | AuthFailureError ignored) {
							// Logging is best effort; the original error is rethrown below.
						}
					}

					throw error;
				}
			}
			default:
				try {
					return ((Network) this.delegate).performRequest(request);
				} catch (VolleyError error) {
					try {
						StringBuilder message = new StringBuilder(500);
						message.append("Network request failed").append(
								"\n-------------- REQUEST -------------");
						message.append("\nClass:  ").append(request.getClass().getName());
						String methodName;
						// Maps Volley's request method constants to names, for example 1 becomes
						// POST; any value not listed logs as UNKNOWN.
						switch (request.getMethod()) {
							case -1:
								methodName = "DEPRECATED_GET_OR_POST";
								break;
							case 0:
								methodName = "GET";
								break;
							case 1:
								methodName = "POST";
								break;
							case 2:
								methodName = "PUT";
								break;
							case 3:
								methodName = "DELETE";
								break;
							case 4:
								methodName = "HEAD";
								break;
							case 5:
								methodName = "OPTIONS";
								break;
							case 6:
								methodName = "TRACE";
								break;
							case 7:
								methodName = "PATCH";
								break;
							default:
								methodName = "UNKNOWN";
						}

						message.append("\nType:   ").append(methodName);
						message.append("\nUrl:    ").append(request.getUrl());
						message.append("\nHeader: ").append(headerNames(request.getHeaders()));
						message.append("\nBody: ").append(request.getBody() == null ? "" : new String(request.getBody(), "UTF-8"));
						message.append("\n-------------- ERROR ---------------");
						message.append("\nClass:  ").append(error.getClass().getName());
						message.append("\nMessage:").append(error.getMessage());
						if (error.networkResponse != null) {
							message.append("\n------------- RESPONSE -------------");
							message.append("\nStatus: ").append(error.networkResponse.statusCode);
							message.append("\nHeader: ").append(error.networkResponse.headers);
							message.append("\nBody:   ").append(error.networkResponse.data != null ? new String(error.networkResponse.data, "UTF-8") : "");
						}

						Log.w("RPCLogNetwork", message.toString());
					} catch (UnsupportedEncodingException e) {
						Log.e("RPCLogNetwork", "Unable to log network error", e);
					}

					throw error;
				}
		}
	}

	// Only header names are logged; their values may carry credentials.
	private static Object headerNames(Map<?, ?> headers) {
		return headers == null ? null : headers.keySet();
	}

	@Override
	public Object apply(Object value) throws Exception {
		// Wraps the single value in a one-element array for the combiner. A null result fails with
		// NullPointerException carrying the given message.
		Object combined = ((CombiningSource) this.delegate).combiner.apply(new Object[]{value});
		ObjectHelper.requireNonNull(combined, "The combiner returned a null value");
		return combined;
	}

	@Override
	public Object apply(Object state, Object emitter) throws Exception {
		// Generator step: the delegate BiConsumer emits through the emitter, and the same state
		// object is returned for the next step.
		Emitter itemEmitter = (Emitter) emitter;
		((BiConsumer) this.delegate).accept(state, itemEmitter);
		return state;
	}

	@Override
	public void onSessionChanged() {
		// Kind 11 reports the loaded session to the barcode activity. Kind 13 stores false under
		// the partner-logged-in preference key. Any other kind reports an error to the logout
		// listener, if one is set.
		switch (this.kind) {
			case 11:
				RPCBarcodeActivity.onSessionLoaded((RPCBarcodeActivity) this.delegate);
				return;
			case 13: {
				Context context = ((jp.co.valvilio.pointpartner.partnersdk.PartnerSdkManager) this.delegate).context;
				// apply writes to disk asynchronously, so the stored flag may not be persisted yet
				// when this returns.
				SharedPreferences.Editor editor = androidx.emoji2.text.o.f(context).edit();
				editor.putBoolean(androidx.emoji2.text.o.b(context) + ".rpc.partner_logged_in", false);
				editor.apply();
				return;
			}
			default: {
				RPCLogoutListener listener = (RPCLogoutListener) this.delegate;
				if (listener != null) {
					listener.onError();
				}
				return;
			}
		}
	}

	@Override
	public void onSessionResult(Object result) {
		// Mirrors onSessionChanged, except that kind 13 stores true and the default branch calls
		// onLoggedOut instead of onError.
		switch (this.kind) {
			case 11:
				RPCBarcodeActivity.onSessionLoaded((RPCBarcodeActivity) this.delegate);
				return;
			case 13: {
				Context context = ((jp.co.valvilio.pointpartner.partnersdk.PartnerSdkManager) this.delegate).context;
				SharedPreferences.Editor editor = androidx.emoji2.text.o.f(context).edit();
				editor.putBoolean(androidx.emoji2.text.o.b(context) + ".rpc.partner_logged_in", true);
				editor.apply();
				return;
			}
			default: {
				RPCLogoutListener listener = (RPCLogoutListener) this.delegate;
				if (listener != null) {
					listener.onLoggedOut();
				}
				return;
			}
		}
	}

	@Override
	public String getCdnUrl() {
		// Both branches build the same URL, since only fetchGrsUrl differs by kind; the path is
		// appended to the CDN base without adding a slash.
		switch (this.kind) {
			case 0:
				return fetchGrsUrl("CDN") + "tsms/ucscomponent/ucscomponent.jws";
			default:
				return fetchGrsUrl("CDN") + "tsms/ucscomponent/ucscomponent.jws";
		}
	}

	@Override
	public String getHaUrl() {
		// Returns the base address for the HA key as fetched, with no path appended.
		switch (this.kind) {
			case 0:
				return fetchGrsUrl("HA");
			default:
				return fetchGrsUrl("HA");
		}
	}

	@Override
	public String getRootUrl() {
		// Unlike the CDN path, this suffix begins with its own slash.
		switch (this.kind) {
			case 0:
				return fetchGrsUrl("ROOT") + "/tsms/v2/credentials";
			default:
				return fetchGrsUrl("ROOT") + "/tsms/v2/credentials";
		}
	}

	/**
	 * Kind 0 resolves through a GrsCapability delegate and every other kind through a GrsClient.
	 * Both use the same service name, and both log the URL before returning it.
	 */
	public String fetchGrsUrl(String serviceKey) {
		switch (this.kind) {
			case 0: {
				String url = ((GrsCapability) this.delegate).synGetGrsUrl("com.huawei.tsms", serviceKey);
				Log.i("OuterGrsUrlImpl", MessageFormat.format("synGetGrsUrl : {0}", url));
				return url;
			}
			default: {
				String url = ((GrsClient) this.delegate).synGetGrsUrl("com.huawei.tsms", serviceKey);
				Log.i("InnerGrsUrlImpl", MessageFormat.format("synGetGrsUrl : {0}", url));
				return url;
			}
		}
	}

	@Override
	public String toString() {
		// Kind 1 returns a base64url header built from the certificate chain held in delegate;
		// other kinds fall back to Object.toString.
		switch (this.kind) {
			case 1: {
				Certificate[] certificates = (Certificate[]) this.delegate;
				try {
					JSONObject header = new JSONObject();
					JSONArray chain = new JSONArray();
					header.put("alg", "PS256");
					header.put("cty", "AndroidKS");
					// At most the first three certificates of the chain are included.
					int count = certificates.length <= 3 ? certificates.length : 3;
					for (int index = 0; index < count; index++) {
						// Flag 2 is Base64.NO_WRAP, so each certificate becomes standard base64 on
						// one line.
						chain.put(Base64.encodeToString(certificates[index].getEncoded(), 2));
					}
					header.put("x5c", chain);
					JSONObject keyId = new JSONObject();
					// kid carries the base64url form of the JSON object {"len":32}.
					keyId.put("len", 32);
					String keyIdJson = keyId.toString();
					Charset charset = StandardCharsets.UTF_8;
					header.put("kid", Base64.encodeToString(keyIdJson.getBytes(charset), 10));
					// Flag 10 is URL_SAFE with NO_WRAP, giving base64url text without line breaks.
					// A JSON or certificate encoding failure is logged and yields an empty string
					// instead.
					return Base64.encodeToString(header.toString().getBytes(charset), 10);
				} catch (JSONException | CertificateEncodingException e) {
					Log.e("CredentialJws", MessageFormat.format("generate TAHeader exception: {0}", e.getMessage()));
					return "";
				}
			}
			default:
				return super.toString();
		}
	}

	/**
	 * Needs a DrawerLayout delegate. Returns true only when the drawer is open and not locked open,
	 * after closing it with animation.
	 */
	@Override
	public boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
		DrawerLayout drawerLayout = (DrawerLayout) this.delegate;
		// The drawer is closed with animation, and true is returned only when the drawer was open
		// and its lock mode is not 2.
		if (drawerLayout.isDrawerOpen(view) && drawerLayout.getDrawerLockMode(view) != 2) {
			drawerLayout.closeDrawer(view, true);
			return true;
		}
		return false;
	}
}
