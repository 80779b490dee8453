/*
 * Shows a maintenance status screen in a WebView, with an EmptyPlaceholder as the layout's model
 * and a MemberWebViewClient in mode 0. isBackAllowed returns false, so back navigation is refused
 * on this screen. onPause and onResume forward to the WebView's own pause and resume. onDestroy
 * stops loading, calls setLoading(false) and destroys the WebView.
 */
package app.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;

import androidx.databinding.DataBindingUtil;

import app.databinding.WebViewBinding;
import app.databinding.ServiceMaintenanceBinding;
import app.handlers.EmptyPlaceholder;
import app.menu.ToolbarMode;

import com.prirenia.members.R;

public class MaintenanceStatusFragment extends BaseFragment
{
    public WebViewBinding binding;
    public final EmptyPlaceholder viewModel = new EmptyPlaceholder();
    public final MemberWebViewClient webViewClient = new MemberWebViewClient(this, 0);

    @Override
    public boolean isBackAllowed()
    {
        return false;
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);

        viewModel.host = this;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState)
    {
        // One inflated binding is kept as a WebViewBinding for the WebView and also cast to
        // ServiceMaintenanceBinding, which is the type that offers setModel.
        WebViewBinding webViewBinding = binding = (WebViewBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_maintenance_status, container, false);

        EmptyPlaceholder viewModel = this.viewModel;
        ServiceMaintenanceBinding bindingImpl = (ServiceMaintenanceBinding) webViewBinding;
        bindingImpl.setModel(viewModel);

        binding.webView.setWebViewClient(webViewClient);

        WebSettings settings = binding.webView.getSettings();

        // LOAD_NO_CACHE makes each load come from the network rather than a stored copy of the
        // status page.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setJavaScriptEnabled(true);

        return binding.getRoot();
    }

    @Override
    public String getTitle()
    {
        // No title text is supplied for this screen.
        return null;
    }

    @Override
    public void onDestroy()
    {
        // Only the WebView is null-checked; binding itself must already have been set by
        // onCreateView.
        if (binding.webView != null)
        {
            binding.webView.stopLoading();
            setLoading(false);
            binding.webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause()
    {
        // Pausing the WebView with the fragment keeps its work from running while the screen is
        // not shown.
        binding.webView.onPause();
        super.onPause();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        binding.webView.onResume();
    }

    @Override
    public ToolbarMode getTopBarStyle()
    {
        return ToolbarMode.VISIBLE_PRIRENIA_MARK;
    }
}
