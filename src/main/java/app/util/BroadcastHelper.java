/*
 * Static helpers, most of which build Intents with fixed app action strings and send them through
 * the application context held by MembersApplication.instance, so that instance must exist before
 * any send call. Every error broadcast goes through sendErrorBroadcast, which adds the title and
 * message only when they are non-empty. The remaining helpers copy byte arrays, register receivers
 * by API level, read a theme attribute's resource id, and drive an RxJava source on the calling
 * thread through blockingSubscribe.
 */
package app.util;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.TextUtils;

import com.prirenia.members.MembersApplication;
import com.prirenia.members.R;

import app.callbacks.UiEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.observers.BlockingObserver;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.internal.util.NotificationLite;

public abstract class BroadcastHelper {

    /**
     * Null input gives null; otherwise a new array of the same length is returned, so later writes
     * to one array don't show in the other.
     */
    public static byte[] copyBytes(byte[] original) {
        if (original == null) {
            return null;
        } else {
            return Arrays.copyOf(original, original.length);
        }
    }

    public static void registerReceiverCompat(Activity activity, BroadcastReceiver receiver, IntentFilter filter) {
        // From API level 28 registration goes through b_2.m; below that the receiver is registered
        // directly on the activity, with the same receiver and filter either way.
        if (Build.VERSION.SDK_INT >= 28) {
            com.google.firebase.heartbeatinfo.b_2.m(activity, receiver, filter);
        } else {
            activity.registerReceiver(receiver, filter);
        }
    }

    public static int getThemeResourceId(Context context, int attr) {
        // The attrs array holds only attr, so index 0 below refers to it, resolved against the
        // Animation_Activity style.
        TypedArray themeTypedArray = context.obtainStyledAttributes(android.R.style.Animation_Activity, new int[]{attr});
        // If the attribute has no resource id, the result is -1.
        int themeResourceId = themeTypedArray.getResourceId(0, -1);
        // The TypedArray is recycled before returning; the int already read stays valid.
        themeTypedArray.recycle();
        return themeResourceId;
    }

    public static void sendDataChanged(Integer... ids) {
        // The varargs are copied into an ArrayList because putIntegerArrayListExtra takes an
        // ArrayList; a call with no ids sends no broadcast.
        List<Integer> intArrayList = new ArrayList<Integer>(Arrays.asList(ids));
        if (!intArrayList.isEmpty()) {
            Intent intent = new Intent();
            intent.setAction("com.prirenia.members.ACTION_DATA_CHANGED");
            intent.putIntegerArrayListExtra("com.prirenia.members.DATA_KEY", (ArrayList<Integer>) intArrayList);
            MembersApplication.instance.appContext.sendBroadcast(intent);
        }
    }

    public static void sendApplicationStatus(UiEvent event) {
        Intent intent = new Intent();
        intent.setAction("com.prirenia.members.ACTION_APPLICATION_STATUS");
        intent.putExtra("com.prirenia.members.APPLICATION_STATUS_KEY", event);
        MembersApplication.instance.appContext.sendBroadcast(intent);
    }

    public static void sendLoginStatus(boolean status) {
        Intent intent = new Intent();
        intent.setAction("com.prirenia.members.ACTION_LOGIN_STATUS");
        intent.putExtra("com.prirenia.members.LOGIN_STATUS_KEY", status);
        MembersApplication.instance.appContext.sendBroadcast(intent);
    }

    public static void sendError(String title, String message) {
        // Same as sendErrorWithRetry with isRetryNeeded false; both label the button with
        // dialog_negative_close.
        sendErrorBroadcast(title, message, R.string.dialog_negative_close, false);
    }

    public static void sendErrorWithRetry(String title, String message, boolean isRetryNeeded) {
        sendErrorBroadcast(title, message, R.string.dialog_negative_close, isRetryNeeded);
    }

    public static void sendErrorBroadcast(String title, String message, int buttonTextId, boolean isRetryNeeded) {
        Intent intent = new Intent();
        intent.setAction("com.prirenia.members.ACTION_ERROR_OCCURRED");
        // A null or empty title leaves the extra out, so receivers see it as absent, not as an
        // empty string; the message below works the same way.
        if (!TextUtils.isEmpty(title)) {
            intent.putExtra("com.prirenia.members.ERROR_TITLE_KEY", title);
        }
        if (!TextUtils.isEmpty(message)) {
            intent.putExtra("com.prirenia.members.ERROR_MESSAGE_KEY", message);
        }
        // The button label is sent as a string resource id, not as text, and the retry flag is
        // always present.
        intent.putExtra("com.prirenia.members.ERROR_BUTTON_TEXT_KEY", buttonTextId);
        intent.putExtra("com.prirenia.members.ERROR_RETRY_NEEDED_KEY", isRetryNeeded);
        MembersApplication.instance.appContext.sendBroadcast(intent);
    }

    public static void blockingSubscribe(ObservableSource source, final Observer observer) {
        // An unbounded queue that BlockingObserver fills from whatever thread the source emits on
        // and that is drained here on the calling thread.
        LinkedBlockingQueue queue = new LinkedBlockingQueue();
        BlockingObserver disposableAwaitObserver = new BlockingObserver(queue);
        // The observer gets the BlockingObserver as its Disposable before the source is
        // subscribed, so it can end the loop from inside its own callbacks.
        observer.onSubscribe(disposableAwaitObserver);
        source.subscribe(disposableAwaitObserver);
        while (!disposableAwaitObserver.isDisposed()) {
            // A non-blocking poll comes first; take() waits only when the queue is empty.
            Object v = queue.poll();
            if (v == null) {
                try {
                    v = queue.take();
                } catch (InterruptedException e) {
                    // On interrupt the upstream is disposed and the InterruptedException goes to
                    // observer.onError, which ends the loop.
                    disposableAwaitObserver.dispose();
                    observer.onError(e);
                    break;
                }
            }
            // The loop ends once disposed, when the BlockingObserver.TERMINATED value is taken, or
            // when NotificationLite.acceptFull returns true for the value.
            if (disposableAwaitObserver.isDisposed() || v == BlockingObserver.TERMINATED || NotificationLite.acceptFull(v, observer)) {
                break;
            }
        }
    }

    /**
     * All three handlers go to ObjectHelper.requireNonNull before anything subscribes. The call
     * blocks through blockingSubscribe.
     */
    public static void subscribeWithHandlers(ObservableSource source, Consumer onNext, Consumer onError, Action onComplete) {
        ObjectHelper.requireNonNull(onNext, "onNext is null");
        ObjectHelper.requireNonNull(onError, "onError is null");
        ObjectHelper.requireNonNull(onComplete, "onComplete is null");
        // Functions.emptyConsumer fills the onSubscribe slot, so the handlers see only items, the
        // error and completion.
        blockingSubscribe(source, new LambdaObserver(onNext, onError, onComplete, Functions.emptyConsumer()));
    }
}
