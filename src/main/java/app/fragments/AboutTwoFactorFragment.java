/*
 * Shows help about the SMS confirmation code in a web view, under a toolbar with a title and a
 * close button. onCreateView inflates the layout. onViewCreated binds it, loads a page whose
 * address is built from a fixed site root and a string resource, then turns on JavaScript and
 * attaches a web view client.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.databinding.WebViewBinding2;
import app.menu.ToolbarMode;

import com.prirenia.members.R;

public class AboutTwoFactorFragment extends BaseFragment {

    public AboutTwoFactorFragment() {
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_about_2factor_code, container, false);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Bind Layout
        WebViewBinding2 binding2 = (WebViewBinding2) androidx.databinding.DataBindingUtil.bind(getView());
        // The resource holds only the part after the site root, and the two are joined by plain
        // string concatenation.
        binding2.webView.loadUrl("https://www.members.example/" + getString(R.string.sms_confirmation_code_input_about_link));

        WebView webView = binding2.webView;
        // Unlike the barcode help page, JavaScript is enabled here and the client is built with
        // mode 1; both are set only after loadUrl has been called.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new AuthWebViewClient(1));
    }

    @Override
    public final ToolbarMode getTopBarStyle() {
        return ToolbarMode.VISIBLE_TITLE_CROSS_BUTTON;
    }

    @Override
    public final String getTitle() {
        return getString(R.string.sms_confirmation_code_input_about);
    }
}
