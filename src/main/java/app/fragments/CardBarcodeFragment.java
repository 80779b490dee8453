/*
 * Hosts a WebView screen that, as soon as the view exists, posts a form carrying the app's store
 * id to a fixed HTTPS page, with the body sent as Shift-JIS bytes. Back and forward requests from
 * the host step through the WebView's own history first. While fullBrightness is set, onResume
 * raises the window to full brightness and onPause hands brightness back to the system setting, so
 * the two calls work as a pair. The page runs with JavaScript, DOM storage, geolocation and
 * third-party cookies enabled, using chrome and view clients created with fixed mode arguments.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import app.databinding.WebPageBinding2;
import app.menu.ToolbarMode;
import app.navigation.WebNavigation;

import com.prirenia.members.MembersApplication;
import com.prirenia.members.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class CardBarcodeFragment extends BaseWebFragment implements WebNavigation {
  public WebPageBinding2 binding;
  public boolean fullBrightness = false;  // Raises the screen brightness while the page is shown

  public final GeolocationChromeClient chromeClient = new GeolocationChromeClient(0);
  public final MemberWebViewClient webClient = new MemberWebViewClient(this, 2);

  /**
   * Returns false after stepping back one page, so the host keeps this screen; returns true only
   * when the WebView has no earlier page.
   */
  @Override
  public boolean isBackAllowed() {
    WebView webView = binding.webView;
    if (webView.canGoBack()) {
      webView.goBack();
      return false;
    }
    return true;
  }

  @Override
  public void goForward() {
    WebView webView = binding.webView;
    if (webView.canGoForward()) {
      webView.goForward();
    }
  }

  @Override
  public String getTitle() {
    return getString(R.string.t_card_bcd_display_title);
  }

  @Override
  public ToolbarMode getTopBarStyle() {
    return ToolbarMode.VISIBLE_TITLE_WEBVIEW_BUTTON;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The layout is bound later in onViewCreated as WebPageBinding2, the same binding type the
    // login cooperation screen uses.
    return inflater.inflate(R.layout.fragment_t_login_cooperation, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    WebPageBinding2 binding = (WebPageBinding2) DataBindingUtil.bind(getView());

    // Setup
    this.binding = binding;
    this.getActivity();

    WebView webView = binding.webView;
    WebSettings settings = webView.getSettings();
    // LOAD_NO_CACHE sends each load to the network instead of reusing a cached copy of the posted
    // page.
    settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
    settings.setJavaScriptCanOpenWindowsAutomatically(true);
    settings.setJavaScriptEnabled(true);
    settings.setGeolocationEnabled(true);
    settings.setJavaScriptEnabled(true);
    // With MIXED_CONTENT_NEVER_ALLOW, HTTP subresources inside the HTTPS page are blocked.
    settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
    settings.setSavePassword(true);
    settings.setSaveFormData(true);
    settings.setDomStorageEnabled(true);
    settings.setJavaScriptEnabled(true);
    settings.setPluginState(WebSettings.PluginState.ON);
    CookieManager cookieMgr = CookieManager.getInstance();
    cookieMgr.setAcceptCookie(true);
    // Third-party cookies are enabled per WebView, so this call applies only to this view.
    cookieMgr.setAcceptThirdPartyCookies(webView, true);
    settings.setSupportMultipleWindows(false);
    settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
    webView.setWebChromeClient(this.chromeClient);
    webView.setWebViewClient(this.webClient);

    // The one-argument URLEncoder.encode uses the platform default charset, while the whole body
    // is turned into Shift-JIS bytes below.
    String postData = "app_id_tkn=" + URLEncoder.encode(MembersApplication.instance.storeId);
    try {
      // getBytes with a charset name can throw the checked UnsupportedEncodingException; on that
      // failure nothing is loaded and only a stack trace is printed.
      byte[] postBytes = postData.getBytes("SHIFT-JIS");
      // postUrl sends the bytes as the body of a POST request and loads the response into the
      // WebView.
      binding.webView.postUrl("https://tsite.jp/tm/pc/mbt/STKIp2601001.do", postBytes);
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onResume() {
    super.onResume();

    if (this.fullBrightness) {
      Window window = this.getActivity().getWindow();
      WindowManager.LayoutParams layoutParams = window.getAttributes();
      layoutParams.screenBrightness = 1.0f;  // full brightness
      window.setAttributes(layoutParams);
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    // The reset checks the flag at pause time, so fullBrightness must not change while the screen
    // is resumed, or raise and reset will not pair up.
    if (this.fullBrightness) {
      Window window = this.getActivity().getWindow();
      WindowManager.LayoutParams layoutParams = window.getAttributes();
      layoutParams.screenBrightness = -1.0f;  // back to the user's preferred brightness
      window.setAttributes(layoutParams);
    }
  }

  @Override
  public void setupWebView(WebView view, boolean state) {
    throw null;
  }
}
