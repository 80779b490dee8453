package app.utils

import android.os.Build
import android.os.Bundle
import android.os.Parcelable

import androidx.activity.result.ActivityResult

import java.io.IOException
import java.io.InputStream
import java.net.Socket
import java.util.concurrent.Callable

import mb.a0_2
import mb.c0_2
import mb.c_2
import mb.d_2
import mb.t_2
import mb.u_2
import mb.y_2

object SocketUtils {
    @JvmStatic
    fun y_2.buffer(): t_2 {
        return t_2(this)
    }

    @JvmStatic
    fun a0_2.buffer(): u_2 {
        return u_2(this)
    }

    @JvmStatic
    fun callToScheduler(callable: Callable<e8.z_2?>): e8.z_2 {
        try {
            val result = callable.call()
            // A null result is rejected with this message.
            k8.g_2.b(result, "Scheduler Callable result can't be null")
            return result as e8.z_2
        } catch (ex: Throwable) {
            // Every failure, including the null check, is passed through d and thrown.
            throw x8.f_2.d(ex)
        }
    }

    @JvmStatic
    fun getParcelableCompat(bundle: Bundle, key: String): Any? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            return f0.d_2.a(
                bundle,
                key,
                ActivityResult::class.java
            )
        }

        val parcelable = bundle.getParcelable<Parcelable>(key)
        // A missing key or a value of another type yields null.
        return if (!ActivityResult::class.java.isInstance(parcelable)) null else parcelable
    }

    @JvmStatic
    fun isGetsocknameError(e: AssertionError): Boolean {
        // Both a cause and a message containing the text are required.
        return e.cause != null && (e.message?.contains("getsockname failed") ?: false)
    }

    @JvmStatic
    fun onError(error: Throwable?) {
        var err: Throwable? = error
        // A null error becomes a NullPointerException, so something is always reported.
        err = err ?: NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.")

        // The listed types are passed on unchanged. Any other error is wrapped with the original
        // kept as the cause.
        if (err !is h8.d_2 &&
            err !is h8.c_2 &&
            err !is IllegalStateException &&
            err !is NullPointerException &&
            err !is IllegalArgumentException &&
            err !is h8.b_2
        ) {
            err =
                h8.e_2(
                    "The exception could not be delivered to the consumer because it has already canceled/disposed the flow or the exception has nowhere to go to begin with. Further reading: https://github.com/ReactiveX/RxJava/wiki/What's-different-in-2.0#error-handling | $err",
                    err
                )
        }

        err.printStackTrace()
        val currentThread = Thread.currentThread()
        // Handed straight to the current thread's uncaught-exception handler instead of being
        // thrown.
        currentThread.uncaughtExceptionHandler.uncaughtException(currentThread, err)
    }

    @JvmStatic
    @Throws(IOException::class)
    fun socketSink(socket: Socket): c_2 {
        // One timeout object wraps both the raw stream sink and the returned sink.
        val timeout: mb.z_2 = mb.z_2(socket)
        val sink: c_2 = c_2(socket.getOutputStream(), timeout, 1)
        return c_2(timeout, sink, 0)
    }


    @JvmStatic
    fun inputStreamSource(inputStream: InputStream): d_2 {
        return d_2(inputStream, c0_2())
    }

    @JvmStatic
    @Throws(IOException::class)
    fun socketSource(socket: Socket): d_2 {
        val timeout: mb.z_2 = mb.z_2(socket)
        // As with socketSink, one timeout object is shared by the inner and outer source.
        val source: d_2 = d_2(socket.getInputStream(), timeout)
        return d_2(timeout, source)
    }
}
