/*
 * Static helpers for location features: a SharedPreferences instance cached on first use, a
 * coordinate conversion through Transform.wgs84to02Native, and a code generator driven by the
 * clock. generateCode takes a prefix, a rotation and per-position offsets from one Calendar
 * snapshot. It rotates its input with rotate, which is built on reverse, then shifts each base-36
 * character. formatCode splits such a string into space-separated groups.
 */
package geocode;

import android.content.Context;
import android.content.SharedPreferences;

import app.fragment.FragmentUtils;

import com.huawei.location.lite.common.util.coordinateconverter.Transform;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import app.logging.AppLogger;

import com.huawei.location.lite.common.log.LogConsole;

import coordinates.CoordinateResult;

/**
 * 工具类
 */
public abstract class LocationUtils {
    public static SharedPreferences mPreferences;

    /**
     * Synchronized lazy initialization: the first caller's context builds the instance and later
     * contexts are ignored. Device-protected storage stays readable before the user unlocks the
     * device.
     */
    public static synchronized SharedPreferences getPreferences(Context context) {
        if (mPreferences == null) {
            mPreferences = context.createDeviceProtectedStorageContext()
                    .getSharedPreferences("aegis", Context.MODE_PRIVATE);
        }
        return mPreferences;
    }

    /**
     * 坐标系转换
     *
     * @param latitude  纬度
     * @param longitude 经度
     * @param coordType 坐标类型，仅支持 1
     * @return 转换后的坐标，失败时返回 null
     */
    public static CoordinateResult transformCoordinate(double latitude, double longitude, int coordType) {
        if (coordType == 1) {
            CoordinateResult cr = new CoordinateResult();
            // Starts empty so that any Exception or Error from the native call leaves length 0 and
            // the method returns null instead of throwing.
            double[] doubles = new double[0];
            try {
                doubles = Transform.wgs84to02Native(latitude, longitude);
            } catch (Exception e) {
                LogConsole.e("CoordinateTransform", "transform Native method exception");
            } catch (Error e) {
                LogConsole.e("CoordinateTransform", "transform Native method error");
            }
            if (doubles.length < 2) {
                LogConsole.e("CoordinateTransform", "transform doubles length exception");
                return null;
            }
            cr.latitude = doubles[0];
            cr.longitude = doubles[1];
            LogConsole.i("CoordinateTransform", "transform ok");
            return cr;
        } else {
            LogConsole.e("CoordinateTransform", "coordType is not 84");
            return null;
        }
    }

    /**
     * 生成编码
     */
    @SuppressWarnings("ConstantConditions")
    public static String generateCode(String mgrs) {
        // mgrs must be non-null and at most 12 characters, since each character's index selects an
        // entry of m_list.
        String codeLetter = new String(mgrs).toUpperCase();
        Calendar cal = Calendar.getInstance();
        int second = cal.get(Calendar.SECOND);
        // The tens digit of the second picks the prefix: seconds 0–9 give Z, 10–19 give X, and so
        // on up to 50–59, which give N.
        second = second / 10;
        String prefix;
        switch (second) {
            case 0:
                prefix = "Z";
                break;
            case 1:
                prefix = "X";
                break;
            case 2:
                prefix = "C";
                break;
            case 3:
                prefix = "V";
                break;
            case 4:
                prefix = "B";
                break;
            case 5:
                prefix = "N";
                break;
            default:
                prefix = "0";
                break;
        }
        /**秒数取余*/
        second = cal.get(Calendar.SECOND) % 10;
        String secondS = Integer.toString(second);
        /**按秒键生成0-11之间数*/
        second = cal.get(Calendar.SECOND);
        second = second / 10;
        // Every read uses the same cal snapshot, so prefix, digit and shift agree. The shift is
        // units plus tens mod 12; at second 47 it is (7 + 4) % 12 = 11.
        second = ((cal.get(Calendar.SECOND) % 10 + second) % 12);
        /**循环移位*/
        codeLetter = rotate(second, codeLetter);
        int[] m_list = new int[12];
        int[] h_list = {14, 15, 9, 26, 5, 35, 8, 9, 7, 9, 32, 3};
        /**年月日*/
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.JAPAN);
        String dstr = sdf.format(cal.getTime());
        /**组合字符串*/
        String key = FragmentUtils.concatTwo(dstr, String.format("%04d",
                (cal.get(Calendar.MONTH) + 1) * cal.get(Calendar.DATE)));
        /**日期各位数字求和*/
        second = 0;
        for (int i = 0; i < dstr.length(); i++) {
            second += Integer.parseInt("" + dstr.charAt(i));
        }
        /**算出列表的12个数字*/
        for (int i = 0; i < key.length(); i++) {
            // Each offset is the key digit plus the h_list entry plus the digit sum of the date.
            m_list[i] = Integer.parseInt("" + key.charAt(i)) + h_list[i] + second;
        }
        StringBuffer sb = new StringBuffer();
        second = 0;
        for (int i = 0; i < codeLetter.length(); i++) {
            second = codeLetter.charAt(i);
            // Maps the character to a base-36 digit: '0'–'9' give 0–9, and letters minus 55 give
            // 'A' = 10 up to 'Z' = 35. After adding the offset mod 36, the value maps back the
            // same way, so 'A' with offset 30 gives 40 % 36 = 4, which becomes '4'.
            if (second >= '0' && second <= '9') {
                second = Integer.parseInt("" + (char) second);
            } else {
                second = second - 55;
            }
            second = (second + m_list[i]) % 36;
            if (second < 10) {
                second = second + 48;
            } else {
                second = second + 55;
            }
            sb.append((char) second);
        }
        // Joins the prefix, the units digit of the second and the shifted characters; that string,
        // after MMdd, is passed with "+" to FragmentUtils.concatStrings.
        codeLetter = FragmentUtils.concatThree(prefix, secondS, sb.toString());
        sdf = new SimpleDateFormat("MMdd", Locale.JAPAN);
        String dt = sdf.format(cal.getTime());
        return FragmentUtils.concatStrings("+", dt + codeLetter);
    }

    /**
     * 按分组格式化编码
     */
    public static String formatCode(String codeValue) {
        // Splits at indexes 5, 7, 11 and 15, so ABCDEFGHIJKLMNOPQ becomes ABCDE FG HIJK LMNO PQ. A
        // null value or one shorter than 15 throws inside the try, is reported, and yields an
        // empty string.
        try {
            return new StringBuffer()
                    .append(codeValue.substring(0, 5)).append(" ")
                    .append(codeValue.substring(5, 7)).append(" ")
                    .append(codeValue.substring(7, 11)).append(" ")
                    .append(codeValue.substring(11, 15)).append(" ")
                    .append(codeValue.substring(15)).toString();
        } catch (Exception e) {
            AppLogger.report();
        }
        return "";
    }

    /**
     * 字符串反转
     */
    public static String reverse(String input) {
        char[] in = input.toCharArray();
        int begin = 0;
        int end = in.length - 1;
        char temp;
        // Two indices swap characters while moving toward the middle; with an odd length the
        // middle character stays in place.
        while (end > begin) {
            temp = in[begin];
            in[begin] = in[end];
            in[end] = temp;
            end--;
            begin++;
        }
        return new String(in);
    }

    /**
     * 循环移位字符串
     */
    public static String rotate(int nRotateSize, String input) {
        if (nRotateSize == 0) {
            return input;
        } else if (nRotateSize > 0) {
            // Reversing each part and then the whole yields P2 + P1, a left rotation by nIndex:
            // rotate(2, "ABCDE") gives "CDEAB". An empty input makes the % divide by zero and
            // throw ArithmeticException.
            int nIndex = nRotateSize % input.length();
            String strP1 = input.substring(0, nIndex);
            String strP2 = input.substring(nIndex);
            strP1 = reverse(strP1);
            strP2 = reverse(strP2);
            return reverse(strP1 + strP2);
        } else {
            // A negative size becomes a left rotation by the length minus the amount, which is a
            // right rotation: rotate(-1, "ABCDE") is rotate(4, "ABCDE"), giving "EABCD".
            int nRIndex = -nRotateSize % input.length();
            return rotate(input.length() - nRIndex, input);
        }
    }

}
