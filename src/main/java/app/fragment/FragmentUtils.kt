/*
 * Top-level helpers, exposed to Java under one class name, that turn fragment operation and view
 * state codes into names, apply a view state to a view inside a container, and build strings by
 * appending values in a fixed order. Most string helpers differ only in how many values they take
 * and in what order. Null arguments are written as the text null. A few helpers throw or ignore
 * their argument, and the rest are small arithmetic steps.
 */
@file:JvmName("FragmentUtils")

package app.fragment

import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.encoders.FieldDescriptor
import com.google.firebase.encoders.proto.AtProtobuf

/**
 * Appends b to a; a null b adds the text null, so ("x", null) gives "xnull".
 */
fun concatStrings(a: String, b: String?): String =
    StringBuilder(a).append(b).toString()

/**
 * Throws ClassCastException whatever result holds.
 */
fun throwClassCast(result: Any?): Unit = throw java.lang.ClassCastException()

/**
 * Codes 1 to 3 map to names; any other code, including 0, yields the text "null" rather than a
 * null reference.
 */
fun operationStateName(state: Int): String = when (state) {
    2 -> "ADDING"
    1 -> "NONE"
    3 -> "REMOVING"
    else -> "null"
}

/**
 * Each code is one above the ordinal that applyVisibility switches on: 1 REMOVED, 2 VISIBLE, 3
 * GONE, 4 INVISIBLE; anything else gives the text "null".
 */
fun visibilityName(visibility: Int): String = when (visibility) {
    2 -> "VISIBLE"
    4 -> "INVISIBLE"
    3 -> "GONE"
    1 -> "REMOVED"
    else -> "null"
}

fun applyVisibility(state: Int, view: View, container: ViewGroup) {
    // The ordinal of state picks the branch (state holds ordinal + 1, as visibilityName shows);
    // any ordinal other than 0 to 3 leaves the view unchanged.
    when (state - 1) {
        // state 2: the view is attached if needed, then shown.
        1 -> {
            // Checking isLoggable first means the message string is only built when verbose
            // logging for this tag is on.
            if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
                Log.v(
                    "FragmentManager",
                    "SpecialEffectsController: Setting view $view to VISIBLE"
                )
            }
            // Only a view without a ViewGroup parent is added, because addView rejects a child
            // that already has a parent.
            if (view.parent !is ViewGroup) {
                if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
                    Log.v(
                        "FragmentManager",
                        "SpecialEffectsController: Adding view $view to Container $container"
                    )
                }
                container.addView(view)
            }
            view.visibility = View.VISIBLE
        }
        2 -> {
            if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
                Log.v("FragmentManager", "SpecialEffectsController: Setting view $view to GONE")
            }
            view.visibility = View.GONE
        }
        3 -> {
            if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
                Log.v(
                    "FragmentManager",
                    "SpecialEffectsController: Setting view $view to INVISIBLE"
                )
            }
            view.visibility = View.INVISIBLE
        }
        // state 1: the view is detached from whatever ViewGroup holds it, which need not be
        // container; a view with no ViewGroup parent is left as it is.
        0 -> {
            val group = view.parent as? ViewGroup
            if (group != null) {
                if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
                    Log.v(
                        "FragmentManager",
                        "SpecialEffectsController: Removing view $view from container $group"
                    )
                }
                group.removeView(view)
            }
        }
        else -> {
            // no-op
        }
    }
}

/**
 * Plain Int addition, so a sum past Int.MAX_VALUE wraps to a negative value.
 */
fun sumFour(a: Int, b: Int, c: Int, d: Int): Int {
    return a + b + c + d
}

/**
 * A null other becomes the text null and adds 4, so (3, null) gives 7.
 */
fun lengthPlus(baseLength: Int, other: String?): Int {
    return baseLength + other.toString().length
}

/**
 * Starts the transaction on the second manager; a null one throws NullPointerException through the
 * non-null assertion.
 */
fun createBackStackRecord(fm: FragmentManager, specialEffectsController: FragmentManager?): FragmentTransaction {
    return specialEffectsController!!.beginTransaction()
}

/**
 * Wraps the tag in an AtProtobuf annotation, attaches it as a property of the field descriptor,
 * then builds the descriptor.
 */
fun withProtobufTag(tag: Int, builder: FieldDescriptor.Builder): FieldDescriptor {
    return builder.withProperty(AtProtobuf.builder().tag(tag).build()).build()
}

/**
 * capacity only presizes the buffer and never appears in the result; the separator comes before
 * the number, so (16, 5, "-") gives "-5".
 */
fun concatWithInts(capacity: Int, suffix: Int, separator: String?): String {
    return StringBuilder(capacity).append(separator).append(suffix).toString()
}

/**
 * The number follows the string, so (7, "a") gives "a7".
 */
fun concatStringInt(number: Int, str: String): String {
    return StringBuilder(str).append(number).toString()
}

fun concatIntTwoStrings(capacity: Int, str1: String?, str2: String?): String {
    return StringBuilder(capacity).append(str1).append(str2).toString()
}

fun concatThreeStrings(capacity: Int, str1: String?, str2: String?, str3: String?): String {
    return StringBuilder(capacity).append(str1).append(str2).append(str3).toString()
}

fun appendExceptionLabel(recyclerView: RecyclerView, sb: StringBuilder): String {
    // RecyclerView.exceptionLabel() is package-private; this is the same label.
    sb.append(" ").append(recyclerView).append(", adapter:").append(recyclerView.adapter)
        .append(", layout:").append(recyclerView.layoutManager).append(", context:").append(recyclerView.context)
    // Returns everything in sb, including text it held before this call, and leaves sb extended.
    return sb.toString()
}

/**
 * A null message is appended as the text null.
 */
fun appendExceptionMessage(e: Exception, sb: StringBuilder): String {
    val messages = e.message
    sb.append(messages)
    return sb.toString()
}

fun concatObject(obj: Any?, baseString: String): String {
    return StringBuilder(baseString).append(obj).toString()
}

/**
 * Values are appended as start, num2, end, num3, not in parameter order, so ("a", 16, 1, 2, "b")
 * gives "a1b2".
 */
fun concatMixed(start: String?, capacity: Int, num2: Int, num3: Int, end: String?): String {
    return StringBuilder(capacity).append(start).append(num2).append(end).append(num3).toString()
}

fun concatStringIntString(prefix: String, number: Int, suffix: String?): String {
    return StringBuilder(prefix).append(number).append(suffix).toString()
}

fun concatFragment(prefix: String, fragment: Fragment?, suffix: String?): String {
    return StringBuilder(prefix).append(fragment).append(suffix).toString()
}

/**
 * Kotlin's nullable plus writes a null operand as null, so (null, "x") gives "nullx".
 */
fun concatTwo(a: String?, b: String?): String {
    return a + b
}

fun concatThree(a: String?, b: String?, c: String?): String {
    return a + b + c
}

fun concatFourWithCapacity(
    first: String?,
    second: String?,
    third: String?,
    fourth: String?,
    capacity: Int
): String {
    return StringBuilder(capacity).append(first).append(second).append(third).append(fourth).toString()
}

/**
 * sb itself is extended; the returned string holds all of its content.
 */
fun appendIntChar(sb: StringBuilder, number: Int, char: Char): String {
    sb.append(number).append(char)
    return sb.toString()
}

fun appendLongString(sb: StringBuilder, number: Long, string: String?): String {
    sb.append(number).append(string)
    return sb.toString()
}

fun appendTwoStrings(sb: StringBuilder, first: String?, second: String?): String {
    sb.append(first).append(second)
    return sb.toString()
}

/**
 * Returns the builder rather than a string so callers can keep appending; the order is first,
 * number, second, extra, third.
 */
fun buildMixedStringBuilder(
    first: String,
    number: Int,
    second: String?,
    extra: Int,
    third: String?
): StringBuilder {
    return StringBuilder(first).append(number).append(second).append(extra).append(third)
}

fun newStringBuilderWithCapacity(
    first: String?,
    second: String?,
    third: String?,
    fourth: String?,
    capacity: Int
): StringBuilder {
    return StringBuilder(capacity).append(first).append(second).append(third).append(fourth)
}

fun newStringBuilderFromFive(
    first: String,
    second: String?,
    third: String?,
    fourth: String?,
    fifth: String?
): StringBuilder {
    return StringBuilder(first).append(second).append(third).append(fourth).append(fifth)
}

/**
 * Takes a value and drops it; callers use it for a value made only for its side effects.
 */
fun consume(value: Any?) {}

/**
 * Returns normally only for null; any other value throws ClassCastException.
 */
fun requireNull(result: Any?) { if (result != null) throw java.lang.ClassCastException() }

/**
 * Multiplies before the integer division, so (3, 10, 4, 2) is 30 / 4 = 7, plus 2, giving 9; a
 * total of 0 throws ArithmeticException.
 */
fun scaleAndAdd(leftChildLeft: Int, childWidth: Int, total: Int, spacing: Int): Int {
    return leftChildLeft * childWidth / total + spacing
}
