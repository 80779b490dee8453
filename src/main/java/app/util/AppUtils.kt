/*
 * Collects static Android helpers: reading the mobile country code, writing date strings into
 * TextViews, inflating list headers and footers, toggling view visibility, loading images, and
 * some low-level parsing. getMobileMcc falls back to getCarMcc when airplane mode is on, when no
 * TelephonyManager is available, or when the operator string is shorter than three characters. The
 * host helpers form a chain: normalizeHost sends any input containing a colon to parseIpv6Address.
 * That parser hands a dotted tail to parseIpv4Address, and a 16-byte result is printed back by
 * inet6AddressToAscii with the longest zero run collapsed. readMp4Metadata walks big-endian entry
 * tables in a mapped buffer to find a nested block and returns it as a MetadataList.
 */
package app.util

import app.handlers.UcsCredential

import android.annotation.SuppressLint
import android.content.Context
import android.net.wifi.WifiManager
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView

import androidx.annotation.LayoutRes

import okio.Buffer as Utf8Buffer

import app.callbacks.ImageLoadCallback

import com.prirenia.members.MembersApplication
import com.prirenia.members.R
import com.google.android.material.datepicker.d_2

import androidx.core.content.ContextCompat

import com.huawei.hms.framework.network.grs.GrsClient

import okhttp3.internal.Util as HexUtils

import com.huawei.location.lite.common.log.LogConsole as HmsLog

import com.squareup.picasso.Picasso

import java.io.IOException
import java.net.IDN
import java.net.InetAddress
import java.nio.Buffer
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Locale


import androidx.emoji2.text.flatbuffer.MetadataList

import app.util3.NetworkTypeHelper

object AppUtils {
    /**
     * Returns the first three characters of the operator code, so an operator string of "12345"
     * gives "123". Any exception thrown anywhere in the chain, including inside getCarMcc, makes
     * the result an empty string.
     */
    @JvmStatic
    fun getMobileMcc(): String = try {
        when {
            // With airplane mode on, telephony is skipped entirely and the network-based lookup is
            // used instead.
            isAirplaneModeOn() -> {
                HmsLog.d()
                getCarMcc()
            }
            else -> {
                val service = MembersApplication.instance.applicationContext.getSystemService(Context.TELEPHONY_SERVICE)

                // A missing service, or one that is not a TelephonyManager, is handled the same
                // way as airplane mode.
                when (val manager = service as? TelephonyManager) {
                    null -> {
                        HmsLog.d()
                        getCarMcc()
                    }
                    else -> {
                        // CDMA phones only report the SIM operator when the SIM is ready and not roaming.
                        val oper = if (manager.phoneType == 2) {
                            if (manager.simState == 5 && !manager.isNetworkRoaming) manager.simOperator else null
                        } else {
                            manager.networkOperator
                        }
                        when {
                            // A null oper from the branch above, an empty string or any code
                            // shorter than three characters falls back to getCarMcc.
                            oper != null && oper.length >= 3 -> oper.substring(0, 3)
                            else -> getCarMcc()
                        }
                    }
                }
            }
        }
    } catch (e: java.lang.Exception) {
        ""
    }

    /**
     * Any non-zero value of the global airplane_mode_on setting counts as on, and 0 is used when
     * the setting is absent.
     */
    @JvmStatic
    fun isAirplaneModeOn(): Boolean =
        Settings.Global.getInt(MembersApplication.instance.applicationContext.contentResolver, "airplane_mode_on", 0) != 0

    /**
     * A null context makes the !! throw inside the try, so like any other exception it is logged
     * and the result is false.
     */
    @JvmStatic
    fun isWifiScanAlwaysAvailable(context: Context?): Boolean {
        try {
            val service = context!!.applicationContext.getSystemService(Context.WIFI_SERVICE)
            return when (service) {
                is WifiManager -> service.isScanAlwaysAvailable
                else -> false
            }
        } catch (e: java.lang.Exception) {
            HmsLog.e("TelephonyUtil", "isWLANScan error, system exception")
        }
        return false
    }

    /**
     * Returns an empty string at once unless NetworkTypeHelper reports type 8. Otherwise it asks
     * GrsClient for the host of the given service and route, returns "460" when that host contains
     * "cn", and in every other case logs a warning and returns an empty string.
     */
    @JvmStatic
    fun getCarMcc(): String {
        if (NetworkTypeHelper.getNetworkType(MembersApplication.instance) != 8) {
            return ""
        }
        val host = GrsClient().synGetGrsUrl("com.huawei.hms.location", "ROOT")
        val message = if (TextUtils.isEmpty(host)) {
            "getCarMcc--getLocationIPAddress--host is empty"
        } else when {
            host.contains("cn") -> return "460"
            else -> "getCarMcc--host is empty"
        }
        HmsLog.w("TelephonyUtil", message)
        return ""
    }

    /**
     * Parses data with the format_date_yyyymmdd pattern and shows it in the format_date_e pattern.
     * When the result equals the saturday or sunday string, the text color is set to that day's
     * color. Other days leave the view's current color as it is. Empty or null input shows an
     * empty string, and unparseable input is logged and also shown as empty.
     */
    @JvmStatic
    fun setWeekdayDate(date: TextView, data: String?) {
        val ctxt = date.context
        // Both formats are built on each call from localized pattern strings with the default
        // locale, so the parsed and printed text follows the device language.
        val newDateFormat: DateFormat = SimpleDateFormat(ctxt.getString(R.string.format_date_yyyymmdd), Locale.getDefault())
        val finalDateFormat: DateFormat = SimpleDateFormat(ctxt.getString(R.string.format_date_e), Locale.getDefault())
        val dateStr = when {
            TextUtils.isEmpty(data) -> ""
            else ->
                try {
                    finalDateFormat.format(newDateFormat.parse(data)).also {
                        when {
                            it == ctxt.getString(R.string.format_date_saturday) ->
                                date.setTextColor(ContextCompat.getColor(ctxt, R.color.saturday))
                            it == ctxt.getString(R.string.format_date_sunday) ->
                                date.setTextColor(ContextCompat.getColor(ctxt, R.color.sunday))
                        }
                    }
                } catch (e: ParseException) {
                    UcsCredential.logError(data)
                    ""
                }
        }
        date.text = dateStr
    }

    /**
     * Follows the same parse-and-reformat flow as setWeekdayDate, but prints with the
     * format_date_d_jp pattern and never changes the text color.
     */
    @JvmStatic
    fun setFormattedDate(date: TextView, data: String?) {
        val ctxt = date.context
        val newDateFormat: DateFormat = SimpleDateFormat(ctxt.getString(R.string.format_date_yyyymmdd), Locale.getDefault())
        val finalDateFormat: DateFormat = SimpleDateFormat(ctxt.getString(R.string.format_date_d_jp), Locale.getDefault())
        val dateStr = when {
            TextUtils.isEmpty(data) -> ""
            else ->
                try {
                    finalDateFormat.format(newDateFormat.parse(data))
                } catch (e: ParseException) {
                    UcsCredential.logError(data)
                    ""
                }
        }
        date.text = dateStr
    }

    /**
     * Reads data with the format_date_yyyy_mm_dd_mm_ss pattern and shows only the
     * format_date_mm_dd part. Empty, null or unparseable input leaves the view showing an empty
     * string.
     */
    @JvmStatic
    fun setMonthDay(date: TextView, data: String?) {
        val ctxt = date.context
        val newDateFormat: DateFormat = SimpleDateFormat(ctxt.getString(R.string.format_date_yyyy_mm_dd_mm_ss), Locale.getDefault())
        val finalDateFormat: DateFormat = SimpleDateFormat(ctxt.getString(R.string.format_date_mm_dd), Locale.getDefault())
        val dateStr = when {
            TextUtils.isEmpty(data) -> ""
            else ->
                try {
                    finalDateFormat.format(newDateFormat.parse(data))
                } catch (e: ParseException) {
                    UcsCredential.logError(data)
                    ""
                }
        }
        date.text = dateStr
    }

    /**
     * Uses the same input pattern as setMonthDay, but assigns the format_date_yyyy_mm_dd result
     * straight to the view's text.
     */
    @JvmStatic
    fun setDateOnly(textView: TextView, data: String?) {
        val newDateFormat: DateFormat = SimpleDateFormat(textView.context.getString(R.string.format_date_yyyy_mm_dd_mm_ss), Locale.getDefault())
        val finalDateFormat: DateFormat = SimpleDateFormat(textView.context.getString(R.string.format_date_yyyy_mm_dd), Locale.getDefault())
        textView.text = when {
            TextUtils.isEmpty(data) -> ""
            else ->
                try {
                    finalDateFormat.format(newDateFormat.parse(data))
                } catch (e: ParseException) {
                    UcsCredential.logError(data)
                    ""
                }
        }
    }

    @JvmStatic
    fun setFavoriteTextColor(textView: TextView, shopId: String?) {
        // Visited contents get the dimmed color. A null shopId is just looked up like any other id.
        val color = if (MembersApplication.instance.preferences.getContentVisitedList().contains(shopId))
            R.color.black_alpha_54 else R.color.blue_1
        textView.setTextColor(ContextCompat.getColor(textView.context, color))
    }

    /**
     * The listener is wrapped in d_2 with the argument 1 before it is set, so the view holds the
     * wrapper rather than the listener itself.
     */
    @JvmStatic
    fun setClickListener(listener: View.OnClickListener?, view: View) {
        view.setOnClickListener(d_2(listener, 1))
    }

    /**
     * The footer is added with no data object and is not selectable, and footer dividers are then
     * switched off. addDividedListFooter differs only in using a fixed layout and switching
     * dividers on.
     */
    @JvmStatic
    fun addListFooter(listView: ListView, @LayoutRes resource: Int) {
        // Because it is inflated with a null root, the layout_ attributes on the footer's root
        // element are not applied.
        @SuppressLint("InflateParams") val footer = LayoutInflater.from(listView.context).inflate(resource, null)
        listView.addFooterView(footer, null, false)
        listView.setFooterDividersEnabled(false)
    }

    @JvmStatic
    fun addDividedListFooter(listView: ListView) {
        @SuppressLint("InflateParams") val footer =
            LayoutInflater.from(listView.context).inflate(R.layout.item_list_16, null)
        listView.addFooterView(footer, null, false)
        listView.setFooterDividersEnabled(true)
    }

    /**
     * Works like addListFooter but for a header: it is added with no data, is not selectable, and
     * header dividers are disabled.
     */
    @JvmStatic
    fun addListHeader(listView: ListView, @LayoutRes resource: Int) {
        val header = LayoutInflater.from(listView.context).inflate(resource, null)
        listView.addHeaderView(header, null, false)
        listView.setHeaderDividersEnabled(false)
    }

    /**
     * Parses address[pos, limit) into 16 bytes and returns null for any malformed input. Each
     * hextet fills two bytes at b, and "::" reserves two bytes and records compress. After the
     * loop, the bytes after compress move to the end and the gap is zeroed. Example: "1::2" writes
     * 00 01, then "::" makes b=4 and compress=4, then 00 02 goes to bytes 4 and 5 with b=6. Those
     * two bytes move to 14 and 15 and bytes 4..13 are zeroed, giving 0001:0:…:0002.
     */
    @JvmStatic
    fun parseIpv6Address(pos: Int, limit: Int, address: String): InetAddress? {
        var pos = pos
        val address16 = ByteArray(16)
        var b = 0
        var compress = -1
        var groupOffset = -1

        while (pos < limit) {
            // Checked before each group, so a ninth group, or anything left after sixteen bytes,
            // returns null.
            if (b == address16.size) return null // Too many groups.

            if (pos + 2 <= limit && address.startsWith("::", pos)) {
                // Compression "::" delimiter, which is anywhere in the input, including its prefix.
                if (compress != -1) return null // Multiple "::" delimiters.

                pos += 2
                // Adding two to b means "::" always stands for at least one zero group; those two
                // bytes are still zero from the array's creation.
                b += 2
                compress = b
                // A trailing "::" ends the input, so no hextet follows it.
                if (pos == limit) break
            } else if (b != 0) {
                // Group separator ":" delimiter.
                if (address.startsWith(":", pos)) {
                    pos++
                } else if (address.startsWith(".", pos)) {
                    // If we see a '.', rewind to the beginning of the previous group and parse as IPv4.
                    if (!parseIpv4Address(address, groupOffset, limit, address16, b - 2)) {
                        // Reached when the dotted tail fails or does not fill exactly four bytes.
                        // That tail is reparsed from groupOffset and overwrites the previous
                        // hextet's two bytes at b - 2. For example, "::1.2.3" yields only three
                        // bytes.
                        return null
                    }
                    b += 2 // The IPv4 part takes two more bytes than the group it replaced.
                    break
                } else {
                    return null // Wrong delimiter.
                }
            }

            // Parse a hextet: a sequence of 1 to 4 hex digits.
            var hextet = 0
            // Kept so that a '.' found after this group can rewind to its first digit.
            groupOffset = pos
            while (pos < limit) {
                val c = address[pos]
                val hexDigit = HexUtils.decodeHexDigit(c)
                if (hexDigit == -1) break
                // Digits past the fourth are still shifted in here; the length check below rejects
                // such a group.
                hextet = (hextet shl 4) + hexDigit
                pos++
            }
            val groupLimit = pos
            val groupLength = groupLimit - groupOffset
            if (groupLength == 0 || groupLength > 4) return null // Group is the wrong size.

            // We've successfully read a group. Assign its value to our byte array.
            address16[b++] = (hextet.ushr(8) and 0xff).toByte()
            address16[b++] = (hextet and 0xff).toByte()
        }

        // If "::" was used, move the groups after it to the end and zero the gap.
        if (b != address16.size) {
            if (compress == -1) return null // Address didn't have compression or enough groups.

            val bytesAtEndOfAddress = b - compress
            address16.copyInto(address16, address16.size - bytesAtEndOfAddress, compress, compress + bytesAtEndOfAddress)
            // The zeroed range ends at 16 - b + compress, which is where the moved tail now
            // starts, so no moved byte is cleared.
            Arrays.fill(address16, compress, address16.size - b + compress, 0.toByte())
        }
        return InetAddress.getByAddress(address16)
    }

    /**
     * Parses the dotted IPv4 part in `[pos..limit)` into [address16] from [startIndex] on, and
     * returns whether it filled exactly four bytes.
     */
    private fun parseIpv4Address(
        input: String, pos: Int, limit: Int,
        address16: ByteArray, startIndex: Int
    ): Boolean {
        var b = startIndex

        var pos = pos
        while (pos < limit) {
            if (b == address16.size) return false // Too many groups.

            // Every octet after the first must be preceded by a '.'.
            if (b != startIndex) {
                if (input[pos] != '.') return false // Wrong delimiter.
                pos++
            }

            var value = 0
            val groupOffset = pos
            while (pos < limit) {
                val c = input[pos]
                if (c < '0' || c > '9') break
                if (value == 0 && groupOffset != pos) return false // Reject unnecessary leading '0's.
                value = value * 10 + (c - '0')
                if (value > 255) return false // Value out of range.
                pos++
            }
            val groupLength = pos - groupOffset
            if (groupLength == 0) return false // Empty group.

            // We've successfully read a byte.
            address16[b++] = value.toByte()
        }
        // Fewer than four octets fails here; "1.2.3" stops at b = startIndex + 3.
        return b == startIndex + 4
    }

    /** Returns the canonical host name or address, or null if it is malformed. */
    @JvmStatic
    fun String.normalizeHost(): String? {
        if (this.contains(":")) {
            // If the input contains a :, it's an IPv6 address.
            val inetAddress = if (this.startsWith("[") && this.endsWith("]")) {
                // Brackets, as in "[::1]", are dropped by parsing only the characters between
                // them.
                parseIpv6Address(1, this.length - 1, this)
            } else {
                parseIpv6Address(0, this.length, this)
            }
            if (inetAddress == null) return null
            val address = inetAddress.getAddress()
            // A 16-byte address is printed in compressed form. A 4-byte result comes from an
            // IPv4-mapped input and is returned in dotted form.
            if (address.size == 16) return inet6AddressToAscii(address)
            if (address.size != 4) throw AssertionError("Invalid IPv6 address: '$this'")
            return inetAddress.hostAddress
        }
        return try {
            // Names without a colon go through IDN.toASCII, which converts Unicode labels to ASCII
            // and throws IllegalArgumentException on invalid ones. Lowercasing with Locale.US
            // keeps the case mapping independent of the device locale.
            val result = IDN.toASCII(this).lowercase(Locale.US)
            if (result.isEmpty()) null
            else when {
                result.containsInvalidHostnameAsciiCodes() -> null
                else -> result
            }
        } catch (_: IllegalArgumentException) {
            null
        }
    }

    /**
     * Rejects control characters, non-ASCII characters and the listed delimiters. For example, "a
     * b" fails on the space and "a/b" fails on the slash.
     */
    private fun String.containsInvalidHostnameAsciiCodes(): Boolean {
        for (a in this.indices) {
            val c = this[a]
            when {
                // Control characters and non-ASCII characters.
                c.code <= 0x1f || c.code >= 0x7f -> return true
                // Characters that are not allowed in a host name.
                " #%/:?@[\\]".indexOf(c) != -1 -> return true
            }
        }
        return false
    }

    /** Return the ascii address within `address`. */
    private fun inet6AddressToAscii(address: ByteArray): String {
        // Go through the address looking for the longest run of 0s. Each group is 2-bytes.
        // A run must be longer than one group.
        // If there are multiple equal runs, the first one is used.
        var longestRunOffset = -1
        var longestRunLength = 0
        var i = 0

        while (i < address.size) {
            val currentRunOffset = i

            // Steps two bytes at a time, so i stays even and address[i + 1] is always the second
            // byte of the same group.
            while (i < 16 && address[i] == 0.toByte() && address[i + 1] == 0.toByte()) {
                i += 2
            }

            val currentRunLength = i - currentRunOffset
            // Example: 2001:db8:0:0:1:0:0:1 has two 4-byte runs, at offsets 4 and 10. The strict >
            // keeps offset 4, so the output is 2001:db8::1:0:0:1.
            if (currentRunLength > longestRunLength && currentRunLength >= 4) {
                longestRunOffset = currentRunOffset
                longestRunLength = currentRunLength
            }
            // Steps over the group that ended the run; after a run that reaches the end, i becomes
            // 18 and the loop stops.
            i += 2
        }

        // Emit each 2-byte group in hex, separated by ':'. The longest run of zeroes is "::".
        val result = Utf8Buffer()
        var j = 0

        while (j < address.size) {
            if (j == longestRunOffset) {
                result.writeByte(':'.code)
                j += longestRunLength
                // A run reaching the end needs this second ':' because no later group will add a
                // separator, as in "1::". A leading run gets its second ':' from the next group's
                // separator, as in "::1".
                if (j == 16) {
                    result.writeByte(':'.code)
                }
            } else {
                if (j > 0) {
                    result.writeByte(':'.code)
                }
                val group = (address[j].toInt() and 0xff) shl 8 or (address[j + 1].toInt() and 0xff)
                // Prints lowercase hex with no leading zeros, so the group 0x0db8 becomes db8.
                result.writeHexadecimalUnsignedLong(group.toLong())
                j += 2
            }
        }

        return result.readUtf8()
    }

    @JvmStatic
    fun View.setVisibleOrInvisible(isVisible: Boolean) {
        visibility = when {
            isVisible -> View.VISIBLE
            else -> View.INVISIBLE
        }
    }

    /**
     * GONE also removes the view from layout, whereas setVisibleOrInvisible keeps the space it
     * occupies.
     */
    @JvmStatic
    fun View.setVisibleOrGone(isVisible: Boolean) {
        visibility = when {
            isVisible -> View.VISIBLE
            else -> View.GONE
        }
    }

    /**
     * The gray background is set before any request so it shows while the image loads. A null key
     * logs a warning, clears the image and returns without starting a request. Otherwise Picasso
     * loads the key as a URI string and reports success or error to ImageLoadCallback.
     */
    @JvmStatic
    fun loadImageOrPlaceholder(view: ImageView, imageKey: String?) {
        val ctxt = view.context
        view.setBackground(ContextCompat.getDrawable(ctxt, R.color.black_alpha_10))
        if (imageKey == null) {
            UcsCredential.logWarning()
            view.setImageDrawable(null)
            view.background = ContextCompat.getDrawable(ctxt, R.color.black_alpha_10)
            return
        }
        val request = Picasso.get().load(imageKey)
        request.into(view, ImageLoadCallback(view, ctxt, imageKey, 0))
    }

    /**
     * Reads from a duplicate, so the caller's position is untouched. It skips 4 bytes, reads an
     * unsigned 16-bit count (above 100 fails) and skips 6 more. It then scans 16-byte entries for
     * the tag noted below and jumps to that entry's offset. There it skips 12 bytes, reads an
     * unsigned count and scans 12-byte entries for either tag noted below. The first match is
     * parsed as a MetadataList; no match at either level throws IOException.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun readMp4Metadata(content: MappedByteBuffer): MetadataList {
        val buffer = content.duplicate()
        val mp4ItemCount: Int
        var moovOffset: Long = -1

        buffer.order(ByteOrder.BIG_ENDIAN)
        (buffer as Buffer).position(buffer.position() + 4)
        // Masking with 0xffff reads the count as unsigned, so a stored 0xFFFF gives 65535 rather
        // than -1.
        mp4ItemCount = buffer.getShort().toInt() and 0xffff

        // Counts above 100 are rejected before any entry is read.
        if (mp4ItemCount > 100) {
            throw IOException("Cannot read metadata.")
        }

        (buffer as Buffer).position(buffer.position() + 6)

        for (i in 0 until mp4ItemCount) {
            val aTypeInt = buffer.getInt()
            (buffer as Buffer).position(buffer.position() + 4)
            // Masking keeps offsets of 2^31 and above positive once widened to Long.
            val mp4ListOffset = buffer.getInt().toLong() and 0xFFFFFFFF
            (buffer as Buffer).position(buffer.position() + 4)

            // 'meta' table tag
            if (1835365473 == aTypeInt) {
                moovOffset = mp4ListOffset
                break
            }
        }

        // The relative move below lands exactly on moovOffset, because it adds (moovOffset -
        // position) to the current position.
        if (moovOffset != -1L) {
            (buffer as Buffer).position(buffer.position() + (moovOffset - buffer.position()).toInt())
            (buffer as Buffer).position(buffer.position() + 12)
            val mp4SubListCount: Long = buffer.getInt().toLong() and 0xFFFFFFFF

            for (j in 0 until mp4SubListCount) {
                val mp4SubListItemSize = buffer.getInt()
                val mp4SubListItemOffset = buffer.getInt().toLong() and 0xFFFFFFFF
                // The third int of each entry is read and dropped so the next entry starts on its
                // own boundary.
                buffer.getInt()

                // 'Emji' or 'emji' tag
                if (1164798569 != mp4SubListItemSize && 1701669481 != mp4SubListItemSize) {
                    continue
                }

                (buffer as Buffer).position((moovOffset + mp4SubListItemOffset).toInt())
                // Everything read after this point is little-endian, and all reads use absolute
                // indices: the root table starts at position + the int stored there.
                return MetadataList.getRootAsMetadataList(buffer)
            }
        }
        // Reached when no outer entry has the first tag, or when the sub-list has no entry with
        // either inner tag.
        throw IOException("Cannot read metadata.")
    }
}
