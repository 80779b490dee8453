/*
 * Static helpers of three kinds: parsing vector path strings into AndroidX path nodes and Android
 * Paths, building Volley responses and byte arrays, and showing alert dialogs on an activity. Path
 * text goes from createPath into parsePathNodes, which splits it at command letters and parses
 * each segment's numbers, and the nodes are then drawn into a Path by PathDataNode.nodesToPath.
 * Each dialog helper that reaches its dialog fills an AlertDialogBuilder with text, button string
 * resources, a cancelable flag and usually a listener, then calls show. runIfNotTemporaryMember
 * gates a task on the stored member state, and two wrappers pass it MainActivityTask instances.
 */
package app.util3;

import android.graphics.Path;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.PathParser;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.prirenia.members.MembersApplication;
import com.prirenia.members.R;
import com.prirenia.members.activities.MainActivity;

import app.callbacks.DialogResultListener;
import app.callbacks.MainActivityTask;
import app.dialogs.AlertDialogBuilder;
import app.dialogs.DialogListener;
import app.dispatch.DispatchingCallback;
import output.SessionManager;
import format.StringFormat;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import com.android.volley.VolleyLog;

public abstract class AppHelper {

    /**
     * Returns a new array of newLength whose leading elements come from source: a longer result
     * keeps 0f in its tail, and a shorter one cuts the source. For source {1,2,3} and newLength 2
     * the result is {1,2}. A negative newLength throws before anything is allocated.
     * parsePathNodes uses this to trim its oversized scratch array to the count of numbers it
     * parsed.
     */
    public static float[] copyOfFloats(float[] source, int newLength) {
        if (newLength < 0) {
            throw new IllegalArgumentException();
        }
        int length = source.length;
        if (length < 0) {
            throw new ArrayIndexOutOfBoundsException();
        }
        int copyLength = Math.min(newLength, length);
        float[] result = new float[newLength];
        System.arraycopy(source, 0, result, 0, copyLength);
        return result;
    }

    /**
     * Splits path data into one node per command letter, with the numbers after each letter as its
     * values. The outer loop starts at index 1 because the first character is taken as the opening
     * command, and each pass moves end to the next letter, so pathData from start to end is one
     * command with its arguments. For "M1,2L3,4" the segments are "M1,2" and "L3,4", giving nodes
     * M{1,2} and L{3,4}. An empty string yields an empty array.
     */
    public static PathParser.PathDataNode[] parsePathNodes(String pathData) {
        ArrayList list = new ArrayList<>();
        int start = 0;
        int end;
        for (end = 1; end < pathData.length(); end++) {
            // Advance to the next command letter; 'e' and 'E' belong to exponents
            for (; end < pathData.length(); end++) {
                char ch = pathData.charAt(end);
                // The product of the distances to both ends of a range is zero or negative only
                // for a character inside it, so this matches 'A' to 'Z' or 'a' to 'z'. For '5'
                // (code 53) the uppercase test gives (53-90)*(53-65) = 444, which is positive, so
                // digits keep the scan going.
                if (((ch - 'Z') * (ch - 'A') <= 0 || (ch - 'z') * (ch - 'a') <= 0) && ch != 'e' && ch != 'E') {
                    break;
                }
            }
            // Trimming drops spaces around a command, so whitespace before the first letter
            // becomes an empty segment and is skipped; " M1" yields only the node M{1}.
            String segment = pathData.substring(start, end).trim();
            if (!segment.isEmpty()) {
                float[] values;
                // A close command takes no numbers, so any text after its letter is ignored.
                if (segment.charAt(0) == 'z' || segment.charAt(0) == 'Z') {
                    values = new float[0];
                } else {
                    try {
                        // Each number takes at least one character, so the segment length bounds
                        // how many numbers it can hold; copyOfFloats later cuts the array to
                        // count.
                        float[] parsed = new float[segment.length()];
                        int segmentLength = segment.length();
                        int count = 0;
                        // Position 1 skips the command letter. Each pass of the while loop reads
                        // at most one number, from position up to the next separator or the end of
                        // the segment.
                        int position = 1;
                        while (position < segmentLength) {
                            boolean isExponential = false;
                            boolean seenDot = false;
                            boolean foundSeparator = false;
                            boolean endsWithNegOrDot = false;
                            int index;
                            // Space and comma end the number and are skipped. A '-' after the
                            // first character, unless it follows e or E, ends the number but
                            // begins the next one, and so does a second '.', so "0.5.5" reads as
                            // 0.5 and .5. Reaching the end of the segment also ends the number.
                            for (index = position; index < segment.length(); index++) {
                                char ch = segment.charAt(index);
                                if (ch != ' ') {
                                    if (ch != 'E' && ch != 'e') {
                                        switch (ch) {
                                            case ',':
                                                isExponential = false;
                                                foundSeparator = true;
                                                break;
                                            case '-':
                                                // A minus sign starts a new number unless it follows an exponent marker
                                                if (index != position && !isExponential) {
                                                    endsWithNegOrDot = true;
                                                    foundSeparator = true;
                                                }
                                                isExponential = false;
                                                break;
                                            case '.':
                                                if (!seenDot) {
                                                    seenDot = true;
                                                } else {
                                                    endsWithNegOrDot = true;
                                                    foundSeparator = true;
                                                }
                                                isExponential = false;
                                                break;
                                            default:
                                                isExponential = false;
                                                break;
                                        }
                                    } else {
                                        isExponential = true;
                                    }
                                } else {
                                    isExponential = false;
                                    foundSeparator = true;
                                }
                                if (foundSeparator) {
                                    break;
                                }
                            }
                            // Two separators in a row, such as ", ", stop the scan at once,
                            // leaving position equal to index, so no empty string reaches
                            // Float.parseFloat.
                            if (position < index) {
                                parsed[count] = Float.parseFloat(segment.substring(position, index));
                                count++;
                            }
                            // A '-' or second '.' belongs to the next number, so position stays on
                            // it instead of skipping it. For "L1-2" the scan stops at '-' and
                            // parses 1; the next pass starts at '-', runs to the end and parses
                            // -2.
                            if (endsWithNegOrDot) {
                                position = index;
                            } else {
                                position = index + 1;
                            }
                        }
                        values = copyOfFloats(parsed, count);
                    } catch (NumberFormatException e) {
                        // A stray sign or marker, such as "L-" giving the text "-", makes
                        // parseFloat throw; the failure is rethrown with the whole segment in the
                        // message.
                        throw new RuntimeException(StringFormat.concat("error in parsing \"", segment, "\""), e);
                    }
                }
                list.add(newPathNode(segment.charAt(0), values));
            }
            // The letter that ended this segment starts the next one.
            start = end;
        }
        // A command letter in the final position is never processed by the loop, whose condition
        // fails first. For "M1Z" the loop emits M{1} and stops with start on 'Z' and end one past
        // it, so Z is added here with no values; a one-letter input such as "Z" takes the same
        // path.
        if (end - start == 1 && start < pathData.length()) {
            list.add(newPathNode(pathData.charAt(start), new float[0]));
        }
        return (PathParser.PathDataNode[]) list.toArray(new PathParser.PathDataNode[0]);
    }

    // PathDataNode's constructors are not public: a node is made from its command letter alone,
    // then given its values.
    private static PathParser.PathDataNode newPathNode(char type, float[] values) {
        PathParser.PathDataNode node = PathParser.createNodesFromPathData(String.valueOf(type))[0];
        // The node keeps the values array itself, so later writes to that array show through the
        // node.
        node.mParams = values;
        return node;
    }

    /**
     * Errors from parsePathNodes propagate as thrown. Only failures from nodesToPath are rewrapped with
     * the whole path string.
     */
    public static Path createPath(String pathData) {
        Path path = new Path();
        PathParser.PathDataNode[] nodes = parsePathNodes(pathData);
        try {
            PathParser.PathDataNode.nodesToPath(nodes, path);
            return path;
        } catch (RuntimeException e) {
            throw new RuntimeException("Error in parsing ".concat(pathData), e);
        }
    }

    /**
     * Non-cancelable, so the dialog closes through one of its two buttons; the listener is built
     * with 2, where the other DialogResultListener dialogs here use 0, 1 and 6.
     */
    public static void showCardDialog(MainActivity mainActivity, String title, String message) {
        AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(mainActivity);
        alertDialogBuilder.title = title;
        alertDialogBuilder.message = message;
        alertDialogBuilder.setPositiveButton(R.string.dialog_positive_card);
        alertDialogBuilder.setNegativeButton(R.string.dialog_negative_cancel);
        alertDialogBuilder.cancelable = false;
        alertDialogBuilder.listener = new DialogResultListener(mainActivity, 2);
        alertDialogBuilder.show();
    }

    public static void showLoginDialog(MainActivity mainActivity, String title, String message) {
        DialogResultListener dialogResultListener = new DialogResultListener(mainActivity, 1);
        // Both branches build the same dialog with the same listener; the title is set only when
        // one is given, so a null title gives a dialog with just the message.
        if (title == null) {
            AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(mainActivity);
            alertDialogBuilder.message = message;
            alertDialogBuilder.setPositiveButton(R.string.dialog_positive_login);
            alertDialogBuilder.setNegativeButton(R.string.dialog_negative_cancel);
            alertDialogBuilder.cancelable = false;
            alertDialogBuilder.listener = dialogResultListener;
            alertDialogBuilder.show();
            return;
        }
        AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(mainActivity);
        alertDialogBuilder.title = title;
        alertDialogBuilder.message = message;
        alertDialogBuilder.setPositiveButton(R.string.dialog_positive_login);
        alertDialogBuilder.setNegativeButton(R.string.dialog_negative_cancel);
        alertDialogBuilder.cancelable = false;
        alertDialogBuilder.listener = dialogResultListener;
        alertDialogBuilder.show();
    }

    /**
     * Returns a new array holding a new node built from each entry, so replacing elements in the
     * result leaves the input array unchanged.
     */
    public static PathParser.PathDataNode[] copyPathNodes(PathParser.PathDataNode[] nodes) {
        PathParser.PathDataNode[] copies = new PathParser.PathDataNode[nodes.length];
        for (int i = 0; i < nodes.length; i++) {
            // Cloning mParams keeps each copy from sharing its values array with the source node.
            copies[i] = newPathNode(nodes[i].mType, nodes[i].mParams.clone());
        }
        return copies;
    }

    /**
     * Dismisses each DialogFragment that the activity's support fragment manager currently holds
     * and leaves other fragments alone; fragments nested inside child managers are not visited.
     */
    public static void dismissDialogFragments(FragmentActivity fragmentActivity) {
        List<Fragment> fragments = fragmentActivity.getSupportFragmentManager().getFragments();
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                if (fragment instanceof DialogFragment) {
                    ((DialogFragment) fragment).dismiss();
                }
            }
        }
    }

    /**
     * Class.forName also initializes the class. A missing class, or one whose definition cannot be
     * loaded, is logged and turned into null; other throwables still propagate.
     */
    public static Class classForNameOrNull(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException | NoClassDefFoundError e) {
            com.huawei.location.lite.common.log.LogConsole.e("ReflectionUtils", "className not found:".concat(className));
            return null;
        }
    }

    /**
     * ClassLoader.loadClass loads the nested VERSION class without initializing it. A missing
     * loader is turned into ClassNotFoundException so it shares the false path with any other
     * Exception, while Errors are not caught here.
     */
    public static boolean hasHuaweiBuildEx() {
        try {
            ClassLoader classLoader = AppHelper.class.getClassLoader();
            if (classLoader == null) {
                throw new ClassNotFoundException("not found classloader");
            }
            classLoader.loadClass("com.huawei.android.os.BuildEx$VERSION");
            return true;
        } catch (Exception e) {
            com.huawei.location.lite.common.log.LogConsole.w("ReflectionUtils", "com.huawei.android.os.BuildEx$VERSIONClassNotFoundException");
            return false;
        }
    }

    /**
     * Always builds a 304 result flagged true. Without a cache entry it has a null body and only
     * the given headers. With one, it uses the entry's data and the merged headers.
     */
    public static com.android.volley.NetworkResponse createNotModifiedResponse(com.android.volley.Request request, long networkTimeMs, List headers) {
        com.android.volley.Cache.Entry cacheEntry = request.getCacheEntry();
        if (cacheEntry == null) {
            return new com.android.volley.NetworkResponse(304, null, true, networkTimeMs, headers);
        }
        // Header names from the response take precedence over cached ones
        TreeSet headerNames = new TreeSet(String.CASE_INSENSITIVE_ORDER);
        // The TreeSet compares names case-insensitively, so a cached "content-type" is left out
        // when the response already carries "Content-Type".
        if (!headers.isEmpty()) {
            for (com.android.volley.Header header : (List<com.android.volley.Header>) headers) {
                headerNames.add(header.getName());
            }
        }
        // Response headers come first in the merged list and the surviving cached ones are
        // appended after them.
        ArrayList combinedHeaders = new ArrayList(headers);
        List cachedHeaders = cacheEntry.allResponseHeaders;
        if (cachedHeaders != null) {
            if (!cachedHeaders.isEmpty()) {
                for (com.android.volley.Header header : (List<com.android.volley.Header>) cacheEntry.allResponseHeaders) {
                    if (!headerNames.contains(header.getName())) {
                        combinedHeaders.add(header);
                    }
                }
            }
        } else if (!cacheEntry.responseHeaders.isEmpty()) {
            for (Map.Entry entry : cacheEntry.responseHeaders.entrySet()) {
                if (!headerNames.contains(entry.getKey())) {
                    combinedHeaders.add(new com.android.volley.Header((String) entry.getKey(), (String) entry.getValue()));
                }
            }
        }
        return new com.android.volley.NetworkResponse(304, cacheEntry.data, true, networkTimeMs, combinedHeaders);
    }

    /**
     * Copies until read returns -1. The finally always closes the input stream and only logs a
     * close failure. It then hands the buffer back with returnBuf and closes the output stream.
     */
    public static byte[] readStreamToBytes(InputStream inputStream, int initialSize, com.android.volley.toolbox.ByteArrayPool bufferPool) throws IOException {
        // The returned array is built by toByteArray inside the try, before the finally closes the
        // streams and returns the buffer. An IOException from read propagates after that cleanup.
        com.android.volley.toolbox.PoolingByteArrayOutputStream outputStream = new com.android.volley.toolbox.PoolingByteArrayOutputStream(bufferPool, initialSize);
        byte[] buffer = null;
        try {
            buffer = bufferPool.getBuf(1024);
            while (true) {
                int bytesRead = inputStream.read(buffer);
                if (bytesRead != -1) {
                    outputStream.write(buffer, 0, bytesRead);
                } else {
                    return outputStream.toByteArray();
                }
            }
        } finally {
            try {
                inputStream.close();
            } catch (IOException e) {
                VolleyLog.v("Error occurred when closing InputStream");
            }
            // The buffer goes back to the pool only after the loop has stopped, so the pool never
            // hands out a buffer that read could still be filling.
            bufferPool.returnBuf(buffer);
            outputStream.close();
        }
    }

    /**
     * Runs MainActivityTask with 3 when the member is not temporary; for a temporary member only
     * the register prompt from runIfNotTemporaryMember appears.
     */
    public static void showRegisterDialogIfTemporary(MainActivity mainActivity) {
        runIfNotTemporaryMember(mainActivity, new MainActivityTask(mainActivity, 3));
    }

    /**
     * Non-cancelable, with a settings button and a close button; results go to a
     * DialogResultListener built with 6.
     */
    public static void showLocationErrorDialog(MainActivity mainActivity) {
        AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(mainActivity);
        alertDialogBuilder.setTitle(R.string.dialog_location_error_title);
        alertDialogBuilder.setMessage(R.string.dialog_location_error_message1);
        alertDialogBuilder.setPositiveButton(R.string.dialog_positive_setting);
        alertDialogBuilder.setNegativeButton(R.string.dialog_negative_close);
        alertDialogBuilder.cancelable = false;
        alertDialogBuilder.listener = new DialogResultListener(mainActivity, 6);
        alertDialogBuilder.show();
    }

    /**
     * Either shows the register prompt or runs the runnable at once on the calling thread, never
     * both. In the prompt case the runnable is dropped, because the listener is built from the
     * activity and 0 alone.
     */
    public static void runIfNotTemporaryMember(MainActivity mainActivity, Runnable runnable) {
        if (MembersApplication.instance.preferences.isCurrentUserTemporary()) {
            String string = mainActivity.getString(R.string.dialog_register_temporary_member);
            AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(mainActivity);
            alertDialogBuilder.title = string;
            alertDialogBuilder.setPositiveButton(R.string.dialog_positive_register);
            alertDialogBuilder.setNegativeButton(R.string.dialog_negative_cancel);
            alertDialogBuilder.cancelable = false;
            alertDialogBuilder.listener = new DialogResultListener(mainActivity, 0);
            alertDialogBuilder.show();
            return;
        }
        runnable.run();
    }

    /**
     * The only dialog in this class with cancelable set to true, so the user may dismiss it
     * without pressing a button; button results go to the caller's listener.
     */
    public static void showCouponDialog(MainActivity mainActivity, DialogListener dialogListener) {
        String string = mainActivity.getString(R.string.dialog_coupon_title);
        AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(mainActivity);
        alertDialogBuilder.title = string;
        alertDialogBuilder.setPositiveButton(R.string.dialog_positive_use);
        alertDialogBuilder.setNegativeButton(R.string.dialog_negative_cancel);
        alertDialogBuilder.cancelable = true;
        alertDialogBuilder.listener = dialogListener;
        alertDialogBuilder.show();
    }

    /**
     * Type "1" picks the first message, "2" and "3" share the second, and any other value returns
     * with no dialog. The dialog has one close button and no listener.
     */
    public static void showNotFoundDialog(AppCompatActivity appCompatActivity, String type) {
        int messageId;
        if (type.equals("1")) {
            messageId = R.string.notification_dialog_not_found_msg_1;
        } else if (type.equals("2") || type.equals("3")) {
            messageId = R.string.notification_dialog_not_found_msg_2;
        } else {
            return;
        }
        AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(appCompatActivity);
        alertDialogBuilder.setTitle(R.string.notification_dialog_not_found_title);
        alertDialogBuilder.setMessage(messageId);
        alertDialogBuilder.setPositiveButton(R.string.dialog_negative_close);
        alertDialogBuilder.cancelable = false;
        alertDialogBuilder.show();
    }

    /**
     * Types "1" to "3" each have their own title and message; any other value shows nothing. As in
     * showNotFoundDialog, a null type throws.
     */
    public static void showNotificationDialog(AppCompatActivity appCompatActivity, String type) {
        int messageId;
        int titleId;
        if (type.equals("1")) {
            titleId = R.string.notification_dialog_title_1;
            messageId = R.string.notification_dialog_msg_1;
        } else if (type.equals("2")) {
            titleId = R.string.notification_dialog_title_2;
            messageId = R.string.notification_dialog_msg_2;
        } else if (type.equals("3")) {
            titleId = R.string.notification_dialog_title_3;
            messageId = R.string.notification_dialog_msg_3;
        } else {
            return;
        }
        AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(appCompatActivity);
        alertDialogBuilder.setTitle(titleId);
        alertDialogBuilder.setMessage(messageId);
        alertDialogBuilder.setPositiveButton(R.string.dialog_negative_close);
        alertDialogBuilder.cancelable = false;
        alertDialogBuilder.show();
    }

    /**
     * Same gate as showRegisterDialogIfTemporary, but runs MainActivityTask with 2 when the member
     * is not temporary.
     */
    public static void guardTemporaryMemberAction(MainActivity mainActivity) {
        runIfNotTemporaryMember(mainActivity, new MainActivityTask(mainActivity, 2));
    }

    /**
     * Share types 1 to 3 each map to their own title and message pair, closed with an OK button;
     * any other value returns with no dialog.
     */
    public static void showShareAppNotFoundDialog(AppCompatActivity appCompatActivity, int shareType) {
        int titleId;
        int messageId;
        if (shareType == 1) {
            titleId = R.string.dialog_share_app_not_found_title_twitter;
            messageId = R.string.dialog_share_app_not_found_msg_twitter;
        } else if (shareType == 2) {
            titleId = R.string.dialog_share_app_not_found_title_facebook;
            messageId = R.string.dialog_share_app_not_found_msg_facebook;
        } else if (shareType == 3) {
            titleId = R.string.dialog_share_app_not_found_title_line;
            messageId = R.string.dialog_share_app_not_found_msg_line;
        } else {
            return;
        }
        AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(appCompatActivity);
        alertDialogBuilder.setTitle(titleId);
        alertDialogBuilder.setMessage(messageId);
        alertDialogBuilder.setPositiveButton(R.string.dialog_positive_ok);
        alertDialogBuilder.cancelable = false;
        alertDialogBuilder.show();
    }

    public static void showSessionInvalidDialog(MainActivity mainActivity) {
        SessionManager sessionManager = new SessionManager();
        AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(mainActivity);
        alertDialogBuilder.setMessage(R.string.smart_shopping_session_invalid_msg_text);
        alertDialogBuilder.setPositiveButton(R.string.dialog_positive_ok);
        alertDialogBuilder.cancelable = false;
        // Pressing OK goes to a DispatchingCallback that holds a new SessionManager and the value
        // 14.
        alertDialogBuilder.listener = new DispatchingCallback(sessionManager, 14);
        alertDialogBuilder.show();
        // Looper.loop runs the calling thread's message queue and returns only when that loop
        // quits, so this method blocks after showing the dialog. Any RuntimeException escaping the
        // loop, including the one Looper.loop throws on a thread with no Looper, is discarded and
        // the method returns.
        try {
            Looper.loop();
        } catch (RuntimeException e) {
        }
    }

    /**
     * A miss is also logged through classForNameOrNull.
     */
    public static boolean isClassAvailable(String className) {
        return classForNameOrNull(className) != null;
    }

    /**
     * Title only, with no message, and non-cancelable, so it closes through the authorize or
     * cancel button.
     */
    public static void showAuthRequestDialog(AppCompatActivity appCompatActivity, DialogListener dialogListener) {
        AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(appCompatActivity);
        alertDialogBuilder.setTitle(R.string.dialog_request_title9);
        alertDialogBuilder.cancelable = false;
        alertDialogBuilder.setPositiveButton(R.string.dialog_positive_auth);
        alertDialogBuilder.setNegativeButton(R.string.dialog_negative_cancel);
        alertDialogBuilder.listener = dialogListener;
        alertDialogBuilder.show();
    }

    /**
     * Sets no negative button and leaves cancelable false, so the caller's positive button is the
     * single button offered.
     */
    public static void showConfirmDialog(AppCompatActivity appCompatActivity, String title, String message, int positiveTextId, DialogListener dialogListener) {
        AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(appCompatActivity);
        alertDialogBuilder.title = title;
        alertDialogBuilder.message = message;
        alertDialogBuilder.setPositiveButton(positiveTextId);
        alertDialogBuilder.cancelable = false;
        alertDialogBuilder.listener = dialogListener;
        alertDialogBuilder.show();
    }
}
