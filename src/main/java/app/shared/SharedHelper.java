/*
 * Bundles one callback object and a set of static helpers in a single class. An instance acts as a
 * view-model factory, a dialog listener, a load callback and a screen-name source, and its final
 * kind value decides what the dialog-result, result and error callbacks do. The standalone helpers
 * classify HTTP header names, drop a response body, bind Realm query arguments as native pointers
 * and turn values into JSON text. toJson dispatches on the runtime type and recurses into map
 * values, collection and array elements and annotated fields, so nested structures are written
 * depth-first into string builders. Apart from kind, instances hold no state.
 */
package app.shared;

import app.handlers.UcsCredential;

import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.util.Log;

import androidx.databinding.Observable;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import android.text.TextUtils;

import base.BasePresenter;

import app.callbacks.ScreenName;

import com.prirenia.members.MembersApplication;


import app.dialogs.DialogListener;

import androidx.core.provider.FontsContractCompat.FontInfo;

import app.fragments.TPointCooperationFragment;

import http2.PointsHost;

import io.realm.RealmAny;
import io.realm.RealmAnyOperator;
import io.realm.internal.TableQuery;
import io.realm.internal.core.NativeRealmAny;
import io.realm.internal.objectstore.OsKeyPathMapping;

import asset.loader.LoadCallback;


import okhttp3.Response;

import screen.ScreenContext;

import androidx.emoji2.text.SpannableBuilder;

import web.HtmlWebViewClient;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.AccessController;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

/**
 * Interface callbacks branch only on kind, so instances created with different kind values act as
 * different listeners while sharing one class.
 */
public class SharedHelper implements ViewModelProvider.Factory, HtmlWebViewClient, ScreenName, DialogListener, LoadCallback {

    /**
     * Declared volatile so a write from one thread is seen by reads on other threads without
     * further locking.
     */
    public static volatile SharedHelper instance;

    // Selects which of the shared callback behaviours this instance performs.
    public final int kind;

    /**
     * Stores the behaviour selector with no side effects; unlike the no-argument constructor it
     * does no reflective setup and cannot throw.
     */
    public SharedHelper(int kind) {
        this.kind = kind;
    }

    // Installs the Huawei keystore provider through reflection.
    public SharedHelper() throws BasePresenter {
        this.kind = 0;
        // getMethod with a null parameter list looks up a no-argument method, and invoke with a
        // null target calls it as a static method. Each of the three failure paths rethrows a
        // BasePresenter whose message is the fixed prefix followed by the cause's message, without
        // keeping the cause itself.
        try {
            Method method = Class.forName("com.huawei.security.keystore.HwUniversalKeyStoreProvider").getMethod("install", null);
            method.setAccessible(true);
            method.invoke(null, null);
        } catch (ClassNotFoundException | NoSuchMethodException e) {
            throw new BasePresenter(new StringBuilder("install HwKeyStore fail:").append(e.getMessage()).toString());
        } catch (InvocationTargetException e) {
            throw new BasePresenter(new StringBuilder("install HwKeyStore fail:").append(e.getMessage()).toString());
        } catch (IllegalAccessException e) {
            throw new BasePresenter(new StringBuilder("install HwKeyStore fail:").append(e.getMessage()).toString());
        }
    }

    private final void onPrimaryEvent(int requestCode, int resultCode, Bundle bundle) {
    }

    private final void onSecondaryEvent(int requestCode, int resultCode, Bundle bundle) {
    }

    private final void onTertiaryEvent(int requestCode, int resultCode, Bundle bundle) {
    }

    private final void onQuaternaryEvent(int requestCode, int resultCode, Bundle bundle) {
    }

    private final void onQuinaryEvent(int requestCode, int resultCode, Bundle bundle) {
    }

    private final void onSerializableEvent(int i, Serializable serializable) {
    }

    private final void onReset() {
    }

    private final void onStartEvent(int requestCode, Bundle bundle) {
    }

    private final void onStopEvent(int requestCode, Bundle bundle) {
    }

    private final void onPauseEvent(int requestCode, Bundle bundle) {
    }

    private final void onResumeEvent(int requestCode, Bundle bundle) {
    }

    private final void onSaveEvent(int requestCode, Bundle bundle) {
    }

    private final void onDestroyEvent(int requestCode, Bundle bundle) {
    }

    private final void onCreateEvent(int requestCode, Bundle bundle) {
    }

    private final void onActivityEvent(int requestCode, int resultCode, Bundle bundle) {
    }

    /**
     * Returns false for the eight header names listed, compared case-insensitively, and true for
     * every other name; for example "keep-alive" gives false and "Content-Type" gives true. A null
     * name matches none of them and so gives true.
     */
    public static boolean isEndToEndHeader(String str) {
        return ("Connection".equalsIgnoreCase(str) || "Keep-Alive".equalsIgnoreCase(str) || "Proxy-Authenticate".equalsIgnoreCase(str) || "Proxy-Authorization".equalsIgnoreCase(str) || "TE".equalsIgnoreCase(str) || "Trailers".equalsIgnoreCase(str) || "Transfer-Encoding".equalsIgnoreCase(str) || "Upgrade".equalsIgnoreCase(str)) ? false : true;
    }

    /**
     * Returns the same object when the response is null or has no body, so callers can pass either
     * without checks; otherwise builds a new response through newBuilder with the body set to
     * null.
     */
    public static final Response stripBody(Response response) {
        if ((response != null ? response.body() : null) == null) {
            return response;
        }
        Response.Builder builder = response.newBuilder();
        builder.body(null);
        return builder.build();
    }

    /**
     * Both arguments are cast without checks: obj must be an Observable.OnPropertyChangedCallback
     * and sender an Observable, otherwise a ClassCastException is thrown; i is passed on unchanged
     * as the property id.
     */
    public void notifyChange(Object obj, Object sender, int i) {
        // Hands the change to the binding's property listener, which asks its binding to handle the
        // field change when the sender is still the object that binding observes.
        ((Observable.OnPropertyChangedCallback) obj).onPropertyChanged((Observable) sender, i);
    }

    /**
     * Produces JSON text by testing the runtime type in a fixed order: null, String, Boolean,
     * Number, Map, Collection, object array, each primitive array type, and finally a reflective
     * walk over annotated fields. Because Map is tested before the field walk, any map subclass is
     * written as a map. Nested values come back through this method, so a list of maps becomes an
     * array of objects.
     */
    public String toJson(Object obj) {
        String str;
        if (obj == null) {
            return "null";
        }
        // Strings are quoted and escaped: form feed, carriage return, double quote, slash,
        // backslash, backspace, tab and newline get backslash escapes, so the input a"b becomes
        // "a\"b". Characters outside that list are copied as they are.
        if (obj instanceof String) {
            String text = (String) obj;
            // The 20 extra chars of initial capacity leave room for the quotes and a few escapes
            // before the builder has to grow.
            StringBuilder builder = new StringBuilder(text.length() + 20);
            builder.append('\"');
            for (int i = 0; i < text.length(); i++) {
                char charAt = text.charAt(i);
                String escaped;
                if (charAt == '\f') {
                    escaped = "\\f";
                } else if (charAt == '\r') {
                    escaped = "\\r";
                } else if (charAt == '\"') {
                    escaped = "\\\"";
                } else if (charAt == '/') {
                    escaped = "\\/";
                } else if (charAt == '\\') {
                    escaped = "\\\\";
                } else {
                    switch (charAt) {
                        case '\b':
                            escaped = "\\b";
                            break;
                        case '\t':
                            escaped = "\\t";
                            break;
                        case '\n':
                            escaped = "\\n";
                            break;
                        default:
                            // continue skips the shared append below, because this character has
                            // already been copied unescaped.
                            builder.append(charAt);
                            continue;
                    }
                }
                builder.append(escaped);
            }
            builder.append('\"');
            return builder.toString();
        }
        if (obj instanceof Boolean) {
            return ((Boolean) obj).toString();
        }
        if (obj instanceof Number) {
            return ((Number) obj).toString();
        }
        // An empty map returns early because the closing step below overwrites the last character,
        // which for an empty map would be the opening brace and would leave just "}".
        if (obj instanceof Map) {
            Map map = (Map) obj;
            if (map.isEmpty()) {
                return "{}";
            }
            // Capacity is 16 chars per entry (size shifted left by 4) as a sizing guess; the
            // builder grows if needed.
            StringBuilder builder = new StringBuilder(map.size() << 4);
            builder.append('{');
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                Object value = entry.getValue();
                // Keys go through String.valueOf and then the string branch, so a numeric key 1
                // becomes "1" and a null key becomes the quoted text "null", keeping every key a
                // JSON string.
                builder.append(toJson(String.valueOf(entry.getKey())));
                builder.append(':');
                builder.append(toJson(value));
                builder.append(',');
            }
            // Every entry ends with a comma, so replacing the last character with a brace closes
            // the object: for a=1, b=true the builder holds {"a":1,"b":true, and becomes
            // {"a":1,"b":true}. Entry order follows the map's own iteration order.
            builder.setCharAt(builder.length() - 1, '}');
            return builder.toString();
        }
        if (obj instanceof Collection) {
            // Collections are copied into an Object array and handled by the array branch, so a
            // list and an array with the same elements give the same text.
            return toJson(((Collection) obj).toArray(new Object[0]));
        }
        if (obj instanceof Object[]) {
            Object[] values = (Object[]) obj;
            StringBuilder builder = new StringBuilder(values.length << 4);
            builder.append('[');
            for (Object element : values) {
                builder.append(toJson(element));
                builder.append(',');
            }
            // A builder of length 1 holds only the opening bracket, meaning no elements were
            // written, so a bracket is appended to give []. Otherwise the trailing comma is
            // replaced: int values 1 and 2 build [1,2, which becomes [1,2].
            if (builder.length() == 1) {
                builder.append(']');
            } else {
                builder.setCharAt(builder.length() - 1, ']');
            }
            return builder.toString();
        }
        // Primitive arrays are written element by element through StringBuilder.append, so numbers
        // and booleans appear unquoted in Java's own text form; empty and non-empty arrays close
        // by the same rule as the object array branch.
        if (obj instanceof int[]) {
            int[] values = (int[]) obj;
            StringBuilder builder = new StringBuilder(values.length << 4);
            builder.append('[');
            for (int value : values) {
                builder.append(value);
                builder.append(',');
            }
            if (builder.length() == 1) {
                builder.append(']');
            } else {
                builder.setCharAt(builder.length() - 1, ']');
            }
            return builder.toString();
        }
        if (obj instanceof boolean[]) {
            boolean[] values = (boolean[]) obj;
            StringBuilder builder = new StringBuilder(values.length << 4);
            builder.append('[');
            for (boolean value : values) {
                builder.append(value);
                builder.append(',');
            }
            if (builder.length() == 1) {
                builder.append(']');
            } else {
                builder.setCharAt(builder.length() - 1, ']');
            }
            return builder.toString();
        }
        if (obj instanceof long[]) {
            long[] values = (long[]) obj;
            StringBuilder builder = new StringBuilder(values.length << 4);
            builder.append('[');
            for (long value : values) {
                builder.append(value);
                builder.append(',');
            }
            if (builder.length() == 1) {
                builder.append(']');
            } else {
                builder.setCharAt(builder.length() - 1, ']');
            }
            return builder.toString();
        }
        if (obj instanceof float[]) {
            float[] values = (float[]) obj;
            StringBuilder builder = new StringBuilder(values.length << 4);
            builder.append('[');
            for (float value : values) {
                builder.append(value);
                builder.append(',');
            }
            if (builder.length() == 1) {
                builder.append(']');
            } else {
                builder.setCharAt(builder.length() - 1, ']');
            }
            return builder.toString();
        }
        if (obj instanceof double[]) {
            double[] values = (double[]) obj;
            StringBuilder builder = new StringBuilder(values.length << 4);
            builder.append('[');
            for (double value : values) {
                builder.append(value);
                builder.append(',');
            }
            if (builder.length() == 1) {
                builder.append(']');
            } else {
                builder.setCharAt(builder.length() - 1, ']');
            }
            return builder.toString();
        }
        if (obj instanceof short[]) {
            short[] values = (short[]) obj;
            StringBuilder builder = new StringBuilder(values.length << 4);
            builder.append('[');
            for (short value : values) {
                builder.append((int) value);
                builder.append(',');
            }
            if (builder.length() == 1) {
                builder.append(']');
            } else {
                builder.setCharAt(builder.length() - 1, ']');
            }
            return builder.toString();
        }
        // str stays null for any type not handled above, which sends the object on to the
        // reflective field walk.
        if (!(obj instanceof byte[])) {
            str = null;
        } else {
            byte[] values = (byte[]) obj;
            StringBuilder builder = new StringBuilder(values.length << 4);
            builder.append('[');
            for (byte value : values) {
                builder.append(Byte.toString(value));
                builder.append(',');
            }
            if (builder.length() == 1) {
                builder.append(']');
            } else {
                builder.setCharAt(builder.length() - 1, ']');
            }
            str = builder.toString();
        }
        if (str != null) {
            return str;
        }
        // Serializes the annotated fields of the object and its superclasses.
        Class<?> cls = obj.getClass();
        // Fields of the runtime class are visited first, then those of each superclass up to but
        // excluding Object, so a subclass's fields appear before inherited ones.
        StringBuilder objectBuilder = new StringBuilder();
        objectBuilder.append('{');
        do {
            for (Field field : cls.getDeclaredFields()) {
                // A field whose declared type is the class currently being scanned is skipped, so
                // a type holding a reference to its own class is not followed into itself.
                if (field.getType() != cls) {
                    String name;
                    // Only fields carrying the annotation are written. Its value is the JSON key,
                    // and the Java field name is used when that value is empty. An unannotated
                    // field gets an empty name, so the check below drops it.
                    if (field.isAnnotationPresent(com.huawei.agconnect.https.annotation.Field.class)) {
                        name = field.getAnnotation(com.huawei.agconnect.https.annotation.Field.class).value();
                        if (TextUtils.isEmpty(name)) {
                            name = field.getName();
                        }
                    } else {
                        name = "";
                    }
                    if (!TextUtils.isEmpty(name)) {
                        // For a field that is not yet accessible, a privileged action built from
                        // the field runs before the read. If the read still throws
                        // IllegalAccessException, the value is written as null instead of aborting
                        // the whole object.
                        if (!field.isAccessible()) {
                            AccessController.doPrivileged(new PointsHost(field, 2));
                        }
                        StringBuilder entryBuilder = new StringBuilder();
                        entryBuilder.append(toJson(name));
                        entryBuilder.append(':');
                        try {
                            entryBuilder.append(toJson(field.get(obj)));
                        } catch (IllegalAccessException e) {
                            entryBuilder.append("null");
                        }
                        entryBuilder.append(',');
                        objectBuilder.append(entryBuilder);
                    }
                }
            }
            cls = cls.getSuperclass();
        } while (cls != Object.class);
        // A length of 1 means no annotated field produced an entry; the object's toString is then
        // returned as is, unquoted, instead of an empty {}.
        if (objectBuilder.length() == 1) {
            return obj.toString();
        }
        objectBuilder.setCharAt(objectBuilder.length() - 1, '}');
        return objectBuilder.toString();
    }

    /**
     * Casts the argument to FontInfo and returns its weight; any other type throws
     * ClassCastException.
     */
    public int getCount(Object obj) {
        return ((FontInfo) obj).getWeight();
    }

    /**
     * Uses the same cast as getCount and returns the italic flag of the FontInfo.
     */
    public boolean isPinned(Object obj) {
        return ((FontInfo) obj).isItalic();
    }

    /**
     * True only when the sequence is a SpannableBuilder or a subclass of it; null gives false.
     */
    public boolean isMarkupText(CharSequence charSequence) {
        return charSequence instanceof SpannableBuilder;
    }

    /**
     * Uses the same closing rule as toJson: a builder holding only "[" becomes "[]", while "[1,2,"
     * becomes "[1,2]". The builder must already start with an opening bracket and, when elements
     * were written, end with a separator that can be overwritten.
     */
    public static String closeArray(StringBuilder builder) {
        if (builder.length() == 1) {
            builder.append(']');
        } else {
            builder.setCharAt(builder.length() - 1, ']');
        }
        return builder.toString();
    }

    /**
     * Converts each RealmAny argument into a native pointer, keeping argument order so pointer i
     * belongs to argument i, then hands the predicate text, key path mapping and pointers to the
     * table query. With no arguments an empty pointer array is passed.
     */
    public static void bindQueryArguments(TableQuery tableQuery, OsKeyPathMapping osKeyPathMapping, String str, RealmAny... arguments) {
        long[] pointers = new long[arguments.length];
        int i = 0;
        while (i < arguments.length) {
            try {
                RealmAnyOperator operator = arguments[i].operator;
                NativeRealmAny nativeRealmAny;
                // The native value is created once and then reused.
                synchronized (operator) {
                    // Locking on the operator keeps two threads from both seeing null and each
                    // creating a native value for the same argument.
                    if (operator.nativeRealmAny == null) {
                        operator.nativeRealmAny = operator.createNativeRealmAny();
                    }
                    nativeRealmAny = operator.nativeRealmAny;
                }
                pointers[i] = nativeRealmAny.getNativePtr();
                i++;
            } catch (IllegalStateException e) {
                throw new IllegalArgumentException("Unmanaged Realm objects are not valid query arguments", e);
            }
        }
        tableQuery.rawPredicateWithPointers(osKeyPathMapping, str, pointers);
    }

    @Override
    public void onDialogCancel(int type, Bundle bundle) {
        switch (kind) {
        }
    }

    /**
     * Flag 64 is PackageManager.GET_SIGNATURES, which asks for the signatures array to be filled
     * in; an unknown package name surfaces as the declared NameNotFoundException.
     */
    public Signature[] getSignatures(PackageManager packageManager, String str) throws PackageManager.NameNotFoundException {
        return packageManager.getPackageInfo(str, 64).signatures;
    }

    @Override
    public ViewModel create(Class modelClass) {
        // Every kind falls to the default branch, so each call returns a new ScreenContext
        // whatever modelClass is passed.
        switch (kind) {
            default:
                return new ScreenContext();
        }
    }

    @Override
    public void onDialogResult(int requestCode, int resultCode, Bundle bundle) {
        // Only kind 28 acts. Kinds 19 and 24 to 27 break out and every other kind returns, so both
        // paths do nothing.
        switch (kind) {
            case 19:
            case 24:
            case 25:
            case 26:
            case 27:
                break;
            case 28: {
                // The request code is boxed into a one-element array for the logging call, which
                // runs before the result code is checked.
                Object[] args = {requestCode};
                UcsCredential.logDebug(args);
                // -1 is Activity.RESULT_OK, so only a successful result clears the pending-launch
                // flag on the application instance and then calls navigate with
                // TPointCooperationFragment on its thread pool object. The flag is cleared before
                // navigate is called.
                if (resultCode == -1) {
                    MembersApplication application = MembersApplication.instance;
                    application.hasPendingLaunch = Boolean.FALSE;
                    application.getThreadPool().navigate(null, TPointCooperationFragment.class);
                }
                break;
            }
            default:
                return;
        }
    }

    @Override
    public void onResult(int i, Serializable serializable) {
        // Kind 20 ignores the result; any other kind logs it under the ProfileInstaller tag.
        switch (kind) {
            case 20:
                break;
            default:
                // Codes without a name here, such as 9, leave the message as the empty string,
                // which is still logged.
                String str = "";
                switch (i) {
                    case 1:
                        str = "RESULT_INSTALL_SUCCESS";
                        break;
                    case 2:
                        str = "RESULT_ALREADY_INSTALLED";
                        break;
                    case 3:
                        str = "RESULT_UNSUPPORTED_ART_VERSION";
                        break;
                    case 4:
                        str = "RESULT_NOT_WRITABLE";
                        break;
                    case 5:
                        str = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                        break;
                    case 6:
                        str = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                        break;
                    case 7:
                        str = "RESULT_IO_EXCEPTION";
                        break;
                    case 8:
                        str = "RESULT_PARSE_EXCEPTION";
                        break;
                    case 10:
                        str = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                        break;
                    case 11:
                        str = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                        break;
                }
                // Codes 6, 7 and 8 are logged as errors with serializable cast to Throwable, so
                // for those codes the caller must pass a Throwable or null, otherwise a
                // ClassCastException is thrown. Every other code, including unnamed ones, goes to
                // the debug log without the payload.
                if (i == 6 || i == 7 || i == 8) {
                    Log.e("ProfileInstaller", str, (Throwable) serializable);
                    return;
                } else {
                    Log.d("ProfileInstaller", str);
                    return;
                }
        }
    }

    @Override
    public void onError() {
        // Kind 20 stays silent; any other kind writes one fixed diagnostic line at debug level.
        switch (kind) {
            case 20:
                break;
            default:
                Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
                break;
        }
    }

    /**
     * These four methods are thin wrappers over android.util.Log at debug, info, error and warning
     * level, passing the tag and message through unchanged.
     */
    public void logDebug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public void logInfo(String tag, String msg) {
        Log.i(tag, msg);
    }

    public void logError(String tag, String msg) {
        Log.e(tag, msg);
    }

    public void logWarning(String tag, String msg) {
        Log.w(tag, msg);
    }

    @Override
    public String getScreenName() {
        return null;
    }
}
