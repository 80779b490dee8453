/*
 * Holds stateless static helpers for several layers of the app. Two look up string resources by
 * name, one of them building the name from a prefix plus the SHA-256 hex of a value. Two guard
 * byte-array work, and one parses an HTTP/1.x or ICY status line into OkHttp's StatusLine.
 * drainLoop repeatedly asks drainDone whether draining must stop, so cancellation and terminal
 * events are handled in one place for both the initial and per-item checks.
 */
package app.utils

import okhttp3.internal.http.StatusLine

import android.content.Context
import android.content.res.Resources
import android.text.TextUtils
import android.util.Log

import java.io.UnsupportedEncodingException
import java.net.ProtocolException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.internal.fuseable.SimplePlainQueue
import io.reactivex.internal.util.ObservableQueueDrain

import okhttp3.Protocol

import okio.ByteString

object SharedUtils {

    /**
     * Returns null, after logging, for a null or empty name, a name with no string resource in
     * that package (getIdentifier returns 0), or an id that cannot be resolved.
     */
    @JvmStatic
    fun getStringResourceByName(context: Context, packageName: String?, resName: String?): String? {
        if (TextUtils.isEmpty(resName)) {
            Log.w("ResourcesUtils", "resName is empty")
            return null
        }
        // The run block's return exits the whole function, not just the lambda.
        val identifier = context.resources.getIdentifier(resName, "string", packageName).takeIf { it != 0 } ?: run {
            Log.w("ResourcesUtils", "resId == 0")
            return null
        }
        return try {
            context.resources.getString(identifier)
        } catch (e: Resources.NotFoundException) {
            Log.e("ResourcesUtils", "resources not fund" + e.message)
            null
        }
    }

    /**
     * Example: with prefix "p_", the resource looked up is "p_" followed by the 64 lowercase hex
     * characters of SHA-256 over the UTF-8 bytes of value. Returns null when that resource is
     * absent or when hashing or encoding throws.
     */
    @JvmStatic
    fun getHashedStringResource(context: Context, packageName: String?, prefix: String?, value: String): String? {
        return try {
            value.toByteArray(charset("utf-8"))
                .run(MessageDigest.getInstance("SHA-256")::digest)
                .run { ByteString.of(*this).hex() }
                .run { (prefix + this)
                    .let {
                        getStringResourceByName(context, packageName, it)
                    }
                }
        } catch (e: NoSuchAlgorithmException) {
            Log.e("ResourcesUtils", "getResources exception:" + e.message)
            null
        } catch (e: UnsupportedEncodingException) {
            Log.e("ResourcesUtils", "getResources exception:" + e.message)
            null
        }
    }

    /**
     * Indexes are not bounds-checked here, so a range past either array throws
     * ArrayIndexOutOfBoundsException; byteCount 0 returns true. Example: a=[1,2,3], b=[9,2,3],
     * offsets 1 and 1, count 2 compares 2=2 and 3=3 and returns true.
     */
    @JvmStatic
    fun rangeEquals(aOffset: Int, bOffset: Int, byteCount: Int, a: ByteArray, b: ByteArray): Boolean {
        for (i in 0..<byteCount) {
            if (a[i + aOffset] != b[i + bOffset]) return false
        }
        return true
    }

    /**
     * OR-ing offset and byteCount yields a negative value if either is negative. Comparing size -
     * offset avoids the overflow that offset + byteCount could cause. Example: size 10, offset 4,
     * byteCount 7 gives 6 < 7 and throws.
     */
    @JvmStatic
    fun checkOffsetAndCount(size: Long, offset: Long, byteCount: Long) {
        if ((offset or byteCount) < 0 || offset > size || size - offset < byteCount) {
            throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$byteCount")
        }
    }

    /**
     * Returns true when the drain must stop. A cancelled observer clears the queue without any
     * signal. A done source with an error clears the queue and signals onError even if items
     * remain. A done source with an empty queue completes.
     */
    @JvmStatic
    fun <T, U> drainDone(
        d: Boolean,
        empty: Boolean,
        a: Observer<in U>,
        q: SimplePlainQueue<T>,
        dispose: Disposable?,
        observer: ObservableQueueDrain<@JvmSuppressWildcards T, @JvmSuppressWildcards U>
    ): Boolean {
        return if (observer.cancelled()) {
            q.clear()
            dispose!!.dispose()
            true
        } else if (d) {
            // The error wins over any queued items, which are discarded rather than delivered.
            observer.error()?.let { e ->
                q.clear()
                dispose?.dispose()
                a.onError(e)
                return true
            }

            if (empty) {
                dispose?.dispose()
                a.onComplete()
                true
            } else {
                false
            }
        } else {
            false
        }
    }

    // Emits queued items until the queue is empty and no further work was missed
    @JvmStatic
    fun <T, U> drainLoop(
        q: SimplePlainQueue<T>,
        a: Observer<in U>,
        dispose: Disposable?,
        o: ObservableQueueDrain<@JvmSuppressWildcards T, @JvmSuppressWildcards U>
    ) {
        // missed starts at 1 to count the work unit this call was entered for.
        var missed = 1

        while (!drainDone(o.done(), q.isEmpty(), a, q, dispose, o)) {
            while (true) {
                // done is read before polling so that an empty poll after done was set means
                // nothing more can arrive.
                val done = o.done()
                val value = q.poll()
                val empty = value == null
                if (drainDone(done, empty, a, q, dispose, o)) {
                    return
                }
                if (empty) {
                    // leave subtracts the units handled so far; a nonzero result means more work
                    // arrived meanwhile, so the outer loop checks again with that count.
                    missed = o.leave(-missed)
                    if (missed == 0) {
                        return
                    }
                    break
                }
                o.accept(a, value as T)
            }
        }
    }


    /**
     * Example: "HTTP/1.1 200 OK" gives HTTP_1_1, 200 and "OK"; "ICY 200 OK" gives HTTP_1_0, 200
     * and "OK". Every malformed line throws ProtocolException carrying the whole line.
     */
    @JvmStatic
    @Throws(ProtocolException::class)
    fun parseStatusLine(statusLine: String): StatusLine {
        val codeStart: Int
        val protocol: Protocol

        if (statusLine.startsWith("HTTP/1.")) {

            // The minor version digit sits at index 7 and must be followed by a space at index 8.
            if (statusLine.length < 9 || statusLine[8] != ' ') {
                throw ProtocolException("Unexpected status line: $statusLine")
            }

            // Subtracting '0' turns the digit character into its number, so only '0' and '1' are
            // accepted.
            when (statusLine[7] - '0') {
                0 -> protocol = Protocol.HTTP_1_0
                1 -> protocol = Protocol.HTTP_1_1
                else -> throw ProtocolException("Unexpected status line: $statusLine")
            }

            codeStart = 9

        } else {
            if (!statusLine.startsWith("ICY ")) {
                throw ProtocolException("Unexpected status line: $statusLine")
            }
            protocol = Protocol.HTTP_1_0
            codeStart = 4
        }

        // The status code is the three characters after the protocol prefix
        if (statusLine.length < codeStart + 3) {
            throw ProtocolException("Unexpected status line: $statusLine")
        }

        val code: Int = try {
            Integer.parseInt(statusLine.substring(codeStart, codeStart + 3))
        } catch (_: NumberFormatException) {
            throw ProtocolException("Unexpected status line: $statusLine")
        }

        var message = ""
        // A message is optional: "HTTP/1.1 200" yields an empty message, while text after the code
        // must be separated by a space.
        if (statusLine.length > codeStart + 3) {
            if (statusLine[codeStart + 3] != ' ') {
                throw ProtocolException("Unexpected status line: $statusLine")
            }
            message = statusLine.substring(codeStart + 4)
        }

        return StatusLine(protocol, code, message)
    }
}
