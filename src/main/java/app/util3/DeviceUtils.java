/*
 * Reads Android system properties by reflection, with per-key fallbacks and caching, checks a
 * password against configurable rules, and builds typefaces from streams, resources or font lists.
 * getSystemProperty is the base of the property getters: a result equal to the default brings one
 * retry under an alternate key from propertyFallbackMap, which is built lazily under the class
 * lock. getBoardPlatform and getDisplayVersion keep their answers in volatile static fields and
 * look them up again while the cached value is empty. The typeface helpers copy data into a
 * temporary file, load it and delete the file, leaving the family and font-list variants to
 * subclasses.
 */
package app.util3;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.content.res.FontResourcesParserCompat;
import androidx.core.graphics.TypefaceCompatUtil;
import androidx.core.provider.FontsContractCompat;

import com.prirenia.members.models.common.LoginValidationContentsModel;
import com.prirenia.members.models.common.LoginValidationModel;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

public abstract class DeviceUtils {

    /**
     * Maps a property key to the key tried when the first lookup returns the default; it stays
     * null until initPropertyFallbackMap runs.
     */
    public static HashMap<String, String> propertyFallbackMap;
    public static volatile String realVersionCache = null;
    public static volatile String emuiVersionCache = null;
    public static volatile String hwCountryCache = null;
    /**
     * Cached answer of getDisplayVersion; an empty value counts as not cached.
     */
    public static volatile String displayIdCache = null;
    public static volatile String hwNlpCache = null;
    /**
     * Cached answer of getBoardPlatform; an empty value counts as not cached.
     */
    public static volatile String platformCache = null;

    public DeviceUtils() {
        new ConcurrentHashMap<>();
    }

    /**
     * Calls SystemProperties.get(key, defaultValue) through reflection. A non-String result gives
     * defaultValue, and any failure, including a missing class or method (turned into
     * UnsupportedOperationException), is logged and also gives defaultValue.
     */
    public static String getSystemProperty(String key, String defaultValue) {
        String value;
        try {
            Class propertiesClass = AppHelper.classForNameOrNull("android.os.SystemProperties");
            Method method = null;
            Class<?>[] parameterTypes = {String.class, String.class};
            if (propertiesClass != null && !TextUtils.isEmpty("get")) {
                try {
                    method = propertiesClass.getMethod("get", parameterTypes);
                } catch (NoSuchMethodException e) {
                    com.huawei.location.lite.common.log.LogConsole.e("ReflectionUtils", "getMethod NoSuchMethodException");
                }
            }
            Object[] args = {key, defaultValue};
            if (method == null) {
                throw new UnsupportedOperationException();
            }
            try {
                Object result = method.invoke(null, args);
                value = result instanceof String ? (String) result : defaultValue;
            } catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
                com.huawei.location.lite.common.log.LogConsole.e("ReflectionUtils", "invoke Exception");
                throw new UnsupportedOperationException();
            }
        } catch (Exception e) {
            com.huawei.location.lite.common.log.LogConsole.e("SystemPropertiesUtil", "get SystemProperties Exception");
            value = defaultValue;
        }
        // When the property is missing, retry with its alternative key
        if (TextUtils.equals(value, defaultValue)) {
            String fallbackKey;
            // The class lock keeps the lazy build and the lookup together, so no caller reads the
            // map between its creation and its filling.
            synchronized (DeviceUtils.class) {
                if (propertyFallbackMap == null) {
                    initPropertyFallbackMap();
                }
                fallbackKey = propertyFallbackMap.get(key);
            }
            if (!TextUtils.isEmpty(fallbackKey)) {
                // At most one retry happens, because no fallback key is itself a key in the map. A
                // property whose real value equals defaultValue is retried as well. For
                // "ro.hw.country" with default "", an empty answer leads to a lookup of
                // "msc.sys.country".
                return getSystemProperty(fallbackKey, defaultValue);
            }
        }
        return value;
    }

    public static String getBoardPlatform() {
        if (!TextUtils.isEmpty(platformCache)) {
            return platformCache;
        }
        // A missing property caches "", which still counts as empty, so later calls repeat the
        // lookup.
        platformCache = getSystemProperty("ro.board.platform", "");
        return platformCache;
    }

    public static ArrayList validatePassword(LoginValidationModel loginValidationModel, String password) {
        ArrayList arrayList = new ArrayList();
        if (loginValidationModel != null) {
            String spaceMessage = null;
            LoginValidationContentsModel passwordMax = loginValidationModel.getPasswordMax();
            // Length rules reject more than 12 and fewer than 8 characters, so lengths 8 to 12
            // pass both; length counts UTF-16 units.
            String maxMessage = (passwordMax != null && passwordMax.isEnabled() && password.length() > 12) ? passwordMax.getMessage() : null;
            if (maxMessage != null) {
                arrayList.add(maxMessage);
            }
            LoginValidationContentsModel passwordMin = loginValidationModel.getPasswordMin();
            String minMessage = (passwordMin != null && passwordMin.isEnabled() && password.length() < 8) ? passwordMin.getMessage() : null;
            if (minMessage != null) {
                arrayList.add(minMessage);
            }
            LoginValidationContentsModel passwordDoubleByteCode = loginValidationModel.getPasswordDoubleByteCode();
            // The class flags any character outside printable ASCII (space to tilde) and the
            // half-width katakana block from ｡ to ﾟ. "pass word" passes this rule, while a tab or
            // an accented letter fails it.
            String doubleByteMessage = (passwordDoubleByteCode != null && passwordDoubleByteCode.isEnabled() && Pattern.compile("[^ -~｡-ﾟ]").matcher(password).find()) ? passwordDoubleByteCode.getMessage() : null;
            if (doubleByteMessage != null) {
                arrayList.add(doubleByteMessage);
            }
            LoginValidationContentsModel passwordHalfByteSpace = loginValidationModel.getPasswordHalfByteSpace();
            // Only the ASCII space counts here; "pass word" with all four rules enabled gets just
            // this message.
            if (passwordHalfByteSpace != null && passwordHalfByteSpace.isEnabled() && password.contains(" ")) {
                spaceMessage = passwordHalfByteSpace.getMessage();
            }
            if (spaceMessage != null) {
                arrayList.add(spaceMessage);
            }
        }
        // Messages follow the rule order max, min, double-byte, space; the list is empty when the
        // model is null or every enabled rule passes. The password must be non-null whenever any
        // rule is present and enabled.
        return arrayList;
    }

    public static String getDisplayVersion() {
        if (!TextUtils.isEmpty(displayIdCache)) {
            return displayIdCache;
        }
        // All three lookups run first, then the first answer not equal to "NULL" wins in this
        // order; a property whose value is literally "NULL" counts as missing.
        String[] candidates = {getSystemProperty("ro.build.realversion.id", "NULL"), getSystemProperty("ro.build.cust.id", "NULL"), getSystemProperty("ro.build.display.id", "NULL")};
        // Build.DISPLAY stays cached only when all three candidates are "NULL".
        displayIdCache = Build.DISPLAY;
        for (int i = 0; i < 3; i++) {
            String candidate = candidates[i];
            if (!"NULL".equals(candidate)) {
                displayIdCache = candidate;
                return candidate;
            }
        }
        return displayIdCache;
    }

    /**
     * Each call replaces the map with a fresh one holding the same four pairs. getSystemProperty
     * both calls this and reads the map while holding the class lock.
     */
    public static void initPropertyFallbackMap() {
        HashMap<String, String> map = new HashMap<>(4);
        propertyFallbackMap = map;
        map.put("ro.hw.country", "msc.sys.country");
        propertyFallbackMap.put("ro.build.hw_emui_api_level", "ro.build.magic_api_level");
        propertyFallbackMap.put("ro.build.version.emui", "ro.build.version.magic");
        propertyFallbackMap.put("ro.config.hw_nlp", "msc.config.nlp");
    }

    /**
     * Compares the calling thread's Looper with the main Looper and throws when they differ.
     */
    public static void checkMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Must be invoked from the main thread.");
        }
    }

    /**
     * Returns null when no temporary file is available, when copying fails or when loading throws
     * a RuntimeException. Once a file is obtained, the finally deletes it in every case, success
     * included.
     */
    public Typeface createFromStream(Context context, InputStream inputStream) {
        File tempFile = TypefaceCompatUtil.getTempFile(context);
        if (tempFile == null) {
            return null;
        }
        try {
            if (!TypefaceCompatUtil.copyToFile(tempFile, inputStream)) {
                return null;
            }
            return Typeface.createFromFile(tempFile.getPath());
        } catch (RuntimeException e) {
            return null;
        } finally {
            tempFile.delete();
        }
    }

    /**
     * Same steps as createFromStream, with the file filled from the resource id.
     */
    public Typeface createFromResource(Context context, Resources resources, int resId, String path, int style) {
        File tempFile = TypefaceCompatUtil.getTempFile(context);
        if (tempFile == null) {
            return null;
        }
        try {
            if (!TypefaceCompatUtil.copyToFile(tempFile, resources, resId)) {
                return null;
            }
            return Typeface.createFromFile(tempFile.getPath());
        } catch (RuntimeException e) {
            return null;
        } finally {
            tempFile.delete();
        }
    }

    // Picks the font closest to the requested weight, preferring a matching italic flag
    public FontsContractCompat.FontInfo findBestFont(FontsContractCompat.FontInfo[] fonts, int style) {
        // Bit 1 of style requests bold (weight 700 rather than 400) and bit 2 requests italic.
        int targetWeight = (style & 1) == 0 ? 400 : 700;
        boolean italic = (style & 2) != 0;
        FontsContractCompat.FontInfo best = null;
        int bestScore = Integer.MAX_VALUE;
        for (FontsContractCompat.FontInfo font : fonts) {
            // Doubling the weight gap makes one weight unit outweigh a flag mismatch. With target
            // 700, weight 700 with the wrong flag scores 1, while weight 699 with the right flag
            // scores 2.
            int score = (Math.abs(font.getWeight() - targetWeight) * 2) + (font.isItalic() == italic ? 0 : 1);
            // The strict comparison keeps the earlier font when scores tie; an empty array returns
            // null.
            if (best == null || bestScore > score) {
                best = font;
                bestScore = score;
            }
        }
        return best;
    }

    /**
     * Subclasses implement the family and font-list variants; the shared helpers here serve them.
     */
    public abstract Typeface createFromFamily(Context context, FontResourcesParserCompat.FontFamilyFilesResourceEntry entry, Resources resources, int style);

    public abstract Typeface createFromFonts(Context context, FontsContractCompat.FontInfo[] fonts, int style);
}
