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
import androidx.core.view.d1_2;
import androidx.core.view.m2_2;
import androidx.core.view.y_2;
import androidx.emoji2.text.a0_2;
import androidx.emoji2.text.b0_2;
import androidx.emoji2.text.d0_2;
import androidx.emoji2.text.r_2;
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

import holders.ValueHolder;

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

import q7.f_2;

import app.util3.l_2;

import smsauth.CheckSmsAuthStatusRequest;
import smsauth.SmsAuthCallback;
import smsauth.SmsAuthListener;
import smsauth.SmsAuthService;

import t1.h_2;
import t1.j_2;
import t1.k_2;
import t1.q_2;
import t1.s_2;
import t1.v_2;
import t1.w_2;
import t1.x_2;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Scheduler;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Timed;

public final class SdmCallbackHolder implements r_2, f_2, DialogListener, Function, y_2, h_2, s_2, CityTileCallback {
    public Object payload;
    public Object holder;
    // Selects which of the merged callback behaviours this instance provides.
    public final int kind;

    public SdmCallbackHolder(int i2) {
        this.kind = i2;
    }

    private final void ignoreDialogEvent(int requestCode, Bundle bundle) {
    }

    private final void ignoreDialogExtras(int requestCode, Bundle bundle) {
    }

    @Override // t1.s_2
    public void i(t1.y_2 responseError) {
        u_2 responseQueue = (u_2) this.payload;
        HashMap hashMap = (HashMap) responseQueue.c;
        String cacheKey = (String) this.holder;
        // Only a request still waiting in map c gets the error. A second error for the same key,
        // or one for an unknown key, is dropped because remove returns null.
        u1.d_2 request = (u1.d_2) hashMap.remove(cacheKey);
        if (request != null) {
            request.c = responseError;
            ((HashMap) responseQueue.d).put(cacheKey, request);
            Runnable runnable = (Runnable) responseQueue.f;
            // At most one delayed delivery is posted while f is set. Errors arriving before it
            // runs join the batch in map d instead of scheduling another runnable.
            if (runnable == null) {
                Runnable runnable2 = new u0_2(responseQueue, 23);
                responseQueue.f = runnable2;
                ((Handler) responseQueue.e).postDelayed(runnable2, 100L);
            }
        }
    }

    @Override
    public Object apply(Object object) {
        switch (this.kind) {
            case 11:
                TimeUnit timeUnit = (TimeUnit)this.payload;
                long time = ((Scheduler) this.holder).now(timeUnit);
                return new Timed(object, time, timeUnit);
            case 15:
                return ((BiFunction)this.payload).apply(this.holder, object);
            default: {
                Observable observable = (Observable)object;
                Object objectA = ((Function)this.payload).apply(observable);

                Objects.requireNonNull(objectA, "The selector returned a null ObservableSource");
                return Observable.wrap((ObservableSource)objectA).observeOn((Scheduler)this.holder);
            }
        }
    }

    public SdmCallbackHolder(Object obj, int i_10, Object obj2, boolean z) {
        this.kind = i_10;
        this.holder = obj;
        this.payload = obj2;
    }

    public void checkSmsAuthStatus(SmsAuthCallback callback) {
        SmsAuthListener successListener = new SmsAuthListener(callback, 0);
        SmsAuthListener errorListener = new SmsAuthListener(callback, 1);
        SmsAuthService service = (SmsAuthService)payload;
        BaseRequest request = new CheckSmsAuthStatusRequest(service, successListener, errorListener);
        request.setMethod(1);
        request.setUrlPath("/engine/api/PointPartner/CheckSMSAuthStatus/20181024");
        ((t1.r_2)holder).a(request);
    }

    @Override
    public boolean c(CharSequence charSequence, int start, int end, a0_2 metadata) {
        if ((metadata.c & 4) > 0) {
            return true;
        }
        // The span target is created once, on the first match, and reused for the rest of the
        // text. A Spannable input is wrapped as is; any other text is copied first.
        if (this.payload == null) {
            Spannable spannable;
            if (charSequence instanceof Spannable) {
                spannable = (Spannable)charSequence;
            } else {
                spannable = new SpannableString(charSequence);
            }
            this.payload = new d0_2(spannable);
        }
        b0_2 span = new b0_2(metadata);
        ((d0_2)this.payload).setSpan(span, start, end, 33);
        return true;
    }

    public static boolean sdmFileExists() {
        File file = new File(g5.a_2.b);
        com.huawei.location.lite.common.log.LogConsole.i("SdmFileManager","the file isFileExist is " + file.exists());
        return file.exists();
    }

    public File getVolleyCacheDir() {
        // The path is built once and cached. new File does not create the directory on disk.
        if ((File)this.payload == null) {
            this.payload = new File(((Context)this.holder).getCacheDir(),"volley");
        }
        return (File)this.payload;
    }

    public SdmCallbackHolder(ArrayList arrayList, ArrayList arrayList2) {
        this.kind = 1;
        int size = arrayList.size();
        this.payload = new int[size];
        this.holder = new float[size];
        // payload[i] pairs with holder[i]. The second list must be at least as long as the first,
        // and a null element in either list throws when unboxed.
        for (int index = 0; index < size; index++) {
            ((int[])this.payload)[index] = ((Integer) arrayList.get(index)).intValue();
            ((float[])this.holder)[index] = ((Float) arrayList2.get(index)).floatValue();
        }
    }

    public SdmCallbackHolder(int int1, int int2) {
        this.kind = 1;
        // Two values get the positions 0 and 1.
        this.payload = new int[]{int1, int2};
        this.holder = new float[]{0.0f,1.0f};
    }

    public SdmCallbackHolder(int int1, int int2, int int3) {
        this.kind = 1;
        // Three values are spaced evenly at 0, 0.5 and 1.
        this.payload = new int[]{int1, int2, int3};
        this.holder = new float[]{0.0f,0.5f,1.0f};
    }

    public SdmCallbackHolder(Context context) {
        this.kind = 20;
        this.holder = context;
        this.payload = null;
    }

    public SdmCallbackHolder(IBinder iBinder, Bundle bundle) {
        this.kind = 4;
        this.payload = new Messenger(iBinder);
        this.holder = bundle;
    }

    public SdmCallbackHolder(ViewPager viewPager) {
        this.kind = 14;
        this.holder = viewPager;
        this.payload = new Rect();
    }

    public SdmCallbackHolder(DecoderInput decoderInput) {
        this.kind = 8;
        this.holder = decoderInput;
        this.payload = new short[768];
    }

    public SdmCallbackHolder(n4.a_2 httpStack) {
        this.kind = 18;
        u1.a_2 bytePool = new u1.a_2();
        this.payload = httpStack;
        this.holder = bytePool;
    }

    @Override
    public void onSuccess() {
        ((ProductDetailFragment)this.holder).productDetailBinding.badge.setBackground(z.h_2.getDrawable((Context)this.payload, R.color.transparent));
    }

    public ValueHolder setupRefreshFrame(Class pullToRefreshFrameLayout, PtrFrameLayout ptrFrameLayout) {
        payload = ptrFrameLayout;
        holder = pullToRefreshFrameLayout.getSimpleName();
        return new ValueHolder(this, 20);
    }

    @Override
    public void onDialogResult(int requestCode, int which, Bundle bundle) {
        switch (this.kind) {
        case 9:
            // A positive answer opens the stored URL.
            if (which == -1) {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                intent.setData(Uri.parse((String) holder));
                ((AppCompatActivity) payload).startActivity(intent);
                break;
            }
            break;
        // Every other kind sends message 2 to the scan fragment for any button, including a
        // negative answer.
        default:
            Handler handler = ((ScanNfcFragment) payload).handler;
            handler.sendMessage(handler.obtainMessage(2));
            break;
        }
    }

    @Override
    public void onDialogCancel(int requestCode, Bundle bundle) {
        int currentKind = this.kind;
    }

    public void postResult(g0.e_2 result) {
        int code = result.b;
        Handler mainHandler = (Handler)holder;
        y2.d_2 listener = (y2.d_2)payload;
        // Code 0 delivers the result value; any other code is passed to the listener as is. Both
        // are posted to the handler's thread rather than called directly.
        if (code == 0) {
            mainHandler.post(new androidx.recyclerview.widget.x_2(listener, result.a, 1));
        } else {
            mainHandler.post(new androidx.emoji2.text.j_2(listener, code));
        }
    }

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
            // With neither a handler nor a callback, an empty array is returned rather than null.
            Log.e("SdmLocationManager", "hd and remote cb null");
            return bytes;
        }
        // With a handler present, the tile is requested by a message put at the front of its
        // queue, and the return value is always an empty array, not the tile.
        Log.d("SdmLocationManager", "through hd");
        Bundle bundle = new Bundle();
        bundle.putLong("tileId", l);
        Message msg = Message.obtain();
        msg.what = 18;
        msg.setData(bundle);
        gHandler.sendMessageAtFrontOfQueue(msg);
        return new byte[0];
    }

    @Override
    public Object getResult() {
        return this.payload;
    }

    public void sendMessage(final int what, final Bundle bundle, final Messenger messenger) throws RemoteException {
        Message obtain = Message.obtain();
        obtain.what = what;
        obtain.arg1 = 1;
        obtain.setData(bundle);
        // Replies from the remote side come back through the given messenger.
        obtain.replyTo = messenger;
        ((Messenger) this.payload).send(obtain);
    }

    public SdmCallbackHolder(Object obj, Object obj2, int kind) {
        this.kind = kind;
        this.payload = obj;
        this.holder = obj2;
    }

    public void stopSdm() {
        a4.a_2 listener = (a4.a_2) this.payload;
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
        sdm.handlerThread.quitSafely();
        sdm.handlerThread = null;
        // Clearing payload makes a later call return early with "no need stop".
        this.payload = null;
        com.huawei.location.lite.common.log.LogConsole.i("SdmWrapper", "sdm stop success");
    }

    // Collects the smallest insets consumed by any child and passes them on to the pager.
    @Override
    public m2_2 onApplyWindowInsets(View view, m2_2 insets) {
        m2_2 applied = d1_2.j(view, insets);
        if (applied.a.m()) {
            return applied;
        }
        // rect is reused across calls and fully overwritten before the loop, so no earlier values
        // carry over.
        int left = applied.b();
        Rect rect = (Rect) this.payload;
        rect.left = left;
        rect.top = applied.d();
        rect.right = applied.c();
        rect.bottom = applied.a();
        ViewGroup pager = (ViewPager) this.holder;
        int childCount = pager.getChildCount();
        for (int index = 0; index < childCount; index++) {
            // Every child gets the same applied insets, not what the previous child left over. The
            // result keeps the smallest value per side. Children reporting left 0 and 24 leave
            // left at 0.
            m2_2 childInsets = d1_2.b(pager.getChildAt(index), applied);
            rect.left = Math.min(childInsets.b(), rect.left);
            rect.top = Math.min(childInsets.d(), rect.top);
            rect.right = Math.min(childInsets.c(), rect.right);
            rect.bottom = Math.min(childInsets.a(), rect.bottom);
        }
        return applied.f(rect.left, rect.top, rect.right, rect.bottom);
    }

    @Override
    public void onError() {
        Object[] args = {MembersApplication.getInstance().appPreferences.getEcImageUri()};
        UcsCredential.logArgs(args);
        ((ProductDetailFragment) this.holder).productDetailBinding.badge.setImageResource(R.mipmap.noimage);
    }

    @Override // t1.h_2
    public k_2 e(q_2 request) throws t1.y_2 {
        long requestStart = SystemClock.elapsedRealtime();
        while (true) {
            u1.a_2 httpResponse = null;
            byte[] responseContents = null;
            ValueHolder retryInfo;
            try {
                Map<String, String> headers;
                t1.b_2 entry = request.getCacheEntry();
                // Without a cache entry no conditional headers are sent, and the server returns a
                // full body.
                if (entry == null) {
                    headers = Collections.emptyMap();
                } else {
                    Map<String, String> headers2 = new HashMap<>();
                    String str = entry.b;
                    if (str != null) {
                        headers2.put("If-None-Match", str);
                    }
                    long lastModified = entry.d;
                    // A stored time of 0 or less means it is unknown, so If-Modified-Since is left
                    // out.
                    if (lastModified > 0) {
                        // HTTP dates must be in GMT with English day and month names, so the
                        // format fixes Locale.US and the GMT zone regardless of device settings.
                        SimpleDateFormat dateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
                        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
                        headers2.put("If-Modified-Since", dateFormat.format(new Date(lastModified)));
                    }
                    headers = headers2;
                }
                httpResponse = ((n4.a_2)payload).o(request, headers);

                int statusCode = httpResponse.a;
                List responseHeaders = Collections.unmodifiableList(httpResponse.c);
                // 304 means the cached copy is still valid, so no body is read and the response is
                // built from the request's cache entry.
                if (statusCode == 304) {
                    return l_2.j(request, SystemClock.elapsedRealtime() - requestStart, responseHeaders);
                }
                InputStream responseStream = (InputStream) httpResponse.d;
                if (responseStream != null) {
                    responseContents = l_2.k(responseStream, httpResponse.b, (u1.a_2) this.holder);
                } else {
                    // A response with no stream is treated as an empty body rather than null, so
                    // the length logged below is 0.
                    responseContents = new byte[0];
                }
                long requestLifetime = SystemClock.elapsedRealtime() - requestStart;
                // Logs every response when t1.b0_2.a is on, otherwise only slow ones. A request
                // that took 3200 ms is logged; one that took 3000 ms is not.
                if (t1.b0_2.a || requestLifetime > 3000) {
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
                    objArr[4] = Integer.valueOf(((t1.f_2) request.getRetryPolicy()).b);
                    t1.b0_2.b("HTTP response for request=<%s> [lifetime=%d], [size=%s], [rc=%d], [retryCount=%s]", objArr);
                }
                // Non-2xx codes are turned into an IOException so they share the catch path below.
                // responseContents is already filled, so that path can build a full response from
                // it.
                if (statusCode < 200 || statusCode > 299) {
                    throw new IOException();
                }
                return new k_2(statusCode, responseContents, false, SystemClock.elapsedRealtime() - requestStart, responseHeaders);
            } catch (SocketTimeoutException e) {
                retryInfo = new ValueHolder("socket", new x_2(), 19);
            } catch (MalformedURLException e2) {
                // A bad URL can never succeed, so it escapes the loop unchecked instead of being
                // retried.
                throw new RuntimeException("Bad URL " + request.getUrl(), e2);
            } catch (IOException e3) {
                if (httpResponse != null) {
                    int statusCode = httpResponse.a;
                    t1.b0_2.c("Unexpected response code %d for %s", new Object[]{Integer.valueOf(statusCode), request.getUrl()});
                    // A response with no body read means the failure happened while reading the
                    // stream, so it is retried as a network error.
                    if (responseContents != null) {
                        List responseHeaders = Collections.unmodifiableList(httpResponse.c);
                        k_2 networkResponse = new k_2(statusCode, responseContents, false, SystemClock.elapsedRealtime() - requestStart, responseHeaders);
                        // 401 and 403 are retried as auth failures. Other 4xx codes fail at once
                        // with e_2 and are never retried.
                        if (statusCode == 401 || statusCode == 403) {
                            retryInfo = new ValueHolder("auth", new t1.a_2(networkResponse), 19);
                        } else if (statusCode < 400 || statusCode > 499) {
                            // 5xx codes are retried only when the request allows it. Any other
                            // code outside 200–299, for example 302, fails with w_2 and no retry.
                            if (statusCode < 500 || statusCode > 599 || !request.shouldRetryServerErrors()) {
                                throw new w_2(networkResponse);
                            }
                            retryInfo = new ValueHolder("server", new w_2(networkResponse), 19);
                        } else {
                            throw new t1.e_2(networkResponse);
                        }
                    } else {
                        retryInfo = new ValueHolder("network", new j_2(), 19);
                    }
                } else if (request.shouldRetryConnectionErrors()) {
                    retryInfo = new ValueHolder("connection", new t1.l_2(), 19);
                } else {
                    throw new t1.l_2(e3);
                }
            }

            // Advance the retry policy; gives up with the stored error when no attempts remain.
            String logPrefix = (String) retryInfo.second;
            v_2 retryPolicy = request.getRetryPolicy();
            int timeoutMs = request.getTimeoutMs();
            try {
                t1.y_2 error = (t1.y_2) retryInfo.first;
                t1.f_2 policy = (t1.f_2) retryPolicy;
                // The counter is raised before the check, so c is the number of retries after the
                // first attempt. With c of 1, the first failure retries and the second gives up.
                int retryCount = ++policy.b;
                int currentTimeout = policy.a;
                // The timeout grows by factor d on each retry. A timeout of 2500 ms with d of 1.0
                // becomes 5000 ms.
                policy.a = currentTimeout + (int) (currentTimeout * policy.d);
                if (retryCount > policy.c) {
                    throw error;
                }
            } catch (t1.y_2 e4) {
                request.addMarker(logPrefix + "-timeout-giveup [timeout=" + timeoutMs + "]");
                throw e4;
            }
            request.addMarker(logPrefix + "-retry [timeout=" + timeoutMs + "]");
        }
    }
}
