/*
 * A multi-purpose callback object: its two untyped fields, payload and holder, are filled by one
 * of several constructors and read back by whichever method matches that setup, with kind
 * recording the setup where apply and onDialogResult branch on it. The methods cover Volley
 * networking (an HTTP stack with conditional cache headers and retries, request-error batching, a
 * cache directory), RxJava functions, dialog, image-load and window-inset callbacks, emoji span
 * marking, font result posting, IPC messaging and stopping an Sdm worker. Outside the kind
 * switches, methods cast the fields without checking, so each works only on an instance built for
 * it; a mismatch ends in ClassCastException or NullPointerException. Some methods overwrite
 * payload or holder, which changes what later calls on the same instance see.
 */
package quanenix;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.u0_2;
import androidx.appcompat.widget.u_2;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.emoji2.text.TypefaceEmojiRasterizer;
import androidx.emoji2.text.TypefaceEmojiSpan;
import androidx.viewpager.widget.ViewPager;

import app.api.BaseRequest;

import app.fragments.ProductDetailFragment;
import app.fragments.ScanNfcFragment;

import app.handlers.UcsCredential;

import codec.DecoderInput;

import com.prirenia.members.MembersApplication;
import com.prirenia.members.R;
import com.huawei.location.sdm.Sdm;
import com.huawei.riemann.common.api.location.CityTileCallback;

import app.dialogs.DialogListener;

import credential.RxSingleChain;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import com.squareup.picasso.Callback;

import app.util3.AppHelper;

import smsauth.CheckSmsAuthStatusRequest;
import smsauth.SmsAuthCallback;
import smsauth.SmsAuthListener;
import smsauth.SmsAuthService;

import com.android.volley.AuthFailureError;
import com.android.volley.ClientError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Network;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.BaseHttpStack;
import com.android.volley.toolbox.ByteArrayPool;
import com.android.volley.toolbox.HttpResponse;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Scheduler;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Timed;

public final class SdmCallbackHolder implements Callback, DialogListener, Function, OnApplyWindowInsetsListener, Network, Response.ErrorListener, CityTileCallback {
    /**
     * Primary state slot; its type depends on the constructor or method that last set it, for
     * example a Messenger, a Rect, an int array, a BaseHttpStack or a lazily built Spannable.
     */
    public Object payload;
    /**
     * Secondary slot paired with payload, for example the Context, ViewPager, float array or
     * ByteArrayPool.
     */
    public Object holder;
    // Selects which of the merged callback behaviours this instance provides.
    public final int kind;

    /**
     * Leaves payload and holder null, which suits callers such as handleEmoji that build payload
     * on first use.
     */
    public SdmCallbackHolder(int i2) {
        this.kind = i2;
    }

    private final void ignoreDialogEvent(int requestCode, Bundle bundle) {
    }

    private final void ignoreDialogExtras(int requestCode, Bundle bundle) {
    }

    /**
     * Runs when a Volley request fails; payload is read as u_2 and holder as the String key of the
     * failed request within its maps.
     */
    @Override // Response.ErrorListener
    public void onErrorResponse(VolleyError responseError) {
        u_2 responseQueue = (u_2) this.payload;
        HashMap hashMap = (HashMap) responseQueue.c;
        String cacheKey = (String) this.holder;
        // remove returns null when the key is absent, for example on a second error for the same
        // key, and then nothing is recorded or scheduled.
        Object request = hashMap.remove(cacheKey);
        if (request != null) {
            // The removed request is stored in the map in d paired with the error, so later
            // handling sees both together.
            request = android.util.Pair.create(request, responseError);
            ((HashMap) responseQueue.d).put(cacheKey, request);
            Runnable runnable = (Runnable) responseQueue.f;
            // Only one runnable is pending at a time: the first error stores it in f and posts it
            // with a 100 ms delay, and errors arriving while f is still set only add to the map
            // and are handled by that same post.
            if (runnable == null) {
                Runnable runnable2 = new u0_2(responseQueue, 23);
                responseQueue.f = runnable2;
                ((Handler) responseQueue.e).postDelayed(runnable2, 100L);
            }
        }
    }

    /**
     * Any kind other than 11 and 15 takes the default branch.
     */
    @Override
    public Object apply(Object object) throws Exception {
        switch (this.kind) {
            case 11:
                // Kind 11 stamps each item with the scheduler's current time in the stored unit,
                // so payload must be a TimeUnit and holder a Scheduler.
                TimeUnit timeUnit = (TimeUnit)this.payload;
                long time = ((Scheduler) this.holder).now(timeUnit);
                return new Timed(object, time, timeUnit);
            case 15:
                // Kind 15 binds holder as the first argument, so the BiFunction receives (holder,
                // item) for each item.
                return ((BiFunction)this.payload).apply(this.holder, object);
            default: {
                // Default: the input is an Observable, payload a selector Function and holder the
                // Scheduler the selected source is observed on.
                Observable observable = (Observable)object;
                Object objectA = ((Function)this.payload).apply(observable);

                // A null from the selector fails here with a NullPointerException carrying this
                // message instead of failing later inside wrap.
                Objects.requireNonNull(objectA, "The selector returned a null ObservableSource");
                return Observable.wrap((ObservableSource)objectA).observeOn((Scheduler)this.holder);
            }
        }
    }

    /**
     * Argument order is reversed compared with the (obj, obj2, kind) constructor: the first object
     * goes to holder and the second to payload.
     */
    public SdmCallbackHolder(Object obj, int i_10, Object obj2, boolean z) {
        this.kind = i_10;
        this.holder = obj;
        this.payload = obj2;
    }

    /**
     * payload must be the SmsAuthService and holder the RequestQueue. The call returns once the
     * request is queued; the outcome reaches callback only through the two listeners.
     */
    public void checkSmsAuthStatus(SmsAuthCallback callback) {
        // Both listeners wrap the same callback and differ only by the int passed, 0 here and 1
        // for the error listener.
        SmsAuthListener successListener = new SmsAuthListener(callback, 0);
        SmsAuthListener errorListener = new SmsAuthListener(callback, 1);
        SmsAuthService service = (SmsAuthService)payload;
        BaseRequest request = new CheckSmsAuthStatusRequest(service, successListener, errorListener);
        request.setMethod(1);
        request.setUrlPath("/engine/api/PointPartner/CheckSMSAuthStatus/20181024");
        ((RequestQueue)holder).add(request);
    }

    /**
     * Returns true in every case, so the caller keeps processing further emoji.
     */
    public boolean handleEmoji(CharSequence charSequence, int start, int end, TypefaceEmojiRasterizer metadata) {
        // Emoji the system should draw itself get no span, and payload is left untouched.
        if (metadata.isPreferredSystemRender()) {
            return true;
        }
        // payload is built once and reused: if the first text is already Spannable the span lands
        // on the caller's own object, otherwise a SpannableString copy is made, and later calls
        // add spans to that same object whatever text they pass.
        if (this.payload == null) {
            Spannable spannable;
            if (charSequence instanceof Spannable) {
                spannable = (Spannable)charSequence;
            } else {
                spannable = new SpannableString(charSequence);
            }
            this.payload = spannable;
        }
        // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge of the
        // range is not covered by the span.
        TypefaceEmojiSpan span = new TypefaceEmojiSpan(metadata);
        ((Spannable)this.payload).setSpan(span, start, end, 33);
        return true;
    }

    /**
     * exists() is called twice, once for the log and once for the result, so the two can differ if
     * the file appears or vanishes in between.
     */
    public static boolean sdmFileExists() {
        File file = new File(com.huawei.location.sdm.SdmConstants.sdmFilePath);
        com.huawei.location.lite.common.log.LogConsole.i("SdmFileManager","the file isFileExist is " + file.exists());
        return file.exists();
    }

    /**
     * holder must be a Context. The File is created on the first call and cached in payload;
     * constructing it does not create the directory on disk.
     */
    public File getVolleyCacheDir() {
        if ((File)this.payload == null) {
            this.payload = new File(((Context)this.holder).getCacheDir(),"volley");
        }
        return (File)this.payload;
    }

    /**
     * Copies two parallel lists into primitive arrays, ints to payload and floats to holder at the
     * same index. The length comes from the first list, so a shorter second list throws
     * IndexOutOfBoundsException and a null element throws NullPointerException on unboxing.
     */
    public SdmCallbackHolder(ArrayList arrayList, ArrayList arrayList2) {
        this.kind = 1;
        int size = arrayList.size();
        this.payload = new int[size];
        this.holder = new float[size];
        for (int index = 0; index < size; index++) {
            ((int[])this.payload)[index] = ((Integer) arrayList.get(index)).intValue();
            ((float[])this.holder)[index] = ((Float) arrayList2.get(index)).floatValue();
        }
    }

    /**
     * Two values placed at positions 0.0 and 1.0.
     */
    public SdmCallbackHolder(int int1, int int2) {
        this.kind = 1;
        this.payload = new int[]{int1, int2};
        this.holder = new float[]{0.0f,1.0f};
    }

    /**
     * Three values evenly spaced, with the middle one at 0.5.
     */
    public SdmCallbackHolder(int int1, int int2, int int3) {
        this.kind = 1;
        this.payload = new int[]{int1, int2, int3};
        this.holder = new float[]{0.0f,0.5f,1.0f};
    }

    /**
     * payload stays null until getVolleyCacheDir fills it.
     */
    public SdmCallbackHolder(Context context) {
        this.kind = 20;
        this.holder = context;
        this.payload = null;
    }

    /**
     * The Messenger built from the binder is the target of sendMessage; the bundle is kept in
     * holder.
     */
    public SdmCallbackHolder(IBinder iBinder, Bundle bundle) {
        this.kind = 4;
        this.payload = new Messenger(iBinder);
        this.holder = bundle;
    }

    /**
     * The Rect is allocated once and reused as scratch space by every onApplyWindowInsets call.
     */
    public SdmCallbackHolder(ViewPager viewPager) {
        this.kind = 14;
        this.holder = viewPager;
        this.payload = new Rect();
    }

    /**
     * Pairs the input with a fresh 768-element short buffer in payload.
     */
    public SdmCallbackHolder(DecoderInput decoderInput) {
        this.kind = 8;
        this.holder = decoderInput;
        this.payload = new short[768];
    }

    /**
     * The pool caps the bytes it retains at 4096; performRequest reads response bodies through it
     * from holder, and the stack in payload executes each request.
     */
    public SdmCallbackHolder(BaseHttpStack httpStack) {
        this.kind = 18;
        ByteArrayPool bytePool = new ByteArrayPool(4096);
        this.payload = httpStack;
        this.holder = bytePool;
    }

    /**
     * Image-load success: holder must be the ProductDetailFragment and payload a Context; the
     * badge background is reset to the transparent colour.
     */
    @Override
    public void onSuccess() {
        ((ProductDetailFragment)this.holder).productDetailBinding.badge.setBackground(androidx.core.content.ContextCompat.getDrawable((Context)this.payload, R.color.transparent));
    }

    /**
     * Overwrites both fields: payload becomes the frame layout and holder the simple name of the
     * given class, replacing whatever the constructor stored. The returned chain wraps this
     * instance with the value 20.
     */
    public RxSingleChain setupRefreshFrame(Class pullToRefreshFrameLayout, PtrFrameLayout ptrFrameLayout) {
        payload = ptrFrameLayout;
        holder = pullToRefreshFrameLayout.getSimpleName();
        return new RxSingleChain(this, 20);
    }

    /**
     * Under kind 9, -1 is the value of DialogInterface.BUTTON_POSITIVE; holder must be a URI
     * string and payload the activity that starts the VIEW intent, and any other answer is
     * ignored.
     */
    @Override
    public void onDialogResult(int requestCode, int which, Bundle bundle) {
        switch (this.kind) {
        case 9:
            // A positive answer opens the stored URL.
            if (which == -1) {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                // Uri.parse does not validate the string, and startActivity throws
                // ActivityNotFoundException when no app handles the intent.
                intent.setData(Uri.parse((String) holder));
                ((AppCompatActivity) payload).startActivity(intent);
                break;
            }
            break;
        default:
            // Every other kind ignores which and sends message 2 to the ScanNfcFragment's handler,
            // so any dialog result, positive or not, triggers it.
            Handler handler = ((ScanNfcFragment) payload).visibilityHelper;
            handler.sendMessage(handler.obtainMessage(2));
            break;
        }
    }

    @Override
    public void onDialogCancel(int requestCode, Bundle bundle) {
        int currentKind = this.kind;
    }

    /**
     * holder must be the Handler whose thread runs the callback and payload the
     * FontRequestCallback. A code of 0 posts with the typeface; any other code is posted on its
     * own and the typeface is not used.
     */
    public void postResult(android.graphics.Typeface typeface, int code) {
        Handler mainHandler = (Handler)holder;
        androidx.core.provider.FontsContractCompat.FontRequestCallback listener = (androidx.core.provider.FontsContractCompat.FontRequestCallback)payload;
        if (code == 0) {
            mainHandler.post(new androidx.recyclerview.widget.x_2(listener, typeface, 1));
        } else {
            mainHandler.post(new androidx.emoji2.text.j_2(listener, code));
        }
    }

    /**
     * With no Handler in holder the request goes straight to the CityTileCallback in payload and
     * its bytes are returned; otherwise the tile id is queued as message 18 and an empty array is
     * returned at once, so the tile bytes never come back through this call.
     */
    @Override
    public byte[] get(long l) {
        Handler gHandler = (Handler)holder;
        if (gHandler == null) {
            CityTileCallback iCallback = (CityTileCallback)payload;
            byte[] bytes = new byte[0];
            if (iCallback != null) {
                Log.d("SdmLocationManager", "direct");
                return iCallback.get(l);
            }
            Log.e("SdmLocationManager", "hd and remote cb null");
            // Empty array when both holder and payload are null.
            return bytes;
        }
        Log.d("SdmLocationManager", "through hd");
        Bundle bundle = new Bundle();
        bundle.putLong("tileId", l);
        Message msg = Message.obtain();
        msg.what = 18;
        msg.setData(bundle);
        // Front of queue, so the tile request runs before messages already waiting on that
        // handler.
        gHandler.sendMessageAtFrontOfQueue(msg);
        return new byte[0];
    }

    /**
     * Returns whatever payload currently holds, which several methods overwrite or build lazily.
     */
    public Object getResult() {
        return this.payload;
    }

    /**
     * payload must be the Messenger from the IBinder constructor. replyTo lets the receiving side
     * answer through the given messenger; send throws RemoteException when the remote process has
     * died.
     */
    public void sendMessage(final int what, final Bundle bundle, final Messenger messenger) throws RemoteException {
        Message obtain = Message.obtain();
        obtain.what = what;
        // arg1 is always 1 for messages sent this way.
        obtain.arg1 = 1;
        obtain.setData(bundle);
        obtain.replyTo = messenger;
        ((Messenger) this.payload).send(obtain);
    }

    /**
     * payload takes the first object and holder the second, the reverse of the four-argument
     * constructor.
     */
    public SdmCallbackHolder(Object obj, Object obj2, int kind) {
        this.kind = kind;
        this.payload = obj;
        this.holder = obj2;
    }

    /**
     * payload holds the listener and holder the Sdm. Clearing payload at the end makes a second
     * call return early with "no need stop".
     */
    public void stopSdm() {
        Object listener = this.payload;
        if (listener == null) {
            com.huawei.location.lite.common.log.LogConsole.i("SdmWrapper", "no need stop");
            return;
        }
        Sdm sdm = (Sdm) this.holder;
        if (sdm == null) {
            com.huawei.location.lite.common.log.LogConsole.e("SdmWrapper", "no sdm to stop");
            return;
        }
        // The stop message is sent only while the worker thread is alive; otherwise only the handler
        // thread is quit.
        if (sdm.handler != null) {
            Thread workerThread = sdm.workerThread;
            if (workerThread != null && workerThread.isAlive()) {
                Handler sdmHandler = sdm.handler;
                int stopFlag = com.huawei.location.sdm.SdmConstants.stopFlag;
                sdmHandler.obtainMessage(2, listener).sendToTarget();
            }
        }
        // Runs whether or not the stop message was sent; handlerThread must be non-null at this
        // point.
        sdm.handlerThread.quitSafely();
        sdm.handlerThread = null;
        this.payload = null;
        com.huawei.location.lite.common.log.LogConsole.i("SdmWrapper", "sdm stop success");
    }

    // Collects the smallest insets consumed by any child and passes them on to the pager.
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // The view's own handling runs first; if it consumes the insets, the children are not
        // visited.
        WindowInsetsCompat applied = ViewCompat.onApplyWindowInsets(view, insets);
        if (applied.isConsumed()) {
            return applied;
        }
        int left = applied.getSystemWindowInsetLeft();
        // Starts from the view's remaining insets, so each minimum is taken against them.
        Rect rect = (Rect) this.payload;
        rect.left = left;
        rect.top = applied.getSystemWindowInsetTop();
        rect.right = applied.getSystemWindowInsetRight();
        rect.bottom = applied.getSystemWindowInsetBottom();
        ViewGroup pager = (ViewPager) this.holder;
        int childCount = pager.getChildCount();
        for (int index = 0; index < childCount; index++) {
            // Every child receives the same applied insets, not what an earlier child left.
            // Example: with top 48, if one child returns 0 and another 48, rect.top ends at 0.
            WindowInsetsCompat childInsets = ViewCompat.dispatchApplyWindowInsets(pager.getChildAt(index), applied);
            rect.left = Math.min(childInsets.getSystemWindowInsetLeft(), rect.left);
            rect.top = Math.min(childInsets.getSystemWindowInsetTop(), rect.top);
            rect.right = Math.min(childInsets.getSystemWindowInsetRight(), rect.right);
            rect.bottom = Math.min(childInsets.getSystemWindowInsetBottom(), rect.bottom);
        }
        // The pager reports the per-side minimum as its remaining insets.
        return applied.replaceSystemWindowInsets(rect.left, rect.top, rect.right, rect.bottom);
    }

    /**
     * Image-load failure: the cart item's image URI is passed to UcsCredential.logArgs and the
     * badge shows the noimage placeholder; holder must be the ProductDetailFragment.
     */
    @Override
    public void onError(Exception e) {
        Object[] args = {MembersApplication.getSharedObjects().cartItem.getEcImageUri()};
        UcsCredential.logArgs(args);
        ((ProductDetailFragment) this.holder).productDetailBinding.badge.setImageResource(R.mipmap.noimage);
    }

    /**
     * Each loop pass is one attempt; it ends by returning a response or throwing, and a retryable
     * failure only falls through to advance the retry policy and loop again.
     */
    @Override // Network
    public NetworkResponse performRequest(Request request) throws VolleyError {
        // Taken once before the loop, so reported times and the slow-request check include all
        // earlier attempts.
        long requestStart = SystemClock.elapsedRealtime();
        while (true) {
            HttpResponse httpResponse = null;
            byte[] responseContents = null;
            RxSingleChain retryInfo;
            try {
                Map<String, String> headers;
                com.android.volley.Cache.Entry entry = request.getCacheEntry();
                // Without a cache entry no conditional headers are sent.
                if (entry == null) {
                    headers = Collections.emptyMap();
                } else {
                    Map<String, String> headers2 = new HashMap<>();
                    String str = entry.etag;
                    // The stored ETag lets the server reply 304 when the resource is unchanged.
                    if (str != null) {
                        headers2.put("If-None-Match", str);
                    }
                    long lastModified = entry.lastModified;
                    if (lastModified > 0) {
                        // Locale.US and GMT keep the RFC 1123 date in English names and UTC
                        // whatever the device settings are.
                        SimpleDateFormat dateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
                        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
                        headers2.put("If-Modified-Since", dateFormat.format(new Date(lastModified)));
                    }
                    headers = headers2;
                }
                httpResponse = ((BaseHttpStack)payload).executeRequest(request, headers);

                int statusCode = httpResponse.getStatusCode();
                List responseHeaders = Collections.unmodifiableList(httpResponse.getHeaders());
                // A 304 returns at once with no body read; AppHelper builds the response from the
                // request, elapsed time and headers.
                if (statusCode == 304) {
                    return AppHelper.createNotModifiedResponse(request, SystemClock.elapsedRealtime() - requestStart, responseHeaders);
                }
                InputStream responseStream = httpResponse.getContent();
                if (responseStream != null) {
                    // The body is read through the shared ByteArrayPool, passing the declared
                    // content length.
                    responseContents = AppHelper.readStreamToBytes(responseStream, httpResponse.getContentLength(), (ByteArrayPool) this.holder);
                } else {
                    // A missing body becomes an empty array, so a status error later still has
                    // contents and is classified by its code rather than as a network error.
                    responseContents = new byte[0];
                }
                long requestLifetime = SystemClock.elapsedRealtime() - requestStart;
                // Logs every response when VolleyLog.DEBUG is on, otherwise only slow ones. A request
                // that took 3200 ms is logged; one that took 3000 ms is not.
                if (VolleyLog.DEBUG || requestLifetime > 3000) {
                    String responseContentsStr;
                    Object[] objArr = new Object[5];
                    objArr[0] = request;
                    objArr[1] = Long.valueOf(requestLifetime);
                    if (responseContents != null) {
                        responseContentsStr = String.valueOf(responseContents.length);
                    } else {
                        responseContentsStr = "null";
                    }
                    objArr[2] = responseContentsStr;
                    objArr[3] = Integer.valueOf(statusCode);
                    objArr[4] = Integer.valueOf(request.getRetryPolicy().getCurrentRetryCount());
                    VolleyLog.d("HTTP response for request=<%s> [lifetime=%d], [size=%s], [rc=%d], [retryCount=%s]", objArr);
                }
                // Non-2xx codes are raised as IOException so they share the error handling below,
                // with httpResponse and responseContents already set.
                if (statusCode < 200 || statusCode > 299) {
                    throw new IOException();
                }
                return new NetworkResponse(statusCode, responseContents, false, SystemClock.elapsedRealtime() - requestStart, responseHeaders);
            } catch (SocketTimeoutException e) {
                // Socket timeouts are always offered to the retry policy.
                retryInfo = new RxSingleChain("socket", new TimeoutError(), 19);
            } catch (MalformedURLException e2) {
                // A malformed URL cannot succeed on retry, so it is rethrown unchecked at once.
                throw new RuntimeException("Bad URL " + request.getUrl(), e2);
            } catch (IOException e3) {
                // With a response, the status code decides; without one, the connection failed
                // before any reply.
                if (httpResponse != null) {
                    int statusCode = httpResponse.getStatusCode();
                    VolleyLog.e("Unexpected response code %d for %s", new Object[]{Integer.valueOf(statusCode), request.getUrl()});
                    if (responseContents != null) {
                        List responseHeaders = Collections.unmodifiableList(httpResponse.getHeaders());
                        NetworkResponse networkResponse = new NetworkResponse(statusCode, responseContents, false, SystemClock.elapsedRealtime() - requestStart, responseHeaders);
                        // 401 and 403 are retried as auth failures. Other 4xx codes fail at once
                        // with ClientError and are never retried.
                        if (statusCode == 401 || statusCode == 403) {
                            retryInfo = new RxSingleChain("auth", new AuthFailureError(networkResponse), 19);
                        } else if (statusCode < 400 || statusCode > 499) {
                            // 5xx codes are retried only when the request allows it. Any other
                            // code outside 200–299, for example 302, fails with ServerError and no retry.
                            if (statusCode < 500 || statusCode > 599 || !request.shouldRetryServerErrors()) {
                                throw new ServerError(networkResponse);
                            }
                            retryInfo = new RxSingleChain("server", new ServerError(networkResponse), 19);
                        } else {
                            throw new ClientError(networkResponse);
                        }
                    } else {
                        // Reached when headers arrived but reading the body threw, so no contents
                        // exist; this retries as a NetworkError.
                        retryInfo = new RxSingleChain("network", new NetworkError(), 19);
                    }
                } else if (request.shouldRetryConnectionErrors()) {
                    // Connection failures are retried only when the request allows it; otherwise
                    // NoConnectionError wraps the cause.
                    retryInfo = new RxSingleChain("connection", new NoConnectionError(), 19);
                } else {
                    throw new NoConnectionError(e3);
                }
            }

            // Advance the retry policy; gives up with the stored error when no attempts remain.
            String logPrefix = (String) retryInfo.second;
            // timeoutMs is read before retry changes it, so the markers record the timeout of the
            // attempt that just failed, not the next one.
            RetryPolicy retryPolicy = request.getRetryPolicy();
            int timeoutMs = request.getTimeoutMs();
            try {
                // The error is read from first and the marker prefix from second of the chain
                // built in the catch.
                VolleyError error = (VolleyError) retryInfo.first;
                RetryPolicy policy = retryPolicy;
                // retry raises the counter before the check, so the policy's max retries is the
                // number of retries after the first attempt. With 1, the first failure retries and
                // the second gives up. The timeout grows by the backoff multiplier on each retry. A
                // timeout of 2500 ms with a multiplier of 1.0 becomes 5000 ms.
                policy.retry(error);
            } catch (VolleyError e4) {
                // Giving up rethrows the policy's error, which ends the loop.
                request.addMarker(logPrefix + "-timeout-giveup [timeout=" + timeoutMs + "]");
                throw e4;
            }
            // The loop then repeats with freshly built conditional headers.
            request.addMarker(logPrefix + "-retry [timeout=" + timeoutMs + "]");
        }
    }
}
