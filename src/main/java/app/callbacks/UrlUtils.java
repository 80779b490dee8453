/*
 * Classifies and handles URLs. It recognises phone links and asks for confirmation before
 * dialling. It sorts URLs into first-party, other web, coupon or other, and checks for the app's
 * coupon and point link schemes. classifyUrl depends on isWebUrl and isCouponUrl, and on
 * MemberPage through MatchPredicate for the member host.
 */
package app.callbacks;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Patterns;
import android.webkit.URLUtil;

import androidx.appcompat.app.AppCompatActivity;

import com.prirenia.members.R;

import java.net.URL;
import java.util.Arrays;

import app.fragment.FragmentUtils;
import app.handlers.UcsCredential;
import app.dialogs.AlertDialogBuilder;
import quanenix.SdmCallbackHolder;

import format.StringFormat;

public abstract class UrlUtils
{
    public static final String searchUrlPattern;
    
    static {
        // The host's dots are escaped so they match only a literal dot. The anchored pattern is
        // used with String.matches, which must match the whole URL.
        searchUrlPattern = "^" + "https://search.shop-online.example/e_app/".replace(".", "\\.") + ".*";
    }
    
    public static boolean handleTelLink(final AppCompatActivity activity, final String url) {
        if (url.startsWith("tel:")) {
            // replaceAll removes every "tel:" occurrence, leaving the bare number for the dialog
            // text. The listener still receives the full original URL.
            final String number = url.replaceAll("tel:", "");
            final AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(activity);
            alertDialogBuilder.message = number;
            alertDialogBuilder.setPositiveButton(R.string.dialog_positive_phone_call);
            alertDialogBuilder.setNegativeButton(R.string.dialog_negative_cancel);
            // The dialog cannot be dismissed by back or outside taps, so the user must pick one of
            // the two buttons.
            alertDialogBuilder.cancelable = false;
            alertDialogBuilder.listener = new SdmCallbackHolder(url, 9, activity, false);
            alertDialogBuilder.show();
            // True only when a dialog was shown; any other URL is left to the caller.
            return true;
        }
        return false;
    }
    
    // Returns 1 for known first-party hosts and member pages, 2 for other web URLs,
    // 3 for coupon links and 4 for anything else.
    public static int classifyUrl(final String url) {
        // The coupon scheme is tested only for strings that are not web URLs.
        if (!isWebUrl(url)) {
            if (isCouponUrl(url)) {
                return 3;
            }
            return 4;
        }
        else {
            final Uri homeUri = Uri.parse("https://my.shop.example/");
            final Uri uri = Uri.parse(url);
            // Host checks are exact, so a subdomain of a listed host does not count. The three
            // pattern checks compare the whole URL string instead.
            if (TextUtils.equals(homeUri.getHost(), (CharSequence)uri.getHost()) || TextUtils.equals((CharSequence)"my.shop.example", (CharSequence)uri.getHost()) || TextUtils.equals((CharSequence)"my.stg.shop.example", (CharSequence)uri.getHost()) || TextUtils.equals((CharSequence)"my.test.shop.example", (CharSequence)uri.getHost()) || TextUtils.equals((CharSequence)"contact.ivr.shop.example", (CharSequence)uri.getHost()) || TextUtils.equals((CharSequence)"support.shop.example", (CharSequence)uri.getHost()) || uri.toString().matches("^https://my.shop.example/app/inc/shop/my_shop_flyer.php.*") || uri.toString().matches("^https://pkg\\.navitime\\.co\\.jp/e_app_test/.*") || uri.toString().matches(UrlUtils.searchUrlPattern) || TextUtils.equals((CharSequence)"www.corp.shop.example", (CharSequence)uri.getHost()) || TextUtils.equals((CharSequence)"stg.corp.shop.example", (CharSequence)uri.getHost()) || TextUtils.equals((CharSequence)"ntc-stg.shop.example", (CharSequence)uri.getHost()) || TextUtils.equals((CharSequence)"ntc.shop.example", (CharSequence)uri.getHost()) || TextUtils.equals((CharSequence)"lb.shop.example", (CharSequence)uri.getHost()) || TextUtils.equals((CharSequence)"www.youtube.com", (CharSequence)uri.getHost()) || TextUtils.equals((CharSequence)"m.youtube.com", (CharSequence)uri.getHost())) {
                return 1;
            }
            final Uri memberUri = Uri.parse("https://www.shop-online.example/");
            // On the member host, a path counts when it equals a MemberPage path or ends in
            // EPM02901, EPM02902 or EPM02903 followed by APL or _INIT and .html. For example,
            // /x/EPM02902_INIT.html returns 1 but /x/EPM02904APL.html does not.
            if (TextUtils.equals(uri.getHost(), memberUri.getHost()) && (Arrays.stream(MemberPage.values()).anyMatch(new MatchPredicate(uri.getPath(), 0)) || uri.getPath().matches(".*EPM0290[123](APL|_INIT)\\.html$"))) {
                return 1;
            }
            // These two are compared as complete URL strings, so any change in query or trailing
            // slash falls through to 2.
            if (TextUtils.equals((CharSequence)uri.toString(), (CharSequence)"https://pointcard.valvilio.co.jp/link/help/?scid=we_pcb_faq_32") || TextUtils.equals((CharSequence)uri.toString(), (CharSequence)"https://rpointcard.faq.rakuten.net/?scid=we_pcb_faq_32")) {
                return 1;
            }
            return 2;
        }
    }
    
    public static boolean isCouponUrl(final String s) {
        // Null and empty strings return false before the pattern is tried.
        return !TextUtils.isEmpty((CharSequence)s) && StringFormat.matches("^shopapp://coupon/.*$", s);
    }
    
    public static boolean isPointUrl(final String s) {
        return !TextUtils.isEmpty((CharSequence)s) && StringFormat.matches("^shopapp://point", s);
    }
    
    public static boolean isWebUrl(final String s) {
        if (TextUtils.isEmpty((CharSequence)s)) {
            return false;
        }
        // WEB_URL is tried first. A string it rejects still counts when the candidate built from
        // it is an http or https URL that java.net.URL can parse.
        boolean matches = Patterns.WEB_URL.matcher(s).matches();
        if (!matches) {
            final String candidate = FragmentUtils.concatTwo(s, "");
            if (URLUtil.isNetworkUrl(candidate)) {
                try {
                    new URL(candidate);
                    matches = true;
                }
                catch (final Exception ex) {
                    final Object[] args = new Object[0];
                    UcsCredential.logFatal(args);
                }
            }
        }
        return matches;
    }
}
