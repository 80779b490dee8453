/*
 * Hosts a web view for the sign-up, ID reminder and password reminder flows. createArguments packs
 * the start URL and the screen type's ordinal into a Bundle. onViewCreated reads them back,
 * resolves the screen type (throwing if none matches) and loads the page through
 * SignUpWebViewClient, which checks the two static URL lists here. The back press is let through
 * or redirected depending on the cancelled flag, the screen type and the back-stack depth.
 */
package app.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.dispatch.DispatchingCallback;
import app.databinding.WebViewBaseBinding;
import app.dialogs.AlertDialogBuilder;
import app.types.OperationTypes;
import app.fragment.FragmentUtils;
import app.menu.ToolbarMode;
import app.navigation.BackPressHandler;
import app.navigation.WebNavigation;
import app.tasks.ActivityResultNavigator;

import com.prirenia.members.MembersApplication;
import com.prirenia.members.R;
import com.prirenia.members.sharedobjects.SessionStore;

public class SignUpBrowserFragment
        extends BaseFragment
        implements BackPressHandler, WebNavigation {

    public WebViewBaseBinding binding;
    /**
     * Set in onViewCreated to the operation type whose ordinal equals the argument; getTitle and
     * isBackAllowed both read it.
     */
    public int screenKey;

    /**
     * Set by the web client when the page asks to cancel; once true, isBackAllowed returns true
     * before any other check.
     */
    public boolean cancelled;

    /**
     * handleUrl compares URLs against these entries with startsWith only. A match keeps the URL in
     * the web view, except for the registered and cancel URLs, which the client handles itself.
     */
    public static final ItemList allowedPrefixes;
    /**
     * A URL starting with one of these skips the allowed-prefix check and is always passed to
     * openUrl.
     */
    public static final ItemList memberPageUrls;

    public final SignUpWebViewClient webClient = new SignUpWebViewClient(this);
    /**
     * Created lazily by the web client. Together with timeoutTask, it clears the client's
     * one-navigation guard 2000 ms after each handled URL.
     */
    public Handler handler;
    public Runnable timeoutTask;

    /**
     * The session id is appended only to the registration URL ending in _rk=3&_ky=, and only when
     * the stored id is non-empty. Any other URL is stored unchanged.
     */
    public static Bundle createArguments(int title, final String url) {
        String url1 = url;
        Bundle bundle = new Bundle();
        if (url1.endsWith("/api/aplRegLp?_rk=3&_ky=")) {
            final SessionStore sessionState = (SessionStore) MembersApplication.instance.userSession.store;
            String sessionKey = sessionState.memberSid;

            if (!TextUtils.isEmpty(sessionKey)) {
                url1 = FragmentUtils.concatTwo(url1, sessionKey);
            }
        }

        bundle.putString("SignInUrl", url1);
        bundle.putInt("keyScreenTitle", OperationTypes.ordinal(title));
        return bundle;
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sign_up_browser_screen, container, false);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Bind Layout
        binding = (WebViewBaseBinding) androidx.databinding.DataBindingUtil.bind(view);

        binding.webView.setWebViewClient(webClient);
        WebSettings settings = binding.webView.getSettings();
        // LOAD_NO_CACHE makes every load ignore cached responses.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setJavaScriptEnabled(true);
        String url = this.getArguments().getString("SignInUrl");
        int pageTitle = this.getArguments().getInt("keyScreenTitle");

        boolean validState = false;
        // Finds the operation type whose ordinal equals the stored value. If none matches,
        // IllegalArgumentException is thrown before loadUrl, so no page is loaded.
        for (int key : OperationTypes.values(3)) {
            if (OperationTypes.ordinal(key) == pageTitle) {
                validState = true;
                screenKey = key;
                break;
            }
        }
        if (!validState) {
            throw new IllegalArgumentException();
        }

        binding.webView.loadUrl(url);
    }

    @Override
    public final void onDestroy() {
        // The page is stopped and setLoading(false) is called before the web view is destroyed.
        super.onDestroy();
        WebView webView = binding.webView;
        if (webView != null) {
            webView.stopLoading();
            this.setLoading(false);
            binding.webView.destroy();
        }

    }

    @Override
    public final void onPause() {
        super.onPause();
        binding.webView.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        binding.webView.onResume();
    }

    @Override
    public final void goForward() {
        binding.webView.goForward();
    }

    @Override
    public final boolean isBackAllowed() {
        final ActivityResultNavigator threadPool = MembersApplication.instance.getThreadPool();

        if (cancelled)
            return true;

        // For screen type 1 when this is the only back-stack entry (count 0 or 1), back does not
        // pop: it navigates with code 104 and returns false. With 2 or more entries, or on any
        // other screen, back is allowed.
        if (screenKey == 1 && getActivity() != null) {
            int fragmentCount = ((androidx.fragment.app.FragmentManager) threadPool.fragmentManager).getBackStackEntryCount();
            if (fragmentCount <= 1) {
                threadPool.navigate(104, null);
                return false;
            }
        }
        return true;
    }

    @Override
    public final ToolbarMode getTopBarStyle() {
        return ToolbarMode.VISIBLE_TITLE_WEBVIEW_BUTTON;
    }

    @Override
    public final String getTitle() {
        int titleRes;
        // Ordinals 0, 1 and 2 map to the sign-up, ID reminder and password reminder titles; any
        // other ordinal returns an empty string.
        switch (OperationTypes.ordinal(screenKey)) {
            case 0: {
                titleRes = R.string.sign_up_screen_title;
                break;
            }
            case 1: {
                titleRes = R.string.id_reminder_screen_title;
                break;
            }
            case 2: {
                titleRes = R.string.password_reminder_screen_title;
                break;
            }
            default: {
                return "";
            }
        }
        return getString(titleRes);
    }

    static {
        // Built once at class load and shared by every fragment and client instance.
        ItemList list = new ItemList();
        list.add( "https://www.members.example/api/aplRegLp?_rk=2&_ky=");
        list.add("https://www.members.example/api/aplRegLp?_rk=1&_ky=");
        list.add( "https://www.members.example/api/aplRegLp?_rk=3&_ky=");
        list.add( "^membersapp://registered.user($|/id/.*$)");
        list.add("membersapp://registered.cancel");
        allowedPrefixes = list;

        list = new ItemList();
        list.add("https://www.members.example/member/EPM05402.html");
        memberPageUrls = list;
    }

    /**
     * The error dialog cannot be cancelled, so the user must pick retry or close; DispatchingCallback 9
     * handles the choice.
     */
    public static void showErrorDialog(SignUpBrowserFragment ac) {
        AlertDialogBuilder builder = new AlertDialogBuilder(
                ac
        );
        builder.title = ac.getContext().getString(R.string.common_error);
        builder.message = ac.getContext().getString(R.string.dialog_login_shift_not_found_page);
        builder.cancelable = false;
        builder.positiveText = ac.getContext().getString(R.string.dialog_positive_retry);
        builder.negativeText = ac.getContext().getString(R.string.dialog_negative_close);
        builder.listener = new DispatchingCallback(ac, 9);
        builder.show();
    }
}
