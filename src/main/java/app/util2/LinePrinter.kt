/*
 * Groups small utilities: a printer that writes lines to a stream or writer chosen by mode, and
 * companion helpers that convert dp to pixels, parse an HTTP cookie date into UTC epoch
 * milliseconds, and set whether window decor fits system windows. parseHttpDate splits its input
 * with skipToken, alternating between skipping delimiters and finding where a token ends, and
 * tests each token against the shared patterns. The other helpers stand alone.
 */
package app.util2

import android.content.Context
import android.os.Build
import android.util.TypedValue
import android.view.Window
import androidx.core.view.WindowCompat
import java.io.PrintStream
import java.io.PrintWriter
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale
import java.util.regex.Pattern
import okhttp3.internal.Util

// OkHttp's cookie date patterns (private in okhttp3.Cookie).
private object DateTimePatterns {
    /**
     * Two to four digits followed by any non-digits, so "1994" and "94," both match a whole token.
     */
    val YEAR_PATTERN: Pattern = Pattern.compile("(\\d{2,4})[^\\d]*")
    /**
     * parseHttpDate derives the month number from where each name sits in this pattern's text.
     */
    val MONTH_PATTERN: Pattern = Pattern.compile("(?i)(jan|feb|mar|apr|may|jun|jul|aug|sep|oct|nov|dec).*")
    val DAY_OF_MONTH_PATTERN: Pattern = Pattern.compile("(\\d{1,2})[^\\d]*")
    val TIME_PATTERN: Pattern = Pattern.compile("(\\d{1,2}):(\\d{1,2}):(\\d{1,2})[^\\d]*")
}

class LinePrinter(val target: Any?, val mode: Int) {
    fun printLine(message: String?) {
        // Mode 0 needs target to be a PrintStream and any other mode needs a PrintWriter, or the
        // cast fails.
        when(mode) {
            0 -> {
                (target as PrintStream).println(message)
            }
            else -> {
                (target as PrintWriter).println(message)
            }
        }
    }

    companion object{

        // Returns the first index whose character is a date character (control, non-ASCII,
        // digit, letter or ':'), or, when allowLetters is set, the first one that is not.
        fun skipToken(
            input: String,
            allowLetters: Boolean,
            startIndex: Int,
            endExclusive: Int
        ): Int {
            for (i in startIndex until endExclusive) {
                val c = input[i]
                // A tab counts as a delimiter, though other control characters count as date
                // characters.
                val isValidChar = (c < ' ' && c != '\t') || c >= '\u007F'
                        || (c in '0'..'9')
                        || (c in 'a'..'z')
                        || (c in 'A'..'Z')
                        || (c == ':')

                if (isValidChar == !allowLetters) return i
            }
            // No matching character before endExclusive means the scan reaches the end.
            return endExclusive
        }
        fun dpToPx(context: Context, dp: Float): Int {
            val metrics = context.resources.displayMetrics
            // For 10 dp at density 2.625 the product is 26.25, which becomes 26.
            return try {
                (dp * metrics.density).toInt()  // rounding toward zero
            } catch (e: NoSuchFieldError) {
                // The fallback gets the same dp-times-density product through TypedValue.
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    dp,
                    metrics
                ).toInt()
            }
        }

        fun parseHttpDate(endExclusive: Int, string: String): Long {

            // pos starts at the first date character, so leading delimiters are skipped.
            var pos = skipToken(
                string, false, 0, endExclusive
            )
            // One matcher is reused for every token, with its region and pattern reset each time.
            val matcher = DateTimePatterns.TIME_PATTERN.matcher(string)
            var year = -1
            var month = -1
            var day = -1
            var hour = -1
            var minute = -1
            var second = -1
            while (pos < endExclusive) {
                // The token runs from pos up to the next delimiter; starting the scan at pos + 1
                // is fine because pos is already a date character.
                val end = skipToken(
                    string, true, pos + 1, endExclusive
                )
                matcher.region(pos, end)
                // Each field is set at most once, and patterns are tried as time, day, month, then
                // year; for "Sun, 06 Nov 1994 08:49:37 GMT", 06 becomes the day, Nov the month,
                // 1994 the year (too long for the day pattern) and 08:49:37 the time, while Sun
                // and GMT match nothing.
                if (hour == -1 && matcher.usePattern(DateTimePatterns.TIME_PATTERN).matches()) {
                    hour = matcher.group(1).toInt()
                    minute = matcher.group(2).toInt()
                    second = matcher.group(3).toInt()
                } else if (day == -1 && matcher.usePattern(DateTimePatterns.DAY_OF_MONTH_PATTERN).matches()) {
                    day = matcher.group(1).toInt()
                } else if (month == -1 && matcher.usePattern(DateTimePatterns.MONTH_PATTERN).matches()) {
                    val monthString = matcher.group(1).lowercase(Locale.US)
                    // The name's index in the pattern text divided by 4 gives 1 to 12: jan is at
                    // index 5, giving 1, and dec at 49, giving 12.
                    month = DateTimePatterns.MONTH_PATTERN.pattern().indexOf(monthString) / 4
                } else if (year == -1 && matcher.usePattern(DateTimePatterns.YEAR_PATTERN).matches()) {
                    year = matcher.group(1).toInt()
                }
                // Moves past the delimiters after this token to the start of the next one.
                pos = skipToken(string, false, end + 1, endExclusive)
            }

            // Two-digit years are widened: 70 to 99 become 1970 to 1999 and 0 to 69 become 2000 to
            // 2069, so 94 gives 1994 and 07 gives 2007.
            if (70 <= year && year < 100) {
                year += 1900
            }
            if (year in 0..69) {
                year += 2000
            }
            // A missing field stays at -1 and fails its check, so an incomplete or out-of-range
            // date throws IllegalArgumentException.
            require(year >= 1601)
            require(month != -1)
            require(day in 1..31)
            require(hour in 0..23)
            require(minute in 0..59)
            require(second in 0..59)

            val calendar = GregorianCalendar(Util.UTC)
            // Non-lenient mode makes an impossible date such as 31 February throw when
            // timeInMillis is read instead of rolling into the next month.
            calendar.isLenient = false
            calendar[Calendar.YEAR] = year
            // month runs 1 to 12 here, while Calendar months start at 0.
            calendar[Calendar.MONTH] = month - 1
            calendar[Calendar.DAY_OF_MONTH] = day
            calendar[Calendar.HOUR_OF_DAY] = hour
            calendar[Calendar.MINUTE] = minute
            calendar[Calendar.SECOND] = second
            calendar[Calendar.MILLISECOND] = 0
            return calendar.timeInMillis
        }

        fun setDecorFitsSystemWindows(window: Window, decorFitsSystemWindows: Boolean) {
            // From Android R the compat call does the work; older versions edit the decor view's
            // system UI flags directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                WindowCompat.setDecorFitsSystemWindows(window, decorFitsSystemWindows)
            } else {
                val decorView = window.decorView
                val currentFlags = decorView.systemUiVisibility
                // 0x700: layout-stable, layout-hide-navigation and layout-fullscreen flags
                val newFlags = if (decorFitsSystemWindows) {
                    // Clearing these flags when decorFitsSystemWindows is set, and setting them otherwise, keeps
                    // all other bits of currentFlags unchanged.
                    currentFlags and 0x700.inv()
                } else {
                    currentFlags or 0x700
                }
                decorView.systemUiVisibility = newFlags
            }
        }

    }
}
