/*
 * Wraps platform and library calls behind static helpers: Okio buffering and socket or stream
 * adapters, unwrapping a Scheduler from a Callable, reading an ActivityResult from a Bundle across
 * API levels, recognizing a getsockname AssertionError, and a global RxJava error hook. None of
 * them keep state between calls.
 */
package app.utils

import android.os.Build
import android.os.Bundle
import android.os.Parcelable

import androidx.activity.result.ActivityResult

import java.io.IOException
import java.io.InputStream
import java.net.Socket
import java.util.concurrent.Callable

import io.reactivex.Scheduler
import io.reactivex.exceptions.CompositeException
import io.reactivex.exceptions.MissingBackpressureException
import io.reactivex.exceptions.OnErrorNotImplementedException
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.internal.functions.ObjectHelper
import io.reactivex.internal.util.ExceptionHelper

import okio.BufferedSink
import okio.BufferedSource
import okio.Okio
import okio.Sink
import okio.Source

object SocketUtils {
    @JvmStatic
    fun Sink.buffer(): BufferedSink {
        return Okio.buffer(this)
    }

    @JvmStatic
    fun Source.buffer(): BufferedSource {
        return Okio.buffer(this)
    }

    /**
     * Any throwable from call, including the null check's exception, is passed to wrapOrThrow,
     * which throws Errors and runtime exceptions as they are and wraps checked ones.
     */
    @JvmStatic
    fun callToScheduler(callable: Callable<Scheduler?>): Scheduler {
        try {
            val result = callable.call()
            ObjectHelper.requireNonNull(result, "Scheduler Callable result can't be null")
            return result as Scheduler
        } catch (ex: Throwable) {
            throw ExceptionHelper.wrapOrThrow(ex)
        }
    }

    /**
     * Returns null when the key is missing or holds something other than an ActivityResult; API 34
     * and later use the typed lookup, and older levels filter with isInstance.
     */
    @JvmStatic
    fun getParcelableCompat(bundle: Bundle, key: String): Any? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            return bundle.getParcelable(
                key,
                ActivityResult::class.java
            )
        }

        val parcelable = bundle.getParcelable<Parcelable>(key)
        return if (!ActivityResult::class.java.isInstance(parcelable)) null else parcelable
    }

    /**
     * Both a non-null cause and the message text are required; a message alone returns false.
     */
    @JvmStatic
    fun isGetsocknameError(e: AssertionError): Boolean {
        return e.cause != null && (e.message?.contains("getsockname failed") ?: false)
    }

    @JvmStatic
    fun onError(error: Throwable?) {
        var err: Throwable? = error
        err = err ?: NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.")

        // Listed types are reported as they are; anything else is wrapped in
        // UndeliverableException.
        if (err !is OnErrorNotImplementedException &&
            err !is MissingBackpressureException &&
            err !is IllegalStateException &&
            err !is NullPointerException &&
            err !is IllegalArgumentException &&
            err !is CompositeException
        ) {
            // UndeliverableException writes its own "could not be delivered ... | $err" message.
            err = UndeliverableException(err)
        }

        err.printStackTrace()
        val currentThread = Thread.currentThread()
        // The thread's handler falls back to its thread group when none is set, so the error is
        // reported after the stack trace is printed.
        currentThread.uncaughtExceptionHandler.uncaughtException(currentThread, err)
    }

    @JvmStatic
    @Throws(IOException::class)
    fun socketSink(socket: Socket): Sink {
        return Okio.sink(socket)
    }


    @JvmStatic
    fun inputStreamSource(inputStream: InputStream): Source {
        return Okio.source(inputStream)
    }

    @JvmStatic
    @Throws(IOException::class)
    fun socketSource(socket: Socket): Source {
        return Okio.source(socket)
    }
}
