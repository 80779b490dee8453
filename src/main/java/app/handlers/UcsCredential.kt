/*
 * Gathers several small roles behind one class whose constructor type code picks the behaviour:
 * dialog callbacks, key-store signing and root-key decryption, Base64, hex and UTF-8 codecs, and
 * no-op or identity stream callbacks. The companion holds the EC and RSA key-store handles, each
 * with its own lock. initKeyStore must set keyStore before EC signing, ensureRootKey or
 * getCertificateChain run, and rsaKeyStore must be non-null before RSA signing or decryptRootKey.
 * Each key-store CryptoException is logged and rethrown as CredentialException. The companion also
 * fans log calls out over AppLogger.loggers and carries standalone byte helpers: a sorted-list
 * hostname search, and Base64 and hex decoders returning ByteData.
 */
package app.handlers

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import okio.ByteString as ByteData
import app.cipher.CipherBuilder
import app.codec.Decoder
import app.codec.Encoder
import app.credential.CredentialException
import app.crypt.CipherAlgorithm
import app.crypt.CryptoCipher
import app.crypto.CodecException
import app.crypto.CryptoException
import app.dialogs.DialogListener
import app.errors.ErrorHandler
import io.reactivex.exceptions.OnErrorNotImplementedException as ErrorWrapper
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import app.keygen.KeyPairSpec
import app.keystore.KeyStoreParams
import app.keystore.KeyStoreSpec
import app.logging.AppLogger
import app.report.EventReport
import app.report.EventReportImpl
import app.sign.SignAlgorithm
import app.sign.Signer
import app.signer.SignerBuilder
import com.huawei.location.lite.common.log.LogConsole as LogUtil
import app.utils.SharedUtils
import app.utils.SocketUtils
import com.prirenia.members.MembersApplication
import com.prirenia.members.sharedobjects.AppStatusStore
import com.huawei.hms.framework.network.grs.GrsClient
import com.huawei.wisesecurity.ucs.credential.entity.UcsKeyStoreProvider
import com.huawei.wisesecurity.ucs.credential.outer.GrsCapability
import com.huawei.wisesecurity.ucs.credential.outer.HACapability
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.security.cert.Certificate

/**
 * The type code decides which branch each interface method takes. A code not matched by a method
 * falls to that method's else branch, so one instance can act as, say, a UTF-8 encoder and an
 * always-true predicate at once.
 */
class UcsCredential(val type: Int) : DialogListener, Function<Any?, Any?>, Action, Consumer<Any?>, Predicate<Any?>, Encoder,
    Decoder, GrsCapability, HACapability {

    /**
     * Codes 0 to 4 ignore the result. Any other code acts only when the user session is not ready:
     * it first makes sure preferences.store holds an AppStatusStore, then posts -1 with a null
     * payload to the thread pool, so the store exists before the post is made.
     */
    override fun onDialogResult(i: Int, i1: Int, bundle: Bundle?) {
        when (this.type) {
            0, 1, 2, 3, 4 -> {
            }
            else -> {
                if (!MembersApplication.instance.userSession.isSessionReady()) {
                    if (MembersApplication.instance.preferences.store == null) {
                        MembersApplication.instance.preferences.store = AppStatusStore()
                    }
                    MembersApplication.instance.getThreadPool().post(-1, null)
                }
            }
        }
    }

    /**
     * Signs str2 with the key under alias str. Code 18 (ecSigner) uses the EC store with ECDSA
     * under ecLock. Every other code, such as 19 (rsaSigner), uses the RSA store with
     * RSA_SHA256_PSS under rsaLock. The matching store must be non-null; otherwise !! throws
     * NullPointerException, which is not wrapped because only CryptoException is caught.
     */
    @Throws(CredentialException::class)
    fun signWithKey(str: String, str2: String): ByteArray {
        when (this.type) {
            18 -> {
                synchronized(ecLock) {
                    try {
                        val builder: SignerBuilder = SignerBuilder(keyStore!!.providerType, 0)
                        builder.algorithm = SignAlgorithm.ECDSA
                        builder.withAlias(str)
                        return (builder.build() as Signer).getSignHandler().from(str2).sign()
                    } catch (e: CryptoException) {
                        LogUtil.e("KeyStoreManager", "doSign failed, " + e.message)
                        throw CredentialException("doSign failed , exception " + e.message)
                    }
                }
            }
            else -> {
                synchronized(rsaLock) {
                    try {
                        val builder: SignerBuilder = SignerBuilder(rsaKeyStore!!.providerType, 1)
                        builder.algorithm = SignAlgorithm.RSA_SHA256_PSS
                        builder.withAlias(str)
                        return (builder.build() as Signer).getSignHandler().from(str2).sign()
                    } catch (e: CryptoException) {
                        LogUtil.e("KeyStoreManager", "doSign failed, " + e.message)
                        throw CredentialException("doSign failed , exception " + e.message)
                    }
                }
            }
        }
    }

    /**
     * Decrypts data with RSA_OAEP using the fixed alias ucs_alias_rootKey in the RSA store. It
     * holds rsaLock, so it never runs alongside an RSA signature on another thread.
     */
    @Throws(CredentialException::class)
    fun decryptRootKey(data: ByteArray): ByteArray {
        synchronized(rsaLock) {
            try {
                val builder: CipherBuilder = CipherBuilder(rsaKeyStore!!.providerType)
                builder.algorithm = CipherAlgorithm.RSA_OAEP
                builder.withAlias("ucs_alias_rootKey")
                return (builder.build() as CryptoCipher).getDecryptHandler().fromBytes(data).to()
            } catch (e: CryptoException) {
                LogUtil.e("KeyStoreManager", "doDecrypt failed, " + e.message)
                throw CredentialException("doDecrypt failed , exception " + e.message)
            }
        }
    }

    private fun onStateChanged(i: Int, bundle: Bundle?) {}

    private fun onSessionEnded(i: Int, bundle: Bundle?) {}

    private fun onResultReceived(i: Int, bundle: Bundle?) {}

    private fun onMessageReceived(i: Int, i2: Int, bundle: Bundle?) {}

    private fun onWarningReceived(i: Int, bundle: Bundle?) {}

    private fun onErrorReceived(i: Int, bundle: Bundle?) {}

    private fun onProgressReceived(i: Int, bundle: Bundle?) {}

    private fun onDisconnected(i: Int, i2: Int, bundle: Bundle?) {}

    private fun onConnected(i: Int, i2: Int, bundle: Bundle?) {}

    private fun onRetry(i: Int, i2: Int, bundle: Bundle?) {}

    private fun onTimeout(i: Int, i2: Int, bundle: Bundle?) {}

    private fun onValue(obj: Any?) {}

    override fun onDialogCancel(i: Int, bundle: Bundle?) {}

    /**
     * Creates the EC key pair under ucs_ec_alias_rootKey only when the alias is missing, so
     * repeated calls keep the existing key. A failure of either the lookup or the generation is
     * logged and rethrown as CredentialException. A failed lookup stops before generation is
     * tried.
     */
    @Throws(CredentialException::class)
    fun ensureRootKey() {
        val alias :String = "ucs_ec_alias_rootKey"
        val containsAlias :Boolean = try {
            keyStore!!.containsAlias(alias)
        } catch (e: CryptoException) {
            LogUtil.e("KeyStoreManager", StringBuilder("containsAlias failed, ").append(e.message).toString())
            throw CredentialException(StringBuilder("containsAlias failed , exception ").append(e.message).toString())
        }
        if (containsAlias) {
            LogUtil.i("KeyStoreManager", "the alias exists")
            return
        }
        try {
            keyStore!!.generateKeyPair(KeyPairSpec(alias, 256, 2))
            return
        } catch (e2 : CryptoException) {
            LogUtil.e("KeyStoreManager", StringBuilder("generateKeyPair failed, ").append(e2.message).toString())
            throw CredentialException(StringBuilder("generateKeyPair failed , exception ").append(e2.message).toString())
        }
    }

    /**
     * Returns the chain for the same alias that ensureRootKey creates, so call ensureRootKey first
     * for the alias to exist.
     */
    @Throws(CredentialException::class)
    fun getCertificateChain(): Array<Certificate> {
        val alias :String= "ucs_ec_alias_rootKey"
        try {
            return keyStore!!.getCertificateChain(alias)
        } catch (e : CryptoException) {
            LogUtil.e("KeyStoreManager", StringBuilder("getCertificateChain failed, ").append(e.message).toString())
            throw CredentialException(StringBuilder("getCertificateChain failed , exception ").append(e.message).toString())
        }
    }

    /**
     * Forwards the event with id 1 and the report's fields to the shared ReportTracker. context is
     * unused. report must be an EventReportImpl: a null or any other report type throws at the
     * cast.
     */
    override fun onEvent(context: Context?, str: String?, report: EventReport?) {
        com.huawei.location.lite.common.report.ReportTracker.getInstance().onEvent(1, str, (report as EventReportImpl).fields)
    }

    /**
     * Resolves the URL through a new GrsClient on each call.
     */
    override fun synGetGrsUrl(str: String?, str2: String?): String? {
        return GrsClient().synGetGrsUrl(str, str2)
    }

    /**
     * Code 20 decodes standard Base64 (flag 0, DEFAULT) and code 21 decodes URL-safe Base64 (flag
     * 8, URL_SAFE); malformed input on either path surfaces as CodecException. Every other code
     * reads str as hex, two characters per byte in either case. For example, "0aFF" gives 0x0A,
     * 0xFF.
     */
    @Throws(CodecException::class)
    override fun decodeFromString(str: String?): ByteArray {
        when (this.type) {
            20 -> {
                try {
                    return Base64.decode(str, 0)
                } catch (e: Exception) {
                    throw CodecException(StringBuilder("Base64 decode fail : ").append(e.message).toString())
                }
            }
            21 -> {
                try {
                    return Base64.decode(str, 8)
                } catch (e2: Exception) {
                    throw CodecException(StringBuilder("Base64 decode fail : ").append(e2.message).toString())
                }
            }
            else -> {
                // The hex path needs a non-null str; null throws NullPointerException from !!
                // rather than CodecException.
                var c : CharArray = str!!.toCharArray()
                var length : Int = c.size
                // An odd length is rejected up front so the pair loop below can always read c[i +
                // 1].
                if (length and 1 != 0) {
                    throw CodecException("Odd number of characters.")
                }
                var data : ByteArray = ByteArray(length shr 1)
                var out : Int = 0
                var i : Int = 0
                while (i < length) {
                    // Character.digit returns -1 for non-hex characters. The reported index is the
                    // offending character's own position, not the byte's.
                    var digit : Int = Character.digit(c[i], 16)
                    if (digit == -1) {
                        throw CodecException("Illegal hexadecimal character at index " + i)
                    }
                    var i3 : Int = i + 1
                    var digit2 : Int = Character.digit(c[i3], 16)
                    if (digit2 == -1) {
                        throw CodecException("Illegal hexadecimal character at index " + i3)
                    }
                    i += 2
                    // High nibble first: digits 0xa and 0x1 give (0xa shl 4) or 0x1 = 0xA1.
                    data[out] = (((digit shl 4) or digit2) and 0xff).toByte()
                    out++
                }
                return data
            }
        }
    }

    /**
     * Code 23 gives Base64 with flag 2 (NO_WRAP) and code 24 with flag 10 (NO_WRAP or URL_SAFE).
     * Code 25 gives lowercase hex and maps null to null. Any other code reads the bytes as UTF-8
     * text and throws NullPointerException on null.
     */
    override fun encodeToString(bytes: ByteArray?): String? {
        when (this.type) {
            23 -> return Base64.encodeToString(bytes, 2)
            24 -> return Base64.encodeToString(bytes, 10)
            25 -> {
                val s: String?
                if (bytes == null) {
                    s = null
                } else {
                    val digits: CharArray = "0123456789abcdef".toCharArray()
                    val length = bytes.size
                    val chars = CharArray(length shl 1)
                    var pos = 0
                    for (index in 0 until length) {
                        // The byte is sign-extended, so the masks keep both indices within 0..15.
                        // For example, byte -1 becomes value -1; both (value and 0xf0) ushr 4 and
                        // value and 0xf pick 'f', giving "ff".
                        val value = bytes[index].toInt()
                        chars[pos] = digits[(value and 0xf0) ushr 4]
                        chars[pos + 1] = digits[value and 0xf]
                        pos += 2
                    }
                    s = String(chars)
                }
                return s
            }
            else -> {
                val charset: Charset = StandardCharsets.UTF_8
                return String(bytes!!, charset)
            }
        }
    }

    /**
     * Returns its argument unchanged for every code, matching the IdentityFunction name that code
     * 11 reports.
     */
    override fun apply(obj: Any): Any? {
        return obj
    }

    /**
     * Code 6 always throws NullPointerException, code 10 rejects everything, and every other code
     * accepts everything.
     */
    override fun test(obj: Any): Boolean {
        when (this.type) {
            6 -> throw NullPointerException()
            10 -> return false
            else -> return true
        }
    }

    override fun run() {
    }

    /**
     * Code 8 drops the value. Any other code treats obj as an error, wrapping it in ErrorWrapper
     * before passing it to SocketUtils.onError. An obj that is not a Throwable fails the cast.
     */
    override fun accept(obj: Any?) {
        when (this.type) {
            8 -> {
                return
            }
            else -> {
                SocketUtils.onError(ErrorWrapper((obj as Throwable)))
                return
            }
        }
    }

    /**
     * Names codes 7, 8 and 11 in debugging output; other codes fall back to the default Object
     * representation.
     */
    override fun toString(): String {
        when (this.type) {
            7 -> return "EmptyAction"
            8 -> return "EmptyConsumer"
            11 -> return "IdentityFunction"
            else -> return super.toString()
        }
    }

    companion object {
        @JvmField
        val ecSigner = UcsCredential(18)
        @JvmField
        var keyStore :KeyStoreParams? = null
        @JvmField
        val ecLock = Any()
        @JvmField
        val rsaSigner = UcsCredential(19)
        @JvmField
        var rsaKeyStore :KeyStoreSpec? = null
        @JvmField
        val rsaLock = Any()

        // Each registered logger writes the arguments to the Android log at the call's level.
        @JvmStatic
        fun logDebug(vararg args: Any?) {
            // AppLogger.d runs once per entry in AppLogger.loggers, with the same arguments each
            // time. With no loggers registered, nothing is written.
            AppLogger.loggers.forEach {
                AppLogger.d(*args)
            }
        }

        @JvmStatic
        fun logVerbose(vararg args: Any?) {
            // Same fan-out at verbose level.
            AppLogger.loggers.forEach {
                AppLogger.v(*args)
            }
        }

        @JvmStatic
        fun logInfo(vararg args: Any?) {
            AppLogger.loggers.forEach {
                AppLogger.i(*args)
            }
        }

        @JvmStatic
        fun logWarning(vararg args: Any?) {
            // Warnings go through AppLogger.instance.logWarning rather than a static level call,
            // once per registered logger.
            AppLogger.loggers.forEach {
                AppLogger.instance.logWarning(*args)
            }
        }

        @JvmStatic
        fun logError(vararg args: Any?) {
            AppLogger.loggers.forEach {
                AppLogger.e(*args)
            }
        }

        @JvmStatic
        fun logFatal(vararg args: Any?) {
            AppLogger.loggers.forEach {
                AppLogger.fatal(*args)
            }
        }

        @JvmStatic
        fun logTrace(vararg args: Any?) {
            // Trace has no level of its own and writes through AppLogger.v, exactly like
            // logVerbose.
            AppLogger.loggers.forEach {
                AppLogger.v(*args)
            }
        }

        @JvmStatic
        fun logWtf(vararg args: Any?) {
            AppLogger.loggers.forEach {
                AppLogger.wtf(*args)
            }
        }

        // The names other callers use for the same fan-out.
        @JvmStatic
        fun log(vararg args: Any?) = logDebug(*args)

        @JvmStatic
        fun logArgs(vararg args: Any?) = logDebug(*args)

        @JvmStatic
        fun logValues(vararg args: Any?) = logDebug(*args)

        @JvmStatic
        fun logMessage(vararg args: Any?) = logDebug(*args)

        /**
         * Fans out with an empty argument list, so each logger receives no values.
         */
        @JvmStatic
        fun logMarker() = logDebug()

        /**
         * Routes to the error level, unlike the other aliases, which all go to debug.
         */
        @JvmStatic
        fun logErrorArgs(vararg args: Any?) = logError(*args)

        /** Drops both key stores, so the next initKeyStore starts afresh. */
        @JvmStatic
        fun clear() {
            keyStore = null
            rsaKeyStore = null
        }

        @JvmStatic
        fun flush() {
            var bf: Array<UcsCredential> = AppLogger.loggers
            bf.forEach {
                // Each logger writes to the Android log at once and holds nothing to flush.
            }
        }

        /**
         * Builds conditional-request headers from the stored ETag and Last-Modified values under
         * the ucscomponent keys. An empty string is passed as the fallback for each, and both keys
         * are always put in the map.
         */
        @JvmStatic
        fun buildCacheHeaders(context: Context): HashMap<String, String?> {
            val headers = HashMap<String, String?>()
            headers["ETag"] = ErrorHandler.getPreferences(context).getString("ETag_ucscomponent", "")
            headers["If-Modified-Since"] =
                ErrorHandler.getPreferences(context).getString("Last-Modified_ucscomponent", "")
            return headers
        }

        /**
         * Maps the provider name to a type: 1 for "AndroidKeyStore", 2 for any other name. If the
         * current keyStore already has that type, it is kept, so repeated calls with the same
         * provider reuse one handle. A different provider replaces it. rsaKeyStore is not touched
         * here.
         */
        @JvmStatic
        fun initKeyStore(ucsKeyStoreProvider: UcsKeyStoreProvider) {
            val current = keyStore
            if (current != null) {
                val providerType = if (TextUtils.equals(ucsKeyStoreProvider.getName(), "AndroidKeyStore")) 1 else 2
                if (current.providerType == providerType) {
                    return
                }
            }
            keyStore = KeyStoreParams(if (TextUtils.equals(ucsKeyStoreProvider.getName(), "AndroidKeyStore")) 1 else 2)
        }

        /**
         * Binary search over newline-separated, sorted entries in [labels] for the
         * hostname formed by [hostnameLabels] starting at [labelIndex].
         */
        @JvmStatic
        fun binarySearch(labels: ByteArray, hostnameLabels: Array<ByteArray>, labelIndex: Int): String? {
            // Bounds are byte offsets into labels, not entry numbers. Each round snaps mid back to
            // the start of an entry, and labels must end with a newline for the forward scan below
            // to stop.
            var low = 0
            var high = labels.size
            while (low < high) {
                var mid = (low + high) / 2
                // Walk back to the newline before the middle entry.
                while (mid > -1 && labels[mid] != '\n'.code.toByte()) {
                    mid--
                }
                val entryStart = mid + 1
                var offset = 1
                var entryEnd: Int
                while (true) {
                    // entryEnd lands on the newline that closes the entry, so entryLength excludes
                    // it.
                    entryEnd = entryStart + offset
                    if (labels[entryEnd] == '\n'.code.toByte()) {
                        break
                    }
                    offset++
                }
                val entryLength = entryEnd - entryStart
                var currentLabel = labelIndex
                var expectDot = false
                var byteIndex = 0
                var entryIndex = 0
                var compareResult: Int
                // Compares the hostname, as its labels joined by dots, against the entry byte by
                // byte as unsigned values. For example, labels ["a", "b"] against entry "a.b": 'a'
                // matches and the first label ends; a dot is compared next, then 'b'. The loop
                // stops with entryIndex 3 equal to entryLength and compareResult 0.
                while (true) {
                    val hostnameByte: Int
                    if (expectDot) {
                        hostnameByte = '.'.code
                        expectDot = false
                    } else {
                        hostnameByte = hostnameLabels[currentLabel][byteIndex].toInt() and 0xff
                    }
                    compareResult = hostnameByte - (labels[entryStart + entryIndex].toInt() and 0xff)
                    if (compareResult != 0) {
                        break
                    }
                    entryIndex++
                    byteIndex++
                    if (entryIndex == entryLength) {
                        break
                    }
                    if (hostnameLabels[currentLabel].size != byteIndex) {
                        continue
                    }
                    if (currentLabel == hostnameLabels.size - 1) {
                        break
                    }
                    currentLabel++
                    expectDot = true
                    // Set to -1 so the increment after the dot comparison brings it to 0 for the
                    // next label's first byte.
                    byteIndex = -1
                }
                // A positive result means the hostname sorts after this entry, so the search moves
                // past the entry's newline. A negative result falls through to high = mid.
                if (compareResult >= 0) {
                    if (compareResult > 0) {
                        low = entryEnd + 1
                        continue
                    }
                    // With a shared prefix, the side with fewer bytes left sorts first. More
                    // hostname bytes left means the hostname sorts after the entry; fewer means
                    // before. An equal count is an exact match and returns the entry text. In the
                    // example both remainders are 0, so "a.b" is returned.
                    val entryRemaining = entryLength - entryIndex
                    var labelRemaining = hostnameLabels[currentLabel].size - byteIndex
                    for (index in currentLabel + 1 until hostnameLabels.size) {
                        labelRemaining += hostnameLabels[index].size
                    }
                    if (labelRemaining >= entryRemaining) {
                        if (labelRemaining <= entryRemaining) {
                            val charset: Charset = StandardCharsets.UTF_8
                            return String(labels, entryStart, entryLength, charset)
                        }
                        low = entryEnd + 1
                        continue
                    }
                }
                high = mid
            }
            // Reached when the range empties, including at once for an empty labels array.
            return null
        }

        @JvmStatic
        fun decodeBase64(str: String): ByteData? {
            // Trailing padding and whitespace are trimmed before sizing, so four characters ending
            // in one '=' count as three.
            var length :Int= str.length
            while (length > 0) {
                val charAt: Char = str.get(length - 1)
                if (!(charAt == '=' || charAt == '\n' || charAt == '\r' || charAt == ' ' || charAt == '\t')) {
                    break
                }
                length--
            }
            // Each character carries 6 bits: 4 characters give 24/8 = 3 bytes, and 3 characters
            // give 18/8 = 2. Interior whitespace is counted here too, so the array can be longer
            // than what gets written.
            var outCount :Int= (length * 6L / 8L).toInt()
            var result :ByteArray  = ByteArray(outCount)
            var pos = 0
            var buffer = 0
            var bitCount = 0
            var i = 0
            while (i < length) {
                // Accepts both the standard and URL-safe alphabets. A-Z map to 0..25, a-z to
                // 26..51, digits to 52..61, '+' or '-' to 62, and '/' or '_' to 63. Interior
                // whitespace is skipped. Any other character, including an '=' inside the text,
                // returns null.
                val lit8 = when (str[i].code) {
                    in 65..90 -> str[i].code - 65
                    in 97..122 -> str[i].code - 71
                    in 48..57 -> str[i].code + 4
                    '+'.code, '-'.code -> 62
                    '/'.code, '_'.code -> 63
                    '\n'.code, '\r'.code, ' '.code, '\t'.code -> {
                        i++
                        continue
                    }
                    else -> return null
                }

                // buffer keeps shifting left; only its low 24 bits are read. Each full group of
                // four characters emits three bytes from bits 23..0.
                buffer = (buffer shl 6) or lit8
                bitCount++

                if (bitCount % 4 == 0) {
                    result[pos++] = (buffer shr 16).toByte()
                    result[pos++] = (buffer shr 8).toByte()
                    result[pos++] = buffer.toByte()
                }
                i++
            }

            // The leftover characters decide the tail. One leftover (6 bits) cannot form a byte
            // and returns null. Two (12 bits) yield one byte. Three (18 bits) are shifted up to 24
            // bits and yield two.
            val lastWordChars: Int = bitCount % 4
            when (lastWordChars) {
                1 -> {
                    return null
                }
                2 -> {
                    result[pos++] = ((buffer shl 12) shr 16).toByte()
                }
                3 -> {
                    buffer = buffer shl 6
                    result[pos++] = (buffer shr 16).toByte()
                    result[pos++] = (buffer shr 8).toByte()
                }
            }

            // The array is trimmed only when interior whitespace made the size estimate larger
            // than what was written.
            return ByteData.of(*(if (pos == outCount) result else result.copyOf(pos)))
        }

        /**
         * The whole-array range always passes the bounds check. The result wraps a copy, so later
         * writes to the caller's array do not change it.
         */
        @JvmStatic
        fun toByteString(ByteString: ByteArray): ByteData {
            val length = ByteString.size
            SharedUtils.checkOffsetAndCount(ByteString.size.toLong(), 0, length.toLong())
            return ByteData.of(*ByteString.copyOfRange(0, length))
        }

        @JvmStatic
        fun encodeUtf8(str: String): ByteData {
            return ByteData.encodeUtf8(str)
        }

        /**
         * Unlike decodeFromString, failures here throw IllegalArgumentException: an odd length via
         * require, a bad digit via decodeHexDigit. For example, "7f" gives (7 shl 4) + 15 = 127.
         */
        @JvmStatic
        fun decodeHex(hex: String): ByteData {
            require(hex.length % 2 == 0) { "Unexpected hex string: $hex" }

            val result = ByteArray(hex.length / 2)
            for (i in result.indices) {
                val d1 = decodeHexDigit(hex[i * 2]) shl 4
                val d2 = decodeHexDigit(hex[i * 2 + 1])
                result[i] = (d2 + d1).toByte()
            }

            return ByteData.of(*result)
        }

        /**
         * Accepts upper- and lower-case hex digits.
         */
        private fun decodeHexDigit(c: Char): Int = when (c) {
            in '0'..'9' -> c - '0'
            in 'a'..'f' -> c - 'a' + 10
            in 'A'..'F' -> c - 'A' + 10
            else -> throw IllegalArgumentException("Unexpected hex digit: $c")
        }
    }
}
