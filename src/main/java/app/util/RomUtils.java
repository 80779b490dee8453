/*
 * Static helpers gather device and permission facts and build request payloads. Permission checks
 * combine the runtime permission with its app op. The payload builders add only non-empty inputs
 * to JSON or map objects, and a signer hashes a fixed salt with the current seconds. The device
 * queries read a vendor build field by reflection and system properties, and store each answer in
 * a static atomic holder. getBrandType calls getEmuiSdkVersion, and isBrandSupported calls
 * getBrandType, so those holders fill in that order; subclasses supply onResult and onError
 * callbacks.
 */
package app.util;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Binder;
import android.os.Build;
import android.os.Process;
import android.text.TextUtils;
import android.util.Pair;

import androidx.emoji2.text.x_2;

import com.google.gson.JsonObject;

import app.handlers.UcsCredential;

import com.huawei.location.lite.common.log.LogConsole;

import app.util3.DeviceUtils;

import session.SessionHelper;

import androidx.core.app.AppOpsManagerCompat;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Field;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class RomUtils {
    /**
     * Each holder is null until its query first runs and stores the computed answer afterwards.
     */
    public static AtomicBoolean regionCache;
    public static AtomicBoolean gmsCache;
    public static AtomicInteger brandTypeCache;
    public static AtomicInteger emuiVersionCache;
    public static AtomicBoolean brandSupportCache;

    public abstract void onResult(x_2 result);

    public abstract void onError(Throwable throwable);

    /**
     * Returns 0 when granted, -1 when the permission is denied and -2 when the app op denies it.
     */
    public static int checkPermissionAndAppOp(Context context, String permission, String packageName, int pid, int uid) {
        // The result -1 here is the platform's denied permission result, returned before any app
        // op is consulted.
        if (context.checkPermission(permission, pid, uid) == -1) {
            return -1;
        } else {
            // A permission with no matching app op is decided by the permission check alone.
            String op = AppOpsManagerCompat.permissionToOp(permission);
            if (op == null) {
                return 0;
            } else {
                // Without a package name, the first package registered for the uid is used; a uid
                // with no packages counts as denied.
                if (packageName == null) {
                    String[] packages = context.getPackageManager().getPackagesForUid(uid);
                    if (packages == null || packages.length <= 0) {
                        return -1;
                    }
                    packageName = packages[0];
                }

                int mode;
                // For this app's own uid and package on API 29 and above, the op must be allowed
                // both for the calling uid and for the uid under the op package name. Other cases
                // go through noteProxyOpNoThrow.
                if (Process.myUid() == uid && Objects.equals(context.getPackageName(), packageName)) {
                    if (Build.VERSION.SDK_INT >= 29) {
                        AppOpsManager appOpsManager = context.getSystemService(AppOpsManager.class);
                        mode = appOpsManager.checkOpNoThrow(op, Binder.getCallingUid(), packageName);
                        if (mode == 0) {
                            mode = appOpsManager.checkOpNoThrow(op, uid, context.getOpPackageName());
                        }
                    } else {
                        mode = AppOpsManagerCompat.noteProxyOpNoThrow(context, op, packageName);
                    }
                } else {
                    mode = AppOpsManagerCompat.noteProxyOpNoThrow(context, op, packageName);
                }

                // Any mode other than 0 (allowed) maps to -2.
                return mode != 0 ? -2 : 0;
            }
        }
    }

    public static int checkCurrentProcessPermission(Context context, String permission) {
        // Checks the permission for this process with its own pid, uid and package.
        return checkPermissionAndAppOp(context, permission, context.getPackageName(), Process.myPid(), Process.myUid());
    }

    public static JsonObject buildTokenJson(String id, String token) {
        JsonObject json = new JsonObject();
        if (!TextUtils.isEmpty(id)) {
            // The id is parsed as an int, so a non-empty non-numeric id throws
            // NumberFormatException. The type field is always 2.
            json.addProperty("id", Integer.parseInt(id));
        }

        if (!TextUtils.isEmpty(token)) {
            json.addProperty("token", token);
        }

        json.addProperty("type", 2);
        return json;
    }

    public static HashMap buildLoginParams(String loginId, String password, String... extras) {
        HashMap params = new HashMap();
        if (!TextUtils.isEmpty(loginId)) {
            params.put("loginId", loginId);
        }

        if (!TextUtils.isEmpty(password)) {
            params.put("password", password);
        }

        // Extras are keyed by 1-based position, and empty ones are skipped without renumbering.
        // For example, extras a, empty and c give ext1=a and ext3=c.
        for (int index = 0; extras.length > index; ++index) {
            String extra = extras[index];
            if (!TextUtils.isEmpty(extra)) {
                StringBuilder key;
                (key = new StringBuilder()).append("ext");
                key.append(index + 1);
                params.put(key.toString(), extra);
            }
        }

        return params;
    }

    public static JsonObject buildEcloginJson(String shopCode, String session) {
        JsonObject json = new JsonObject();
        String sid = null;

        try {
            // Any exception from the session lookup is swallowed, leaving sid null so the key is
            // omitted.
            sid = SessionHelper.getEcloginSid(session);
        } catch (Exception e) {
        }

        if (!TextUtils.isEmpty(sid)) {
            json.addProperty("EcloginSid", sid);
        }

        if (!TextUtils.isEmpty(shopCode)) {
            json.addProperty("shncd", shopCode);
        }

        return json;
    }

    /**
     * Pairs the current epoch seconds with the MD5 of salt + seconds as 32 hex digits.
     */
    public static Pair createTimestampAndSign() {
        // Milliseconds are divided to whole seconds and cast to int; that same value goes both
        // into the signed text and into the pair.
        int timestamp = (int) (System.currentTimeMillis() / 1000L);
        StringBuilder builder;
        (builder = new StringBuilder()).append("SIGN_SALT_PLACEHOLDER");
        builder.append(timestamp);
        String input = builder.toString();
        String sign = "";

        try {
            byte[] bytes = input.getBytes("UTF-8");
            // Signum 1 makes BigInteger read the digest as positive, and toString(16) drops
            // leading zeros. The loop adds them back: a 30-digit result gets two zeros to reach
            // 32.
            String hex = (new BigInteger(1, MessageDigest.getInstance("MD5").digest(bytes))).toString(16);

            while (true) {
                sign = hex;
                if (hex.length() >= 32) {
                    break;
                }

                hex = "0" + hex;
            }
        } catch (Exception e) {
            // On failure the sign keeps its initial value and the pair is still returned.
            UcsCredential.logError(new Object[0]);
        }

        return new Pair(timestamp, sign);
    }

    public static int getEmuiSdkVersion() {
        // The stored value is returned without any further lookup, even when it is 0.
        AtomicInteger cached = emuiVersionCache;
        if (cached != null) {
            return cached.get();
        }

        String tag = "ROMUtil";
        int version = 0;
        try {
            Field[] fields = new Field[1];
            Class buildClass = Class.forName("com.huawei.android.os.BuildEx$VERSION");
            fields[0] = buildClass.getField("EMUI_SDK_INT");
            AccessibleObject.setAccessible(fields, true);
            // The field is static, so the class object passed as receiver is ignored by Field.get.
            // Non-Integer values leave version at 0.
            Object value = fields[0].get(buildClass);
            if (value != null && value instanceof Integer) {
                version = (Integer) value;
            }
        } catch (ClassNotFoundException e) {
            // Honor devices expose the same field under their own build class
            String message = null;
            try {
                Field[] fields = new Field[1];
                Class buildClass = Class.forName("com.hihonor.android.os.Build$VERSION");
                fields[0] = buildClass.getField("EMUI_SDK_INT");
                AccessibleObject.setAccessible(fields, true);
                Object value = fields[0].get(buildClass);
                if (value != null && value instanceof Integer) {
                    version = (Integer) value;
                }
            } catch (ClassNotFoundException e1) {
                message = "getVersionCodeFromHonorBuild ClassNotFoundException";
            } catch (NoSuchFieldException e1) {
                message = "getVersionCodeFromHonorBuild NoSuchFieldException";
            } catch (IllegalAccessException e1) {
                message = "getVersionCodeFromHonorBuild IllegalAccessException";
            } catch (ClassCastException e1) {
                message = "getVersionCodeFromHonorBuild ClassCastException";
            } catch (Exception e1) {
                message = "getVersionCodeFromHonorBuild unknown exception";
            }

            // When the fallback class also fails, both that failure and the first one are logged.
            if (message != null) {
                LogConsole.e(tag, message);
            }
            LogConsole.e(tag, "getVersionCodeFromBuild ClassNotFoundException");
        } catch (NoSuchFieldException e) {
            LogConsole.e(tag, "getVersionCodeFromBuild NoSuchFieldException");
        } catch (IllegalAccessException e) {
            LogConsole.e(tag, "getVersionCodeFromBuild IllegalAccessException");
        } catch (ClassCastException e) {
            LogConsole.e(tag, "getVersionCodeFromBuild ClassCastException");
        } catch (Exception e) {
            LogConsole.e(tag, "getVersionCodeFromBuild unknown exception");
        }

        // A non-positive result from reflection falls back to a system property whose default is
        // "0". An unparseable value leaves version unchanged.
        if (version <= 0) {
            try {
                version = Integer.parseInt(DeviceUtils.getSystemProperty("ro.build.hw_emui_api_level", "0"));
            } catch (NumberFormatException e) {
                LogConsole.e(tag, "NumberFormatException: get hw_emui_api_level failed");
            }
        }

        LogConsole.d();
        // The result is cached even when it is 0, so later calls never retry the lookups.
        emuiVersionCache = new AtomicInteger(version);
        return emuiVersionCache.get();
    }

    public static int getBrandType() {
        AtomicInteger cached = brandTypeCache;
        if (cached != null) {
            return cached.get();
        }

        // String switch matching is exact and case-sensitive.
        String manufacturer = Build.MANUFACTURER;
        int emuiVersion = getEmuiSdkVersion();
        int brandType;
        switch (manufacturer) {
            case "HUAWEI":
                // First case: 27 or more gives 3, 0 or less gives -1, and 1 to 26 gives 1.
                if (emuiVersion >= 27) {
                    brandType = 3;
                } else if (emuiVersion <= 0) {
                    brandType = -1;
                } else {
                    brandType = 1;
                }
                break;
            case "HONOR":
                // Second case: 1 to 25 gives 1, and 26 or any value of 29 and above gives 2.
                // Everything else, including 0, 27 and 28, gives -1.
                if (emuiVersion > 0 && emuiVersion <= 25) {
                    brandType = 1;
                } else if (emuiVersion != 26 && emuiVersion < 29) {
                    brandType = -1;
                } else {
                    brandType = 2;
                }
                break;
            default:
                // Other manufacturers need at least 27. Then the brand-customisation property
                // being exactly "true" gives 4, and anything else gives 5.
                if (emuiVersion < 27) {
                    brandType = -1;
                } else if (TextUtils.equals(DeviceUtils.getSystemProperty("hw_sc.product.useBrandCust", ""), "true")) {
                    brandType = 4;
                } else {
                    brandType = 5;
                }
                break;
        }

        LogConsole.d();
        brandTypeCache = new AtomicInteger(brandType);
        return brandTypeCache.get();
    }

    public static boolean isChinaRegion() {
        AtomicBoolean cached = regionCache;
        if (cached != null) {
            return cached.get();
        }

        // The region read is shared through DeviceUtils.hwCountryCache and filled only when that
        // value is empty.
        if (TextUtils.isEmpty(DeviceUtils.hwCountryCache)) {
            DeviceUtils.hwCountryCache = DeviceUtils.getSystemProperty("ro.product.locale.region", "");
        }

        // The comparison ignores case, so "cn" also counts.
        boolean isChina = "CN".equalsIgnoreCase(DeviceUtils.hwCountryCache);
        LogConsole.d();
        regionCache = new AtomicBoolean(isChina);
        return regionCache.get();
    }

    public static boolean hasGms() {
        AtomicBoolean cached = gmsCache;
        if (cached != null) {
            cached.get();
        }

        // Any non-empty gmsversion system property counts as present, and the result replaces
        // gmsCache.
        boolean hasGmsVersion = !TextUtils.isEmpty(DeviceUtils.getSystemProperty("ro.com.google.gmsversion", ""));
        LogConsole.d();
        gmsCache = new AtomicBoolean(hasGmsVersion);
        return gmsCache.get();
    }

    public static boolean isBrandSupported() {
        AtomicBoolean cached = brandSupportCache;
        if (cached != null) {
            cached.get();
            LogConsole.d();
            return brandSupportCache.get();
        }

        // Every brand type except -1 counts as supported, so this answer also fills brandTypeCache
        // and emuiVersionCache if they are empty.
        boolean supported = RomUtils.getBrandType() != -1;
        LogConsole.d();
        brandSupportCache = new AtomicBoolean(supported);
        return brandSupportCache.get();
    }
}
