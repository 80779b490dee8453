/*
 * Derives a hex-string common key from an identifier and two numbers through a native routine, and
 * looks up package information and the app's signing signature. The key path runs
 * getCommonKey(caId, numbers) or getCommonKeyForBackup into the three-argument getCommonKey. That
 * method splits the numbers, calls the native createCommonKey and hex-encodes the returned bytes.
 * The package helpers all go through getPackageManager, which returns null when PointSdk has no
 * context; each helper then throws NameNotFoundException or returns null instead of using the
 * manager.
 */
package com.ixvano.android.dpointsdk.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.annotation.Nullable;

import sdk.foundation.common.util.log.Logger;
import pointsdk.core.sdk.PointSdk;

/**
 * 共通鍵およびパッケージ情報を取得するユーティリティ
 *
 */
public class ConstUtil {

    /** ログ用TAG名 */
    public static final String TAG = "ConstUtil";

    /**
     * ネイティブメソッドをロードする
     */
    static {
        // Runs once, when the class is first initialized, so the native library must be loadable
        // before any member of this class is used; otherwise class initialization fails and
        // createCommonKey cannot be bound.
        System.loadLibrary("CreateCommonKey");
    }

    /**
     * 暗号鍵生成処理
     * @param caId 識別子
     * @param number 1つ目の番号
     * @param idNumber 2つ目の番号
     * @param isBackup バックアップ用の共通鍵を生成する場合は、trueを指定。
     * @return 暗号鍵
     */
    public static native byte[] createCommonKey(String caId, String number, String idNumber, boolean isBackup);

    /**
     * 共通鍵取得
     * @param caId 識別子
     * @param numbers 半角スペース区切りの2つの番号
     * @return 共通鍵
     */
    public static String getCommonKey(String caId, String numbers) {
        // Delegates with isBackup false, so this produces the regular key rather than the backup
        // one.
        return getCommonKey(caId, numbers, false);
    }

    /**
     * バックアップ用の共通鍵取得
     * @param caId 識別子
     * @param numbers 半角スペース区切りの2つの番号
     * @return 共通鍵
     */
    public static String getCommonKeyForBackup(String caId, String numbers) {
        return getCommonKey(caId, numbers, true);
    }

    /**
     * 暗号鍵生成処理
     * @param caId 識別子
     * @param numbers 半角スペース区切りの2つの番号
     * @param isBackup バックアップ用の共通鍵を生成する場合は、trueを指定。
     * @return 共通鍵（16進文字列）。生成に失敗した場合は空文字
     */
    public static String getCommonKey(String caId, String numbers, boolean isBackup) {

        Logger.start(TAG, ".getCommonKey:");

        // The two numbers must be separated by a single space: with no space numberParts has one
        // element and reading index 1 throws, and any text after a second space, as in "a b c", is
        // dropped.
        String[] numberParts = numbers.split(" ");
        byte[] bytes = createCommonKey(caId, numberParts[0], numberParts[1], isBackup);
        // A null result from the native code is reported as an empty string rather than an
        // exception, so callers must check for empty.
        if (bytes == null) {
            Logger.log(5, TAG, "failed to create common key");
            Logger.endWithError(TAG, ".getCommonKey:");
            return "";
        }

        // Masking with 0xff turns the signed byte into 0–255; for example byte -1 becomes 255
        // instead of -1, which toHexString would render as ffffffff.
        int[] intSeed = new int[bytes.length];
        for (int cnt = 0; cnt < bytes.length; cnt++) {
            intSeed[cnt] = (int)(bytes[cnt] & 0xff);
        }

        StringBuilder builder = new StringBuilder();
        // Each value is appended without padding, so 255 gives "ff" but 10 gives "a"; the result
        // therefore has one or two characters per byte.
        for (int s : intSeed) {
            builder.append(Integer.toHexString(s));
        }

        Logger.end(TAG, ".getCommonKey:");
        return builder.toString();
    }

    /**
     * パッケージ情報の取得
     * @param packageName パッケージ名
     * @param flg フラグ
     * @return パッケージ情報
     * @throws PackageManager.NameNotFoundException パッケージ情報の取得に失敗した場合にスローされる。
     */
    public static PackageInfo getPackageInfo(String packageName, int flg)
            throws PackageManager.NameNotFoundException {
        PackageManager packageManager = getPackageManager();
        if (null != packageManager) {
            // flg is passed straight through as the PackageManager query flags.
            return packageManager.getPackageInfo(packageName, flg);
        } else {
            // A missing SDK context is reported with the same checked exception as an unknown
            // package, with TAG as its message.
            throw new PackageManager.NameNotFoundException(TAG);
        }
    }

    /** 自アプリの情報を取得するメソッド */
    public static PackageInfo getPackageInfo() throws PackageManager.NameNotFoundException {
        PackageManager packageManager = getPackageManager();
        Context context = PointSdk.instance.getContext();
        if (null != packageManager && null != context) {
            // Flags 0 requests only the basic package fields, for the app's own package name.
            return packageManager.getPackageInfo(context.getPackageName(), 0);
        } else {
            throw new PackageManager.NameNotFoundException(TAG);
        }
    }

    /**
     * アプリ署名の取得.
     * @return アプリ署名
     */
    @Nullable
    public static String getAppSignature() {
        final PackageManager packageManager = getPackageManager();
        final Context context = PointSdk.instance.getContext();

        if (null == packageManager || null == context) {
            return null;
        }

        try {
            final PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            // Only the first entry of the signatures array is returned, converted with
            // toCharsString; an unknown package yields null, just like a missing context.
            return packageInfo.signatures[0].toCharsString();
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * PackageManager のインスタンスを取得する.
     * @return PackageManager のインスタンス
     */
    @Nullable
    public static PackageManager getPackageManager() {
        // Every package helper in this class depends on this lookup, so a null SDK context makes
        // each of them throw or return null.
        Context context = PointSdk.instance.getContext();
        if (null == context) {
            return null;
        }

        return context.getPackageManager();
    }
}
